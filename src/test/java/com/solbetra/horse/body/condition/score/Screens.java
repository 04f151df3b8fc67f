package com.solbetra.horse.body.condition.score;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.Menu;

import org.robolectric.RuntimeEnvironment;

/** Test helpers: the launcher's intent, where a screen went next, the stored system and a picture's resource. */
final class Screens {

	private Screens() {
	}

	/** The intent a launcher sends to start the app, taken from the manifest. */
	static Intent launchIntent() {
		Context context = RuntimeEnvironment.getApplication();
		return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
	}

	static String next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** Chooses the menu items in the order the screen adds them and checks where each leads. */
	static void assertMenuOpens(Activity activity, Class<?>... targets) {
		for (int i = 0; i < targets.length; i++) {
			shadowOf(activity).clickMenuItem(Menu.FIRST + i);
			assertEquals(targets[i].getName(), next(activity));
		}
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	static int picture(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}
}
