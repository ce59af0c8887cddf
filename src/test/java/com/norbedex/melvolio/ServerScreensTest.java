package com.norbedex.melvolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norbedex.melvolio.helper.Locked;
import com.norbedex.melvolio.support.Support;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Map;

import app.melvolio.ui.AppConfig;
import app.support.TicketFragment;
import server.StubServer;

/** The server-backed screens, opened by their intents, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerScreensTest {

    StubServer server;
    SharedPreferences prefs;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    StubServer.Account loggedIn(String name, String email) {
        StubServer.Account account = server.addAccount(name, email, "secret1");
        prefs.edit().putString("cred", server.token(account)).commit();
        return account;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Waits until the list shows rows and returns the first one. */
    static Map<?, ?> firstRow(ListView list, String key) throws InterruptedException {
        assertTrue(Looping.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0
                && ((Map<?, ?>) list.getAdapter().getItem(0)).containsKey(key), 5000));
        return (Map<?, ?>) list.getAdapter().getItem(0);
    }

    @Test
    public void registerThenLogIn() throws Exception {
        Register register = Robolectric.buildActivity(Register.class).setup().get();
        type(register, R.id.reg_name, "Alice");
        type(register, R.id.reg_email, "alice@example.com");
        type(register, R.id.reg_pass1, "secret1");
        type(register, R.id.reg_pass2, "secret1");
        register.findViewById(R.id.reg_submit).performClick();
        assertTrue(Looping.idleUntil(register::isFinishing, 5000));
        StubServer.Account alice = server.account("alice@example.com");
        assertEquals("Alice", alice.name);
        assertEquals(alice.id, prefs.getString("uid", null));
        assertEquals(Home.class.getName(), started(register));

        prefs.edit().clear().commit();
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        View button = login.findViewById(R.id.login_button);
        type(login, R.id.login_email, "alice@example.com");
        type(login, R.id.login_password, "wrong12");
        button.performClick();
        assertEquals(View.GONE, button.getVisibility());
        assertTrue(Looping.idleUntil(() -> button.getVisibility() == View.VISIBLE, 5000));
        assertFalse(login.isFinishing());
        assertNull(prefs.getString("cred", null));
        assertEquals(Forget.class.getName(), started(login));

        type(login, R.id.login_password, "secret1");
        button.performClick();
        assertTrue(Looping.idleUntil(login::isFinishing, 5000));
        assertEquals(alice, server.sessions.get(prefs.getString("cred", null)));
        assertEquals(alice.id, prefs.getString("uid", null));
        assertEquals(Home.class.getName(), started(login));
    }

    @Test
    public void forgotPasswordShowsSuccessPanel() throws Exception {
        server.addAccount("Bob", "bob@example.com", "secret1");
        Forget forget = Robolectric.buildActivity(Forget.class).setup().get();
        forget.findViewById(R.id.forget_yes).performClick();
        type(forget, R.id.forget_email, "bob@example.com");
        forget.findViewById(R.id.forget_retrieve).performClick();
        assertTrue(Looping.idleUntil(() -> forget.successHolder.getVisibility() == View.VISIBLE, 5000));
        assertEquals(1, server.account("bob@example.com").resetMails);
    }

    @Test
    public void profileLoadsAndNameChangeIsStored() throws Exception {
        StubServer.Account carol = loggedIn("Carol", "carol@example.com");
        Profile profile = Robolectric.buildActivity(Profile.class).setup().get();
        assertTrue(Looping.idleUntil(() -> profile.emailView.getText().toString().equals("carol@example.com"), 5000));
        assertEquals("Carol", profile.nameView.getText().toString());
        assertEquals(carol.id, profile.idView.getText().toString());

        profile.findViewById(R.id.profile_name_change).performClick();
        profile.inputField.setText("Caroline");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Looping.idleUntil(() -> "Caroline".equals(prefs.getString("nme", null)), 5000));
        assertEquals("Caroline", carol.name);
        assertEquals("Caroline", profile.nameView.getText().toString());

        assertEquals(Splash.class.getName(), started(profile));

        // An image address on a dead host is refused and not sent
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        profile.findViewById(R.id.profile_avatar_edit).performClick();
        profile.inputField.setText("http://127.0.0.1:" + closed.getLocalPort() + "/avatar.png");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Looping.idleUntil(() -> shadowOf(profile).peekNextStartedActivity() != null, 5000));
        assertEquals(profile.getString(R.string.badimageurl), shadowOf(profile).getNextStartedActivity().getStringExtra("info"));
    }

    @Test
    public void termsTextShowsAndAcceptStoresTos() throws Exception {
        server.terms = "Be fair — one account each.";
        Terms terms = Robolectric.buildActivity(Terms.class).setup().get();
        TextView text = terms.findViewById(R.id.terms_text);
        assertTrue(Looping.idleUntil(() -> text.getText().toString().equals(server.terms), 5000));
        terms.findViewById(R.id.terms_accept).performClick();
        assertTrue(prefs.getBoolean("tos", false));
        assertEquals(Home.class.getName(), started(terms));
    }

    @Test
    public void eachHistoryTabListsTheServerRows() throws Exception {
        StubServer.Account dan = loggedIn("Dan", "dan@example.com");
        server.addHistory(dan, 1, "10", "2026-01-01 10:00");
        server.addHistory(dan, 2, "5", "25.000", "0", "2026-01-02 11:00");
        server.addHistory(dan, 3, "Eve", "2026-01-03 12:00");
        server.addHistory(dan, 4, "PayPal", "5", "dan@example.com", "1");
        History history = Robolectric.buildActivity(History.class).setup().get();

        assertEquals("10", firstRow(history.listView, "points").get("points"));
        history.gameTab.performClick();
        Map<?, ?> game = firstRow(history.listView, "spent");
        assertEquals("5 points", game.get("spent"));
        assertEquals("25", game.get("rewarded"));
        history.referralTab.performClick();
        assertEquals("Eve", firstRow(history.listView, "name").get("name"));
        history.withdrawalTab.performClick();
        Map<?, ?> withdrawal = firstRow(history.listView, "gateway");
        assertEquals("PayPal", withdrawal.get("gateway"));
        assertEquals("completed", withdrawal.get("status"));
        assertFalse(history.progressDialog.isShowing());
    }

    @Test
    public void leaderboardListsUsersByPoints() throws Exception {
        server.addAccount("Low", "low@example.com", "secret1").points = 5;
        server.addAccount("High", "high@example.com", "secret1").points = 50;
        Leaderboard leaderboard = Robolectric.buildActivity(Leaderboard.class).setup().get();
        Map<?, ?> first = firstRow(leaderboard.leaderboardList, "name");
        assertEquals("High", first.get("name"));
        assertEquals("1", first.get("place"));
        assertEquals(2, leaderboard.leaderboardList.getAdapter().getCount());
    }

    @Test
    public void faqListsQuestionsAndAnswers() throws Exception {
        server.addFaq("How do I earn points?", "Play the games.");
        Support support = Robolectric.buildActivity(Support.class, new Intent().putExtra("type", 0)).setup().get();
        Map<?, ?> row = firstRow(support.findViewById(R.id.faq_listView), "question");
        assertEquals("How do I earn points?", row.get("question"));
        assertEquals("Play the games.", row.get("answer"));
    }

    @Test
    public void ticketThreadShowsItsMessages() throws Exception {
        StubServer.Account fay = loggedIn("Fay", "fay@example.com");
        StubServer.Ticket ticket = server.addTicket(fay, "Missing points", "My spin reward is missing.");
        server.staffReply(ticket.id, "Added them now.");
        Support support = Robolectric.buildActivity(Support.class, new Intent().putExtra("type", 0)).setup().get();
        TicketFragment fragment = new TicketFragment();
        Bundle args = new Bundle();
        args.putString("id", ticket.id);
        fragment.setArguments(args);
        support.getSupportFragmentManager().beginTransaction().replace(R.id.support_frameLayout, fragment).commitNow();

        ListView list = fragment.getView().findViewById(R.id.ticket_listView);
        assertEquals("My spin reward is missing.", firstRow(list, "message").get("message"));
        ListAdapter adapter = list.getAdapter();
        assertEquals(2, adapter.getCount());
        assertEquals("Added them now.", ((Map<?, ?>) adapter.getItem(1)).get("message"));
        assertEquals("Missing points", ((TextView) fragment.getView().findViewById(R.id.ticket_title)).getText().toString());
        assertFalse(ticket.unread);
    }

    @Test
    public void lockedRetrySendsConfigAndMarksUnknownSession() throws Exception {
        prefs.edit().putString("cred", "stale-token").commit();
        Locked locked = Robolectric.buildActivity(Locked.class, new Intent().putExtra("reason", "con")).setup().get();
        ImageView retry = locked.findViewById(R.id.locked_connection_retry);
        retry.performClick();
        assertTrue(Looping.idleUntil(locked::isFinishing, 5000));
        assertTrue(prefs.getBoolean("nologin", false));
        assertEquals(AppConfig.startClass.getName(), started(locked));
        assertEquals(R.drawable.retry_btn, shadowOf(retry.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void expiredSessionAtHomeDropsCredentialAndOpensLogin() {
        prefs.edit().putString("cred", "stale-token").putBoolean("tos", true).putBoolean("nologin", true).commit();
        Home home = Robolectric.buildActivity(Home.class).create().get();
        assertTrue(home.isFinishing());
        assertNull(prefs.getString("cred", null));
        assertEquals(Login.class.getName(), started(home));
    }

    @Test
    public void withdrawalConfirmRefusesEmptyAccount() {
        loggedIn("Gus", "gus@example.com");
        Intent intent = new Intent().putExtra("title", "PayPal 50 points = $5").putExtra("id", "7").putExtra("type", 1);
        WdConfirm confirm = Robolectric.buildActivity(WdConfirm.class, intent).setup().get();
        confirm.findViewById(R.id.rewards_confirm_submit).performClick();
        assertEquals(confirm.getString(R.string.enteremail), ShadowToast.getTextOfLatestToast());
        assertNull(started(confirm));
        assertFalse(confirm.isFinishing());
    }
}
