package s1.j.b.b.j;

/** Stand-in for Play services' Task (obfuscated g): a result or a failure that arrives once. */
public abstract class g<T> {

    /** getResult(Class): the result, or the failure when it is of the given type. */
    public abstract <X extends Throwable> T a(Class<X> exceptionType) throws X;
}
