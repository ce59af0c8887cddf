/** Stand-in for the app's server (AppConfig.siteUrl) and its PHP API (AppConfig.apiUrl): an in-memory HTTP server on 127.0.0.1. */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import app.main.AuthHelper;
import app.main.RequestHelper2;
import app.melvolio.ui.AppConfig;
import remote.main.api.ForgetRequest;

/**
 * Keeps accounts, balances, pins, lotto tickets, history, FAQ, support tickets and rewards from what
 * it is sent and seeded with, and computes every answer from them. start() points AppConfig at it.
 */
public class StubServer {

    public static final long BONUS_WAIT = 24L * 60 * 60 * 1000;
    public static final int BONUS_POINTS = 10;

    public static class Account {
        public String id, name, email, password, googleId;
        public String avatar = "";
        public long points, coins, nextBonus;
        public int rcPins, abPins, adsLeft = 5, resetMails;
        public boolean locked;
        public final List<String> lottoTickets = new ArrayList<>();
        /** Rows of history types 1 general, 2 game, 3 referral, 4 withdrawal (index 0 unused). */
        public final List<List<String>>[] history = new List[]{null, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>()};
    }

    public static class Message {
        public String text, date, user;
        public boolean staff;
    }

    public static class Ticket {
        public String id, title;
        public Account owner;
        public boolean unread;
        public final List<Message> messages = new ArrayList<>();
    }

    public static class Reward {
        public String gateway;
        public long points, amount;
    }

    public final List<Account> accounts = new ArrayList<>();
    public final Map<String, Account> sessions = new HashMap<>();
    public final List<Ticket> tickets = new ArrayList<>();
    public final List<String[]> faq = new ArrayList<>();
    public final Map<String, Reward> rewards = new HashMap<>();
    public final Set<String> orders = new HashSet<>();
    public String terms = "";
    public int minVersion = 0;

    public HttpServer http;

    public static StubServer start() throws IOException {
        StubServer server = new StubServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        AppConfig.siteUrl = "http://127.0.0.1:" + server.http.getAddress().getPort();
        AppConfig.apiUrl = AppConfig.siteUrl + "/api/";
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    // ---- seeding and look-ups ----

    public synchronized Account addAccount(String name, String email, String password) {
        Account account = new Account();
        account.id = String.valueOf(accounts.size() + 1);
        account.name = name;
        account.email = email;
        account.password = password;
        accounts.add(account);
        return account;
    }

    public synchronized Account account(String email) {
        for (Account account : accounts) if (email.equals(account.email)) return account;
        return null;
    }

    public synchronized Account accountById(String id) {
        for (Account account : accounts) if (account.id.equals(id)) return account;
        return null;
    }

    public synchronized void addHistory(Account account, int type, String... columns) {
        List<String> row = new ArrayList<>();
        for (String column : columns) row.add(column);
        account.history[type].add(row);
    }

    public synchronized void addFaq(String question, String answer) {
        faq.add(new String[]{question, answer});
    }

    public synchronized Reward addReward(String id, String gateway, long points, long amount) {
        Reward reward = new Reward();
        reward.gateway = gateway;
        reward.points = points;
        reward.amount = amount;
        rewards.put(id, reward);
        return reward;
    }

    public synchronized Ticket ticket(String id) {
        for (Ticket ticket : tickets) if (ticket.id.equals(id)) return ticket;
        return null;
    }

    public synchronized Ticket addTicket(Account owner, String title, String text) {
        Ticket ticket = new Ticket();
        ticket.id = String.valueOf(tickets.size() + 1);
        ticket.title = title;
        ticket.owner = owner;
        ticket.messages.add(message(text, owner.name, false));
        tickets.add(ticket);
        return ticket;
    }

    /** A staff answer to a ticket; the owner sees it as unread. */
    public synchronized void staffReply(String ticketId, String text) {
        Ticket ticket = ticket(ticketId);
        ticket.messages.add(message(text, "Support", true));
        ticket.unread = true;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }

    public static Message message(String text, String user, boolean staff) {
        Message message = new Message();
        message.text = text;
        message.user = user;
        message.staff = staff;
        message.date = now();
        return message;
    }

    // ---- HTTP ----

    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String body = read(exchange.getRequestBody());
        Account user = sessions.get(exchange.getRequestHeaders().getFirst(RequestHelper2.TOKEN_HEADER));
        String reply;
        boolean json = true;
        try {
            if (path.startsWith("/api/")) {
                json = false;
                reply = php(path.substring(5), query);
            } else if (path.equals(RequestHelper2.CONFIG)) {
                reply = config(user);
            } else if (path.equals(RequestHelper2.TERMS)) {
                json = false;
                reply = Base64.getEncoder().encodeToString(terms.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals(RequestHelper2.VERSION)) {
                reply = new JSONObject().put(RequestHelper2.FIELD_VERSION, minVersion).toString();
            } else if (path.equals(RequestHelper2.LEADERBOARD)) {
                reply = leaderboard(Integer.parseInt(query.get(RequestHelper2.FIELD_COUNT)));
            } else if (path.equals(RequestHelper2.FAQ)) {
                reply = faq();
            } else if (path.equals(AuthHelper.LOGIN)) {
                reply = login(form(body));
            } else if (path.equals(AuthHelper.GOOGLE)) {
                reply = google(form(body));
            } else if (path.equals(AuthHelper.REGISTER)) {
                reply = register(form(body));
            } else if (path.equals(ForgetRequest.FORGOT)) {
                reply = forgot(form(body));
            } else if (user == null) {
                reply = error("Please log in first");
            } else {
                reply = userRequest(path, user, query, form(body));
            }
        } catch (JSONException | RuntimeException e) {
            reply = error("Bad request: " + e);
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (json ? "application/json" : "text/plain") + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }

    public static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    public static String error(String text) {
        try {
            return new JSONObject().put(RequestHelper2.FIELD_ERROR, text).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String message(String text) throws JSONException {
        return new JSONObject().put(RequestHelper2.FIELD_MESSAGE, text).toString();
    }

    public String config(Account user) throws JSONException {
        return new JSONObject().put(RequestHelper2.FIELD_SESSION, user != null)
                .put(RequestHelper2.FIELD_LOCKED, user != null && user.locked).toString();
    }

    public String leaderboard(int count) throws JSONException {
        List<Account> sorted = new ArrayList<>(accounts);
        sorted.sort((a, b) -> Long.compare(b.points, a.points));
        JSONArray rows = new JSONArray();
        for (int i = 0; i < sorted.size() && i < count; i++) {
            rows.put(new JSONObject().put(RequestHelper2.FIELD_NAME, sorted.get(i).name)
                    .put(RequestHelper2.FIELD_POINTS, sorted.get(i).points));
        }
        return new JSONObject().put(RequestHelper2.FIELD_ROWS, rows).toString();
    }

    public String faq() throws JSONException {
        JSONArray rows = new JSONArray();
        for (String[] entry : faq) {
            rows.put(new JSONObject().put(RequestHelper2.FIELD_QUESTION, entry[0]).put(RequestHelper2.FIELD_ANSWER, entry[1]));
        }
        return new JSONObject().put(RequestHelper2.FIELD_ROWS, rows).toString();
    }

    /** A new login token of account. */
    public synchronized String token(Account account) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, account);
        return token;
    }

    public String session(Account account) throws JSONException {
        return new JSONObject().put(AuthHelper.FIELD_TOKEN, token(account)).put(AuthHelper.FIELD_UID, account.id).toString();
    }

    public String login(Map<String, String> form) throws JSONException {
        Account account = account(form.getOrDefault(AuthHelper.FIELD_EMAIL, ""));
        if (account == null || !account.password.equals(form.get("password"))) return error("Wrong email or password");
        return session(account);
    }

    public String google(Map<String, String> form) throws JSONException {
        String idToken = form.getOrDefault(AuthHelper.FIELD_ID_TOKEN, "");
        if (idToken.isEmpty()) return error("No Google account");
        for (Account account : accounts) {
            if (idToken.equals(account.googleId)) return session(account);
        }
        Account account = addAccount("Google user", "", "");
        account.googleId = idToken;
        return session(account);
    }

    public String register(Map<String, String> form) throws JSONException {
        String email = form.getOrDefault(AuthHelper.FIELD_EMAIL, "");
        String password = form.getOrDefault("password", "");
        if (email.isEmpty() || account(email) != null) return error("This email is already registered");
        if (!password.equals(form.get("password_confirmation"))) return error("The passwords do not match");
        return session(addAccount(form.getOrDefault(RequestHelper2.FIELD_NAME, ""), email, password));
    }

    public String forgot(Map<String, String> form) throws JSONException {
        Account account = account(form.getOrDefault(AuthHelper.FIELD_EMAIL, ""));
        if (account == null) return error("No account has this email");
        account.resetMails++;
        return message("A reset link was sent to " + account.email);
    }

    public String userRequest(String path, Account user, Map<String, String> query, Map<String, String> form) throws JSONException {
        switch (path) {
            case RequestHelper2.BALANCE:
                return new JSONObject().put(RequestHelper2.FIELD_POINTS, user.points).put(RequestHelper2.FIELD_COINS, user.coins)
                        .put(RequestHelper2.FIELD_NAME, user.name).put(RequestHelper2.FIELD_AVATAR, user.avatar)
                        .put(RequestHelper2.FIELD_WAIT, Math.max(0, user.nextBonus - System.currentTimeMillis())).toString();
            case RequestHelper2.BONUS: {
                long now = System.currentTimeMillis();
                if (now < user.nextBonus) {
                    return new JSONObject().put(RequestHelper2.FIELD_ERROR, "Too early").put(RequestHelper2.FIELD_NEXT, user.nextBonus).toString();
                }
                user.points += BONUS_POINTS;
                user.nextBonus = now + BONUS_WAIT;
                addHistory(user, 1, String.valueOf(BONUS_POINTS), now());
                return new JSONObject().put(RequestHelper2.FIELD_WAIT, BONUS_WAIT)
                        .put(RequestHelper2.FIELD_MESSAGE, "You received " + BONUS_POINTS + " points").toString();
            }
            case RequestHelper2.MESSAGES: {
                int unread = 0;
                for (Ticket ticket : tickets) if (ticket.owner == user && ticket.unread) unread++;
                return new JSONObject().put(RequestHelper2.FIELD_UNREAD, unread).toString();
            }
            case RequestHelper2.HISTORY:
                return new JSONObject().put(RequestHelper2.FIELD_ROWS,
                        new JSONArray(user.history[Integer.parseInt(query.get(RequestHelper2.FIELD_TYPE))])).toString();
            case RequestHelper2.TICKETS: {
                JSONArray rows = new JSONArray();
                for (Ticket ticket : tickets) {
                    if (ticket.owner != user) continue;
                    Message last = ticket.messages.get(ticket.messages.size() - 1);
                    rows.put(new JSONObject().put(RequestHelper2.FIELD_ID, ticket.id).put(RequestHelper2.FIELD_TITLE, ticket.title)
                            .put(RequestHelper2.FIELD_STAFF, last.staff).put(RequestHelper2.FIELD_DATE, last.date));
                }
                return new JSONObject().put(RequestHelper2.FIELD_ROWS, rows).toString();
            }
            case RequestHelper2.TICKET: {
                Ticket ticket = ticket(query.getOrDefault(RequestHelper2.FIELD_ID, ""));
                if (ticket == null || ticket.owner != user) return error("No such ticket");
                ticket.unread = false;
                JSONArray rows = new JSONArray();
                for (Message message : ticket.messages) {
                    rows.put(new JSONObject().put(RequestHelper2.FIELD_MESSAGE, message.text).put(RequestHelper2.FIELD_DATE, message.date)
                            .put(RequestHelper2.FIELD_USER, message.user).put(RequestHelper2.FIELD_STAFF, message.staff));
                }
                return new JSONObject().put(RequestHelper2.FIELD_TITLE, ticket.title).put(RequestHelper2.FIELD_ROWS, rows).toString();
            }
            case RequestHelper2.TICKET_POST: {
                String text = form.getOrDefault(RequestHelper2.FIELD_MESSAGE, "");
                if (text.isEmpty()) return error("Write a message first");
                Ticket ticket;
                if (form.containsKey(RequestHelper2.FIELD_ID)) {
                    ticket = ticket(form.get(RequestHelper2.FIELD_ID));
                    if (ticket == null || ticket.owner != user) return error("No such ticket");
                    ticket.messages.add(message(text, user.name, false));
                } else {
                    ticket = addTicket(user, form.getOrDefault(RequestHelper2.FIELD_TITLE, ""), text);
                }
                return message("Ticket #" + ticket.id + " has " + ticket.messages.size() + " message(s)");
            }
            case RequestHelper2.REDEEM:
                return redeem(user, Integer.parseInt(query.get(RequestHelper2.FIELD_TYPE)), query);
            case AuthHelper.PROFILE:
                return new JSONObject().put(AuthHelper.FIELD_UID, user.id).put(RequestHelper2.FIELD_NAME, user.name)
                        .put(AuthHelper.FIELD_EMAIL, user.email).put(RequestHelper2.FIELD_AVATAR, user.avatar).toString();
            case AuthHelper.PROFILE_UPDATE: {
                String value = form.getOrDefault(AuthHelper.FIELD_VALUE, "");
                switch (form.getOrDefault(RequestHelper2.FIELD_TYPE, "")) {
                    case "0": user.avatar = value; break;
                    case "1": user.name = value; break;
                    case "2": user.password = value; break;
                    default: return error("Unknown change");
                }
                return message("Saved");
            }
            default:
                return error("Unknown request " + path);
        }
    }

    /** Type 0 exchanges points for coins; 1 (gift card, paid in points) and 2 (coins) are withdrawals, kept as pending. */
    public String redeem(Account user, int type, Map<String, String> query) throws JSONException {
        Reward reward = rewards.get(query.getOrDefault(RequestHelper2.FIELD_ID, ""));
        if (reward == null) return error("No such reward");
        String account = query.getOrDefault(RequestHelper2.FIELD_ACCOUNT, "");
        if (type == 2) {
            if (user.coins < reward.amount) return error("Not enough coins");
            user.coins -= reward.amount;
        } else {
            if (user.points < reward.points) return error("Not enough points");
            user.points -= reward.points;
        }
        if (type == 0) {
            user.coins += reward.amount;
            return message("You got " + reward.amount + " coins");
        }
        addHistory(user, 4, reward.gateway, String.valueOf(reward.amount), account, "0");
        return message(reward.gateway + " " + reward.amount + " to " + account + " is pending");
    }

    /** The PHP endpoints on apiUrl: plain-text replies. */
    public String php(String name, Map<String, String> query) {
        Account user = accountById(query.getOrDefault("userID", ""));
        if (user == null) return "0";
        switch (name) {
            case "getRCPinsValue.php":
                return String.valueOf(user.rcPins);
            case "updateRCPinsValue.php":
                if (user.rcPins > 0) user.rcPins--;
                return String.valueOf(user.rcPins);
            case "rewardUpdate.php": {
                int reward = Integer.parseInt(query.get("reward"));
                user.points += reward;
                addHistory(user, 1, String.valueOf(reward), now());
                return String.valueOf(user.points);
            }
            case "ticketUpdate.php":
                user.lottoTickets.add(query.get("ticket"));
                return String.valueOf(user.lottoTickets.size());
            case "updateAdCountValue.php":
                if (user.adsLeft > 0) user.adsLeft--;
                return String.valueOf(user.adsLeft);
            case "getAdsLimitLeft.php":
                return user.adsLeft + "^" + user.abPins;
            case "rcPinPurchase.php":
            case "abPinPurchase.php": {
                if (!orders.add(query.get("orderID"))) return "duplicate";
                if (name.startsWith("rc")) user.rcPins += Integer.parseInt(query.get("rcPins"));
                else user.abPins += Integer.parseInt(query.get("abPins"));
                return "success";
            }
            default:
                return "unknown";
        }
    }
}
