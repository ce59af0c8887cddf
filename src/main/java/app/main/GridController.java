package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class GridController {

    public int cacheMinutes;
    public Context context;
    public ProgressBar progressBar;
    public ArrayList<ListItem> items = new ArrayList<>();
    public ItemAdapter adapter;
    public String deviceId;
    public int scale;
    public boolean clearCache;
    public String authToken;
    public String baseUrl;
    public String accountId;
    public RequestQueue requestQueue;
    public String secretKey;
    public SharedPreferences prefs;
    public SharedPreferences cachePrefs;
    public String pageKey;
    public String filter = "";
    public Class activityClass;

    public static boolean singleStep;

    public final void finishLoading() {
        requestQueue.stop();
        HashSet<ListItem> unique = new HashSet<>(items);
        items.clear();
        items.addAll(unique);
        Collections.sort(items, new ItemComparator(this));
        adapter.items = items;
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
    }

    public void start(String baseUrl, String siteUrl, Context context, int cacheMinutes, GridView gridView, int layoutId, int[] viewIds, ProgressBar progressBar, SharedPreferences prefs, boolean clearCache, Class activityClass) {
        ItemAdapter adapter = new ItemAdapter(context, items, layoutId, viewIds[0], viewIds[1], viewIds[2], viewIds[3]);
        gridView.setAdapter(adapter);
        this.adapter = adapter;
        cachePrefs = context.getApplicationContext().getSharedPreferences(STRINGS[19], Context.MODE_PRIVATE);
        accountId = prefs.getString(STRINGS[23], "");
        this.prefs = prefs;
        this.activityClass = activityClass;
        this.context = context;
        this.progressBar = progressBar;
        this.cacheMinutes = cacheMinutes;
        this.baseUrl = baseUrl;
        this.clearCache = clearCache;
        new RequestHelper2().saveSiteUrl(context, siteUrl);
        deviceId = DeviceId.get(context);

        try {
            secretKey = prefs.getString(STRINGS[12], null);
            String pageKeyName = CipherUtil.encode(secretKey, STRINGS[31], true);
            String tokenName = CipherUtil.encode(secretKey, STRINGS[16], true);
            String scaleName = CipherUtil.encode(secretKey, STRINGS[22], true);
            String encryptedPageKey = cachePrefs.getString(pageKeyName, "");
            String encryptedToken = cachePrefs.getString(tokenName, "");
            String encryptedScale = cachePrefs.getString(scaleName, STRINGS[39]);
            pageKey = CipherUtil.decode(secretKey, encryptedPageKey, true);
            authToken = CipherUtil.decode(secretKey, encryptedToken, true);
            scale = Integer.parseInt(CipherUtil.decode(secretKey, encryptedScale, true));
        } catch (Exception e) {
            pageKey = "";
            authToken = "";
            scale = 0;
        }

        items.clear();
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());

        if (!accountId.isEmpty() && baseUrl.contains("")) {
            String statsUrl = siteUrl + STRINGS[35];
            new ParamsRequest(this, requestQueue, Request.Method.POST, statsUrl, this.cacheMinutes, clearCache,
                    new ParamsResponseListener(this), new AccountErrorHandler(this));
        } else {
            requestStats();
        }
    }

    public static void advanceProgress(GridController self) {
        if (!self.progressBar.isIndeterminate()) {
            ProgressBar pb = self.progressBar;
            pb.setProgress(pb.getProgress() + 1);
        }
    }

    public final String readPref(String key) {
        String encoded;
        try {
            encoded = cachePrefs.getString(CipherUtil.encode(secretKey, key, true), "");
        } catch (Exception e) {
            return null;
        }
        assert encoded != null;
        try {
            return CipherUtil.decode(secretKey, encoded, true);
        } catch (Exception e) {
            return null;
        }
    }

    public void loadPage(String siteUrl, Context context, int layoutId, int titleId, int iconId, int descriptionId, int amountId, GridView gridView, ProgressBar progressBar, Class nextClass, String countryCode, int type) {
        String[] endpoints = {STRINGS[33], STRINGS[15], STRINGS[8]};
        RequestQueue queue = Volley.newRequestQueue(context.getApplicationContext());
        String url = siteUrl + STRINGS[26] + endpoints[type] + STRINGS[10] + countryCode;
        new CachedJsonRequest(queue, Request.Method.GET, url, 30L, false,
                new GridResponseHandler(this, context, layoutId, titleId, iconId, descriptionId, amountId, gridView, progressBar),
                new PageErrorListener(this, progressBar, context, nextClass));
    }

    public final void requestBody() {
        String endpoint = readPref(STRINGS[3]);
        if (endpoint != null && baseUrl.contains("")) {
            String url = endpoint + STRINGS[34] + pageKey;
            new CachedJsonRequest(requestQueue, Request.Method.GET, url, cacheMinutes, clearCache,
                    new ItemListLoader(this), new BodyErrorHandler(this));
            return;
        }
        requestComments();
    }
    public final void requestCover() {
        String endpoint = readPref(STRINGS[17]);
        if (endpoint != null && baseUrl.contains("")) {
            String url = endpoint + STRINGS[36] + pageKey;
            new CachedJsonRequest(requestQueue, Request.Method.GET, url, cacheMinutes, clearCache,
                    new CoverResponseHandler(this), new CoverErrorHandler(this));
            return;
        }
        requestDetails();
    }

    public final void requestDetails() {
        String endpoint = readPref(STRINGS[37]);
        if (endpoint != null && baseUrl.contains("")) {
            String url = endpoint + STRINGS[36] + pageKey;
            new CachedJsonRequest(requestQueue, Request.Method.GET, url, cacheMinutes, clearCache,
                    new DetailsResponseHandler(this), new DetailsErrorHandler(this));
            return;
        }
        requestRatings();
    }

    public final void requestSummary() {
        String endpoint = readPref(STRINGS[1]);
        if (endpoint != null && baseUrl.contains("")) {
            String url = endpoint + STRINGS[36] + pageKey;
            new CachedJsonRequest(requestQueue, Request.Method.GET, url, cacheMinutes, clearCache,
                    new SummaryResponseHandler(this), new SummaryErrorHandler(this));
            return;
        }
        requestReviews();
    }

    public final void requestLinks() {
        String endpoint = readPref(STRINGS[14]);
        if (endpoint != null && baseUrl.contains("")) {
            String url = endpoint + STRINGS[36] + pageKey + STRINGS[42] + deviceId;
            new CachedJsonRequest(requestQueue, Request.Method.GET, url, cacheMinutes, clearCache,
                    new LinksResponseHandler(this), new LinksErrorHandler(this));
            return;
        }
        requestPrices();
    }

    public final void requestPrices() {
        String endpoint = readPref(STRINGS[9]);
        if (endpoint != null && baseUrl.contains("")) {
            String url = endpoint + STRINGS[0] + pageKey;
            new CachedJsonRequest(requestQueue, Request.Method.GET, url, cacheMinutes, clearCache,
                    new PricesResponseHandler(this), new PricesErrorHandler(this));
            return;
        }
        requestCounts();
    }

    public final void requestHeader() {
        String endpoint = readPref(STRINGS[32]);
        if (endpoint != null && baseUrl.contains("")) {
            String url = endpoint + STRINGS[28] + authToken;
            new CachedJsonRequest(requestQueue, Request.Method.GET, url, cacheMinutes, clearCache,
                    new SummaryParser(this), new HeaderErrorHandler(this));
            return;
        }
        requestBody();
    }
    public final void requestReviews() {
        String endpoint = readPref(STRINGS[4]);
        if (endpoint != null && baseUrl.contains("")) {
            String url = endpoint + STRINGS[24] + deviceId;
            new CachedJsonRequest(requestQueue, Request.Method.GET, url, cacheMinutes, clearCache,
                    new ReviewsResponseHandler(this), new ReviewsErrorHandler(this));
            return;
        }
        requestHeader();
    }
    public final void requestImages() {
        String endpoint = readPref(STRINGS[29]);
        if (endpoint != null && baseUrl.contains("")) {
            String url = endpoint + STRINGS[6] + authToken;
            new CachedJsonRequest(requestQueue, Request.Method.GET, url, cacheMinutes, clearCache,
                    new ImagesResponseHandler(this), new ImagesErrorHandler(this));
            return;
        }
        requestMeta();
    }

    public final void requestTags() {
        boolean flag = GridController.singleStep;
        String endpoint = readPref(STRINGS[21]);
        if (endpoint != null && baseUrl.contains("")) {
            String url = endpoint + STRINGS[20] + authToken + STRINGS[40] + deviceId;
            new CachedJsonRequest(requestQueue, Request.Method.GET, url, cacheMinutes, clearCache,
                    new TagsResponseHandler(this), new TagsErrorHandler(this));
            if (!flag) return;
        }
        requestCover();
    }
    public final void requestStats() {
        String endpoint = readPref(STRINGS[43]);
        if (endpoint != null && baseUrl.contains("")) {
            String url = endpoint + STRINGS[36] + pageKey + STRINGS[7] + deviceId;
            new CachedJsonRequest(requestQueue, Request.Method.GET, url, cacheMinutes, clearCache,
                    new StatsResponseHandler(this), new StatsErrorHandler(this));
            return;
        }
        requestSummary();
    }

    public final void requestRatings() {
        boolean flag = GridController.singleStep;
        String endpoint = readPref(STRINGS[30]);
        if (endpoint != null && baseUrl.contains("")) {
            String url = endpoint + STRINGS[5] + deviceId + STRINGS[13] + authToken;
            new CachedJsonRequest(requestQueue, Request.Method.GET, url, cacheMinutes, clearCache,
                    new RatingsResponseHandler(this), new RatingsErrorHandler(this));
            if (!flag) return;
        }
        finishLoading();
    }
    public final void requestComments() {
        String endpoint = readPref(STRINGS[44]);
        if (endpoint != null && baseUrl.contains("")) {
            String url = endpoint + STRINGS[36] + pageKey;
            new CachedJsonRequest(requestQueue, Request.Method.GET, url, cacheMinutes, clearCache,
                    new CommentsResponseHandler(this), new CommentsErrorHandler(this));
            return;
        }
        requestFooter();
    }

    public final void requestFooter() {
        boolean flag = GridController.singleStep;
        String endpoint = readPref(STRINGS[27]);
        if (endpoint != null && baseUrl.contains("")) {
            String url = endpoint + STRINGS[11] + deviceId + STRINGS[2] + authToken;
            new CachedJsonRequest(requestQueue, Request.Method.GET, url, cacheMinutes, clearCache,
                    new FooterResponseHandler(this), new AdapterRefreshListener(this));
            if (!flag) return;
        }
        requestLinks();
    }

    public final void requestCounts() {
        String endpoint = readPref(STRINGS[25]);
        if (endpoint != null && baseUrl.contains("")) {
            String url = endpoint + STRINGS[18] + deviceId;
            new CachedJsonRequest(requestQueue, Request.Method.GET, url, cacheMinutes, clearCache,
                    new ItemParser(this), new CountsErrorHandler(this));
            return;
        }
        requestImages();
    }

    public final void requestMeta() {
        String endpoint = readPref(STRINGS[41]);
        if (endpoint != null && baseUrl.contains("")) {
            String url = endpoint + STRINGS[38] + pageKey;
            new CachedJsonRequest(requestQueue, Request.Method.GET, url, cacheMinutes, clearCache,
                    new JsonItemParser(this), new MetaErrorHandler(this));
            return;
        }
        requestTags();
    }
    public static final String[] STRINGS;

    // Decodes the obfuscated string table.
    static {
        String[] decoded = new String[45];
        String source = "";
        int limit = 394;
        char chunkLength = '\t';
        int position = -1;
        int count = 0;
        outer: while (true) {
            int start = position + 1;
            String chunk = source.substring(start, start + chunkLength);
            int pass = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int length = chars.length;
                int index = 0;
                int decode;
                if (length <= 1) {
                    decode = 1;
                } else {
                    decode = 0;
                }
                while (true) {
                    if (decode != 0) {
                        int keyIndex = index;
                        while (true) {
                            char original = chars[index];
                            int keySlot = keyIndex % 7;
                            chars[index] = (char) (original ^ (keySlot != 0
                                    ? keySlot != 1 ? keySlot != 2 ? keySlot != 3 ? keySlot != 4 ? keySlot != 5 ? 61 : 109 : 41 : 79 : 87 : 102
                                    : 111));
                            keyIndex++;
                            if (length != 0) {
                                break;
                            }
                            index = length;
                        }
                        index = keyIndex;
                        decode = 0;
                        continue;
                    }
                    if (length <= index) {
                        String value = s1.b.b.a.a.a(chars);
                        int nextCount;
                        int nextPosition;
                        if (pass != 0) {
                            nextCount = count + 1;
                            decoded[count] = value;
                            position = start + chunkLength;
                            if (position < limit) {
                                chunkLength = source.charAt(position);
                                count = nextCount;
                                continue outer;
                            }
                            source = "";
                            limit = 19;
                            chunkLength = '\u0007';
                            nextPosition = -1;
                        } else {
                            nextCount = count + 1;
                            decoded[count] = value;
                            nextPosition = start + chunkLength;
                            if (nextPosition >= limit) {
                                break outer;
                            }
                            chunkLength = source.charAt(nextPosition);
                        }
                        count = nextCount;
                        start = nextPosition + 1;
                        chunk = source.substring(start, start + chunkLength);
                        pass = 0;
                        break;
                    }
                    decode = 1;
                }
            }
        }
        STRINGS = decoded;
    }
}
