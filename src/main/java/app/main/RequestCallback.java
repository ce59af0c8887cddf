package app.main;

import java.util.ArrayList;

/** Receives the rows of one history tab, or the server's refusal. */
public interface RequestCallback {
    void showError(String result);

    void showHistory(ArrayList<ArrayList<String>> result);
}
