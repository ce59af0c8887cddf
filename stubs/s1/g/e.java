package s1.g;

/** Stand-in for the Facebook SDK's CallbackManager (obfuscated e). */
public interface e {
}
