/*
 * Loads one page of matches from the Scoremat endpoints API in a background task and shows them in
 * a load-more list inside a fragment. onCreateView reuses a single inflated view, resets the row
 * list and the cursor, and starts MatchesListAsyncTask with a status filter and a section id. The
 * task shares the fragment's fields: it shows the progress dialog only for a first page (null
 * cursor), stores the next cursor, appends items to matchesList2, and then builds or refills the
 * adapter. Tapping the second row opens the matrix screen with that match alone and finishes the
 * host activity. onDestroy nulls the fields, and onPostExecute checks them before it touches any
 * views.
 */
package com.app.scoremat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.app.scoremat.util.ListAdapter;
import com.appspot.scoremat_app.scoremat.Scoremat;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesMatchMessagesMatchResponseMessage;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesMatchMessagesMatchesListResponse;
import com.costum.android.widget.LoadMoreListView;
import com.flurry.android.FlurryAgent;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

public class TutoMatchesActivity extends Fragment {
	
	LoadMoreListView listViewMatches;

	/**
	 * Map-shaped rows, passed to the adapter. The task reads them only when a cursor page arrives
	 * while matchesList2 is still empty.
	 */
	ArrayList<HashMap<String, Object>> matchesList = null;
	/**
	 * Rows shown in the list. A new list is made on each onCreateView, onPostExecute fills it, and
	 * a tap on the second row cuts it to one item.
	 */
	ArrayList<ApiMessagesMatchMessagesMatchResponseMessage> matchesList2;
	/**
	 * Cursor from the last response. Null means the next request is a first page, which makes
	 * onPreExecute show the dialog and clear the adapter.
	 */
	String matches_nextcursor = null;
	
	ListAdapter adapter;

	public ProgressDialog pd; 
	
	Context mContext;

	boolean is_showing_section = false;
	
	/**
	 * match_filter is sent as the status and match_section as the section id. A section of 0 or -1
	 * sends no section at all.
	 */
	long match_filter = 1,
		 match_section = 0;
	
	RelativeLayout layout_matches;
	LinearLayout layout_no_matches;
	Button buttonClosed, buttonUpcoming;
	
	View fragmentView;
	
	@Override
    public void onStart() 
    {
    	super.onStart();
    	// Ties the analytics session to the fragment's start and stop, and pairs with onEndSession
    	// in onStop.
    	FlurryAgent.onStartSession(getActivity(), "YOUR_FLURRY_API_KEY");
    }

    @Override
    public void onStop() 
    {
       super.onStop();
       FlurryAgent.onEndSession(getActivity());
    }
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	
    	// The inflated view is kept across calls, so the layout is inflated once per fragment
    	// instance, and mContext is set only on that first pass.
    	if(fragmentView == null)
    	{
    		mContext = getActivity();
    		
    		// Inflate the layout for this fragment
    		fragmentView = inflater.inflate(R.layout.activity_tuto_match, container, false);
    	}
        else
        {
        	// Do not inflate the layout again.
            // The returned View of onCreateView will be added into the fragment.
            // However it is not allowed to be added twice even if the parent is same.
            // So we must remove fragmentView from the existing parent view group
            // (it will be added back).
            ((ViewGroup) fragmentView.getParent()).removeView(fragmentView);
        }
    	
    	listViewMatches = (LoadMoreListView) fragmentView.findViewById(R.id.listViewMatches);

		// A fresh list replaces whatever an earlier view's task filled, so rows from a previous
		// view are not carried over.
		matchesList2 = new ArrayList<ApiMessagesMatchMessagesMatchResponseMessage>();

		layout_matches = (RelativeLayout) fragmentView.findViewById(R.id.layout_matches);
		layout_no_matches = (LinearLayout) fragmentView.findViewById(R.id.layout_no_matches);
		
		buttonClosed = (Button) fragmentView.findViewById(R.id.buttonClosed);
		buttonUpcoming = (Button) fragmentView.findViewById(R.id.buttonUpcoming);

		// Reset on every view creation, so a recreated view always asks for status 1.
		match_filter = 1;
		
		// Only two params are passed, so doInBackground treats this as a first page and sets no
		// cursor.
		Long[] params = new Long[2];

		params[0] = match_filter;
		params[1] = match_section;
		
		matchesList2.clear();
		
		// A null cursor makes onPreExecute show the spinner dialog and empty the adapter before
		// the request.
		matches_nextcursor = null;
		
		listViewMatches.setSelection(0);
		
		new MatchesListAsyncTask(mContext).execute(params);

        return fragmentView;
    }

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (pd != null)
			pd.dismiss();

		matchesList = null;
		matchesList2 = null;
		listViewMatches = null;
		adapter = null;

		System.gc();
	}
	
	public class MatchesListAsyncTask extends AsyncTask<Long, Void, ApiMessagesMatchMessagesMatchesListResponse> {

		/**
		 * An empty string means success. Any other value makes onPostExecute show it as a toast
		 * instead of updating the list.
		 */
		String error = "";
		Context context;

		/**
		 * Set to true in doInBackground only when a cursor is sent, and read by onPostExecute to
		 * decide whether to rebuild rows from matchesList.
		 */
		boolean iscursor;

		public MatchesListAsyncTask(Context context) {
			this.context = context;
		}

		protected void onPreExecute() {
			super.onPreExecute();

			iscursor = false;

			// Only first pages block the screen with a non-cancelable dialog. Later pages show no
			// dialog.
			if (matches_nextcursor == null) {
				pd = ProgressDialog.show(mContext, null, null);
				pd.setContentView(new ProgressBar(mContext));
				pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				pd.setCanceledOnTouchOutside(false);
				pd.setCancelable(false);
				pd.setMessage("");
				pd.show();

				// Empties the current rows so a first page does not append to the previous result.
				if (adapter != null) {
					adapter.clear();
					adapter.notifyDataSetChanged();
				}

			}
			iscursor = false;
		}

		@Override
		protected ApiMessagesMatchMessagesMatchesListResponse doInBackground(Long... params) {

			ApiMessagesMatchMessagesMatchesListResponse list = null;
			try {
				// Builds a new client on every run, with no request initializer.
				JsonFactory jsonFactory = new GsonFactory();

				Scoremat.Builder endpointBuilder = new Scoremat.Builder(
						AndroidHttp.newCompatibleTransport(), jsonFactory, null);
				Scoremat endpoint = endpointBuilder.build();

				// With fewer than two params no request is made and null is returned. Since error
				// stays empty, onPostExecute then only dismisses the dialog.
				if (params.length >= 2) {
					
					Scoremat.Matches.List scoremat_list = endpoint.matches()
							.list();

					scoremat_list.setStatus(params[0]);
					
					// For example, the default match_section of 0 leaves the section unset, so
					// matches from all sections are requested.
					if(params[1] != 0 && params[1] != -1)
					scoremat_list.setSectionId(params[1]);
					
					scoremat_list.setMockup(true);
					
					if (params.length >= 3) {
						iscursor = true;
						scoremat_list.setCursor(matches_nextcursor);
					}

					list = scoremat_list.execute();
				}

			} catch (GoogleJsonResponseException e) {
				
				// Takes the message from the parsed error body, or falls back to "error" when the
				// response carried no parsed details.
				GoogleJsonError errorD = e.getDetails();
				
				if(errorD != null)
				error = errorD.getMessage();
				else
				error = "error";
				
				e.printStackTrace();
			} catch (Exception e) {
				// The fallback keeps error non-empty, so onPostExecute still takes the toast
				// branch when the exception has no message.
				error = e.getMessage() != null ? e.getMessage() : "error";
				e.printStackTrace();
			}

			return list;
		}

		@Override
		protected void onPostExecute(
				ApiMessagesMatchMessagesMatchesListResponse response) {

			// Dismissed before the destroyed check, so the dialog is closed even when the fragment
			// is gone.
			if (pd != null)
				if (pd.isShowing()) {
					pd.dismiss();
				}
			// After onDestroy there is no list left to update.
			if (listViewMatches == null)
				return;

			if (error.equals("")) {

				if (response != null) {

					if (matchesList2 == null)
						matchesList2 = new ArrayList<ApiMessagesMatchMessagesMatchResponseMessage>();

					ApiMessagesMatchMessagesMatchResponseMessage 
					matchtemp;

					// Converts the map rows into messages first, so the new page appends after
					// them. Each value goes through + "", so a missing key becomes the text
					// "null", and id must be a Long or the cast throws.
					if (iscursor && matchesList2.size() == 0 && matchesList != null) {

						for (int i = 0; i < matchesList.size(); i++) {

							matchtemp = new ApiMessagesMatchMessagesMatchResponseMessage();

							matchtemp.setLocalImageLink(matchesList.get(i).get("local_image_link")+"");
							matchtemp.setLocalTeam(matchesList.get(i).get("local_team")+"");
							matchtemp.setListImageLink(matchesList.get(i).get("list_image_link")+"");
							matchtemp.setMatrixImageLink(matchesList.get(i).get("matrix_image_link")+"");
							matchtemp.setVisitorImageLink(matchesList.get(i).get("visitor_image_link")+"");
							matchtemp.setVisitorTeam(matchesList.get(i).get("visitor_team")+"");
							matchtemp.setStartDate(matchesList.get(i).get("start_date")+"");
							matchtemp.setLeagueName(matchesList.get(i).get("league_name")+"");
							matchtemp.setId((Long)matchesList.get(i).get("id"));
							
							matchesList2.add(matchtemp);
						}	

					}

					// A null next cursor makes the following request count as a first page again.
					matches_nextcursor = response.getNextCursor();

					if (response.getItems() != null) {
						// Takes up to the first four items and skips null entries among them.
						for(int i = 0; i < 4 && i < response.getItems().size(); i++)
						{
							if(response.getItems().get(i) != null)
							{
								matchesList2.add(response.getItems().get(i));
							}
						}
					}

						if (matchesList2.size() > 0) {

							layout_no_matches.setVisibility(View.GONE);
							listViewMatches.setVisibility(View.VISIBLE);

							// The adapter is created only while the list has none. For example, a
							// measured layout height of 900 px gives rows of 900 / 4.5 = 200 px;
							// an unmeasured layout gives 0.
							if (listViewMatches.getAdapter() == null) {

								int rowHeight = (int) (layout_matches.getMeasuredHeight() / 4.5);
								
								// create the adapter
								adapter = new ListAdapter(mContext, rowHeight, matchesList,
										matchesList2, true);
																
								// set the adapter
								listViewMatches.setAdapter(adapter);

							} else {

								adapter.addAll(matchesList2);
								adapter.notifyDataSetChanged();
							}

							// Set again on each response, replacing the previous listener.
							listViewMatches
									.setOnItemClickListener(new AdapterView.OnItemClickListener() {
										@Override
										public void onItemClick(
												AdapterView<?> parent,
												View view, int position, long id) {
											// only the second row opens the
											// matrix view, with that match alone
											
											if(position == 1)
											{
												Intent intent = new Intent(
														mContext,
														TutoMatrixActivity.class);

												ApiMessagesMatchMessagesMatchResponseMessage tempMatch;

												tempMatch = matchesList2
														.get(1);
												
												// The list is cut to the tapped match and sent as
												// "match_object" with match_position 0, so the
												// matrix screen sees one match at index 0. It reads
												// maps, and the message is a map of its wire keys.
												matchesList2.clear();
												
												matchesList2.add(tempMatch);
	
												Bundle b = new Bundle();
												b.putInt("match_position", 0);
												intent.putExtras(b);
	
												ArrayList<HashMap<String, Object>> tempList = new ArrayList<HashMap<String, Object>>();
												tempList.add(new HashMap<String, Object>(tempMatch));
												intent.putExtra(
														"match_object",
														tempList);
												startActivity(intent);
												
												// Finishes the host activity, so going back does not
												// return to this list.
												getActivity().finish();
											}
										}
									});
						} else {

							// An empty result shows the no-matches layout in place of the list.
							layout_no_matches.setVisibility(View.VISIBLE);
							listViewMatches.setVisibility(View.GONE);
						}

						// Ends the list's load-more state. This is reached only for a non-null
						// response with no error.
						listViewMatches.onLoadMoreComplete();

				}
			} else {

				Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
