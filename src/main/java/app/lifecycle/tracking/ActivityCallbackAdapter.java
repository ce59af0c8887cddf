/*
 * Bridges the platform's activity lifecycle callbacks to a LifecycleRegistrar.ActivityCallbacks
 * delegate: each platform method passes its arguments unchanged to the matching delegate method,
 * so the delegate sees every event the Application reports once this adapter is registered.
 */
package app.lifecycle.tracking;

import android.app.Activity;
import android.os.Bundle;

public class ActivityCallbackAdapter implements android.app.Application.ActivityLifecycleCallbacks {
  /**
   * Receives every forwarded event; its pause, stop, save-state and destroy methods do nothing
   * unless a subclass overrides them.
   */
  public final LifecycleRegistrar.ActivityCallbacks delegate;

  public ActivityCallbackAdapter(
      LifecycleRegistrar.CallbackHolder holder,
      LifecycleRegistrar.ActivityCallbacks delegate
  ) {
    this.delegate = delegate;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
    delegate.onCreated(activity, bundle);
  }

  @Override
  public void onActivityStarted(Activity activity) {
    delegate.onStarted(activity);
  }

  @Override
  public void onActivityResumed(Activity activity) {
    delegate.onResumed(activity);
  }

  @Override
  public void onActivityPaused(Activity activity) {
    delegate.onPaused(activity);
  }

  @Override
  public void onActivityStopped(Activity activity) {
    delegate.onStopped(activity);
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    delegate.onSaveInstanceState(activity, bundle);
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    delegate.onDestroyed(activity);
  }
}
