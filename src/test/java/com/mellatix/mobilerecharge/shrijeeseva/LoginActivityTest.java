/*
 * Runs LoginActivity end to end against the HTTP server in stubs/RechargeServer.java. A separate
 * JVM runs that server once for the whole class, on the port taken from the recharge.server system
 * property. Each test fills the form through logIn and clicks login. It then checks the error
 * text, whether the activity finishes and starts HomeScreenActivity, and what the remember-me
 * values in the application's default SharedPreferences hold.
 */
package com.mellatix.mobilerecharge.shrijeeseva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;

/** Logs in against stubs/RechargeServer.java, started on the port that recharge.server names. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	/**
	 * Shared by every test: startServer starts it once and stopServer destroys it after the last
	 * test.
	 */
	private static Process server;

	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	@BeforeClass
	public static void startServer() throws Exception {
		// recharge.server must be set to a URL; getPort gives -1 when that URL names no explicit
		// port, and -1 is then passed on to the server.
		int port = new URL(System.getProperty("recharge.server")).getPort();
		// Launches the .java source directly with the java binary of the running JVM. Both this
		// path and the server's users.csv path are relative, so the tests must run from the
		// project root.
		server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"stubs/RechargeServer.java", String.valueOf(port)).redirectErrorStream(true).start();
		// stderr is merged into stdout, so a startup exception becomes the first line and shows up
		// in the failure message. readLine blocks until the server prints or exits.
		String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		assertTrue("stand-in did not start: " + line, line != null && line.contains("listening"));
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	/**
	 * Each call sets up a fresh activity. Remember-me is always ticked, so a good login has to
	 * write the saved number, PIN and flag.
	 */
	private LoginActivity logIn(String mobile, String pin) {
		LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
		((EditText) activity.findViewById(R.id.et_un)).setText(mobile);
		((EditText) activity.findViewById(R.id.et_pw)).setText(pin);
		((CheckBox) activity.findViewById(R.id.chkboxremember)).setChecked(true);
		activity.findViewById(R.id.btn_login).performClick();
		return activity;
	}

	private static String error(LoginActivity activity) {
		return ((TextView) activity.findViewById(R.id.tv_error)).getText().toString();
	}

	@Test
	public void userFromTheFileLogsInAndIsRemembered() {
		// This pair must match a line in stubs/users.csv whose type field is Distributor. The
		// server replies True,type,name, and the test expects that type under
		// USERGPRS_TYPE_PREFERENCE.
		LoginActivity activity = logIn("9123456780", "4321");

		assertTrue(activity.isFinishing());
		assertEquals(HomeScreenActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals("9123456780", prefs.getString(AppUtils.USER_NAME_EDIT_TEXT_PREFERENCE, null));
		assertEquals("4321", prefs.getString(AppUtils.PIN_EDIT_TEXT_PREFERENCE, null));
		assertTrue(prefs.getBoolean(AppUtils.REMEMBERME_PREFERENCE, false));
		assertEquals("Distributor", prefs.getString(AppUtils.USERGPRS_TYPE_PREFERENCE, null));
	}

	@Test
	public void wrongPinIsRefused() {
		// The server answers False with its own text, yet the expected message is different, so
		// the activity shows its own wording rather than the reply.
		LoginActivity activity = logIn("9123456780", "1234");

		assertEquals("Sorry!! Incorrect Mobile Number or Password", error(activity));
		assertFalse(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void blankFieldsAreNamed() {
		// Each field is blanked while the other holds a valid value, and each call uses a new
		// activity, so the two messages are checked independently.
		assertEquals("Mobile Number field is blank.", error(logIn("", "4321")));
		assertEquals("Password field is blank.", error(logIn("9123456780", "")));
	}

	@Test
	public void rememberMeRefillsTheFieldsOnlyWhenSet() {
		// Written before the activity is set up, because it reads these values while starting.
		prefs.edit().putString(AppUtils.USER_NAME_EDIT_TEXT_PREFERENCE, "9876543210")
				.putString(AppUtils.PIN_EDIT_TEXT_PREFERENCE, "1234").putBoolean(AppUtils.REMEMBERME_PREFERENCE, true).commit();
		LoginActivity remembered = Robolectric.setupActivity(LoginActivity.class);
		assertEquals("9876543210", ((EditText) remembered.findViewById(R.id.et_un)).getText().toString());
		assertEquals("1234", ((EditText) remembered.findViewById(R.id.et_pw)).getText().toString());

		// Only the flag changes; the stored number and PIN stay, so the empty fields show that the
		// flag alone decides the refill.
		prefs.edit().putBoolean(AppUtils.REMEMBERME_PREFERENCE, false).commit();
		LoginActivity forgotten = Robolectric.setupActivity(LoginActivity.class);
		assertEquals("", ((EditText) forgotten.findViewById(R.id.et_un)).getText().toString());
		assertEquals("", ((EditText) forgotten.findViewById(R.id.et_pw)).getText().toString());
	}
}
