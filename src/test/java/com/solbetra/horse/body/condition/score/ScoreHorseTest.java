/*
 * Drives the scoring screen under both systems: it moves sliders as a finger would, then checks
 * each area's score, grade text and picture, and the overall result text and pictures. The stored
 * "system" picks the scale. 1 reads progress / 10 (30 shows 3.0); 0 has sliders of max 80 read as
 * progress / 10 + 1 (80 shows 9.0, 0 shows 1.0). open stores the system before building the
 * screen, and the three id arrays share one area index, from neck 0 to tail 5.
 */
package com.solbetra.horse.body.condition.score;

import static com.solbetra.horse.body.condition.score.Screens.assertMenuOpens;
import static com.solbetra.horse.body.condition.score.Screens.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScoreHorseTest {

	private static final int[] SLIDERS = {R.id.neckSlider, R.id.withersSlider, R.id.shouldersSlider, R.id.ribsSlider, R.id.backSlider, R.id.tailSlider};
	private static final int[] TEXTS = {R.id.neckText, R.id.withersText, R.id.shouldersText, R.id.ribsText, R.id.backText, R.id.tailText};
	private static final int[] VALUES = {R.id.neckValue, R.id.withersValue, R.id.shouldersValue, R.id.ribsValue, R.id.backValue, R.id.tailValue};

	private static ScoreHorse open(int system) {
		Screens.prefs().edit().putInt("system", system).commit();
		return Robolectric.buildActivity(ScoreHorse.class).setup().get();
	}

	/** Drags one slider to progress, from a neighbouring position as a finger does, and lets go. */
	private static void move(ScoreHorse activity, int area, int progress) {
		SeekBar bar = activity.findViewById(SLIDERS[area]);
		// Starting one step away makes the final setProgress a real change, because a SeekBar
		// sends no change when set to its current value. For 0 the step comes from 1.
		bar.setProgress(progress > 0 ? progress - 1 : 1);
		bar.setProgress(progress);
		// setProgress alone never sends the stop-tracking event, so the test calls it on the
		// activity the way a release would.
		activity.onStopTrackingTouch(bar);
	}

	/** Moves the sliders in neck, withers, shoulders, ribs, back, tail order. */
	private static void score(ScoreHorse activity, int... progress) {
		// Fewer than six values leave the later sliders where they were, which keeps those areas
		// unscored.
		for (int area = 0; area < progress.length; area++) {
			move(activity, area, progress[area]);
		}
	}

	private static String text(ScoreHorse activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void assertArea(ScoreHorse activity, int area, String score, int grade, int description, int picture) {
		TextView text = activity.findViewById(TEXTS[area]);
		assertEquals("Score " + score, text(activity, VALUES[area]));
		assertEquals(View.VISIBLE, text.getVisibility());
		assertEquals(activity.getString(grade) + "\n" + activity.getString(description), text.getText().toString());
		// Index 3 of getCompoundDrawables is the bottom drawable, so the area's picture sits under
		// its text.
		assertEquals(picture, picture(text.getCompoundDrawables()[3]));
	}

	private static void assertUnscored(ScoreHorse activity, int area, int defaultValue) {
		assertEquals(View.GONE, activity.findViewById(TEXTS[area]).getVisibility());
		assertEquals(activity.getString(defaultValue), text(activity, VALUES[area]));
	}

	/** picture2 of 0 means the second picture is hidden. */
	private static void assertResult(ScoreHorse activity, String score, int result, int picture1, int picture2) {
		assertEquals(activity.getString(R.string.resultHeader) + " " + score + "\n" + activity.getString(result), text(activity, R.id.resultText));
		assertEquals(picture1, picture(((ImageView) activity.findViewById(R.id.resultImg1)).getDrawable()));
		ImageView second = activity.findViewById(R.id.resultImg2);
		assertEquals(picture2 == 0 ? View.GONE : View.VISIBLE, second.getVisibility());
		if (picture2 != 0) {
			assertEquals(picture2, picture(second.getDrawable()));
		}
	}

	@Test
	public void zeroToFiveShowsEachAreaAndTheWeightedResult() {
		ScoreHorse activity = open(1);
		// neck 3, withers 3, shoulders 4.5, ribs 3, back 2, tail 4: (3.5 + 2.5 + 4) / 3 rounds to 3.5
		score(activity, 30, 30, 45, 30, 20, 40);
		// Here the half score 4.5 takes the grade 5 text and picture.
		assertArea(activity, 0, "3.0", R.string.carroll3, R.string.carrollNeck3, R.drawable.c3neck);
		assertArea(activity, 1, "3.0", R.string.carroll3, R.string.carrollWithers3, R.drawable.c3withers);
		assertArea(activity, 2, "4.5", R.string.carroll5, R.string.carrollShoulders5, R.drawable.c5shoulder);
		assertArea(activity, 3, "3.0", R.string.carroll3, R.string.carrollRibs3, R.drawable.c3ribs);
		assertArea(activity, 4, "2.0", R.string.carroll2, R.string.carrollBack2, R.drawable.c2back1);
		assertArea(activity, 5, "4.0", R.string.carroll4, R.string.carrollTail4, R.drawable.c4tail);
		// This half result has its own 3.5 text and shows both neighbouring pictures, c3 and c4.
		assertResult(activity, "3.5", R.string.resultCarroll35, R.drawable.c3, R.drawable.c4);
		assertEquals(activity.getString(R.string.carrollKey), text(activity, R.id.keytext));
		assertEquals(activity.getString(R.string.carrollAck), text(activity, R.id.ack));

		// Only the tail changes, from 4 to 0, so the third term of the mean drops: (3.5 + 2.5 + 0)
		// / 3 = 2.0, a whole result with one picture.
		score(activity, 30, 30, 45, 30, 20, 0);
		assertResult(activity, "2.0", R.string.resultCarroll2, R.drawable.c2, 0);
	}

	@Test
	public void oneToNineShowsEachAreaAndThePlainMean() {
		ScoreHorse activity = open(0);
		// 9 + 1 + 5 + 5 + 5 + 5 = 30, a mean of 5
		score(activity, 80, 0);
		assertArea(activity, 0, "9.0", R.string.henneke9, R.string.hennekeNeck9, R.drawable.h9neck);
		assertArea(activity, 1, "1.0", R.string.henneke1, R.string.hennekeWithers1, R.drawable.h1withers);
		assertResult(activity, "5.0", R.string.resultHennecke5, R.drawable.h5, 0);
		assertEquals(activity.getString(R.string.hennekeKey), text(activity, R.id.keytext));

		// 9 + 5 * 5 = 34, a mean of 5.67: half score 5.5 below the whole grade 6
		score(activity, 80, 40);
		// The half score 5.5 takes the text of grade 6, which 5.67 rounds to, while the pictures
		// are the wholes on either side.
		assertResult(activity, "5.5", R.string.resultHennecke6, R.drawable.h5, R.drawable.h6);

		// 9 * 5 + 6 = 51, a mean of 8.5 that rounds up to grade 9: the same 8 and 9 pictures as from grade 8
		score(activity, 80, 80, 80, 80, 80, 50);
		assertResult(activity, "8.5", R.string.resultHennecke9, R.drawable.h8, R.drawable.h9);
	}

	@Test
	public void oneToNineMeanAboveItsGradeShowsThatGradeAndTheNext() {
		ScoreHorse activity = open(0);
		// 5 + 1 + 5 * 4 = 26, a mean of 4.33: half score 4.5 above the whole grade 4
		score(activity, 40, 0);
		// Here the text is grade 4, below the half, since 4.33 rounds to 4. The pictures are again
		// the wholes on either side of 4.5.
		assertResult(activity, "4.5", R.string.resultHennecke4, R.drawable.h4, R.drawable.h5);
	}

	@Test
	public void switchingSystemStoresItAndResetsEveryArea() {
		ScoreHorse activity = open(1);
		// Every area is scored on zero-to-five first, so the checks below show that the switch
		// resets them.
		score(activity, 10, 10, 10, 10, 10, 10);
		activity.findViewById(R.id.chooseHennecke).performClick();

		assertEquals(0, Screens.prefs().getInt("system", -1));
		// After the switch only the neck shows a score, 5.0, just as a fresh screen shows the neck
		// at 3.0 on zero-to-five.
		assertArea(activity, 0, "5.0", R.string.henneke5, R.string.hennekeNeck5, R.drawable.h5neck);
		for (int area = 0; area < SLIDERS.length; area++) {
			assertEquals(80, ((SeekBar) activity.findViewById(SLIDERS[area])).getMax());
			if (area > 0) {
				assertUnscored(activity, area, R.string.scoreDefaultHennecke);
			}
		}
		assertResult(activity, "5.0", R.string.resultHennecke5, R.drawable.h5, 0);
		assertEquals(activity.getString(R.string.hennekeKey), text(activity, R.id.keytext));

		// A fresh screen must pick up the system the switch stored.
		ScoreHorse next = Robolectric.buildActivity(ScoreHorse.class).setup().get();
		assertTrue(((RadioButton) next.findViewById(R.id.chooseHennecke)).isChecked());
		assertEquals(80, ((SeekBar) next.findViewById(R.id.tailSlider)).getMax());
	}

	@Test
	public void firstRunScoresZeroToFiveWithOnlyTheNeckScored() {
		// Nothing is stored, so the screen falls back to zero-to-five.
		ScoreHorse activity = Robolectric.buildActivity(ScoreHorse.class).setup().get();
		assertTrue(((RadioButton) activity.findViewById(R.id.chooseCarroll)).isChecked());
		assertArea(activity, 0, "3.0", R.string.carroll3, R.string.carrollNeck3, R.drawable.c3neck);
		for (int area = 1; area < SLIDERS.length; area++) {
			assertEquals(50, ((SeekBar) activity.findViewById(SLIDERS[area])).getMax());
			assertUnscored(activity, area, R.string.scoreDefault);
		}
		// Unscored areas count at 3: (3 + 3 + 0) / 3 = 2
		move(activity, 5, 0);
		assertUnscored(activity, 1, R.string.scoreDefault);
		assertResult(activity, "2.0", R.string.resultCarroll2, R.drawable.c2, 0);
	}

	@Test
	public void recreatingKeepsScoredAreasAndLeavesTheOthersUnscored() {
		Screens.prefs().edit().putInt("system", 0).commit();
		ActivityController<ScoreHorse> controller = Robolectric.buildActivity(ScoreHorse.class).setup();
		score(controller.get(), 40, 20);
		// recreate rebuilds the activity from its saved state, so the slider positions must come
		// back from that state.
		ScoreHorse activity = controller.recreate().get();

		// Progress 20 on one-to-nine is 20 / 10 + 1 = 3.0, the score checked next.
		assertEquals(20, ((SeekBar) activity.findViewById(R.id.withersSlider)).getProgress());
		assertArea(activity, 1, "3.0", R.string.henneke3, R.string.hennekeWithers3, R.drawable.h3withers);
		// Areas 2 to 5 were never moved, so they must come back unscored rather than scored at
		// their default.
		for (int area = 2; area < SLIDERS.length; area++) {
			assertUnscored(activity, area, R.string.scoreDefaultHennecke);
		}
	}

	@Test
	public void menuOpensEachScreen() {
		// With zero-to-five stored, the four items lead to the how-to screen, both description
		// screens and the intro, in that order.
		assertMenuOpens(open(1), how_to_score.class, carroll_score.class, henneke_score.class, MainActivity.class);
	}

	@Test
	public void halfResultsRoundDownBelowThreeAndUpFromThree() {
		ScoreHorse activity = open(1);
		// (0 + 0 + 1) / 3 rounds to 0.5, which shows result 0
		score(activity, 0, 0, 0, 0, 0, 10);
		// Unlike 3.5, these halves get no text of their own: each shows one whole grade and a
		// single picture.
		assertResult(activity, "0.5", R.string.resultCarroll0, R.drawable.c0, 0);
		// (5 + 5 + 4) / 3 rounds to 4.5, which shows result 5
		score(activity, 50, 50, 50, 50, 50, 40);
		assertResult(activity, "4.5", R.string.resultCarroll5, R.drawable.c5, 0);
	}

	@Test
	public void sliderScoreRoundsToHalvesAndItsGradeToWholes() {
		ScoreHorse activity = open(0);
		// Withers progress 34 reads as 34 / 10 + 1 = 4.4. It shows as the half 4.5, with the text
		// and picture of grade 4.
		score(activity, 40, 34);
		assertArea(activity, 1, "4.5", R.string.henneke4, R.string.hennekeWithers4, R.drawable.h4withers);
	}
}
