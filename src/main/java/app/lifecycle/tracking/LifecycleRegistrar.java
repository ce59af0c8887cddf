/*
 * Registers lifecycle listeners on the app's Application: each ActivityCallbacks passed in is
 * wrapped in an ActivityCallbackAdapter, registered with the platform and remembered in the
 * holder's set.
 */
package app.lifecycle.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class LifecycleRegistrar {
  public final Application application;
  public CallbackHolder holder;

  public LifecycleRegistrar(Context context) {
    // The cast throws ClassCastException if the application context is not an Application
    // instance.
    application = (Application) context.getApplicationContext();
    holder = new CallbackHolder(application);
  }

  public boolean registerCallbacks(ActivityCallbacks callbacks) {
    // Returns false without registering anything when there is no holder or the holder has no
    // Application.
    if (holder == null) {
      return false;
    }

    boolean success = false;
    if (holder.application != null) {
      success = true;

      ActivityCallbackAdapter adapter = new ActivityCallbackAdapter(holder, callbacks);
      holder.application.registerActivityLifecycleCallbacks(adapter);
      // Every call makes a new adapter that keeps identity equality, so registering the same
      // callbacks twice adds two set entries and two platform registrations.
      holder.callbacks.add(adapter);
    }

    return success;
  }

  public static class CallbackHolder {
    public final Application application;
    public final Set<Application.ActivityLifecycleCallbacks> callbacks = new HashSet<>();

    public CallbackHolder(Application application) {
      this.application = application;
    }
  }

  public static abstract class ActivityCallbacks {
    public abstract void onCreated(Activity activity, Bundle bundle);

    public abstract void onStarted(Activity activity);

    public abstract void onResumed(Activity activity);

    public void onPaused(Activity activity) {}

    public void onStopped(Activity activity) {}

    public void onSaveInstanceState(Activity activity, Bundle bundle) {}

    public void onDestroyed(Activity activity) {}
  }
}
