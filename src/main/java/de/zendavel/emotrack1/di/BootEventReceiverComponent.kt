/*
 * Unscoped subcomponent that injects a BootEventReceiver, created anew through its builder for
 * each injection.
 */
package de.zendavel.emotrack1.di

import dagger.Subcomponent
import dagger.android.AndroidInjector

import de.zendavel.emotrack1.BootEventReceiver

@Subcomponent
interface BootEventReceiverComponent: AndroidInjector<BootEventReceiver> {
    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<BootEventReceiver>()
}
