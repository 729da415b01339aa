/*
 * Loading scene shown while the token is checked: its layout, the login-to-loading transition, and
 * no view model.
 */
package de.zendavel.emotrack1.ui.login

import android.arch.lifecycle.ViewModel

import de.zendavel.emotrack1.R
import de.zendavel.emotrack1.presentation.IScene

internal class LoadingScene : IScene {
    override val layoutId = R.layout.scene_login_loading
    override val transitionId: Int? = R.transition.login_to_loading
    override val viewModel: ViewModel? = null
}
