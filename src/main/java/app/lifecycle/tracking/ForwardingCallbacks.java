/*
 * Passes the activity from every create, start and resume event to the tracker's
 * setCurrentActivity, so the tracker follows the activity last brought up; pause, stop, save-state
 * and destroy events fall to the base class no-ops.
 */
package app.lifecycle.tracking;

import android.app.Activity;
import android.os.Bundle;

public class ForwardingCallbacks extends LifecycleRegistrar.ActivityCallbacks {
  public final ResultTracker target;

  public ForwardingCallbacks(ResultTracker target) {
    this.target = target;
  }

  @Override
  public void onCreated(Activity activity, Bundle bundle) {
    target.setCurrentActivity(activity);
  }

  @Override
  public void onResumed(Activity activity) {
    target.setCurrentActivity(activity);
  }

  @Override
  public void onStarted(Activity activity) {
    target.setCurrentActivity(activity);
  }
}
