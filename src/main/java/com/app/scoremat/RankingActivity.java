/*
 * Shows a weekly ranking list in a fragment. On view creation and on each tab-button tap,
 * RankingListAsyncTask calls the Scoremat ranking list endpoint with the stored access token and a
 * week chosen from ranking_filter, then fills the list view with the top and near entries. The
 * buttons only swap their own colours and set the filter before starting a new task. The task and
 * the fragment share pd, listViewRanking and the ranking lists. onDestroy dismisses the dialog and
 * nulls listViewRanking, so a task that finishes later leaves the views alone.
 */
package com.app.scoremat;

import android.app.ProgressDialog;
import android.content.Context;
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

public class RankingActivity extends Fragment{

	Context mContext;
	String access_token;
	String user_id;
	View fragmentView;
	LinearLayout layout_matches;
	public ProgressDialog pd;
	ListView listViewRanking;
	ArrayList<ApiMessagesRankingMessagesRankingResponseMessage> RankingList;
	ArrayList<ApiMessagesRankingMessagesRankingResponseMessage> RankingNearList;
	ListRankingAdapter adapter;
	ListRankingAdapter adapterNear;
	/**
	 * Picks the requested week: 0 sends "current", 1 sends "last", and any other value sends no
	 * week. onCreateView sets it to 0 before the first load, so this initial 1 is overwritten.
	 */
	long ranking_filter = 1;

    public RankingActivity() {

    }
    
    @Override
    public void onStart()
    {
        super.onStart();
        // The analytics session is tied to the host activity and closed in onStop, so each start
        // is paired with one end.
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
        
    	// The inflated view is kept in a field and reused when the fragment's view is recreated. A
    	// reused view is still attached to its previous container, and since a view can have only
    	// one parent it must be detached before it is returned.
    	if(fragmentView == null){
    		
    		mContext = getActivity();
    		fragmentView = inflater.inflate(R.layout.activity_ranking, container, false);
    	}else{
    		((ViewGroup)fragmentView.getParent()).removeView(fragmentView);
    	}
		
    	// Login values are reread on every view creation, so a token stored after the first
    	// inflate is picked up.
    	SharedPreferences prefs = getActivity().getSharedPreferences("scoremat_login", Context.MODE_PRIVATE);
		user_id = prefs.getString("user_id", "");
		access_token = prefs.getString("access_token", "");
		
		listViewRanking = (ListView)fragmentView.findViewById(R.id.listViewRanking);
		layout_matches = (LinearLayout)fragmentView.findViewById(R.id.layout_matches);
		
		final Button buttonCurrent = (Button)fragmentView.findViewById(R.id.buttonClosed);
		final Button buttonLast = (Button)fragmentView.findViewById(R.id.buttonUpcoming);

		// Each tab button highlights itself, dims the other, sets the filter and starts a new
		// load. buttonLast sets 0 and buttonCurrent sets 1.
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
				
				// The second element is read only by doInBackground's length check.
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
		
		// The initial load uses filter 0, which doInBackground maps to week "current".
		ranking_filter = 0;
		Long params[] = {ranking_filter, 0L};
		new RankingListAsyncTask(mContext).execute(params);
		
        return fragmentView;
    }
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		 // Nulling listViewRanking is what makes a pending onPostExecute return early instead of
		 // touching views.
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

			// The spinner dialog cannot be cancelled by the user, so it stays until onPostExecute
			// or onDestroy dismisses it.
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

			// Stays null if the request fails or fewer than two params arrive. In the latter case
			// error keeps its initial value, so onPostExecute changes nothing.
			ApiMessagesRankingMessagesRankingListResponseMessage ranking = null;

			try {

				// The third builder argument is a null request initializer, so the only credential
				// sent is the access token set on the request.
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
					
					ranking = services.execute();
				}
			} catch (GoogleJsonResponseException e) {
				// For an HTTP error that carries JSON details, the server's message is what the
				// user sees. Without details a generic text is used.
				final GoogleJsonError errorD = e.getDetails();
				if (errorD != null) {
					error = errorD.getMessage();
				}else{
					error = "error";
				}
				System.out.println(error);
				e.printStackTrace();
			} catch (Exception e) {
				// Any other failure, such as a network exception, uses its message or a generic
				// text, so onPostExecute shows a toast instead of the list.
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

			// Success means error was never reassigned by a catch block. A null ranking with no
			// error leaves the list as it was.
			if (error.equals("")) {
				if (ranking != null) {
					
					// Only the top entries decide visibility. The near entries are passed
					// alongside to the adapter.
					RankingList = (ArrayList<ApiMessagesRankingMessagesRankingResponseMessage>) ranking.getTop();
					RankingNearList = (ArrayList<ApiMessagesRankingMessagesRankingResponseMessage>) ranking.getNear();
					if(RankingList != null && RankingList.size() > 0){

						listViewRanking.setVisibility(ListView.VISIBLE);
						// A new adapter is built for each load, so the list shows only the latest
						// response.
						adapter = new ListRankingAdapter(mContext, RankingList, RankingNearList);
						listViewRanking.setAdapter(adapter);						
						listViewRanking.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> a, View v, int position, long id) {
							}
						});

					}else{
						// An empty or missing top list hides the list view. It reappears on the
						// next non-empty result.
						listViewRanking.setVisibility(ListView.GONE);
					}
				}
			} else {
				Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
			}
		}
	}	
}
