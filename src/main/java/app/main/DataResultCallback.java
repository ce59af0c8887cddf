/*
 * Receives either loaded results (count, summary text, status, positions) or an error message.
 */
package app.main;

import java.util.ArrayList;

public interface DataResultCallback {
    void onItemsLoaded(int itemCount, String totalInfo, int status, ArrayList<Integer> positions);

    void onError(String message);
}
