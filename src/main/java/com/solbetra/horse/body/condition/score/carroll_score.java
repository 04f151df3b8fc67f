/*
 * Shows the six Carroll condition descriptions, rendered from HTML string resources, and lets the
 * user start scoring with this system. The score button and the score menu item both store 1 under
 * the "system" key in the default shared preferences, and only then open ScoreHorse. The options
 * menu also opens the how-to, Henneke and intro screens. Each menu choice starts a new activity on
 * top of this one without finishing it, so Back returns here.
 */
package com.solbetra.horse.body.condition.score;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class carroll_score extends Activity {
	
	private Button scoreButton;
	private TextView carrollDesc0;
	private TextView carrollDesc1;
	private TextView carrollDesc2;
	private TextView carrollDesc3;
	private TextView carrollDesc4;
	private TextView carrollDesc5;
	
	/**
	 * The ids are offsets from Menu.FIRST, so the four items get distinct values. They are final
	 * with constant initializers, which makes them compile-time constants that
	 * onOptionsItemSelected can use as case labels.
	 */
	final private int	HOWTO_MENU_ID = Menu.FIRST;
	final private int	SCORE_MENU_ID = Menu.FIRST + 1;
	final private int HENNEKE_MENU_ID = Menu.FIRST + 2;
	final private int INTRO_MENU_ID = Menu.FIRST + 3;
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carroll_score);
        
        scoreButton = (Button) findViewById(R.id.scoreButton);
        scoreButton.setOnClickListener(scoreButtonListener);
        
        carrollDesc0 = (TextView) findViewById(R.id.carrollDesc0);
        carrollDesc1 = (TextView) findViewById(R.id.carrollDesc1);
        carrollDesc2 = (TextView) findViewById(R.id.carrollDesc2);
        carrollDesc3 = (TextView) findViewById(R.id.carrollDesc3);
        carrollDesc4 = (TextView) findViewById(R.id.carrollDesc4);
        carrollDesc5 = (TextView) findViewById(R.id.carrollDesc5);
		// descriptions are stored as HTML in the string resources
		Resources res = getResources();
		// String.format with no arguments passes the text through and only turns escapes such as
		// %% into %, so a specifier that needs an argument would throw here. Html.fromHtml then
		// turns the markup into a styled CharSequence for the TextView.
		String text = String.format(res.getString(R.string.carrollDesc1));
		CharSequence styledText = Html.fromHtml(text);
		carrollDesc1.setText(styledText);
		text = String.format(res.getString(R.string.carrollDesc2));
		styledText = Html.fromHtml(text);
		carrollDesc2.setText(styledText);
		
		text = String.format(res.getString(R.string.carrollDesc3));
		styledText = Html.fromHtml(text);
		carrollDesc3.setText(styledText);
		text = String.format(res.getString(R.string.carrollDesc4));
		styledText = Html.fromHtml(text);
		carrollDesc4.setText(styledText);
		text = String.format(res.getString(R.string.carrollDesc5));
		styledText = Html.fromHtml(text);
		carrollDesc5.setText(styledText);
		text = String.format(res.getString(R.string.carrollDesc0));
		styledText = Html.fromHtml(text);
		carrollDesc0.setText(styledText);
    }
    
    
    
	/**
	 * The field initializer runs when the activity object is constructed, before onCreate, so the
	 * listener already exists when onCreate attaches it to the button.
	 */
	View.OnClickListener scoreButtonListener = new View.OnClickListener() {
		public void onClick(View v) {
			   // store the selected scoring system (1 = Carroll)
			   SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
			   SharedPreferences.Editor editor = sharedPrefs.edit();
			   // The value 1 marks the Carroll system; henneke_score writes 0 under the same key.
			   // commit writes synchronously, so the value is stored before ScoreHorse is launched
			   // on the next lines.
			   editor.putInt("system", 1);
			   editor.commit();
			   
			   Intent startScore = new Intent(carroll_score.this, ScoreHorse.class);
			   startActivity(startScore);
		}
	};
	
	@Override
	public boolean onCreateOptionsMenu(Menu _menu) {
		super.onCreateOptionsMenu(_menu);	
		
		_menu.add(Menu.NONE, HOWTO_MENU_ID, Menu.NONE, R.string.howto);
		_menu.add(Menu.NONE, SCORE_MENU_ID, Menu.NONE, R.string.scoremenu);
		_menu.add(Menu.NONE, HENNEKE_MENU_ID, Menu.NONE, R.string.hennekemenusplit);
		_menu.add(Menu.NONE, INTRO_MENU_ID, Menu.NONE, R.string.intromenu);

		// Returning true makes the menu built above display.
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem _item) {
		boolean result = true;
		
		switch(_item.getItemId()) {
			case HOWTO_MENU_ID: {
				Intent showHowTo = new Intent(this, how_to_score.class);
				startActivity(showHowTo);
			}
			break;
			// Repeats the score button's steps, so both entry points record system 1 before
			// opening ScoreHorse.
			case SCORE_MENU_ID: {
				
				   SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				   SharedPreferences.Editor editor = sharedPrefs.edit();
				   editor.putInt("system", 1);
				   editor.commit();
				   
				Intent showScore = new Intent(this, ScoreHorse.class);
				startActivity(showScore);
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
			// Any id not added in onCreateOptionsMenu goes to the superclass, and its answer is
			// returned instead of true.
			default: result = super.onOptionsItemSelected(_item);
		}
		
		return result;
	}
}
