/*
 * Generic producer that returns a value of type T when asked.
 */
package app.util.function;

public interface Supplier<T>
{
  T get();
}
