/*
 * Activity-scoped subcomponent injecting EndingActivity; it reuses LoginModule, which adds no
 * bindings of its own.
 */
package de.zendavel.emotrack1.di

import dagger.Subcomponent
import dagger.android.AndroidInjector

import de.zendavel.emotrack1.ui.ending.EndingActivity

@ActivityScope
@Subcomponent(modules = [LoginModule::class])
interface EndingComponent: AndroidInjector<EndingActivity> {
    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<EndingActivity>()
}
