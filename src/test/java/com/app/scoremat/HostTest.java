/*
 * Exercises the app from outside its screens: broadcasts of the push action, direct calls into the
 * ScorematControl Cordova plugin, and rows built by LazyAdapter. The push tests read back what the
 * receiver stored under "user_notifications" or which activity it started. The plugin test binds
 * the plugin to a live MainActivity and checks the sliding menu and action bar after each action.
 * The adapter test checks colours per status word, and that only rows with an image URI have a
 * thumbnail view, including while a ListView recycles rows.
 */
package com.app.scoremat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.scoremat.plugins.control.ScorematControl;
import com.app.scoremat.util.ItemList;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The push receiver, the Cordova plugin and the bets and balance rows. */
public class HostTest extends AppTestCase {
	/**
	 * The application that receives the broadcasts and starts activities.
	 */
	Application app = RuntimeEnvironment.getApplication();

	/**
	 * Limits the broadcast to this package and passes the channel and JSON data as the extras the
	 * receiver reads. The single idle lets the receiver run before the caller checks.
	 */
	void push(String channel, String data) {
		app.sendBroadcast(new Intent("com.app.scoremat.UPDATE_STATUS").setPackage(app.getPackageName())
				.putExtra("com.parse.Channel", channel).putExtra("com.parse.Data", data));
		idle();
	}

	/**
	 * Returns -1 when nothing has been stored yet.
	 */
	int stored() {
		return app.getSharedPreferences("scoremat_login", 0).getInt("user_notifications", -1);
	}

	@Test
	public void userPushStoresTheUnreadCountThatTheBadgeShows() {
		// A "ue" field of 5 on a user channel is stored as the unread count.
		push("user_1", "{\"ue\":5,\"message\":\"hi\"}");
		assertEquals(5, stored());
		login("1", "alice-token");
		Robolectric.buildActivity(MainActivity.class).setup();
		// The badge is a static view on BaseActivity; it shows 5 once the home screen reads the
		// stored count.
		await(() -> BaseActivity.notifCount != null && BaseActivity.notifCount.getText().toString().equals("5"));
		// A user push without "ue" stores 0.
		push("user_1", "{\"message\":\"hi\"}");
		assertEquals(0, stored());
		// Data that is not JSON leaves the stored count at 0.
		push("user_1", "not json");
		assertEquals(0, stored());
		// A push with no channel stores nothing, so the 7 never appears.
		push(null, "{\"ue\":7}");
		assertEquals(0, stored());
	}

	@Test
	public void matrixPushStartsTheMatrixOnlyAsItsForegroundFlagDecides() {
		// The static flag alone decides: while it is true no activity starts.
		MatrixActivity.mIsInForegroundMode = true;
		push("matrix_1101", "{\"matrix\":\"1101\"}");
		assertNull(shadowOf(app).getNextStartedActivity());
		MatrixActivity.mIsInForegroundMode = false;
		push("matrix_1101", "{\"matrix\":\"1101\"}");
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(MatrixActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("1101", intent.getStringExtra("matrix"));
		// NEW_TASK is required to start an activity from a non-activity context; SINGLE_TOP is
		// added to it.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
	}

	@Test
	public void cordovaPluginDrivesTheMenusAndTheActionBar() throws Exception {
		login("1", "alice-token");
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		ScorematControl plugin = new ScorematControl();
		// Binds the plugin to the home screen as the activity it drives.
		plugin.initialize(() -> home);
		CallbackContext callback = new CallbackContext("1");
		assertTrue(plugin.execute("toggleLeftMenu", new JSONArray(), callback));
		assertTrue(home.getSlidingMenu().isMenuShowing());
		callback = new CallbackContext("2");
		plugin.execute("isLeftMenuOpen", new JSONArray(), callback);
		// The query actions report an open menu as 1 in the callback message.
		assertEquals(1, callback.getMessage());
		plugin.execute("toggleRightMenu", new JSONArray(), new CallbackContext("3"));
		assertTrue(home.getSlidingMenu().isSecondaryMenuShowing());
		callback = new CallbackContext("4");
		plugin.execute("isRightMenuOpen", new JSONArray(), callback);
		assertEquals(1, callback.getMessage());
		// toggleNavbar reads a boolean first argument; hiding shows at once, while showing is
		// awaited.
		plugin.execute("toggleNavbar", new JSONArray("[false]"), new CallbackContext("5"));
		assertFalse(home.getSupportActionBar().isShowing());
		plugin.execute("toggleNavbar", new JSONArray("[true]"), new CallbackContext("5"));
		await(() -> home.getSupportActionBar().isShowing());
		// An unknown action returns false instead of throwing, but a known action missing its
		// argument throws JSONException.
		assertFalse(plugin.execute("unknown", new JSONArray(), new CallbackContext("6")));
		try {
			plugin.execute("toggleNavbar", new JSONArray(), new CallbackContext("7"));
			throw new AssertionError("toggleNavbar without its argument must throw");
		} catch (JSONException expected) {
		}
	}

	@Test
	public void betsRowsColourTheirSubtitleAndLoadTheThumbnailBalanceRowsDoNot() {
		// Rows in order: "green" with a positive amount, "red" with a negative amount, "gray" with
		// no amount, and an empty colour with no image.
		LazyAdapter adapter = new LazyAdapter(app, new ArrayList<ItemList>(Arrays.asList(
				new ItemList("Arsenal 2-1", "Won", "green", "assets://bet.png", 50L),
				new ItemList("Chelsea 0-0", "Lost", "red", "assets://bet.png", -5L),
				new ItemList("Leeds 1-1", "Open", "gray", "assets://bet.png", null),
				new ItemList("Deposit", "Bonus", "", "", 0L))));
		View won = adapter.getView(0, null, null);
		// "green" colours both subtitle and value with the same colour.
		assertEquals(Color.parseColor("#73A222"), ((TextView) won.findViewById(R.id.subtitle)).getCurrentTextColor());
		assertEquals("B$ 50", ((TextView) won.findViewById(R.id.value)).getText().toString());
		assertEquals(Color.parseColor("#73A222"), ((TextView) won.findViewById(R.id.value)).getCurrentTextColor());
		assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) won.findViewById(R.id.list_image)).startsWith("assets://bet.png"));
		View lost = adapter.getView(1, null, null);
		assertEquals(Color.parseColor("#EB1E23"), ((TextView) lost.findViewById(R.id.subtitle)).getCurrentTextColor());
		assertEquals(Color.parseColor("#EB1E23"), ((TextView) lost.findViewById(R.id.value)).getCurrentTextColor());
		View open = adapter.getView(2, null, null);
		assertEquals(Color.parseColor("#757575"), ((TextView) open.findViewById(R.id.subtitle)).getCurrentTextColor());
		// A null amount hides the value view.
		assertEquals(View.GONE, open.findViewById(R.id.value).getVisibility());
		View balance = adapter.getView(3, null, null);
		// An empty image URI gives a row layout without list_image, yet it still shows "B$ 0" for
		// amount 0.
		assertNull(balance.findViewById(R.id.list_image));
		assertEquals("B$ 0", ((TextView) balance.findViewById(R.id.value)).getText().toString());

		// Sixteen rows, the first eight with a thumbnail, so scrolling through the list makes it
		// recycle views between the two row kinds.
		ArrayList<ItemList> mixed = new ArrayList<ItemList>();
		for (int i = 0; i < 16; i++) {
			mixed.add(new ItemList("Row " + i, "", "gray", i < 8 ? "assets://bet.png" : "", 1L));
		}
		ListView list = new ListView(app);
		list.setAdapter(new LazyAdapter(app, mixed));
		for (int step = 0; step < 32; step++) {
			// Steps 0 to 15 select rows 0 to 15, and steps 16 to 31 go back from 15 to 0.
			list.setSelection(step < 16 ? step : 31 - step);
			list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
			list.layout(0, 0, 480, 300);
			for (int i = 0; i < list.getChildCount(); i++) {
				// Each visible child must have list_image exactly when its position is below 8, so
				// handing a recycled row of the wrong kind back to the list fails here.
				assertEquals(list.getFirstVisiblePosition() + i < 8, list.getChildAt(i).findViewById(R.id.list_image) != null);
			}
		}
	}
}
