/*
 * Builds the slide-out menu's rows from three fixed entries, then the sections fetched from the
 * sections endpoint, then a final Login or Logout row chosen by whether scoremat_login holds an
 * access token. checkLogin rebuilds the whole adapter and runs at start, after the sections
 * arrive, after logout and after a successful login result. Row positions map to screens: 0 is
 * matches, 1 ranking, 2 friends ranking, 3 onward the sections in fetch order, and the last row is
 * login or logout, so the sections list and the row order must stay in step.
 */
package com.app.scoremat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.appspot.scoremat_app.scoremat.Scoremat;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesSectionMessagesCategoryResponse;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesSectionMessagesSectionResponseMessage;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesSectionMessagesSectionsListResponse;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.json.gson.GsonFactory;

import java.util.ArrayList;

/**
 * Left menu: matches, ranking, friends ranking, one row per section, then Login or Logout. A row
 * replaces the host's content fragment and closes the menu.
 */
public class MenuFragment extends ListFragment {

	/**
	 * Sections from all categories, flattened in the order the server returns them; a row at
	 * position p above 2 maps to sections.get(p - 3).
	 */
	ArrayList<ApiMessagesSectionMessagesSectionResponseMessage> sections = new ArrayList<ApiMessagesSectionMessagesSectionResponseMessage>();
	/**
	 * Cached by checkLogin so a tap on the last row knows whether to log out or to open the login
	 * screen.
	 */
	boolean logged_in = false;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Draws the fixed rows at once, so the menu is usable while the sections fetch runs.
		checkLogin();
		new SectionsAsyncTask().execute();
	}

	/**
	 * Reads the stored login and redraws the rows, ending with Logout when someone is logged in and
	 * Login otherwise.
	 */
	public void checkLogin() {
		SharedPreferences prefs = getActivity().getSharedPreferences("scoremat_login", Context.MODE_PRIVATE);
		// Any non-empty stored token counts as logged in; the token itself is not checked with the
		// server.
		logged_in = !prefs.getString("access_token", "").equals("");
		ArrayList<String> rows = new ArrayList<String>();
		rows.add(getString(R.string.menu_matches));
		rows.add(getString(R.string.menu_ranking));
		rows.add(getString(R.string.menu_friends));
		for (ApiMessagesSectionMessagesSectionResponseMessage section : sections) {
			rows.add(section.getName());
		}
		rows.add(getString(logged_in ? R.string.menu_logout : R.string.menu_login));
		setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, rows));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		BaseActivity activity = (BaseActivity) getActivity();
		// The last row is always Login or Logout, whatever the number of sections.
		if (position == l.getCount() - 1) {
			if (logged_in) {
				// Removing both keys makes every reader of scoremat_login see no login; checkLogin
				// then turns the row back into Login.
				activity.getSharedPreferences("scoremat_login", Context.MODE_PRIVATE).edit()
						.remove("user_id").remove("access_token").commit();
				checkLogin();
			} else {
				// The host's onActivityResult hands the result back to this fragment.
				activity.startActivityForResult(new Intent(activity, LoginActivity.class), 1);
			}
			return;
		}
		Fragment content;
		// Position 0 falls through to MatchesActivity, and so do the section rows, which then
		// narrow it to one section.
		if (position == 1) {
			content = new RankingActivity();
		} else if (position == 2) {
			content = new RankingFriendsActivity();
		} else {
			content = new MatchesActivity();
		}
		activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, content).commit();
		// With sections A and B the rows are 0 to 2 fixed, 3 for A, 4 for B and 5 for Login or
		// Logout; tapping row 4 shows sections.get(1), which is B.
		if (position > 2) {
			// showSection needs the fragment's views, so the replacement runs first.
			activity.getSupportFragmentManager().executePendingTransactions();
			((MatchesActivity) content).showSection(sections.get(position - 3).getId());
		}
		activity.showLeftMenu();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result, such as backing out of the login screen, leaves the rows as they are.
		if (resultCode == Activity.RESULT_OK) {
			checkLogin();
		}
	}

	private class SectionsAsyncTask extends AsyncTask<Void, Void, ApiMessagesSectionMessagesSectionsListResponse> {

		@Override
		protected ApiMessagesSectionMessagesSectionsListResponse doInBackground(Void... unused) {
			try {
				Scoremat service = new Scoremat.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), null).build();
				return service.sections().list().execute();
			} catch (Exception e) {
				// A failed fetch is only printed to the log and yields null.
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(ApiMessagesSectionMessagesSectionsListResponse response) {
			// Without sections the menu keeps its fixed rows.
			if (response != null && response.getItems() != null && getActivity() != null) {
				// Categories with no items add nothing.
				for (ApiMessagesSectionMessagesCategoryResponse category : response.getItems()) {
					if (category.getItems() != null) {
						sections.addAll(category.getItems());
					}
				}
				// Redraws so the section rows appear between the fixed rows and the last row.
				checkLogin();
			}
		}
	}
}
