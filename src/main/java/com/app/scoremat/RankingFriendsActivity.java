/*
 * Shows a ranking requested with kind "friends". The flow matches the weekly ranking fragment,
 * except that loading happens in onResume rather than onCreateView. As a result the list is
 * fetched again each time the fragment comes back into view, including after returning from
 * SearchFriendsActivity. Focusing the search field opens that activity instead of accepting typed
 * text. Tab buttons change the week filter and start a load. The task shares pd, listViewRanking
 * and the lists with the fragment, and onDestroy nulls listViewRanking so results that arrive
 * later are ignored.
 */
package com.app.scoremat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.app.scoremat.util.ListRankingAdapter;
import com.appspot.scoremat_app.scoremat.Scoremat;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesRankingMessagesRankingListResponseMessage;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesRankingMessagesRankingResponseMessage;
import com.flurry.android.FlurryAgent;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.json.gson.GsonFactory;

import java.util.ArrayList;

public class RankingFriendsActivity extends Fragment{

	Context mContext;
	String access_token;
	String user_id;
	View fragmentView;
	LinearLayout layout_matches;
	public ProgressDialog pd;
	ListView listViewRanking;
	EditText editTextSearch;
	ArrayList<ApiMessagesRankingMessagesRankingResponseMessage> RankingList;
	ArrayList<ApiMessagesRankingMessagesRankingResponseMessage> RankingNearList;
	ListRankingAdapter adapter;
	ListRankingAdapter adapterNear;
	/**
	 * 0 sends week "current" and 1 sends "last". onCreateView resets it to 0, while onResume
	 * reuses whatever a tab tap last stored.
	 */
	long ranking_filter = 1;
    
    public RankingFriendsActivity() {

    }
    
    @Override
    public void onStart()
    {
        super.onStart();
        // The analytics session is tied to the host activity and closed in onStop, so starts and
        // ends stay paired.
        FlurryAgent.onStartSession(getActivity(), "FLURRY_API_KEY");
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
        
    	// The view is inflated once and cached. On later calls it is detached from its old parent
    	// first, because a view can have only one parent.
    	if(fragmentView == null){
    		
    		mContext = getActivity();
    		fragmentView = inflater.inflate(R.layout.activity_ranking_friends, container, false);
    	}else{
    		((ViewGroup)fragmentView.getParent()).removeView(fragmentView);
    	}
		
    	// Login values are reread whenever the view is created, so a newly stored token is used by
    	// the next request.
    	SharedPreferences prefs = getActivity().getSharedPreferences("scoremat_login", Context.MODE_PRIVATE);
		user_id = prefs.getString("user_id", "");
		access_token = prefs.getString("access_token", "");
		
		listViewRanking = (ListView)fragmentView.findViewById(R.id.listViewRanking);
		layout_matches = (LinearLayout)fragmentView.findViewById(R.id.layout_matches);
		
		editTextSearch = (EditText)fragmentView.findViewById(R.id.editTextSearch);
		
		// Focus, not a click, triggers navigation. Clearing focus first means a later tap gains
		// focus again and fires this listener again.
		editTextSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				
				if(hasFocus){
					
					editTextSearch.clearFocus();
	    			Intent intent = new Intent(mContext,SearchFriendsActivity.class);
	    			startActivity(intent);
				}
			}
		});
		
		final Button buttonCurrent = (Button)fragmentView.findViewById(R.id.buttonClosed);
		final Button buttonLast = (Button)fragmentView.findViewById(R.id.buttonUpcoming);

		// Each tab button highlights itself, dims the other, stores the filter and starts a new
		// load. buttonLast stores 0 and buttonCurrent stores 1.
		buttonLast.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonLast.setBackgroundResource(R.drawable.btn_grey2);
				buttonLast.setHighlightColor(Color.parseColor("#A2A2A2"));
				buttonLast.setTextColor(Color.parseColor("#FFFFFF"));
				
				buttonCurrent.setBackgroundResource(R.drawable.btn_grey);
				buttonCurrent.setHighlightColor(Color.parseColor("#FFFFFF"));
				buttonCurrent.setTextColor(Color.parseColor("#A2A2A2"));
				
				ranking_filter = 0;
				
				// Only the first element selects the week; the second is read only by
				// doInBackground's length check.
				Long params[] = {ranking_filter, 0L};
				new RankingListAsyncTask(mContext).execute(params);
			}
		});
		
		buttonCurrent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonLast.setBackgroundResource(R.drawable.btn_grey);
				buttonLast.setHighlightColor(Color.parseColor("#FFFFFF"));
				buttonLast.setTextColor(Color.parseColor("#A2A2A2"));
				
				buttonCurrent.setBackgroundResource(R.drawable.btn_grey2);
				buttonCurrent.setHighlightColor(Color.parseColor("#A2A2A2"));
				buttonCurrent.setTextColor(Color.parseColor("#FFFFFF"));
				
				ranking_filter = 1;
				
				Long params[] = {ranking_filter, 0L};
				new RankingListAsyncTask(mContext).execute(params);
			}
		});
		
		// No load happens here: onResume runs after the view is created and issues the first
		// request with this value.
		ranking_filter = 0;
		
        return fragmentView;
    }
    
	@Override
	public void onResume() {
		super.onResume();
		
		// Runs on every resume, so returning from another screen refetches with the current filter
		// and shows the dialog again.
		Long params[] = {ranking_filter, 0L};
		new RankingListAsyncTask(mContext).execute(params);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		 // Nulling listViewRanking makes any onPostExecute still pending return before touching
		 // views.
		 if (pd != null) {
			 pd.dismiss();
		 }
		 
		 RankingList = null;
		 listViewRanking = null;
		 adapter = null;
		 
		System.gc();
	}
	
	
	/*
	 * 
	 * Async Task
	 * 
	 */
	public class RankingListAsyncTask extends AsyncTask<Long, Void, ApiMessagesRankingMessagesRankingListResponseMessage> {
		String error = "";
		Context context;

		public RankingListAsyncTask(Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The dialog cannot be dismissed by touch or back, so it blocks the screen until
			// onPostExecute or onDestroy dismisses it.
			pd = ProgressDialog.show(mContext, null, null);
			pd.setContentView(new ProgressBar(mContext));
			pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			pd.setCanceledOnTouchOutside(false);
			pd.setCancelable(false);
			pd.setMessage("");
			pd.show();
		}

		@Override
		protected ApiMessagesRankingMessagesRankingListResponseMessage doInBackground(Long... params) {

			// Remains null on failure or when fewer than two params arrive. In the latter case
			// error also stays unchanged and onPostExecute does nothing.
			ApiMessagesRankingMessagesRankingListResponseMessage ranking = null;

			try {

				Scoremat.Builder builder = new Scoremat.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), null);
				Scoremat service = builder.build();

				if (params.length >= 2) {
					Scoremat.Ranking.List services = service.ranking().list();
					services.setAccessToken(access_token);
					if(params[0] == 0){
						services.setWeek("current");
					}else if(params[0] == 1){
						services.setWeek("last");
					}
					
					// The friends kind is the only request parameter that differs from the weekly
					// ranking fragment.
					services.setKind("friends");
					
					ranking = services.execute();
				}
			} catch (GoogleJsonResponseException e) {
				// An HTTP error with JSON details yields the server's message. Otherwise a generic
				// text is shown.
				final GoogleJsonError errorD = e.getDetails();
				if (errorD != null) {
					error = errorD.getMessage();
				}else{
					error = "error";
				}
				System.out.println(error);
				e.printStackTrace();
			} catch (Exception e) {
				// Network and other failures fall back to a generic text when the exception has no
				// message, so the toast branch runs.
				error = e.getMessage() != null ? e.getMessage() : "error";
				e.printStackTrace();
			}
			return ranking;
		}

		@Override
		protected void onPostExecute(ApiMessagesRankingMessagesRankingListResponseMessage ranking) {
			
			if(pd != null && pd.isShowing()){
				pd.dismiss();
			}
			// After onDestroy there is no list left to update.
			if(listViewRanking == null) return;

			// error is only reassigned in the catch blocks, so its unchanged initial value marks
			// success.
			if (error.equals("")) {
				if (ranking != null) {
					
					// The top list decides whether the list is shown. The near list is handed to
					// the adapter unchanged.
					RankingList = (ArrayList<ApiMessagesRankingMessagesRankingResponseMessage>) ranking.getTop();
					RankingNearList = (ArrayList<ApiMessagesRankingMessagesRankingResponseMessage>) ranking.getNear();
					if(RankingList != null && RankingList.size() > 0){

						listViewRanking.setVisibility(ListView.VISIBLE);
						// A fresh adapter per load means no entries from an earlier week or
						// request remain.
						adapter = new ListRankingAdapter(mContext, RankingList, RankingNearList);
						listViewRanking.setAdapter(adapter);						
						listViewRanking.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> a, View v, int position, long id) {
							}
						});

					}else{
						// With no top entries the list is hidden, and the next non-empty load
						// makes it visible again.
						listViewRanking.setVisibility(ListView.GONE);
					}
				}
			} else {
				Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
