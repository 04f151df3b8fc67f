/*
 * Opens the how-to screen with the one-to-nine system (0) stored, then checks that its score
 * button and each menu item start the expected screen and that neither step changes the stored
 * system.
 */
package com.solbetra.horse.body.condition.score;

import static com.solbetra.horse.body.condition.score.Screens.assertMenuOpens;
import static com.solbetra.horse.body.condition.score.Screens.next;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowToScoreTest {

	@Test
	public void scoreButtonKeepsStoredSystemAndMenuOpensEachScreen() {
		// This is committed before the activity is built, so the last check can tell an untouched
		// 0 from a value the screen wrote.
		Screens.prefs().edit().putInt("system", 0).commit();
		Activity howTo = Robolectric.buildActivity(how_to_score.class).setup().get();

		howTo.findViewById(R.id.scoreButton).performClick();
		assertEquals(ScoreHorse.class.getName(), next(howTo));
		assertMenuOpens(howTo, ScoreHorse.class, carroll_score.class, henneke_score.class, MainActivity.class);
		// The default of -1 tells a missing key apart from a stored 0.
		assertEquals(0, Screens.prefs().getInt("system", -1));
	}
}
