/*
 * Fetches the first page of matches with status 1 on a background task and copies each match into
 * a plain map. It stores that list, plus the next-page cursor, as extras on this activity's own
 * intent, then puts a MatchesActivity fragment in the content frame, which reads the extras back
 * from the intent. The fetch and the tutorial launch run only on a fresh start, not when the
 * activity is recreated from saved state. The progress dialog, context and access token used here
 * are inherited fields.
 */
package com.app.scoremat;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.appspot.scoremat_app.scoremat.Scoremat;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesMatchMessagesMatchResponseMessage;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesMatchMessagesMatchesListResponse;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.json.gson.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Home screen. It loads the first page of upcoming matches into its own intent, where
 * MatchesActivity reads them, and shows that list in the content frame. Without a stored login it
 * also opens the tutorial.
 */
public class MainActivity extends BaseActivity {

	public MainActivity() {
		super(R.string.app_name);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		if (savedInstanceState == null) {
			// An empty inherited access_token means no stored login, so the tutorial opens on top
			// while the matches load behind it.
			if (access_token.equals("")) {
				startActivity(new Intent(this, TutorialActivity.class));
			}
			new MatchesAsyncTask().execute();
		}
	}

	private class MatchesAsyncTask extends AsyncTask<Void, Void, ApiMessagesMatchMessagesMatchesListResponse> {
		String error = "";

		@Override
		protected void onPreExecute() {
			// pd and mContext are inherited; the dialog blocks input until onPostExecute dismisses
			// it.
			pd = ProgressDialog.show(mContext, null, null);
			pd.setCancelable(false);
		}

		@Override
		protected ApiMessagesMatchMessagesMatchesListResponse doInBackground(Void... unused) {
			try {
				Scoremat service = new Scoremat.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), null).build();
				// Only the status is set and no cursor, so this asks for the first page; the
				// cursor in the response is kept for the next one.
				return service.matches().list().setStatus(1L).execute();
			} catch (GoogleJsonResponseException e) {
				GoogleJsonError errorD = e.getDetails();
				error = errorD != null ? errorD.getMessage() : "error";
			} catch (Exception e) {
				error = e.getMessage() != null ? e.getMessage() : "error";
			}
			return null;
		}

		@Override
		protected void onPostExecute(ApiMessagesMatchMessagesMatchesListResponse matches) {
			if (pd != null && pd.isShowing()) {
				pd.dismiss();
			}
			// A GenericJson is a map of its wire keys, so each copy holds id, local_team,
			// start_date and the other keys the match screens read.
			ArrayList<HashMap<String, Object>> matchesList = new ArrayList<HashMap<String, Object>>();
			// On failure nothing is copied and no cursor extra is written, so any earlier value
			// stays on the intent.
			if (error.equals("")) {
				if (matches.getItems() != null) {
					for (ApiMessagesMatchMessagesMatchResponseMessage match : matches.getItems()) {
						matchesList.add(new HashMap<String, Object>(match));
					}
				}
				getIntent().putExtra("matches_nextcursor", matches.getNextCursor());
			} else {
				Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
			}
			// The list is put on the intent even after a failure, so the fragment always finds
			// match_object, empty after an error or when the response has no items.
			getIntent().putExtra("match_object", matchesList);
			// commitAllowingStateLoss lets the fragment be placed even if the activity saved its
			// state while the request ran, where commit() would throw.
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.content_frame, new MatchesActivity()).commitAllowingStateLoss();
		}
	}
}
