/*
 * Drives the login screen: the bound form supplies a token and an alarm hour range, and verify
 * checks the token on the io scheduler, handling results on the main thread. The scene field
 * switches to loading on subscribe and back to the form on error, while a successful run saves the
 * token and hours and sets loginResult for the activity.
 */
package de.zendavel.emotrack1.ui.login

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.databinding.ObservableField
import android.databinding.ObservableInt

import de.zendavel.emotrack1.R
import de.zendavel.emotrack1.db.ISettings
import de.zendavel.emotrack1.network.TokenService
import de.zendavel.emotrack1.presentation.IScene
import de.zendavel.emotrack1.presentation.ISceneViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginViewModel(private val tokenService: TokenService, private val settings: ISettings): ViewModel(), ISceneViewModel {

    val loginResult: MutableLiveData<Boolean> = MutableLiveData()

    override val scene = ObservableField<IScene>(LoginScene(viewModel = this))

    val token = ObservableField<String>("")

    /**
     * Default alarm window runs from 4 to 14; both values are saved through saveAlarmHours after a
     * successful check.
     */
    val fromTime = ObservableInt(4)

    val untilTime = ObservableInt(14)

    fun verify() {
        tokenService.verify(token.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    scene.set(LoadingScene())
                }
                .doOnComplete {
                    // Token and hours are persisted only once the verify stream completes without
                    // error.
                    settings.saveToken(token.get())
                    settings.saveAlarmHours(fromTime.get(), untilTime.get())
                }
                .doOnError {
                    scene.set(LoginScene(transitionId = R.transition.loading_to_login, viewModel = this))
                }
                // errors are already handled in doOnError
                .subscribe({
                    loginResult.value = true
                }, { })
    }
}
