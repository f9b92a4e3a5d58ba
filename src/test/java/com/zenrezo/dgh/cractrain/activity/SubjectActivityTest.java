/*
 * Drives the question screen opened from a group cell, in both review and mock-test mode, and
 * checks what it shows and what progress it saves. Expected questions come from
 * AllData.getLocationQ with the same level, start and count. Options are matched by their text,
 * because a page may show the bank's right answer under any letter. The back helper repeats
 * Android's lifecycle order, so the list rereads progress after the question screen has saved it.
 * A bare SubjectActivity is also used to test score counting on its own.
 */
package com.zenrezo.dgh.cractrain.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenrezo.dgh.cractrain.Fresh;
import com.zenrezo.dgh.cractrain.R;
import com.zenrezo.dgh.cractrain.bean.QBean;
import com.zenrezo.dgh.cractrain.utils.AllData;
import com.zenrezo.dgh.cractrain.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SubjectActivityTest {
    /**
     * Radio button ids in letter order; the choice values 1 to 4 used by compute stand for a to d,
     * and 0 means no answer.
     */
    private static final int[] OPTIONS = {R.id.rb_a, R.id.rb_b, R.id.rb_c, R.id.rb_d};

    @Before
    public void setUp() throws Exception {
        Fresh.allData();
        Robolectric.buildActivity(HomeActivity.class).setup();
    }

    /** Opens group cell i of the list, as a tap on it does. */
    private static ActivityController<SubjectActivity> openGroup(ListActivity list, int i) {
        GridView gv = list.findViewById(R.id.gv);
        // A null view is enough here; the grid's click listener receives position i, just as from
        // a real tap on cell i.
        gv.performItemClick(null, i, i);
        return Robolectric.buildActivity(SubjectActivity.class, shadowOf(list).getNextStartedActivity()).setup();
    }

    /** The shown page of the question, found by its text. */
    private static View page(ViewPager vp, QBean bean) {
        // Only pages that the pager has created are its children, so the question has to be the
        // current item or next to it, or this helper throws.
        for (int i = 0; i < vp.getChildCount(); i++) {
            View v = vp.getChildAt(i);
            // endsWith lets the page put text before the question, such as a number.
            if (((TextView) v.findViewById(R.id.tv_q)).getText().toString().endsWith(bean.q)) {
                return v;
            }
        }
        throw new AssertionError("no page for question " + bean.num);
    }

    /** The option of the page that holds the bank's right answer (option a in the bank). */
    private static RadioButton right(View page, QBean bean) {
        for (int id : OPTIONS) {
            RadioButton rb = page.findViewById(id);
            // Each option's text ends with ". " and then the answer, so this suffix finds the
            // right answer whichever letter it is shown under.
            if (rb.getText().toString().endsWith(". " + bean.a)) {
                return rb;
            }
        }
        throw new AssertionError("no right option for question " + bean.num);
    }

    private static RadioButton wrong(View page, QBean bean) {
        RadioButton right = right(page, bean);
        // Any option other than the right one is wrong: b when the right answer is under a, and a
        // otherwise.
        return page.findViewById(right.getId() == R.id.rb_a ? R.id.rb_b : R.id.rb_a);
    }

    /** Android's order on the way back: the list resumes before the question screen stops. */
    private static void back(ActivityController<SubjectActivity> sc, ActivityController<ListActivity> lc) {
        // The list resumes after the question screen pauses but before it stops, so the list only
        // sees progress that the question screen saved by the time it paused.
        sc.pause();
        lc.pause().resume();
        sc.stop().destroy();
    }

    private static String text(SubjectActivity s, int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }

    @Test
    public void reviewPagesMarkTheRightOptionShowThePictureAndSaveThePageReached() {
        ActivityController<ListActivity> lc = Robolectric.buildActivity(ListActivity.class, ListActivityTest.listIntent(2, 2)).setup();
        ActivityController<SubjectActivity> sc = openGroup(lc.get(), 0);
        SubjectActivity s = sc.get();
        // Cell 0 of level B covers questions 1 to 27, which is every question in that level.
        ArrayList<QBean> bank = AllData.getInstance(s).getLocationQ(2, 1, 27);
        ViewPager vp = s.findViewById(R.id.vp);
        assertEquals("复习B类", text(s, R.id.tv_title));
        assertEquals("1/27", text(s, R.id.tv_sum));
        // The first page has no previous button, and review mode shows no result button.
        assertEquals(View.GONE, s.findViewById(R.id.bt_last_q).getVisibility());
        assertEquals(View.INVISIBLE, s.findViewById(R.id.bt_lookresult).getVisibility());

        int accent = ContextCompat.getColor(s, R.color.colorAccent);
        // In review mode the right option is drawn in the accent color on every page; 25 taps on
        // next move from page 1 to page 26.
        for (int p = 0; p < 25; p++) {
            assertEquals(accent, right(page(vp, bank.get(p)), bank.get(p)).getCurrentTextColor());
            s.findViewById(R.id.bt_next_q).performClick();
        }
        assertEquals("26/27", text(s, R.id.tv_sum));
        assertEquals(View.VISIBLE, s.findViewById(R.id.bt_last_q).getVisibility());
        QBean picture = bank.get(25);
        // The 26th question of level B has a picture: its image view is shown with a background,
        // while the page of a question without a picture hides it.
        assertEquals(497, picture.num);
        View iv = page(vp, picture).findViewById(R.id.iv);
        assertEquals(View.VISIBLE, iv.getVisibility());
        assertNotNull(iv.getBackground());
        assertEquals(View.GONE, page(vp, bank.get(24)).findViewById(R.id.iv).getVisibility());
        s.findViewById(R.id.bt_next_q).performClick();
        // On the last page the next button is hidden; one tap back leaves the pager on page 26 of
        // 27.
        assertEquals(View.GONE, s.findViewById(R.id.bt_next_q).getVisibility());
        s.findViewById(R.id.bt_last_q).performClick();

        s.findViewById(R.id.tv_back).performClick();
        assertTrue(s.isFinishing());
        back(sc, lc);
        // "27/0" has become "27/26": the saved read count is the page shown when leaving, not the
        // furthest page reached.
        assertEquals("1 27/26", ListActivityTest.cell((GridView) lc.get().findViewById(R.id.gv), 0));
    }

    @Test
    public void mockTestKeepsChoicesCountsRightAnswersAndSavesTheScoreAfterTheLastPage() {
        ActivityController<ListActivity> lc = Robolectric.buildActivity(ListActivity.class, ListActivityTest.listIntent(1, 1)).setup();
        // Cell 1 of mock level A is the second group, so its questions start at 31 and there are 5
        // of them.
        ActivityController<SubjectActivity> sc = openGroup(lc.get(), 1);
        SubjectActivity s = sc.get();
        ArrayList<QBean> bank = AllData.getInstance(s).getLocationQ(1, 31, 5);
        ViewPager vp = s.findViewById(R.id.vp);
        assertEquals("模拟A类", text(s, R.id.tv_title));
        assertEquals("1/5", text(s, R.id.tv_sum));
        View next = s.findViewById(R.id.bt_next_q);

        // The choices go right, wrong, right; page 4 stays unanswered and page 5 will be answered
        // right, for a score of 3.
        right(page(vp, bank.get(0)), bank.get(0)).performClick();
        next.performClick();
        wrong(page(vp, bank.get(1)), bank.get(1)).performClick();
        next.performClick();
        right(page(vp, bank.get(2)), bank.get(2)).performClick();
        next.performClick();
        // Three taps back return to page 1, where the first choice is still checked, so choices
        // are kept when moving between pages.
        s.findViewById(R.id.bt_last_q).performClick();
        s.findViewById(R.id.bt_last_q).performClick();
        s.findViewById(R.id.bt_last_q).performClick();
        assertTrue(right(page(vp, bank.get(0)), bank.get(0)).isChecked());

        // Jumping straight to item 4 makes page 5 current, so the page helper can find its view.
        vp.setCurrentItem(4);
        right(page(vp, bank.get(4)), bank.get(4)).performClick();
        s.findViewById(R.id.bt_lookresult).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("答对:3个", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.dismiss();

        s.findViewById(R.id.tv_back).performClick();
        back(sc, lc);
        // The score of 3 replaces read in group 2 of testa, and group 1 keeps its value.
        assertEquals("30/0_5/3", new SPUtils(s, "crac").getString("testa"));
        assertEquals("2 5/3", ListActivityTest.cell((GridView) lc.get().findViewById(R.id.gv), 1));
    }

    @Test
    public void computeCountsOnlyChoicesThatMatchTheKey() {
        ArrayList<QBean> beans = new ArrayList<>();
        for (String key : new String[]{"a", "b", "c", "d", "x"}) {
            QBean bean = new QBean();
            bean.key = key;
            beans.add(bean);
        }
        // compute needs no lifecycle, so a bare instance is enough to call it.
        SubjectActivity s = new SubjectActivity();
        // a right, b wrong, c not answered, d right, and a key outside a..d is never right.
        assertEquals(2, s.compute(new int[]{1, 1, 0, 4, 1}, beans));
        assertEquals(0, s.compute(new int[]{0, 0, 0, 0, 0}, beans));
        // Choices 1 to 4 match keys a to d, and choice 0 matches nothing, so the score is 4.
        assertEquals(4, s.compute(new int[]{1, 2, 3, 4, 0}, beans));
    }
}
