package s1.j.b.b.j;

/** Stand-in for Play services' OnFailureListener (obfuscated d). */
public interface d {
    void onFailure(Exception e);
}
