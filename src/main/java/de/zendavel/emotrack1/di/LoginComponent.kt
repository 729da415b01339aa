/*
 * Activity-scoped subcomponent injecting LoginActivity; ActivityScope bindings live as long as
 * this component instance.
 */
package de.zendavel.emotrack1.di

import dagger.Subcomponent
import dagger.android.AndroidInjector

import de.zendavel.emotrack1.ui.login.LoginActivity

@ActivityScope
@Subcomponent(modules = [LoginModule::class])
interface LoginComponent: AndroidInjector<LoginActivity> {
    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<LoginActivity>()
}
