/*
 * Opens MatrixActivity the way the matches list does, with match maps copied from the stub's data.
 * It checks the header, the pages of score grids, bids and the countdown timer. open waits until
 * the first page's grid has laid out children, since the scores arrive from a background request.
 * A bid takes two taps on one cell: the first marks it with tag 1, and the second sends the
 * purchase, after which totals and cells reload. stubScore reads the stub's own record to confirm
 * what the server stored.
 */
package com.app.scoremat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.appspot.scoremat_app.scoremat.model.ApiMessagesMatchMessagesMatchResponseMessage;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesMatrixMessagesMatricesListResponse;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesMatrixMessagesMatrixResponseMessage;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesMatrixMessagesTimeRemainingMessage;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesScoreMessagesScoreResponseMessage;
import com.google.api.client.json.gson.GsonFactory;
import com.pusher.client.channel.impl.InternalChannel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;

/** The matrix screen of a match, and bids on its scores. */
public class MatrixTest extends AppTestCase {

	/** The intent with which the matches list opens MatrixActivity, at position 0 of these ids. */
	Intent intent(long... ids) {
		// Copies the stub matches in the order of the ids given; an id with no match adds nothing,
		// so position 0 is the first id found.
		ArrayList<HashMap<String, Object>> matches = new ArrayList<HashMap<String, Object>>();
		for (long id : ids) {
			for (ApiMessagesMatchMessagesMatchResponseMessage m : stub.data.matches) {
				// The message is itself a Map, so the copy holds its fields as plain entries and
				// the intent does not share the stub's object.
				if (m.getId() == id) matches.add(new HashMap<String, Object>(m));
			}
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatrixActivity.class);
		intent.putExtra("match_position", 0);
		intent.putExtra("match_object", matches);
		return intent;
	}

	MatrixActivity open(long... ids) {
		MatrixActivity matrix = open(MatrixActivity.class, intent(ids));
		// Both parts are needed: pages can exist before the first grid has laid out any cells.
		await(() -> matrix.matrixView.getPageCount() > 0 && grid(matrix, 0).getChildCount() > 0);
		return matrix;
	}

	static GridView grid(MatrixActivity matrix, int page) {
		// Each page is a FrameLayout whose first child is the score grid.
		return (GridView) ((FrameLayout) matrix.matrixView.getChildContainer().getChildAt(page)).getChildAt(0);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void tap(GridView grid, int position) {
		// Passes the cell view and its position, with id 0.
		grid.performItemClick(grid.getChildAt(position), position, 0);
	}

	ApiMessagesScoreMessagesScoreResponseMessage stubScore(long matrixId, int index) {
		// get() throws if no matrix has this id.
		return stub.data.matrices.stream().filter(m -> m.getId() == matrixId).findFirst().get().getScores().get(index);
	}

	@Test
	public void showsTheMatchItsMatricesAndRefetchesOnSwipeAndPush() throws Exception {
		MatrixActivity matrix = open(101, 102);
		assertEquals("Arsenal", text(matrix, R.id.textViewTeam1));
		assertEquals("Chelsea", text(matrix, R.id.textViewTeam2));
		assertEquals("M1 of 2 Premier League 20/12/26", text(matrix, R.id.textViewLeagueName));
		assertEquals("B$ 500", text(matrix, R.id.textViewTotalPrice));
		// The seconds field is matched loosely because the timer thread may tick between the load
		// and this check.
		assertTrue(text(matrix, R.id.textViewClosingDate).matches("1:0:0:[0-4] R2"));
		assertEquals(8, grid(matrix, 0).getAdapter().getCount());

		// Paging the matrix view switches the total and "M2 of 2" at once, and a fetch of matrix
		// 2101 follows.
		matrix.matrixView.scrollToPage(1);
		assertEquals("B$ 300", text(matrix, R.id.textViewTotalPrice));
		assertEquals("M2 of 2 Premier League 20/12/26", text(matrix, R.id.textViewLeagueName));
		await(() -> requested("GET matrices/2101"));

		// Changes the stub's record, then delivers an update_score event for matrix_2101 straight
		// to the channel, as a push would.
		stubScore(2101, 0).setPrice(99L);
		stub.data.matrices.stream().filter(m -> m.getId() == 2101).findFirst().get().setTotalPrice(990L);
		((InternalChannel) matrix.channel).onMessage("update_score",
				"{\"event\":\"update_score\",\"channel\":\"matrix_2101\",\"data\":\"{\\\"matrix\\\":{\\\"id\\\":2101}}\"}");
		// The new multiplier follows the changed numbers: 990 divided by 99 gives 10.
		await(() -> grid(matrix, 1).getChildCount() > 0 && "Win 10x".equals(
				((TextView) grid(matrix, 1).getChildAt(0).findViewById(R.id.textView2Header1)).getText().toString()));
		assertEquals("B$ 990", text(matrix, R.id.textViewTotalPrice));

		// The swipe view pages between matches, so page 1 shows the second match and loads its
		// matrices.
		matrix.mSwipeView.scrollToPage(1);
		assertEquals("Liverpool", text(matrix, R.id.textViewTeam1));
		await(() -> requested("GET matches/102/matrices"));
	}

	@Test
	public void twoTapsBuyAnOpenScore() {
		login("1", "alice-token");
		MatrixActivity matrix = open(101);
		GridView grid = grid(matrix, 0);
		tap(grid, 0);
		// The first tap only selects, marking the cell with tag 1.
		assertEquals(1, grid.getChildAt(0).getTag());
		tap(grid, 0);
		// The second tap buys: the total rises by one, from 500 to 501, and the stub stores price
		// 11 with user 1 as top bidder.
		await(() -> text(matrix, R.id.textViewTotalPrice).equals("B$ 501"));
		assertEquals(11L, (long) stubScore(1101, 0).getPrice());
		assertEquals(1L, (long) stubScore(1101, 0).getTopBidderUserId());
		// One more idle lets the grid rebind before its cell is read.
		idle();
		TextView price = (TextView) grid.getChildAt(0).findViewById(R.id.textViewFooter);
		assertEquals("B$ 11", price.getText().toString());
		assertEquals("You own it", ((TextView) grid.getChildAt(0).findViewById(R.id.textView2Header2)).getText().toString());

		// Another cell is tapped before paging; the first cell on page 1 then still takes the
		// selecting first tap.
		tap(grid, 4);
		matrix.matrixView.scrollToPage(1);
		await(() -> grid(matrix, 1).getChildCount() == 4);
		tap(grid(matrix, 1), 0);
		assertEquals(1, grid(matrix, 1).getChildAt(0).getTag());
	}

	@Test
	public void aClosedScorePlacesNoBid() {
		login("1", "alice-token");
		MatrixActivity matrix = open(107);
		tap(grid(matrix, 0), 0);
		tap(grid(matrix, 0), 0);
		// Twenty idles give a request about a second to go out before checking that none did.
		for (int i = 0; i < 20; i++) idle();
		assertFalse(requested("POST scores/buy"));
	}

	@Test
	public void loggedOutTheBidAsksForLoginAndReloadsAfter() {
		MatrixActivity matrix = open(101);
		tap(grid(matrix, 0), 0);
		tap(grid(matrix, 0), 0);
		// With no stored login, the buying tap asks for a login for result instead of sending the
		// bid.
		Intent login = shadowOf(matrix).getNextStartedActivityForResult().intent;
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertFalse(requested("POST scores/buy"));
		login("1", "alice-token");
		// A result of RESULT_OK makes the screen refetch the matrices with the newly stored token.
		shadowOf(matrix).receiveResult(login, Activity.RESULT_OK, null);
		await(() -> requested("GET matches/101/matrices", "access_token=alice-token"));
	}

	@Test
	public void matricesLoadWithoutABaseIndexAndTheDialogClosesWhenNoneOrAFailureComes() throws Exception {
		ArrayList<ApiMessagesMatrixMessagesMatrixResponseMessage> matrices = new ArrayList<ApiMessagesMatrixMessagesMatrixResponseMessage>();
		stub.data.matrices.stream().filter(m -> m.getMatchId() == 101).forEach(matrices::add);
		// A one-answer server returns the stub's matrices for match 101 as a list, and the screen
		// shows them like the stub's answer.
		answerAll(false, new GsonFactory().toString(new ApiMessagesMatrixMessagesMatricesListResponse().setItems(matrices)));
		MatrixActivity matrix = open(101);
		assertEquals("B$ 500", text(matrix, R.id.textViewTotalPrice));

		// An empty gzip answer fails the request; the screen shows "error" and must close its
		// progress dialog.
		answerAll(true, "");
		MatrixActivity failed = open(MatrixActivity.class, intent(101));
		await(() -> "error".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(failed.pd.isShowing());

		useStub();
		MatrixActivity swiped = open(101, 102);
		swiped.showMatchInfo(1);
		// Each call may open its own dialog, so the first one is kept before pd is replaced; both
		// must close.
		Dialog left = swiped.pd;
		swiped.showMatchInfo(0);
		await(() -> !left.isShowing() && !swiped.pd.isShowing());

		// With no matrices for match 103, the dialog must still close once the request is
		// answered.
		stub.data.matrices.removeIf(m -> m.getMatchId() == 103);
		MatrixActivity empty = open(MatrixActivity.class, intent(103));
		await(() -> requested("GET matches/103/matrices"));
		await(() -> !empty.pd.isShowing());
	}

	@Test
	public void leavingTheScreenMidLoadStopsItsTimer() throws Exception {
		ActivityController<MatrixActivity> screen = Robolectric.buildActivity(MatrixActivity.class, intent(101)).setup();
		MatrixActivity matrix = screen.get();
		await(() -> matrix.matrixView.getPageCount() > 0);
		// Keeps the timer thread before destroying, then allows it up to two seconds to end.
		Thread timer = matrix.myThread;
		matrix.showMatchInfo(0);
		// The reload that this starts ends after the screen is gone.
		screen.destroy();
		timer.join(2000);
		assertFalse(timer.isAlive());
	}

	@Test
	public void timerBorrowsAcrossFieldsAndShowsClosedAtZero() {
		MatrixActivity matrix = open(101);
		// One tick takes one second and borrows across fields: 1:0:0:0 becomes 0:23:59:59, and
		// 0:0:5:0 becomes 0:0:4:59, each followed by R and the round.
		matrix.timeRemaining = new ApiMessagesMatrixMessagesTimeRemainingMessage().setDays(1L).setHours(0L).setMinutes(0L).setSeconds(0L);
		matrix.currentRound = 3L;
		matrix.updateTimer();
		assertEquals("0:23:59:59 R3", text(matrix, R.id.textViewClosingDate));
		matrix.timeRemaining = new ApiMessagesMatrixMessagesTimeRemainingMessage().setDays(0L).setHours(0L).setMinutes(5L).setSeconds(0L);
		matrix.updateTimer();
		assertEquals("0:0:4:59 R3", text(matrix, R.id.textViewClosingDate));
		// At all zeros the text becomes "Closed" instead of a time.
		matrix.timeRemaining = new ApiMessagesMatrixMessagesTimeRemainingMessage().setDays(0L).setHours(0L).setMinutes(0L).setSeconds(0L);
		matrix.updateTimer();
		assertEquals("Closed", text(matrix, R.id.textViewClosingDate));
	}
}
