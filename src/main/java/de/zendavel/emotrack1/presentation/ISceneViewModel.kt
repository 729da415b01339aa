/*
 * View model that exposes its current scene as an observable field.
 */
package de.zendavel.emotrack1.presentation

import android.databinding.ObservableField

interface ISceneViewModel {
    val scene: ObservableField<IScene>
}
