/*
 * Installs the five subcomponents whose builders the activity and receiver binding modules map,
 * and provides one settings store built from the bound Context and one TokenService per
 * AppComponent.
 */
package de.zendavel.emotrack1.di

import android.content.Context

import dagger.Module
import dagger.Provides

import de.zendavel.emotrack1.db.ISettings
import de.zendavel.emotrack1.db.SettingsManager
import de.zendavel.emotrack1.network.TokenService

import javax.inject.Singleton

@Module(subcomponents = [LoginComponent::class,
    MainComponent::class,
    EndingComponent::class,
    BootEventReceiverComponent::class,
    NotificationReceiverComponent::class])
class AppModule {

    @Provides
    @Singleton
    fun provideSettings(context: Context): ISettings = SettingsManager(context)

    @Provides
    @Singleton
    fun provideTokenService() = TokenService()
}
