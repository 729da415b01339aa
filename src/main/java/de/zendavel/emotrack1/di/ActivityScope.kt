/*
 * Scope annotation: bindings marked with it are shared within one activity subcomponent.
 */
package de.zendavel.emotrack1.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
