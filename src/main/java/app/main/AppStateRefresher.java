package app.main;

public class AppStateRefresher implements s1.b.c.q_2.a {

  public final AppState appState;

  public AppStateRefresher(AppState appState) {
    this.appState = appState;
  }

  @Override
  public void a(s1.b.c.u error) {
    appState.refresh();
  }
}
