/*
 * Login form scene, with no transition by default; the retry path after a failed check passes
 * loading_to_login instead.
 */
package de.zendavel.emotrack1.ui.login

import android.arch.lifecycle.ViewModel

import de.zendavel.emotrack1.R
import de.zendavel.emotrack1.presentation.IScene

internal class LoginScene(
        override val layoutId: Int = R.layout.scene_login,
        override val transitionId: Int? = null,
        override val viewModel: ViewModel?) : IScene
