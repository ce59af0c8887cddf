package s1.g;

/** Stand-in for the Facebook SDK's FacebookCallback (obfuscated g). */
public interface g<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(i error);
}
