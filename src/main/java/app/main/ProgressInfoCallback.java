/*
 * Turns a JSON progress response into screen updates: it stores the site URL, sets bonus and
 * mission texts, fills up to two progress bars, loads a logo image and reports the status to a
 * StatusCallback. Null views for the optional bars and caption are skipped. Any exception during
 * parsing or reporting ends in one fallback, where the handler activity is started with a fixed
 * extra. Key names come from the strings table filled by the static initializer, and
 * GridController.singleStep changes how a matched status is reported.
 */
package app.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

public final class ProgressInfoCallback implements Response.Listener {
    public final Context context;
    public final String url;
    public final TextView mBonusText;
    public final TextView mMissionText;
    public final String mMissionCaption;
    public final ProgressBar mMissionProgress;
    public final ProgressBar mBonusProgress;
    public final TextView mNowCaption;
    public final ImageView mNowView;
    public final StatusCallback mCallback;
    public final Class handler;

    /**
     * Key names for the JSON fields and the fallback extra, filled once at class load.
     */
    public static final String[] strings;

    // Decodes the masked string table.
    static {
        // Same segment-by-segment unmasking as in ListLoadCallback, with its own keys, limits and
        // first segment lengths, producing 11 entries.
        String[] a = new String[11];
        String s = "";

        int limit = 70;
        int index = -1;
        int offset = 6;

        int count = 0;
        outer:
        while (true) {
            int start = index + 1;
            String part = s.substring(start, start + offset);

            int state = -1;
            while (true) {
                char[] chars = part.toCharArray();
                int length = chars.length;

                int k = 0;
                int i;
                if (length <= 1) {
                    i = 1;
                } else {
                    i = 0;
                }

                while (true) {
                    if (i != 0) {
                        int j = k;
                        while (true) {
                            int m = j % 7;
                            chars[k] ^= m != 0 ? m != 1 ? m != 2 ? m != 3 ? m != 4 ? m != 5 ? 9 : 84 : 56 : 42 : 99 : 65 : 121;
                            j++;
                            if (length != 0) {
                                break;
                            }
                            k = length;
                        }
                        k = j;
                        i = 0;
                        continue;
                    }

                    if (length <= k) {
                        String result = new String(chars).intern();
                        int next;

                        if (state != 0) {
                            a[count++] = result;

                            index = start + offset;

                            if (index < limit) {
                                offset = s.charAt(index);
                                continue outer;
                            }

                            s = "";
                            limit = 7;
                            offset = 4;
                            next = -1;
                        } else {
                            a[count++] = result;

                            next = start + offset;

                            if (next >= limit) {
                                strings = a;
                                break outer;
                            }

                            offset = s.charAt(next);
                        }

                        start = next + 1;
                        part = s.substring(start, start + offset);
                        state = 0;
                        break;
                    }

                    i = 1;
                }
            }
        }
    }

    public ProgressInfoCallback(Context context, String url, TextView mBonusText,
                         TextView mMissionText, String mMissionCaption, ProgressBar mMissionProgress,
                         ProgressBar mBonusProgress, TextView mNowCaption, ImageView mNowView,
                         StatusCallback mCallback, Class handler) {
        this.context = context;
        this.url = url;
        this.mBonusText = mBonusText;
        this.mMissionText = mMissionText;
        this.mMissionCaption = mMissionCaption;
        this.mMissionProgress = mMissionProgress;
        this.mBonusProgress = mBonusProgress;
        this.mNowCaption = mNowCaption;
        this.mNowView = mNowView;
        this.mCallback = mCallback;
        this.handler = handler;
    }

    @SuppressLint("")
    @Override
    public void onResponse(Object o) {
        String response = (String) o;

        boolean newWay = GridController.singleStep;

        // Saved before parsing, so the URL is stored even when the response turns out unusable.
        new RequestHelper2().saveSiteUrl(context, url);

        double missionNow;

        try {
            JSONObject json = new JSONObject(response);

            missionNow = json.getDouble(strings[2]);

            mBonusText.setText(json.getString(strings[5]));
            // missionNow is a double, so a value of 3 shows as the caption followed by 3.0.
            mMissionText.setText(mMissionCaption + missionNow);

            String logo = json.getString(strings[4]);

            int missionNext = Integer.parseInt(json.getString(strings[0]));

            if (mMissionProgress != null) {
                // Guards the integer division below against a zero divisor, which would throw
                // ArithmeticException and send the user to the fallback screen.
                if (missionNext != 0) {
                    int value = Integer.parseInt(json.getString(strings[5]));

                    // Integer percentage of the strings[5] value over missionNext: 30 * 100 / 120
                    // = 25; multiplying first keeps small ratios from truncating to zero.
                    mMissionProgress.setProgress(value * 100 / missionNext);
                }
            }

            // Parsed as an int, so a decimal value throws and leads to the fallback.
            double missionTotal = Integer.parseInt(json.getString(strings[1]));

            if (mBonusProgress != null) {
                if (Integer.parseInt(json.getString(strings[1])) != 0) {
                    // Double division, then truncation: 7.5 * 100 / 30 = 25.0, set as 25.
                    mBonusProgress.setProgress((int) ((missionNow * 100.0D) / missionTotal));
                }
            }

            if (mNowCaption != null) {
                mNowCaption.setText(json.getString(strings[9]));
            }

            if (logo != null) {
                // A logo equal to strings[6] skips loading, leaving the image view as it is.
                if (!logo.equals(strings[6])) {
                    Picasso.with(context).load(logo).into(mNowView, null);
                }
            }

            String status = json.getString(strings[8]);
            try {
                // A matched status reports true with -1; in normal mode that is the end.
                if (status.equals(strings[10])) {
                    if (mCallback != null) {
                        mCallback.onStatus(true, -1L, null);

                        // In singleStep mode the matched status is also parsed as a number below,
                        // and a parse failure there opens the fallback screen after onStatus has
                        // already run.
                        if (!newWay) {
                            return;
                        }
                    }
                }

                if (mCallback != null) {
                    // Any other status must be a decimal long; a non-numeric one throws and opens
                    // the fallback screen.
                    mCallback.onStatus(false, Long.parseLong(status), null);
                }
                // Every successful path returns here, so the fallback below runs only after an
                // exception.
                return;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            // Any failure falls through to the fallback screen below.
        }

        // Starts the handler activity from the stored context with one fixed extra.
        Intent intent = new Intent(context, handler)
                .putExtra(strings[7], strings[3]);

        context.startActivity(intent);
    }
}
