/*
 * Dagger members injector for CreateNotificationsReceiver. create wraps a provider of ISettings,
 * and each injectMembers call pulls one value from it and writes it into the receiver's settings
 * field through injectSettings. injectSettings can also be called directly with an instance
 * already in hand.
 */
package de.zendavel.emotrack1;

import dagger.MembersInjector;

import de.zendavel.emotrack1.db.ISettings;

import javax.inject.Provider;

public final class CreateNotificationsReceiver_MembersInjector implements MembersInjector<CreateNotificationsReceiver> {
  private final Provider<ISettings> settingsProvider;

  public CreateNotificationsReceiver_MembersInjector(Provider<ISettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<CreateNotificationsReceiver> create(
      Provider<ISettings> settingsProvider) {
    return new CreateNotificationsReceiver_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(CreateNotificationsReceiver instance) {
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(CreateNotificationsReceiver instance, ISettings settings) {
    instance.settings = settings;
  }
}
