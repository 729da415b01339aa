/*
 * Supplies the token service for injection by calling the module's provideTokenService on every
 * get; it needs no inputs besides the module.
 */
package de.zendavel.emotrack1.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.zendavel.emotrack1.network.TokenService;

public final class AppModule_ProvideTokenServiceFactory implements Factory<TokenService> {
  private final AppModule module;

  public AppModule_ProvideTokenServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TokenService get() {
    // A null result throws here instead of being injected into a class.
    return Preconditions.checkNotNull(
        module.provideTokenService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokenService> create(AppModule module) {
    return new AppModule_ProvideTokenServiceFactory(module);
  }
}
