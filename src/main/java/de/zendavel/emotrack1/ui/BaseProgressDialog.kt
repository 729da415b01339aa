/*
 * Shows a non-cancelable, indeterminate progress dialog that stays up while a LiveData of
 * NetworkStatus reports Loading and dismisses itself on the first other value. The LiveData is
 * handed over by newInstance before the fragment is shown, and the fragment is retained across
 * configuration changes, so the same observer survives a rotation.
 */
package de.zendavel.emotrack1.ui

import android.app.Dialog
import android.app.ProgressDialog
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AppCompatDialogFragment

import de.zendavel.emotrack1.model.NetworkStatus

class BaseProgressDialog : AppCompatDialogFragment() {

    companion object {

        fun newInstance(
                liveData: LiveData<NetworkStatus>,
                args: Bundle? = null
        ): BaseProgressDialog {
            val dialog = BaseProgressDialog()
            dialog.arguments = args
            dialog.liveData = liveData
            return dialog
        }
    }

    /**
     * Set only by newInstance and not stored in the arguments Bundle, so a fragment recreated by
     * the system finds it uninitialized.
     */
    lateinit var liveData: LiveData<NetworkStatus>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        // Keeps this instance, and with it liveData, across rotation instead of rebuilding it from
        // arguments.
        retainInstance = true
        // Restored after the process died: newInstance did not run, and the upload died with the
        // process, so there is nothing left to wait for.
        if (!::liveData.isInitialized) return dismiss()
        // The fragment is the lifecycle owner, so the current value is delivered as soon as it
        // starts; if the upload has already ended, the dialog closes at once.
        liveData.observe(this, Observer { state ->
            if (state != NetworkStatus.Loading)
                dismiss()
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = ProgressDialog(context)
        // Title and message are read from the arguments and fall back to empty text when no Bundle
        // was passed.
        d.setTitle(arguments?.getString("DIALOG_TITLE", ""))
        d.setMessage(arguments?.getString("DIALOG_MESSAGE", ""))
        d.isIndeterminate = true
        d.setCancelable(false)
        d.setCanceledOnTouchOutside(false)
        return d
    }

    override fun onDestroyView() {
        dialog?.let {
            // Clears the dismiss message so that tearing down the view of a retained fragment
            // during a configuration change does not report a dismissal.
            if (retainInstance)
                it.setDismissMessage(null)
        }
        super.onDestroyView()
    }
}
