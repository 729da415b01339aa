/*
 * Registers an injector factory for each of the three activities in a map keyed by activity class;
 * dagger.android looks up that map to inject an activity with its own subcomponent.
 */
package de.zendavel.emotrack1.di

import android.app.Activity

import dagger.Binds
import dagger.Module
import dagger.android.ActivityKey
import dagger.android.AndroidInjector
import dagger.multibindings.IntoMap

import de.zendavel.emotrack1.ui.MainActivity
import de.zendavel.emotrack1.ui.ending.EndingActivity
import de.zendavel.emotrack1.ui.login.LoginActivity

@Module
internal abstract class ActivityBuilder {

    /**
     * Each subcomponent builder bound here must also be listed in AppModule's subcomponents, or
     * Dagger cannot supply it.
     */
    @Binds
    @IntoMap
    @ActivityKey(LoginActivity::class)
    internal abstract fun bindLoginActivity(builder: LoginComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds
    @IntoMap
    @ActivityKey(MainActivity::class)
    internal abstract fun bindMainActivity(builder: MainComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds
    @IntoMap
    @ActivityKey(EndingActivity::class)
    internal abstract fun bindEndingActivity(builder: EndingComponent.Builder): AndroidInjector.Factory<out Activity>


}
