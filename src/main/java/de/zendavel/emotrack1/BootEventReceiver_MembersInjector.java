/*
 * Dagger members injector for BootEventReceiver. injectMembers fetches an ISettings from the
 * stored provider on each call and assigns it to the receiver's settings field. injectSettings
 * makes that same assignment when the caller already holds an instance.
 */
package de.zendavel.emotrack1;

import dagger.MembersInjector;

import de.zendavel.emotrack1.db.ISettings;

import javax.inject.Provider;

public final class BootEventReceiver_MembersInjector implements MembersInjector<BootEventReceiver> {
  private final Provider<ISettings> settingsProvider;

  public BootEventReceiver_MembersInjector(Provider<ISettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<BootEventReceiver> create(Provider<ISettings> settingsProvider) {
    return new BootEventReceiver_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(BootEventReceiver instance) {
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(BootEventReceiver instance, ISettings settings) {
    instance.settings = settings;
  }
}
