/*
 * Drives MainActivity's left sliding menu, the weekly and friends rankings and the friend search
 * under Robolectric. Each test checks both the screens shown and the requests recorded by stub.
 * openHome sets the shared fields controller, home and menu, so every test that uses them calls it
 * first, after any login(...) the screen should start with. show taps a menu row and returns the
 * fragment that lands in content_frame. Ranking rows are read through the adapter's getView rather
 * than the list's laid-out children.
 */
package com.app.scoremat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The left menu, the rankings and the friend search. */
public class MenuAndRankingTest extends AppTestCase {
	ActivityController<MainActivity> controller;
	MainActivity home;
	ListView menu;

	/**
	 * Each wait needs the one before it: listViewMatches exists only once the home fragment is
	 * inflated, its adapter must reach 6 matches, and only then is the menu list taken from
	 * home.mFrag and awaited at 7 rows.
	 */
	void openHome() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		home = controller.get();
		await(() -> home.findViewById(R.id.listViewMatches) != null);
		ListView matches = (ListView) home.findViewById(R.id.listViewMatches);
		await(() -> matches.getAdapter() != null && matches.getAdapter().getCount() == 6);
		menu = home.mFrag.getListView();
		await(() -> menu.getAdapter().getCount() == 7);
	}

	String row(int position) {
		return menu.getAdapter().getItem(position).toString();
	}

	/** Taps a menu row and waits for the fragment it shows in the content frame. */
	<T extends Fragment> T show(int position, Class<T> type) {
		// The assertion after the click requires that choosing a row closes the menu again.
		if (!home.getSlidingMenu().isMenuShowing()) {
			home.showLeftMenu();
		}
		// The list itself is passed as the clicked view and the position as the row id.
		menu.performItemClick(menu, position, position);
		// A fragment replacement is committed asynchronously, so the test waits until the content
		// frame holds the expected type before casting it.
		await(() -> type.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.content_frame)));
		assertFalse(home.getSlidingMenu().isMenuShowing());
		return type.cast(home.getSupportFragmentManager().findFragmentById(R.id.content_frame));
	}

	ListView ranking() {
		return (ListView) home.findViewById(R.id.listViewRanking);
	}

	@Test
	public void menuOpensFromHomeAndItsRowsShowScreensAndSections() {
		openHome();
		shadowOf(home).clickMenuItem(android.R.id.home);
		assertTrue(home.getSlidingMenu().isMenuShowing());
		assertEquals("Ranking", row(1));
		assertEquals("La Liga", row(4));
		assertEquals("Log in", row(6));
		show(1, RankingActivity.class);
		show(2, RankingFriendsActivity.class);
		// Row 4 is a section: showing it must request matches with section_id=2 and list three of
		// them, against six on the home screen.
		show(4, MatchesActivity.class);
		await(() -> requested("GET matches?", "section_id=2"));
		await(() -> ((ListView) home.findViewById(R.id.listViewMatches)).getAdapter().getCount() == 3);
	}

	@Test
	public void menuLogsInThroughItsHostAndLogsOut() {
		openHome();
		// Pops the activity started at launch, which is the tutorial for a user with no stored
		// login, so the next started-for-result activity found is the login.
		shadowOf(home).getNextStartedActivity();
		menu.performItemClick(menu, 6, 6);
		ShadowActivity.IntentForResult login = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		login("1", "alice-token");
		// The login is stored before RESULT_OK is delivered, since the last row is checked for Log
		// out straight after.
		shadowOf(home).receiveResult(login.intent, Activity.RESULT_OK, null);
		assertEquals("Log out", row(menu.getAdapter().getCount() - 1));
		// Id 0 is passed here, so only the position picks the last row; logging out must leave an
		// empty access_token in scoremat_login.
		menu.performItemClick(menu, menu.getAdapter().getCount() - 1, 0);
		assertEquals("", home.getSharedPreferences("scoremat_login", 0).getString("access_token", ""));
		assertEquals("Log in", row(menu.getAdapter().getCount() - 1));
	}

	@Test
	public void rankingListsTopThenNearMeAndSwitchesWeeks() {
		login("1", "alice-token");
		openHome();
		show(1, RankingActivity.class);
		await(() -> ranking().getAdapter() != null);
		assertTrue(requested("GET ranking?", "week=current", "access_token=alice-token"));
		// Fourteen rows: the top list, a title row at position 10, then the near-me rows from 11,
		// where alice, the logged-in user, sits at 12 on the #E7E7E7 highlight.
		assertEquals(14, ranking().getAdapter().getCount());
		assertEquals("bob", ((TextView) ranking().getAdapter().getView(0, null, ranking()).findViewById(R.id.title)).getText().toString());
		assertEquals(View.VISIBLE, ranking().getAdapter().getView(10, null, ranking()).findViewById(R.id.layoutRowTitle).getVisibility());
		assertEquals("mallory", ((TextView) ranking().getAdapter().getView(11, null, ranking()).findViewById(R.id.title)).getText().toString());
		View mine = ranking().getAdapter().getView(12, null, ranking());
		assertEquals("alice", ((TextView) mine.findViewById(R.id.title)).getText().toString());
		assertEquals(Color.parseColor("#E7E7E7"), ((ColorDrawable) mine.getBackground()).getColor());
		// buttonClosed switches to the previous week, which must appear as week=last in the next
		// ranking request.
		home.findViewById(R.id.buttonClosed).performClick();
		await(() -> requested("GET ranking?", "week=last"));
	}

	@Test
	public void rankingHidesAnEmptyListAndToastsAnError() {
		login("1", "bogus");
		openHome();
		show(1, RankingActivity.class);
		await(() -> "Invalid access token".equals(ShadowToast.getTextOfLatestToast()));
		// With no stored login and no stub users the friends ranking comes back empty, and an
		// empty list must be hidden with GONE.
		login("", "");
		stub.data.users.clear();
		show(2, RankingFriendsActivity.class);
		await(() -> requested("GET ranking?", "kind=friends") && ranking().getVisibility() == View.GONE);
	}

	@Test
	public void rankingsOutliveAFailureAndLeavingMidLoad() throws Exception {
		login("1", "alice-token");
		openHome();
		RankingActivity ranking = show(1, RankingActivity.class);
		await(() -> ranking().getAdapter() != null);
		// After answerAll(true, "") the reload from buttonClosed must toast error while the list
		// stays visible.
		answerAll(true, "");
		home.findViewById(R.id.buttonClosed).performClick();
		await(() -> "error".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.VISIBLE, ranking().getVisibility());

		// Back on the stub, each RankingListAsyncTask is started and its fragment is replaced at
		// once; the test only requires both tasks to reach FINISHED after their fragments are
		// gone.
		useStub();
		FragmentManager fragments = home.getSupportFragmentManager();
		AsyncTask<Long, Void, ?> rankingLoad = ranking.new RankingListAsyncTask(home).execute(0L, 0L);
		RankingFriendsActivity friends = new RankingFriendsActivity();
		fragments.beginTransaction().replace(R.id.content_frame, friends).commit();
		fragments.executePendingTransactions();
		AsyncTask<Long, Void, ?> friendsLoad = friends.new RankingListAsyncTask(home).execute(0L, 0L);
		fragments.beginTransaction().replace(R.id.content_frame, new Fragment()).commit();
		fragments.executePendingTransactions();
		await(() -> rankingLoad.getStatus() == AsyncTask.Status.FINISHED && friendsLoad.getStatus() == AsyncTask.Status.FINISHED);
	}

	@Test
	public void friendsRankingReloadsOnResumeAndItsSearchFieldOpensTheSearch() {
		login("1", "alice-token");
		openHome();
		show(2, RankingFriendsActivity.class);
		await(() -> ranking().getAdapter() != null && ranking().getAdapter().getCount() == 5);
		assertTrue(requested("GET ranking?", "kind=friends", "week=current"));
		// Requests are cleared so that the check after pause and resume proves that resuming sent
		// a fresh friends ranking request.
		stub.requests.clear();
		controller.pause().resume();
		await(() -> requested("GET ranking?", "kind=friends"));
		// Focus alone on editTextSearch must start SearchFriendsActivity, with no text typed and
		// no button pressed.
		home.findViewById(R.id.editTextSearch).requestFocus();
		assertEquals(SearchFriendsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void searchListsUsersAndFollowsTheOneTapped() {
		login("1", "alice-token");
		SearchFriendsActivity search = Robolectric.buildActivity(SearchFriendsActivity.class).setup().get();
		((EditText) search.findViewById(R.id.editTextSearch)).setText("caro");
		search.findViewById(R.id.buttonSearch).performClick();
		ListView users = (ListView) search.findViewById(R.id.listViewUsers);
		// Searching caro must return only carol, whose row shows 2100 as its subtitle.
		await(() -> users.getAdapter().getCount() == 1);
		View carol = users.getAdapter().getView(0, null, users);
		assertEquals("carol", ((TextView) carol.findViewById(R.id.title)).getText().toString());
		assertEquals("2100", ((TextView) carol.findViewById(R.id.subtitle)).getText().toString());
		// Tapping the row must add 3 to the following list of the first stub user and set
		// getFollowing on the row's user in usersList.
		users.performItemClick(users, 0, 0);
		await(() -> stub.data.users.get(0).following.contains(3L));
		await(() -> search.usersList.get(0).getFollowing());
	}
}
