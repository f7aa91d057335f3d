/*
 * Takes a username and asks the users service to start a password reset, with a blocking dialog
 * shown while the call runs. A button tap starts LoginAsyncTask. A non-null response with no error
 * shows a success toast and closes the screen. Error text is shown as a toast and the screen stays
 * open. Flurry sessions follow the activity's visibility.
 */
package com.app.scoremat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.appspot.scoremat_app.scoremat.Scoremat;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesUserMessagesForgotPasswordRequest;
import com.flurry.android.FlurryAgent;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.json.gson.GsonFactory;

public class ForgotPasswordActivity extends Activity {
	EditText editTextUsername;
	private ProgressDialog pd;
	LinearLayout btn_login;
	Context mContext;

	@Override
	protected void onStart() {
		super.onStart();
		// The session starts in onStart and ends in onStop, so it spans the time the screen is
		// visible.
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
		setContentView(R.layout.activity_forgotpassword);
		mContext = this;
		editTextUsername = (EditText) findViewById(R.id.editTextUsername);
		btn_login = (LinearLayout) findViewById(R.id.btn_login);
		btn_login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new LoginAsyncTask(mContext).execute();
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here stops a dialog shown during a running request from outliving the
		// destroyed activity's window.
		if (pd != null) 
			pd.dismiss();
	}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 2 with RESULT_OK closes this screen; other results are ignored.
		switch (requestCode) {
		case 2:
			if (resultCode == RESULT_OK) {
				 finish();
			}
			break;
		}
	}

	private class LoginAsyncTask extends
	AsyncTask<Void, Void, ApiMessagesUserMessagesForgotPasswordRequest> {
		String error = "";
		Context context;

		public LoginAsyncTask(Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog cannot be cancelled, so it covers the button and blocks a second tap
			// while the request runs.
			pd = ProgressDialog.show(mContext, null, null);
			pd.setContentView(new ProgressBar(mContext));
			pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			pd.setCanceledOnTouchOutside(false);
			pd.setCancelable(false);
			pd.setMessage("");
			pd.show();
		}

		@Override
		protected ApiMessagesUserMessagesForgotPasswordRequest doInBackground(Void... unused) {
			ApiMessagesUserMessagesForgotPasswordRequest userResponse = null;
			try {
				Scoremat.Builder builder = new Scoremat.Builder(
						AndroidHttp.newCompatibleTransport(), new GsonFactory(),
						null);
				Scoremat service = builder.build();
				ApiMessagesUserMessagesForgotPasswordRequest userentity = new ApiMessagesUserMessagesForgotPasswordRequest();
					// The username is sent exactly as typed, with no trimming and no empty check.
					userentity.setUsername(editTextUsername.getText().toString());
				try {
					// The response is typed as the request model, and success is judged only by it
					// being non-null.
					userResponse = service.users().forgotPassword(userentity).execute();
					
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
			} catch (Exception e) {
				// Only failures outside the inner try, such as building the client, land here.
				// They are logged and leave error empty.
				Log.d("Could not retrieve matches", e.getMessage(), e);
			}

			return userResponse;
		}

		@Override
		protected void onPostExecute(ApiMessagesUserMessagesForgotPasswordRequest  userResponse) {
			if (pd != null && pd.isShowing()) {
				pd.dismiss();
			}
			// If error is empty and the response is null, nothing is shown: the dialog closes and
			// the screen stays open.
			if (error.equals("")) {
				if (userResponse != null) {
					Toast.makeText(mContext,"Success! We have sent you an email with steps to retrieve your password.", Toast.LENGTH_SHORT).show();
					finish();
				}
			}else{
				Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
