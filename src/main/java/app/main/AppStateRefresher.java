/*
 * Volley error listener that refreshes the shared AppState whenever a request fails.
 */
package app.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AppStateRefresher implements Response.ErrorListener {

  public final AppState appState;

  public AppStateRefresher(AppState appState) {
    this.appState = appState;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    appState.refresh();
  }
}
