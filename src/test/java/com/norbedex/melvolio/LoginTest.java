package com.norbedex.melvolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private StubServer server;
    private Login login;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        login = Robolectric.buildActivity(Login.class).setup().get();
        prefs = PreferenceManager.getDefaultSharedPreferences(login);
        login.findViewById(R.id.login_g).performClick();
        assertEquals(231, shadowOf(login).getNextStartedActivityForResult().requestCode);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void googleAccountInResultSignsInAndOpensHome() throws Exception {
        login.onActivityResult(231, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("id-token-7")));

        assertTrue(Looping.idleUntil(() -> prefs.getString("cred", null) != null, 5000));
        assertEquals("id-token-7", server.accounts.get(0).googleId);
        assertEquals(server.accounts.get(0).id, prefs.getString("uid", null));
        assertEquals(Home.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultWithoutAccountShowsLoginError() {
        login.onActivityResult(231, Activity.RESULT_CANCELED, new Intent());

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(login.getString(R.string.login_error) + ": "));
        assertTrue(server.accounts.isEmpty());
        assertNull(prefs.getString("cred", null));
    }

    @Test
    public void facebookLoginStartsFacebookActivityAndTakesItsResult() {
        login.findViewById(R.id.login_f).performClick();
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(com.facebook.FacebookActivity.class.getName(), started.intent.getComponent().getClassName());

        login.onActivityResult(started.requestCode, Activity.RESULT_CANCELED, new Intent());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
