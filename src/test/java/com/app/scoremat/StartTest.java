/*
 * Launches MainActivity without and then with a stored login. A new user must be sent to
 * TutorialActivity while the home frame fills with matches. A stored login must start no other
 * activity.
 */
package com.app.scoremat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The launcher opens the home screen with the stub's upcoming matches. */
public class StartTest extends AppTestCase {

	@Test
	public void newUserSeesUpcomingMatchesAndTheTutorial() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent tutorial = shadowOf(home).getNextStartedActivity();
		assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
		await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MatchesActivity);
		ListView list = (ListView) home.findViewById(R.id.listViewMatches);
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 4);
		assertEquals("Arsenal", ((android.widget.TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.textViewTeam1)).getText().toString());
		// The cursor for the next page of the first matches load must be kept in the activity's
		// intent as matches_nextcursor, here 4.
		assertEquals("4", home.getIntent().getStringExtra("matches_nextcursor"));
	}

	@Test
	public void storedLoginSkipsTheTutorial() {
		login("1", "alice-token");
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNull(shadowOf(home).getNextStartedActivity());
	}
}
