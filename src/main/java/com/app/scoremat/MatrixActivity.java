/*
 * Shows a swipeable strip of matches and, for the selected match, a swipeable set of score grids
 * (matrices) fetched from the Scoremat API, where tapping a cell twice places a bid. onCreate
 * reads the match list from the intent extras, connects the push client, starts a once-per-second
 * timer thread and posts MiTareaAsincrona, whose onPostExecute builds the match pages. Changing
 * the match page calls showMatchInfo, which clears the grid pages and runs MatricesListAsyncTask
 * to build one GridView per matrix and subscribe to the "matrix_<id>" channel. The fields
 * current_match_id and current_matrix are shared by all tasks so that late results can be dropped.
 * Push events, matrix page changes and onResume reload the shown matrix through
 * MatricesGetAsyncTask, and BuyScoreAsyncTask writes a bid's result into the grid's adapter.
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
import android.util.Log;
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
import com.appspot.scoremat_app.scoremat.model.ApiMessagesScoreBuyMessageScoreBuyRequestMessage;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesScoreBuyMessageScoreBuyResponseMessage;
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
import com.pusher.client.Pusher;
import com.pusher.client.channel.Channel;
import com.pusher.client.channel.SubscriptionEventListener;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.jasonfry.android.tools.ui.PageControl;
import uk.co.jasonfry.android.tools.ui.SwipeView;

public class MatrixActivity extends BaseActivity {
	/**
	 * Position, within the current grid, of the cell last tapped; -1 means none, and it is reset
	 * whenever a new matrix list loads or the matrix page changes.
	 */
	private int last_score_selected = -1;
	/**
	 * Options for the match banner images: cached in memory and on disk, and decoded with integer
	 * subsampling.
	 */
	DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
	.cacheInMemory(true)
	.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
	.cacheOnDisk(true).build();
	/**
	 * Match strip, with one FrameLayout page per entry of matchesList.
	 */
	SwipeView mSwipeView;
	/**
	 * Holds one FrameLayout page per matrix of the current match, each wrapping a single GridView.
	 */
	SwipeView matrixView;
	SwipeImageLoaderMatrix mSwipeImageLoaderMatrix;
	PageControl mPageControl;
	PageControl mPageControlMatrix;
	Context mContext;
	Channel channel;
	public float init_x;
	/**
	 * Index into matchesList of the match on screen; set by showMatchInfo and reused to reload
	 * after login.
	 */
	int currentMatch=0;
	/**
	 * Each map is read here by the keys id (a Long), local_team, visitor_team, start_date,
	 * league_name and matrix_image_link.
	 */
	ArrayList<HashMap<String, Object>> matchesList = new ArrayList<HashMap<String, Object>>();
	/**
	 * Matrices of the current match in the order the server returned them, which is also the order
	 * of the matrixView pages, so a page index picks its matrix.
	 */
	ArrayList<ApiMessagesMatrixMessagesMatrixResponseMessage> matricesList = new ArrayList<ApiMessagesMatrixMessagesMatrixResponseMessage>();
	/**
	 * Shown after the countdown as "R" plus this value, which is the server's current round plus
	 * 2; for example, a round of 1 shows as R3.
	 */
	Long currentRound = 0L;
	/**
	 * One ImageView per match, at the same index as its page; SwipeImageLoader puts these back
	 * into neighbouring pages.
	 */
	ArrayList<ImageView> matchesImages = new ArrayList<ImageView>();
	ArrayList<GridView> matrixViews = new ArrayList<GridView>();
	TextView textViewTotalPrice;
	TextView textViewClosingDate;
	TextView textViewTeam1;
	TextView textViewTeam2;
	TextView textViewLeagueName;
	MixpanelAPI mixpanel;
	String league_name = "";
	/**
	 * Id of the matrix on screen as a string, "" until the first list loads; it names the push
	 * channel "matrix_"+id and is compared by MatricesGetAsyncTask to drop stale results.
	 */
	String current_matrix = "";
	/**
	 * Set by showMatchInfo; tasks copy it in onPreExecute and compare the copy in onPostExecute.
	 */
	private long current_match_id;
	/**
	 * Page of the match strip to open on, taken from the intent extras.
	 */
	int match_position = 0;
	/**
	 * The two halves of a cell flip: to_middle animates the outgoing face and from_middle the
	 * incoming one.
	 */
	Animation animationflip1;
	Animation animationflip2;
	/**
	 * Fetches one matrix by id and refreshes the grid on the current page with its scores, total
	 * price, round and remaining time.
	 */
	private class MatricesGetAsyncTask extends
	AsyncTask<Long, Void, ApiMessagesMatrixMessagesMatrixResponseMessage> {
		String error = "";
		Context context;
		long local_current_match_id = 0;
		String local_current_matrix = "";

		public MatricesGetAsyncTask(Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Copies are taken on the UI thread before the request, so onPostExecute can tell
			// whether the user has moved to another match or matrix in the meantime.
			this.local_current_match_id = current_match_id;
			this.local_current_matrix = current_matrix;
		}

		@Override
		protected ApiMessagesMatrixMessagesMatrixResponseMessage doInBackground(
				Long... params) {
			ApiMessagesMatrixMessagesMatrixResponseMessage matrices = null;
			try {
				// Without an id no request is made, null is returned, and onPostExecute does
				// nothing.
				if (params.length > 0) {
					// A new client is built for each request with no request initializer; the
					// access token is set on the call itself.
					Scoremat.Builder builder = new Scoremat.Builder(
							AndroidHttp.newCompatibleTransport(),
							new GsonFactory(), null);
					Scoremat service = builder.build();
					matrices = service.matrices().get(params[0])
							.setAccessToken(access_token).execute();
				}// end if
			} catch (GoogleJsonResponseException e) {
				// Starts as "error" and is replaced by the server's message when the JSON error
				// has details; any non-empty error makes onPostExecute show a toast instead of
				// updating.
				error = "error";
				GoogleJsonError errorD = e.getDetails();
				if (errorD != null) {
					error = errorD.getMessage();
				}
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
				ApiMessagesMatrixMessagesMatrixResponseMessage matrix) {
			if (this.error.equals("")) {
				if (matrix != null) {
					// Ignore results that arrive after the user moved to another match or matrix
					if (this.local_current_match_id == current_match_id&&this.local_current_matrix.equals(current_matrix)) {
						textViewTotalPrice
						.setText("B$ " + matrix.getTotalPrice());
						currentRound = matrix.getCurrentRound()+2L;
						// The server's remaining time replaces the ticking copy; updateTimer is
						// called at once so the display changes without waiting for the next tick,
						// and that call also counts down one second.
						timeRemaining = matrix.getTimeRemaining();
						updateTimer();
						current_matrix = "" + matrix.getId();
						ArrayList<ApiMessagesScoreMessagesScoreResponseMessage> scoreList = (ArrayList<ApiMessagesScoreMessagesScoreResponseMessage>) matrix
						.getScores();
						// The grid is reached as child 0 of the FrameLayout page at the current
						// index, which is the structure MatricesListAsyncTask builds.
						GridView gv = ((GridView) ((FrameLayout) matrixView
								.getChildContainer().getChildAt(
										matrixView.getCurrentPage())).getChildAt(0));
						MatrixAdapter matrixAdapter = (MatrixAdapter) gv.getAdapter();
						// The existing adapter is reused with the new scores; setting it on the
						// grid again makes the grid rebuild its cells from the changed data.
						matrixAdapter.setScores(scoreList);
						matrixAdapter.total_price = matrix.getTotalPrice();
						gv.invalidateViews();
						gv.setAdapter(matrixAdapter);
					}
				}
			} else {
				Toast.makeText(mContext, this.error, Toast.LENGTH_SHORT).show();
			}
		}// end onPostExecute
	}// end MatricesGetAsyncTask

	/**
	 * Loads every matrix of a match, builds one grid page per matrix, scrolls to the base matrix
	 * and subscribes to its push channel, while a blocking spinner is shown.
	 */
	private class MatricesListAsyncTask
	extends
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
			this.local_current_match_id = current_match_id;
			// The dialog of a load for a match left since is closed, as that load's result is
			// dropped.
			if (pd!=null&&pd.isShowing()) {
				pd.dismiss();
			}
			// The spinner cannot be cancelled by the user; it is closed once the grid is laid out,
			// when the list is empty, or on error.
			pd = ProgressDialog.show(mContext, null, null);
			// The content is replaced by a bare ProgressBar, so the null title and message never
			// show.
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
			ApiMessagesMatrixMessagesMatricesListResponse matrices = null;

			try {
				if (params.length > 0) {
					Scoremat.Builder builder = new Scoremat.Builder(
							AndroidHttp.newCompatibleTransport(),
							new GsonFactory(), null);
					Scoremat service = builder.build();
					matrices = service.matrices().list(params[0])
							.setAccessToken(access_token).execute();
				}// end if
			} catch (GoogleJsonResponseException e) {
				error = "error";
				GoogleJsonError errorD = e.getDetails();
				if (errorD != null) {
					error = errorD.getMessage();
				}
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
			if (matchesList == null) return;
			if (this.error.equals("")) {
				if (matrices != null) {
					if (this.local_current_match_id == current_match_id) {
						ApiMessagesMatrixMessagesMatrixResponseMessage matrix;
						// Without an index from the server, the first matrix is the base one.
						Integer base_matrix_index=0;
						if(matrices.getBaseMatrixIndex()!=null)
						{
							base_matrix_index = matrices.getBaseMatrixIndex().intValue();
						}
						matricesList = (ArrayList<ApiMessagesMatrixMessagesMatrixResponseMessage>) matrices
						.getItems();
						// The previous grids are gone, so no cell is still flipped.
						last_score_selected = -1;
						// An empty list builds no pages and only closes the dialog.
						if(matricesList.size()>0)
						{
							textViewTotalPrice.setText("B$ "
									+ matricesList.get(base_matrix_index).getTotalPrice());
							currentRound = matricesList.get(base_matrix_index).getCurrentRound()+2L;
							timeRemaining = matricesList.get(base_matrix_index).getTimeRemaining();
							updateTimer();
							JSONObject props = new JSONObject();
							try {
								// The match id comes from the match at currentMatch, which
								// showMatchInfo set before starting this task.
								props.put("match_id", matchesList.get(currentMatch).get("id").toString());
								props.put("matrix_id", "" + matricesList.get(base_matrix_index).getId());
							} catch (JSONException e) {
								e.printStackTrace();
							}
							mixpanel.track("Enters a matrix", props);
							current_matrix = matricesList.get(base_matrix_index).getId()+"";
							// One page per matrix in list order, so page i always shows
							// matricesList.get(i).
							for (int i = 0; i < matricesList.size(); i++) {
								matrix = matricesList.get(i);
								ArrayList<ApiMessagesScoreMessagesScoreResponseMessage> scoreList = (ArrayList<ApiMessagesScoreMessagesScoreResponseMessage>) matrix
										.getScores();
								final GridView gv = new GridView(mContext);
								final ArrayList<ApiMessagesScoreMessagesScoreResponseMessage> fscoreList = scoreList;
								// The tag holds the matrix id; SwipeImageLoaderMatrix reads it
								// back to set current_matrix on a page change.
								gv.setTag(matrix.getId());
								// Column width is a quarter of the screen width, for example 1080
								// / 4 = 270 px.
								int iDisplayWidth = getResources().getDisplayMetrics().widthPixels;
								int iImageWidth = iDisplayWidth / 4;
								// Cell height is derived from 60% of the screen height below the
								// action bar, using integer division; for example, with 1920 px
								// and a 168 px bar, 1752 / 10 * 6 = 1050, and the adapter gets
								// 1050 / 4 = 262.
								int iDisplayHeight = getResources().getDisplayMetrics().heightPixels
										- getSupportActionBar().getHeight();
								int iImageHeight = iDisplayHeight / 10 * 6;
								gv.setLayoutParams(new ViewGroup.LayoutParams(
										ViewGroup.LayoutParams.MATCH_PARENT,
										ViewGroup.LayoutParams.MATCH_PARENT));
								// Four fixed-width columns with no stretching, no fading edge and
								// a transparent selector, so a tap shows no highlight.
								gv.setNumColumns(4);
								gv.setGravity(Gravity.BOTTOM|Gravity.FILL);
								gv.setPadding(0, 0, 0, 0);
								gv.setColumnWidth(iImageWidth);
								gv.setStretchMode(GridView.NO_STRETCH);
								gv.setFadingEdgeLength(0);
								gv.setSelector(new ColorDrawable(Color.TRANSPARENT)); 
								// Each adapter gets the cell height, this matrix's own score list,
								// its total price and the current user id.
								MatrixAdapter matrixAdapter = new MatrixAdapter(
										mContext, iImageHeight / 4, scoreList,
										matrix.getTotalPrice(),user_id);
								gv.setAdapter(matrixAdapter);
								// The flip state lives in the tag of the cell's ViewAnimator: 1
								// means the back face is showing and the next tap bids.
								gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent,
											View v, final int position, long id) {
										// First tap flips the cell, second tap places the bid
										if(((ViewAnimator)v).getTag()!=null&&((ViewAnimator)v).getTag().equals(1))
										{
											((ViewAnimator)v).setTag(0);
											// The tag is cleared first, so a third tap flips
											// again; a score whose status is 2 is not bid on.
											ApiMessagesScoreMessagesScoreResponseMessage scorex = fscoreList
													.get(position);
											if (scorex.getStatus() != 2) {
												// With an empty user id, LoginActivity is opened
												// with request code 1, and onActivityResult reloads
												// the match if it returns RESULT_OK.
												if (user_id.equals("")) {
													Intent intent = new Intent(
															context,
															LoginActivity.class);
													MatrixActivity.this
													.startActivityForResult(
															intent, 1);
												} else {
													// Packs the values in the order
													// BuyScoreAsyncTask.doInBackground reads them: user
													// id, token, matrix id and score id as strings, then
													// the grid, the position and the cell.
													Object[] arrayMessage = {	user_id,
														access_token,
														"" + fscoreList.get(
																position).getMatrix(),
																"" + fscoreList.get(
																		position).getId(),
																gv, position,((ViewAnimator)v) };

													// The header says "bidding" while the request runs;
													// BuyScoreAsyncTask.onPostExecute later overwrites
													// it with the win multiple.
													TextView textView2Header1 = (TextView)v.findViewById(R.id.textView2Header1);
													textView2Header1.setText(R.string.activity_matrix_bidding);

													BuyScoreAsyncTask buyTask = new BuyScoreAsyncTask(
															mContext);
													buyTask.execute(arrayMessage);
												}
											}									
										}
										else
										{
											((ViewAnimator)v).setInAnimation(animationflip2);
											((ViewAnimator)v).setOutAnimation(animationflip1);
											((ViewAnimator)v).showNext();
											((ViewAnimator)v).setTag(1);
										}
										// Only one cell stays flipped: the previously selected one
										// is turned back to its front face, if its cell is in view.
										View last = parent.getChildAt(last_score_selected - parent.getFirstVisiblePosition());
										// With nothing selected the index is negative and
										// getChildAt returns null; the position check keeps a cell
										// that was just flipped from being turned back.
										if(last_score_selected>=0 && position!=last_score_selected && last!=null)
										{
											((ViewAnimator)last).setDisplayedChild(0);
											((ViewAnimator)last).setTag(0);
										}
										last_score_selected = position;
									}// end onItemClick
								});// end setOnItemClickListener
								matrixViews.add(gv);
								FrameLayout frmla = new FrameLayout(MatrixActivity.this);
								frmla.addView(gv);
								matrixView.addView(frmla);
							}// end for
							// Page swipes among the matrices now go to SwipeImageLoaderMatrix.
							matrixView.setOnPageChangedListener(mSwipeImageLoaderMatrix);
							// The page indicator is attached only on the first load; later loads
							// reuse it.
							if (matrixView.getPageControl() == null) {
								matrixView.setPageControl(mPageControlMatrix);
							}
							final Integer integer = base_matrix_index;
							ViewTreeObserver vto = matrixView.getViewTreeObserver(); 
							// Scrolling has to wait until the pages are laid out; the listener
							// removes itself so it runs once, and only then is the spinner closed.
							vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { 
								public void onGlobalLayout() {                    
									matrixView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
									matrixView.scrollToPage(integer);
									if (pd!=null&&pd.isShowing()) {
										pd.dismiss();
									}
								} 
							});
							// Subscribes to the base matrix's channel; the previous one was left
							// in showMatchInfo. Each update_score event carries a matrix id that
							// triggers a MatricesGetAsyncTask.
							channel = pusher.subscribe("matrix_"+current_matrix);
							channel.bind("update_score", new SubscriptionEventListener() {
								@Override
								public void onEvent(String channel, String event, String data) {
									try {
										JSONObject json = new JSONObject(data);
										System.out.println(data);
										// The matrix id is read from the payload field matrix.id;
										// a payload without it lands in the JSONException catch.
										final String matrix_temp =""+json.getJSONObject("matrix").getInt("id");
										// Pusher calls this on its own thread; tasks start on the UI thread.
										runOnUiThread(new Runnable() {
											public void run() {
												MatricesGetAsyncTask mTask = new MatricesGetAsyncTask(
														mContext);
												mTask.execute(Long.parseLong(matrix_temp));
											}
										});
										System.out.println("update_score-Received event with data: " + matrix_temp);
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
							});
							// The header reads "M<page+1> of <page count> <league and date>", for
							// example "M2 of 3 …".
							textViewLeagueName.setText( "M"+(matrixView.getCurrentPage()+1)+" of "+ matrixView.getChildContainer().getChildCount()+" "+
									league_name);
						}
						else if (pd!=null&&pd.isShowing()) {
							pd.dismiss();
						}
					}// end if
				}
			} else {
				// On error the dialog is closed and the server's or the exception's message is
				// shown.
				if (pd!=null&&pd.isShowing()) {
					pd.dismiss();
				}
				Toast.makeText(mContext, this.error, Toast.LENGTH_SHORT).show();
			}
		}// end onPostExecute
	}// end MatricesListAsyncTask

	/**
	 * Sends one bid. On success it writes the new price and top bidder into the adapter's score,
	 * updates the matrix total and flips the cell back, then shows the win multiple.
	 */
	private class BuyScoreAsyncTask extends
	AsyncTask<Object, Void, ApiMessagesScoreBuyMessageScoreBuyResponseMessage> {
		String error = "";
		Context context;
		/**
		 * The grid, index and cell come from the parameters and are used in onPostExecute to
		 * update the right cell.
		 */
		private GridView gv;
		private int score_index;
		private ViewAnimator v;

		public BuyScoreAsyncTask(Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected ApiMessagesScoreBuyMessageScoreBuyResponseMessage doInBackground(
				Object... params) {
			ApiMessagesScoreBuyMessageScoreBuyResponseMessage scoreResponse = null;

			try {
				Scoremat.Builder builder = new Scoremat.Builder(
						AndroidHttp.newCompatibleTransport(),
						new GsonFactory(), null);
				Scoremat service = builder.build();
				ApiMessagesScoreBuyMessageScoreBuyRequestMessage scoreentity = new ApiMessagesScoreBuyMessageScoreBuyRequestMessage();

				// Reads the values packed by the click listener, in that order; the ids arrive as
				// strings and are parsed to longs.
				if (params.length >= 6) {
					scoreentity.setUserId(Long.parseLong((String) params[0]));
					scoreentity.setAccessToken((String) params[1]);

					scoreentity
					.setMatrixId(Long.parseLong((String) params[2]));
					scoreentity.setScoreId(Long.parseLong((String) params[3]));
					gv = (GridView) params[4];
					score_index = (Integer) params[5];
					v = (ViewAnimator) params[6];

				}

				// Failures of the buy request set error through this inner try; the outer catch
				// only logs.
				try {

					// The token travels inside the request body rather than through
					// setAccessToken.
					scoreResponse = service.scores().buy(scoreentity)
							.execute();
				} catch (GoogleJsonResponseException e) {
					error = "error";
					GoogleJsonError errorD = e.getDetails();
					if (errorD != null) {
						error = errorD.getMessage();
					}
					e.printStackTrace();
				} catch (Exception e) {
					error = e.getMessage() != null ? e.getMessage() : "error";
					e.printStackTrace();
				}
			} catch (Exception e) {
				Log.d("Could not retrieve matches", e.getMessage(), e);
			}
			return scoreResponse;
		}// end doInBackground

		@Override
		protected void onPostExecute(
				ApiMessagesScoreBuyMessageScoreBuyResponseMessage scoreResponse) {
			if (error.equals("")) {
				if (scoreResponse != null) {
					((MatrixAdapter) gv.getAdapter()).scoreList
					.get(score_index).setPrice(
							scoreResponse.getScore().getPrice());
					((MatrixAdapter) gv.getAdapter()).scoreList
					.get(score_index).setTopBidderUserId(
							scoreResponse.getScore()
							.getTopBidderUserId());
					((MatrixAdapter) gv.getAdapter()).total_price = scoreResponse
							.getMatrix().getTotalPrice();
					MatrixAdapter adapter = (MatrixAdapter) gv.getAdapter();
					gv.invalidateViews();
					gv.setAdapter(adapter);
					textViewTotalPrice
					.setText("B$ "
							+ scoreResponse.getMatrix()
							.getTotalPrice());
					// Turns the cell back to its front face after a successful bid.
					v.setDisplayedChild(0);
					JSONObject props = new JSONObject();
					try {
						props.put("match_id", scoreResponse.getMatrix().getMatchId());
						props.put("matrix_id", scoreResponse.getMatrix().getId());
						props.put("score", "("+scoreResponse.getScore().getScoreLocal() +"-"+scoreResponse.getScore().getScoreVisitor()+")");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					mixpanel.track("Clicks on bet", props);
				}

			} else {
				// On error the grid is still redrawn and the cell turned back before the toast.
				gv.invalidateViews();
				v.setDisplayedChild(0);
				Toast.makeText(mContext, this.error, Toast.LENGTH_SHORT).show();
			}
			TextView layer2_winx = (TextView)v.findViewById(R.id.textView2Header1);
			// The multiple is the matrix total divided by this score's price, truncated to an int;
			// for example, a total of 250 over a price of 40 gives 6.25, shown as "6x".
			int percentWin = (int) (((MatrixAdapter) gv.getAdapter()).total_price/((MatrixAdapter) gv.getAdapter()).scoreList
					.get(score_index).getPrice());
			layer2_winx.setText(context.getResources().getString(R.string.activity_matrix_win)+" "+percentWin+"x");
		}// end onPostExecute
	}// end BuyScoreAsyncTask

	/**
	 * Passes the title string resource to BaseActivity.
	 */
	public MatrixActivity() {
		super(R.string.app_name2);
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Start the analytics tracking.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
		super.onStop();

		// Stop the analytics tracking
		FlurryAgent.onEndSession(this);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setSlidingActionBarEnabled(true);
		setContentView(R.layout.activity_matrix);
		TextView matrixTitleHeader = (TextView)getSupportActionBar().getCustomView().findViewById(R.id.top_title);
		matrixTitleHeader.setText(R.string.activity_matrix_title);
		getSupportActionBar().setIcon(
				R.drawable.btn_back);
		mixpanel = MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN");
		isHome = false;
		mContext = this;
		Bundle b = getIntent().getExtras();
		// The match list and the starting position both come from the intent extras.
		matchesList = (ArrayList<HashMap<String, Object>>) b.getSerializable("match_object");
		match_position = b.getInt("match_position");
		// Both flip halves are loaded once and shared by every cell of every grid.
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

		// Connects once, with a listener that only logs state changes and errors; channels are
		// subscribed later, per matrix.
		pusher = new Pusher("YOUR_PUSHER_APP_KEY");
		pusher.connect(new ConnectionEventListener() {
			public void onConnectionStateChange(ConnectionStateChange change) {
				System.out.println("State changed to " + change.getCurrentState() + " from " + change.getPreviousState());
			}
			@Override
			public void onError(String message, String code, Exception e) {
				System.out.println("There was a problem connecting!");
			}
		}, ConnectionState.ALL);
		
		mSwipeImageLoaderMatrix = new SwipeImageLoaderMatrix();
		// The timer thread starts here and is interrupted in onDestroy.
		myrunnable = new ThreadTime();
		myThread = new Thread(myrunnable);
		if (!myThread.isAlive()) {
			myThread.start();
		}
		// The task does no background work; its onPostExecute runs later on the UI thread, after
		// onCreate has returned, and builds the match pages.
		MiTareaAsincrona tarea2 = new MiTareaAsincrona();
		tarea2.execute();
	}// end onCreate

	@Override
	protected void onPause() {
		super.onPause();
		// The static flag is true while paused and false while resumed, and isInForeground returns
		// it unchanged.
		mIsInForegroundMode = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		mIsInForegroundMode = false;
		// After a pause, the shown matrix is fetched again so that changes made meanwhile appear.
		if(!current_matrix.equals(""))
		{
			MatricesGetAsyncTask mTask = new MatricesGetAsyncTask(mContext);
			mTask.execute(Long.parseLong(current_matrix));
		}
	}

	/**
	 * Static, so one value is shared by all instances of this activity.
	 */
	public static boolean mIsInForegroundMode = true;

	public static boolean isInForeground() {
		return mIsInForegroundMode;
	}

	private Animation inFromRightAnimation() {
		// Slides in from one parent width to the right (+1.0) to its place, over 100 ms and
		// accelerating.
		Animation inFromRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, +1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		inFromRight.setDuration(100);
		inFromRight.setInterpolator(new AccelerateInterpolator());
		return inFromRight;
	}

	private Animation outToLeftAnimation() {
		// Slides from its place to one parent width to the left.
		Animation outtoLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		outtoLeft.setDuration(100);
		outtoLeft.setInterpolator(new AccelerateInterpolator());
		return outtoLeft;
	}

	private Animation inFromLeftAnimation() {
		// Slides in from one parent width to the left.
		Animation inFromLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		inFromLeft.setDuration(100);
		inFromLeft.setInterpolator(new AccelerateInterpolator());
		return inFromLeft;
	}

	private Animation outToRightAnimation() {
		// Slides from its place to one parent width to the right.
		Animation outtoRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, +1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		outtoRight.setDuration(100);
		outtoRight.setInterpolator(new AccelerateInterpolator());
		return outtoRight;
	}

	Thread myThread;
	Runnable myrunnable;
	/**
	 * Written by both matrix tasks and decremented by the timer; all of them run on the UI thread.
	 */
	ApiMessagesMatrixMessagesTimeRemainingMessage timeRemaining;
	// Counts the remaining time down by one second and shows it with the current round
	public void updateTimer()
	{
		// Null before the first matrix loads and after onDestroy, so ticks then do nothing.
		if(timeRemaining!=null)
		{
			// When every field is zero, the closed text is shown and the value stops changing.
			if(timeRemaining.getSeconds() == 0L && timeRemaining.getMinutes() == 0L && timeRemaining.getHours() == 0L && timeRemaining.getDays() == 0L){
				textViewClosingDate.setText(R.string.activity_matrix_closed_date);
			}else{
				// Borrows down through the fields; for example, 1:0:0:0 becomes seconds 60,
				// minutes 60, hours 24 and days 0, then 23 hours, 59 minutes and 59 seconds,
				// giving "0:23:59:59".
				if(timeRemaining.getSeconds() == 0L){
					timeRemaining.setSeconds(60L);
					if(timeRemaining.getMinutes() == 0L){
						timeRemaining.setMinutes(60L);
						if(timeRemaining.getHours() == 0L){
							timeRemaining.setHours(24L);
							if(timeRemaining.getDays() > 0){
								timeRemaining.setDays(timeRemaining.getDays() - 1);
							}
						}
						timeRemaining.setHours(timeRemaining.getHours() - 1);
					}
					timeRemaining.setMinutes(timeRemaining.getMinutes() - 1);
				}
				timeRemaining.setSeconds(timeRemaining.getSeconds() - 1);
				// Fields are not zero-padded, for example "0:5:7:9 R3".
				String time = timeRemaining.getDays() + ":"  + timeRemaining.getHours()+ ":" + timeRemaining.getMinutes() +":" + timeRemaining.getSeconds();
				textViewClosingDate.setText(time + " R" + currentRound);
			}
		}
	}

	/**
	 * Posts updateTimer to the UI thread about once a second; an interrupt during the sleep ends
	 * the loop through the catch.
	 */
	private class ThreadTime implements Runnable {
		public void run() {
			try {
				while (!Thread.currentThread().isInterrupted()) {
					runOnUiThread(new Runnable() {
						public void run() {
							updateTimer();
						}
					});
					Thread.sleep(1000);
				}
			} catch (InterruptedException e) {}
		}
	}
	/**
	 * Switches to the match at currentPosition: leaves the old channel, fills in the teams and the
	 * league with the date, clears the grid pages, and starts the matrix list load that rebuilds
	 * them.
	 */
	public void showMatchInfo(int currentPosition) {
		currentMatch = currentPosition;
		try {
			// Any exception from unsubscribing is ignored.
			pusher.unsubscribe("matrix_"+current_matrix);
		} catch (Exception e) {
		}
		textViewTeam1.setText(matchesList.get(currentPosition).get("local_team").toString());
		textViewTeam2.setText(matchesList.get(currentPosition).get("visitor_team").toString());
		String dtStart = matchesList.get(currentPosition).get("start_date").toString();
		// start_date is parsed as yyyy-MM-dd'T'HH:mm:ss in the default time zone and shown as
		// dd/MM/yy after the league name.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		Date date = null;
		try {
			date = format.parse(dtStart);
			System.out.println(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String datematch = new SimpleDateFormat("dd/MM/yy").format(date);
		league_name = matchesList.get(currentPosition).get("league_name").toString()+" "+datematch;
		// The id must be a Long in the map; this value is what MatricesListAsyncTask compares to
		// drop results for a match no longer shown.
		current_match_id = (Long) matchesList.get(currentPosition).get("id");
		textViewLeagueName.setText(league_name);
		// Old pages are removed before the load so that the new grids take page indices from 0.
		matrixView.getChildContainer().removeAllViews();
		MatricesListAsyncTask mTask = new MatricesListAsyncTask(mContext);
		mTask.execute((Long) matchesList.get(currentPosition).get("id"));
	}
	/**
	 * Keeps images only near the current match page, then loads the new match; exceptions from
	 * out-of-range pages are ignored.
	 */
	private class SwipeImageLoader implements SwipeView.OnPageChangedListener {

		@Override
		public void onPageChanged(int oldPage, int newPage) {
			// Moving forward, for example from page 2 to page 3, refills page 4 with its image and
			// empties page 1; moving back mirrors this.
			if (newPage > oldPage) {
				try {
					if (newPage != (mSwipeView.getPageCount() - 1)) {
						((FrameLayout) mSwipeView.getChildContainer().getChildAt(newPage + 1)).removeAllViews();
						((FrameLayout) mSwipeView.getChildContainer().getChildAt(newPage + 1)).addView(matchesImages.get(newPage + 1));
					}
					if (oldPage != 0) {
						((FrameLayout) mSwipeView.getChildContainer().getChildAt(oldPage - 1)).removeAllViews();
					}
				} catch (Exception e) {
				}
				showMatchInfo(newPage);
			} else {
				try {
					if (newPage != 0) {
						((FrameLayout) mSwipeView.getChildContainer().getChildAt(newPage - 1)).removeAllViews();
						((FrameLayout) mSwipeView.getChildContainer().getChildAt(newPage - 1)).addView(matchesImages.get(newPage - 1));
					}
					if (oldPage != (mSwipeView.getPageCount() - 1)) {
						((FrameLayout) mSwipeView.getChildContainer().getChildAt(oldPage + 1)).removeAllViews();
					}
				} catch (Exception e) {
				}
				showMatchInfo(newPage);
			}
		}
	}
	/**
	 * Both directions do the same thing: leave the old channel, take the new matrix id from the
	 * grid's tag, subscribe to it, update the total and header, and fetch the matrix afresh.
	 */
	private class SwipeImageLoaderMatrix implements SwipeView.OnPageChangedListener {

		@Override
		public void onPageChanged(int oldPage, int newPage) {
			last_score_selected = -1;
			if (newPage > oldPage) {
				try {
					pusher.unsubscribe("matrix_"+current_matrix);
				} catch (Exception e) {
				}
				// The id is the tag set on the GridView when the page was built.
				current_matrix =""+ ((FrameLayout) matrixView.getChildContainer().getChildAt(matrixView.getCurrentPage())).getChildAt(0).getTag();
				channel = pusher.subscribe("matrix_"+current_matrix);
				channel.bind("update_score", new SubscriptionEventListener() {
					@Override
					public void onEvent(String channel, String event, String data) {
						try {
							JSONObject json = new JSONObject(data);
							System.out.println(data);
							final String matrix_temp =""+json.getJSONObject("matrix").getInt("id");
							// Pusher calls this on its own thread; tasks start on the UI thread.
							runOnUiThread(new Runnable() {
								public void run() {
									MatricesGetAsyncTask mTask = new MatricesGetAsyncTask(mContext);
									mTask.execute(Long.parseLong(matrix_temp));
								}
							});
							System.out.println("update_score-Received event with data: " + matrix_temp);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
				// The total is looked up by page index, which works because the pages and
				// matricesList share the same order.
				textViewTotalPrice.setText("B$ " + matricesList.get(matrixView.getCurrentPage()).getTotalPrice());
				textViewLeagueName.setText( "M"+(matrixView.getCurrentPage()+1)+" of "+ matrixView.getChildContainer().getChildCount()+" "+
						league_name);
				// The fresh fetch replaces the total and scores, but only if current_matrix is
				// still this matrix when it returns.
				MatricesGetAsyncTask mTask = new MatricesGetAsyncTask(mContext);
				mTask.execute(Long.parseLong(current_matrix));
				System.out.println("onPageChangedq:-----");
			} else {
				try {
					pusher.unsubscribe("matrix_"+current_matrix);
				} catch (Exception e) {
				}
				current_matrix =""+ ((FrameLayout) matrixView.getChildContainer().getChildAt(matrixView.getCurrentPage())).getChildAt(0).getTag();
				channel = pusher.subscribe("matrix_"+current_matrix);
				channel.bind("update_score", new SubscriptionEventListener() {
					@Override
					public void onEvent(String channel, String event, String data) {
						try {
							JSONObject json = new JSONObject(data);
							System.out.println(data);
							final String matrix_temp =""+json.getJSONObject("matrix").getInt("id");
							// Pusher calls this on its own thread; tasks start on the UI thread.
							runOnUiThread(new Runnable() {
								public void run() {
									MatricesGetAsyncTask mTask = new MatricesGetAsyncTask(mContext);
									mTask.execute(Long.parseLong(matrix_temp));
								}
							});
							System.out.println("update_score-Received event with data: " + matrix_temp);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
				textViewTotalPrice.setText("B$ " + matricesList.get(matrixView.getCurrentPage()).getTotalPrice());
				textViewLeagueName.setText( "M"+(matrixView.getCurrentPage()+1)+" of "+ matrixView.getChildContainer().getChildCount()+" "+
						league_name);
				MatricesGetAsyncTask mTask = new MatricesGetAsyncTask(mContext);
				mTask.execute(Long.parseLong(current_matrix));
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Request code 1 is the login launched from a grid tap.
		case 1:
			if (resultCode == RESULT_OK) {
				// Credentials are read again from the "scoremat_login" preferences, and the match
				// is reloaded so the grids are rebuilt with the new user id.
				SharedPreferences settings = getSharedPreferences("scoremat_login", Context.MODE_PRIVATE);
				user_id = settings.getString("user_id", "");
				access_token = settings.getString("access_token", "");
				showMatchInfo(currentMatch);
			}
			break;
		}
	}

	Pusher pusher;
	@Override
	protected void onDestroy() {
		try {
			// Leaves the channel and disconnects before the activity goes away, so push events no
			// longer start tasks.
			pusher.unsubscribe("matrix_"+current_matrix);
		} catch (Exception e) {
		}
		pusher.disconnect();
		super.onDestroy();
		if (pd!=null) {
			pd.dismiss();
		}
		mixpanel.flush();
		// MatricesListAsyncTask checks this for null and drops any result that arrives after this
		// point.
		matchesList = null;
		mSwipeView=null;
		matricesList = null;
		timeRemaining = null;
		matchesImages = null;
		myrunnable = null;
		// The timer thread stops here; it would otherwise tick on for good.
		myThread.interrupt();
		myThread = null;
		System.gc();
	}
	/**
	 * Builds one strip page per match with its banner image, attaches the page listener and
	 * scrolls to match_position.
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
			mSwipeView = (SwipeView) findViewById(R.id.swipe_view);
			// With no match list from the intent, no pages are built, but the listener and page
			// control are still set.
			if(MatrixActivity.this.matchesList!=null)
			{
				for (HashMap<String, Object> match : matchesList) {
					final ImageView myImage = new ImageView(mContext);
					myImage.setImageBitmap(null);
					if (((BitmapDrawable)myImage.getDrawable()).getBitmap() != null)
					{
						((BitmapDrawable)myImage.getDrawable()).getBitmap().recycle();
					}
					myImage.setAdjustViewBounds(true);
					myImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
					// The URL is made by string concatenation, so a missing key becomes the text
					// "null".
					ImageLoader.getInstance().displayImage(match.get("matrix_image_link")+"", myImage, defaultOptions);
					matchesImages.add(myImage);
					FrameLayout frmla = new FrameLayout(MatrixActivity.this);
					frmla.addView(myImage);
					mSwipeView.addView(frmla);
				}
			}
			SwipeImageLoader mSwipeImageLoader = new SwipeImageLoader();
			if(mSwipeImageLoader != null){
				mSwipeView.setOnPageChangedListener(mSwipeImageLoader);
			}
			mSwipeView.setPageControl(mPageControl);
			mSwipeView.scrollToPage(match_position);
			// Only position 0 loads its match here; for any other position the load is left to
			// SwipeImageLoader's onPageChanged.
			if(match_position==0)
			{
				MatrixActivity.this.showMatchInfo(match_position);
			}
			
		}
	}

} // end MatrixActivity
