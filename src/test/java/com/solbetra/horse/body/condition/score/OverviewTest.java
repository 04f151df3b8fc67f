/*
 * Tests the two description screens. Each description view must show its string resource with the
 * HTML markup rendered. Each screen's score button and menu must store its system (1 for
 * zero-to-five, 0 for one-to-nine) and start the expected screens. assertScoreStores stores the
 * opposite system both before and after the click, so the button's write and any write during the
 * later menu walk can both be seen.
 */
package com.solbetra.horse.body.condition.score;

import static com.solbetra.horse.body.condition.score.Screens.assertMenuOpens;
import static com.solbetra.horse.body.condition.score.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Html;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The two overview screens: their descriptions, and the system each stores before scoring. */
@RunWith(RobolectricTestRunner.class)
public class OverviewTest {

	/**
	 * views and strings are paired by index, so strings needs at least as many entries as views.
	 */
	private static void assertRendered(Activity activity, int[] views, int[] strings) {
		for (int i = 0; i < views.length; i++) {
			String shown = ((TextView) activity.findViewById(views[i])).getText().toString();
			// Matching Html.fromHtml of the resource, with no '<' left over, shows the markup was
			// rendered and not printed raw.
			assertEquals(Html.fromHtml(activity.getString(strings[i])).toString(), shown);
			assertFalse(shown, shown.contains("<"));
		}
	}

	/** Clicks score with the other system stored and checks the write; stores the other again for the score menu item. */
	private static void assertScoreStores(Activity activity, int system) {
		// 1 - system swaps 0 and 1. For system 1 it stores 0 first, so a click that writes nothing
		// fails the check.
		Screens.prefs().edit().putInt("system", 1 - system).commit();
		activity.findViewById(R.id.scoreButton).performClick();
		assertEquals(ScoreHorse.class.getName(), next(activity));
		assertEquals(system, Screens.prefs().getInt("system", -1));
		Screens.prefs().edit().putInt("system", 1 - system).commit();
	}

	@Test
	public void carrollShowsSixGradesAndScoresOnZeroToFive() {
		Activity carroll = Robolectric.buildActivity(carroll_score.class).setup().get();
		assertRendered(carroll,
				new int[] {R.id.carrollDesc0, R.id.carrollDesc1, R.id.carrollDesc2, R.id.carrollDesc3, R.id.carrollDesc4, R.id.carrollDesc5},
				new int[] {R.string.carrollDesc0, R.string.carrollDesc1, R.string.carrollDesc2, R.string.carrollDesc3, R.string.carrollDesc4, R.string.carrollDesc5});
		// The zero-to-five grades start at 0, so the first description leads with "0 - ".
		assertTrue(((TextView) carroll.findViewById(R.id.carrollDesc0)).getText().toString().startsWith("0 - "));

		assertScoreStores(carroll, 1);
		assertMenuOpens(carroll, how_to_score.class, ScoreHorse.class, henneke_score.class, MainActivity.class);
		// This holds only if something in the menu walk wrote 1 again, since assertScoreStores
		// left 0 stored.
		assertEquals(1, Screens.prefs().getInt("system", -1));
	}

	@Test
	public void hennekeShowsNineGradesAndScoresOnOneToNine() {
		Activity henneke = Robolectric.buildActivity(henneke_score.class).setup().get();
		assertRendered(henneke,
				new int[] {R.id.hennekDesc1, R.id.hennekDesc2, R.id.hennekDesc3, R.id.hennekDesc4, R.id.hennekDesc5,
						R.id.hennekDesc6, R.id.hennekDesc7, R.id.hennekDesc8, R.id.hennekDesc9},
				new int[] {R.string.hennekeDesc1, R.string.hennekeDesc2, R.string.hennekeDesc3, R.string.hennekeDesc4, R.string.hennekeDesc5,
						R.string.hennekeDesc6, R.string.hennekeDesc7, R.string.hennekeDesc8, R.string.hennekeDesc9});

		assertScoreStores(henneke, 0);
		assertMenuOpens(henneke, how_to_score.class, ScoreHorse.class, carroll_score.class, MainActivity.class);
		// As with the zero-to-five screen, assertScoreStores left 1 stored, so 0 here must come
		// from a write during the menu walk.
		assertEquals(0, Screens.prefs().getInt("system", -1));
	}
}
