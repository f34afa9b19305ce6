/*
 * Robolectric tests of the login screen. Each test types a username and password into the form,
 * clicks login and checks the outcome. Two tests depend on the local print-order service that
 * ServiceTestSupport starts, and they wait for its reply. The other two expect blank input to be
 * rejected by the form, with no activity started. A login counts as successful when the activity
 * finishes, MainActivity is started and a token is stored in GlobalState.
 */
package com.talveren.quantumgoqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.talveren.quantumgoqr.Custom.GlobalState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServiceTestSupport {
    private LoginActivity activity;

    @Before
    public void setUp() {
        // The launcher from the manifest, as the app starts.
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start and resume, so the form's views exist
        // when logIn fills them.
        activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    }

    private void logIn(String username, String password) {
        ((EditText) activity.findViewById(R.id.activity_login_username_edit_text)).setText(username);
        ((EditText) activity.findViewById(R.id.activity_login_password_edit_text)).setText(password);
        // performClick runs the click listener at once, but the service reply arrives later, so
        // tests that need the reply poll with waitUntil.
        activity.findViewById(R.id.activity_login_login_button).performClick();
    }

    @Test
    public void goodCredentialsStoreTheTokenAndOpenMainActivity() throws Exception {
        logIn("receiver", "receiver123");
        // The activity finishing marks a completed login. The shadow records the started intent
        // instead of launching it, so the test can read it afterwards.
        ServiceTestSupport.waitUntil(() -> activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(GlobalState.singleton.getToken().getToken());
    }

    @Test
    public void emptyFieldsAreRejected() {
        logIn("", "");
        // Blank fields are expected to put this error on the username field and start nothing.
        assertEquals("Invalid Length", ((EditText) activity.findViewById(R.id.activity_login_username_edit_text)).getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServiceText() throws Exception {
        logIn("receiver", "wrong");
        // The message is read from the Snackbar's text view, so the test waits until a Snackbar
        // has been added to the view tree.
        ServiceTestSupport.waitUntil(() -> snackbarText() != null);
        assertEquals("The user name or password is incorrect.", snackbarText());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void whitespaceOnlyInputMarksTheUserName() {
        // Whitespace-only input is expected to give the same Invalid Length error as empty input.
        logIn("  ", "  ");
        assertEquals("Invalid Length", ((EditText) activity.findViewById(R.id.activity_login_username_edit_text)).getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private String snackbarText() {
        // Returns null while no Snackbar is shown, which lets waitUntil poll this method safely.
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
