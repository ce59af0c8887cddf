package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

/**
 * Tripler controller: the screen fills its fields, TriplerLoadCallback and PlayCallback fill the
 * server's values, and FlipAnimationListener runs the flips until the round's result is there.
 */
public class TriplerGame {

    // Popup titles and texts by index.
    public static final String[] messages = {"", "", "", "", "", "", "", "", ""};

    public Context context;
    public Class lockedClass;
    public Class popupClass;
    public LinearLayout frontView;
    public LinearLayout backView;
    public TriplerCallback callback;
    public String baseUrl;
    public SharedPreferences preferences;
    public ScaleAnimation hideAnimation;
    public ScaleAnimation showAnimation;
    public int points;
    public int requiredPoints;
    public int step;
    public int rounds;
    public int chances;
    public boolean ready;
    public boolean singleBet;
    // ok (1 or 0), balance, reward, chances of the round; null until the reply arrives
    public int[] result;

    public void showMessage(String title, String info) {
        RequestHelper2.showPopup(context, popupClass, title, info);
    }
}
