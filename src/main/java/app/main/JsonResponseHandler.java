package app.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONObject;

public final class JsonResponseHandler implements Response.Listener {

  public final Context           context;
  public final String            siteUrl;
  public final SharedPreferences preferences;
  public final DataResultCallback callback;

  public JsonResponseHandler(
    Context context,
    String siteUrl,
    SharedPreferences preferences,
    DataResultCallback callback
  ) {
    this.context = context;
    this.siteUrl = siteUrl;
    this.preferences = preferences;
    this.callback = callback;
  }

  @Override
  public void onResponse(Object response) {

    final boolean DEBUG = AppState.debugMode;

    String responseStr = (String)response;

    new RequestHelper2().saveSiteUrl(context, siteUrl);

    try {
      JSONObject responseJson = new JSONObject(responseStr);

      String responseTs = responseJson.getString(responseKeys[7]);
      String responseTsHash = preferences.getString(responseKeys[2], null);
      String json = CipherUtil.decode(responseTsHash, responseTs, false);

      JSONObject jsonTs = new JSONObject(json);

      int hasData = jsonTs.getInt(responseKeys[0]);
      if (hasData == 1) {

        ArrayList<Integer> cell = new ArrayList<Integer>();

        cell.add(jsonTs.getInt(responseKeys[4]));
        cell.add(jsonTs.getInt(responseKeys[3]));
        cell.add(jsonTs.getInt(responseKeys[1]));

        callback.onItemsLoaded(0, jsonTs.getString(responseKeys[5]), 0, cell);
        if (!DEBUG) {
          return;
        }

      }
      String str = jsonTs.getString(responseKeys[6]);
      callback.onError(str);
    }
    catch (Exception obj) {
      // errors are ignored
    }
  }

  public static final String[] responseKeys;
	static {
		String[] decoded = new String[8];
		String encoded = "";
		int encodedLength = 39;
		char partLength = '\u0006';
		int offset = -1;
		int count = 0;
		outer: while (true) {
			int start = offset + 1;
			String part = encoded.substring(start, start + partLength);
			int pass = -1;
			while (true) {
				char[] chars = part.toCharArray();
				int length = chars.length;
				int position = 0;
				int xorPending;
				if (length <= 1) {
					xorPending = 1;
				} else {
					xorPending = 0;
				}
				while (true) {
					if (xorPending != 0) {
						int keyIndex = position;
						while (true) {
							char ch = chars[position];
							int keySlot = keyIndex % 7;
							chars[position] = (char) (ch ^ (keySlot != 0
									? keySlot != 1 ? keySlot != 2 ? keySlot != 3 ? keySlot != 4 ? keySlot != 5 ? 27 : 80 : 85 : 100 : 93 : 121
									: 73));
							keyIndex++;
							if (length != 0) {
								break;
							}
							position = length;
						}
						position = keyIndex;
						xorPending = 0;
						continue;
					}
					if (length <= position) {
						String value = s1.b.b.a.a.a(chars);
						int nextCount;
						int end;
						if (pass != 0) {
							nextCount = count + 1;
							decoded[count] = value;
							offset = start + partLength;
							if (offset < encodedLength) {
								partLength = encoded.charAt(offset);
								count = nextCount;
								continue outer;
							}
							encoded = "";
							encodedLength = 14;
							partLength = '\u0007';
							end = -1;
						} else {
							nextCount = count + 1;
							decoded[count] = value;
							end = start + partLength;
							if (end >= encodedLength) {
								responseKeys = decoded;
								break outer;
							}
							partLength = encoded.charAt(end);
						}
						count = nextCount;
						start = end + 1;
						part = encoded.substring(start, start + partLength);
						pass = 0;
						break;
					}
					xorPending = 1;
				}
			}
		}
	}
}
