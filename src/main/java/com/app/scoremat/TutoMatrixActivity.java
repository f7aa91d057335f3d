/*
 * Runs an interactive tutorial over one match's score matrices: a swipeable row of match images on
 * top and, below it, one score grid per matrix loaded from the Scoremat service. onCreate reads
 * the match list from the intent, starts a thread that calls updateTimer on the UI thread every
 * second, and queues MiTareaAsincrona, whose onPostExecute builds the match pager. Selecting a
 * match goes through showMatchInfo, which starts MatricesListAsyncTask; that task builds the grids
 * and wires their taps. Taps on the second score, page changes and chained CountDownTimers move
 * the overlays from step 2 to 3 to 4, simulating bids and finally opening TutorialFinishActivity.
 * The tasks snapshot current_match_id and current_matrix before running and drop any result whose
 * snapshot no longer matches.
 */
package com.app.scoremat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.app.scoremat.util.MatrixAdapter;
import com.appspot.scoremat_app.scoremat.Scoremat;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesMatrixMessagesMatricesListResponse;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesMatrixMessagesMatrixResponseMessage;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesMatrixMessagesTimeRemainingMessage;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesScoreMessagesScoreResponseMessage;
import com.flurry.android.FlurryAgent;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.json.gson.GsonFactory;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.jasonfry.android.tools.ui.PageControl;
import uk.co.jasonfry.android.tools.ui.SwipeView;

/**
 * The constructor hands the base class a title string resource. pd, isHome, user_id, access_token
 * and setSlidingActionBarEnabled are not declared in this class, so they come from its superclass
 * chain.
 */
public class TutoMatrixActivity extends TutoBaseActivity {

	/**
	 * Loaded in onCreate; when a score cell flips, animationflip1 is its out animation and
	 * animationflip2 its in animation.
	 */
	Animation animationflip1;
	Animation animationflip2;

	/**
	 * Static, so one flag is shared by every instance of this activity. onPause clears it,
	 * onResume sets it, and isInForeground reads it; it starts as true.
	 */
	public static boolean mIsInForegroundMode = true;

	public float init_x;
	PageControl mPageControl;
	PageControl mPageControlMatrix;
	/**
	 * The tutorial step now on screen. The score tap handler branches on 3 and 4, and showStep is
	 * the only place that changes it.
	 */
	int currentStep = 2;
	MixpanelAPI mixpanel;

	SwipeView matrixView;

	/**
	 * Set by showMatchInfo from the match's "id". MatricesListAsyncTask and MatricesGetAsyncTask
	 * copy it in onPreExecute and compare again in onPostExecute, so a result for a match the user
	 * has since left is ignored.
	 */
	private long current_match_id;
	/**
	 * Grid position of the last tapped score cell; -1 means nothing has been tapped yet, which
	 * skips the flip-back of a previous cell.
	 */
	private int last_score_selected = -1;

	public TutoMatrixActivity() {
		super(R.string.app_name2);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Each onStart opens an analytics session that the matching onStop closes.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setSlidingActionBarEnabled(true);
		setContentView(R.layout.activity_tuto_matrix);

		// The action bar's custom view must contain a top_title TextView; it is expected to be set
		// up by the base class before this point.
		TextView title_m = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.top_title);
		title_m.setText(R.string.activity_matrix_title);

		getSupportActionBar().setIcon(R.drawable.btn_back);

		mixpanel = MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN");
		isHome = false;
		mContext = this;

		// The launching intent must carry "match_object", a serialized list of match maps, and
		// "match_position", the page to open first. getExtras returns null when there are no
		// extras, and that would make these calls throw.
		Bundle b = getIntent().getExtras();
		matchesList = (ArrayList<HashMap<String, Object>>) b
				.getSerializable("match_object");
		match_position = b.getInt("match_position");

		animationflip1 = AnimationUtils.loadAnimation(mContext, R.anim.to_middle);
		animationflip2 = AnimationUtils.loadAnimation(mContext, R.anim.from_middle);

		mPageControl = (PageControl) findViewById(R.id.page_control);
		mPageControlMatrix = (PageControl) findViewById(R.id.page_control_matrix);
		textViewTotalPrice = (TextView) findViewById(R.id.textViewTotalPrice);

		textViewClosingDate = (TextView) findViewById(R.id.textViewClosingDate);
		textViewTeam1 = (TextView) findViewById(R.id.textViewTeam1);
		textViewTeam2 = (TextView) findViewById(R.id.textViewTeam2);
		textViewLeagueName = (TextView) findViewById(R.id.textViewLeagueName);

		matrixView = (SwipeView) findViewById(R.id.matrixView);

		// Created now but attached to matrixView only after a matrix list has loaded.
		mSwipeImageLoaderMatrix = new SwipeImageLoaderMatrix();
		// The ticking thread starts before any matrix is known; updateTimer does nothing while
		// timeRemaining is still null, so the early ticks are harmless.
		myrunnable = new ThreadTime();
		myThread = new Thread(myrunnable);
		if (!myThread.isAlive())
			myThread.start();
		// The task does no background work, so its onPostExecute builds the match pager on the UI
		// thread once onCreate has returned and the layout exists.
		new MiTareaAsincrona().execute();

		// Step 2 shows the swipe gesture hint over the overlay.
		showStep(2);
	}

	/**
	 * Every step view is hidden first, so only one step shows at a time. The overlay appears in
	 * steps 2, 3 and 4, the gesture image only in step 2, and any other number leaves everything
	 * hidden while still recording it in currentStep.
	 */
	private void showStep(int numStep) {
		currentStep = numStep;
		hideSteps();
		if (numStep == 2) {
			findViewById(R.id.imageView_step2_gesto).setVisibility(View.VISIBLE);
			findViewById(R.id.imageView_step2_overlay).setVisibility(View.VISIBLE);
			findViewById(R.id.step2).setVisibility(View.VISIBLE);
		} else if (numStep == 3) {
			findViewById(R.id.imageView_step2_overlay).setVisibility(View.VISIBLE);
			findViewById(R.id.step3).setVisibility(View.VISIBLE);
		} else if (numStep == 4) {
			findViewById(R.id.imageView_step2_overlay).setVisibility(View.VISIBLE);
			findViewById(R.id.step4).setVisibility(View.VISIBLE);
		}
	}

	private void hideSteps() {
		findViewById(R.id.imageView_step2_gesto).setVisibility(View.GONE);
		findViewById(R.id.imageView_step2_overlay).setVisibility(View.GONE);
		findViewById(R.id.step2).setVisibility(View.GONE);
		findViewById(R.id.step3).setVisibility(View.GONE);
		findViewById(R.id.step4).setVisibility(View.GONE);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mIsInForegroundMode = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		mIsInForegroundMode = true;

	}

	/**
	 * Reads the shared static flag, so the answer is about whichever instance last paused or
	 * resumed.
	 */
	public static boolean isInForeground() {
		return mIsInForegroundMode;
	}

	/**
	 * The four helpers build 100 ms accelerating slides whose offsets are fractions of the parent
	 * width. This one starts one full parent width to the right (+1.0) and ends in place (0.0).
	 */
	private Animation inFromRightAnimation() {

		Animation inFromRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, +1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		inFromRight.setDuration(100);
		inFromRight.setInterpolator(new AccelerateInterpolator());
		return inFromRight;
	}

	private Animation outToLeftAnimation() {
		Animation outtoLeft = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, -1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		outtoLeft.setDuration(100);

		outtoLeft.setInterpolator(new AccelerateInterpolator());
		return outtoLeft;
	}

	private Animation inFromLeftAnimation() {
		Animation inFromLeft = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, -1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		inFromLeft.setDuration(100);
		inFromLeft.setInterpolator(new AccelerateInterpolator());
		return inFromLeft;
	}

	private Animation outToRightAnimation() {
		Animation outtoRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, +1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		outtoRight.setDuration(100);
		outtoRight.setInterpolator(new AccelerateInterpolator());
		return outtoRight;
	}

	/**
	 * The countdown for the base or refreshed matrix, taken from the server response and then
	 * decremented in place once per second by updateTimer.
	 */
	ApiMessagesMatrixMessagesTimeRemainingMessage timeRemaining;

	/**
	 * Runs on the UI thread once a second via ThreadTime. When all four fields are zero it shows
	 * the closed text and stops counting; otherwise it subtracts one second, borrowing from the
	 * larger units, and shows the result with the round.
	 */
	public void updateTimer() {

		if (timeRemaining != null) {
			if (timeRemaining.getSeconds() == 0 && timeRemaining.getMinutes() == 0
					&& timeRemaining.getHours() == 0
					&& timeRemaining.getDays() == 0)
				textViewClosingDate.setText(R.string.activity_matrix_closed_date);
			else {
				// Borrowing goes through the fields that are zero. For 1d 0h 0m 0s, seconds
				// becomes 60, minutes 60, hours 24 and days 0; then hours, minutes and seconds
				// each lose one, giving 0:23:59:59. For 0d 1h 0m 0s it gives 0:0:59:59, because
				// hours was not zero and is only decremented.
				if (timeRemaining.getSeconds() == 0) {
					timeRemaining.setSeconds(60L);
					if (timeRemaining.getMinutes() == 0) {
						timeRemaining.setMinutes(60L);
						if (timeRemaining.getHours() == 0) {
							timeRemaining.setHours(24L);
							if (timeRemaining.getDays() > 0)
								timeRemaining.setDays(timeRemaining.getDays() - 1);
						}
						timeRemaining.setHours(timeRemaining.getHours() - 1);
					}
					timeRemaining.setMinutes(timeRemaining.getMinutes() - 1);
				}
				timeRemaining.setSeconds(timeRemaining.getSeconds() - 1);

				String time = timeRemaining.getDays() + ":"
						+ timeRemaining.getHours() + ":"
						+ timeRemaining.getMinutes() + ":"
						+ timeRemaining.getSeconds();
				// Fields are printed unpadded, for example "0:23:59:59 R3" when currentRound is 3.
				textViewClosingDate.setText(time + " R" + currentRound);
			}
		}

	}

	/**
	 * Shows the teams and the league with the match date for match n, records n and its id as the
	 * current match, then clears the matrix pager and reloads its matrices in the background. Each
	 * map needs the keys local_team, visitor_team, start_date, league_name and id.
	 */
	public void showMatchInfo(int n) {
		currentMatch = n;
		textViewTeam1.setText(matchesList.get(n).get("local_team").toString());
		textViewTeam2.setText(matchesList.get(n).get("visitor_team").toString());
		String datematch = "";
		String dtStart = matchesList.get(n).get("start_date").toString();
		// start_date must match yyyy-MM-dd'T'HH:mm:ss; it is shown as dd/MM/yy after the league
		// name.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		Date date = null;
		try {
			date = format.parse(dtStart);
			System.out.println(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		datematch = new SimpleDateFormat("dd/MM/yy").format(date);
		league_name = matchesList.get(n).get("league_name").toString() + " "
				+ datematch;
		// The "id" value must be a Long, or this cast throws.
		current_match_id = ((Long) matchesList.get(n).get("id")).longValue();

		textViewLeagueName.setText(league_name);

		// Old grids are removed before the new task runs. The task's onPreExecute copies
		// current_match_id, which was set just above, so its result counts as current.
		matrixView.getChildContainer().removeAllViews();
		new MatricesListAsyncTask(mContext).execute((Long) matchesList.get(n).get(
				"id"));

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 with RESULT_OK reloads the stored credentials and reruns showMatchInfo for the
		// same match, so the matrices are fetched again with the new access_token.
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				SharedPreferences prefs = getSharedPreferences("scoremat_login",
						Context.MODE_PRIVATE);
				user_id = prefs.getString("user_id", "");
				access_token = prefs.getString("access_token", "");
				showMatchInfo(currentMatch);
			}

			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A dialog still showing when the activity is destroyed is closed here so its window is
		// not left attached.
		if (pd != null) {
			pd.dismiss();
		}
		// Sends any queued analytics events before the references are dropped.
		mixpanel.flush();
		matchesList = null;
		mSwipeView = null;
		matricesList = null;
		timeRemaining = null;
		matchesImages = null;
		myrunnable = null;
		// The timer thread stops here; it would otherwise tick on for good.
		myThread.interrupt();
		myThread = null;
		System.gc();
	}

	@Override
	public void onBackPressed() {
		// do nothing.
	}

	// ---------------------------------------------------
	// THREAD TIME------------------------------
	// ---------------------------------------------------
	Thread myThread;
	Runnable myrunnable;

	/**
	 * Posts updateTimer to the UI thread, then sleeps one second, until the thread is interrupted.
	 * An interrupt during sleep throws InterruptedException, which is caught outside the loop, so
	 * run returns.
	 */
	private class ThreadTime implements Runnable {
		@Override
		public void run() {
			try {
				while (!Thread.currentThread().isInterrupted()) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							updateTimer();
						}
					});
					Thread.sleep(1000);
				}
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Listener for the matrix pager. In both swipe directions it reads the current page, not
	 * newPage, and updates the selected matrix id, the price label and the "M x of y" label; then
	 * it shows step 3 after one second.
	 */
	private class SwipeImageLoaderMatrix implements
			SwipeView.OnPageChangedListener {
		@Override
		public void onPageChanged(int oldPage, int newPage) {

			if (newPage > oldPage) {
				// The grid's tag holds its matrix id (set by gv.setTag), so current_matrix becomes
				// that id as a string.
				current_matrix = ""
						+ ((FrameLayout) matrixView.getChildContainer()
								.getChildAt(matrixView.getCurrentPage())).getChildAt(0)
								.getTag();
				textViewTotalPrice.setText("B$ "
						+ matricesList.get(matrixView.getCurrentPage())
								.getTotalPrice());
				// The page is shown 1-based against the number of pages; the third of five grids
				// reads "M3 of 5 " followed by the league name.
				textViewLeagueName.setText("M"
						+ (matrixView.getCurrentPage() + 1) + " of "
						+ matrixView.getChildContainer().getChildCount() + " "
						+ league_name);

				System.out.println("onPageChangedq:-----");

			} else {
				current_matrix = ""
						+ ((FrameLayout) matrixView.getChildContainer()
								.getChildAt(matrixView.getCurrentPage())).getChildAt(0)
								.getTag();
				textViewTotalPrice.setText("B$ "
						+ matricesList.get(matrixView.getCurrentPage())
								.getTotalPrice());
				textViewLeagueName.setText("M"
						+ (matrixView.getCurrentPage() + 1) + " of "
						+ matrixView.getChildContainer().getChildCount() + " "
						+ league_name);
			}

			// A one-shot one-second timer; showStep(3) runs after any page change, not only the
			// first.
			new CountDownTimer(1000, 1000) {

				@Override
				public void onTick(long millisUntilFinished) {
				}

				@Override
				public void onFinish() {
					showStep(3);
				}
			}.start();

		}
	}

	/**
	 * Listener for the match image pager. It keeps images only on the new page's neighbour in the
	 * swipe direction and clears the page two steps behind, then loads the new match.
	 */
	private class SwipeImageLoader implements SwipeView.OnPageChangedListener {
		@Override
		public void onPageChanged(int oldPage, int newPage) {
			if (newPage > oldPage) {
				try {
					// Example with five pages: moving from 1 to 2 puts image 3 into page 3 and
					// empties page 0. The last page has no next neighbour, so it is skipped.
					if (newPage != mSwipeView.getPageCount() - 1) {
						((FrameLayout) mSwipeView.getChildContainer()
								.getChildAt(newPage + 1)).removeAllViews();
						((FrameLayout) mSwipeView.getChildContainer()
								.getChildAt(newPage + 1))
								.addView(matchesImages.get(newPage + 1));
					}
					if (oldPage != 0) {
						((FrameLayout) mSwipeView.getChildContainer()
								.getChildAt(oldPage - 1)).removeAllViews();
					}
				} catch (Exception ex) {
				}

				showMatchInfo(newPage);

			} else {
				try {
					if (newPage != 0) {
						((FrameLayout) mSwipeView.getChildContainer()
								.getChildAt(newPage - 1)).removeAllViews();
						((FrameLayout) mSwipeView.getChildContainer()
								.getChildAt(newPage - 1))
								.addView(matchesImages.get(newPage - 1));
					}
					if (oldPage != mSwipeView.getPageCount() - 1) {
						((FrameLayout) mSwipeView.getChildContainer()
								.getChildAt(oldPage + 1)).removeAllViews();
					}
				} catch (Exception ex) {
				}

				showMatchInfo(newPage);

			}
		}
	}

	// ---------------------------------------------------
	// LOAD MATRIX LIST TASK -----------------
	// ---------------------------------------------------
	private class MatricesListAsyncTask extends
			AsyncTask<Long, Void, ApiMessagesMatrixMessagesMatricesListResponse> {
		String error = "";
		Context context;
		long local_current_match_id = 0;

		public MatricesListAsyncTask(Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The snapshot is compared with current_match_id in onPostExecute to detect a load
			// that another match selection has superseded.
			local_current_match_id = current_match_id;

			// The dialog of a load for a match left since is closed, as that load's result is
			// dropped.
			if (pd != null && pd.isShowing())
				pd.dismiss();
			// A spinner that cannot be cancelled by touch or back. It is closed after layout on
			// success, on an empty list, on error, or when the next load starts.
			pd = ProgressDialog.show(mContext, null, null);
			pd.setContentView(new ProgressBar(mContext));
			pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			pd.setCanceledOnTouchOutside(false);
			pd.setCancelable(false);
			pd.setMessage("");
			pd.show();

		}

		@Override
		protected ApiMessagesMatrixMessagesMatricesListResponse doInBackground(
				Long... params) {
			// Retrieve service handle.
			ApiMessagesMatrixMessagesMatricesListResponse matrices = null;

			try {

				// With no id passed, nothing is fetched and null is returned with error still
				// empty, so onPostExecute does nothing visible.
				if (params.length > 0) {
					Scoremat.Builder builder = new Scoremat.Builder(
							AndroidHttp.newCompatibleTransport(),
							new GsonFactory(), null);
					Scoremat service = builder.build();

					// The list call carries the stored access token and sets the mockup flag on
					// the request.
					matrices = service.matrices().list(params[0])
							.setAccessToken(access_token).setMockup(true)
							.execute();
				}
			} catch (GoogleJsonResponseException e) {
				// A non-empty error makes onPostExecute show it as a toast; "error" stands in when
				// the service gives no details or the exception has no message.
				GoogleJsonError errorD = e.getDetails();
				if (errorD != null)
					error = errorD.getMessage();
				else
					error = "error";
				System.out.println(error);
				e.printStackTrace();
			} catch (Exception e) {
				error = e.getMessage() != null ? e.getMessage() : "error";
				e.printStackTrace();
			}
			return matrices;

		}

		@Override
		protected void onPostExecute(
				ApiMessagesMatrixMessagesMatricesListResponse matrices) {
			// After onDestroy there is no match left to show.
			if (matchesList == null)
				return;
			if (error.equals("")) {

				// Only a non-null result for the match that is still current is shown; a stale or
				// null result is dropped.
				if (matrices != null &&
						local_current_match_id == current_match_id
				) {
					// Without an index from the server, the first matrix is the base one.
					Integer base_matrix_index =  0;
					if (matrices.getBaseMatrixIndex() != null)
						base_matrix_index = matrices.getBaseMatrixIndex()
							.intValue();
					// getItems must return an ArrayList for this cast, and base_matrix_index must
					// be below its size for the get calls below.
					matricesList = (ArrayList<ApiMessagesMatrixMessagesMatrixResponseMessage>) matrices
							.getItems();
					if (matricesList.size() > 0) {
						textViewTotalPrice.setText("B$ "
								+ matricesList.get(base_matrix_index).getTotalPrice());
						// The displayed round is the server round plus 2; round 1 shows as "R3".
						currentRound = matricesList.get(base_matrix_index)
								.getCurrentRound() + 2;
						timeRemaining = matricesList.get(base_matrix_index).getTimeRemaining();
						updateTimer();
						// Mixpanel for mock
						JSONObject props = new JSONObject();
						// The event carries the match id and base matrix id as strings; a
						// JSONException only logs and the event is still tracked.
						try {
							props.put("match_id", matchesList.get(currentMatch)
									.get("id").toString());
							props.put("matrix_id", matricesList.get(base_matrix_index)
									.getId() + "");
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
						mixpanel.track("Enters a matrix", props);

						// The base matrix starts as the selected one, matching the page that the
						// layout listener scrolls to.
						current_matrix = matricesList.get(base_matrix_index).getId()
								+ "";
						// Each matrix becomes one 4-column grid page wrapped in a FrameLayout. The
						// wrapper lets the other code find the grid as child 0 of a page.
						for (ApiMessagesMatrixMessagesMatrixResponseMessage matrix : matricesList) {
							final ArrayList<ApiMessagesScoreMessagesScoreResponseMessage> scoreList = (ArrayList<ApiMessagesScoreMessagesScoreResponseMessage>) matrix
									.getScores();

							final GridView gv = new GridView(mContext);
							gv.setTag(matrix.getId());

							// Columns are a quarter of the screen width, for example 1080 / 4 =
							// 270 px. The height uses integer steps: (1920 - 168) / 10 * 6 = 175 *
							// 6 = 1050 px, so each of the four cell rows gets 1050 / 4 = 262 px.
							int imageWidth = getResources().getDisplayMetrics().widthPixels / 4;
							int imageHeight = (getResources()
									.getDisplayMetrics().heightPixels - getSupportActionBar()
									.getHeight() )/ 10  * 6;
							gv.setLayoutParams(new ViewGroup.LayoutParams(
									ViewGroup.LayoutParams.FILL_PARENT,
									ViewGroup.LayoutParams.FILL_PARENT));
							gv.setNumColumns(4);
							gv.setGravity(Gravity.FILL);
							gv.setPadding(0, 0, 0, 0);
							gv.setColumnWidth(imageWidth);
							gv.setStretchMode(GridView.NO_STRETCH);
							gv.setFadingEdgeLength(0);
							gv.setSelector(new ColorDrawable(
									Color.TRANSPARENT));

							// Each cell is imageHeight / 4 tall. The adapter gets the matrix's
							// scores and total price plus the fixed "1234" value.
							MatrixAdapter matrixAdapter = new MatrixAdapter(
									mContext, imageHeight / 4, scoreList,
									matrix.getTotalPrice(), "1234");
							gv.setAdapter(matrixAdapter);
							// Only position 1 plays the tutorial. The first tap flips the cell to
							// its back face; the second tap on the back face starts a simulated
							// bid. Any tap on a different cell flips the previously tapped cell
							// back.
							gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> parent,
										View v, int position, long id) {

									// Only the second score takes part in the tutorial
									if (position == 1) {
										// The cell's tag tracks which face shows: 1 means flipped
										// to the back, and null or 0 means the front. A tap when
										// not 1 flips and sets 1; a tap when 1 resets to 0 and
										// bids.
										if (((ViewAnimator) v).getTag() == null
												|| !((ViewAnimator) v)
														.getTag().equals(1)) {
											((ViewAnimator) v)
													.setInAnimation(animationflip2);
											((ViewAnimator) v)
													.setOutAnimation(animationflip1);
											((ViewAnimator) v).showNext();
											((ViewAnimator) v).setTag(1);
                                        } else {
                                            ((ViewAnimator) v).setTag(0);
                                            // A score with status 2 gets no bid, and only its tag
                                            // is reset.
                                            if (scoreList.get(position).getStatus() != 2) {

                                                ((TextView) v
                                                        .findViewById(R.id.textView2Header1))
                                                        .setText(R.string.activity_matrix_bidding);
                                                final ViewAnimator viewani = ((ViewAnimator) v);
                                                // Two seconds after "bidding" appears, the bid
                                                // lands: the price of score 1 and the adapter total
                                                // each rise by 2 and the top bidder becomes 1234,
                                                // the value also passed to the adapter.
                                                new CountDownTimer(2000, 1000) {

                                                    @Override
                                                    public void onTick(
                                                            long millisUntilFinished) {
                                                    }

                                                    @Override
                                                    public void onFinish() {
                                                        ((MatrixAdapter) gv
                                                                .getAdapter()).scoreList
                                                                .get(1)
                                                                .setPrice(scoreList
                                                                        .get(1)
                                                                        .getPrice() + 2);
                                                        ((MatrixAdapter) gv
                                                                .getAdapter()).scoreList
                                                                .get(1)
                                                                .setTopBidderUserId(1234L);
                                                        ((MatrixAdapter) gv
                                                                .getAdapter()).total_price = ((MatrixAdapter) gv
                                                                .getAdapter()).total_price
                                                                + 2;
                                                        MatrixAdapter adapter = ((MatrixAdapter) gv
                                                                .getAdapter());
                                                        // Re-setting the same adapter after invalidateViews
                                                        // rebuilds every cell from the changed scores.
                                                        gv.invalidateViews();
                                                        gv.setAdapter(adapter);

                                                        textViewTotalPrice
                                                                .setText("B$ "
                                                                        + ((MatrixAdapter) gv
                                                                        .getAdapter()).total_price);
                                                        TextView layer2_winx = ((TextView) viewani
                                                               .findViewById(R.id.textView2Header1));
                                                        // The win multiple is the adapter total divided by
                                                        // score 1's price, cast to int; a total of 12 at a
                                                        // price of 4 shows "3x".
                                                        int percentWin = (int) (((MatrixAdapter) gv
                                                               .getAdapter()).total_price / ((MatrixAdapter) gv
                                                               .getAdapter()).scoreList
                                                               .get(1)
                                                               .getPrice());
                                                        layer2_winx
                                                               .setText(mContext
                                                                      .getResources()
                                                                       .getString(
                                                                               R.string.activity_matrix_win)
                                                                       + " "
                                                                       + percentWin
                                                                       + "x");
                                                        // In step 3 the bid advances to step 4 and schedules
                                                        // an outbid three seconds later. In step 4 a bid
                                                        // leads to the finish screen; other steps stop after
                                                        // the price update.
                                                        if (currentStep == 3) {
                                                            showStep(4);

                                                            new CountDownTimer(
                                                                    3000, 1000) {

                                                                @Override
                                                                public void onTick(
                                                                        long millisUntilFinished) {
                                                                }

                                                                @Override
                                                                public void onFinish() {
                                                                    ((MatrixAdapter) gv
                                                                            .getAdapter()).scoreList
                                                                            .get(1)
                                                                            .setPrice(scoreList
                                                                                    .get(1)
                                                                                    .getPrice() + 2);
                                                                    ((MatrixAdapter) gv
                                                                            .getAdapter()).scoreList
                                                                            .get(1)
                                                                            .setTopBidderUserId(9999L);
                                                                    ((MatrixAdapter) gv
                                                                            .getAdapter()).total_price = ((MatrixAdapter) gv
                                                                            .getAdapter()).total_price
                                                                            + 2;
                                                                    ((MatrixAdapter) gv
                                                                            .getAdapter()).scoreList
                                                                            .get(1)
                                                                            .setColor("orange");
                                                                    MatrixAdapter adapter = ((MatrixAdapter) gv
                                                                            .getAdapter());
                                                                    gv.invalidateViews();
                                                                    gv.setAdapter(adapter);

                                                                    textViewTotalPrice
                                                                            .setText("B$ "
                                                                                    + ((MatrixAdapter) gv
                                                                                    .getAdapter()).total_price);
                                                                    TextView layer2_winx = ((TextView) viewani
                                                                            .findViewById(R.id.textView2Header1));
                                                                    int percentWin = (int) (((MatrixAdapter) gv
                                                                            .getAdapter()).total_price / ((MatrixAdapter) gv
                                                                            .getAdapter()).scoreList
                                                                            .get(1)
                                                                            .getPrice());
                                                                    layer2_winx
                                                                            .setText(mContext
                                                                                    .getResources()
                                                                                    .getString(
                                                                                            R.string.activity_matrix_win)
                                                                                    + " "
                                                                                    + percentWin
                                                                                    + "x");
                                                                }
                                                            }.start();
                                                        } else if (currentStep == 4) {
                                                            new CountDownTimer(
                                                                    2000, 1000) {

                                                                @Override
                                                                public void onTick(
                                                                        long millisUntilFinished) {
                                                                }

                                                                @Override
                                                                public void onFinish() {
                                                                    // Two seconds after a step-4 bid, the finish screen
                                                                    // opens with request code 2 and this activity
                                                                    // finishes at once.
                                                                    Intent intent = new Intent(
                                                                            mContext,
                                                                            TutorialFinishActivity.class);
                                                                    startActivityForResult(
                                                                            intent,
                                                                            2);
                                                                    finish();

                                                                }
                                                            }.start();
                                                        }
                                                    }
                                                }.start();
                                            }
                                        }
									}

									// Flips the previous cell to its front face and clears its
									// tag, so tapping it again starts from the first flip.
									if (last_score_selected >= 0
											&& position != last_score_selected) {
										((ViewAnimator) parent
												.getChildAt(last_score_selected))
												.setDisplayedChild(0);
										((ViewAnimator) parent
												.getChildAt(last_score_selected))
												.setTag(0);
									}
									last_score_selected = position;
								}
							});
							// Keeps a reference to every grid built, across all loads.
							matrixViews.add(gv);

							FrameLayout frmla = new FrameLayout(
									TutoMatrixActivity.this);
							frmla.addView(gv);
							matrixView.addView(frmla);
						}
						// Attached only now, so page changes during loading do not read a
						// matricesList that is not filled yet.
						matrixView
								.setOnPageChangedListener(mSwipeImageLoaderMatrix);
						// The page indicator is bound only once; later loads reuse it.
						if (matrixView.getPageControl() == null) {
							matrixView
									.setPageControl(mPageControlMatrix);
						}

						ViewTreeObserver vto = matrixView
								.getViewTreeObserver();
						final Integer integer = base_matrix_index;
						// The listener removes itself on its first call, so the scroll to the base
						// page and the dialog close run once, after the new pages have been laid
						// out.
						vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

									@Override
									public void onGlobalLayout() {
										matrixView.getViewTreeObserver()
												.removeGlobalOnLayoutListener(
														this);
										matrixView.scrollToPage(integer);
										if (pd != null && pd.isShowing())
											pd.dismiss();
									}
								});

						// Set once layout has been queued, before the scroll to the base page, so
						// it reads the current page at this point.
						textViewLeagueName.setText("M"
								+ (matrixView.getCurrentPage() + 1) + " of "
								+ matrixView.getChildContainer().getChildCount()
								+ " " + league_name);
					} else if (pd != null && pd.isShowing())
						pd.dismiss();
				}

			} else {
				// On any error the dialog is closed and the message is shown as a toast.
				if (pd != null && pd.isShowing())
					pd.dismiss();
				Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
			}

		}

	}

	// ---------------------------------------------------
	// GET MATRIX TASK -----------------
	// ---------------------------------------------------
	private class MatricesGetAsyncTask
			extends
			AsyncTask<Long, Void, ApiMessagesMatrixMessagesMatrixResponseMessage> {

		Context context;
		long local_current_match_id = 0;
		String error = "";
		/**
		 * Both snapshots are compared after the fetch, so a refresh is applied only if neither the
		 * match nor the selected matrix has changed meanwhile.
		 */
		String local_current_matrix = "";

		public MatricesGetAsyncTask(Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			local_current_match_id = current_match_id;
			local_current_matrix = current_matrix;
			// Step 3 is shown one second after the fetch starts, whatever the fetch returns.
			new CountDownTimer(1000, 1000) {

				@Override
				public void onTick(long millisUntilFinished) {
				}

				@Override
				public void onFinish() {
					showStep(3);
				}
			}.start();
		}

		@Override
		protected ApiMessagesMatrixMessagesMatrixResponseMessage doInBackground(
				Long... params) {
			ApiMessagesMatrixMessagesMatrixResponseMessage matrix = null;
			try {

				if (params.length > 0) {
					Scoremat.Builder builder = new Scoremat.Builder(
							AndroidHttp.newCompatibleTransport(),
							new GsonFactory(), null);
					Scoremat service = builder.build();

					// Fetches a single matrix by id with the access token; unlike the list call,
					// no mockup flag is set.
					matrix = service.matrices().get(params[0])
							.setAccessToken(access_token).execute();
				}
			} catch (GoogleJsonResponseException e) {
				GoogleJsonError errorD = e.getDetails();
				if (errorD != null)
					error = errorD.getMessage();
				else
					error = "error";
				System.out.println(error);
				e.printStackTrace();
			} catch (Exception e) {
				error = e.getMessage() != null ? e.getMessage() : "error";
				e.printStackTrace();
			}
			return matrix;

		}

		@Override
		protected void onPostExecute(
				ApiMessagesMatrixMessagesMatrixResponseMessage matrix) {
			if (error.equals("")) {

				// The refresh must still match both the match and the matrix selected when it
				// started.
				if (matrix != null &&
						local_current_match_id == current_match_id
						&& local_current_matrix.equals(current_matrix)

				) {

					textViewTotalPrice.setText("B$ " + matrix.getTotalPrice());
					// Same display rule as the list load: round plus 2, and the timer restarts
					// from the new countdown.
					currentRound = matrix.getCurrentRound() + 2;
					timeRemaining = matrix.getTimeRemaining();
					updateTimer();

					current_matrix = matrix.getId() + "";
					ArrayList<ApiMessagesScoreMessagesScoreResponseMessage> scoreList = (ArrayList<ApiMessagesScoreMessagesScoreResponseMessage>) matrix
							.getScores();
					// The grid on the current page is child 0 of that page's FrameLayout; its
					// adapter gets the new scores and is re-set so every cell redraws.
					GridView gv = ((GridView)((FrameLayout)matrixView
							.getChildContainer().getChildAt(matrixView.getCurrentPage())).getChildAt(0));
					((MatrixAdapter) gv
							.getAdapter()).setScores(scoreList);

					MatrixAdapter adapter = ((MatrixAdapter) gv.getAdapter());
					gv.invalidateViews();
					gv.setAdapter(adapter);
				}
			} else {
				Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
			}

		}

	}

	/**
	 * Index in matchesList of the match on screen, written by showMatchInfo and read when sending
	 * analytics and after a login result.
	 */
	int currentMatch = 0;
	Context mContext;
	/**
	 * Shared by every match image: cached in memory and on disk, and decoded at a reduced integer
	 * sample size.
	 */
	DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheOnDisk(true)
			.build();
	/**
	 * Replaced in onCreate with the list from the intent, and set to null in onDestroy; a load
	 * that finishes after that returns early.
	 */
	ArrayList<HashMap<String, Object>> matchesList = new ArrayList<HashMap<String, Object>>();
	ArrayList<ApiMessagesMatrixMessagesMatrixResponseMessage> matricesList = new ArrayList<ApiMessagesMatrixMessagesMatrixResponseMessage>();
	TextView textViewClosingDate;
	TextView textViewTeam1;
	TextView textViewTeam2;
	TextView textViewTotalPrice;
	TextView textViewLeagueName;
	Long currentRound = 0L;
	SwipeView mSwipeView;
	SwipeImageLoaderMatrix mSwipeImageLoaderMatrix;
	ArrayList<ImageView> matchesImages = new ArrayList<ImageView>();
	ArrayList<GridView> matrixViews = new ArrayList<GridView>();
	String league_name = "";
	/**
	 * The selected matrix id as a string, written by page changes and loads and compared by
	 * MatricesGetAsyncTask.
	 */
	String current_matrix = "";
	int match_position = 0;

	/**
	 * Background work only returns true; the real work runs in onPostExecute on the UI thread.
	 */
	private class MiTareaAsincrona extends AsyncTask<Void, Integer, Boolean> {
		@Override
		protected Boolean doInBackground(Void... params) {
			return true;
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected void onPostExecute(Boolean result) {
			// Builds one FrameLayout page per match, each holding an ImageView, in the order of
			// matchesList.
			mSwipeView = (SwipeView) findViewById(R.id.swipe_view);
			if (matchesList != null) {
				for (HashMap<String, Object> match : matchesList) {
					final ImageView myImage = new ImageView(mContext);
					myImage.setImageBitmap(null);
					if (((BitmapDrawable) myImage.getDrawable())
									.getBitmap() != null)
						((BitmapDrawable) myImage.getDrawable()).getBitmap()
								.recycle();
					myImage.setAdjustViewBounds(true);
					myImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
					// The image is fetched asynchronously from the match's "matrix_image_link";
					// the string concatenation turns a missing value into the text "null".
					ImageLoader.getInstance().displayImage(
							"" + match.get("matrix_image_link"),
							myImage,
							defaultOptions);
					matchesImages.add(myImage);
					FrameLayout frmla = new FrameLayout(
							TutoMatrixActivity.this);
					frmla.addView(myImage);
					mSwipeView.addView(frmla);
				}
			}
			SwipeImageLoader mSwipeImageLoader = new SwipeImageLoader();
			if (mSwipeImageLoader != null)
				mSwipeView.setOnPageChangedListener(mSwipeImageLoader);

			// The indicator is bound before the jump to the page of the match the user chose.
			mSwipeView.setPageControl(mPageControl);
			mSwipeView.scrollToPage(match_position);

			// Only position 0 calls showMatchInfo here; for any other position, match info first
			// comes from SwipeImageLoader.onPageChanged.
			if (match_position == 0)
				showMatchInfo(match_position);
		}

	}

}
