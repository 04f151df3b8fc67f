/*
 * Shows scoring instructions from a layout, with a button and an options menu that open the
 * scoring, Carroll, Henneke and intro screens. Unlike the two system screens, nothing here writes
 * the "system" preference.
 */
package com.solbetra.horse.body.condition.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class how_to_score extends Activity {

	private Button scoreButton;

	/**
	 * The numbering starts at Menu.FIRST because this menu has no how-to entry, so the same id
	 * values map to different items than in the other screens.
	 */
	final private int SCORE_MENU_ID = Menu.FIRST;
	final private int CARROLL_MENU_ID = Menu.FIRST + 1;
	final private int HENNEKE_MENU_ID = Menu.FIRST + 2;
	final private int INTRO_MENU_ID = Menu.FIRST + 3;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.how_to_score);

		scoreButton = (Button) findViewById(R.id.scoreButton);
		scoreButton.setOnClickListener(scoreButtonListener);

	}

	View.OnClickListener scoreButtonListener = new View.OnClickListener() {
		public void onClick(View v) {
			// No "system" value is written before this launch, so the preference keeps whatever
			// was last stored, or stays unset if neither system screen has run.
			Intent startScore = new Intent(how_to_score.this, ScoreHorse.class);
			startActivity(startScore);
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu _menu) {
		super.onCreateOptionsMenu(_menu);

		_menu.add(Menu.NONE, SCORE_MENU_ID, Menu.NONE, R.string.scoremenu);
		_menu.add(Menu.NONE, CARROLL_MENU_ID, Menu.NONE, R.string.carrollmenusplit);
		_menu.add(Menu.NONE, HENNEKE_MENU_ID, Menu.NONE, R.string.hennekemenusplit);
		_menu.add(Menu.NONE, INTRO_MENU_ID, Menu.NONE, R.string.intromenu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem _item) {
		boolean result = true;

		switch (_item.getItemId()) {
		case SCORE_MENU_ID: {
			Intent showScore = new Intent(this, ScoreHorse.class);
			startActivity(showScore);
		}
			break;
		case CARROLL_MENU_ID: {
			Intent showCarroll = new Intent(this, carroll_score.class);
			startActivity(showCarroll);
		}
			break;
		case HENNEKE_MENU_ID: {
			Intent showHenneke = new Intent(this, henneke_score.class);
			startActivity(showHenneke);
		}
			break;
		case INTRO_MENU_ID: {
			Intent showIntro = new Intent(this, MainActivity.class);
			startActivity(showIntro);
		}
			break;
		default:
			// Unhandled ids go to the superclass, whose result replaces the default true.
			result = super.onOptionsItemSelected(_item);
		}

		return result;
	}

}
