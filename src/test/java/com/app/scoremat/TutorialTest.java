/*
 * Walks the tutorial under Robolectric: TutorialActivity's login, sign-up and close buttons,
 * TutoHomeActivity's mockup matches, TutoMatrixActivity's steps, timer and bidding, and
 * TutorialFinishActivity. matrixIntent builds the match 202 extras that the matrix screen opens
 * with. shown reads a step view's visibility, and tap clicks a grid cell. Tests that change
 * stub.data or call answerAll do so before building the activity, because its first load starts
 * during setup.
 */
package com.app.scoremat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.scoremat.util.MatrixAdapter;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesMatrixMessagesMatricesListResponse;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesMatrixMessagesMatrixResponseMessage;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesMatrixMessagesTimeRemainingMessage;
import com.google.api.client.json.gson.GsonFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.HashMap;

/** The tutorial, from its entry screen to its finish. */
public class TutorialTest extends AppTestCase {

	@Test
	public void entryLogsInSignsUpOrCloses() {
		TutorialActivity login = Robolectric.buildActivity(TutorialActivity.class).setup().get();
		login.findViewById(R.id.btn_login).performClick();
		ShadowActivity.IntentForResult forLogin = shadowOf(login).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), forLogin.intent.getComponent().getClassName());
		// Login uses request code 1 and sign-up uses 2. A successful login only finishes the
		// screen, while a successful sign-up also starts TutoHomeActivity.
		assertEquals(1, forLogin.requestCode);
		shadowOf(login).receiveResult(forLogin.intent, Activity.RESULT_OK, null);
		assertTrue(login.isFinishing());

		TutorialActivity signUp = Robolectric.buildActivity(TutorialActivity.class).setup().get();
		signUp.findViewById(R.id.btn_signup).performClick();
		ShadowActivity.IntentForResult forSignUp = shadowOf(signUp).getNextStartedActivityForResult();
		assertEquals(SignUpActivity.class.getName(), forSignUp.intent.getComponent().getClassName());
		assertEquals(2, forSignUp.requestCode);
		shadowOf(signUp).receiveResult(forSignUp.intent, Activity.RESULT_OK, null);
		assertEquals(TutoHomeActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
		assertTrue(signUp.isFinishing());

		TutorialActivity close = Robolectric.buildActivity(TutorialActivity.class).setup().get();
		close.findViewById(R.id.buttonClose).performClick();
		assertTrue(close.isFinishing());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void tutorialHomeListsMockupMatchesAndOnlyTheSecondOpens() {
		TutoHomeActivity home = Robolectric.buildActivity(TutoHomeActivity.class).setup().get();
		await(() -> home.findViewById(R.id.listViewMatches) != null);
		ListView list = (ListView) home.findViewById(R.id.listViewMatches);
		// Four mockup matches: the first is covered by match_overlay and opens nothing. The second
		// opens TutoMatrixActivity with a one-item match_object for id 202 and finishes the home
		// screen.
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
		assertTrue(requested("GET matches?", "mockup=true"));
		assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.match_overlay).getVisibility());
		assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.match_overlay).getVisibility());
		list.performItemClick(list, 0, 0);
		assertNull(shadowOf(home).getNextStartedActivity());
		list.performItemClick(list, 1, 1);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(TutoMatrixActivity.class.getName(), intent.getComponent().getClassName());
		ArrayList<HashMap<String, Object>> matches = (ArrayList<HashMap<String, Object>>) intent.getSerializableExtra("match_object");
		assertEquals(1, matches.size());
		assertEquals(202L, matches.get(0).get("id"));
		assertTrue(home.isFinishing());
	}

	@Test
	public void tutorialHomeTakesFewerThanFourMatchesAndOutlivesLeavingMidLoad() {
		// Without match 204 only three mockup matches remain, one fewer than the four of the
		// previous test.
		stub.data.matches.removeIf(m -> m.getId() == 204);
		TutoHomeActivity home = Robolectric.buildActivity(TutoHomeActivity.class).setup().get();
		await(() -> home.findViewById(R.id.listViewMatches) != null);
		ListView list = (ListView) home.findViewById(R.id.listViewMatches);
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);

		TutoMatchesActivity matches = (TutoMatchesActivity) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
		// The task is started and its fragment is removed before it ends; it only has to reach
		// FINISHED with the fragment gone.
		AsyncTask<Long, Void, ?> load = matches.new MatchesListAsyncTask(home).execute(1L, 0L);
		home.getSupportFragmentManager().beginTransaction().remove(matches).commit();
		home.getSupportFragmentManager().executePendingTransactions();
		await(() -> load.getStatus() == AsyncTask.Status.FINISHED);
	}

	static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** The intent with which the tutorial matches open the tutorial matrix on match 202. */
	Intent matrixIntent() {
		// The match is copied into a plain HashMap inside an ArrayList, the shape read back from
		// match_object in these tests, and match_position 0 points at that single entry.
		HashMap<String, Object> match = new HashMap<String, Object>(stub.data.matches.stream().filter(m -> m.getId() == 202).findFirst().get());
		return new Intent().putExtra("match_position", 0).putExtra("match_object", new ArrayList<HashMap<String, Object>>(java.util.List.of(match)));
	}

	static void tap(GridView grid, int position) {
		// The cell's child view is passed as the clicked view, so the grid must have laid out its
		// children before a tap.
		grid.performItemClick(grid.getChildAt(position), position, 0);
	}

	@Test
	public void tutorialMatrixPlaysItsStepsThenFinishes() {
		TutoMatrixActivity tuto = open(TutoMatrixActivity.class, matrixIntent());
		assertTrue(shown(tuto, R.id.step2));
		await(() -> tuto.matrixView.getPageCount() == 2);
		assertTrue(requested("GET matches/202/matrices", "mockup=true"));
		// Two pages must have loaded from a mockup request for match 202. At step2 the back key is
		// swallowed, so the screen must not finish.
		tuto.onBackPressed();
		assertFalse(tuto.isFinishing());

		tuto.matrixView.scrollToPage(1);
		// Moving to page 1 brings up step3 and a total of B$ 40.
		await(() -> shown(tuto, R.id.step3));
		assertFalse(shown(tuto, R.id.step2));
		TextView total = (TextView) tuto.findViewById(R.id.textViewTotalPrice);
		assertEquals("B$ 40", total.getText().toString());
		GridView grid = (GridView) ((FrameLayout) tuto.matrixView.getChildContainer().getChildAt(1)).getChildAt(0);
		await(() -> grid.getChildCount() == 4);
		// Cell 0 takes no tag. Cell 1 needs two taps, after which step4 shows with user 1234 as
		// top bidder and a total of B$ 42. Top bidder 9999 then turns the cell orange and the
		// total reaches B$ 44.
		tap(grid, 0);
		assertNull(grid.getChildAt(0).getTag());
		tap(grid, 1);
		tap(grid, 1);
		await(() -> shown(tuto, R.id.step4));
		MatrixAdapter adapter = (MatrixAdapter) grid.getAdapter();
		assertEquals(1234L, (long) adapter.scoreList.get(1).getTopBidderUserId());
		assertEquals("B$ 42", total.getText().toString());
		await(() -> adapter.scoreList.get(1).getTopBidderUserId() == 9999L);
		assertEquals("orange", adapter.scoreList.get(1).getColor());
		assertEquals("B$ 44", total.getText().toString());

		await(() -> grid.getChildCount() == 4);
		// Two further taps on cell 1 end the tutorial, finishing the screen and starting
		// TutorialFinishActivity.
		tap(grid, 1);
		tap(grid, 1);
		await(tuto::isFinishing);
		assertEquals(TutorialFinishActivity.class.getName(), shadowOf(tuto).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tutorialMatrixLoadsWithoutABaseIndexClosesItsDialogWhenEmptyAndStopsItsTimerOnLeaving() throws Exception {
		ArrayList<ApiMessagesMatrixMessagesMatrixResponseMessage> matrices = new ArrayList<ApiMessagesMatrixMessagesMatrixResponseMessage>();
		stub.data.matrices.stream().filter(m -> m.getMatchId() == 202).forEach(matrices::add);
		// Every request is answered with the stub's match 202 matrices as one Gson-serialised list
		// response, and the screen must show a total of B$ 20.
		answerAll(false, new GsonFactory().toString(new ApiMessagesMatrixMessagesMatricesListResponse().setItems(matrices)));
		ActivityController<TutoMatrixActivity> screen = Robolectric.buildActivity(TutoMatrixActivity.class, matrixIntent()).setup();
		TutoMatrixActivity tuto = screen.get();
		await(() -> tuto.matrixView.getPageCount() == 2);
		assertEquals("B$ 20", ((TextView) tuto.findViewById(R.id.textViewTotalPrice)).getText().toString());
		// The timer thread is taken before destroy and must have ended within the 2000 ms join.
		Thread timer = tuto.myThread;
		tuto.showMatchInfo(0);
		// The reload that this starts ends after the screen is gone.
		screen.destroy();
		timer.join(2000);
		assertFalse(timer.isAlive());

		// An empty items list gives no pages, yet the progress dialog pd must still be dismissed.
		answerAll(false, "{\"items\":[]}");
		TutoMatrixActivity empty = open(TutoMatrixActivity.class, matrixIntent());
		await(() -> empty.pd != null && !empty.pd.isShowing());
		assertEquals(0, empty.matrixView.getPageCount());
	}

	@Test
	public void tutorialTimerShowsTheClosedText() {
		TutoMatrixActivity tuto = open(TutoMatrixActivity.class, matrixIntent());
		// Zero days, hours, minutes and seconds left must make updateTimer write Closed.
		tuto.timeRemaining = new ApiMessagesMatrixMessagesTimeRemainingMessage().setDays(0L).setHours(0L).setMinutes(0L).setSeconds(0L);
		tuto.updateTimer();
		assertEquals("Closed", ((TextView) tuto.findViewById(R.id.textViewClosingDate)).getText().toString());
	}

	@Test
	public void finishEnterCloses() {
		TutorialFinishActivity finish = Robolectric.buildActivity(TutorialFinishActivity.class).setup().get();
		finish.findViewById(R.id.btn_enter).performClick();
		assertTrue(finish.isFinishing());
	}
}
