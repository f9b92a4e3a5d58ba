package com.zenrezo.dgh.cractrain.utils;

import android.app.Activity;
import android.view.WindowManager;

public class Utils {

    /**
     * Hides the status bar. Must run before the activity sets its content view.
     */
    public static void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
