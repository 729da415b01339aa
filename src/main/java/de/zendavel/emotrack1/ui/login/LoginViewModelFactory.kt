/*
 * Supplies ViewModelProviders with a LoginViewModel built from the token service and settings it
 * holds, since that view model needs both as constructor arguments.
 */
package de.zendavel.emotrack1.ui.login

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import de.zendavel.emotrack1.db.ISettings
import de.zendavel.emotrack1.network.TokenService

internal class LoginViewModelFactory (private val tokenService: TokenService,
                                      private val settings: ISettings)
    : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return LoginViewModel(tokenService, settings) as T
    }
}
