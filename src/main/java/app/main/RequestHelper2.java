package app.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.network.request.queue.RequestQueueManager;

/**
 * Requests of the app's own server (AppConfig.siteUrl). The endpoints and JSON fields below are the
 * ones the server answers; a reply that refuses carries FIELD_ERROR.
 */
public class RequestHelper2 {

    /** Default-preferences key of the login token. */
    public static final String TOKEN_KEY = "cred";
    /** Request header that carries the token. */
    public static final String TOKEN_HEADER = "X-Token";
    /** Preferences file and key where the config reply is kept. */
    public static final String CONFIG_PREFS = "config";
    public static final String CONFIG_KEY = "config";

    public static final String CONFIG = "/app/config";
    public static final String TERMS = "/app/terms";
    public static final String BALANCE = "/app/balance";
    public static final String BONUS = "/app/bonus";
    public static final String VERSION = "/app/version";
    public static final String MESSAGES = "/app/messages";
    public static final String HISTORY = "/app/history";
    public static final String LEADERBOARD = "/app/leaderboard";
    public static final String FAQ = "/app/faq";
    public static final String TICKETS = "/app/tickets";
    public static final String TICKET = "/app/ticket";
    public static final String TICKET_POST = "/app/ticket/post";
    public static final String REDEEM = "/app/redeem";

    public static final String FIELD_ERROR = "error";
    public static final String FIELD_MESSAGE = "message";
    public static final String FIELD_ROWS = "rows";
    public static final String FIELD_SESSION = "session";
    public static final String FIELD_LOCKED = "locked";
    public static final String FIELD_VERSION = "version";
    public static final String FIELD_POINTS = "points";
    public static final String FIELD_COINS = "coins";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_AVATAR = "avatar";
    public static final String FIELD_WAIT = "wait";
    public static final String FIELD_NEXT = "next";
    public static final String FIELD_UNREAD = "unread";
    public static final String FIELD_ID = "id";
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_DATE = "date";
    public static final String FIELD_STAFF = "staff";
    public static final String FIELD_USER = "user";
    public static final String FIELD_QUESTION = "question";
    public static final String FIELD_ANSWER = "answer";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_COUNT = "count";
    public static final String FIELD_ACCOUNT = "acc";

    /** Entries indexed by Splash (5, 21, 4) and Locked (3, 31, 30): config path, config prefs file, token key. */
    public static String[] strings = new String[32];

    static {
        strings[3] = CONFIG;
        strings[5] = CONFIG;
        strings[21] = CONFIG_PREFS;
        strings[31] = CONFIG_PREFS;
        strings[4] = TOKEN_KEY;
        strings[30] = TOKEN_KEY;
    }

    /** Keeps the site URL that the last reply came from under "d". */
    public void saveSiteUrl(Context context, String siteUrl) {
        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit().putString("d", siteUrl).apply();
    }

    /** Sends a string request with the token header and, for POST, the given form fields (those with a value). */
    public static void send(Context context, int method, String url, final String token, final Map<String, String> params,
                            Response.Listener<String> listener, Response.ErrorListener errorListener) {
        StringRequest request = new StringRequest(method, url, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                if (token != null) headers.put(TOKEN_HEADER, token);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                if (params == null) return null;
                Map<String, String> fields = new HashMap<>(params);
                fields.values().removeAll(Collections.singleton(null));
                return fields;
            }
        };
        RequestQueueManager.getInstance(context.getApplicationContext()).addToRequestQueue(request);
    }

    /** Opens the popup screen with a title and a message. */
    public static void showPopup(Context context, Class popup, String title, String info) {
        context.startActivity(new Intent(context, popup).putExtra("title", title).putExtra("info", info));
    }

    /** Stores the value of jsonKey from the JSON at url as the country code "cc". */
    public static void fetchCountryCode(Activity activity, String url, final String jsonKey, final SharedPreferences prefs, Class lockedClass) {
        send(activity, Request.Method.GET, url, null, null, response -> {
            try {
                prefs.edit().putString("cc", new JSONObject(response).getString(jsonKey)).apply();
            } catch (JSONException e) {
                // no country in the reply; Splash keeps waiting for "cc"
            }
        }, new EmptyResultListener());
    }

    /** Fills avatar, name and both balances, then reports the free-credit status to callback. */
    public static void loadProfileAndBalance(String siteUrl, Activity activity, ImageView avatar, TextView name, TextView coin,
                                    ProgressBar coinProgress, TextView points, ProgressBar pointsProgress, Class popup,
                                    String credential, String caption, StatusCallback callback) {
        send(activity, Request.Method.GET, siteUrl + BALANCE, credential, null,
                new ProgressInfoCallback(activity, siteUrl, coin, points, caption, coinProgress, pointsProgress, name, avatar, callback, popup),
                new EmptyResultListener());
    }

    /** Refreshes the balances; the coin views may be null. */
    public static void loadBalance(String siteUrl, Activity activity, TextView points, ProgressBar pointsProgress, TextView coin,
                                ProgressBar coinProgress, Class popup, String credential, String caption) {
        send(activity, Request.Method.GET, siteUrl + BALANCE, credential, null,
                new ProgressInfoCallback(activity, siteUrl, coin, points, caption, coinProgress, pointsProgress, null, null, null, popup),
                new EmptyResultListener());
    }

    /** Claims the free credits: (true, new wait in ms) when granted, else (false, epoch ms of the next chance). */
    public static void claimBonus(Activity activity, String siteUrl, String credential, final StatusCallback callback) {
        send(activity, Request.Method.POST, siteUrl + BONUS, credential, null, response -> {
            try {
                JSONObject json = new JSONObject(response);
                if (json.has(FIELD_ERROR)) {
                    callback.onStatus(false, json.getLong(FIELD_NEXT), json.getString(FIELD_ERROR));
                } else {
                    callback.onStatus(true, json.getLong(FIELD_WAIT), json.getString(FIELD_MESSAGE));
                }
            } catch (JSONException e) {
                // unreadable reply; nothing changes on screen
            }
        }, new EmptyResultListener());
    }

    /** Version gate and announcement check. */
    public static void checkVersion(Activity activity, String siteUrl, SharedPreferences prefs, Class popup, Class locked) {
        send(activity, Request.Method.GET, siteUrl + VERSION, null, null,
                new VersionGateHandler(activity, locked, popup, prefs), new EmptyResultListener());
    }

    /** Shows whether there are unread support replies; a click opens onClick. */
    public static void showUnreadMessages(final Activity activity, String siteUrl, String credential, final ImageView icon,
                                 final Drawable inactive, final Drawable active, final Intent onClick) {
        send(activity, Request.Method.GET, siteUrl + MESSAGES, credential, null, response -> {
            try {
                icon.setImageDrawable(new JSONObject(response).getInt(FIELD_UNREAD) > 0 ? active : inactive);
                icon.setOnClickListener(v -> activity.startActivity(onClick));
            } catch (JSONException e) {
                icon.setImageDrawable(inactive);
            }
        }, new EmptyResultListener());
    }

    /** Loads the history rows of one type (1 general, 2 game, 3 referral, 4 withdrawal). */
    public static void loadHistory(Activity activity, String siteUrl, String credential, int type, final RequestCallback callback) {
        send(activity, Request.Method.GET, siteUrl + HISTORY + "?" + FIELD_TYPE + "=" + type, credential, null, response -> {
            try {
                JSONObject json = new JSONObject(response);
                if (json.has(FIELD_ERROR)) {
                    callback.showError(json.getString(FIELD_ERROR));
                    return;
                }
                JSONArray rows = json.getJSONArray(FIELD_ROWS);
                ArrayList<ArrayList<String>> result = new ArrayList<>();
                for (int i = 0; i < rows.length(); i++) {
                    JSONArray row = rows.getJSONArray(i);
                    ArrayList<String> columns = new ArrayList<>();
                    for (int j = 0; j < row.length(); j++) columns.add(row.getString(j));
                    result.add(columns);
                }
                callback.showHistory(result);
            } catch (JSONException e) {
                callback.showError(e.getMessage());
            }
        }, error -> callback.showError(String.valueOf(error.getMessage())));
    }

    /** Top count users by points: place, name and points. */
    public static void loadLeaderboard(final Activity activity, String siteUrl, int count, final ListView listView, final int layoutId,
                                 final int placeId, final int nameId, final int amountId, final Class popup) {
        send(activity, Request.Method.GET, siteUrl + LEADERBOARD + "?" + FIELD_COUNT + "=" + count, null, null, response -> {
            try {
                JSONArray rows = new JSONObject(response).getJSONArray(FIELD_ROWS);
                ArrayList<HashMap<String, String>> data = new ArrayList<>();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    HashMap<String, String> item = new HashMap<>();
                    item.put("place", String.valueOf(i + 1));
                    item.put(FIELD_NAME, row.getString(FIELD_NAME));
                    item.put(FIELD_POINTS, row.getString(FIELD_POINTS));
                    data.add(item);
                }
                listView.setAdapter(new SimpleAdapter(activity, data, layoutId, new String[]{"place", FIELD_NAME, FIELD_POINTS},
                        new int[]{placeId, nameId, amountId}));
            } catch (JSONException e) {
                showPopup(activity, popup, "Oops!", e.getMessage());
            }
        }, error -> showPopup(activity, popup, "Oops!", String.valueOf(error.getMessage())));
    }

    /** The support tickets of the user. */
    public static void loadTickets(Activity activity, String siteUrl, ProgressBar progress, ListView listView, int layoutId,
                                int titleId, int staffId, int dateId, String label, Class locked) {
        String credential = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString(TOKEN_KEY, null);
        send(activity, Request.Method.GET, siteUrl + TICKETS, credential, null,
                new ListLoadCallback(progress, label, titleId, staffId, dateId, activity, layoutId, listView),
                new StartActivityAction(activity, locked));
    }

    /** The FAQ: question and answer rows. */
    public static void loadFaq(final Activity activity, String siteUrl, final int layoutId, final int questionId, final int answerId,
                                 final ListView listView, final ProgressBar progress, final Class locked) {
        send(activity, Request.Method.GET, siteUrl + FAQ, null, null, response -> {
            progress.setVisibility(View.GONE);
            try {
                JSONArray rows = new JSONObject(response).getJSONArray(FIELD_ROWS);
                ArrayList<HashMap<String, String>> data = new ArrayList<>();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    HashMap<String, String> item = new HashMap<>();
                    item.put(FIELD_QUESTION, row.getString(FIELD_QUESTION));
                    item.put(FIELD_ANSWER, row.getString(FIELD_ANSWER));
                    data.add(item);
                }
                listView.setAdapter(new SimpleAdapter(activity, data, layoutId, new String[]{FIELD_QUESTION, FIELD_ANSWER},
                        new int[]{questionId, answerId}));
            } catch (JSONException e) {
                activity.startActivity(new Intent(activity, locked).putExtra("reason", "con"));
            }
        }, error -> {
            progress.setVisibility(View.GONE);
            activity.startActivity(new Intent(activity, locked).putExtra("reason", "con"));
        });
    }

    /** One ticket's thread: its title and messages, staff messages on adminBg and the user's on userBg. */
    public static void loadTicket(final Activity activity, String siteUrl, String ticketId, final ProgressBar progress,
                                   final ListView listView, final int layoutId, final int holderId, final int messageId,
                                   final int dateId, final int userId, final TextView title, final Drawable adminBg,
                                   final Drawable userBg, final Class popup, final Class locked) {
        String credential = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString(TOKEN_KEY, null);
        send(activity, Request.Method.GET, siteUrl + TICKET + "?" + FIELD_ID + "=" + ticketId, credential, null, response -> {
            progress.setVisibility(View.GONE);
            try {
                JSONObject json = new JSONObject(response);
                if (json.has(FIELD_ERROR)) {
                    showPopup(activity, popup, "Oops!", json.getString(FIELD_ERROR));
                    return;
                }
                title.setText(json.getString(FIELD_TITLE));
                JSONArray rows = json.getJSONArray(FIELD_ROWS);
                final ArrayList<HashMap<String, Object>> data = new ArrayList<>();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    HashMap<String, Object> item = new HashMap<>();
                    item.put(FIELD_MESSAGE, row.getString(FIELD_MESSAGE));
                    item.put(FIELD_DATE, row.getString(FIELD_DATE));
                    item.put(FIELD_USER, row.getString(FIELD_USER));
                    item.put(FIELD_STAFF, row.getBoolean(FIELD_STAFF));
                    data.add(item);
                }
                listView.setAdapter(new SimpleAdapter(activity, data, layoutId, new String[]{FIELD_MESSAGE, FIELD_DATE, FIELD_USER},
                        new int[]{messageId, dateId, userId}) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        boolean staff = (Boolean) data.get(position).get(FIELD_STAFF);
                        view.findViewById(holderId).setBackground(staff ? adminBg : userBg);
                        return view;
                    }
                });
            } catch (JSONException e) {
                showPopup(activity, popup, "Oops!", e.getMessage());
            }
        }, error -> {
            progress.setVisibility(View.GONE);
            activity.startActivity(new Intent(activity, locked).putExtra("reason", "con"));
        });
    }

    /** Opens a ticket (title, no id) or answers one (id, no title). */
    public static void postTicket(final Activity activity, String siteUrl, String ticketId, String title, String message,
                                final ProgressDialog dialog, final Class popup, Class locked) {
        String credential = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString(TOKEN_KEY, null);
        HashMap<String, String> params = new HashMap<>();
        params.put(FIELD_ID, ticketId);
        params.put(FIELD_TITLE, title);
        params.put(FIELD_MESSAGE, message);
        send(activity, Request.Method.POST, siteUrl + TICKET_POST, credential, params,
                response -> showReply(activity, dialog, popup, response), new DismissAndOpenListener(dialog, activity, locked));
    }

    /** Redeems reward body ("id&acc=account") of type (0 exchange, 1 gift card, 2 coin withdrawal); success sets "reload". */
    public static void redeem(String siteUrl, final Activity activity, String body, final ProgressDialog dialog,
                                       Class locked, final Class popup, int type) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        send(activity, Request.Method.POST, siteUrl + REDEEM + "?" + FIELD_TYPE + "=" + type + "&" + FIELD_ID + "=" + body,
                prefs.getString(TOKEN_KEY, null), null, response -> {
                    if (showReply(activity, dialog, popup, response)) prefs.edit().putBoolean("reload", true).apply();
                }, new DismissAndOpenListener(dialog, activity, locked));
    }

    /** Dismisses the dialog and shows the reply's message or error in the popup; true when it was not refused. */
    public static boolean showReply(Activity activity, ProgressDialog dialog, Class popup, String response) {
        dialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            if (json.has(FIELD_ERROR)) {
                showPopup(activity, popup, "Oops!", json.getString(FIELD_ERROR));
                return false;
            }
            showPopup(activity, popup, "Done", json.getString(FIELD_MESSAGE));
            return true;
        } catch (JSONException e) {
            showPopup(activity, popup, "Oops!", e.getMessage());
            return false;
        }
    }

    /** The terms text (Base64 from the server) into text; errorText on failure. */
    public static void loadTerms(Activity activity, String siteUrl, ProgressBar progress, TextView text, String errorText) {
        send(activity, Request.Method.GET, siteUrl + TERMS, null, null,
                new TextViewUpdater(text, progress), new ProgressHider(progress, text, errorText));
    }
}
