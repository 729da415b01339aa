/*
 * Common base for question fragments: reads its position and last-question flag from the
 * arguments, keeps the next button's enabled state across saved instance state, and unbinds the
 * binding when the view is destroyed. Subclasses must assign binding in onCreateView and implement
 * onNextClick.
 */
package de.zendavel.emotrack1.ui.questions

import android.databinding.ObservableBoolean
import android.databinding.ViewDataBinding
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.transition.AutoTransition

abstract class BaseQuestionFragment<T: ViewDataBinding> : Fragment() {

    protected lateinit var binding: T

    abstract fun onNextClick()

    val isButtonEnabled = ObservableBoolean(false)

    val isLastQuestion: Boolean by lazy {
        // Throws if the fragment was created without an arguments bundle; a missing key yields
        // false.
        arguments!!.getBoolean("IS_LAST_QUESTION", false)
    }

    protected val index: Int by lazy {
        arguments!!.getInt("INDEX", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= 21) {
            sharedElementEnterTransition = AutoTransition()
        }

        isButtonEnabled.set(savedInstanceState?.getBoolean("IS_BUTTON_ENABLED", false) ?: false)
    }

    override fun onDestroyView() {
        binding.unbind()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        outState?.putBoolean("IS_BUTTON_ENABLED", isButtonEnabled.get())
        super.onSaveInstanceState(outState)
    }

}
