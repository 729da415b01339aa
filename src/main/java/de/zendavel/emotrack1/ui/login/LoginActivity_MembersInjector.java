/*
 * Fills LoginActivity's settings and tokenService fields. Each of the two providers is asked for
 * one instance per injectMembers call, and each instance goes through its own static setter. Those
 * setters can also be called alone to place a single dependency on an existing activity.
 */
package de.zendavel.emotrack1.ui.login;

import dagger.MembersInjector;

import de.zendavel.emotrack1.db.ISettings;
import de.zendavel.emotrack1.network.TokenService;

import javax.inject.Provider;

/**
 * Sets LoginActivity's settings and tokenService fields.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ISettings> settingsProvider;

  private final Provider<TokenService> tokenServiceProvider;

  public LoginActivity_MembersInjector(
      Provider<ISettings> settingsProvider, Provider<TokenService> tokenServiceProvider) {
    this.settingsProvider = settingsProvider;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ISettings> settingsProvider, Provider<TokenService> tokenServiceProvider) {
    return new LoginActivity_MembersInjector(settingsProvider, tokenServiceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The settings field is assigned before tokenService is resolved, so a failure in the token
    // service provider leaves settings already set.
    injectSettings(instance, settingsProvider.get());
    injectTokenService(instance, tokenServiceProvider.get());
  }

  public static void injectSettings(LoginActivity instance, ISettings settings) {
    instance.settings = settings;
  }

  public static void injectTokenService(LoginActivity instance, TokenService tokenService) {
    instance.tokenService = tokenService;
  }
}
