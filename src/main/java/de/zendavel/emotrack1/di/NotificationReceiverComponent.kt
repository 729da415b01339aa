/*
 * Unscoped subcomponent that injects CreateNotificationsReceiver; BroadcastBuilder maps that
 * receiver class to this builder.
 */
package de.zendavel.emotrack1.di

import dagger.Subcomponent
import dagger.android.AndroidInjector

import de.zendavel.emotrack1.CreateNotificationsReceiver

@Subcomponent
interface NotificationReceiverComponent: AndroidInjector<CreateNotificationsReceiver> {
    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<CreateNotificationsReceiver>()
}
