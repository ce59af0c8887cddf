package app.main;

public class RefreshCallback implements s1.b.c.q_2.a {

    public final AppState owner;

    public RefreshCallback(AppState owner) { this.owner = owner; }

    @Override public void a(s1.b.c.u error) { owner.onRequestError(); }

}
