/*
 * Drives the login, sign-up and forgotten-password screens through their views against the stub
 * server. Each test checks three outcomes: the toast text, whether the screen finished, and what
 * landed in the "scoremat_login" preferences. A test builds its screen with Robolectric, types
 * into fields with type, and clicks a button. It then calls await, which runs the main looper
 * until the background request has posted its result. The forgotten-password test moves the client
 * to a one-answer server with answerAll and back with useStub, so the order of those calls decides
 * which server each click reaches.
 */
package com.app.scoremat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Login, sign-up and forgotten password against the stub. */
public class AccountTest extends AppTestCase {

	/**
	 * Replaces the whole text of the view with this id; the cast fails if that view is not an
	 * EditText.
	 */
	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * Passes as soon as the latest toast has exactly this text, so a toast left over from an
	 * earlier click with the same text would satisfy it at once.
	 */
	static void awaitToast(String text) {
		await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}


	@Test
	public void loginStoresTheUserAndReturnsOk() {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(activity, R.id.editTextUsername, "alice");
		type(activity, R.id.editTextPassword, "secret");
		activity.findViewById(R.id.btn_login).performClick();
		// The click starts a request off the main thread, so the finish only shows once await has
		// pumped the looper.
		await(activity::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		SharedPreferences prefs = activity.getSharedPreferences("scoremat_login", 0);
		// User id "1" and the token of the stub's first user tie this login to index 0 of the
		// stub's users.
		assertEquals("1", prefs.getString("user_id", ""));
		assertEquals(stub.data.users.get(0).token, prefs.getString("access_token", ""));
	}

	@Test
	public void wrongOrMissingCredentialsShowTheServersErrorAndStay() {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(activity, R.id.editTextUsername, "alice");
		type(activity, R.id.editTextPassword, "wrong");
		activity.findViewById(R.id.btn_login).performClick();
		awaitToast("Wrong user name or password");
		type(activity, R.id.editTextPassword, "");
		activity.findViewById(R.id.btn_login).performClick();
		// The empty password gives a different message from the wrong one, so each click is seen
		// to produce its own toast.
		awaitToast("User name and password are required");
		assertFalse(activity.isFinishing());
		// The empty default means no token was stored by either failed attempt.
		assertEquals("", activity.getSharedPreferences("scoremat_login", 0).getString("access_token", ""));
		activity.findViewById(R.id.textViewForgot).performClick();
		assertEquals(ForgotPasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void signUpRegistersAndStoresTheLoginUnlessTheNameIsTaken() {
		SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
		type(activity, R.id.editTextUsername, "bob");
		type(activity, R.id.editTextEmail, "bob2@example.com");
		type(activity, R.id.editTextPassword, "pw");
		activity.findViewById(R.id.btn_signup).performClick();
		// The first name collides with an existing stub user; only the name changes before the
		// retry, while the email and password fields keep their text.
		awaitToast("That user name is already taken");
		type(activity, R.id.editTextUsername, "zoe");
		activity.findViewById(R.id.btn_signup).performClick();
		await(activity::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		SharedPreferences prefs = activity.getSharedPreferences("scoremat_login", 0);
		// The new user gets id 13 and sits at index 12, which holds only while the stub starts
		// with twelve users.
		assertEquals("13", prefs.getString("user_id", ""));
		assertEquals("zoe", stub.data.users.get(12).username);
		assertEquals(stub.data.users.get(12).token, prefs.getString("access_token", ""));
	}

	@Test
	public void forgotPasswordConfirmsAKnownNameAndShowsTheErrorForAnUnknownOne() throws Exception {
		ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
		// Every request now gets an empty gzip body, which fails the client with an exception
		// without a message, and the screen shows "error" for it.
		answerAll(true, "");
		type(activity, R.id.editTextUsername, "alice");
		activity.findViewById(R.id.btn_login).performClick();
		awaitToast("error");
		// From here on, clicks reach the stub again, which knows one name and not the other.
		useStub();
		type(activity, R.id.editTextUsername, "nobody");
		activity.findViewById(R.id.btn_login).performClick();
		awaitToast("There is no user with that name");
		assertFalse(activity.isFinishing());
		type(activity, R.id.editTextUsername, "alice");
		activity.findViewById(R.id.btn_login).performClick();
		await(activity::isFinishing);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Success!"));
	}
}
