/*
 * Base class that gives each test a fresh stub server, then destroys and drains everything the
 * test started before the stub stops. The client reads its server from the system property
 * "scoremat.root_url". startStub records the value present once the stub is up, answerAll replaces
 * it with a one-answer loopback server, and useStub restores it, so requests go to whichever was
 * set last. await and idle pump the main looper with real sleeps in between, because background
 * tasks run on real threads and post their results to that looper.
 */
package com.app.scoremat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.app.scoremat.stub.ScorematStubServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/** Runs each test against a fresh stub server, as a new user with no stored login. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	/**
	 * Tests read and change its data and request log directly between steps.
	 */
	protected ScorematStubServer stub;
	/**
	 * Kept so useStub can undo answerAll within the same test.
	 */
	private String stubRoot;
	/**
	 * Null until answerAll runs; a previous one is stopped on replacement and in stopStub.
	 */
	private HttpServer other;
	private final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

	@Before
	public void startStub() throws Exception {
		stub = ScorematStubServer.start();
		stubRoot = System.getProperty("scoremat.root_url");
	}

	@After
	public void stopStub() {
		// Screens are destroyed first so their timer threads stop before the drain below.
		for (ActivityController<?> screen : screens) {
			screen.destroy();
		}
		// Requests still running end here, so that no answer lands in a later test.
		ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// Also waits for the main looper to go idle, so results already posted are delivered
		// before the stub goes; await fails stopStub if tasks never end.
		await(() -> tasks.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
		stub.stop();
		if (other != null) other.stop(0);
	}

	/**
	 * Points the client at a server that answers every request with this JSON body, gzip-encoded if
	 * asked. An empty gzip body fails the client with an exception that has no message.
	 */
	protected void answerAll(boolean gzip, String body) throws IOException {
		if (other != null) other.stop(0);
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		// Port 0 lets the system pick a free loopback port, which is read back for the URL below.
		other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// Registered at "/", so every path gets the same answer.
		other.createContext("/", exchange -> {
			if (gzip) exchange.getResponseHeaders().set("Content-Encoding", "gzip");
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			// A length of -1 tells HttpServer there is no body, so an empty answer sends none;
			// otherwise the exact byte count is declared.
			exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		other.start();
		// Only requests made after this call reach the new server.
		System.setProperty("scoremat.root_url", "http://127.0.0.1:" + other.getAddress().getPort() + "/_ah/api/");
	}

	/** Points the client back at the stub. */
	protected void useStub() {
		System.setProperty("scoremat.root_url", stubRoot);
	}

	/**
	 * Opens a screen that is destroyed after the test, so that its timer thread stops and leaves
	 * its views alone in later tests.
	 */
	protected <T extends Activity> T open(Class<T> type, Intent intent) {
		ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
		screens.add(screen);
		return screen.get();
	}

	/** Stores a login as LoginActivity does: alice is user 1, bob user 2. */
	protected static void login(String userId, String token) {
		// commit writes synchronously, so a screen opened on the next line already reads this
		// login.
		RuntimeEnvironment.getApplication().getSharedPreferences("scoremat_login", Context.MODE_PRIVATE).edit()
				.putString("user_id", userId).putString("access_token", token).commit();
	}

	/** Runs the main looper, where the background tasks post their results, until the condition holds. */
	protected static void await(BooleanSupplier condition) {
		// Up to 1000 rounds, each with 50 ms of looper time and a 10 ms real sleep, so a condition
		// that never holds fails after at least ten seconds.
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			idle();
		}
		assertTrue("condition not met in time", condition.getAsBoolean());
	}

	protected static void idle() {
		// Runs posts due within the next 50 ms of looper time; the sleep then gives background
		// threads real time to finish and post.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Whether the stub has had a request starting with this text and holding each of the parts. */
	protected boolean requested(String start, String... parts) {
		// Iterates under the list's own monitor, so additions made under that lock cannot
		// interleave with the loop.
		synchronized (stub.requests) {
			for (String request : stub.requests) {
				// A request matches only if it has the prefix and every part, in any order; for
				// example, "GET matches?status=1&cursor=4" matches ("GET matches?", "cursor=4",
				// "status=1"). With no parts, the prefix alone decides.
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
