/*
 * Fills the two injector fields of App for Dagger. It stores one provider per field, and
 * injectMembers takes an instance from each provider and writes it straight into activityInjector
 * and broadcastInjector. The static inject methods make that same single assignment when the
 * caller already holds an instance.
 */
package de.zendavel.emotrack1;

import android.app.Activity;
import android.content.BroadcastReceiver;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastInjectorProvider;

  public App_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastInjectorProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.broadcastInjectorProvider = broadcastInjectorProvider;
  }

  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastInjectorProvider) {
    return new App_MembersInjector(activityInjectorProvider, broadcastInjectorProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Both providers are asked again on every call, the activity injector first and then the
    // broadcast-receiver injector.
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectBroadcastInjector(instance, broadcastInjectorProvider.get());
  }

  public static void injectActivityInjector(
      App instance, DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectBroadcastInjector(
      App instance, DispatchingAndroidInjector<BroadcastReceiver> broadcastInjector) {
    instance.broadcastInjector = broadcastInjector;
  }
}
