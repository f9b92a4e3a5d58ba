/*
 * Base screen for the app's activities: after the standard creation it asks Utils to make the
 * window full screen.
 */
package com.zenrezo.dgh.cractrain.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zenrezo.dgh.cractrain.utils.Utils;

public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setFullScreen(this);
    }
}
