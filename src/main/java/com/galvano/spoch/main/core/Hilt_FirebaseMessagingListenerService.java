/*
 * Base class for the Firebase messaging service that lazily creates a Hilt
 * ServiceComponentManager. On the first onCreate, it uses that manager's component to inject the
 * service's fields before the parent service starts. The manager is created at most once per
 * instance, guarded by a dedicated lock.
 */
package com.galvano.spoch.main.core;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_FirebaseMessagingListenerService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      generatedComponent();
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked null check avoids locking after the first call; the second check inside the
    // lock stops two threads from both creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onCreate() {
    // The flag limits injection to the first onCreate, and injecting before super.onCreate means
    // fields are set before the parent's startup runs.
    if (!injected) {
      injected = true;
      ((FirebaseMessagingListenerService_GeneratedInjector) generatedComponent()).injectService((FirebaseMessagingListenerService) this);
    }
    super.onCreate();
  }
}
