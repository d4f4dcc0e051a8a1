/*
 * Drives GameActivity under Robolectric through sign-in: each test opens a Session built from
 * SignIn's graph, runs what it posted to the main looper, and checks what the activity kept and
 * what it asked its Connection for. The activity gets the recording connection before setup, and
 * every test tears it down and clears the active session, so no session or activity carries over
 * into the next test. One test instead lets the activity keep its own connection and reads the
 * login frame it writes to a loopback ServerSocket.
 */
package com.app.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.b.a.net.NetworkManager;
import com.b.a.widget.ItemInfo;
import com.facebook.Session;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	private ActivityController<GameActivity> controller;

	private final SignIn.RecordingConnection connection = new SignIn.RecordingConnection();

	@Before
	public void startActivity() {
		controller = Robolectric.buildActivity(GameActivity.class);
		// Set before setup() runs the lifecycle, so any login the activity sends from its first
		// callbacks on reaches the recorder and not the network.
		controller.get().connection = connection;
		controller.setup();
	}

	@After
	public void signOut() {
		controller.pause().stop().destroy();
		// The active session is static: without clearing it, the next test's activity would start
		// already signed in.
		Session.setActiveSession(null);
	}

	@Test
	public void signedInUserReachesListenerAndGameLogin() {
		SignIn.open(SignIn.graph(), "public_profile", "user_friends");

		GameActivity activity = controller.get();
		// One login per sign-in, in the recorder's user|password|type|token form: id 1001 as user,
		// an empty password, type 1 and the session's token.
		assertEquals(Arrays.asList("1001||1|" + SignIn.TOKEN), connection.logins);
		assertEquals("1001", activity.facebook.userState.currentUser.getId());
		assertTrue(activity.facebook.userState.loggedIn);
		// Both entries come from the invitable friends answer: label is the invitable id and
		// iconPath the picture's data url.
		assertEquals(2, activity.friends.size());
		ItemInfo first = activity.friends.get(0);
		assertEquals("An", first.name);
		assertEquals("inv-1", first.label);
		assertEquals("http://127.0.0.1/an.png", first.iconPath);
		assertEquals("Binh", activity.friends.get(1).name);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void facebookButtonOpensTheSessionAndSendsTheGameLogin() throws Exception {
		// Throws away the activity built in startActivity, so this one keeps the connection it
		// makes itself.
		controller.pause().stop().destroy();
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		// Port 0 takes any free loopback port; a backlog of 1 covers the one connection, and the
		// 10 s timeout makes accept fail instead of hanging if the client never connects.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			server.setSoTimeout(10000);
			System.setProperty("game.server.host", "127.0.0.1");
			System.setProperty("game.server.port", String.valueOf(server.getLocalPort()));

			controller.get().connection.connect();
			// Runs what connect posted to the main thread before the test blocks in accept.
			shadowOf(Looper.getMainLooper()).idle();

			try (Socket game = server.accept()) {
				DataInputStream in = new DataInputStream(game.getInputStream());
				// The first byte is the frame type, then an unsigned short body length; every
				// later field must be read in order to reach the two checked at the end.
				assertEquals(-81, in.readByte());
				in.readUnsignedShort(); // the length
				in.readByte(); // the platform
				assertEquals("100001", in.readUTF());
				in.readUTF(); // the password
				in.readUTF(); // the version
				in.readByte(); // 80
				in.readUTF(); // the system
				in.readUTF(); // its version
				assertEquals(GameActivity.FACEBOOK_LOGIN, in.readByte());
				assertEquals(Session.getActiveSession().getAccessToken(), in.readUTF());
			}
		} finally {
			// Closes the NetworkManager singleton's connection even when an assertion fails, so it
			// does not stay open into later tests.
			NetworkManager.getInstance().disconnect();
		}
	}

	@Test
	public void savedStateWithSignedInUserAndTwoFriendsIsRestored() {
		SignIn.open(SignIn.graph(), "public_profile", "user_friends");

		// recreate() destroys the activity and builds a new one from its saved instance state, so
		// these values come from what was saved, not from a second sign-in.
		controller.recreate();

		SessionUserState restored = controller.get().facebook.userState;
		assertTrue(restored.loggedIn);
		assertEquals("1001", restored.currentUser.getId());
		assertEquals(2, restored.friends.size());
		assertEquals("2001", restored.friends.get(0).getId());
		assertEquals("2002", restored.friends.get(1).getId());
		assertEquals("Hoa", restored.friends.get(1).getProperty("first_name"));
	}

	@Test
	public void withoutFriendsPermissionOnlyTheInvitableFriendsArrive() {
		// Only public_profile is granted: userState.friends must stay null rather than empty,
		// while the invitable list and the single login are unaffected.
		SignIn.open(SignIn.graph(), "public_profile");

		GameActivity activity = controller.get();
		assertNull(activity.facebook.userState.friends);
		assertEquals(2, activity.friends.size());
		assertEquals(1, connection.logins.size());
	}

	@Test
	public void answersForASessionNoLongerActiveAreDroppedAndTheUserLoggedOut() {
		Session first = new Session(SignIn.TOKEN, Arrays.asList("user_friends"), SignIn.graph());
		Session.setActiveSession(first);
		first.open();
		// A second session becomes active before the main looper runs, so every answer to the
		// first is handled while it is no longer the active one.
		Session second = new Session("token-other", Arrays.asList("user_friends"), SignIn.graph());
		Session.setActiveSession(second);
		shadowOf(Looper.getMainLooper()).idle();

		GameActivity activity = controller.get();
		// Those stale answers must change nothing: no login, no friends, no current user, only the
		// profile error toast, and the active session closed.
		assertTrue(connection.logins.isEmpty());
		assertTrue(activity.friends.isEmpty());
		assertNull(activity.facebook.userState.currentUser);
		assertEquals("Error fetching your user profile - Please try again", ShadowToast.getTextOfLatestToast());
		assertTrue(second.isClosed());
	}
}
