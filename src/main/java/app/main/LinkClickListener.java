/*
 * Handles taps on a list of links. Once the VPN check allows it, the listener reads the tapped
 * ListItem's URL. URLs with one prefix name an app package: if that app is installed, the row is
 * removed; if not, the preferences are reset, a backdated timestamp is stored and the link is
 * opened. Any other URL opens through a system chooser. AppState.singleStep lets control continue
 * past the early exits, so both branches and both toasts can run.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

public final class LinkClickListener implements AdapterView.OnItemClickListener {

    public final Context context;
    /**
     * Passed only to the VPN check, together with lockedClass.
     */
    public final String siteUrl;
    public final Class lockedClass;
    /**
     * Title of the chooser shown for links without the prefix.
     */
    public final String chooserTitle;

    public LinkClickListener(Context context, String siteUrl, Class lockedClass, String chooserTitle) {
        this.context = context; this.siteUrl = siteUrl; this.lockedClass = lockedClass; this.chooserTitle = chooserTitle;
    }

    /**
     * Eight strings: messages, an action, the URL prefix, the query key, the preferences file name
     * and the key seed, each used by index in onItemClick.
     */
    public static final String[] strings;

    // Decodes the obfuscated string table.
    static {
        // The table is decoded in two passes over separate sources, each with its own limit and
        // first chunk length; the phase value tells the passes apart.
        String[] decoded = new String[8];
        String encoded = "";
        int limit = 86;
        char chunkLength = '\u001b';
        int offset = -1;
        int index = 0;
        outer:
        while (true) {
            int start = offset + 1;
            String chunk = encoded.substring(start, start + chunkLength);
            int phase = -1;
            while (true) {
                char[] array = chunk.toCharArray();
                int len = array.length;
                int pos = 0;
                int decoding;
                if (len <= 1) {
                    decoding = 1;
                } else {
                    decoding = 0;
                }
                while (true) {
                    if (decoding != 0) {
                        int counter = pos;
                        while (true) {
                            char ch = array[pos];
                            int key;
                            // Remainder 5 has no case of its own and takes the default key, as
                            // remainder 0 does.
                            switch (counter % 7) {
                                case 1: key = 102; break;
                                case 2: key = 64; break;
                                case 3: key = 67; break;
                                case 4: key = 88; break;
                                case 6: key = 84; break;
                                default: key = 48;
                            }
                            array[pos] = (char) (ch ^ key);
                            counter++;
                            if (len != 0) {
                                break;
                            }
                            pos = len;
                        }
                        pos = counter;
                        decoding = 0;
                        continue;
                    }
                    if (len <= pos) {
                        String value = s1.b.b.a.a.a(array);
                        int nextIndex;
                        int nextOffset;
                        if (phase != 0) {
                            nextIndex = index + 1;
                            decoded[index] = value;
                            offset = start + chunkLength;
                            if (offset < limit) {
                                chunkLength = encoded.charAt(offset);
                                index = nextIndex;
                                continue outer;
                            }
                            encoded = "";
                            limit = 90;
                            chunkLength = '?';
                            nextOffset = -1;
                        } else {
                            nextIndex = index + 1;
                            decoded[index] = value;
                            nextOffset = start + chunkLength;
                            if (nextOffset >= limit) {
                                strings = decoded;
                                break outer;
                            }
                            chunkLength = encoded.charAt(nextOffset);
                        }
                        index = nextIndex;
                        start = nextOffset + 1;
                        chunk = encoded.substring(start, start + chunkLength);
                        phase = 0;
                        break;
                    }
                    decoding = 1;
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        boolean sstep = AppState.singleStep;
        // Nothing happens unless the check returns true; this check is what gates every action
        // below.
        if (ConnectivityUtil.checkVpnAndLaunch(this.context, siteUrl, lockedClass)) {
            // The adapter must hold ListItem objects, otherwise the cast throws
            // ClassCastException.
            String url = ((ListItem) parent.getAdapter().getItem(position)).url;
            Uri uri = Uri.parse(url);
            if (url.startsWith(strings[3])) {
                // getQueryParameter returns null when the key is absent, which leads to the
                // message toast in the else branch.
                String apps = uri.getQueryParameter(strings[4]);
                handled:
                {
                    if (apps != null) {
                        boolean installed = false;
                        try {
                            // getPackageInfo throws when the package is absent, so installed stays
                            // false and the catch swallows the exception.
                            this.context.getPackageManager().getPackageInfo(apps, 0);
                            installed = true;   }
                        catch (Exception e) {   }
                        if (installed) {
                            // removeViewInLayout removes the row without requesting a new layout
                            // pass, and the adapter data stays the same.
                            parent.removeViewInLayout(view);
                            Toast.makeText(this.context, strings[0], Toast.LENGTH_LONG).show();
                            if (!sstep)
                                break handled;
                        }
                        // clear and put are applied as separate edits. apply runs them in order,
                        // so clear cannot wipe the new value.
                        SharedPreferences prefs = this.context.getApplicationContext().getSharedPreferences(strings[5], Context.MODE_PRIVATE);
                        prefs.edit().clear().apply();

                        // The stored key comes from the package name, so each package gets its own
                        // key.
                        String enc_key = CipherUtil.encode(strings[1], apps, true);
                        // 155,520,000,000 ms is 1800 days, so the stored time is about 4.9 years
                        // before now.
                        long longAgo = System.currentTimeMillis() - 155520000000L;
                        prefs.edit().putLong(enc_key, longAgo).apply();

                        Intent intent = new Intent(strings[2], uri);
                        this.context.startActivity(intent);
                        if (sstep)
                            Toast.makeText(this.context, strings[6], Toast.LENGTH_LONG).show();
                    }
                    else
                        Toast.makeText(this.context, strings[6], Toast.LENGTH_LONG).show();
                }
                // Links with the prefix stop here. With singleStep they also reach the chooser
                // below.
                if (!sstep)
                    return;
            }
            // Wrapping the intent in a chooser makes the user pick a handler each time instead of
            // using a default.
            Intent intent = new Intent(strings[7]);
            intent.setData(uri);
            this.context.startActivity(Intent.createChooser(intent, chooserTitle));
        }
    }

}
