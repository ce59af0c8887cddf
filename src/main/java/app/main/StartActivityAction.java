package app.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class StartActivityAction implements Response.ErrorListener {

  public final Context context;
  public final Class activityClass;

  public StartActivityAction(Context context, Class activityClass) {
    this.context = context;
    this.activityClass = activityClass;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    try {
      Intent intent = new Intent(context, activityClass);
      intent.putExtra(activityKeys[0], activityKeys[1]);

      context.startActivity(intent);
      ((Activity)context).finish();

    }
    catch(Exception e) {
      // errors are ignored
    }
  }

  public static final String[] activityKeys;
  static {
    String[] decoded = new String[2];
    char partLength = '\u0006';
    int offset = -1;
    int count = 0;
    outer: while (true) {
      int start = offset + 1;
      char[] chars = s1.b.b.a.a.a(start, partLength, "", start);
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
                ? keySlot != 1 ? keySlot != 2 ? keySlot != 3 ? keySlot != 4 ? keySlot != 5 ? 51 : 53 : 70 : 102 : 23 : 73 : 100));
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
          int nextCount = count + 1;
          decoded[count] = value;
          offset = start + partLength;
          if (offset < 10) {
            partLength = "".charAt(offset);
            count = nextCount;
            break;
          }
          activityKeys = decoded;
          break outer;
        }
        xorPending = 1;
      }
    }
  }
}
