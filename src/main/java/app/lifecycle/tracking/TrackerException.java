/*
 * Unchecked exception that carries only a message, with no cause.
 */
package app.lifecycle.tracking;

public class TrackerException extends RuntimeException {
  public TrackerException(String message) {
    super(message);
  }
}
