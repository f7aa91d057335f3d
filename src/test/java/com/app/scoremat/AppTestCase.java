package com.app.scoremat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.app.scoremat.stub.ScorematStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs each test against a fresh stub server, as a new user with no stored login. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	protected ScorematStubServer stub;
	private final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

	@Before
	public void startStub() throws Exception {
		stub = ScorematStubServer.start();
	}

	@After
	public void stopStub() {
		for (ActivityController<?> screen : screens) {
			screen.destroy();
		}
		stub.stop();
	}

	/**
	 * Opens a screen that is destroyed after the test, so that its timer thread, which runs on,
	 * leaves its views alone in later tests.
	 */
	protected <T extends Activity> T open(Class<T> type, Intent intent) {
		ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
		screens.add(screen);
		return screen.get();
	}

	/** Stores a login as LoginActivity does: alice is user 1, bob user 2. */
	protected static void login(String userId, String token) {
		RuntimeEnvironment.getApplication().getSharedPreferences("scoremat_login", Context.MODE_PRIVATE).edit()
				.putString("user_id", userId).putString("access_token", token).commit();
	}

	/** Runs the main looper, where the background tasks post their results, until the condition holds. */
	protected static void await(BooleanSupplier condition) {
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			idle();
		}
		assertTrue("condition not met in time", condition.getAsBoolean());
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Whether the stub has had a request starting with this text and holding each of the parts. */
	protected boolean requested(String start, String... parts) {
		synchronized (stub.requests) {
			for (String request : stub.requests) {
				boolean all = request.startsWith(start);
				for (String part : parts) {
					all = all && request.contains(part);
				}
				if (all) return true;
			}
		}
		return false;
	}
}
