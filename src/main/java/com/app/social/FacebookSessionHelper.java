/*
 * Wraps the Facebook SDK session for one activity: a UiLifecycleHelper passes every status change
 * to SessionStateHandler, which fetches the profile and friends after login, and the constructor
 * restores saved login and user data from the instance bundle. The request callbacks and dialog
 * listeners in this package keep a reference to the helper and write into its shared userState or
 * use its listener, activity and error methods. friendsEnabled must be set before the session
 * opens, since the handler returns early while it is false.
 */
package com.app.social;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookRequestError;
import com.facebook.Session;
import com.facebook.SessionDefaultAudience;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;
import com.facebook.widget.WebDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookSessionHelper {
	
	/**
	 * Log tag used by this helper and the request callbacks.
	 */
	static final String TAG = FacebookSessionHelper.class.getSimpleName();
	
	public static final List<String> publishPermissions = 
			Arrays.asList("publish_actions");
	
	/**
	 * Opened by OpenSiteClickListener for errors the user must resolve on the site.
	 */
	static final Uri MOBILE_SITE_URI = Uri.parse("http://m.facebook.com");
	
	/**
	 * The listener for the signin and friend fetch events.
	 */
	public SessionListener          listener;
	/**
	 * The current activity context
	 */
	public Activity 				activity;
	/**
	 * Whether to search for friends
	 */
	public boolean                  friendsEnabled               = false;
	/**
	 * Whether permissions are pending
	 */
	public boolean                  pendingReauthorization       = false;
	
	private WebDialog               webDialog                    = null;
	
	/**
	 * The session callback.
	 */
	public Session.StatusCallback   sessionCallback              = new NoOpStatusCallback(this);
	
	/**
	 * Shared profile, friends and login flag, written by the request callbacks and restored from
	 * the saved bundle.
	 */
	public SessionUserState         userState;
	/**
	 * The lifecycle helper.
	 */
	public UiLifecycleHelper        lifecycleHelper;
	
	/**
	 * @param activity The activity
	 * @param savedInstanceState saved instance state, if any
	 */
	public FacebookSessionHelper(Activity activity, Bundle savedInstanceState) {
		this.activity = activity;
		
		this.userState = new SessionUserState();
		
		this.lifecycleHelper = new UiLifecycleHelper(activity, new SessionStateHandler(this));
		
		this.lifecycleHelper.onCreate(savedInstanceState);
		
		//ensure that if we are re-created after a rotate / orientation that the state of
		//the publishReauthorization is preserved.
		if (savedInstanceState != null) {
			this.pendingReauthorization = savedInstanceState.getBoolean("pendingPublishReauthorization", false);
		}
		
		//restore session user state, if any
		if (savedInstanceState != null) {
			
			//restore loggedIn state
			this.userState.loggedIn = savedInstanceState.getBoolean("logged_in", false);
			
			//restore friends and user state if needed
			if (this.userState.loggedIn && (
					this.userState.friends == null || 
					this.userState.currentUser == null)
					) {
				
				// A JSONException stops the restore at that point: a bad user string skips the
				// friends too, and one bad friend string leaves friends unset.
				try {
					
					String currentUserJson = savedInstanceState.getString("current_fb_user");
					
					if (currentUserJson != null) {
						JSONObject user = new JSONObject(currentUserJson);
						this.userState.currentUser = GraphObject.Factory.create(user, GraphUser.class);
					}
					
					ArrayList<String> friends = savedInstanceState.getStringArrayList("friends");
					if (friends != null) {
						List<GraphUser> friendsList = new ArrayList<GraphUser>(); 
						for (String friend : friends) {
							JSONObject friendObj = new JSONObject(friend);
							friendsList.add(GraphObject.Factory.create(friendObj, GraphUser.class));
						}
						
						this.userState.friends = friendsList;
						
					}
				} catch (JSONException e) {
					Log.e(TAG, e.toString());
				}
			}
		}
	}
	
	/**
	 * Static so callbacks can log out without a helper; it closes the active session and wipes its
	 * stored token, so the next login starts fresh.
	 */
	public static void logout() {
		Log.d(TAG, "Logging user out.");
		Session currSession = Session.getActiveSession();
		currSession.closeAndClearTokenInformation();
	}
	
	/**
	 * Shows an error dialog matching the error category and logs the user out.
	 */
	void handleError(FacebookRequestError error) {
		Log.d(TAG, "handleError: " + error.getErrorMessage());
		
		// Stays null for categories with no follow-up action, so the OK button just dismisses the
		// dialog.
		DialogInterface.OnClickListener clickListener = null;
		String message;
		
		if (error == null) {
			message = "No response from server.";
		} else {
			// Each category maps to a message and, for the three actionable ones, a button action:
			// open the site, log out, or ask again for publish permission.
			switch (error.getCategory()) {
				case AUTHENTICATION_RETRY:
					message = "An error occurred that requires your attention. %1$s:"
							+ (error.shouldNotifyUser() ? "" : activity.getString(error.getUserActionMessageId()));
					clickListener = new OpenSiteClickListener(this);
					break;
				case AUTHENTICATION_REOPEN_SESSION:
					message = "An error occurred, please re-login.";
					clickListener = new LogoutClickListener(this);
					break;
				// PERMISSION keeps the session open and offers to repeat the publish permission
				// request.
				case PERMISSION:
					message = "Please allow us to post on your behalf.";
					clickListener = new RetryPublishClickListener(this);
					break;
				case SERVER:
				case THROTTLING:
					message = "The server is busy, please retry later.";
					break;
				case BAD_REQUEST:
					message = "An error occurred, please contact the developer with the following message: %1$s:"
							+ error.getErrorMessage();
					break;
				case CLIENT:
					message = "Please check your network connection";
					break;
				default:
					message = "An unknown error occurred, please contact the developer with the following message: %1$s:"
							+ error.getErrorMessage();
					break;
			}
		}
		
		// show() does not block, so for every category but PERMISSION the logout below runs before
		// the user taps OK.
		new AlertDialog.Builder(activity).setPositiveButton("OK", clickListener).setTitle("Error").setMessage(message).show();
		// Every error path except PERMISSION logs out, including throttling and network errors,
		// not only authentication errors.
		if (error == null || error.getCategory() != FacebookRequestError.Category.PERMISSION) {
			logout();
		}
	}
	
	/**
	 * Asks the active session for publish_actions with friends as the default audience; does
	 * nothing when no session is active.
	 */
	void requestPublishPermissions() {

		Log.d(TAG, "Requesting publish permissions.");

		Session currSession = Session.getActiveSession();
		
		if (currSession != null) {
			// Request code 103 marks the permission dialog's result when it returns to the
			// activity.
			currSession
			.requestNewPublishPermissions(new Session.NewPermissionsRequest(activity, publishPermissions)
			.setDefaultAudience(SessionDefaultAudience.FRIENDS)
			.setRequestCode(103));
		}
	}
}
