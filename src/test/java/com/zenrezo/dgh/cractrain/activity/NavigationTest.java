/*
 * Follows taps from the home screen to the screens they open, without a real activity stack. Each
 * tap records an intent on the shadow of the activity that started it. The test takes that intent
 * with getNextStartedActivity, checks its target and extras, and builds the target activity
 * itself. A choose screen gets its mode from the intent and shows a different title for each mode.
 */
package com.zenrezo.dgh.cractrain.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.zenrezo.dgh.cractrain.Fresh;
import com.zenrezo.dgh.cractrain.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        Fresh.allData();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Starts the activity that the intent names, as Android would. */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Checking the component first turns a wrong target into a clear failure, instead of
        // quietly building a screen the app never asked for.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void menuItemOpensSettingsWithTheVersionName() {
        Toolbar tb = home.findViewById(R.id.tb);
        // performIdentifierAction runs the same handler that choosing this item from the toolbar
        // menu runs.
        tb.getMenu().performIdentifierAction(R.id.action_edit, 0);
        SettingActivity setting = open(SettingActivity.class, shadowOf(home).getNextStartedActivity());
        assertEquals("1.0", ((TextView) setting.findViewById(R.id.tv_v)).getText().toString());
    }

    /** Taps a home button and opens the choose screen it starts, checking its mode and title. */
    private ChooseActivity choose(int button, int mode, int title) {
        home.findViewById(button).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The default of 0 makes a missing extra fail this check, since the modes in use are 1 and
        // 2.
        assertEquals(mode, intent.getIntExtra("mode", 0));
        ChooseActivity choose = open(ChooseActivity.class, intent);
        Toolbar tb = choose.findViewById(R.id.choose_tb);
        assertEquals(choose.getString(title), tb.getTitle().toString());
        return choose;
    }

    @Test
    public void mockTestButtonOpensChooseInModeOneAndLevelButtonsOpenTheList() {
        ChooseActivity choose = choose(R.id.bt_moni, 1, R.string.xzmndj);

        int[] buttons = {R.id.choose_bt1, R.id.choose_bt2, R.id.choose_bt3};
        // All three taps happen on the same choose screen, and each one takes the next started
        // intent in order; the level in each intent equals the button's position, 1 to 3.
        for (int level = 1; level <= 3; level++) {
            choose.findViewById(buttons[level - 1]).performClick();
            Intent list = shadowOf(choose).getNextStartedActivity();
            assertEquals(ListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(1, list.getIntExtra("mode", 0));
            assertEquals(level, list.getIntExtra("level", 0));
        }
        // The choose screen finishes itself after starting a list, so it does not stay under that
        // list.
        assertTrue(choose.isFinishing());
    }

    @Test
    public void reviewButtonOpensChooseInModeTwoWithItsTitle() {
        choose(R.id.bt_fuxi, 2, R.string.xzfxdj1);
    }
}
