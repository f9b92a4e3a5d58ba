/*
 * Shows toast messages through one shared Toast object, so each new message replaces the text of
 * the current one. Calls from a background thread are posted to the main looper, where the Toast
 * is updated and shown.
 */
package com.zenrezo.dgh.cractrain.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast统一管理类
 */

public class EasyToast {

    /**
     * Created from the context of the first call and reused for all later messages.
     */
    private static Toast mToast;

    public static void show(final Context context, final String text) {
        safeShow(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLong(final Context context, final String text) {
        safeShow(context, text, Toast.LENGTH_LONG);
    }

    public static void show(final Context context, final int resId) {
        // The resource id is resolved to its text here, then shown like any other string.
        show(context, context.getString(resId));
    }

    public static void showLong(final Context context, final int resId) {
        showLong(context, context.getString(resId));
    }

    private static void safeShow(final Context context, final String text, final int duration) {
        // Calls from a thread other than the main thread are posted to a Handler on the main
        // looper, so the Toast is always touched on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    EasyToast.showToast(context, text, duration);
                }
            });
        } else {
            EasyToast.showToast(context, text, duration);
        }

    }

    private static void showToast(Context context, String text, int duration) {
        if (null == mToast) {
            mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        }
        // The duration is set on each call because the shared Toast is reused, and the previous
        // value would otherwise carry over.
        mToast.setDuration(duration);
        mToast.setText(text);
        mToast.show();
    }
}
