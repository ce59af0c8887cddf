package app.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.widget.GridView;

public class ScratchReceiverRegistry {

  public static BroadcastReceiver receiver;

  public static void registerReceiver(final Activity activity) {
    receiver = new ScratchReceiver();
    IntentFilter filter = new IntentFilter();
    filter.addAction(receiverKeys[0]);
    filter.addDataScheme(receiverKeys[1]);
    activity.registerReceiver(receiver, filter);
  }

  public static final String[] receiverKeys;
  static {
    String[] decoded = new String[5];
    String encoded = "";
    int encodedLength = 60;
    char partLength = '#';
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
                  ? keySlot != 1 ? keySlot != 2 ? keySlot != 3 ? keySlot != 4 ? keySlot != 5 ? 58 : 2 : 62 : 22 : 86 : 48 : 10)
                  ^ ch);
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
              encodedLength = 9;
              partLength = '\u0004';
              end = -1;
            } else {
              nextCount = count + 1;
              decoded[count] = value;
              end = start + partLength;
              if (end >= encodedLength) {
                receiverKeys = decoded;
                receiver = null;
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



  public static void bindGridClick(Context context, GridView gridView, String siteUrl, String chooserTitle, Class lockedClass) {

    gridView.setOnItemClickListener(new LinkClickListener(context, siteUrl, lockedClass, chooserTitle));
  }
	
}
