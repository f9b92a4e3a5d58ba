/*
 * Sends debug messages to the Android log under one fixed tag.
 */
package com.zenrezo.dgh.cractrain.utils.logger;

import android.util.Log;

public class Logger {
    private static final String TAG = "cractrain";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
