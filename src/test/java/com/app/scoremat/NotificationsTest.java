/*
 * Checks MainActivity's right-hand events menu and the action bar's notification badge. openHome
 * stores a login for user 1 and waits for the content frame; after that, showNotifications or a
 * tap on the badge must open the secondary menu. The events list is also a LoadMoreListView, so a
 * test can feed it a scroll by calling onScroll directly. answerAll and useStub switch between
 * failing and normal answers.
 */
package com.app.scoremat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.appspot.scoremat_app.scoremat.model.ApiMessagesEventMessagesEventResponseMessage;
import com.costum.android.widget.LoadMoreListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;

/** The events list of the right menu and the action bar badge. */
public class NotificationsTest extends AppTestCase {

	MainActivity openHome() {
		login("1", "alice-token");
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) != null);
		return home;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void eventsPageInAreReportedViewedAndOpenTheirMatch() {
		MainActivity home = openHome();
		home.showNotifications();
		assertTrue(home.getSlidingMenu().isSecondaryMenuShowing());
		await(() -> home.findViewById(R.id.listNotifications) != null);
		ListView list = (ListView) home.findViewById(R.id.listNotifications);
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6);
		// Reaching six rows takes a request with cursor=4; after that, every stub event of user 1
		// must be marked viewed.
		assertTrue(requested("GET events?", "cursor=4"));
		assertEquals("Event 1: you were outbid on Arsenal", ((com.app.scoremat.util.SampleItem) list.getAdapter().getItem(0)).tag);
		// Building "" + user_id matches the id whether it is stored as a number or as a string.
		await(() -> stub.data.events.stream().filter(e -> "1".equals("" + e.get("user_id"))).allMatch(ApiMessagesEventMessagesEventResponseMessage::getViewed));

		// Row 2 must open nothing: ten idle rounds later, no GET matches/ request may exist.
		list.performItemClick(list, 2, 2);
		for (int i = 0; i < 10; i++) idle();
		assertFalse(requested("GET matches/"));

		// Row 1 opens its match, which is passed to MatrixActivity as match_object with Liverpool
		// as local_team.
		list.performItemClick(list, 1, 1);
		await(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(MatrixActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("Liverpool", ((ArrayList<HashMap<String, Object>>) intent.getSerializableExtra("match_object")).get(0).get("local_team"));
	}

	@Test
	public void failedEventAndMatchRequestsToastAndPagingGoesOn() throws Exception {
		MainActivity home = openHome();
		home.showNotifications();
		await(() -> home.findViewById(R.id.listNotifications) != null);
		LoadMoreListView list = (LoadMoreListView) home.findViewById(R.id.listNotifications);
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6);
		EventsListFragment events = (EventsListFragment) home.getSupportFragmentManager().findFragmentById(R.id.menu_frame_two);
		answerAll(true, "");
		list.performItemClick(list, 1, 1);
		await(() -> "error".equals(ShadowToast.getTextOfLatestToast()));
		// Clearing the last toast lets the next wait see only the toast from the paging failure.
		ShadowToast.reset();
		events.events_nextcursor = "4";
		// First 0, visible 6, total 6 meets the end-of-list condition, 0 + 6 >= 6, so a load with
		// cursor 4 starts.
		list.onScroll(list, 0, 6, 6);
		await(() -> "error".equals(ShadowToast.getTextOfLatestToast()));
		useStub();
		// A second scroll can load again only if the failed load ended its loading state; two
		// cursor=4 requests prove that it did.
		list.onScroll(list, 0, 6, 6);
		await(() -> stub.requests.stream().filter(r -> r.startsWith("GET events?") && r.contains("cursor=4")).count() >= 2);
	}

	@Test
	public void badgeShowsTheStoredCountAndTappingItOpensTheMenuAndClearsIt() {
		RuntimeEnvironment.getApplication().getSharedPreferences("scoremat_login", Context.MODE_PRIVATE).edit()
				.putInt("user_notifications", 3).commit();
		MainActivity home = openHome();
		await(() -> BaseActivity.notifCount != null && BaseActivity.notifCount.getText().toString().equals("3"));
		assertEquals(View.VISIBLE, BaseActivity.notifCount.getVisibility());
		((View) BaseActivity.notifCount.getParent()).performClick();
		assertTrue(home.getSlidingMenu().isSecondaryMenuShowing());
		assertEquals(0, home.getSharedPreferences("scoremat_login", 0).getInt("user_notifications", -1));
		await(() -> BaseActivity.notifCount.getVisibility() == View.GONE);
	}
}
