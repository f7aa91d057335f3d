/*
 * Sends the user name, e-mail and password to the users/register endpoint on a background task.
 * The server answers with the same response type as login, so a successful registration is stored
 * through LoginActivity.storeLogin and the user is logged in at once; the screen then finishes
 * with RESULT_OK. A non-cancelable progress dialog covers the request and is dismissed when the
 * task ends or the activity is destroyed. Failures are shown as a toast and leave the form filled
 * in.
 */
package com.app.scoremat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.appspot.scoremat_app.scoremat.Scoremat;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesUserMessagesUserRegisterRequest;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesUserMessagesUserRegisterResponse;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.json.gson.GsonFactory;

/**
 * Registers a new user. The new login is stored as LoginActivity stores it, and the screen returns
 * RESULT_OK.
 */
public class SignUpActivity extends Activity {
	EditText editTextUsername, editTextEmail, editTextPassword;
	/**
	 * Created in onPreExecute on each task run; onDestroy dismisses the latest one if it exists.
	 */
	private ProgressDialog pd;
	Context mContext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signup);
		mContext = this;
		editTextUsername = (EditText) findViewById(R.id.editTextUsername);
		editTextEmail = (EditText) findViewById(R.id.editTextEmail);
		editTextPassword = (EditText) findViewById(R.id.editTextPassword);
		findViewById(R.id.btn_signup).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new SignUpAsyncTask().execute();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Keeps the dialog from outliving the activity if the activity is destroyed while
		// registering.
		if (pd != null)
			pd.dismiss();
	}

	private class SignUpAsyncTask extends AsyncTask<Void, Void, ApiMessagesUserMessagesUserRegisterResponse> {
		/**
		 * Empty means success; only the catch blocks set it.
		 */
		String error = "";

		@Override
		protected void onPreExecute() {
			pd = ProgressDialog.show(mContext, null, null);
			pd.setCancelable(false);
		}

		@Override
		protected ApiMessagesUserMessagesUserRegisterResponse doInBackground(Void... unused) {
			try {
				Scoremat service = new Scoremat.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), null).build();
				ApiMessagesUserMessagesUserRegisterRequest userentity = new ApiMessagesUserMessagesUserRegisterRequest();
				userentity.setUsername(editTextUsername.getText().toString());
				userentity.setEmail(editTextEmail.getText().toString());
				userentity.setPassword(editTextPassword.getText().toString());
				// All three fields are read at send time, so whatever is typed when the task runs
				// is what gets registered.
				return service.users().register(userentity).execute();
			} catch (GoogleJsonResponseException e) {
				GoogleJsonError errorD = e.getDetails();
				// Shows the server's own message when the error has a JSON body, and "error"
				// otherwise.
				error = errorD != null ? errorD.getMessage() : "error";
			} catch (Exception e) {
				error = e.getMessage() != null ? e.getMessage() : "error";
			}
			return null;
		}

		@Override
		protected void onPostExecute(ApiMessagesUserMessagesUserRegisterResponse login) {
			if (pd != null && pd.isShowing()) {
				pd.dismiss();
			}
			if (error.equals("")) {
				// Reuses the login storage, so later screens read user_id and access_token the
				// same way after sign-up as after login.
				LoginActivity.storeLogin(mContext, login);
				setResult(RESULT_OK);
				finish();
			} else {
				Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
