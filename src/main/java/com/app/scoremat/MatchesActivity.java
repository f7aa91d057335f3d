/*
 * Shows a paged list of matches in a fragment, starting from maps passed in the host activity's
 * intent and then fetching pages from the Scoremat endpoint. The two buttons switch the status
 * filter and showSection switches the section. Each of these resets the cursor and list, then
 * starts MatchesListAsyncTask with a two-element array. The load-more listener passes a third
 * element to request the next page from the saved cursor. onPostExecute merges results into
 * matchesList2, builds or refreshes the ListAdapter and wires row clicks to open MatrixActivity,
 * while onDestroy nulls the shared fields.
 */
package com.app.scoremat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.google.api.client.json.gson.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

public class MatchesActivity extends Fragment {
	Context mContext;
	public ProgressDialog pd;
	Button buttonClosed, buttonUpcoming;
	/**
	 * Match maps from the intent's "match_object" extra; they are set to null when a section is
	 * shown, so the adapter then works from matchesList2 alone.
	 */
	ArrayList<HashMap<String, Object>> matchesList;
	/**
	 * Matches held as API messages, filled both from the intent maps and from each fetched page.
	 */
	ArrayList<ApiMessagesMatchMessagesMatchResponseMessage> matchesList2;
	LinearLayout layout_matches, layout_no_matches;
	ListAdapter adapter;
	LoadMoreListView listViewMatches;
	View fragmentView;
	/**
	 * Next-page cursor from the last response. While it is null, a fetch counts as a first page,
	 * which shows the progress dialog and clears the adapter; load-more requests also stop.
	 */
	String matches_nextcursor = null;
	/**
	 * Set by showSection so that the layout listener in onCreateView skips building the
	 * intent-based list once, then resets it.
	 */
	boolean is_showing_section=false;
	
	/**
	 * Status and section sent with each fetch: the upcoming button sets filter 1 and the closed
	 * button sets 2. A section of 0 or -1 sends no section id.
	 */
	long match_filter=1, match_section=0;

	public void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(getActivity(), "YOUR_FLURRY_API_KEY");
    }

    public void onStop() {
       super.onStop();
       FlurryAgent.onEndSession(getActivity());
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
		// The view is inflated once and kept. On a later call it is first detached from its old
		// parent, since a view can have only one parent when it is returned again.
		if (fragmentView == null) {
		mContext = getActivity();
			
		fragmentView = inflater.inflate(R.layout.activity_match, container, false);
		} else {
			((ViewGroup)fragmentView.getParent()).removeView(fragmentView);
		}
		
		listViewMatches = (LoadMoreListView) fragmentView.findViewById(R.id.listViewMatches);
		
		
		matchesList2 = new ArrayList<ApiMessagesMatchMessagesMatchResponseMessage>();
		
		layout_matches = (LinearLayout) fragmentView.findViewById(R.id.layout_matches);
		layout_no_matches = (LinearLayout) fragmentView.findViewById(R.id.layout_no_matches);
		
		buttonClosed = (Button) fragmentView.findViewById(R.id.buttonClosed);
		buttonUpcoming = (Button) fragmentView.findViewById(R.id.buttonUpcoming);
		
		buttonUpcoming.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				buttonUpcoming.setBackgroundResource(R.drawable.btn_grey2);
				buttonUpcoming.setHighlightColor(Color.parseColor("#A2A2A2"));
				buttonUpcoming.setTextColor(Color.parseColor("#FFFFFF"));
				
				buttonClosed.setBackgroundResource(R.drawable.btn_grey);
				buttonClosed.setHighlightColor(Color.parseColor("#FFFFFF"));
				buttonClosed.setTextColor(Color.parseColor("#A2A2A2"));
				
				match_filter=1;
				
				// Two elements mean a fresh query. Clearing the list and nulling the cursor before
				// execute makes onPreExecute show the dialog and clear the adapter.
				Long[] longs = new Long[]{match_filter,match_section}; 
				matchesList2.clear();
				matches_nextcursor = null;
				listViewMatches.setSelection(0);
				new MatchesListAsyncTask(mContext).execute(longs);
			}
		});
		
		buttonClosed.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				buttonUpcoming.setBackgroundResource(R.drawable.btn_grey);
				buttonUpcoming.setHighlightColor(Color.parseColor("#FFFFFF"));
				buttonUpcoming.setTextColor(Color.parseColor("#A2A2A2"));
				
				buttonClosed.setBackgroundResource(R.drawable.btn_grey2);
				buttonClosed.setHighlightColor(Color.parseColor("#A2A2A2"));
				buttonClosed.setTextColor(Color.parseColor("#FFFFFF"));
				
				match_filter=2;
				
				Long[] longs = new Long[]{match_filter,match_section}; 
				matchesList2.clear();
				matches_nextcursor = null;
				listViewMatches.setSelection(0);
				new MatchesListAsyncTask(mContext).execute(longs);
			}
		});
		
		Bundle b = getActivity().getIntent().getExtras();
		
		// The starting cursor comes from the intent, so the first load-more call continues from
		// where the launching screen stopped.
		this.matches_nextcursor = b.getString("matches_nextcursor");
		
		listViewMatches.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
			public void onLoadMore() {
				if(matches_nextcursor!=null){
					
					// The third element is only a marker: doInBackground checks the array length,
					// not the value, before sending the saved cursor.
					Long[] longs = new Long[]{match_filter,match_section,0L}; 
					
					new MatchesListAsyncTask(mContext).execute(longs);
				}else{
					// With no cursor left, the footer is closed at once and nothing is fetched.
					listViewMatches.onLoadMoreComplete();
				}
			}
		});
		
		matchesList = (ArrayList<HashMap<String, Object>>) b.getSerializable("match_object");
		int match_position = b.getInt("match_position");
		
		// After showSection, the intent list is dropped and an adapter over matchesList2 alone is
		// attached.
		if(is_showing_section){
			matchesList = null;
			int rowHeight = (int) (layout_matches.getMeasuredHeight() / 4.5);
			adapter = new ListAdapter(mContext, rowHeight, matchesList, matchesList2);
			listViewMatches.setAdapter(adapter);
		}
		
		// Row height needs the measured layout, which exists only after layout, so the
		// intent-based adapter is built in a listener that removes itself after the first call.
		ViewTreeObserver vto = layout_matches.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					layout_matches.getViewTreeObserver().
			          removeGlobalOnLayoutListener(this);
				  	 
					// With a measured height of 900 px, 900 / 4.5 gives rows of 200 px, so about
					// four and a half rows fill the area.
					int rowHeight = (int) (layout_matches.getMeasuredHeight() / 4.5);
				
					if(!is_showing_section){
			
						if(matchesList != null && matchesList.size() > 0){
							layout_no_matches.setVisibility(View.GONE);
							listViewMatches.setVisibility(View.VISIBLE);
							
							adapter = new ListAdapter(mContext, rowHeight, matchesList, matchesList2);
							listViewMatches.setAdapter(adapter);
							listViewMatches.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
									
									Intent intent = new Intent(mContext, MatrixActivity.class);
									Bundle b = new Bundle();
									b.putInt("match_position", position);
									intent.putExtras(b);
									intent.putExtra("match_object", matchesList);

									startActivity(intent);
								}
							});
							
							
						}else{
							layout_no_matches.setVisibility(View.VISIBLE);
							listViewMatches.setVisibility(View.GONE);
						}
					}else{
						is_showing_section = false;
					}
				}
				});

		return fragmentView;
	}
	
	/**
	 * Switches to a section: it resets the filter to 1 with the upcoming button highlighted,
	 * empties the list and adapter, nulls the cursor and fetches that section's first page. It
	 * reads layout_matches and fragmentView, so onCreateView must have run first.
	 */
	public void showSection(Long id){
		is_showing_section = true;
		match_section = id;
		match_filter = 1;
		Long[] longs = new Long[]{match_filter,match_section}; 
		
		buttonUpcoming.setBackgroundResource(R.drawable.btn_grey2);
		buttonUpcoming.setHighlightColor(Color.parseColor("#A2A2A2"));
		buttonUpcoming.setTextColor(Color.parseColor("#FFFFFF"));
		
		buttonClosed.setBackgroundResource(R.drawable.btn_grey);
		buttonClosed.setHighlightColor(Color.parseColor("#FFFFFF"));
		buttonClosed.setTextColor(Color.parseColor("#A2A2A2"));
		
		int rowHeight = (int) (layout_matches.getMeasuredHeight() / 4.5);
		
		matchesList2 = new ArrayList<ApiMessagesMatchMessagesMatchResponseMessage>();
		
		listViewMatches = (LoadMoreListView) fragmentView.findViewById(R.id.listViewMatches);
		if (listViewMatches != null) {
			listViewMatches.setSelection(0);
			// An adapter is created here only if none is attached; an existing one is cleared
			// below instead.
			if(listViewMatches.getAdapter() == null) {
				matchesList = null;
				adapter = new ListAdapter(mContext, rowHeight, matchesList, matchesList2);
				listViewMatches.setAdapter(adapter);
			}
		}
		
		if (matchesList2 != null)
			matchesList2.clear();
		
		if(adapter!=null){
			adapter.clear();
			adapter.notifyDataSetChanged();
		}
		
		matches_nextcursor = null;
		
		new MatchesListAsyncTask(mContext).execute(longs);
		
	}
	
	/**
	 * Runs one list request off the UI thread. Params are {status, section} for a first page, or
	 * {status, section, any} for the next page from the fragment's cursor.
	 */
	public class MatchesListAsyncTask extends AsyncTask<Long, Void, ApiMessagesMatchMessagesMatchesListResponse> {
		Context context;
		/**
		 * Stays empty on success; onPostExecute treats any non-empty value as a failure.
		 */
		String error = "";
		/**
		 * True only when the request used the cursor, which is what lets onPostExecute seed the
		 * list from the intent maps before appending the page.
		 */
		boolean iscursor;
		
		public MatchesListAsyncTask(Context context) {
			this.context = context;
		}
		
		protected void onPreExecute() {
			super.onPreExecute();
			
			iscursor = false;
			
			// A non-cancellable spinner dialog blocks the screen only for first-page loads;
			// load-more relies on the list footer instead.
			if(matches_nextcursor==null){
				pd = ProgressDialog.show(mContext, null,null); 
				pd.setContentView(new ProgressBar(mContext));
				pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				pd.setCanceledOnTouchOutside(false);
				pd.setCancelable(false);
				pd.setMessage("");    
				pd.show();
				
				if(adapter!=null){
					adapter.clear();
					adapter.notifyDataSetChanged();
				}
			}
			iscursor = false;
		}

		@Override
		protected ApiMessagesMatchMessagesMatchesListResponse doInBackground(Long... params) {

			ApiMessagesMatchMessagesMatchesListResponse matches=null;
			try {
				Scoremat.Builder builder = new Scoremat.Builder(
				    AndroidHttp.newCompatibleTransport(), new GsonFactory(), null);
				
				Scoremat service = builder.build();
				// An array shorter than two elements sends no request and returns null.
				// onPostExecute then passes over the result without touching the list.
				if(params.length>=2){
					Scoremat.Matches.List serviceMatches = service.matches().
					list();// throws IOException
					serviceMatches.setStatus(params[0]);
					// Section ids 0 and -1 mean no section, so the request goes out without a
					// section filter.
					if(params[1]!=0 && params[1]!=-1){
						serviceMatches.setSectionId(params[1]);
					}
					if(params.length>=3){
						iscursor = true;
						serviceMatches.setCursor(matches_nextcursor);
					}
					matches = serviceMatches.execute();
				}

			} catch (GoogleJsonResponseException e) {
			    // There was an error with the response.
			    GoogleJsonError errorD = e.getDetails();
			    // The server's message is used when present; otherwise "error" is used, so the
			    // string is never empty and onPostExecute takes the failure path.
			    if(errorD!=null)
			    	error = errorD.getMessage();
			    else
			    	error = "error";
			    e.printStackTrace();
			}catch (Exception e) {
				// The fallback keeps error non-empty even for exceptions that carry no message.
				error = e.getMessage() != null ? e.getMessage() : "error";
			    e.printStackTrace();
			}
			return matches;
		}
		
		protected void onPostExecute(ApiMessagesMatchMessagesMatchesListResponse matches) {
			if(pd!=null && pd.isShowing()){
				pd.dismiss();
			}
			// After onDestroy there is no list left to update.
			if(listViewMatches==null) return;
			
			// On failure, a toast is shown and the load-more footer closes. The list and the cursor
			// keep their values.
			if(error.equals("")){
				if(matches!=null){
					
					if(matchesList2==null){
						matchesList2 =  new ArrayList<ApiMessagesMatchMessagesMatchResponseMessage>();
					}
					
					// On the first page load, seed the list with the matches passed in the intent
					if(iscursor && matchesList2.size()==0 && matchesList!=null){
						// Each map value is turned into text with "" +, so a missing key becomes
						// the string "null". The id is cast directly, so a value that is not a
						// Long throws ClassCastException.
						for(int i=0; i<matchesList.size(); i++){
							ApiMessagesMatchMessagesMatchResponseMessage matchtemp = new 
									ApiMessagesMatchMessagesMatchResponseMessage();
							matchtemp.setLocalImageLink(""+matchesList.get(i).get("local_image_link"));
							matchtemp.setLocalTeam(""+matchesList.get(i).get("local_team"));
							matchtemp.setListImageLink(""+matchesList.get(i).get("list_image_link"));
							matchtemp.setMatrixImageLink(""+matchesList.get(i).get("matrix_image_link"));
							matchtemp.setVisitorImageLink(""+matchesList.get(i).get("visitor_image_link"));
							matchtemp.setVisitorTeam(""+matchesList.get(i).get("visitor_team"));
							matchtemp.setStartDate(""+matchesList.get(i).get("start_date"));
							matchtemp.setLeagueName(""+matchesList.get(i).get("league_name"));
							matchtemp.setId((Long)matchesList.get(i).get("id"));
							matchesList2.add(matchtemp);
						}
					}
					
					// The cursor is saved before appending, so a null next cursor ends further
					// load-more fetches.
					matches_nextcursor = matches.getNextCursor();
						if(matches.getItems()!=null)
							matchesList2.addAll(matches.getItems());
					
						if(matchesList2!=null && matchesList2.size()>0){
							layout_no_matches.setVisibility(View.GONE);
							listViewMatches.setVisibility(View.VISIBLE);
							
							// The first non-empty result creates the adapter; later results go to
							// the one already attached.
							if(listViewMatches.getAdapter()==null){
								int rowHeight = (int) (layout_matches.getMeasuredHeight() / 4.5);
								adapter = new ListAdapter(mContext, rowHeight, matchesList, matchesList2);
								listViewMatches.setAdapter(adapter);
							}else{
								adapter.addAll(matchesList2);
								adapter.notifyDataSetChanged();
							}
							listViewMatches.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
									
									Intent intent = new Intent(mContext, MatrixActivity.class);
									Bundle b = new Bundle();
									b.putInt("match_position", position);
									intent.putExtras(b);
									// Here position is passed with matchesList2, not with the
									// intent list used by the earlier click listener. MatrixActivity
									// reads maps, and each message is a map of its wire keys.
									ArrayList<HashMap<String, Object>> matchesMaps = new ArrayList<HashMap<String, Object>>();
									for (ApiMessagesMatchMessagesMatchResponseMessage match : matchesList2) matchesMaps.add(new HashMap<String, Object>(match));
									intent.putExtra("match_object", matchesMaps);

									startActivity(intent);
								}
							});
						}else{
							layout_no_matches.setVisibility(View.VISIBLE);
							listViewMatches.setVisibility(View.GONE);
						}
						
						// Closes the load-more footer after every non-null response, whether or
						// not it held items.
						listViewMatches.onLoadMoreComplete();
					
				}
			}else{
				Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
				listViewMatches.onLoadMoreComplete();
			}
		}	
	}

	/**
	 * Dismisses any open dialog so it does not outlive the fragment, then nulls the shared lists,
	 * list view and adapter.
	 */
	public void onDestroy(){
        super.onDestroy();
        
        if(pd != null) {
            pd.dismiss();
        }
        
        matchesList = null;
        matchesList2 = null;
        listViewMatches = null;
        adapter = null;
        
        System.gc();
    }
}
