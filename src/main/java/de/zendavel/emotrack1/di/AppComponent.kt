/*
 * Root singleton component: the builder binds a Context through prefs(), which AppModule needs for
 * the settings store, and inject() fills the App's fields; build() fails unless prefs() was called
 * first.
 */
package de.zendavel.emotrack1.di

import android.content.Context

import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

import de.zendavel.emotrack1.App

import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidSupportInjectionModule::class,
    AppModule::class,
    ActivityBuilder::class,
    BroadcastBuilder::class])
interface AppComponent {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun prefs(context: Context): Builder

        fun build(): AppComponent
    }

    fun inject(app: App)
}
