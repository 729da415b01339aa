/*
 * Fills MainActivity's settings field. On each call, injectMembers asks the provider for an
 * instance and hands it to the static injectSettings. A caller that already holds an ISettings can
 * also call injectSettings directly.
 */
package de.zendavel.emotrack1.ui;

import dagger.MembersInjector;

import de.zendavel.emotrack1.db.ISettings;

import javax.inject.Provider;

/**
 * Sets MainActivity's settings field.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ISettings> settingsProvider;

  public MainActivity_MembersInjector(Provider<ISettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<ISettings> settingsProvider) {
    return new MainActivity_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(MainActivity instance, ISettings settings) {
    instance.settings = settings;
  }
}
