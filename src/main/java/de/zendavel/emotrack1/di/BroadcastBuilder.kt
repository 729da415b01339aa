/*
 * Maps both broadcast receiver classes to their subcomponent builders, so dagger.android can
 * inject a receiver by looking up its class.
 */
package de.zendavel.emotrack1.di

import android.content.BroadcastReceiver

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.android.BroadcastReceiverKey
import dagger.multibindings.IntoMap

import de.zendavel.emotrack1.BootEventReceiver
import de.zendavel.emotrack1.CreateNotificationsReceiver

@Module
internal abstract class BroadcastBuilder {

    /**
     * Keyed by receiver class; binding the same class twice fails at compile time as a duplicate
     * map key.
     */
    @Binds
    @IntoMap
    @BroadcastReceiverKey(BootEventReceiver::class)
    internal abstract fun bindBootEventReceiver(builder: BootEventReceiverComponent.Builder): AndroidInjector.Factory<out BroadcastReceiver>

    @Binds
    @IntoMap
    @BroadcastReceiverKey(CreateNotificationsReceiver::class)
    internal abstract fun bindCreateNotificationsReceiver(builder: NotificationReceiverComponent.Builder): AndroidInjector.Factory<out BroadcastReceiver>
}
