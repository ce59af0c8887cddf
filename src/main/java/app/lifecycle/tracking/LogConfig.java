/*
 * Allows logging at or above level, default INFO, or wherever platform Log.isLoggable enables the
 * tag.
 */
package app.lifecycle.tracking;

import android.util.Log;

public class LogConfig {
  public int level = Log.INFO;

  public boolean isLoggable(String tag, int level) {
    return this.level <= level || Log.isLoggable(tag, level);
  }
}
