/*
 * Builds the app's list and grid adapters directly on the application context and asks each for
 * row views with no parent. It then reads texts, colours, visibility and drawables off those rows.
 * No server is involved: score, ranking and user-search messages are filled in by hand, so each
 * test pins which message fields drive which parts of a row. Passing null as the convertView
 * inflates a fresh row. Passing a row from an earlier call checks that rebinding resets every
 * field that differs between the two looks.
 */
package com.app.scoremat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.scoremat.util.ListAdapter;
import com.app.scoremat.util.ListRankingAdapter;
import com.app.scoremat.util.ListUserSearchAdapter;
import com.app.scoremat.util.MatrixAdapter;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesGamerMessagesPublicGamerResponseMessage;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesMatchMessagesMatchResponseMessage;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesRankingMessagesRankingResponseMessage;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesScoreMessagesScoreResponseMessage;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesUserSearchMessagesUserSearchResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/** The rules the list and grid rows rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
	/**
	 * The Robolectric application, used only to inflate rows.
	 */
	Context context = RuntimeEnvironment.getApplication();

	/**
	 * Reads the text of a TextView inside a row; fails if the row layout has no view with that id.
	 */
	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Builds a score with colour "black" and visitor score 0; a null topBidder leaves both the
	 * bidder id and the bidder message unset, which is what hides the bidder header.
	 */
	static ApiMessagesScoreMessagesScoreResponseMessage score(long status, Long topBidder, long price, long local) {
		ApiMessagesScoreMessagesScoreResponseMessage score = new ApiMessagesScoreMessagesScoreResponseMessage()
				.setStatus(status).setColor("black").setPrice(price).setScoreLocal(local).setScoreVisitor(0L).setTopBidderUserId(topBidder);
		// Only scores with a bidder carry a bidder name, so every bid-on cell shows the same name.
		if (topBidder != null) {
			score.setTopBidder(new ApiMessagesGamerMessagesPublicGamerResponseMessage().setUsername("bob"));
		}
		return score;
	}

	@Test
	public void matrixCellsShowOwnedClosedAndOpenLooksWithTheWinMultiplier() {
		// Cells in order: open and bid on by user 1, closed with user 1, closed with user 2, open
		// with user 2, open with no bidder. The expected multipliers match 1000 divided by the
		// price: 1000/300 gives 3 and 1000/10 gives 100.
		MatrixAdapter adapter = new MatrixAdapter(context, 100, new ArrayList<ApiMessagesScoreMessagesScoreResponseMessage>(Arrays.asList(
				score(1, 1L, 300, 3), score(2, 1L, 10, 0), score(2, 2L, 10, 0), score(1, 2L, 10, 0), score(1, null, 10, 0))), 1000L, "1");
		View owned = adapter.getView(0, null, null);
		assertEquals("Raise", text(owned, R.id.textView2Footer));
		assertEquals("You own it", text(owned, R.id.textView2Header2));
		assertEquals("Win 3x", text(owned, R.id.textView2Header1));
		assertEquals("B$ 300", text(owned, R.id.textViewFooter));
		assertEquals(View.VISIBLE, owned.findViewById(R.id.textViewScore1_).getVisibility());
		// A closed status wins over ownership: cell 1 belongs to user 1 yet reads "Closed".
		assertEquals("Closed", text(adapter.getView(1, null, null), R.id.textView2Footer));

		View closed = adapter.getView(2, null, null);
		assertEquals("Closed", text(closed, R.id.textView2Footer));
		assertEquals(Color.parseColor("#636363"), ((TextView) closed.findViewById(R.id.textViewScore1)).getCurrentTextColor());
		assertEquals("bob", text(closed, R.id.textView2Header2));

		View open = adapter.getView(3, null, null);
		assertEquals("Own it", text(open, R.id.textView2Footer));
		// Open cells not owned by the user hide the second score view that the owned cell shows.
		assertEquals(Color.WHITE, ((TextView) open.findViewById(R.id.textViewScore1)).getCurrentTextColor());
		assertEquals(View.GONE, open.findViewById(R.id.textViewScore1_).getVisibility());
		// Cell 4 has no top bidder, so its bidder header is hidden rather than left blank.
		assertEquals(View.GONE, adapter.getView(4, null, null).findViewById(R.id.textView2Header2).getVisibility());
		assertEquals("Win 100x", text(open, R.id.textView2Header1));

		// Rebinding the owned row as cell 2 must overwrite footer, header, price and score colour;
		// anything left from the owned look fails here.
		View recycled = adapter.getView(2, owned, null);
		assertEquals("Closed", text(recycled, R.id.textView2Footer));
		assertEquals("bob", text(recycled, R.id.textView2Header2));
		assertEquals("B$ 10", text(recycled, R.id.textViewFooter));
		assertEquals(Color.parseColor("#636363"), ((TextView) recycled.findViewById(R.id.textViewScore1)).getCurrentTextColor());
	}

	@Test
	public void matchRowsDrawFromTheMessagesFirstAndOverlayTutorialRows() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("local_team", "Map FC");
		map.put("visitor_team", "Map United");
		ArrayList<HashMap<String, Object>> maps = new ArrayList<HashMap<String, Object>>(Arrays.asList(map, map));
		ArrayList<ApiMessagesMatchMessagesMatchResponseMessage> messages = new ArrayList<ApiMessagesMatchMessagesMatchResponseMessage>();
		// The adapter takes the message list itself, so the later add is seen without building a
		// new adapter.
		ListAdapter adapter = new ListAdapter(context, 100, maps, messages);
		// While the message list is empty, the count and texts come from the two maps.
		assertEquals(2, adapter.getCount());
		assertEquals("Map FC", text(adapter.getView(0, null, null), R.id.textViewTeam1));
		messages.add(new ApiMessagesMatchMessagesMatchResponseMessage().setLocalTeam("Message FC").setVisitorTeam("Message United"));
		// Once a message exists the messages win, so the count drops from 2 to 1.
		assertEquals(1, adapter.getCount());
		assertEquals("Message United", text(adapter.getView(0, null, null), R.id.textViewTeam2));

		// The extra true turns on the tutorial look, where only row 0 gets the overlay.
		ListAdapter tutorial = new ListAdapter(context, 100, maps, new ArrayList<ApiMessagesMatchMessagesMatchResponseMessage>(), true);
		assertEquals(View.VISIBLE, tutorial.getView(0, null, null).findViewById(R.id.match_overlay).getVisibility());
		assertEquals(View.GONE, tutorial.getView(1, null, null).findViewById(R.id.match_overlay).getVisibility());
	}

	/**
	 * Amount is fixed at 100, since only position and name are read back.
	 */
	static ApiMessagesRankingMessagesRankingResponseMessage rank(long position, String name) {
		return new ApiMessagesRankingMessagesRankingResponseMessage().setPosition(position).setUsername(name).setAmount(100L);
	}

	@Test
	public void rankingRowsPutASeparatorBeforeTheNearListAndHighlightTheSecondToLast() {
		ArrayList<ApiMessagesRankingMessagesRankingResponseMessage> top = new ArrayList<ApiMessagesRankingMessagesRankingResponseMessage>(
				Arrays.asList(rank(1, "bob"), rank(2, "carol"), rank(3, "dave")));
		ArrayList<ApiMessagesRankingMessagesRankingResponseMessage> near = new ArrayList<ApiMessagesRankingMessagesRankingResponseMessage>(
				Arrays.asList(rank(10, "judy"), rank(11, "alice"), rank(12, "oscar")));
		// Without a near list there is no separator, so the count is just the three top rows.
		assertEquals(3, new ListRankingAdapter(context, top, null).getCount());
		ListRankingAdapter adapter = new ListRankingAdapter(context, top, near);
		// Three top rows, one separator and three near rows: 3 + 1 + 3 = 7.
		assertEquals(7, adapter.getCount());
		assertEquals("carol", text(adapter.getView(1, null, null), R.id.title));
		// Position 3, right after the top rows, is the separator: its title layout shows and its
		// data row is hidden.
		View separator = adapter.getView(3, null, null);
		assertEquals(View.VISIBLE, separator.findViewById(R.id.layoutRowTitle).getVisibility());
		assertEquals(View.GONE, separator.findViewById(R.id.layoutRow).getVisibility());
		// Position 5 is the second near entry (3 + 1 + 1) and also the second-to-last row, which
		// gets the highlight background; its rank comes from the message, not the row index.
		View me = adapter.getView(5, null, null);
		assertEquals("alice", text(me, R.id.title));
		assertEquals("11", text(me, R.id.textViewRanking));
		assertEquals(Color.parseColor("#E7E7E7"), ((ColorDrawable) me.getBackground()).getColor());
		assertEquals("oscar", text(adapter.getView(6, null, null), R.id.title));
	}

	@Test
	public void userSearchRowsShowTheFollowState() {
		ArrayList<ApiMessagesUserSearchMessagesUserSearchResponse> users = new ArrayList<ApiMessagesUserSearchMessagesUserSearchResponse>(Arrays.asList(
				new ApiMessagesUserSearchMessagesUserSearchResponse().setUsername("bob").setBalance(2400L).setFollowing(true),
				new ApiMessagesUserSearchMessagesUserSearchResponse().setUsername("carol").setBalance(2100L).setFollowing(false)));
		ListUserSearchAdapter adapter = new ListUserSearchAdapter(context, users);
		View bob = adapter.getView(0, null, null);
		// The balance is shown as a plain number, with no currency prefix.
		assertEquals("2400", text(bob, R.id.subtitle));
		// A followed user gets the check icon and an unfollowed one the add icon, compared by the
		// resource the drawable was made from.
		assertEquals(R.drawable.check_icn, shadowOf(((ImageView) bob.findViewById(R.id.imageViewButton)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.add_icn, shadowOf(((ImageView) adapter.getView(1, null, null).findViewById(R.id.imageViewButton)).getDrawable()).getCreatedFromResId());
	}
}
