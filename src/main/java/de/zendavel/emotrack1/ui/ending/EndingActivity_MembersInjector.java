/*
 * Sets EndingActivity's settings field through a provider. injectMembers calls the provider's get
 * once per call and passes the result to the static injectSettings, which also serves callers that
 * supply their own ISettings instance.
 */
package de.zendavel.emotrack1.ui.ending;

import dagger.MembersInjector;

import de.zendavel.emotrack1.db.ISettings;

import javax.inject.Provider;

/**
 * Sets EndingActivity's settings field.
 */
public final class EndingActivity_MembersInjector implements MembersInjector<EndingActivity> {
  private final Provider<ISettings> settingsProvider;

  public EndingActivity_MembersInjector(Provider<ISettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<EndingActivity> create(Provider<ISettings> settingsProvider) {
    return new EndingActivity_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(EndingActivity instance) {
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(EndingActivity instance, ISettings settings) {
    instance.settings = settings;
  }
}
