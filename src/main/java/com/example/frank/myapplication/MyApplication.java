/*
 * Holds game-wide int values in the Application object, which the framework creates once per
 * process and every activity reaches through getApplication(), as MyActivity does for the player
 * count. Each field has a plain getter and setter with no checks and starts at 0. The values live
 * only in memory, so they are gone when the process ends.
 */
package com.example.frank.myapplication;

import android.app.Application;

public class MyApplication extends Application {

private int someVariable;
/**
 * MyActivity stores 3 to 6 here; 0 means no count has been chosen yet.
 */
private int Spielerzahl; // Wird in der ersten Activity gesetzt
private int Weristdran;
private int Werfaengtan;
private int Rundenzahl;
private int Phase;
private int Spielerangesagt;
private int Spielererreicht;

public int getSomeVariable() {
    return someVariable;
}

public void setSomeVariable(int someVariable) {
    this.someVariable = someVariable;
}

public int getSpielerzahl() { return Spielerzahl;}

public void setSpielerzahl(int Spielerzahl) {this.Spielerzahl = Spielerzahl;}

public int getWeristdran() { return Weristdran;}

public void setWeristdran(int Weristdran) {this.Weristdran = Weristdran;}

public int getWerfaengtan() { return Werfaengtan;}

public void setWerfaengtan(int Werfaengtan) {this.Werfaengtan = Werfaengtan;}

public int getRundenzahl() { return Rundenzahl;}

public void setRundenzahl(int Rundenzahl) {this.Rundenzahl = Rundenzahl;}

public int getPhase() { return Phase;}

public void setPhase(int Phase) {this.Phase = Phase;}

public int getSpielerangesagt() { return Spielerangesagt;}

public void setSpielerangesagt(int Spielerangesagt) {this.Spielerangesagt = Spielerangesagt;}

public int getSpielererreicht() { return Spielererreicht;}

public void setSpielererreicht(int Spielererreicht) {this.Spielererreicht = Spielererreicht;}

}
