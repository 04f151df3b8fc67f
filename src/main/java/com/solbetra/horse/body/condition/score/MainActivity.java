/*
 * Serves as the app's start screen, sending the user on to other activities. Two buttons open the
 * how-to and scoring screens, and an options menu opens those two plus two more. onCreate inflates
 * the layout and attaches the listener fields to the buttons, while menu items carry the ID fields
 * that onOptionsItemSelected matches to pick an activity.
 */
package com.solbetra.horse.body.condition.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class MainActivity extends Activity {
	
	private Button howtoButton;
	private Button scoreButton;
	/**
	 * Both listeners are built when the fields initialize, so they already exist when onCreate
	 * attaches them.
	 */
	View.OnClickListener howtoButtonListener = new View.OnClickListener() {
		public void onClick(View v) {
			Intent startHowto=new Intent(MainActivity.this, how_to_score.class);
			startActivity(startHowto);
		}
	};
	View.OnClickListener scoreButtonListener = new View.OnClickListener() {
		public void onClick(View v) {
			Intent startScore=new Intent(MainActivity.this,ScoreHorse.class);
			startActivity(startScore);
	
		}
	};

	/* Menu Identifiers */
	private final int HOWTO_MENU_ID = Menu.FIRST;
	/**
	 * IDs count up from Menu.FIRST (FIRST, FIRST+1, FIRST+2, FIRST+3). Each must stay distinct and
	 * a constant expression, because the switch below uses them as case labels.
	 */
	private final int SCORE_MENU_ID = Menu.FIRST + 1;
	private final int CARROLL_MENU_ID = Menu.FIRST + 2;
	private final int HENNEKE_MENU_ID = Menu.FIRST + 3;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the lookups return null and
        // setOnClickListener throws.
        setContentView(R.layout.activity_main);
        howtoButton = (Button) findViewById(R.id.howtoButton);
        howtoButton.setOnClickListener(howtoButtonListener);
        scoreButton = (Button) findViewById(R.id.scoreButton);
        scoreButton.setOnClickListener(scoreButtonListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.add(Menu.NONE, HOWTO_MENU_ID, Menu.NONE,R.string.howto);
        menu.add(Menu.NONE, SCORE_MENU_ID, Menu.NONE,R.string.scoremenu);
        menu.add(Menu.NONE, CARROLL_MENU_ID, Menu.NONE,R.string.carrollmenusplit);
        menu.add(Menu.NONE, HENNEKE_MENU_ID, Menu.NONE, R.string.hennekemenusplit);
        // Returning true lets the menu be shown.
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for the four known IDs to mark the selection handled; any other ID takes the
        // superclass's result.
        boolean result = true;
        switch (item.getItemId()) {
        case HOWTO_MENU_ID:
                Intent intentHowto = new Intent(MainActivity.this, how_to_score.class);
                startActivity(intentHowto);
                break;
        case SCORE_MENU_ID:
                Intent intentScore = new Intent(MainActivity.this, ScoreHorse.class);
                startActivity(intentScore);
                break;
        case CARROLL_MENU_ID:
                Intent intentCarroll = new Intent(MainActivity.this, carroll_score.class);
                startActivity(intentCarroll);
                break;
        case HENNEKE_MENU_ID:
                Intent intentHenneke = new Intent(MainActivity.this, henneke_score.class);
                startActivity(intentHenneke);
                break;
        default:
                result = super.onOptionsItemSelected(item);
}

        return result;
    }

}
