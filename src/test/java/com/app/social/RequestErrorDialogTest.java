/*
 * Runs the failing profile request once per FacebookRequestError category: the /me answer in
 * SignIn's graph is replaced by an error, the session opened, and the tests check the dialog the
 * activity shows, that the session was closed without a login, and what tapping OK starts.
 * categories() pairs each category with the exact dialog text expected, and the runner builds one
 * test instance per pair, handing both to the constructor.
 */
package com.app.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.facebook.FacebookRequestError;
import com.facebook.FacebookRequestError.Category;
import com.facebook.Session;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A profile request that fails, once per error category: the dialog of that category, then the
 * user logged out.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class RequestErrorDialogTest {

	/**
	 * The name pattern puts the category into each test's name, so a failure names the category it
	 * came from.
	 */
	@Parameters(name = "{0}")
	public static Collection<Object[]> categories() {
		// Where an expected text has a colon and a tail, the tail is what the error carries: the
		// request message for BAD_REQUEST, the text of android.R.string.ok for
		// AUTHENTICATION_RETRY; SERVER and THROTTLING share one text.
		return Arrays.asList(new Object[][] {
			{ Category.AUTHENTICATION_RETRY, "An error occurred that requires your attention. %1$s:OK" },
			{ Category.AUTHENTICATION_REOPEN_SESSION, "An error occurred, please re-login." },
			{ Category.PERMISSION, "Please allow us to post on your behalf." },
			{ Category.SERVER, "The server is busy, please retry later." },
			{ Category.THROTTLING, "The server is busy, please retry later." },
			{ Category.BAD_REQUEST, "An error occurred, please contact the developer with the following message: %1$s:"
					+ "Unsupported get request" },
			{ Category.CLIENT, "Please check your network connection" },
		});
	}

	private final Category category;

	private final String message;

	private ActivityController<GameActivity> controller;

	private final SignIn.RecordingConnection connection = new SignIn.RecordingConnection();

	public RequestErrorDialogTest(Category category, String message) {
		this.category = category;
		this.message = message;
	}

	@Before
	public void startActivity() {
		controller = Robolectric.buildActivity(GameActivity.class);
		// Replaced before setup so any login the activity sent would be recorded; the checks
		// expect none.
		controller.get().connection = connection;
		controller.setup();
	}

	@After
	public void signOut() {
		controller.pause().stop().destroy();
		Session.setActiveSession(null);
	}

	@Test
	public void errorShowsItsDialogAndLogsOut() {
		Map<String, Object> graph = SignIn.graph();
		// The error's third argument is false here and true in the OK-button test; everything else
		// about the two errors is the same.
		graph.put("/me", new FacebookRequestError(category, "Unsupported get request", false, android.R.string.ok));

		Session session = SignIn.open(graph, "user_friends");

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Error", shadowOf(dialog).getTitle().toString());
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		// The error closes the session, and no game login is sent for it.
		assertTrue(session.isClosed());
		assertTrue(connection.logins.isEmpty());
		assertEquals("Error fetching your user profile - Please try again", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void okButtonDoesWhatTheCategoryAsks() {
		Map<String, Object> graph = SignIn.graph();
		graph.put("/me", new FacebookRequestError(category, "Unsupported get request", true, android.R.string.ok));
		SignIn.open(graph, "user_friends");

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs whatever the click posted, so an activity start it causes is
		// visible below.
		shadowOf(Looper.getMainLooper()).idle();

		// getNextStartedActivity is null when nothing was started, which every category but
		// AUTHENTICATION_RETRY expects; that one starts a VIEW intent on the address asserted
		// below.
		Intent started = shadowOf(controller.get()).getNextStartedActivity();
		if (category == Category.AUTHENTICATION_RETRY) {
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			assertEquals("http://m.facebook.com", started.getDataString());
		} else {
			assertEquals(null, started);
		}
	}
}
