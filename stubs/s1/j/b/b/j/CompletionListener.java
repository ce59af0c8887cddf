package s1.j.b.b.j;

/** Stand-in for Play services' task completion listener: told once when its task is complete. */
public interface CompletionListener {
    void a(c0<?> task);
}
