/*
 * Scores a horse's body condition from six slider positions (neck, withers, shoulders, ribs, back,
 * tail) under one of two systems. When isCarroll is 1, each slider runs 0 to 50 and maps to a 0–5
 * scale; when it is 0, each runs 0 to 80 and, after adding 10, maps to a 1–9 scale. Moving a
 * slider calls onProgressChanged, which picks that part's text, picture and half-point score and
 * stores its raw position in the part's progress field. Lifting the finger calls
 * onStopTrackingTouch, which recomputes the overall result from all six bar positions. setup
 * rebuilds every slider for the active system and runs from onCreate and whenever the radio group
 * switches systems. The system choice lives in default shared preferences under "system", the six
 * positions survive recreation through the saved-instance bundle, and the doingSetup and
 * initialSetup flags keep callbacks fired by programmatic changes from overwriting that state.
 */
package com.solbetra.horse.body.condition.score;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.FloatMath;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The activity is its own listener for all six seek bars and for the system radio group, so every
 * callback below reads and writes the same fields declared here.
 */
public class ScoreHorse extends Activity implements SeekBar.OnSeekBarChangeListener, RadioGroup.OnCheckedChangeListener {
	 
	/**
	 * One slider per body part. Their current positions, not the progress fields, are what
	 * showResult and showResultHennecke read, so a part nobody has touched still counts at its
	 * default position.
	 */
	private SeekBar neckBar;
	private SeekBar withersBar;
	private SeekBar shouldersBar;
	private SeekBar ribsBar;
	private SeekBar backBar;
	private SeekBar tailBar;
	/**
	 * Value labels show the half-point score as "Score x.y". setup replaces the label with the
	 * active system's default string for any part that has not been scored yet.
	 */
	private TextView neckValue;
	private TextView withersValue;
	private TextView shouldersValue;
	private TextView ribsValue;
	private TextView backValue;
	private TextView tailValue;
    /**
     * Holds the overall result text, which showResult or showResultHennecke rewrites completely on
     * each call.
     */
    private TextView resultView;
    /**
     * Per-part description labels, each with its picture drawn below the text. setup hides them
     * while a part is unscored, and the description methods show them again. neckText is never
     * hidden because the neck always receives a default score.
     */
    private TextView neckText;
	private TextView withersText;
	private TextView shouldersText;
	private TextView ribsText;
	private TextView backText;
	private TextView tailText;
	/**
	 * Both labels are rewritten with the active system's acknowledgement and key strings on every
	 * description call, so they always follow the current system.
	 */
	private TextView ackText;
	private TextView keyText;
	/**
	 * Result pictures. The first always shows the result level. The second is used only when the
	 * result lies between two levels and is otherwise set to GONE.
	 */
	private ImageView resultImgView1;
	private ImageView resultImgView2;
	/**
	 * Checked in onCreate when the stored system is Henneke, so the radio group matches the saved
	 * preference.
	 */
	private RadioButton choiceHennecke;

	private RadioGroup systemGroup;
	/**
	 * A value of 1 selects the Carroll branch (0–5 scale) and 0 the Henneke branch (1–9 scale). It
	 * is loaded from preferences in onCreate and changed only by onCheckedChanged; getDescScore
	 * and every callback branch on it.
	 */
	private int isCarroll;
	/**
	 * Raw slider positions per part, or -1 while the part has not been scored under the current
	 * system. A value of -1 makes setup leave the bar at its default position with the description
	 * hidden.
	 */
	private int neckProgress = -1;
	private int withersProgress = -1;
	private int shouldersProgress = -1;
	private int backProgress = -1;
	private int ribsProgress = -1;
	private int tailProgress = -1;
	
	/**
	 * Set to 1 for the whole of setup so that onProgressChanged ignores callbacks fired by setMax
	 * and setProgress. Without it, moving an unscored part to its default position would give it a
	 * description and store that default as a real score.
	 */
	private int doingSetup = 0;
	/**
	 * Set to 1 only while onCreate runs. Checking choiceHennecke there fires onCheckedChanged,
	 * which would otherwise write the preference again and wipe the progress values just restored
	 * from the bundle.
	 */
	private int initialSetup = 0;
	
	/**
	 * Bundle keys for the six progress values. onSaveInstanceState writes them and onCreate reads
	 * them back.
	 */
	private static final String NECK_PROGRESS = "NECK_PROGRESS"; 
	private static final String WITHERS_PROGRESS = "WITHERS_PROGRESS"; 
	private static final String SHOULDER_PROGRESS = "SHOULDER_PROGRESS"; 
	private static final String BACK_PROGRESS = "BACK_PROGRESS"; 
	private static final String RIBS_PROGRESS = "RIBS_PROGRESS"; 
	private static final String TAIL_PROGRESS = "TAIL_PROGRESS"; 
	
	/**
	 * Consecutive option-menu item ids starting at Menu.FIRST, which onOptionsItemSelected matches
	 * against.
	 */
	private final int HOWTO_MENU_ID = Menu.FIRST;
	private final int CARROLL_MENU_ID = Menu.FIRST + 1;
	private final int HENNEKE_MENU_ID = Menu.FIRST + 2;
	private final int INTRO_MENU_ID = Menu.FIRST + 3;
	
	
	/**
	 * Wires views and listeners, loads the system preference, restores or clears the six
	 * positions, then builds the sliders with setup. The order matters: setup reads isCarroll and
	 * the progress fields, and initialSetup must be 1 before the radio button is checked.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_horse);
		neckText = (TextView)findViewById(R.id.neckText);
		withersText = (TextView)findViewById(R.id.withersText);
		shouldersText = (TextView)findViewById(R.id.shouldersText);
		ribsText = (TextView)findViewById(R.id.ribsText);
		backText = (TextView)findViewById(R.id.backText);
		tailText = (TextView)findViewById(R.id.tailText);

		neckValue = (TextView)findViewById(R.id.neckValue);
		withersValue = (TextView)findViewById(R.id.withersValue);
		shouldersValue = (TextView)findViewById(R.id.shouldersValue);
		ribsValue = (TextView)findViewById(R.id.ribsValue);
		backValue = (TextView)findViewById(R.id.backValue);
		tailValue = (TextView)findViewById(R.id.tailValue);
		
		ackText = (TextView)findViewById(R.id.ack);
		keyText = (TextView)findViewById(R.id.keytext);

		neckBar = (SeekBar)findViewById(R.id.neckSlider);
		// Registering this activity on each slider routes the user's drags to onProgressChanged
		// and the finger release to onStopTrackingTouch.
		neckBar.setOnSeekBarChangeListener(this);

		withersBar = (SeekBar)findViewById(R.id.withersSlider);		
		withersBar.setOnSeekBarChangeListener(this);

		shouldersBar = (SeekBar)findViewById(R.id.shouldersSlider);
        shouldersBar.setOnSeekBarChangeListener(this);

		ribsBar = (SeekBar)findViewById(R.id.ribsSlider);
        ribsBar.setOnSeekBarChangeListener(this);
	
		backBar = (SeekBar)findViewById(R.id.backSlider);
        backBar.setOnSeekBarChangeListener(this);

		tailBar = (SeekBar)findViewById(R.id.tailSlider);
        tailBar.setOnSeekBarChangeListener(this);
	
		this.resultView = (TextView)findViewById(R.id.resultText);
		
		this.resultImgView1 = (ImageView)findViewById(R.id.resultImg1);
		this.resultImgView2 = (ImageView)findViewById(R.id.resultImg2);
		this.systemGroup = (RadioGroup)findViewById(R.id.systemGroup);
		// The listener is attached before choiceHennecke is checked below, which is why the
		// initialSetup guard is needed.
		systemGroup.setOnCheckedChangeListener(this);
		this.choiceHennecke = (RadioButton)findViewById(R.id.chooseHennecke);
		// Falls back to 1 (Carroll) when no preference has been stored yet.
		isCarroll = this.getSystemPref();	
		// Raised before the radio button is checked and lowered only after setup has finished, so
		// the whole initial build runs without onCheckedChanged resetting anything.
		this.initialSetup = 1;

	    // A fresh start marks every part as unscored. A recreated activity takes back the
	    // positions saved in onSaveInstanceState, including -1 for parts that were still unscored.
	    if (savedInstanceState == null) {
	    	neckProgress = -1;
	    	withersProgress = -1;
	    	shouldersProgress = -1;
	    	backProgress = -1;
	    	ribsProgress = -1;
	    	tailProgress = -1;
	    } else {
	    	neckProgress = savedInstanceState.getInt(NECK_PROGRESS);
	    	withersProgress = savedInstanceState.getInt(WITHERS_PROGRESS);
	    	shouldersProgress = savedInstanceState.getInt(SHOULDER_PROGRESS);
	    	backProgress = savedInstanceState.getInt(BACK_PROGRESS);
	    	ribsProgress = savedInstanceState.getInt(RIBS_PROGRESS);
	    	tailProgress = savedInstanceState.getInt(TAIL_PROGRESS);
	    }
    	// Only the Henneke case changes the radio group here. With isCarroll at 1 the group is
    	// left untouched.
    	if (isCarroll == 0) {
    		choiceHennecke.setChecked(true);
    	}
    	setup();
    	// From here on, radio-group changes are treated as user choices.
    	this.initialSetup = 0;
	}
	
	/**
	 * Stores the raw slider positions rather than the half-point scores, so onCreate can pass them
	 * straight back through setup without converting them.
	 */
	@Override 
	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    outState.putInt(NECK_PROGRESS, neckProgress);
	    outState.putInt(WITHERS_PROGRESS, withersProgress);
	    outState.putInt(SHOULDER_PROGRESS, shouldersProgress);
	    outState.putInt(BACK_PROGRESS, backProgress);
	    outState.putInt(RIBS_PROGRESS, ribsProgress);
	    outState.putInt(TAIL_PROGRESS, tailProgress);

	} 
	
	/**
	 * A system switch stores the new choice and discards all six positions, because they belong to
	 * the other scale (0–50 versus 0–80). It then rebuilds the sliders. While onCreate is running,
	 * the switch does nothing.
	 */
	@Override
	public void onCheckedChanged(RadioGroup systemGroup, int checkedId) {
		if (this.initialSetup == 0) {
			// If checkedId matches neither button, isCarroll and the preference stay as they were,
			// but the positions are still cleared and setup still runs.
			switch (checkedId) {
    			case (R.id.chooseCarroll) : {
    				this.setSystemPref(1);
    				isCarroll = 1;
    				break;
    			}	
    			case (R.id.chooseHennecke) : {
    				this.setSystemPref(0);
    				isCarroll = 0;
    				break;
    			}
    		}
			// The reset must come before setup, so every part is treated as unscored and gets the
			// new system's defaults.
			neckProgress = -1;
			withersProgress = -1;
			shouldersProgress = -1;
			backProgress = -1;
			ribsProgress = -1;
			tailProgress = -1;
    		setup();
		}
	}
	
    /**
     * Fires for user drags and for programmatic setProgress calls. Outside setup it refreshes only
     * the moved part's description and value; the overall result waits for onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
    	if (doingSetup  == 0) {
    		if (isCarroll == 1) { 
    			// Carroll example: progress 34 gives description level 3 and value 3.5 (34/10 =
    			// 3.4, doubled 6.8, rounded 7, halved 3.5).
    			setCarrollDescription(bar.getId(), getDescScore(progress), getHalfScore(progress,10f), progress);
				
    		} else {
    			// Henneke positions are offset by 10 so that 0–80 covers 1.0–9.0. For example,
    			// progress 40 becomes 50 and gives level 5 with value 5.0.
    			setHenneckeDescription(bar.getId(), getDescScore(progress), getHalfScore(progress + 10,10f), progress);
    		}
    	}
    }
    
    /**
     * Applies the active system's slider range and default position to every part, shows
     * descriptions for parts that already have a position, refreshes the overall result, and
     * finally hides the text of unscored parts. The neck is special: a negative neckProgress is
     * replaced by the default first, so the neck always gets a description and ackText and keyText
     * are always filled.
     */
    public void setup() {
    	doingSetup = 1;
	     Resources res = getResources();
    	// Chosen per system in the branch below and used only in the final pass that labels
    	// unscored parts.
    	String defaultValue = "";
	    if (isCarroll == 1) {
	    	defaultValue = res.getString(R.string.scoreDefault);
	    	// setMax comes before setProgress because setProgress clamps to the current maximum. A
	    	// stored position could otherwise be cut down by a smaller previous range.
	    	neckBar.setMax(50);
	    	// The neck default of 30 is level 3 with score 3.0.
	    	if (neckProgress < 0) {
	    		neckProgress = 30;
	    	}
	    	neckBar.setProgress(neckProgress);
	    	setCarrollDescription(R.id.neckSlider, getDescScore(neckProgress), getHalfScore(neckProgress,10f), neckProgress);
	    	
	    	withersBar.setMax(50);
	    	// An unscored part is only moved to the default 30. Its field stays -1, so no
	    	// description is set for it, yet showResult still counts the bar at 3.0.
	    	if (withersProgress >= 0) {
	    		withersBar.setProgress(withersProgress);
	    		// This is a restored or earlier position. Setting the description also writes the
	    		// same value back into withersProgress.
	    		setCarrollDescription(R.id.withersSlider, getDescScore(withersProgress), getHalfScore(withersProgress,10f), withersProgress);
	    	}else {
	    		withersBar.setProgress(30);
	    	}
	    	
	    	shouldersBar.setMax(50);
	    	if (shouldersProgress >= 0) {
	    		shouldersBar.setProgress(shouldersProgress);
	    		setCarrollDescription(R.id.shouldersSlider, getDescScore(shouldersProgress), getHalfScore(shouldersProgress,10f), shouldersProgress);
	    	}else {
	    		shouldersBar.setProgress(30);
	    	}

	    	ribsBar.setMax(50);
	    	if (ribsProgress >= 0) {
	    		ribsBar.setProgress(ribsProgress);
				setCarrollDescription(R.id.ribsSlider, getDescScore(ribsProgress), getHalfScore(ribsProgress,10f), ribsProgress);
	    	}else {
	    		ribsBar.setProgress(30);
	    	}
	
	    	backBar.setMax(50);
	    	if (backProgress >= 0) {
	    		backBar.setProgress(backProgress);
	    		setCarrollDescription(R.id.backSlider, getDescScore(backProgress), getHalfScore(backProgress,10f), backProgress);
	    	}else {
	    		backBar.setProgress(30);
	    	}
	    	
	    	tailBar.setMax(50);
	    	if (tailProgress >= 0) {
	    		tailBar.setProgress(tailProgress);
	    		setCarrollDescription(R.id.tailSlider, getDescScore(tailProgress), getHalfScore(tailProgress,10f), tailProgress);
	    	}else {
	    		tailBar.setProgress(30);
	    	}
	    	// The result is computed from all six bar positions, defaults included.
	    	this.showResult();
	    	
	    } else {
	    	// In the Henneke branch the range is 0–80, and the default position 40 corresponds to
	    	// score 5.0.
	    	defaultValue = res.getString(R.string.scoreDefaultHennecke);
	    	neckBar.setMax(80);
	    	// The neck default of 40 plus the offset of 10 gives level 5 with score 5.0.
	    	if (neckProgress < 0) { 
	    		neckProgress = 40;
	    	}
	    	neckBar.setProgress(neckProgress);
	    	// The value is computed from the position plus 10, as in onProgressChanged, so the
	    	// neck shows the same score whether it was set here or by a drag.
	    	setHenneckeDescription(R.id.neckSlider, getDescScore(neckProgress), getHalfScore(neckProgress + 10,10f), neckProgress);

			withersBar.setMax(80);
	    	// As in the Carroll branch, an unscored part only has its bar moved to 40 and keeps -1
	    	// in its field.
	    	if (withersProgress >= 0) { 
	    		withersBar.setProgress(withersProgress);
	    		setHenneckeDescription(R.id.withersSlider, getDescScore(withersProgress), getHalfScore(withersProgress + 10,10f), withersProgress);
	    	} else {
	    		withersBar.setProgress(40);
	    	}
	    	
	    	shouldersBar.setMax(80);
	    	if (shouldersProgress >= 0) { 
	    		shouldersBar.setProgress(shouldersProgress);
	    		setHenneckeDescription(R.id.shouldersSlider, getDescScore(shouldersProgress), getHalfScore(shouldersProgress + 10,10f), shouldersProgress);
	    	} else {
	    		shouldersBar.setProgress(40);
	    	}

	    	ribsBar.setMax(80);
	    	if (ribsProgress >= 0) { 
	    		ribsBar.setProgress(ribsProgress);
	    		setHenneckeDescription(R.id.ribsSlider, getDescScore(ribsProgress), getHalfScore(ribsProgress + 10,10f), ribsProgress);
	    	} else {
	    		ribsBar.setProgress(40);
	    	}
	
	    	backBar.setMax(80);
	    	if (backProgress >= 0) { 
	    		backBar.setProgress(backProgress);
	    		setHenneckeDescription(R.id.backSlider, getDescScore(backProgress), getHalfScore(backProgress + 10,10f), backProgress);
	    	} else {
	    		backBar.setProgress(40);
	    	}

	    	tailBar.setMax(80);
	    	if (tailProgress >= 0) { 
	    		tailBar.setProgress(tailProgress);
	    		setHenneckeDescription(R.id.tailSlider, getDescScore(tailProgress), getHalfScore(tailProgress + 10,10f), tailProgress);
	    	} else {
	    		tailBar.setProgress(40);
	    	}
	    	// Reads the bars just positioned above, so the result matches what the sliders show.
	    	this.showResultHennecke();
	    }

	    // Runs after either branch. Parts still at -1 get their description hidden and their value
	    // label set to the system's default string. The neck is skipped because it was given a
	    // position above.
	    if (withersProgress < 0) {
	    	withersText.setVisibility(View.GONE);
	    	withersValue.setText(defaultValue);
    	}
    	if (shouldersProgress < 0) {
	    	shouldersText.setVisibility(View.GONE);
	    	shouldersValue.setText(defaultValue);
    	}
    	if (ribsProgress < 0) {
	    	ribsText.setVisibility(View.GONE);
	    	ribsValue.setText(defaultValue);
    	}
    	if (backProgress < 0) {
	    	backText.setVisibility(View.GONE);
	    	backValue.setText(defaultValue);
    	}
    	if (tailProgress < 0) {
	    	tailText.setVisibility(View.GONE);
	    	tailValue.setText(defaultValue);
    	}
    	// Cleared last so that later slider moves reach onProgressChanged again.
    	doingSetup =0;
    }
		    	   
    /**
     * Looks up the level header string plus a part-specific string and picture for the slider id.
     * It writes them with the half-point value into that part's views and records fullProgress as
     * the part's position, which is what marks the part as scored. descProgress is expected in
     * 0–5, and the value is printed with Float.toString, so 3 appears as 3.0.
     */
    private void setCarrollDescription(int id, int descProgress, float value, int fullProgress) {
    	// If descProgress matches no level, the text stays empty and the picture null, so the
    	// part's picture is cleared. An id matching no slider changes only ackText and keyText.
    	String thisText = "";
    	Drawable img = null;
    	
    	switch (id) {
    		// Each body-part case follows the same pattern: pick the text and drawable for the
    		// level, then update that part's value, text and picture, and store the position.
    		case(R.id.neckSlider): {
    			switch (descProgress) {
    				case(0): {
    					thisText = getResources().getString(R.string.carroll0) + "\n"
    						+ getResources().getString(R.string.carrollNeck0);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c0neck);
    					break;
    				}
    				case(1): {
    					thisText = getResources().getString(R.string.carroll1) + "\n"
    						+ getResources().getString(R.string.carrollNeck1);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c1neck);
    					break;
    				}
    				case(2): {
    					thisText = getResources().getString(R.string.carroll2) + "\n"
        					+ getResources().getString(R.string.carrollNeck2);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c2neck);
    					break;
    				}
    				case(3): {
    					thisText = getResources().getString(R.string.carroll3) + "\n"
    						+ getResources().getString(R.string.carrollNeck3);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c3neck);
    					break;
    				}
    				case(4): {
    					thisText = getResources().getString(R.string.carroll4) + "\n"
    						+ getResources().getString(R.string.carrollNeck4);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c4neck);
    					break;
    				}
    				case(5): {
    					thisText = getResources().getString(R.string.carroll5) + " \n"
    						+ getResources().getString(R.string.carrollNeck5);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c5neck);
    					break;
    				} 					    				
    			}
    			// No visibility change for the neck, since setup never hides neckText.
    			neckValue.setText( "Score " + Float.toString(value));
	    		neckText.setText(thisText);
	    		// The picture goes in the bottom slot of the compound drawables, so it appears
	    		// below the description text.
	    		neckText.setCompoundDrawablesWithIntrinsicBounds( null, null, null, img);
	    		this.neckProgress = fullProgress;
     			break;
    		}
    		case(R.id.withersSlider): {
     			switch (descProgress) {
     				case(0): {
    					thisText = getResources().getString(R.string.carroll0) + "\n"
    						+ getResources().getString(R.string.carrollWithers0);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c0withers);
    					break;
    				}
    				case(1): {
    					thisText = getResources().getString(R.string.carroll1) + "\n"
    						+ getResources().getString(R.string.carrollWithers1);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c1withers);
    					break;
    				}
    				case(2): {
    					thisText = getResources().getString(R.string.carroll2) + "\n"
        					+ getResources().getString(R.string.carrollWithers2);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c2withers);
    					break;
    				}
    				case(3): {
    					thisText = getResources().getString(R.string.carroll3) + "\n"
    						+ getResources().getString(R.string.carrollWithers3);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c3withers);
    					break;
    				}
    				case(4): {
    					thisText = getResources().getString(R.string.carroll4) + "\n"
    						+ getResources().getString(R.string.carrollWithers4);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c4withers);
    					break;
    				}
    				case(5): {
    					thisText = getResources().getString(R.string.carroll5) + "\n"
    						+ getResources().getString(R.string.carrollWithers5);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c5withers);
    					break;
    				}    				
     			}
    			withersValue.setText( "Score " + Float.toString(value));
     			// Makes the text visible again after setup hid it while the part was unscored.
     			withersText.setVisibility(View.VISIBLE);
    			withersText.setText(thisText);
     			withersText.setCompoundDrawablesWithIntrinsicBounds( null, null, null, img);
     			// Storing the position here is what lets the part survive a rotation and stay
     			// visible on the next setup.
     			this.withersProgress = fullProgress;
     			break;
    		}
    		case(R.id.shouldersSlider): {
     			switch (descProgress) {
     				case(0): {
    					thisText = getResources().getString(R.string.carroll0) + "\n"
    						+ getResources().getString(R.string.carrollShoulders0);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c0shoulder);
    					break;
    				}
    				case(1): {
    					thisText = getResources().getString(R.string.carroll1) + "\n"
    						+ getResources().getString(R.string.carrollShoulders1);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c1shoulder);
    					break;
    				}
    				case(2): {
    					thisText = getResources().getString(R.string.carroll2) + "\n"
        					+ getResources().getString(R.string.carrollShoulders2);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c2shoulder);
    					break;
    				}
    				case(3): {
    					thisText = getResources().getString(R.string.carroll3) + "\n"
    						+ getResources().getString(R.string.carrollShoulders3);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c3shoulder);
    					break;
    				}
    				case(4): {
    					thisText = getResources().getString(R.string.carroll4) + "\n"
    						+ getResources().getString(R.string.carrollShoulders4);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c4shoulder);
    					break;
    				}
    				case(5): {
    					thisText = getResources().getString(R.string.carroll5) + "\n"
    						+ getResources().getString(R.string.carrollShoulders5);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c5shoulder);
    					break;
    				}
     			}
    			shouldersValue.setText( "Score " + Float.toString(value));
     			shouldersText.setVisibility(View.VISIBLE);
    			shouldersText.setText(thisText);
     			shouldersText.setCompoundDrawablesWithIntrinsicBounds( null, null, null, img);
     			this.shouldersProgress = fullProgress;
     			break;
    		}
    		case(R.id.ribsSlider): {
     			switch (descProgress) {
     				case(0): {
    					thisText = getResources().getString(R.string.carroll0) + "\n"
    						+ getResources().getString(R.string.carrollRibs0);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c0ribs);
    					break;
    				}
    				case(1): {
    					thisText = getResources().getString(R.string.carroll1) + "\n"
    						+ getResources().getString(R.string.carrollRibs1);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c1ribs);
    					break;
    				}
    				case(2): {
    					thisText = getResources().getString(R.string.carroll2) + "\n"
        					+ getResources().getString(R.string.carrollRibs2);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c2ribs);
    					break;
    				}
    				case(3): {
    					thisText = getResources().getString(R.string.carroll3) + "\n"
    						+ getResources().getString(R.string.carrollRibs3);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c3ribs);
    					break;
    				}
    				case(4): {
    					thisText = getResources().getString(R.string.carroll4) + "\n"
    						+ getResources().getString(R.string.carrollRibs4);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c4ribs);
    					break;
    				}
    				case(5): {
    					thisText = getResources().getString(R.string.carroll5) + "\n"
    						+ getResources().getString(R.string.carrollRibs5);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c5ribs);
    					break;
    				}
     			}
    			ribsValue.setText( "Score " + Float.toString(value));
     			ribsText.setVisibility(View.VISIBLE);
    			ribsText.setText(thisText);
     			ribsText.setCompoundDrawablesWithIntrinsicBounds( null, null, null, img);
     			this.ribsProgress = fullProgress;
     			break;
    		}
    		case(R.id.backSlider): {
     			switch (descProgress) {
     				case(0): {
    					thisText = getResources().getString(R.string.carroll0) + "\n"
    						+ getResources().getString(R.string.carrollBack0);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c0back1);
    					break;
    				}
    				case(1): {
    					thisText = getResources().getString(R.string.carroll1) + "\n"
    						+ getResources().getString(R.string.carrollBack1);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c1back1);
    					break;
    				}
    				case(2): {
    					thisText = getResources().getString(R.string.carroll2) + "\n"
        					+ getResources().getString(R.string.carrollBack2);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c2back1);
    					break;
    				}
    				case(3): {
    					thisText = getResources().getString(R.string.carroll3) + "\n"
    						+ getResources().getString(R.string.carrollBack3);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c3back1);
    					break;
    				}
    				case(4): {
    					thisText = getResources().getString(R.string.carroll4) + "\n"
    						+ getResources().getString(R.string.carrollBack4);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c4back1);
    					break;
    				}
    				case(5): {
    					thisText = getResources().getString(R.string.carroll5) + "\n"
    						+ getResources().getString(R.string.carrollBack5);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c5back1);
    					break;
    				}
     			}
    			backValue.setText( "Score " + Float.toString(value));
     			backText.setVisibility(View.VISIBLE);
    			backText.setText(thisText);
     			backText.setCompoundDrawablesWithIntrinsicBounds( null, null, null, img);
     			this.backProgress = fullProgress;
     			break;
    		}
    		case(R.id.tailSlider): {
     			switch (descProgress) {
     				case(0): {
    					thisText = getResources().getString(R.string.carroll0) + "\n"
    						+ getResources().getString(R.string.carrollTail0);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c0tail);
    					break;
    				}
    				case(1): {
    					thisText = getResources().getString(R.string.carroll1) + "\n"
    						+ getResources().getString(R.string.carrollTail1);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c1tail);
    					break;
    				}
    				case(2): {
    					thisText = getResources().getString(R.string.carroll2) + "\n"
        					+ getResources().getString(R.string.carrollTail2);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c2tail);
    					break;
    				}
    				case(3): {
    					thisText = getResources().getString(R.string.carroll3) + "\n"
    						+ getResources().getString(R.string.carrollTail3);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c3tail);
    					break;
    				}
    				case(4): {
    					thisText = getResources().getString(R.string.carroll4) + "\n"
    						+ getResources().getString(R.string.carrollTail4);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c4tail);
    					break;
    				}
    				case(5): {
    					thisText = getResources().getString(R.string.carroll5) + "\n"
    						+ getResources().getString(R.string.carrollTail5);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.c5tail);
    					break;
    				}
     			}
    			tailValue.setText( "Score " + Float.toString(value));
     			tailText.setVisibility(View.VISIBLE);
    			tailText.setText(thisText);
     			tailText.setCompoundDrawablesWithIntrinsicBounds( null, null, null, img);
     			this.tailProgress = fullProgress;
     			break;
    		}
    	}
    	// Written after every call so these labels follow the active system even when only one
    	// slider moved.
    	this.ackText.setText(getResources().getString(R.string.carrollAck));
		this.keyText.setText(getResources().getString(R.string.carrollKey));
    }

    /**
     * Same pattern as setCarrollDescription but for levels 1–9 with the Henneke strings and
     * pictures. Callers compute the level and value from the position plus 10, while fullProgress
     * stays the raw 0–80 position so setup can put it back on the bar unchanged.
     */
    private void setHenneckeDescription(int id, int descProgress, float value, int fullProgress) {
    	String thisText = "";
    	Drawable img = null;
    	
    	switch (id) {
    		case(R.id.neckSlider): {
    			// Levels run 1–9 because getDescScore adds 10 before dividing. Position 0 gives
    			// level 1 and position 80 gives level 9.
    			switch (descProgress) {
    				case(1): {
    					thisText = getResources().getString(R.string.henneke1) + "\n"
    						+ getResources().getString(R.string.hennekeNeck1);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h1neck);
    					break;
    				}
    				case(2): {
    					thisText = getResources().getString(R.string.henneke2) + "\n"
    						+ getResources().getString(R.string.hennekeNeck2);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h2neck);
    					break;
    				}
    				case(3): {
    					thisText = getResources().getString(R.string.henneke3) + "\n"
    						+ getResources().getString(R.string.hennekeNeck3);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h3neck);
    					break;
    				}
    				case(4): {
    					thisText = getResources().getString(R.string.henneke4) + "\n"
    						+ getResources().getString(R.string.hennekeNeck4);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h4neck);
    					break;
    				}
    				case(5): {
    					thisText = getResources().getString(R.string.henneke5) + "\n"
    						+ getResources().getString(R.string.hennekeNeck5);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h5neck);
    					break;
    				}
    				case(6): {
    					thisText = getResources().getString(R.string.henneke6) + "\n"
    						+ getResources().getString(R.string.hennekeNeck6);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h6neck);
    					break;
    				}
    				case(7): {
    					thisText = getResources().getString(R.string.henneke7) + "\n"
    						+ getResources().getString(R.string.hennekeNeck7);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h7neck);
    					break;
    				}
    				case(8): {
    					thisText = getResources().getString(R.string.henneke8) + "\n"
    						+ getResources().getString(R.string.hennekeNeck8);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h8neck);
    					break;
    				}
    				case(9): {
    					thisText = getResources().getString(R.string.henneke9) + "\n"
    						+ getResources().getString(R.string.hennekeNeck9);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h9neck);
    					break;
    				}					    				
    			}
    			// The neck text is always visible, so only its content and picture are replaced.
    			neckValue.setText( "Score " + Float.toString(value));
	    		neckText.setText(thisText);
	    		neckText.setCompoundDrawablesWithIntrinsicBounds( null, null, null, img);
	    		this.neckProgress = fullProgress;
     			break;
    		}
    		case(R.id.withersSlider): {
     			switch (descProgress) {
     				case(1): {
    					thisText = getResources().getString(R.string.henneke1) + "\n"
    						+ getResources().getString(R.string.hennekeWithers1);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h1withers);
    					break;
    				}
    				case(2): {
    					thisText = getResources().getString(R.string.henneke2) + "\n"
    						+ getResources().getString(R.string.hennekeWithers2);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h2withers);
    					break;
    				}
    				case(3): {
    					thisText = getResources().getString(R.string.henneke3) + "\n"
    						+ getResources().getString(R.string.hennekeWithers3);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h3withers);
    					break;
    				}
    				case(4): {
    					thisText = getResources().getString(R.string.henneke4) + "\n"
    						+ getResources().getString(R.string.hennekeWithers4);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h4withers);
    					break;
    				}
    				case(5): {
    					thisText = getResources().getString(R.string.henneke5) + "\n"
    						+ getResources().getString(R.string.hennekeWithers5);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h5withers);
    					break;
    				}
    				case(6): {
    					thisText = getResources().getString(R.string.henneke6) + "\n"
    						+ getResources().getString(R.string.hennekeWithers6);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h6withers);
    					break;
    				}
    				case(7): {
    					thisText = getResources().getString(R.string.henneke7) + "\n"
    						+ getResources().getString(R.string.hennekeWithers7);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h7withers);
    					break;
    				}
    				case(8): {
    					thisText = getResources().getString(R.string.henneke8) + "\n"
    						+ getResources().getString(R.string.hennekeWithers8);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h8withers);
    					break;
    				}
    				case(9): {
    					thisText = getResources().getString(R.string.henneke9) + "\n"
    						+ getResources().getString(R.string.hennekeWithers9);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h9withers);
    					break;
    				}
     			}
     			// Visibility is restored before the value and text are written, because setup
     			// hides the text for unscored parts.
     			withersText.setVisibility(View.VISIBLE);
    			withersValue.setText( "Score " + Float.toString(value));
    			withersText.setText(thisText);
     			withersText.setCompoundDrawablesWithIntrinsicBounds( null, null, null, img);
     			// Records the raw position rather than the offset one, matching what
     			// onSaveInstanceState saves and setup restores.
     			this.withersProgress = fullProgress;
     			break;
    		}
    		case(R.id.shouldersSlider): {
     			switch (descProgress) {
     				case(1): {
    					thisText = getResources().getString(R.string.henneke1) + "\n"
    						+ getResources().getString(R.string.hennekeShoulders1);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h1shoulder);
    					break;
    				}
    				case(2): {
    					thisText = getResources().getString(R.string.henneke2) + "\n"
    						+ getResources().getString(R.string.hennekeShoulders2);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h2shoulder);
    					break;
    				}
    				case(3): {
    					thisText = getResources().getString(R.string.henneke3) + "\n"
    						+ getResources().getString(R.string.hennekeShoulders3);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h3shoulder);
    					break;
    				}
    				case(4): {
    					thisText = getResources().getString(R.string.henneke4) + "\n"
    						+ getResources().getString(R.string.hennekeShoulders4);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h4shoulder);
    					break;
    				}
    				case(5): {
    					thisText = getResources().getString(R.string.henneke5) + "\n"
    						+ getResources().getString(R.string.hennekeShoulders5);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h5shoulder);
    					break;
    				}
    				case(6): {
    					thisText = getResources().getString(R.string.henneke6) + "\n"
    						+ getResources().getString(R.string.hennekeShoulders6);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h6shoulder);
    					break;
    				}
    				case(7): {
    					thisText = getResources().getString(R.string.henneke7) + "\n"
    						+ getResources().getString(R.string.hennekeShoulders7);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h7shoulder);
    					break;
    				}
    				case(8): {
    					thisText = getResources().getString(R.string.henneke8) + "\n"
    						+ getResources().getString(R.string.hennekeShoulders8);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h8shoulder);
    					break;
    				}
    				case(9): {
    					thisText = getResources().getString(R.string.henneke9) + "\n"
    						+ getResources().getString(R.string.hennekeShoulders9);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h9shoulder);
    					break;
    				}
     			}
     			shouldersText.setVisibility(View.VISIBLE);
    			shouldersValue.setText( "Score " + Float.toString(value));
    			shouldersText.setText(thisText);
     			shouldersText.setCompoundDrawablesWithIntrinsicBounds( null, null, null, img);
     			this.shouldersProgress = fullProgress;
     			break;
    		}
    		case(R.id.ribsSlider): {
     			switch (descProgress) {
     				case(1): {
    					thisText = getResources().getString(R.string.henneke1) + "\n"
    						+ getResources().getString(R.string.hennekeRibs1);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h1ribs);
    					break;
    				}
    				case(2): {
    					thisText = getResources().getString(R.string.henneke2) + "\n"
    						+ getResources().getString(R.string.hennekeRibs2);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h2ribs);
    					break;
    				}
    				case(3): {
    					thisText = getResources().getString(R.string.henneke3) + "\n"
    						+ getResources().getString(R.string.hennekeRibs3);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h3ribs);
    					break;
    				}
    				case(4): {
    					thisText = getResources().getString(R.string.henneke4) + "\n"
    						+ getResources().getString(R.string.hennekeRibs4);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h4ribs);
    					break;
    				}
    				case(5): {
    					thisText = getResources().getString(R.string.henneke5) + "\n"
    						+ getResources().getString(R.string.hennekeRibs5);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h5ribs);
    					break;
    				}
    				case(6): {
    					thisText = getResources().getString(R.string.henneke6) + "\n"
    						+ getResources().getString(R.string.hennekeRibs6);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h6ribs);
    					break;
    				}
    				case(7): {
    					thisText = getResources().getString(R.string.henneke7) + "\n"
    						+ getResources().getString(R.string.hennekeRibs7);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h7ribs);
    					break;
    				}
    				case(8): {
    					thisText = getResources().getString(R.string.henneke8) + "\n"
    						+ getResources().getString(R.string.hennekeRibs8);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h8ribs);
    					break;
    				}
    				case(9): {
    					thisText = getResources().getString(R.string.henneke9) + "\n"
    						+ getResources().getString(R.string.hennekeRibs9);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h9ribs);
    					break;
    				}
     			}
     			ribsText.setVisibility(View.VISIBLE);
    			ribsValue.setText( "Score " + Float.toString(value));
    			ribsText.setText(thisText);
     			ribsText.setCompoundDrawablesWithIntrinsicBounds( null, null, null, img);
     			this.ribsProgress = fullProgress;
     			break;
    		}
    		case(R.id.backSlider): {
     			switch (descProgress) {
     				case(1): {
    					thisText = getResources().getString(R.string.henneke1) + "\n"
    						+ getResources().getString(R.string.hennekeBack1);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h1back);
    					break;
    				}
    				case(2): {
    					thisText = getResources().getString(R.string.henneke2) + "\n"
    						+ getResources().getString(R.string.hennekeBack2);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h2back);
    					break;
    				}
    				case(3): {
    					thisText = getResources().getString(R.string.henneke3) + "\n"
    						+ getResources().getString(R.string.hennekeBack3);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h3back);
    					break;
    				}
    				case(4): {
    					thisText = getResources().getString(R.string.henneke4) + "\n"
    						+ getResources().getString(R.string.hennekeBack4);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h4back);
    					break;
    				}
    				case(5): {
    					thisText = getResources().getString(R.string.henneke5) + "\n"
    						+ getResources().getString(R.string.hennekeBack5);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h5back);
    					break;
    				}
    				case(6): {
    					thisText = getResources().getString(R.string.henneke6) + "\n"
    						+ getResources().getString(R.string.hennekeBack6);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h6back);
    					break;
    				}
    				case(7): {
    					thisText = getResources().getString(R.string.henneke7) + "\n"
    						+ getResources().getString(R.string.hennekeBack7);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h7back);
    					break;
    				}
    				case(8): {
    					thisText = getResources().getString(R.string.henneke8) + "\n"
    						+ getResources().getString(R.string.hennekeBack8);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h8back);
    					break;
    				}
    				case(9): {
    					thisText = getResources().getString(R.string.henneke9) + "\n"
    						+ getResources().getString(R.string.hennekeBack9);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h9back);
    					break;
    				}
     			}
     			backText.setVisibility(View.VISIBLE);
    			backValue.setText( "Score " + Float.toString(value));
    			backText.setText(thisText);
     			backText.setCompoundDrawablesWithIntrinsicBounds( null, null, null, img);
     			this.backProgress = fullProgress;
     			break;
    		}
    		case(R.id.tailSlider): {
     			switch (descProgress) {
     				case(1): {
    					thisText = getResources().getString(R.string.henneke1) + "\n"
    						+ getResources().getString(R.string.hennekeTail1);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h1tail);
    					break;
    				}
    				case(2): {
    					thisText = getResources().getString(R.string.henneke2) + "\n"
    						+ getResources().getString(R.string.hennekeTail2);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h2tail);
    					break;
    				}
    				case(3): {
    					thisText = getResources().getString(R.string.henneke3) + "\n"
    						+ getResources().getString(R.string.hennekeTail3);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h3tail);
    					break;
    				}
    				case(4): {
    					thisText = getResources().getString(R.string.henneke4) + "\n"
    						+ getResources().getString(R.string.hennekeTail4);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h4tail);
    					break;
    				}
    				case(5): {
    					thisText = getResources().getString(R.string.henneke5) + "\n"
    						+ getResources().getString(R.string.hennekeTail5);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h5tail);
    					break;
    				}
    				case(6): {
    					thisText = getResources().getString(R.string.henneke6) + "\n"
    						+ getResources().getString(R.string.hennekeTail6);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h6tail);
    					break;
    				}
    				case(7): {
    					thisText = getResources().getString(R.string.henneke7) + "\n"
    						+ getResources().getString(R.string.hennekeTail7);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h7tail);
    					break;
    				}
    				case(8): {
    					thisText = getResources().getString(R.string.henneke8) + "\n"
    						+ getResources().getString(R.string.hennekeTail8);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h8tail);
    					break;
    				}
    				case(9): {
    					thisText = getResources().getString(R.string.henneke9) + "\n"
    						+ getResources().getString(R.string.hennekeTail9);
    					img = this.getBaseContext().getResources().getDrawable(R.drawable.h9tail);
    					break;
    				}
     			}
     			tailText.setVisibility(View.VISIBLE);
    			tailValue.setText( "Score " + Float.toString(value));
    			tailText.setText(thisText);
     			tailText.setCompoundDrawablesWithIntrinsicBounds( null, null, null, img);
     			this.tailProgress = fullProgress;
     			break;
    		}
    	}
    	// Replaces any Carroll labels left from before a system switch.
    	this.ackText.setText(getResources().getString(R.string.henneckeAck));
		this.keyText.setText(getResources().getString(R.string.hennekeKey));
        }

	
	/**
	 * Computes the Carroll overall result from the six bar positions: the mean of neck, withers
	 * and shoulders, plus the mean of back and ribs, plus tail, divided by 3 and rounded to the
	 * nearest half. Worked example: neck 30, withers 20 and shoulders 25 give (3.0+2.0+2.5)/3 =
	 * 2.5. Back 20 and ribs 30 give 2.5, and tail 20 gives 2.0. The total 7.0/3 = 2.33 rounds to
	 * 2.5.
	 */
	private void showResult() {
		Drawable img1 = null;
		Drawable img2 = null;
		
		// Each part is rounded to its half-point score before averaging, matching the value shown
		// beside the slider.
		float sum = getHalfScore(this.neckBar.getProgress(),10f) + getHalfScore(this.withersBar.getProgress(),10f)
			+ getHalfScore(this.shouldersBar.getProgress(),10f);
		float score = sum / 3;	
		// sum is reused for the second group, with back and ribs averaged together.
		sum = getHalfScore(this.backBar.getProgress(),10f) + getHalfScore(this.ribsBar.getProgress(),10f);			
		score += (sum / 2);
		// The tail counts as a whole group on its own, so score runs from 0 to 15 before the
		// division by 3.
		score += getHalfScore(this.tailBar.getProgress(),10f);
		// Dividing by 3 in getHalfScore turns the three-group total into a 0–5 score in half
		// steps.
		float decimalScore = getHalfScore(score,3f);
		
		// Whole-level code: values below 3 round down and values from 3 up round up, so 0.5 maps
		// to level 0 and 4.5 to level 5. The half values 1.5, 2.5 and 3.5 are replaced just below.
		int finalScore;
		if (decimalScore < 3)
			finalScore = (int)FloatMath.floor(decimalScore);
		else
			finalScore = (int)FloatMath.ceil(decimalScore);
		
		// Half scores get their own result codes (1.5 -> 15, etc.)
		if (decimalScore == 1.5f) 
			finalScore = 15;
		// Exact float comparison works because decimalScore is always a whole number of halves,
		// which floats hold exactly.
		if (decimalScore == 2.5f) 
			finalScore = 25;
		if (decimalScore == 3.5f) 
			finalScore = 35;
		
		String resultText = "";
		// Each code shows the header, the decimal score and a level text. Codes 15, 25 and 35 show
		// the pictures of both neighbouring levels instead of one.
		switch(finalScore) {
			case(0): {
				resultText = getResources().getString(R.string.resultHeader) + " " + Float.toString(decimalScore) 
					+ "\n" +  getResources().getString(R.string.resultCarroll0);
				img1 = this.getBaseContext().getResources().getDrawable(R.drawable.c0);
				break;
			}
			case(1): {
				resultText = getResources().getString(R.string.resultHeader) + " " + Float.toString(decimalScore) 
					+ "\n" +  getResources().getString(R.string.resultCarroll1);
				img1 = this.getBaseContext().getResources().getDrawable(R.drawable.c1);
				break;
			}			
			case(2): {
				resultText = getResources().getString(R.string.resultHeader) + " " + Float.toString(decimalScore) 
					+ "\n" +  getResources().getString(R.string.resultCarroll2);
				img1 = this.getBaseContext().getResources().getDrawable(R.drawable.c2);
				break;
			}			
			case(3): {
				resultText = getResources().getString(R.string.resultHeader) + " " + Float.toString(decimalScore) 
					+ "\n" +  getResources().getString(R.string.resultCarroll3);
				img1 = this.getBaseContext().getResources().getDrawable(R.drawable.c3);
				break;
				}			
			case(4): {
				resultText = getResources().getString(R.string.resultHeader) + " " + Float.toString(decimalScore) 
					+ "\n" +  getResources().getString(R.string.resultCarroll4);
				img1 = this.getBaseContext().getResources().getDrawable(R.drawable.c4);
				break;
			}			
			case(5): {
				resultText = getResources().getString(R.string.resultHeader) + " " + Float.toString(decimalScore) 
					+ "\n" +  getResources().getString(R.string.resultCarroll5);
				img1 = this.getBaseContext().getResources().getDrawable(R.drawable.c5);
				break;
			}	
			// For 1.5, the pictures for levels 1 and 2 are shown side by side.
			case(15):  
				resultText = getResources().getString(R.string.resultHeader) + " " + Float.toString(decimalScore) 
					+ "\n" +  getResources().getString(R.string.resultCarroll15);
				img1 = this.getBaseContext().getResources().getDrawable(R.drawable.c1);
				img2 = this.getBaseContext().getResources().getDrawable(R.drawable.c2);
				break;
			case(25): 
				resultText = getResources().getString(R.string.resultHeader) + " " + Float.toString(decimalScore) 
					+ "\n" +  getResources().getString(R.string.resultCarroll25);
				img1 = this.getBaseContext().getResources().getDrawable(R.drawable.c2);
				img2 = this.getBaseContext().getResources().getDrawable(R.drawable.c3);
				break;
			case(35): 
				resultText = getResources().getString(R.string.resultHeader) + " " + Float.toString(decimalScore) 
					+ "\n" +  getResources().getString(R.string.resultCarroll35);
				img1 = this.getBaseContext().getResources().getDrawable(R.drawable.c3);
				img2 = this.getBaseContext().getResources().getDrawable(R.drawable.c4);
				 break;
			}
			this.resultView.setText(resultText);
			this.resultImgView1.setImageDrawable(img1);
			// The second picture is shown only for the in-between codes. It is hidden otherwise,
			// so a picture from an earlier result does not linger.
			if (img2 == null) {
				this.resultImgView2.setVisibility(View.GONE);
			} else {
				this.resultImgView2.setImageDrawable(img2);
				this.resultImgView2.setVisibility(View.VISIBLE);
			}
    }
	
	/**
	 * Averages the six Henneke half-point scores (each position plus 10, divided by 10). The mean
	 * gives a half-rounded decimalScore for display and a nearest-whole finalScore for the text.
	 * The pictures compare the two: if equal, only that level is shown; if decimalScore is below,
	 * the level beneath is added; if above, the level above is added.
	 */
	private void showResultHennecke() {
		Drawable img1 = null;
		Drawable img2 = null;
		
		// Each term is the same value shown beside its slider, ranging from 1.0 to 9.0.
		float sum = getHalfScore(this.neckBar.getProgress() + 10,10f) + getHalfScore(this.withersBar.getProgress() + 10,10f)
			+ getHalfScore(this.shouldersBar.getProgress() + 10,10f) + getHalfScore(this.backBar.getProgress() + 10,10f) 
			+ getHalfScore(this.ribsBar.getProgress() + 10,10f) + getHalfScore(this.tailBar.getProgress() + 10,10f);
		 
		// With factor 6, getHalfScore takes the mean and rounds it to the nearest half. For
		// example, a sum of 30 gives 5.0.
		float decimalScore = getHalfScore(sum,6f);
		// Example: five parts at 35 (4.5) and one at 40 (5.0) sum to 27.5, and 27.5/6 = 4.58. That
		// gives decimalScore 4.5 and finalScore 5, so pictures h4 and h5 appear. A mean of exactly
		// 4.5 also gives 5, because Math.round rounds halves up.
		int finalScore = Math.round(sum / 6f);
		
		String resultText = "";
		// Every half-score lies between 1.0 and 9.0, so the mean and finalScore stay within 1–9,
		// the levels handled below.
		switch(finalScore) {
			case(9): {
				resultText = getResources().getString(R.string.resultHeader) + " " + Float.toString(decimalScore) + "\n" 
						+ getResources().getString(R.string.resultHennecke9);
				// At the top level there is no higher picture, so only the lower neighbour can be
				// added.
				if (decimalScore < finalScore) {
					img1 = this.getBaseContext().getResources().getDrawable(R.drawable.h8);
					img2 = this.getBaseContext().getResources().getDrawable(R.drawable.h9);
				} else {
					img1 = this.getBaseContext().getResources().getDrawable(R.drawable.h9);
				}
				break;
			}	
			case(8): {
				resultText = getResources().getString(R.string.resultHeader) + " " + Float.toString(decimalScore) + "\n" 
					+ getResources().getString(R.string.resultHennecke8);
				if (decimalScore < finalScore) {
					img1 = this.getBaseContext().getResources().getDrawable(R.drawable.h7);
					img2 = this.getBaseContext().getResources().getDrawable(R.drawable.h8);
				} else if (decimalScore == finalScore) {
					// decimalScore can only differ from finalScore by half a point, so one
					// neighbouring picture is enough.
					img1 = this.getBaseContext().getResources().getDrawable(R.drawable.h8);
				} else if (decimalScore > finalScore) {
					img1 = this.getBaseContext().getResources().getDrawable(R.drawable.h8);
					img2 = this.getBaseContext().getResources().getDrawable(R.drawable.h9);
				}
				break;
			}			
			case(7): {
				resultText = getResources().getString(R.string.resultHeader) + " " + Float.toString(decimalScore) + "\n" 
					+ getResources().getString(R.string.resultHennecke7);
				if (decimalScore < finalScore) {
					img1 = this.getBaseContext().getResources().getDrawable(R.drawable.h6);
					img2 = this.getBaseContext().getResources().getDrawable(R.drawable.h7);
				} else if (decimalScore == finalScore) {
					img1 = this.getBaseContext().getResources().getDrawable(R.drawable.h7);
				} else if (decimalScore > finalScore) {
					img1 = this.getBaseContext().getResources().getDrawable(R.drawable.h7);
					img2 = this.getBaseContext().getResources().getDrawable(R.drawable.h8);
				}
				break;
				}			
			case(6): {
				resultText = getResources().getString(R.string.resultHeader) + " " + Float.toString(decimalScore) + "\n" 
					+ getResources().getString(R.string.resultHennecke6);
				if (decimalScore < finalScore) {
					img1 = this.getBaseContext().getResources().getDrawable(R.drawable.h5);
					img2 = this.getBaseContext().getResources().getDrawable(R.drawable.h6);
				} else if (decimalScore == finalScore) {
					img1 = this.getBaseContext().getResources().getDrawable(R.drawable.h6);
				} else if (decimalScore > finalScore) {
					img1 = this.getBaseContext().getResources().getDrawable(R.drawable.h6);
					img2 = this.getBaseContext().getResources().getDrawable(R.drawable.h7);
				}
				break;
			}			
			case(5): {
				resultText = getResources().getString(R.string.resultHeader) + " " + Float.toString(decimalScore) + "\n" 
					+ getResources().getString(R.string.resultHennecke5);
				if (decimalScore < finalScore) {
					img1 = this.getBaseContext().getResources().getDrawable(R.drawable.h4);
					img2 = this.getBaseContext().getResources().getDrawable(R.drawable.h5);
				} else if (decimalScore == finalScore) {
					img1 = this.getBaseContext().getResources().getDrawable(R.drawable.h5);
				} else if (decimalScore > finalScore) {
					img1 = this.getBaseContext().getResources().getDrawable(R.drawable.h5);
					img2 = this.getBaseContext().getResources().getDrawable(R.drawable.h6);
				}
				break;
			}	
			case(4): 
				resultText = getResources().getString(R.string.resultHeader) + " " + Float.toString(decimalScore) + "\n" 
					+ getResources().getString(R.string.resultHennecke4);
				if (decimalScore < finalScore) {
					img1 = this.getBaseContext().getResources().getDrawable(R.drawable.h3);
					img2 = this.getBaseContext().getResources().getDrawable(R.drawable.h4);
				} else if (decimalScore == finalScore) {
					img1 = this.getBaseContext().getResources().getDrawable(R.drawable.h4);
				} else if (decimalScore > finalScore) {
					img1 = this.getBaseContext().getResources().getDrawable(R.drawable.h4);
					img2 = this.getBaseContext().getResources().getDrawable(R.drawable.h5);
				}
				break;
			case(3): 
				resultText = getResources().getString(R.string.resultHeader) + " " + Float.toString(decimalScore) + "\n" 
					+ getResources().getString(R.string.resultHennecke3);
				if (decimalScore < finalScore) {
					img1 = this.getBaseContext().getResources().getDrawable(R.drawable.h2);
					img2 = this.getBaseContext().getResources().getDrawable(R.drawable.h3);
				} else if (decimalScore == finalScore) {
					img1 = this.getBaseContext().getResources().getDrawable(R.drawable.h3);
				} else if (decimalScore > finalScore) {
					img1 = this.getBaseContext().getResources().getDrawable(R.drawable.h3);
					img2 = this.getBaseContext().getResources().getDrawable(R.drawable.h4);
				}
				 break;
			case(2): 
				resultText = getResources().getString(R.string.resultHeader) + " " + Float.toString(decimalScore) + "\n" 
					+ getResources().getString(R.string.resultHennecke2);
				if (decimalScore < finalScore) {
					img1 = this.getBaseContext().getResources().getDrawable(R.drawable.h1);
					img2 = this.getBaseContext().getResources().getDrawable(R.drawable.h2);
				} else if (decimalScore == finalScore) {
					img1 = this.getBaseContext().getResources().getDrawable(R.drawable.h2);
				} else if (decimalScore > finalScore) {
					img1 = this.getBaseContext().getResources().getDrawable(R.drawable.h2);
					img2 = this.getBaseContext().getResources().getDrawable(R.drawable.h3);
				}
				 break;
			// At the bottom level only a higher neighbour can be added, so h1 is always the first
			// picture.
			case(1):
				resultText = getResources().getString(R.string.resultHeader) + " " + Float.toString(decimalScore) + "\n" 
					+ getResources().getString(R.string.resultHennecke1);
				img1 = this.getBaseContext().getResources().getDrawable(R.drawable.h1);
				if (decimalScore > finalScore) {
					img2 = this.getBaseContext().getResources().getDrawable(R.drawable.h2);
				}
				break;
			}
			// Updates the result views the same way as the Carroll branch: the second picture is
			// hidden unless a neighbouring level was chosen.
			this.resultView.setText(resultText);
			this.resultImgView1.setImageDrawable(img1);
			if (img2 == null) {
				this.resultImgView2.setVisibility(View.GONE);
			} else {
				this.resultImgView2.setImageDrawable(img2);
				this.resultImgView2.setVisibility(View.VISIBLE);
			}
    }

	
	
	// Rounds inScore / factor to the nearest half point.
	private float getHalfScore(int inScore, float factor) {
		    	
		// Example: inScore 34 with factor 10 gives 3.4, doubled 6.8, rounded to 7, halved to 3.5.
		// The int argument is divided as a float because factor is a float.
		return Math.round((inScore / factor) * 2) / (float)2;
    }
	
	/**
	 * Float overload used for the fractional totals in showResult and showResultHennecke. The
	 * rounding works the same way, e.g. 7.0 with factor 3 gives 2.33, doubled 4.67, rounded 5,
	 * halved 2.5.
	 */
	private float getHalfScore(float inScore, float factor) {
	    	
		return Math.round((inScore / factor) * 2) / (float)2;
    }
	
	/**
	 * Turns a slider position into a whole description level, rounding halves up. Carroll 34 gives
	 * 3 and 35 gives 4. For Henneke, 10 is added first, so 34 becomes 44 and gives 4, while 35
	 * becomes 45 and gives 5. The level can differ from the half-point value: Carroll 35 shows
	 * level 4 text with score 3.5.
	 */
	private int getDescScore(int progress) {
		// Reads isCarroll directly, so the system must already be set before any description is
		// computed.
		if (isCarroll == 0) 
			progress += 10;
		int descScore = progress/10;
		// A remainder of 5 or more lifts the level by one, which is the round-half-up step.
		if ((progress % 10) > 4)
			descScore++;
		return descScore;
	}
		
	/**
	 * Nothing needs to happen when a drag starts.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar bar) {
	}
	
	/**
	 * The overall result is recalculated only when the user releases a slider, reading all six bar
	 * positions for the active system.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar bar) {	    
		if (isCarroll == 1) {
			this.showResult();
		} else {
			this.showResultHennecke();
		}
	}
	
	/**
	 * Stores the system choice in default shared preferences under "system" (1 Carroll, 0
	 * Henneke). commit writes it synchronously before returning.
	 */
	private void setSystemPref( int pref) {
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());	
      		SharedPreferences.Editor editor = sharedPrefs.edit(); 
      		editor.putInt("system", pref);
      		editor.commit();
	}
    	    		  
	/**
	 * Returns the stored choice, or 1 (Carroll) when nothing has been stored yet.
	 */
	private int getSystemPref( ) {
    			
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());	
     	return sharedPrefs.getInt("system", 1);
    }
     
	  /**
	   * Adds four plain items using the ids declared above. Returning true lets the menu be shown.
	   */
	  @Override
	  public boolean onCreateOptionsMenu(Menu menu) {
	    super.onCreateOptionsMenu(menu);
    	menu.add(Menu.NONE, HOWTO_MENU_ID, Menu.NONE, R.string.howto);
	    menu.add(Menu.NONE, CARROLL_MENU_ID, Menu.NONE, R.string.carrollmenusplit);
	    menu.add(Menu.NONE, HENNEKE_MENU_ID, Menu.NONE, R.string.hennekemenusplit);
	    menu.add(Menu.NONE, INTRO_MENU_ID, Menu.NONE, R.string.intromenu);
	    return true;
	  }
	 
	  /**
	   * Each known id starts the activity class paired with it. Any other id goes to the
	   * superclass, and its answer is returned.
	   */
	  @Override
	  public boolean onOptionsItemSelected(MenuItem item) {
	    boolean result = true;
	    switch(item.getItemId()) {	    	
		    case HOWTO_MENU_ID: {
	    		Intent showHowTo = new Intent(this, how_to_score.class);
	    		startActivity(showHowTo);		
	    		break;
	    	}
		    case CARROLL_MENU_ID: {
	    		Intent showCarroll = new Intent(this, carroll_score.class);
	    		startActivity(showCarroll);		
	    		break;
	    	}
	    	case HENNEKE_MENU_ID: {
	    		Intent showHenneke = new Intent(this, henneke_score.class);
	    		startActivity(showHenneke);		
	    		break;
	    	}
	    	case INTRO_MENU_ID: {
	    		Intent showIntro = new Intent(this, MainActivity.class);
	    		startActivity(showIntro);		
	    		break;
	    	}
	    	default:{
	    		result = super.onOptionsItemSelected(item);
	    	}
	    }
	    return result;
	  }
	  
	  	 
}
