/*
 * Checks that EasyToast shows toasts from a plain string or a string resource id, with a short or
 * a long duration. It also checks that a call from a worker thread still produces a toast. Each
 * assertion reads ShadowToast's most recent toast.
 */
package com.zenrezo.dgh.cractrain.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.zenrezo.dgh.cractrain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EasyToastTest {

    @Test
    public void toastsShowByTextAndIdFromAnyThread() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        EasyToast.show(context, "hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // show is expected to use LENGTH_SHORT, and showLong is expected to use LENGTH_LONG.
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());

        EasyToast.showLong(context, R.string.app_name);
        // Resource ids are resolved to the app's string text before the toast is shown.
        assertEquals("CRAC题库", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        EasyToast.show(context, R.string.fuxi);
        assertEquals("复习", ShadowToast.getTextOfLatestToast());

        Thread other = new Thread(new Runnable() {
            @Override
            public void run() {
                EasyToast.showLong(context, "from another thread");
            }
        });
        other.start();
        other.join();
        // join only waits for the worker thread. The toast is checked after the main looper is
        // idled, so any work the worker queued on that looper has already run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("from another thread", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
