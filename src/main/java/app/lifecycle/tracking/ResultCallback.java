/*
 * Generic callback receiving either a result or an exception; NONE is a shared, raw-typed instance
 * that ignores both.
 */
package app.lifecycle.tracking;

public interface ResultCallback<T> {
  void onResult(T result);
  void onError(Exception e);

  ResultCallback NONE = new NoOpCallback();

  public class NoOpCallback implements ResultCallback<Object> {
    @Override
    public void onResult(Object o) {}

    @Override
    public void onError(Exception e) {}
  }
}
