/*
 * Collects a free-text answer held in the observable text field, which the layout binding reaches
 * through the fragment reference. The text is written to the saved-state bundle and restored once
 * the view exists. On Next it is stored under the question's answer key, the form is saved, and
 * the activity either shows the next question or submits.
 */
package de.zendavel.emotrack1.ui.questions

import android.databinding.ObservableField
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import de.zendavel.emotrack1.databinding.FragmentQuestionTextBinding
import de.zendavel.emotrack1.model.Question
import de.zendavel.emotrack1.ui.MainActivity

/**
 * Question prompting for arbitrary text.
 */
class TextQuestionFragment : BaseQuestionFragment<FragmentQuestionTextBinding>() {
    private val question: Question.TextQuestion by lazy {
        arguments.getParcelable<Question.TextQuestion>("QUESTION")
    }

    val text: ObservableField<String> = ObservableField("")

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentQuestionTextBinding.inflate(inflater!!, container, false)
        binding.question = question
        binding.fragment = this

        return binding.root
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null bundle, as on first display, keeps the empty default.
        if (savedInstanceState != null) {
            text.set(savedInstanceState.getString("TEXT", ""))
        }
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        outState?.putString("TEXT", text.get())

        super.onSaveInstanceState(outState)
    }

    override fun onNextClick() {
        val mainActivity = activity as MainActivity

        // The current text is stored even when it is empty.
        mainActivity.viewModel.uploadForm.put(question.answerKey, text.get())
        mainActivity.viewModel.settings.saveUploadJSON(mainActivity.viewModel.uploadForm)

        if (!isLastQuestion) {
            mainActivity.showNextQuestion(index)
        } else {
            mainActivity.viewModel.onSubmitClick()
        }
    }
}
