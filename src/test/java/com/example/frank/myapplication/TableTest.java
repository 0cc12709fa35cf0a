/*
 * Robolectric tests play the score sheet activity table from start to finish. A helper fills
 * MyActivity for three players and starts table with the intent it produced. Trick buttons,
 * continue buttons and field taps then drive the stating and reaching of tricks. Assertions read
 * labels, visibility, the bold dealer name and the tinted current field, plus phase, current
 * player and count from MyApplication. Tests call Runde directly to jump to later rounds.
 */
package com.example.frank.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TableTest {

    /**
     * Background colour that marks the current player's field; tinted compares against it exactly.
     */
    private static final int TINT = Color.parseColor("#30214fe5");

    /** Chooses three players and names them on MyActivity, then opens the score sheet it starts. */
    private static ActivityController<table> startTableController() {
        MyActivity start = Robolectric.buildActivity(MyActivity.class).setup().get();
        start.findViewById(R.id.zahlspieler3).performClick();
        ((EditText) start.findViewById(R.id.getNameSpieler1)).setText("Anna");
        ((EditText) start.findViewById(R.id.getNameSpieler2)).setText("Bernd");
        ((EditText) start.findViewById(R.id.getNameSpieler3)).setText("Clara");
        start.findViewById(R.id.ButtongetNameWeiter).performClick();
        // The sheet is built from the intent MyActivity queued, so names and player count reach it
        // as they do in the app. The controller is returned so a test can later rotate the same
        // activity.
        return Robolectric.buildActivity(table.class, shadowOf(start).getNextStartedActivity()).setup();
    }

    private static table startTable() {
        return startTableController().get();
    }

    /** Presses the trick buttons in turn, one per player. */
    private static void press(table t, int... tricks) {
        for (int n : tricks) {
            // Ids are looked up by the name "Stich" plus the number, so any trick count can be
            // pressed without listing R fields. Each press fills whichever player is current, and
            // the turn then moves on.
            t.findViewById(t.getResources().getIdentifier("Stich" + n, "id", t.getPackageName())).performClick();
        }
    }

    /** States tricks from the starting player on, confirms, enters reached tricks from player 1 on, finishes. */
    private static void playRound(table t, int[] stated, int[] reached) {
        press(t, stated);
        t.findViewById(R.id.ButtonTabelleWeiterAngesagt).performClick();
        press(t, reached);
        t.findViewById(R.id.ButtonTabelleWeiterErreicht).performClick();
    }

    private static String text(table t, int id) {
        return ((TextView) t.findViewById(id)).getText().toString();
    }

    private static boolean bold(table t, int id) {
        Typeface face = ((TextView) t.findViewById(id)).getTypeface();
        // A view with no typeface counts as not bold.
        return face != null && face.getStyle() == Typeface.BOLD;
    }

    private static boolean tinted(table t, int id) {
        // Assumes the field's background is a ColorDrawable; any other background fails the cast.
        return ((ColorDrawable) t.findViewById(id).getBackground()).getColor() == TINT;
    }

    private static MyApplication app(table t) {
        return (MyApplication) t.getApplication();
    }

    /** The sheet opens with names, collapsed columns, round and counter labels, trick buttons, dealer and starter. */
    @Test
    public void opensWithRoundOne() {
        table t = startTable();
        assertEquals("Clara", text(t, R.id.NameSpieler3));
        TableLayout block = (TableLayout) t.findViewById(R.id.TabelleBlock);
        // Expected layout for three players: column 3 is shown while columns 4 and 6 are
        // collapsed.
        assertTrue(!block.isColumnCollapsed(3) && block.isColumnCollapsed(4) && block.isColumnCollapsed(6));
        assertEquals("Runde 1/20", text(t, R.id.Rundenzahl));
        assertEquals("Stiche 0/1", text(t, R.id.Stichexvony));
        assertEquals(View.VISIBLE, t.findViewById(R.id.Stich1).getVisibility());
        assertEquals(View.GONE, t.findViewById(R.id.Stich2).getVisibility());
        // In round 1 player 3 deals (bold) and player 1 states first (tinted).
        assertTrue(bold(t, R.id.NameSpieler3));
        assertTrue(tinted(t, R.id.Sticheangesagt1));
        assertTrue(!tinted(t, R.id.Sticheangesagt2));
    }

    /** Each trick button fills the current player's field and moves on; all stated shows continue. */
    @Test
    public void statingMovesThroughThePlayers() {
        table t = startTable();
        ((EditText) t.findViewById(R.id.Sticheangesagt3)).setText("1.5");
        press(t, 1);
        assertEquals("1", text(t, R.id.Sticheangesagt1));
        assertEquals(2, app(t).getWeristdran());
        assertTrue(tinted(t, R.id.Sticheangesagt2));
        // Continue stays hidden until every player has stated.
        assertEquals(View.INVISIBLE, t.findViewById(R.id.ButtonTabelleWeiterAngesagt).getVisibility());
        press(t, 0, 0);
        assertEquals("Stiche 1/1", text(t, R.id.Stichexvony));
        assertEquals(View.VISIBLE, t.findViewById(R.id.ButtonTabelleWeiterAngesagt).getVisibility());
    }

    /** Tapping a stated field makes its player current. */
    @Test
    public void tappingAFieldPicksItsPlayer() {
        table t = startTable();
        // Tapping field 3 moves the turn there, so the next press fills player 3 instead of player
        // 1.
        t.findViewById(R.id.Sticheangesagt3).performClick();
        assertEquals(3, app(t).getWeristdran());
        assertTrue(tinted(t, R.id.Sticheangesagt3) && !tinted(t, R.id.Sticheangesagt1));
        press(t, 1);
        assertEquals("1", text(t, R.id.Sticheangesagt3));
    }

    /** Confirming shows the reached row; the reached tricks must add up to the round. */
    @Test
    public void reachedTricksMustAddUp() {
        table t = startTable();
        press(t, 1, 0, 0);
        t.findViewById(R.id.ButtonTabelleWeiterAngesagt).performClick();
        assertEquals(View.VISIBLE, t.findViewById(R.id.TabelleZeileSticheerhalten).getVisibility());
        assertEquals(2, app(t).getPhase());
        // Phase 2 is entering reached tricks, and it starts at player 1 whoever began stating.
        assertEquals(1, app(t).getWeristdran());

        press(t, 1, 1, 0);
        // 1+1+0 = 2 exceeds the single trick of round 1, so a toast shows and continue stays
        // hidden. Tapping field 2 and pressing 0 makes the sum 1.
        assertEquals(t.getString(R.string.Toastaufgehen), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, t.findViewById(R.id.ButtonTabelleWeiterErreicht).getVisibility());
        t.findViewById(R.id.Sticheerreicht2).performClick();
        press(t, 0);
        assertEquals(View.VISIBLE, t.findViewById(R.id.ButtonTabelleWeiterErreicht).getVisibility());
    }

    /** Points add up over rounds, the dealer moves on, and no round follows the last. */
    @Test
    public void finishingARoundScoresAndMovesOn() {
        ActivityController<table> sheet = startTableController();
        table t = sheet.get();
        // In round 1, player 1 stated 1 and reached 0, giving -10. Player 3 stated 0 and reached
        // 0, giving 20. Player 1 then deals round 2 and player 2 states first.
        playRound(t, new int[] {1, 0, 0}, new int[] {0, 1, 0});
        assertEquals(View.VISIBLE, t.findViewById(R.id.TabelleZeilePunkte).getVisibility());
        assertEquals("-10", text(t, R.id.Punkte1));
        assertEquals("20", text(t, R.id.Punkte3));
        assertEquals("Runde 2/20", text(t, R.id.Rundenzahl));
        assertTrue(bold(t, R.id.NameSpieler1));
        assertTrue(!bold(t, R.id.NameSpieler3));
        assertTrue(tinted(t, R.id.Sticheangesagt2));

        // Turning the screen keeps the game.
        Configuration turned = new Configuration(t.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        turned.screenWidthDp = turned.screenHeightDp;
        turned.screenHeightDp = t.getResources().getConfiguration().screenWidthDp;
        t = sheet.configurationChange(turned).get();
        // Stating now starts at player 2, so player 2 states 0, player 3 states 2 and player 1
        // states 0. Reached values, entered from player 1, give player 1 +20 (-10 to 10) and
        // player 3 +40 (20 to 60).
        playRound(t, new int[] {0, 2, 0}, new int[] {0, 0, 2});
        assertEquals("10", text(t, R.id.Punkte1));
        assertEquals("60", text(t, R.id.Punkte3));

        t.Runde(20);
        // The stated total 0 differs from 20, so continuing is allowed. Afterwards the label stays
        // at 20/20 and the reached 20 stays shown, so no further round starts.
        playRound(t, new int[] {0, 0, 0}, new int[] {20, 0, 0});
        assertEquals("Runde 20/20", text(t, R.id.Rundenzahl));
        assertEquals("20", text(t, R.id.Sticheerreicht1));
    }

    /** From round 5 on, stated tricks must not add up to the round number; rounds 1 to 4 accept it. */
    @Test
    public void statedTricksMustNotAddUpFromRoundFive() {
        table t = startTable();
        // In round 4 a stated total of 4 equals the round number but is still accepted.
        t.Runde(4);
        press(t, 4, 0, 0);
        assertEquals(View.VISIBLE, t.findViewById(R.id.ButtonTabelleWeiterAngesagt).getVisibility());

        t = startTable();
        // In round 5 a stated total of 5 is refused with a toast and continue stays hidden.
        t.Runde(5);
        press(t, 5, 0, 0);
        assertEquals(t.getString(R.string.Toastnichtaufgehen), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, t.findViewById(R.id.ButtonTabelleWeiterAngesagt).getVisibility());
    }
}
