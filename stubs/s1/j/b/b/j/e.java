package s1.j.b.b.j;

/** Stand-in for Play services' OnSuccessListener (obfuscated e). */
public interface e {
    void onSuccess(Object result);
}
