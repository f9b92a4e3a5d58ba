/*
 * Checks the group grid for a given mode and level. The grid shows one cell per group in the
 * stored progress string, and it refreshes when the screen comes back to the foreground. setUp
 * opens the home screen once so that the progress strings exist before any list is built.
 */
package com.zenrezo.dgh.cractrain.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.zenrezo.dgh.cractrain.Fresh;
import com.zenrezo.dgh.cractrain.R;
import com.zenrezo.dgh.cractrain.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

    @Before
    public void setUp() throws Exception {
        Fresh.allData();
        // Opening home writes the progress strings that the grid parses.
        Robolectric.buildActivity(HomeActivity.class).setup();
    }

    /**
     * Mode 1 opens the mock-test progress and mode 2 the review progress; level 1, 2 or 3 picks
     * the A, B or C strings.
     */
    static Intent listIntent(int mode, int level) {
        return new Intent(RuntimeEnvironment.getApplication(), ListActivity.class)
                .putExtra("mode", mode).putExtra("level", level);
    }

    /** The words of grid cell i: its number and "sum/read". */
    static String cell(GridView gv, int i) {
        // Asking the adapter directly gives a cell's content even before the grid has laid out any
        // children.
        android.view.View v = gv.getAdapter().getView(i, null, gv);
        return ((TextView) v.findViewById(R.id.tv_count)).getText() + " "
                + ((TextView) v.findViewById(R.id.tv_plan)).getText();
    }

    @Test
    public void gridShowsTheModesGroupsAndRereadsProgressOnReturn() {
        // Review of level A reads "30/0_5/0", which becomes two cells numbered 1 and 2.
        ActivityController<ListActivity> review = Robolectric.buildActivity(ListActivity.class, listIntent(2, 1)).setup();
        GridView gv = review.get().findViewById(R.id.gv);
        assertEquals(2, gv.getAdapter().getCount());
        assertEquals("1 30/0", cell(gv, 0));
        assertEquals("2 5/0", cell(gv, 1));

        ListActivity test = Robolectric.buildActivity(ListActivity.class, listIntent(1, 3)).setup().get();
        GridView testGv = test.findViewById(R.id.gv);
        assertEquals(1, testGv.getAdapter().getCount());
        assertEquals("1 29/0", cell(testGv, 0));

        // The stored string is changed, then the screen is paused and resumed; this shows that the
        // activity rereads the string on resume.
        new SPUtils(review.get(), "crac").putString("traina", "30/12_5/0");
        review.pause().resume();
        assertEquals("1 30/12", cell(gv, 0));
        // The adapter returns new data at once, but the visible child only changes after queued
        // main-looper work runs, which is why the looper is idled here.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("30/12", ((TextView) gv.getChildAt(0).findViewById(R.id.tv_plan)).getText().toString());
    }
}
