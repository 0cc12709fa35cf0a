/*
 * Drives a trick-bidding scoreboard for up to six players over a series of turns. The game state
 * (player count, turn number, phase, current player, starting player and how many fields are
 * filled) lives in the shared MyApplication object, not in fields of this Activity, so every
 * handler reads it fresh. onCreate fills in the names, collapses unused columns and calls
 * Runde(1), which resets the inputs for a turn and enters phase 1. OnclickStich matches the Stich0
 * to Stich20 button ids and writes into the current player's stated field in phase 1 or reached
 * field in phase 2. It then advances the player and shows a continue button once the entries are
 * complete and pass the sum rule. OnClickSticheangesagt switches to phase 2, and
 * OnClickSticheerreicht scores the turn with Punkteberechnen before Runde starts the next one.
 */
package com.example.frank.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

/** This class represents the Activity containing the scoreboard
 */

public class table extends Activity {

    /**
     * Sets up the board for the first turn. The keep-screen-on flag is added to the window before
     * super.onCreate. setContentView has to run before any findViewById below, or the name and
     * table views would not exist yet.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){

        //Handle screen off @ Table
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.table);   //load Table layout

        //Handle table format depending on player count (collapse fields for unused players)
        TableLayout Table = (TableLayout)findViewById(R.id.TabelleBlock);

        //add player names from intent
        Intent EingabeName = getIntent();
        // Names come from Intent extras under the keys Spieler1 to Spieler6, and all six are read
        // and written whatever the player count. getExtras() returns null when the Intent carries
        // no extras, and this chained call would then throw.
        String Spieler1 = EingabeName.getExtras().getString("Spieler1");
        TextView SetzeNameSpieler1 = (TextView)findViewById(R.id.NameSpieler1);
        SetzeNameSpieler1.setText(Spieler1);
        String Spieler2 = EingabeName.getExtras().getString("Spieler2");
        TextView SetzeNameSpieler2 = (TextView)findViewById(R.id.NameSpieler2);
        SetzeNameSpieler2.setText(Spieler2);
        String Spieler3 = EingabeName.getExtras().getString("Spieler3");
        TextView SetzeNameSpieler3 = (TextView)findViewById(R.id.NameSpieler3);
        SetzeNameSpieler3.setText(Spieler3);
        String Spieler4 = EingabeName.getExtras().getString("Spieler4");
        TextView SetzeNameSpieler4 = (TextView)findViewById(R.id.NameSpieler4);
        SetzeNameSpieler4.setText(Spieler4);
        String Spieler5 = EingabeName.getExtras().getString("Spieler5");
        TextView SetzeNameSpieler5 = (TextView)findViewById(R.id.NameSpieler5);
        SetzeNameSpieler5.setText(Spieler5);
        String Spieler6 = EingabeName.getExtras().getString("Spieler6");
        TextView SetzeNameSpieler6 = (TextView)findViewById(R.id.NameSpieler6);
        SetzeNameSpieler6.setText(Spieler6);

        //Read player numbers from global variable
        int spielerzahl = ((MyApplication) this.getApplication()).getSpielerzahl();

        //Adjust column visibility according to player number
        if (spielerzahl == 3){
            // Column indices are zero-based. With 3 players columns 4, 5 and 6 collapse, with 4
            // players columns 5 and 6, and with 5 players only column 6. Any other count, 6
            // included, leaves every column shown. Collapsing only hides a column, so later
            // lookups of the fields for players 4 to 6 still find their views.
            Table.setColumnCollapsed(4, true);
            Table.setColumnCollapsed(5, true);
            Table.setColumnCollapsed(6, true);
        }
        if (spielerzahl == 4){
            Table.setColumnCollapsed(5, true);
            Table.setColumnCollapsed(6, true);
        }
        if (spielerzahl == 5){
            Table.setColumnCollapsed(6, true);
        }

        //Calculate max possible number of turns for current game
        int Rundenzahlmax = 60/spielerzahl;

        //Call to function Runde creating a new turn (starting with first turn)
        Runde(1);

    }

    //Runde sets up table and field layout for new turn
    //  - updates scoreboard description
    //  - updates array of necessary statement buttons dependent on current turn
    //  - highlights player statement, etc.
    public int Runde(int i){

        //Reset statement fields for first part of round
        EditText Zuruecksetzen1 = (EditText) findViewById(R.id.Sticheangesagt1);
        // Runde resets every stated and reached field to its placeholder string resource, for all
        // six players even when fewer play. Unless that resource text parses as an integer,
        // isNumeric rejects it, and Summe, SummeErreicht and Punkteberechnen treat the field as
        // unfilled. The reached row can be cleared here only because OnClickSticheerreicht calls
        // Punkteberechnen before it calls Runde.
        Zuruecksetzen1.setText(getString(R.string.Sticheangesagt));
        EditText Zuruecksetzen2 = (EditText) findViewById(R.id.Sticheangesagt2);
        Zuruecksetzen2.setText(getString(R.string.Sticheangesagt));
        EditText Zuruecksetzen3 = (EditText) findViewById(R.id.Sticheangesagt3);
        Zuruecksetzen3.setText(getString(R.string.Sticheangesagt));
        EditText Zuruecksetzen4 = (EditText) findViewById(R.id.Sticheangesagt4);
        Zuruecksetzen4.setText(getString(R.string.Sticheangesagt));
        EditText Zuruecksetzen5 = (EditText) findViewById(R.id.Sticheangesagt5);
        Zuruecksetzen5.setText(getString(R.string.Sticheangesagt));
        EditText Zuruecksetzen6 = (EditText) findViewById(R.id.Sticheangesagt6);
        Zuruecksetzen6.setText(getString(R.string.Sticheangesagt));

        //Reset reached fields for second part of round
        EditText Zuruecksetzenerreicht1 = (EditText) findViewById(R.id.Sticheerreicht1);
        Zuruecksetzenerreicht1.setText(getString(R.string.Sticheerreicht));
        EditText Zuruecksetzenerreicht2 = (EditText) findViewById(R.id.Sticheerreicht2);
        Zuruecksetzenerreicht2.setText(getString(R.string.Sticheerreicht));
        EditText Zuruecksetzenerreicht3 = (EditText) findViewById(R.id.Sticheerreicht3);
        Zuruecksetzenerreicht3.setText(getString(R.string.Sticheerreicht));
        EditText Zuruecksetzenerreicht4 = (EditText) findViewById(R.id.Sticheerreicht4);
        Zuruecksetzenerreicht4.setText(getString(R.string.Sticheerreicht));
        EditText Zuruecksetzenerreicht5 = (EditText) findViewById(R.id.Sticheerreicht5);
        Zuruecksetzenerreicht5.setText(getString(R.string.Sticheerreicht));
        EditText Zuruecksetzenerreicht6 = (EditText) findViewById(R.id.Sticheerreicht6);
        Zuruecksetzenerreicht6.setText(getString(R.string.Sticheerreicht));

        //Reset statement row contents
        TextView Stichevon = (TextView) findViewById(R.id.Stichexvony);
        // The trick counter starts at 0 out of the turn number i. OnclickStich later rewrites it
        // after every click with the running sum of statements.
        Stichevon.setText(getString(R.string.Stiche)+" 0/"+String.valueOf(i));

        //Calculate max number of turns for current game
        int spielerzahl = ((MyApplication) this.getApplication()).getSpielerzahl();
        // This is the number of turns in a game: 60 divided by the player count, using integer
        // division. So 3 players get 20, 4 get 15, 5 get 12 and 6 get 10. OnClickSticheerreicht
        // uses the same formula to decide whether another turn starts. A player count of 0 would
        // throw ArithmeticException.
        int Rundenzahlmax = 60 / spielerzahl;

        //Refresh turn description
        TextView SetzeRunde = (TextView) findViewById(R.id.Rundenzahl);
        // Shows the turn as i/max after the Runde string resource, for example 3/15 for turn 3 of
        // a four-player game.
        SetzeRunde.setText(getString(R.string.Runde)+" "+String.valueOf(i)+"/"+String.valueOf(Rundenzahlmax));

        //Update new turn counter to global variable
        ((MyApplication) this.getApplication()).setRundenzahl(i);

        //Activate necessary statement buttons for current turn
        Button[] StichButtons = new Button[21];
        // Turn i needs the buttons Stich0 to Stichi, i+1 in all, because a statement can be any
        // count from 0 to i. The 21-slot array matches Stich0 to Stich20, which covers the 20
        // turns of a three-player game. This file only ever makes these buttons visible and never
        // hides them. Since turns only go up, the buttons from earlier turns are already showing.
        for (int l=0; l<=i; l++)
        {
            String buttonID = "Stich" + (l);
            // getIdentifier turns the built name into its resource id at run time, so the loop can
            // reach each button by number without a separate switch.
            int resID = getResources().getIdentifier(buttonID, "id", getPackageName());
            StichButtons[l] = ((Button) findViewById(resID));
            StichButtons[l].setVisibility(View.VISIBLE);
        }

        //Refresh name to give out turn
        int Werteiltaus = (i-1)%spielerzahl;
        // The giving player is (i-1) mod n, with a result of 0 mapped to n. With 4 players, turn 1
        // gives 0, which becomes player 4; turn 2 gives player 1; turn 5 gives player 4 again.
        // That player's name is set bold.
        if (Werteiltaus == 0){Werteiltaus = spielerzahl;}
        String TextID = "NameSpieler" + (Werteiltaus);
        int resID = getResources().getIdentifier(TextID, "id", getPackageName());
        TextView WerteiltausText = ((TextView) findViewById(resID));
        WerteiltausText.setTypeface(null, Typeface.BOLD);

        //Reset name to give out turn previous round
        int Werteiltnichtaus = 1;
        // The previous turn's giving player is (i-2) mod n, with 0 mapped to n, and their name
        // goes back to normal weight. With 4 players, turn 2 gives 0, which becomes player 4, the
        // giver of turn 1. Turn 1 has no previous turn, so the default player 1 is used.
        if (i>1){
            Werteiltnichtaus = (i-2)%spielerzahl;
        }
        if (Werteiltnichtaus == 0){Werteiltnichtaus = spielerzahl;}
        String TextID2 = "NameSpieler" + (Werteiltnichtaus);
        int resID2 = getResources().getIdentifier(TextID2, "id", getPackageName());
        TextView WerteiltnichtausText = ((TextView) findViewById(resID2));
        WerteiltnichtausText.setTypeface(null, Typeface.NORMAL);

        //Update starting player in turn
        int Werfaengtan = i%spielerzahl;
        // The starting player is i mod n with 0 mapped to n, one seat after the giving player.
        // With 4 players, turn 1 starts with player 1 and turn 4 starts with player 4, while
        // player 3 gives.
        if (Werfaengtan == 0){Werfaengtan = spielerzahl;}

        //Highlight starting player in turn
        transparenz();
        // transparenz clears every highlight first, so only the starter's stated field ends up
        // tinted. The starter is stored both as the current player and as the starting player.
        // OnclickStich uses the stored starter to stop highlighting once the statements wrap back
        // round. Phase 1 marks that statements are being entered.
        String buttonID = "Sticheangesagt" + (Werfaengtan); //Highlight which player is up in this round
        int resID7 = getResources().getIdentifier(buttonID, "id", getPackageName());
        EditText WerfaengtanFeld = (EditText) findViewById(resID7);
        WerfaengtanFeld.setBackgroundColor(Color.parseColor("#30214fe5"));
        ((MyApplication) this.getApplication()).setWeristdran(Werfaengtan);

        //Update game phase to part 1 (statement)
        ((MyApplication) this.getApplication()).setPhase(1);
        ((MyApplication) this.getApplication()).setWerfaengtan(Werfaengtan);

        return spielerzahl; //Return number of players in round (a bit unnecessary here)
    }

    //Check, whether input from fields are valid numbers
    public static boolean isNumeric(String str){
        // Any text Integer.parseInt accepts counts as numeric, as the callers parse it that way.
        // A null argument throws NullPointerException instead of returning false, since only
        // NumberFormatException is caught.
        try{
            // Values outside the int range, such as 3000000000, also throw NumberFormatException
            // and so count as non-numeric. A leading plus or minus sign is accepted.
            Integer.parseInt(str);
        }
        catch  (NumberFormatException nfe)
        {
            return false;
        }
        return true;
    }

    //Sum up stated tricks, determine number of players with (valid) statement
    public int Summe(){
        // Walks players 1 to n and adds up every stated field that isNumeric accepts. Any other
        // text adds 0 and is not counted, and slot 0 of the array is left unused. The count of
        // parsed fields is stored as spielerangesagt, so OnclickStich can tell whether everyone
        // has stated. Example with 4 players and fields 2, 1, placeholder, 0: the sum is 3 and the
        // count is 3. Negative numbers also parse and lower the sum.
        int i=0;
        int Summe = 0;
        int spielerangesagt = 0;
        int spielerzahl = ((MyApplication) this.getApplication()).getSpielerzahl();
        int l;
        EditText[] SticheangesagtFelder = new EditText[21];

        for(l=1; l<=spielerzahl; l++){
            String EditTextID = "Sticheangesagt" + (l);
            int resID1 = getResources().getIdentifier(EditTextID, "id", getPackageName());
            SticheangesagtFelder[l] = (EditText) findViewById(resID1);
            if(isNumeric(SticheangesagtFelder[l].getText().toString())) {
                i = Integer.parseInt(SticheangesagtFelder[l].getText().toString());
                spielerangesagt++;
            }
            else {i=0;}
            Summe = Summe + i;
        }
        ((MyApplication) this.getApplication()).setSpielerangesagt(spielerangesagt);
        return Summe;
    }

    //Sum up reached tricks, determine number of players with (valid) reached value
    public int SummeErreicht(){
        // Does the same walk as Summe but over the reached fields, storing the count of parsed
        // fields as spielererreicht. OnclickStich compares that count with the player count and
        // compares the returned sum with the turn number.
        int i=0;
        int Summe = 0;
        int spielererreicht = 0;
        int spielerzahl = ((MyApplication) this.getApplication()).getSpielerzahl();
        EditText[] SticheerreichtFelder = new EditText[21];
        for(int l=1; l<=spielerzahl; l++){
            String EditTextID = "Sticheerreicht" + (l);
            int resID1 = getResources().getIdentifier(EditTextID, "id", getPackageName());
            SticheerreichtFelder[l] = (EditText) findViewById(resID1);
            if(isNumeric(SticheerreichtFelder[l].getText().toString())) {
                i = Integer.parseInt(SticheerreichtFelder[l].getText().toString());
                spielererreicht++;
            }
            else {i=0;}
            Summe = Summe + i;
        }
        ((MyApplication) this.getApplication()).setSpielererreicht(spielererreicht);
        return Summe;
    }

    //Transparency of all input fields
    public void transparenz(){
        // Clears the background of all twelve input fields, including those of collapsed players.
        // Callers then tint exactly one field to mark where the next entry goes.
        EditText Zuruecksetzen1 = (EditText) findViewById(R.id.Sticheangesagt1);
        Zuruecksetzen1.setBackgroundColor(Color.TRANSPARENT);
        EditText Zuruecksetzen2 = (EditText) findViewById(R.id.Sticheangesagt2);
        Zuruecksetzen2.setBackgroundColor(Color.TRANSPARENT);
        EditText Zuruecksetzen3 = (EditText) findViewById(R.id.Sticheangesagt3);
        Zuruecksetzen3.setBackgroundColor(Color.TRANSPARENT);
        EditText Zuruecksetzen4 = (EditText) findViewById(R.id.Sticheangesagt4);
        Zuruecksetzen4.setBackgroundColor(Color.TRANSPARENT);
        EditText Zuruecksetzen5 = (EditText) findViewById(R.id.Sticheangesagt5);
        Zuruecksetzen5.setBackgroundColor(Color.TRANSPARENT);
        EditText Zuruecksetzen6 = (EditText) findViewById(R.id.Sticheangesagt6);
        Zuruecksetzen6.setBackgroundColor(Color.TRANSPARENT);

        EditText Zuruecksetzenerreicht1 = (EditText) findViewById(R.id.Sticheerreicht1);
        Zuruecksetzenerreicht1.setBackgroundColor(Color.TRANSPARENT);
        EditText Zuruecksetzenerreicht2 = (EditText) findViewById(R.id.Sticheerreicht2);
        Zuruecksetzenerreicht2.setBackgroundColor(Color.TRANSPARENT);
        EditText Zuruecksetzenerreicht3 = (EditText) findViewById(R.id.Sticheerreicht3);
        Zuruecksetzenerreicht3.setBackgroundColor(Color.TRANSPARENT);
        EditText Zuruecksetzenerreicht4 = (EditText) findViewById(R.id.Sticheerreicht4);
        Zuruecksetzenerreicht4.setBackgroundColor(Color.TRANSPARENT);
        EditText Zuruecksetzenerreicht5 = (EditText) findViewById(R.id.Sticheerreicht5);
        Zuruecksetzenerreicht5.setBackgroundColor(Color.TRANSPARENT);
        EditText Zuruecksetzenerreicht6 = (EditText) findViewById(R.id.Sticheerreicht6);
        Zuruecksetzenerreicht6.setBackgroundColor(Color.TRANSPARENT);
    }

    //OnClickStich determines functionality of all statement buttons
    public void OnclickStich(View v){
        // All shared values are read once at the start. So Phase, faengtan and rundenzahl keep
        // their values for the whole click, even though the current player is moved on further
        // down. Because Phase is a local copy, a single click never runs both the phase 1 and the
        // phase 2 branch.
        int dran = ((MyApplication) this.getApplication()).getWeristdran();
        int Phase = ((MyApplication) this.getApplication()).getPhase();
        int faengtan = ((MyApplication) this.getApplication()).getWerfaengtan();
        int spielerzahl = ((MyApplication) this.getApplication()).getSpielerzahl();
        int rundenzahl = ((MyApplication) this.getApplication()).getRundenzahl();

        EditText WeristdranFeld;

        if (Phase == 1){
                  // Write statement into the field of the current player
                    String buttonID = "Sticheangesagt" + (dran);
                    int resID7 = getResources().getIdentifier(buttonID, "id", getPackageName());
                    WeristdranFeld = (EditText) findViewById(resID7);
                    WeristdranFeld.setBackgroundColor(Color.TRANSPARENT);
                    // The clicked button's id picks the text, from "0" for Stich0 up to "20" for
                    // Stich20. Any other id writes nothing, but the current player still moves on
                    // below.
                    switch (v.getId()) {
                        case R.id.Stich0:
                            WeristdranFeld.setText("0");
                            break;
                        case R.id.Stich1:
                            WeristdranFeld.setText("1");
                            break;
                        case R.id.Stich2:
                            WeristdranFeld.setText("2");
                            break;
                        case R.id.Stich3:
                            WeristdranFeld.setText("3");
                            break;
                        case R.id.Stich4:
                            WeristdranFeld.setText("4");
                            break;
                        case R.id.Stich5:
                            WeristdranFeld.setText("5");
                            break;
                        case R.id.Stich6:
                            WeristdranFeld.setText("6");
                            break;
                        case R.id.Stich7:
                            WeristdranFeld.setText("7");
                            break;
                        case R.id.Stich8:
                            WeristdranFeld.setText("8");
                            break;
                        case R.id.Stich9:
                            WeristdranFeld.setText("9");
                            break;
                        case R.id.Stich10:
                            WeristdranFeld.setText("10");
                            break;
                        case R.id.Stich11:
                            WeristdranFeld.setText("11");
                            break;
                        case R.id.Stich12:
                            WeristdranFeld.setText("12");
                            break;
                        case R.id.Stich13:
                            WeristdranFeld.setText("13");
                            break;
                        case R.id.Stich14:
                            WeristdranFeld.setText("14");
                            break;
                        case R.id.Stich15:
                            WeristdranFeld.setText("15");
                            break;
                        case R.id.Stich16:
                            WeristdranFeld.setText("16");
                            break;
                        case R.id.Stich17:
                            WeristdranFeld.setText("17");
                            break;
                        case R.id.Stich18:
                            WeristdranFeld.setText("18");
                            break;
                        case R.id.Stich19:
                            WeristdranFeld.setText("19");
                            break;
                        case R.id.Stich20:
                            WeristdranFeld.setText("20");
                            break;
                        default:
                    }
        }
        if (Phase == 2){
            // Write reached tricks into the field of the current player
            String buttonID = "Sticheerreicht" + (dran);
            int resID8 = getResources().getIdentifier(buttonID, "id", getPackageName());
            WeristdranFeld = (EditText) findViewById(resID8);
            switch (v.getId()) {
                case R.id.Stich0:
                    WeristdranFeld.setText("0");
                    break;
                case R.id.Stich1:
                    WeristdranFeld.setText("1");
                    break;
                case R.id.Stich2:
                    WeristdranFeld.setText("2");
                    break;
                case R.id.Stich3:
                    WeristdranFeld.setText("3");
                    break;
                case R.id.Stich4:
                    WeristdranFeld.setText("4");
                    break;
                case R.id.Stich5:
                    WeristdranFeld.setText("5");
                    break;
                case R.id.Stich6:
                    WeristdranFeld.setText("6");
                    break;
                case R.id.Stich7:
                    WeristdranFeld.setText("7");
                    break;
                case R.id.Stich8:
                    WeristdranFeld.setText("8");
                    break;
                case R.id.Stich9:
                    WeristdranFeld.setText("9");
                    break;
                case R.id.Stich10:
                    WeristdranFeld.setText("10");
                    break;
                case R.id.Stich11:
                    WeristdranFeld.setText("11");
                    break;
                case R.id.Stich12:
                    WeristdranFeld.setText("12");
                    break;
                case R.id.Stich13:
                    WeristdranFeld.setText("13");
                    break;
                case R.id.Stich14:
                    WeristdranFeld.setText("14");
                    break;
                case R.id.Stich15:
                    WeristdranFeld.setText("15");
                    break;
                case R.id.Stich16:
                    WeristdranFeld.setText("16");
                    break;
                case R.id.Stich17:
                    WeristdranFeld.setText("17");
                    break;
                case R.id.Stich18:
                    WeristdranFeld.setText("18");
                    break;
                case R.id.Stich19:
                    WeristdranFeld.setText("19");
                    break;
                case R.id.Stich20:
                    WeristdranFeld.setText("20");
                    break;

                default:
            }
        }

        //Set all field transparent
        transparenz();

        //Button check field values
        if (Phase == 2){
            // Once every player has a numeric reached value, the reached counts have to add up to
            // the turn number. A mismatch shows the Toastaufgehen message and a match reveals the
            // reached continue button. With 4 players on turn 3, the entries 1, 0, 2, 0 sum to 3
            // and reveal the button, while 1, 1, 2, 0 sum to 4 and only show the toast. Until
            // every field is filled, nothing happens.
            int Summeerreicht = SummeErreicht();
            int spielererreicht = ((MyApplication) this.getApplication()).getSpielererreicht();
            if(spielererreicht == spielerzahl) {
                if (Summeerreicht != rundenzahl) {
                    Toast.makeText(this, getString(R.string.Toastaufgehen), Toast.LENGTH_SHORT).show();
                } else {
                    Button ButtonTabelleWeiter = (Button) findViewById(R.id.ButtonTabelleWeiterErreicht);
                    ButtonTabelleWeiter.setVisibility(View.VISIBLE);
                }
            }
        }

        //Move on to the next player
        dran++;
        // The current player wraps from n back to 1, so with 4 players player 4 is followed by
        // player 1. The player moves on with every click, even one that wrote nothing, and is
        // stored as the target of the next button press.
        if (dran > spielerzahl) {
            dran = 1;
        }

            //Store next player in global variable
            ((MyApplication) this.getApplication()).setWeristdran(dran);

        //Highlight field of next player
        if ((dran != faengtan) & (Phase == 1)){
                        // In phase 1 the next player's stated field is tinted only while the cycle
                        // has not come back round to the starting player. After the last statement
                        // no field is tinted, although the stored current player keeps cycling.
                        String buttonID = "Sticheangesagt" + (dran);
                        int resID7 = getResources().getIdentifier(buttonID, "id", getPackageName());
                        EditText NaechsterdranFeld = (EditText) findViewById(resID7);
                        NaechsterdranFeld.setBackgroundColor(Color.parseColor("#30214fe5"));
            }
        // Phase 2 always begins at player 1 (see OnClickSticheangesagt), so tinting stops once the
        // cycle returns to player 1.
        if ((dran != 1) & (Phase == 2)){
            String buttonID = "Sticheerreicht" + (dran);
            int resID7 = getResources().getIdentifier(buttonID, "id", getPackageName());
            EditText NaechstererreichtFeld = (EditText) findViewById(resID7);
            NaechstererreichtFeld.setBackgroundColor(Color.parseColor("#30214fe5"));
        }

        //Show continue button once all players have stated, unless statements add up to the turn number
        int Summeangesagt = Summe();
        // Summe recomputes the statement sum and refreshes spielerangesagt in both phases. In
        // phase 1, once all players have stated, the continue button appears. The exception is a
        // turn number above 4 where the statements add up exactly to it; that shows
        // Toastnichtaufgehen instead. With 4 players on turn 5, statements 2, 1, 1, 1 sum to 5 and
        // are refused, while 2, 1, 1, 0 sum to 4 and pass. On turns 1 to 4 any sum passes.
        int spielerangesagt =  ((MyApplication) this.getApplication()).getSpielerangesagt();
        if((Phase == 1 ) & (spielerangesagt == spielerzahl)){
            if((rundenzahl>4 ) & (Summeangesagt == rundenzahl) ){
                Toast.makeText(this, getString(R.string.Toastnichtaufgehen),Toast.LENGTH_SHORT).show();
            }
            else{
                Button ButtonTabelleWeiter = (Button) findViewById(R.id.ButtonTabelleWeiterAngesagt);
                ButtonTabelleWeiter.setVisibility(View.VISIBLE);

            }
        }

        TextView Stichevon = (TextView) findViewById(R.id.Stichexvony);
        // After every click, in either phase, the counter is rewritten as the statement sum over
        // the turn number, for example Stiche 4/5.
        Stichevon.setText("Stiche "+String.valueOf(Summe())+"/"+String.valueOf(rundenzahl));

        }

    //Highlight the clicked field and make its player the current one
    public void OnClickEditSticheangesagt(View v){
        // Tapping an input field of the current phase makes that field's player the current one,
        // so the next number button writes there, and the cycle carries on from that player. Taps
        // on the other phase's fields match no case and change nothing. transparenz runs before
        // each tint, so only the tapped field stays highlighted.
        int Phase = ((MyApplication) this.getApplication()).getPhase();
        if (Phase == 1) {
            switch (v.getId()) {
                case R.id.Sticheangesagt1:
                    ((MyApplication) this.getApplication()).setWeristdran(1);
                    transparenz();
                    EditText WeristdranFeld = (EditText) findViewById(R.id.Sticheangesagt1);
                    WeristdranFeld.setBackgroundColor(Color.parseColor("#30214fe5"));
                    break;
                case R.id.Sticheangesagt2:
                    ((MyApplication) this.getApplication()).setWeristdran(2);
                    transparenz();
                    EditText WeristdranFeld2 = (EditText) findViewById(R.id.Sticheangesagt2);
                    WeristdranFeld2.setBackgroundColor(Color.parseColor("#30214fe5"));
                    break;
                case R.id.Sticheangesagt3:
                    ((MyApplication) this.getApplication()).setWeristdran(3);
                    transparenz();
                    EditText WeristdranFeld3 = (EditText) findViewById(R.id.Sticheangesagt3);
                    WeristdranFeld3.setBackgroundColor(Color.parseColor("#30214fe5"));
                    break;
                case R.id.Sticheangesagt4:

                    ((MyApplication) this.getApplication()).setWeristdran(4);
                    transparenz();
                    EditText WeristdranFeld4 = (EditText) findViewById(R.id.Sticheangesagt4);
                    WeristdranFeld4.setBackgroundColor(Color.parseColor("#30214fe5"));
                    break;
                case R.id.Sticheangesagt5:

                    ((MyApplication) this.getApplication()).setWeristdran(5);
                    transparenz();
                    EditText WeristdranFeld5 = (EditText) findViewById(R.id.Sticheangesagt5);
                    WeristdranFeld5.setBackgroundColor(Color.parseColor("#30214fe5"));
                    break;
                case R.id.Sticheangesagt6:

                    ((MyApplication) this.getApplication()).setWeristdran(6);
                    transparenz();
                    EditText WeristdranFeld6 = (EditText) findViewById(R.id.Sticheangesagt6);
                    WeristdranFeld6.setBackgroundColor(Color.parseColor("#30214fe5"));
                    break;
                default:
            }
        }
        if (Phase == 2) {
            switch (v.getId()) {
                case R.id.Sticheerreicht1:

                    ((MyApplication) this.getApplication()).setWeristdran(1);
                    transparenz();
                    EditText WeristdranerreichtFeld = (EditText) findViewById(R.id.Sticheerreicht1);
                    WeristdranerreichtFeld.setBackgroundColor(Color.parseColor("#30214fe5"));
                    break;
                case R.id.Sticheerreicht2:

                    ((MyApplication) this.getApplication()).setWeristdran(2);
                    transparenz();
                    EditText WeristdranerreichtFeld2 = (EditText) findViewById(R.id.Sticheerreicht2);
                    WeristdranerreichtFeld2.setBackgroundColor(Color.parseColor("#30214fe5"));
                    break;
                case R.id.Sticheerreicht3:

                    ((MyApplication) this.getApplication()).setWeristdran(3);
                    transparenz();
                    EditText WeristdranerreichtFeld3 = (EditText) findViewById(R.id.Sticheerreicht3);
                    WeristdranerreichtFeld3.setBackgroundColor(Color.parseColor("#30214fe5"));
                    break;
                case R.id.Sticheerreicht4:
                    ((MyApplication) this.getApplication()).setWeristdran(4);
                    transparenz();
                    EditText WeristdranerreichtFeld4 = (EditText) findViewById(R.id.Sticheerreicht4);
                    WeristdranerreichtFeld4.setBackgroundColor(Color.parseColor("#30214fe5"));
                    break;
                case R.id.Sticheerreicht5:

                    ((MyApplication) this.getApplication()).setWeristdran(5);
                    transparenz();
                    EditText WeristdranerreichtFeld5 = (EditText) findViewById(R.id.Sticheerreicht5);
                    WeristdranerreichtFeld5.setBackgroundColor(Color.parseColor("#30214fe5"));
                    break;
                case R.id.Sticheerreicht6:

                    ((MyApplication) this.getApplication()).setWeristdran(6);
                    transparenz();
                    EditText WeristdranerreichtFeld6 = (EditText) findViewById(R.id.Sticheerreicht6);
                    WeristdranerreichtFeld6.setBackgroundColor(Color.parseColor("#30214fe5"));
                    break;
                default:
            }
        }

    }

    //OnClickSticheangesagt allows game continuation after statements have been made
    public void OnClickSticheangesagt(View view){

        // Moves the turn into phase 2. The reached row is shown and the statement continue button
        // is hidden until the next turn's statements are complete. Reached entry always starts
        // with player 1, whose field is tinted. OnclickStich's phase 2 highlight check depends on
        // that start point.
        TableRow TabelleZeileSticheerhalten= (TableRow) findViewById(R.id.TabelleZeileSticheerhalten);
        TabelleZeileSticheerhalten.setVisibility(View.VISIBLE);

        transparenz();

        Button ButtonTabelleWeiter = (Button) findViewById(R.id.ButtonTabelleWeiterAngesagt);
        ButtonTabelleWeiter.setVisibility(View.INVISIBLE);

        EditText Erreicht1 = (EditText) findViewById(R.id.Sticheerreicht1);
        Erreicht1.setBackgroundColor(Color.parseColor("#30214fe5"));
        ((MyApplication) this.getApplication()).setPhase(2);
        ((MyApplication) this.getApplication()).getPhase();
        ((MyApplication) this.getApplication()).setWeristdran(1);

    }

    //OnClickSticheerreicht finishes the turn: calculates the points and starts the next turn
    public void OnClickSticheerreicht(View view){
        //Read turn number from global variable
        int rundenzahl = ((MyApplication) this.getApplication()).getRundenzahl();

        //Read number of players from global variable
        int spielerzahl = ((MyApplication) this.getApplication()).getSpielerzahl();

        // Ends the turn. The reached row is hidden, the points row is shown and the reached
        // continue button is hidden. The phase goes back to 1 with player 1 as current, although
        // Runde then replaces the current player with the new turn's starter.
        TableRow TabelleZeileSticheerhalten= (TableRow) findViewById(R.id.TabelleZeileSticheerhalten);
        TabelleZeileSticheerhalten.setVisibility(View.INVISIBLE);
        TableRow TabelleZeilePunkte= (TableRow) findViewById(R.id.TabelleZeilePunkte);
        TabelleZeilePunkte.setVisibility(View.VISIBLE);
        transparenz();

        Button ButtonTabelleWeiter = (Button) findViewById(R.id.ButtonTabelleWeiterErreicht);
        ButtonTabelleWeiter.setVisibility(View.INVISIBLE);
        EditText Erreicht1 = (EditText) findViewById(R.id.Sticheerreicht1);
        Erreicht1.setBackgroundColor(Color.parseColor("#30214fe5"));
        ((MyApplication) this.getApplication()).setPhase(1);
        ((MyApplication) this.getApplication()).setWeristdran(1);

        // Punkteberechnen has to run before Runde, because Runde resets both input rows that the
        // scoring reads. A new turn starts only while rundenzahl+1 stays within 60/n. After the
        // last turn, for example turn 15 with 4 players, the points stay on screen and no new turn
        // is set up.
        Punkteberechnen();
        if((rundenzahl+1)<=(60/spielerzahl)){
            Runde(rundenzahl+1);
        }
    }

    //Punkteberechnen calculates the points per player based on reached and stated statements
    private void Punkteberechnen(){

        // For each player 1 to n, reads the stated text, the reached text and the current points
        // text. It adds the turn's result to the running total, which is kept in the points field
        // itself rather than in a variable. If the points field is not numeric, the total starts
        // from 0.
        int erreicht = 0;
        int angesagt =0;
        int spielerzahl = ((MyApplication) this.getApplication()).getSpielerzahl();


        EditText[] SticheangesagtFelder = new EditText[21];
        EditText[] SticheerreichtFelder = new EditText[21];
        TextView[] PunkteFelder = new TextView[21];
        for(int l=1; l<=spielerzahl; l++){
            int Punkte = 0;
            String EditTextID1 = "Sticheangesagt" + (l);
            int resID1 = getResources().getIdentifier(EditTextID1, "id", getPackageName());
            SticheangesagtFelder[l] = (EditText) findViewById(resID1);
            String EditTextID2 = "Sticheerreicht" + (l);
            int  resID2 = getResources().getIdentifier(EditTextID2, "id", getPackageName());
            SticheerreichtFelder[l] = (EditText) findViewById(resID2);
            String TextViewID = "Punkte" + (l);
            int  resID3 = getResources().getIdentifier(TextViewID, "id", getPackageName());
            PunkteFelder[l] = (TextView) findViewById(resID3);
            String Wert1 = SticheangesagtFelder[l].getText().toString();
            String Wert2 = SticheerreichtFelder[l].getText().toString();
            String Wert3 = PunkteFelder[l].getText().toString();
            if (isNumeric(Wert1)){angesagt = Integer.parseInt(Wert1);}
            if (isNumeric(Wert2)){erreicht = Integer.parseInt(Wert2);}
            if (isNumeric(Wert3)){Punkte = Integer.parseInt(Wert3);}
            // A match earns 20 plus 10 per stated trick, so stating 0 and reaching 0 still earns
            // 20. Example: a total of 30 with 2 stated and 2 reached becomes 30+20+20 = 70.
            if (angesagt == erreicht){
                Punkte= Punkte + 20 + (angesagt*10);
                PunkteFelder[l].setText(String.valueOf(Punkte));
            }
            else{
                // A miss loses 10 per trick of difference, and Math.abs makes over- and
                // under-reaching cost the same. Stating 1 and reaching 3, or stating 3 and
                // reaching 1, both take a total of 30 down to 10.
                Punkte = Punkte-(Math.abs(angesagt-erreicht)*10);
                PunkteFelder[l].setText(String.valueOf(Punkte));
            }
        }
    }
}
