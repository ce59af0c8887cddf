/*
 * Touch handler for one home card: pressing selects the card at its index, and a release within
 * 200 ms of the press starts that card's game intent for a result with request code 121.
 */
package app.melvolio.ui;

import android.view.MotionEvent;
import android.view.View;

import com.norbedex.melvolio.Home;

public class HomeTouchListener implements View.OnTouchListener {
    public final Home home;
    public final int index;

    public HomeTouchListener(Home home, int index) {
        this.home = home;
        this.index = index;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Home.selectCard(this.home, index);
                return true;
            case MotionEvent.ACTION_UP:
                if ((event.getEventTime() - event.getDownTime()) < 200) { //Only a short press counts as a tap
                    home.startActivityForResult(home.gameIntents.get(index), 121);
                    return true;
                }
        }

        // Returning true consumes every event, including a release held 200 ms or longer, which
        // starts no game.
        return true;
    }
}
