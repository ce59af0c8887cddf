/*
 * Turns a history reply into rows for the History screen's list, with a layout chosen by the mode
 * number given at construction. showHistory clears the type container, adds the header view for
 * that mode, maps each row's positional strings to named keys, and binds them through a
 * SimpleAdapter. showError and showHistory both dismiss the screen's progress dialog, so that
 * dialog must already exist when either is called. Mode 5 is passed on to
 * History.showNotAvailable.
 */
package app.melvolio.ui;

import android.content.Intent;
import android.widget.SimpleAdapter;

import com.norbedex.melvolio.History;
import com.norbedex.melvolio.R;
import com.norbedex.melvolio.helper.Popup;

import java.util.ArrayList;
import java.util.HashMap;

import app.main.RequestCallback;

public class HistoryResultHandler implements RequestCallback {
    public final History history;
    public final int mode;

    public HistoryResultHandler(History history, int mode) {
        this.history = history;
        this.mode = mode;
    }

    @Override
    public void showError(String result) {
        this.history.progressDialog.dismiss();
        this.history.startActivity(new Intent(this.history, Popup.class).putExtra("title", "Oops!").putExtra("info", result));
    }

    @Override
    public void showHistory(ArrayList<ArrayList<String>> result) {
        this.history.typesContainer.removeAllViews(); //Remove all containers before appending the one for the current mode

        if (mode == 1) { //Handle result for type general
            String text = "You received ";

            this.history.typesContainer.addView(this.history.generalView);
            ArrayList data = new ArrayList();

            for (int i = 0; i < result.size(); i++) {
                HashMap map = new HashMap();
                ArrayList vals = result.get(i);

                for (int j = 0; j < vals.size(); j++) {
                    // The same fixed text goes into every row; only points and date come from the
                    // reply.
                    map.put("text", text);
                    map.put("points", vals.get(0));
                    map.put("date", vals.get(1));
                }

                data.add(map);
            }

            // The from keys and to ids pair by position, so the "points" value fills
            // history_general_points. The keys must match those put in the maps above.
            SimpleAdapter adapter = new SimpleAdapter(this.history, data, R.layout.item_history_general, new String[]{"text", "points", "date"}, new int[]{R.id.history_general_text, R.id.history_general_points, R.id.history_general_date});
            this.history.listView.setAdapter(adapter);
        } else if (mode == 2) { //Do the same for games
            this.history.typesContainer.addView(this.history.gameView);
            ArrayList data = new ArrayList();

            for (int i = 0; i < result.size(); i++) {
                HashMap map = new HashMap();
                ArrayList vals = result.get(i);

                // Game rows read spent at 0, rewarded at 1, a flag at 2 and date at 3.
                for (int j = 0; j < vals.size(); j++) {
                    String spent, rewarded;

                    // A flag of "1" shows no cost and the reward as coins, for example "50"
                    // becomes "50 coins". Any other flag shows the cost as points and strips
                    // ".000" from the reward, so "12.000" becomes "12".
                    if (vals.get(2).equals("1")) {
                        spent = "--";
                        rewarded = (String) vals.get(1) + " coins";
                    } else {
                        spent = (String) vals.get(0) + " points";
                        rewarded = ((String) vals.get(1)).replace(".000", "");
                    }

                    map.put("spent", spent);
                    map.put("rewarded", rewarded);
                    map.put("date", vals.get(3));
                }

                data.add(map);
            }

            SimpleAdapter adapter = new SimpleAdapter(this.history, data, R.layout.item_history_game, new String[]{"spent", "rewarded", "date"}, new int[]{R.id.history_game_spent, R.id.history_game_rewarded, R.id.history_game_date});
            this.history.listView.setAdapter(adapter);
        } else if (mode == 3) { //now referrals
            this.history.typesContainer.addView(this.history.referralView);
            ArrayList data = new ArrayList();

            for (int i = 0; i < result.size(); i++) {
                HashMap map = new HashMap();
                ArrayList vals = result.get(i);

                for (int j = 0; j < vals.size(); j++) {
                    map.put("name", vals.get(0));
                    map.put("date", vals.get(1));
                }

                data.add(map);
            }

            SimpleAdapter adapter = new SimpleAdapter(this.history, data, R.layout.item_history_referral, new String[]{"name", "date"}, new int[]{R.id.history_referral_name, R.id.history_referral_date});
            this.history.listView.setAdapter(adapter);
        } else if (mode == 4) { //Finally withdrawals
            this.history.typesContainer.addView(this.history.withdrawalView);
            ArrayList data = new ArrayList();

            for (int i = 0; i < result.size(); i++) {
                HashMap map = new HashMap();
                ArrayList vals = result.get(i);

                for (int j = 0; j < vals.size(); j++) {
                    map.put("gateway", vals.get(0));
                    map.put("amount", vals.get(1));
                    map.put("account", vals.get(2));
                    // Only the string "1" counts as completed; every other value, including "0",
                    // shows as pending.
                    map.put("status", vals.get(3).equals("1") ? "completed" : "pending");
                }

                data.add(map);
            }

            SimpleAdapter adapter = new SimpleAdapter(this.history, data, R.layout.item_history_withdrawal, new String[]{"gateway", "amount", "account", "status"}, new int[]{R.id.history_withdrawal_gateway, R.id.history_withdrawal_amount, R.id.history_withdrawal_account, R.id.history_withdrawal_status});
            this.history.listView.setAdapter(adapter);
        } else if (mode == 5) { //Call showNotAvailable
            // Mode 5 adds no header view or adapter of its own here; History.showNotAvailable
            // handles the reply.
            History.showNotAvailable(this.history, result);
        }

        // Runs after every mode, so the progress dialog closes even for mode 5 or an unknown mode.
        this.history.progressDialog.dismiss();
    }
}
