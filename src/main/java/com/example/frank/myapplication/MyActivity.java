/*
 * Collects the number of players (3 to 6) and their names, then starts the table activity with the
 * names as extras. onCreate hosts PlaceholderFragment, which inflates the form, and the click
 * handlers then find the form's views through the activity. A count handler has to run first. It
 * shows that many name rows and the continue button, and it stores the count in MyApplication.
 * clickGetNameWeiter reads that count back to decide which names must be filled before the next
 * screen starts.
 */
package com.example.frank.myapplication;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

public class MyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The fragment brings the form from activity_my; the activity only gives it the container,
        // so that the form is not inflated twice.
        FrameLayout container = new FrameLayout(this);
        // The id must be set before the fragment transaction so that add() can find the container.
        // On recreation, the restored fragment is also put back into the view with this same id.
        container.setId(R.id.container);
        setContentView(container);
        // After a configuration change the FragmentManager restores the fragment from
        // savedInstanceState by itself, so adding another one here would stack a second form on
        // top of the first.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.container, new PlaceholderFragment())
                    .commit();
        }

        // Verhindern, dass wg. nicht genutzter Bedienung das Display abgeschaltet wird.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here without any further action; every other item goes
            // to the base class.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {

        /**
         * The framework recreates fragments through a public no-argument constructor, so this
         * constructor must stay even though it is empty.
         */
        public PlaceholderFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // attachToRoot is false because the FragmentManager adds the returned view to the
            // container itself; passing true would add it twice.
            View rootView = inflater.inflate(R.layout.activity_my, container, false);
            return rootView;
        }
    }

    /**
     * Shows rows 1 to 3 and hides rows 4 to 6. Every handler sets all six rows, so picking 5 and
     * then 3 makes rows 4 and 5 disappear again. A public void method with a single View parameter
     * is the form a layout onClick attribute calls, so changing the signature would break such a
     * binding.
     */
    public void clickZahlderSpieler3(View view) {
        // Layout für Spieler einblenden
        LinearLayout LayoutSpieler1 = (LinearLayout)this.findViewById(R.id.LayoutSpieler1);
        // view.VISIBLE reads the static View constant through the instance; the clicked view's own
        // state is not used.
        LayoutSpieler1.setVisibility(view.VISIBLE);
        LinearLayout LayoutSpieler2 = (LinearLayout)this.findViewById(R.id.LayoutSpieler2);
        LayoutSpieler2.setVisibility(view.VISIBLE);
        LinearLayout LayoutSpieler3 = (LinearLayout)this.findViewById(R.id.LayoutSpieler3);
        LayoutSpieler3.setVisibility(view.VISIBLE);
        LinearLayout LayoutSpieler4 = (LinearLayout)this.findViewById(R.id.LayoutSpieler4);
        // GONE, unlike INVISIBLE, frees the row's space, so the visible rows stay packed together.
        LayoutSpieler4.setVisibility(View.GONE);
        LinearLayout LayoutSpieler5 = (LinearLayout)this.findViewById(R.id.LayoutSpieler5);
        LayoutSpieler5.setVisibility(View.GONE);
        LinearLayout LayoutSpieler6 = (LinearLayout)this.findViewById(R.id.LayoutSpieler6);
        LayoutSpieler6.setVisibility(View.GONE);

        // Button aktiv schalten
        Button ButtongetNameWeiter = (Button)this.findViewById(R.id.ButtongetNameWeiter);
        ButtongetNameWeiter.setVisibility(view.VISIBLE);

        // Anzahl der Spieler global merken
        final MyApplication globalVariable = (MyApplication) this.getApplication();
        // The count is kept in the Application object so that it outlasts this click and can be
        // read later by clickGetNameWeiter.
        globalVariable.setSpielerzahl(3);
    }

    /**
     * Works like clickZahlderSpieler3, but shows rows 1 to 4 and stores the count 4.
     */
    public void clickZahlderSpieler4(View view) {
        // Layout für Spieler einblenden
        LinearLayout LayoutSpieler1 = (LinearLayout)this.findViewById(R.id.LayoutSpieler1);
        LayoutSpieler1.setVisibility(view.VISIBLE);
        LinearLayout LayoutSpieler2 = (LinearLayout)this.findViewById(R.id.LayoutSpieler2);
        LayoutSpieler2.setVisibility(view.VISIBLE);
        LinearLayout LayoutSpieler3 = (LinearLayout)this.findViewById(R.id.LayoutSpieler3);
        LayoutSpieler3.setVisibility(view.VISIBLE);
        LinearLayout LayoutSpieler4 = (LinearLayout)this.findViewById(R.id.LayoutSpieler4);
        LayoutSpieler4.setVisibility(view.VISIBLE);
        LinearLayout LayoutSpieler5 = (LinearLayout)this.findViewById(R.id.LayoutSpieler5);
        LayoutSpieler5.setVisibility(View.GONE);
        LinearLayout LayoutSpieler6 = (LinearLayout)this.findViewById(R.id.LayoutSpieler6);
        LayoutSpieler6.setVisibility(View.GONE);

        // Button aktiv schalten
        Button ButtongetNameWeiter = (Button)this.findViewById(R.id.ButtongetNameWeiter);
        ButtongetNameWeiter.setVisibility(view.VISIBLE);

        // Anzahl der Spieler global merken
        final MyApplication globalVariable = (MyApplication) this.getApplication();
        globalVariable.setSpielerzahl(4);
    }

    /**
     * Shows rows 1 to 5, hides row 6 and stores the count 5.
     */
    public void clickZahlderSpieler5(View view) {
        // Layout für Spieler einblenden
        LinearLayout LayoutSpieler1 = (LinearLayout)this.findViewById(R.id.LayoutSpieler1);
        LayoutSpieler1.setVisibility(view.VISIBLE);
        LinearLayout LayoutSpieler2 = (LinearLayout)this.findViewById(R.id.LayoutSpieler2);
        LayoutSpieler2.setVisibility(view.VISIBLE);
        LinearLayout LayoutSpieler3 = (LinearLayout)this.findViewById(R.id.LayoutSpieler3);
        LayoutSpieler3.setVisibility(view.VISIBLE);
        LinearLayout LayoutSpieler4 = (LinearLayout)this.findViewById(R.id.LayoutSpieler4);
        LayoutSpieler4.setVisibility(view.VISIBLE);
        LinearLayout LayoutSpieler5 = (LinearLayout)this.findViewById(R.id.LayoutSpieler5);
        LayoutSpieler5.setVisibility(view.VISIBLE);
        LinearLayout LayoutSpieler6 = (LinearLayout)this.findViewById(R.id.LayoutSpieler6);
        LayoutSpieler6.setVisibility(View.GONE);

        // Button aktiv schalten
        Button ButtongetNameWeiter = (Button)this.findViewById(R.id.ButtongetNameWeiter);
        ButtongetNameWeiter.setVisibility(view.VISIBLE);

        // Anzahl der Spieler global merken
        final MyApplication globalVariable = (MyApplication) this.getApplication();
        globalVariable.setSpielerzahl(5);
    }

    /**
     * Shows all six rows, hides none and stores the count 6.
     */
    public void clickZahlderSpieler6(View view) {
        // Layout für Spieler einblenden
        LinearLayout LayoutSpieler1 = (LinearLayout)this.findViewById(R.id.LayoutSpieler1);
        LayoutSpieler1.setVisibility(view.VISIBLE);
        LinearLayout LayoutSpieler2 = (LinearLayout)this.findViewById(R.id.LayoutSpieler2);
        LayoutSpieler2.setVisibility(view.VISIBLE);
        LinearLayout LayoutSpieler3 = (LinearLayout)this.findViewById(R.id.LayoutSpieler3);
        LayoutSpieler3.setVisibility(view.VISIBLE);
        LinearLayout LayoutSpieler4 = (LinearLayout)this.findViewById(R.id.LayoutSpieler4);
        LayoutSpieler4.setVisibility(view.VISIBLE);
        LinearLayout LayoutSpieler5 = (LinearLayout)this.findViewById(R.id.LayoutSpieler5);
        LayoutSpieler5.setVisibility(view.VISIBLE);
        LinearLayout LayoutSpieler6 = (LinearLayout)this.findViewById(R.id.LayoutSpieler6);
        LayoutSpieler6.setVisibility(view.VISIBLE);

        // Button aktiv schalten
        Button ButtongetNameWeiter = (Button)this.findViewById(R.id.ButtongetNameWeiter);
        ButtongetNameWeiter.setVisibility(view.VISIBLE);

        // Anzahl der Spieler global merken
        final MyApplication globalVariable = (MyApplication) this.getApplication();
        globalVariable.setSpielerzahl(6);
    }


    /**
     * Checks the names against the stored count and starts table only when every needed name is
     * filled. For example, with count 4 and names in rows 1, 2 and 4 but row 3 empty, the count-4
     * check matches. A toast appears and weiter becomes false, so the user stays on the form.
     */
    public void clickGetNameWeiter(View view) {

        final MyApplication globalVariable = (MyApplication) this.getApplication();
        // Stays 0 until a count handler has run. The checks below cover only 3 to 6, so for any
        // other value no name is required.
        int spielerzahl = globalVariable.getSpielerzahl();

        Intent getNameScreenIntent= new Intent(this, table.class); // der Konstruktor braucht Context= Kontext der UI. In diesem Fall ist es MyActivity

        // Hidden rows are GONE but still in the view hierarchy, so findViewById returns them and
        // their old text is read as well.
        EditText getNameSpieler1 = (EditText)this.findViewById(R.id.getNameSpieler1);
        // String.valueOf turns the Editable into a plain string. A name made only of spaces is not
        // empty, so it passes the checks.
        String Spieler1 = String.valueOf(getNameSpieler1.getText());
        EditText getNameSpieler2 = (EditText)this.findViewById(R.id.getNameSpieler2);
        String Spieler2 = String.valueOf(getNameSpieler2.getText());
        EditText getNameSpieler3 = (EditText)this.findViewById(R.id.getNameSpieler3);
        String Spieler3 = String.valueOf(getNameSpieler3.getText());
        EditText getNameSpieler4 = (EditText)this.findViewById(R.id.getNameSpieler4);
        String Spieler4 = String.valueOf(getNameSpieler4.getText());
        EditText getNameSpieler5 = (EditText)this.findViewById(R.id.getNameSpieler5);
        String Spieler5 = String.valueOf(getNameSpieler5.getText());
        EditText getNameSpieler6 = (EditText)this.findViewById(R.id.getNameSpieler6);
        String Spieler6 = String.valueOf(getNameSpieler6.getText());

        boolean weiter = true;
        String Namefehlt = "";

        // The count can match only one of these four blocks, so at most one toast is shown. Rows
        // above the count are never checked, so a leftover name in row 5 does not matter when the
        // count is 4.
        if ((spielerzahl == 3) && ((Spieler1.equals("")) || (Spieler2.equals("")) || (Spieler3.equals("")))) {
            Namefehlt = getString(R.string.ToastNamefehlt);
            Toast.makeText(this, Namefehlt, Toast.LENGTH_SHORT).show();
            weiter = false;
        }
        if ((spielerzahl == 4) && ((Spieler1.equals("")) || (Spieler2.equals("")) || (Spieler3.equals("")) || (Spieler4.equals("")))) {
            Namefehlt = getString(R.string.ToastNamefehlt);
            Toast.makeText(this, Namefehlt, Toast.LENGTH_SHORT).show();
            weiter = false;
        }
        if ((spielerzahl == 5) && ((Spieler1.equals("")) || (Spieler2.equals("")) || (Spieler3.equals("")) || (Spieler4.equals("")) || (Spieler5.equals("")))) {
            Namefehlt = getString(R.string.ToastNamefehlt);
            Toast.makeText(this, Namefehlt, Toast.LENGTH_SHORT).show();
            weiter = false;
        }
        if ((spielerzahl == 6) && ((Spieler1.equals("")) || (Spieler2.equals("")) || (Spieler3.equals("")) || (Spieler4.equals("")) || (Spieler5.equals("")) || (Spieler6.equals("")))) {
            Namefehlt = getString(R.string.ToastNamefehlt);
            Toast.makeText(this, Namefehlt, Toast.LENGTH_SHORT).show();
            weiter = false;
        }

        // All six names are sent, including those of hidden rows, so the extras alone do not tell
        // how many players there are; the count is held in MyApplication.
        getNameScreenIntent.putExtra("Spieler1", Spieler1);
        getNameScreenIntent.putExtra("Spieler2", Spieler2);
        getNameScreenIntent.putExtra("Spieler3", Spieler3);
        getNameScreenIntent.putExtra("Spieler4", Spieler4);
        getNameScreenIntent.putExtra("Spieler5", Spieler5);
        getNameScreenIntent.putExtra("Spieler6", Spieler6);

        // The extras are put even when a check failed, but the intent is only started if weiter is
        // still true.
        if (weiter) {
            startActivity(getNameScreenIntent);
        }

    }
}
