/*
 * Resolves the launcher intent from the manifest and checks that it starts MainActivity. It then
 * clicks the intro's two buttons and walks its four menu items, checking the screen each one
 * starts.
 */
package com.solbetra.horse.body.condition.score;

import static com.solbetra.horse.body.condition.score.Screens.assertMenuOpens;
import static com.solbetra.horse.body.condition.score.Screens.next;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherOpensIntroWhoseButtonsAndMenuOpenEachScreen() {
		Intent launch = Screens.launchIntent();
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

		Activity intro = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		intro.findViewById(R.id.howtoButton).performClick();
		// next takes the started intent out of the queue as it returns it, so the score button's
		// check below does not see this start again.
		assertEquals(how_to_score.class.getName(), next(intro));
		intro.findViewById(R.id.scoreButton).performClick();
		assertEquals(ScoreHorse.class.getName(), next(intro));

		// Targets are matched to Menu.FIRST plus their index, so reordering the screen's menu
		// items means reordering this list.
		assertMenuOpens(intro, how_to_score.class, ScoreHorse.class, carroll_score.class, henneke_score.class);
	}
}
