package com.zenrezo.dgh.cractrain;

import com.zenrezo.dgh.cractrain.utils.AllData;

import java.lang.reflect.Field;

/**
 * Robolectric keeps static fields between tests: each test drops AllData's singleton, which holds
 * the first caller's context.
 */
public class Fresh {
    public static void allData() throws Exception {
        Field instance = AllData.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
