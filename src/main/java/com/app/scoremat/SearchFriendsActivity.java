/*
 * Lets a logged-in user search accounts by name and follow one from the results. The user id and
 * access token are read once from scoremat_login in onCreate and used by both tasks. The search
 * task replaces the contents of usersList, which the adapter shows. The follow task, started by
 * tapping a row not yet followed, marks that user as followed in place and refreshes the list.
 * Errors from either call are shown as a short toast.
 */
package com.app.scoremat;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.app.scoremat.util.ListUserSearchAdapter;
import com.appspot.scoremat_app.scoremat.Scoremat;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesFriendMessagesUserFollowFriendRequestMessage;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesUserSearchMessagesUserSearchListResponse;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesUserSearchMessagesUserSearchResponse;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.json.gson.GsonFactory;

import java.util.ArrayList;

/**
 * Searches users by name and follows the one tapped, unless already followed.
 */
public class SearchFriendsActivity extends Activity {
	EditText editTextSearch;
	ListView listViewUsers;
	/**
	 * The adapter holds this same list instance, so the list is only cleared and refilled, never
	 * replaced, and notifyDataSetChanged is enough to redraw it.
	 */
	ArrayList<ApiMessagesUserSearchMessagesUserSearchResponse> usersList = new ArrayList<ApiMessagesUserSearchMessagesUserSearchResponse>();
	ListUserSearchAdapter adapter;
	/**
	 * Both are empty strings when nobody is logged in; user_id is the decimal text written by
	 * LoginActivity.storeLogin.
	 */
	String user_id, access_token;
	Context mContext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_friends);
		mContext = this;
		SharedPreferences prefs = getSharedPreferences("scoremat_login", Context.MODE_PRIVATE);
		user_id = prefs.getString("user_id", "");
		access_token = prefs.getString("access_token", "");
		editTextSearch = (EditText) findViewById(R.id.editTextSearch);
		listViewUsers = (ListView) findViewById(R.id.listViewUsers);
		adapter = new ListUserSearchAdapter(mContext, usersList);
		listViewUsers.setAdapter(adapter);
		findViewById(R.id.buttonSearch).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The query text is captured on the UI thread and passed to the task as its only
				// parameter.
				new SearchAsyncTask().execute(editTextSearch.getText().toString());
			}
		});
		listViewUsers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rows already marked as following ignore taps, so this screen never sends a
				// second follow for a user it shows as followed.
				if (!usersList.get(position).getFollowing()) {
					new FollowAsyncTask().execute(usersList.get(position));
				}
			}
		});
	}

	private class SearchAsyncTask extends AsyncTask<String, Void, ApiMessagesUserSearchMessagesUserSearchListResponse> {
		/**
		 * Empty means success; only the catch blocks set it.
		 */
		String error = "";

		@Override
		protected ApiMessagesUserSearchMessagesUserSearchListResponse doInBackground(String... params) {
			try {
				Scoremat service = new Scoremat.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), null).build();
				// The token and the name travel as the query parameters access_token and username.
				return service.users().search().setAccessToken(access_token).setUsername(params[0]).execute();
			} catch (GoogleJsonResponseException e) {
				GoogleJsonError errorD = e.getDetails();
				error = errorD != null ? errorD.getMessage() : "error";
			} catch (Exception e) {
				error = e.getMessage() != null ? e.getMessage() : "error";
			}
			return null;
		}

		@Override
		protected void onPostExecute(ApiMessagesUserSearchMessagesUserSearchListResponse users) {
			if (error.equals("")) {
				// Old results are cleared even when the new response has no items, so a search
				// with no matches empties the list.
				usersList.clear();
				if (users.getItems() != null) {
					usersList.addAll(users.getItems());
				}
				adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Takes the tapped user object itself, so the update in onPostExecute changes that very
	 * element of usersList.
	 */
	private class FollowAsyncTask extends AsyncTask<ApiMessagesUserSearchMessagesUserSearchResponse, Void, Boolean> {
		String error = "";
		/**
		 * Kept from doInBackground so onPostExecute can update it on the UI thread.
		 */
		ApiMessagesUserSearchMessagesUserSearchResponse user;

		@Override
		protected Boolean doInBackground(ApiMessagesUserSearchMessagesUserSearchResponse... params) {
			user = params[0];
			try {
				Scoremat service = new Scoremat.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), null).build();
				ApiMessagesFriendMessagesUserFollowFriendRequestMessage follow = new ApiMessagesFriendMessagesUserFollowFriendRequestMessage();
				follow.setAccessToken(access_token);
				// The stored text is parsed back to a number, e.g. "42" becomes 42L; an empty or
				// non-numeric value throws NumberFormatException, which the general catch turns
				// into a toast message.
				follow.setUserId(Long.parseLong(user_id));
				follow.setFriendUserId(user.getId());
				// The response body is not used; reaching the next line means the server accepted
				// the follow.
				service.friends().follow(follow).execute();
				return true;
			} catch (GoogleJsonResponseException e) {
				GoogleJsonError errorD = e.getDetails();
				error = errorD != null ? errorD.getMessage() : "error";
			} catch (Exception e) {
				error = e.getMessage() != null ? e.getMessage() : "error";
			}
			return false;
		}

		@Override
		protected void onPostExecute(Boolean followed) {
			// false means one of the catches ran and error holds its message.
			if (followed) {
				user.setFollowing(true);
				adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
