/*
 * Supplies the settings object for injection: each get passes the Context from its provider to the
 * module's provideSettings and returns the result.
 */
package de.zendavel.emotrack1.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.zendavel.emotrack1.db.ISettings;

import javax.inject.Provider;

public final class AppModule_ProvideSettingsFactory implements Factory<ISettings> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSettingsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ISettings get() {
    // A null from the module fails here with an exception instead of being handed to the class
    // being injected.
    return Preconditions.checkNotNull(
        module.provideSettings(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISettings> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideSettingsFactory(module, contextProvider);
  }
}
