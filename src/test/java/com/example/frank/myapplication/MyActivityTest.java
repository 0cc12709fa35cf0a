/*
 * Robolectric tests drive MyActivity, the player setup screen, through real clicks and text entry.
 * They check the views, the player count stored in MyApplication, and the intent started toward
 * the score sheet. Each test builds its own activity with setup(), which runs the lifecycle to
 * resumed so that views are laid out before any click.
 */
package com.example.frank.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    /** The launcher entry opens MyActivity, which shows the player-count screen. */
    @Test
    public void launcherStartsPlayerCountScreen() {
        // The launch intent comes from the package manager, so this checks the manifest's launcher
        // entry and not only that MyActivity can be built.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.frank.myapplication");
        assertEquals(MyActivity.class.getName(), launch.getComponent().getClassName());
        MyActivity activity = Robolectric.buildActivity(MyActivity.class, launch).setup().get();

        assertTrue(activity.getApplication() instanceof MyApplication);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.zahlspieler3).getVisibility());
        // At start only the count buttons belong on screen: the container holds exactly one child,
        // and the name rows stay gone until a count is chosen.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.container)).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.LayoutSpieler1).getVisibility());
        // Bitwise check of the window flags: the activity must keep the screen on.
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        RoboMenu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }

    /** A count button shows that many name rows and the continue button, and stores the count. */
    @Test
    public void countButtonShowsThatManyRows() {
        MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        // Clicking 6 before 4 checks that a later choice hides rows the earlier one showed, not
        // only that rows appear.
        activity.findViewById(R.id.zahlspieler6).performClick();
        activity.findViewById(R.id.zahlspieler4).performClick();

        int[] rows = {R.id.LayoutSpieler1, R.id.LayoutSpieler2, R.id.LayoutSpieler3,
                R.id.LayoutSpieler4, R.id.LayoutSpieler5, R.id.LayoutSpieler6};
        for (int i = 0; i < 6; i++) {
            // For count 4, rows 1 to 4 must be visible and rows 5 and 6 gone.
            assertEquals(i < 4 ? View.VISIBLE : View.GONE, activity.findViewById(rows[i]).getVisibility());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ButtongetNameWeiter).getVisibility());
        assertEquals(4, ((MyApplication) activity.getApplication()).getSpielerzahl());
    }

    /** A missing name gives a toast and stays; all names open the score sheet with them. */
    @Test
    public void continueNeedsEveryName() {
        MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        activity.findViewById(R.id.zahlspieler3).performClick();
        ((EditText) activity.findViewById(R.id.getNameSpieler1)).setText("Anna");
        ((EditText) activity.findViewById(R.id.getNameSpieler2)).setText("Bernd");
        activity.findViewById(R.id.ButtongetNameWeiter).performClick();

        assertEquals(activity.getString(R.string.ToastNamefehlt), ShadowToast.getTextOfLatestToast());
        // No activity starts while a name is blank. getNextStartedActivity removes what it
        // returns, so the later call sees only the intent from the second click.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) activity.findViewById(R.id.getNameSpieler3)).setText("Clara");
        activity.findViewById(R.id.ButtongetNameWeiter).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(table.class.getName(), started.getComponent().getClassName());
        assertEquals("Clara", started.getStringExtra("Spieler3"));
        // Unused player slots are passed as empty strings rather than left out, so the sheet gets
        // six extras whatever the count.
        assertEquals("", started.getStringExtra("Spieler6"));
    }
}
