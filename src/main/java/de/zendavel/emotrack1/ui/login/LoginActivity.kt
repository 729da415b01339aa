/*
 * Hosts the login flow in a single scene container whose binding receives the LoginViewModel.
 * Dependencies are injected first so the lazily built view model can read them. When the view
 * model reports a successful login, reminders and the alarm service are set up, MainActivity is
 * started and this activity finishes.
 */
package de.zendavel.emotrack1.ui.login

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import dagger.android.AndroidInjection

import de.zendavel.emotrack1.R
import de.zendavel.emotrack1.createReminders
import de.zendavel.emotrack1.databinding.BaseActivitySceneContainerBinding
import de.zendavel.emotrack1.db.ISettings
import de.zendavel.emotrack1.network.TokenService
import de.zendavel.emotrack1.setupAlarmService
import de.zendavel.emotrack1.ui.MainActivity

import javax.inject.Inject

class LoginActivity: AppCompatActivity() {

    @Inject
    lateinit var settings: ISettings

    @Inject
    lateinit var tokenService: TokenService

    private val viewModel by lazy {
        ViewModelProviders.of(this, LoginViewModelFactory(tokenService, settings)).get(LoginViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate and before any viewModel access, because the
        // lazy factory reads these lateinit fields.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        val binding: BaseActivitySceneContainerBinding = DataBindingUtil.setContentView(this, R.layout.base_activity_scene_container)
        binding.viewModel = viewModel

        viewModel.loginResult.observe(this, Observer {
            // Only true proceeds; false or null keeps the user on the login screen.
            if (it == true) {
                createReminders(this, settings)
                setupAlarmService(this)
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        })
    }
}
