/*
 * Checks how AllData picks questions by level. getLocationQ returns a run of one level's questions
 * from a one-based start, cut off at the end of the level, and returns nothing for an unknown
 * level. getSumA draws distinct level-A questions, at most as many as exist. In each drawn
 * question, key names whichever option now holds the right answer.
 */
package com.zenrezo.dgh.cractrain.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenrezo.dgh.cractrain.Fresh;
import com.zenrezo.dgh.cractrain.activity.HomeActivity;
import com.zenrezo.dgh.cractrain.bean.QBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AllDataTest {
    private AllData data;

    @Before
    public void setUp() throws Exception {
        Fresh.allData();
        // AllData is built with the context of a home activity that has already run, so the bank
        // is in place.
        data = AllData.getInstance(Robolectric.buildActivity(HomeActivity.class).setup().get());
    }

    @Test
    public void getLocationQPagesTheLevelFromAOneBasedStart() {
        ArrayList<QBean> all = data.getAData();
        ArrayList<QBean> page = data.getLocationQ(1, 3, 5);
        assertEquals(5, page.size());
        for (int i = 0; i < 5; i++) {
            // Start 3 maps to index 2 of the level's list.
            assertEquals(all.get(i + 2).num, page.get(i).num);
        }
        // From start 31 only 5 of the 35 questions remain; 80 from the start of C gives all 29,
        // and level 4 gives none.
        assertEquals(5, data.getLocationQ(1, 31, 30).size());
        assertEquals(29, data.getLocationQ(3, 1, 80).size());
        assertTrue(data.getLocationQ(4, 1, 30).isEmpty());
    }

    @Test
    public void getSumADrawsDistinctQuestionsWithKeyOnTheRightAnswer() {
        Map<Integer, String> right = new HashMap<>();
        for (QBean bean : data.getAData()) {
            right.put(bean.num, bean.a);
        }
        ArrayList<QBean> all = data.getSumA(35);
        assertEquals(35, all.size());
        HashSet<Integer> nums = new HashSet<>();
        for (QBean bean : all) {
            nums.add(bean.num);
            String[] options = {bean.a, bean.b, bean.c, bean.d};
            // The key letter indexes a to d, and the option it names has to equal the right answer
            // that the bank stores in a.
            assertEquals(right.get(bean.num), options["abcd".indexOf(bean.key)]);
        }
        assertEquals(35, nums.size());
        // Asking for more than the 35 level-A questions gives 35.
        assertEquals(35, data.getSumA(100).size());
        assertEquals(10, data.getSumA(10).size());
    }
}
