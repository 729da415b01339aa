/*
 * Builds a MainViewModel from the given application, settings, upload service and notification
 * flag, whatever class is requested, so it serves only MainViewModel lookups.
 */
package de.zendavel.emotrack1.ui

import android.app.Application
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import de.zendavel.emotrack1.db.ISettings
import de.zendavel.emotrack1.network.UploadService

internal class MainViewModelFactory(
        private val application: Application,
        private val settings: ISettings,
        private val uploadService: UploadService,
        private val isFromNotification: Boolean
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // The cast holds because this factory is requested only for MainViewModel.
        @Suppress("UNCHECKED_CAST")
        return MainViewModel(application, settings, uploadService, isFromNotification) as T
    }
}
