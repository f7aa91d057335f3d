/*
 * Shows the user's events as a paged list and opens a match screen when an event that has a match
 * is tapped. Creating the view starts EventsListAsyncTask, which fetches one page with the stored
 * access token. The list's load-more callback requests each later page while events_nextcursor is
 * non-null. After each page, EventsViewedAsyncTask reports every listed event id as viewed, and a
 * tap starts MatchAsyncTask, which fetches the match and hands it to MatrixActivity. The tasks
 * share notificationList, viewed_ids, the cursor and the dialog field pd.
 */
package com.app.scoremat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.app.scoremat.util.EventsAdapter;
import com.app.scoremat.util.SampleItem;
import com.appspot.scoremat_app.scoremat.Scoremat;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesEventMessagesEventResponseMessage;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesEventMessagesEventsListResponse;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesEventMessagesEventsViewedRequest;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesEventMessagesEventsViewedResponse;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesMatchMessagesMatchResponseMessage;
import com.costum.android.widget.LoadMoreListView;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.json.gson.GsonFactory;
import com.slidingmenu.lib.app.SlidingFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EventsListFragment extends Fragment {
	LoadMoreListView listViewNotification;
	EventsAdapter adapter;
public ProgressDialog pd;
	Context mContext;
	List<ApiMessagesEventMessagesEventResponseMessage> notificationList;
	/**
	 * Ids of all events in notificationList, rebuilt after each page and sent to the server as
	 * viewed.
	 */
	ArrayList<Long> viewed_ids=new ArrayList<Long>();
	String user_id="",access_token="";
	/**
	 * Cursor for the next page. Null before the first fetch means the first page comes next; after
	 * a response, null means there are no more pages.
	 */
	String events_nextcursor=null;
	View fragmentView;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The view is kept across onCreateView calls. When it is reused, it is first detached from
		// its old parent, because a view cannot be added to a second parent.
		if (fragmentView == null) {
			mContext = getActivity();
			fragmentView = inflater.inflate(R.layout.fragment_notification, container, false);
		} else {
			((ViewGroup)fragmentView.getParent()).removeView(fragmentView);
		}
		adapter = new EventsAdapter(mContext);
		SharedPreferences prefs =mContext.getSharedPreferences("scoremat_login", Context.MODE_PRIVATE);
		user_id= prefs.getString("user_id", "");
		access_token = prefs.getString("access_token", "");
		listViewNotification = (LoadMoreListView) fragmentView.findViewById(R.id.listNotifications);
		notificationList=new ArrayList<ApiMessagesEventMessagesEventResponseMessage>();
		// With no cursor left, load more only closes the list footer; otherwise it fetches the
		// next page.
		listViewNotification.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
			public void onLoadMore() {
				if(events_nextcursor!=null)
					new EventsListAsyncTask(mContext).execute();
				else listViewNotification.onLoadMoreComplete();
			}
		});
		// On a new fragment this first fetch runs with a null cursor, so it shows the blocking
		// dialog.
		new EventsListAsyncTask(mContext).execute();
		return fragmentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}


	private class EventsListAsyncTask extends
	AsyncTask<Void, Void, ApiMessagesEventMessagesEventsListResponse> {
		String error = "";
		boolean iscursor=false;
		Context context;

		public EventsListAsyncTask(Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Only the first page blocks the screen with a dialog. Later pages rely on the list's
			// load-more footer instead.
			if(events_nextcursor==null){
				pd = ProgressDialog.show(mContext, null, null);
				pd.setContentView(new ProgressBar(mContext));			
				pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				pd.setCanceledOnTouchOutside(false);
				pd.setCancelable(false);
				pd.setMessage("");
				pd.show();
				}
			iscursor=false;
		}

		@Override
		protected ApiMessagesEventMessagesEventsListResponse doInBackground(Void... unused) {
			// Retrieve service handle.
			ApiMessagesEventMessagesEventsListResponse events = null;
			try {
				// A client is built for every request with no request initializer, and the access
				// token is passed as a request parameter.
				Scoremat.Builder builder = new Scoremat.Builder(
						AndroidHttp.newCompatibleTransport(), new GsonFactory(),
						null);
				Scoremat service = builder.build();
				Scoremat.Events.List serviceEvents = service.events().list();
				serviceEvents.setAccessToken(access_token);
				if(events_nextcursor!=null){
					iscursor=true;
					serviceEvents.setCursor(events_nextcursor);
				}
				events = serviceEvents.execute();
			} catch (GoogleJsonResponseException e) {
				GoogleJsonError errorD = e.getDetails();
				if (errorD!=null)
					error = errorD.getMessage();
				else error="error";
				System.out.println(error);
				e.printStackTrace();
			} catch (Exception e) {
				// Other exceptions that have no message also fall back to "error".
				error = e.getMessage() != null ? e.getMessage() : "error";
				e.printStackTrace();
			}

			return events;
		}

		@Override
		protected void onPostExecute(ApiMessagesEventMessagesEventsListResponse events) {
			if (pd != null && pd.isShowing()) {
				pd.dismiss();
			}
			if (error.equals("")) {
				if (events != null) {
					// Pages build up in notificationList. The adapter and viewed_ids are then
					// rebuilt from the whole list, so after two pages of 20, viewed_ids holds all
					// 40 ids.
					if(events.getItems() !=null)
						notificationList.addAll(events.getItems());
					// The server's next cursor is stored here, and a null one stops load more from
					// fetching again.
					events_nextcursor=events.getNextCursor();
					adapter.clear();
					viewed_ids.clear();
					for(int i=0;i<notificationList.size();i++){
						adapter.add(new SampleItem(notificationList.get(i).getExplanation()));
						viewed_ids.add(notificationList.get(i).getId());
					}
					// The adapter is attached once, and later pages only notify it that its
					// rebuilt content changed.
					if (listViewNotification.getAdapter() == null )
						listViewNotification.setAdapter(adapter);
					else adapter.notifyDataSetChanged();
					//set click action
					listViewNotification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> adapter, View view,
								int position, long id) {
							// Only events that carry a match id react to a tap. The id is passed
							// as the task's single parameter.
							if(notificationList.get(position).getMatchId()!=null){
								Long[] longs=new  Long[1];
								longs[0]=notificationList.get(position).getMatchId();
								new MatchAsyncTask(getActivity()).execute(longs);
							}
						}
					});
					// Each page resends all the ids listed so far, including those from earlier
					// pages.
					new EventsViewedAsyncTask(mContext).execute();
				}else{
					// A null response clears the cursor, so load more stops fetching. After an
					// error the cursor is kept, so the next load more asks for the same page
					// again.
					events_nextcursor=null;
				}
			}else{
				Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
			}
			// Every answer, a failed or empty one too, closes the load-more footer.
			listViewNotification.onLoadMoreComplete();
		}
	}

	private class EventsViewedAsyncTask extends
	AsyncTask<Void, Void, ApiMessagesEventMessagesEventsViewedResponse> {
		String error = "";
		Context context;

		public EventsViewedAsyncTask(Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected ApiMessagesEventMessagesEventsViewedResponse doInBackground(Void... unused) {
			// Retrieve service handle.
			ApiMessagesEventMessagesEventsViewedResponse events = null;
			try {
				Scoremat.Builder builder = new Scoremat.Builder(
						AndroidHttp.newCompatibleTransport(), new GsonFactory(),
						null);
				Scoremat service = builder.build();
				// set service request
				ApiMessagesEventMessagesEventsViewedRequest viewedRequest= new ApiMessagesEventMessagesEventsViewedRequest();
				viewedRequest.setAccessToken(access_token);
				// user_id must be numeric. An empty or non-numeric value throws
				// NumberFormatException here, and the general catch turns it into toast text.
				viewedRequest.setUserId(Long.parseLong(user_id));
				viewedRequest.setViewedIds(viewed_ids);
				// get response
				Scoremat.Events.Viewed serviceEvents = service.events().viewed(viewedRequest);
				
				events = serviceEvents.execute();
			} catch (GoogleJsonResponseException e) {
				GoogleJsonError errorD = e.getDetails();
				if (errorD!=null)
					error = errorD.getMessage();
				else error="error";
				System.out.println(error);
				e.printStackTrace();
			} catch (Exception e) {
				error = e.getMessage() != null ? e.getMessage() : "error";
				e.printStackTrace();
			}
			return events;
		}

		@Override
		protected void onPostExecute(ApiMessagesEventMessagesEventsViewedResponse events) {
				// Success is silent; only a failure shows a toast.
				if(!error.equals("")){
					Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
				}
		}
	}

	public class MatchAsyncTask extends AsyncTask<Long, Void, ApiMessagesMatchMessagesMatchResponseMessage> {
		String error = "";
		Context context;

		public MatchAsyncTask(Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// This task always shows the dialog because a tap starts it. It stores the dialog in
			// the same pd field the list task uses, replacing the reference held there.
			pd = ProgressDialog.show(mContext, null, null);
			pd.setContentView(new ProgressBar(mContext));			
			pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			pd.setCanceledOnTouchOutside(false);
			pd.setCancelable(false);
			pd.setMessage("");
			pd.show();
		}

		@Override
		protected ApiMessagesMatchMessagesMatchResponseMessage doInBackground(Long... params) {
			// Retrieve service handle.
			ApiMessagesMatchMessagesMatchResponseMessage match = null;
			try {
				Scoremat.Builder builder = new Scoremat.Builder(
						AndroidHttp.newCompatibleTransport(), new GsonFactory(),
						null);
				Scoremat service = builder.build();
				// If no id is passed, no request runs and match stays null, so onPostExecute only
				// closes the dialog.
				if(params.length>=1){
					Scoremat.Matches.Get serviceMatches = service.matches().get(params[0]);
					match = serviceMatches.execute();
				}
			} catch (GoogleJsonResponseException e) {
				GoogleJsonError errorD = e.getDetails();
				if (errorD!=null)
					error = errorD.getMessage();
				else error="error";
				System.out.println(error);
				e.printStackTrace();
			} catch (Exception e) {
				error = e.getMessage() != null ? e.getMessage() : "error";
				e.printStackTrace();
			}

			return match;
		}

		@Override
		protected void onPostExecute(ApiMessagesMatchMessagesMatchResponseMessage match) {
			if (pd != null && pd.isShowing()) {
				pd.dismiss();
			}
			if (error.equals("")) {
				if (match != null) {
					// MatrixActivity reads maps, and the message is a map of its wire keys.
					ArrayList<HashMap<String, Object>> matchesList=new  ArrayList<HashMap<String, Object>>();
					// The match is copied into a one-element list, so a match_position of 0
					// selects it.
					matchesList.add(new HashMap<String, Object>(match));
					Intent intent = new Intent(getActivity(),MatrixActivity.class);
					Bundle b = new Bundle();
					b.putInt("match_position", 0);
					intent.putExtras(b);
					intent.putExtra("match_object", matchesList);
					// After MatrixActivity starts, the host's sliding menu is toggled, which needs
					// the host to be a SlidingFragmentActivity.
					startActivity(intent);
					((SlidingFragmentActivity) getActivity()).getSlidingMenu().toggle();
				}
			}else{
				Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
			}
		}
	}

}
