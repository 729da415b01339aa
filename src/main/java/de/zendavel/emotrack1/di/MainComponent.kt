/*
 * Activity-scoped subcomponent injecting MainActivity; it sees the parent's singletons and
 * includes the empty LoginModule.
 */
package de.zendavel.emotrack1.di

import dagger.Subcomponent
import dagger.android.AndroidInjector

import de.zendavel.emotrack1.ui.MainActivity

@ActivityScope
@Subcomponent(modules = [LoginModule::class])
interface MainComponent: AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<MainActivity>()
}
