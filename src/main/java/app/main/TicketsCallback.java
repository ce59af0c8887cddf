/*
 * Callback for delivering loaded tickets with their data maps, or an error message.
 */
package app.main;

import java.util.ArrayList;
import java.util.Map;

public interface TicketsCallback {
    void onLoaded(ArrayList<String> tickets, ArrayList<Map<String, Object>> data);

    void onError(String message);
}
