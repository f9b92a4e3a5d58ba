/*
 * Reads and writes strings in one named, private SharedPreferences file; the same name always
 * gives the same file.
 */
package com.zenrezo.dgh.cractrain.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings in the named shared preferences.
 */
public class SPUtils {
    private SharedPreferences sp;

    public SPUtils(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * An unknown key gives "".
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply updates the in-memory value at once, so a getString right after this call sees the
        // new value.
        sp.edit().putString(key, value).apply();
    }
}
