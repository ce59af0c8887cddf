package app.main;

import android.content.SharedPreferences;

import com.android.volley.Response;

import org.json.JSONObject;

public final class ValidatedJsonHandler implements Response.Listener {

  public final SharedPreferences preferences;
  public final DataResultCallback callback;

  public ValidatedJsonHandler(SharedPreferences preferences, DataResultCallback callback) {
    this.preferences = preferences;
    this.callback = callback;
  }

  @Override
  public void onResponse(Object response) {

    final boolean DEBUG = AppState.debugMode;

    String responseStr = (String)response;

    try {
      JSONObject responseJson = new JSONObject(responseStr);

      String responseTs = responseJson.getString(validatorKeys[0]);
      String responseTsHash = preferences.getString(validatorKeys[3], null);
      String ts = CipherUtil.decode(responseTsHash, responseTs, false);

      JSONObject tsJson = new JSONObject(ts);

      int hasData = tsJson.getInt(validatorKeys[4]);
      if (hasData == 1) {

        callback.onItemsLoaded(0, tsJson.getString(validatorKeys[2]), 0, null);

        if (!DEBUG) {
          return;
        }

      }
      String str = tsJson.getString(validatorKeys[1]);
      callback.onError(str);
    }
    catch (Exception obj) {
      // errors are ignored
    }
  }

  public static final String[] validatorKeys;
  static {
    String[] decoded = new String[5];
    String encoded = "";
    int encodedLength = 22;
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
              chars[position] = (char) ((keySlot != 0
                  ? keySlot != 1 ? keySlot != 2 ? keySlot != 3 ? keySlot != 4 ? keySlot != 5 ? 120 : 80 : 40 : 27 : 77 : 93
                  : 124) ^ ch);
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
              encodedLength = 11;
              partLength = '\u0004';
              end = -1;
            } else {
              nextCount = count + 1;
              decoded[count] = value;
              end = start + partLength;
              if (end >= encodedLength) {
                validatorKeys = decoded;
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
