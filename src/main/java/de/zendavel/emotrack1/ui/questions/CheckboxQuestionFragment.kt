/*
 * Shows a multi-selection question with one checkbox per answer and records which ones are ticked.
 * Each answer index serves both as the checkbox view id and as its key in checkboxMap, and every
 * map change re-evaluates whether the next button is enabled. On next, each answer key gets 1 or 0
 * in the activity's upload form, the form is saved, and the activity either shows the following
 * question or submits.
 */
package de.zendavel.emotrack1.ui.questions

import android.databinding.ObservableArrayMap
import android.databinding.ObservableMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle

import de.zendavel.emotrack1.databinding.DataCheckboxBinding
import de.zendavel.emotrack1.databinding.FragmentQuestionCheckboxBinding
import de.zendavel.emotrack1.model.Question
import de.zendavel.emotrack1.ui.MainActivity

class CheckboxQuestionFragment : BaseQuestionFragment<FragmentQuestionCheckboxBinding>() {

    private val question: Question.MultiSelectionQuestion by lazy {
        arguments!!.getParcelable<Question.MultiSelectionQuestion>("QUESTION")
    }

    val checkboxMap = ObservableArrayMap<Int, Boolean>()

    private val enableButtonListener = object : ObservableMap.OnMapChangedCallback<ObservableMap<Int, Boolean>, Int, Boolean>() {
        override fun onMapChanged(sender: ObservableMap<Int, Boolean>?, key: Int?) {
            // Enabled as soon as any value is true; for example {0=false, 2=true} enables it,
            // while all-false or an empty map disables it.
            isButtonEnabled.set(checkboxMap.values.any { it == true })
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentQuestionCheckboxBinding.inflate(inflater!!, container, false)
        binding.fragment = this
        binding.question = question

        question.answers.indices.forEach { count ->
            val checkboxBinding = DataCheckboxBinding.inflate(LayoutInflater.from(context), binding.checkboxLayout, true)
            checkboxBinding.checkbox.id = count
            checkboxBinding.fragment = this
            checkboxBinding.count = count
            checkboxBinding.answer = question.answers[count]
        }
        // The callback is added once the views exist and removed in onDestroyView, so a recreated
        // view does not stack listeners.
        checkboxMap.addOnMapChangedCallback(enableButtonListener)
        return binding.root
    }

    override fun onDestroyView() {
        checkboxMap.removeOnMapChangedCallback(enableButtonListener)
        super.onDestroyView()
    }

    override fun onNextClick() {
        val mainActivity = activity as MainActivity
        // Unticked answers, including ones never touched and therefore absent from the map, are
        // written as 0.
        question.answers.indices.forEach { count ->
            mainActivity.viewModel.uploadForm.put(question.answerKeys[count], if (checkboxMap[count] == true) 1 else 0)
        }
        mainActivity.viewModel.settings.saveUploadJSON(mainActivity.viewModel.uploadForm)
        if (!isLastQuestion){
            mainActivity.showNextQuestion(index)
        } else {
            mainActivity.viewModel.onSubmitClick()
        }
    }
}
