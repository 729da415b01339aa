/*
 * Describes a scene: its layout, optional transition and optional view model.
 */
package de.zendavel.emotrack1.presentation

import android.arch.lifecycle.ViewModel

interface IScene {
    val layoutId: Int
    val transitionId: Int?
    val viewModel: ViewModel?
}
