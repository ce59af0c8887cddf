package s1.g;

/** Stand-in for the Facebook SDK's FacebookException (obfuscated i). */
public class i extends RuntimeException {

    public i(String message) {
        super(message);
    }
}
