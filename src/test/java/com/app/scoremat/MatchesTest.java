/*
 * Opens the home screen logged in as user 1 and waits until MatchesActivity fills the content
 * frame and its list shows six rows. The tests then drive the list through its buttons, section
 * filter, load-more scroll and item taps. Each assertion reads either a row the adapter builds on
 * demand or the stub's request log, so the expected teams and counts follow the stub's match data.
 * A tap starts MatrixActivity with the whole list of match maps plus the tapped position.
 */
package com.app.scoremat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.FragmentManager;
import android.widget.ListView;
import android.widget.TextView;

import com.costum.android.widget.LoadMoreListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;

/** The matches list of the home screen. */
public class MatchesTest extends AppTestCase {
	/**
	 * Set in openHome before each test, after the fragment and its first rows are in place.
	 */
	MainActivity home;
	MatchesActivity matches;
	ListView list;

	@Before
	public void openHome() {
		login("1", "alice-token");
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
		await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MatchesActivity);
		matches = (MatchesActivity) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
		list = (ListView) home.findViewById(R.id.listViewMatches);
		// Later tests start from this six-row state.
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6);
	}

	String team(int position) {
		// Builds a fresh row from the adapter instead of reading a child, so positions off screen
		// can be checked too.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.textViewTeam1)).getText().toString();
	}

	@SuppressWarnings("unchecked")
	HashMap<String, Object> tap(int position) {
		// Uses the position as the id as well.
		list.performItemClick(list, position, position);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(MatrixActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(position, intent.getIntExtra("match_position", -1));
		// The extra holds every match map, and the tapped one is picked by the same position, with
		// an unchecked cast.
		return ((ArrayList<HashMap<String, Object>>) intent.getSerializableExtra("match_object")).get(position);
	}

	@Test
	public void lastRowLoadsTheNextPageAndATapOpensThatMatch() {
		assertTrue(requested("GET matches?", "cursor=4", "status=1"));
		assertEquals("Valencia", team(4));
		assertEquals("Liverpool", tap(1).get("local_team"));
	}

	@Test
	public void closedAndUpcomingReloadWithTheirStatus() {
		home.findViewById(R.id.buttonClosed).performClick();
		// The closed button must reload with status 2 before the rows are checked.
		await(() -> requested("GET matches?", "status=2"));
		await(() -> list.getAdapter().getCount() == 2 && team(0).equals("Milan"));
		HashMap<String, Object> match = tap(1);
		assertEquals("Roma", match.get("local_team"));
		assertEquals(108L, match.get("id"));
		home.findViewById(R.id.buttonUpcoming).performClick();
		await(() -> list.getAdapter().getCount() > 0 && team(0).equals("Arsenal"));
	}

	@Test
	public void showSectionListsOnlyThatSection() {
		matches.showSection(2L);
		await(() -> requested("GET matches?", "section_id=2"));
		await(() -> list.getAdapter().getCount() == 3);
		assertEquals("Barcelona", team(0));
		assertEquals("Girona", team(2));
	}

	@Test
	public void anErrorAnswerIsShownAsAToastAndLoadMoreGoesOn() {
		// An invalid cursor makes the stub answer with an error.
		matches.matches_nextcursor = "not-a-cursor";
		LoadMoreListView more = (LoadMoreListView) list;
		// First visible 0, six visible, six in total marks the last row as on screen, which
		// triggers load more.
		more.onScroll(more, 0, 6, 6);
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Bad request"));
		more.onScroll(more, 0, 6, 6);
		// A second scroll must send the same cursor again, so an error does not stop later loads.
		await(() -> stub.requests.stream().filter(r -> r.contains("cursor=not-a-cursor")).count() >= 2);
	}

	@Test
	public void theListOutlivesItsFragmentLeavingMidLoad() {
		FragmentManager fragments = home.getSupportFragmentManager();
		matches.matches_nextcursor = "4";
		// Starts a load-more task by hand and swaps in another fragment before it ends; the task
		// must still reach FINISHED with its fragment gone.
		AsyncTask<Long, Void, ?> loadMore = matches.new MatchesListAsyncTask(home).execute(1L, 0L, 0L);
		fragments.beginTransaction().replace(R.id.content_frame, new RankingActivity()).commit();
		fragments.executePendingTransactions();
		await(() -> loadMore.getStatus() == AsyncTask.Status.FINISHED);
	}
}
