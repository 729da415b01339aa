package de.zendavel.emotrack1.ui.ending

import android.app.Application
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import de.zendavel.emotrack1.db.ISettings

/**
 * The survey ending view model factory
 * Used to create an instance of the SurveyEndViewModel
 */
internal class SurveyEndViewModelFactory(private val application: Application,
                                private val settings: ISettings) : ViewModelProvider.Factory {
    /**
     * Creates the SurveyEndViewModel instance
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when SurveyEndViewModel or any supertype of it is requested.
        val isSurveyEndModel = modelClass.isAssignableFrom(SurveyEndViewModel::class.java)
        if (isSurveyEndModel) {
            // The check above makes the returned instance fit T.
            @Suppress("UNCHECKED_CAST")
            return SurveyEndViewModel(application, settings) as T
        }
        // Any other requested class is rejected.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
