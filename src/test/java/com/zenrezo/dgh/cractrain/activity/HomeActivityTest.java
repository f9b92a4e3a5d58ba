/*
 * Checks the home screen's visible texts and checks that opening the screen writes starting
 * progress strings for both modes. Each string holds one sum/read pair per group, with pairs
 * joined by _. For example, 35 level-A questions in groups of at most 30 give "30/0_5/0".
 */
package com.zenrezo.dgh.cractrain.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.Toolbar;
import android.widget.Button;

import com.zenrezo.dgh.cractrain.Fresh;
import com.zenrezo.dgh.cractrain.R;
import com.zenrezo.dgh.cractrain.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() throws Exception {
        // Dropping the cached AllData first makes this test load the bank with its own context.
        Fresh.allData();
    }

    @Test
    public void homeShowsTitleButtonsMenuAndSeedsProgressFromTheBank() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Toolbar tb = home.findViewById(R.id.tb);
        assertEquals("CRAC题库", tb.getTitle().toString());
        assertEquals("模拟考试", ((Button) home.findViewById(R.id.bt_moni)).getText().toString());
        assertEquals("自主复习", ((Button) home.findViewById(R.id.bt_fuxi)).getText().toString());
        assertNotNull(tb.getMenu().findItem(R.id.action_edit));
        // The shipped bank holds 35 level-A, 27 level-B and 29 level-C questions.
        SPUtils sp = new SPUtils(home, "crac");
        // traina is the string that the review grid (mode 2) shows, and testa is the one the
        // mock-test grid (mode 1) shows; every group starts with read 0.
        assertEquals("30/0_5/0", sp.getString("traina"));
        assertEquals("27/0", sp.getString("trainb"));
        assertEquals("29/0", sp.getString("trainc"));
        assertEquals("30/0_5/0", sp.getString("testa"));
        assertEquals("27/0", sp.getString("testb"));
        assertEquals("29/0", sp.getString("testc"));
    }
}
