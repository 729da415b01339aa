/*
 * Empty module included by all three activity subcomponents; it provides no bindings.
 */
package de.zendavel.emotrack1.di

import dagger.Module

@Module
class LoginModule
