/*
 * Shows the nine Henneke condition descriptions, each loaded from an HTML string resource and
 * rendered into its own TextView, and lets the user start scoring with this system. The score
 * button and the score menu item both write 0 under the "system" key in the default shared
 * preferences and then open ScoreHorse. This mirrors carroll_score, which writes 1 under the same
 * key. The choice recorded is therefore whichever of the two screens last started scoring. The
 * menu also links to the how-to, Carroll and intro screens, each started on top of this activity.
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

public class henneke_score extends Activity {
	
	private Button scoreButton;
	private TextView hennekeDesc1;
	private TextView hennekeDesc2;
	private TextView hennekeDesc3;
	private TextView hennekeDesc4;
	private TextView hennekeDesc5;
	private TextView hennekeDesc6;
	private TextView hennekeDesc7;
	private TextView hennekeDesc8;
	private TextView hennekeDesc9;
	
	/**
	 * These ids only need to be unique within this activity's menu. The same value Menu.FIRST + 2
	 * means Carroll here but Henneke in carroll_score.
	 */
	final private int	HOWTO_MENU_ID = Menu.FIRST;
	final private int	SCORE_MENU_ID = Menu.FIRST + 1;
	final private int CARROLL_MENU_ID = Menu.FIRST + 2;
	final private int INTRO_MENU_ID = Menu.FIRST + 3;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_henneke_score);
        
        scoreButton = (Button) findViewById(R.id.scoreButton);
        scoreButton.setOnClickListener(scoreButtonListener);
        
        hennekeDesc1 = (TextView) findViewById(R.id.hennekDesc1);
        hennekeDesc2 = (TextView) findViewById(R.id.hennekDesc2);
        hennekeDesc3 = (TextView) findViewById(R.id.hennekDesc3);
        hennekeDesc4 = (TextView) findViewById(R.id.hennekDesc4);
        hennekeDesc5 = (TextView) findViewById(R.id.hennekDesc5);
        hennekeDesc6 = (TextView) findViewById(R.id.hennekDesc6);
        hennekeDesc7 = (TextView) findViewById(R.id.hennekDesc7);
        hennekeDesc8 = (TextView) findViewById(R.id.hennekDesc8);
        hennekeDesc9 = (TextView) findViewById(R.id.hennekDesc9);
        
        
		// descriptions are stored as HTML in the string resources
		Resources res = getResources();
		// Each description is formatted with no arguments, so any % in the resource text must be
		// written as %%. Html.fromHtml then parses the markup into styled text before it is set.
		String text = String.format(res.getString(R.string.hennekeDesc1));
		CharSequence styledText = Html.fromHtml(text);
		hennekeDesc1.setText(styledText);
		text = String.format(res.getString(R.string.hennekeDesc2));
		styledText = Html.fromHtml(text);
		hennekeDesc2.setText(styledText);
		text = String.format(res.getString(R.string.hennekeDesc3));
		styledText = Html.fromHtml(text);
		hennekeDesc3.setText(styledText);
		text = String.format(res.getString(R.string.hennekeDesc4));
		styledText = Html.fromHtml(text);
		hennekeDesc4.setText(styledText);
		text = String.format(res.getString(R.string.hennekeDesc5));
		styledText = Html.fromHtml(text);
		hennekeDesc5.setText(styledText);
		
        // Descriptions 6 to 9 repeat the same load, format and render steps. Each one reuses the
        // text and styledText variables, which is safe because every value is consumed by setText
        // before it is overwritten.
        text = String.format(res.getString(R.string.hennekeDesc6));
		styledText = Html.fromHtml(text);
		hennekeDesc6.setText(styledText);
		
        text = String.format(res.getString(R.string.hennekeDesc7));
		styledText = Html.fromHtml(text);
		hennekeDesc7.setText(styledText);
		
        text = String.format(res.getString(R.string.hennekeDesc8));
		styledText = Html.fromHtml(text);
		hennekeDesc8.setText(styledText);
		
        text = String.format(res.getString(R.string.hennekeDesc9));
		styledText = Html.fromHtml(text);
		hennekeDesc9.setText(styledText);        
    }
    
	/**
	 * The listener is built during construction, ahead of onCreate, which attaches it to
	 * scoreButton.
	 */
	View.OnClickListener scoreButtonListener = new View.OnClickListener() {
		public void onClick(View v) {
			  // store the selected scoring system (0 = Henneke)
			  SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
			   SharedPreferences.Editor editor = sharedPrefs.edit();
			   // The value 0 selects Henneke. commit blocks until the write finishes, so the
			   // stored value is in place before the intent below starts ScoreHorse.
			   editor.putInt("system", 0);
			   editor.commit();
			   
			Intent startScore = new Intent(henneke_score.this, ScoreHorse.class);
			startActivity(startScore);
		}
	};
	
	@Override
	public boolean onCreateOptionsMenu(Menu _menu) {
		super.onCreateOptionsMenu(_menu);	
		
		// The items are added in this order, and with the order argument set to Menu.NONE they
		// appear in the order they are added.
		_menu.add(Menu.NONE, HOWTO_MENU_ID, Menu.NONE, R.string.howto);
		_menu.add(Menu.NONE, SCORE_MENU_ID, Menu.NONE, R.string.scoremenu);
		_menu.add(Menu.NONE, CARROLL_MENU_ID, Menu.NONE, R.string.carrollmenusplit);
		_menu.add(Menu.NONE, INTRO_MENU_ID, Menu.NONE, R.string.intromenu);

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
			// Duplicates the button handler, so choosing scoring from the menu also records system
			// 0 first.
			case SCORE_MENU_ID: {
				
				   SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				   SharedPreferences.Editor editor = sharedPrefs.edit();
				   editor.putInt("system", 0);
				   editor.commit();
				   
				Intent showScore = new Intent(this, ScoreHorse.class);
				startActivity(showScore);
			}
			break;
			case CARROLL_MENU_ID: {
				Intent showCarroll = new Intent(this, carroll_score.class);
				startActivity(showCarroll);
			}
			break;
			case INTRO_MENU_ID: {
				Intent showIntro = new Intent(this, MainActivity.class);
				startActivity(showIntro);
			}
			break;
			// Ids other than the four above, such as platform items, fall through to the
			// superclass; only the handled ids return true directly.
			default: result = super.onOptionsItemSelected(_item);
		}
		
		return result;
	}
}
