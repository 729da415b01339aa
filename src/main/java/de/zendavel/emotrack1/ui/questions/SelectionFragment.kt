/*
 * Shows a single-choice question as one radio button per answer, built at runtime inside the
 * layout's radio group, and tracks the choice in checkedId, where -1 means no answer. Clicking the
 * chosen button again clears it. The choice is kept in the saved-state bundle across recreation.
 * On Next, every answer key gets 1 for the chosen index and 0 otherwise, then the form is saved
 * and the activity either moves on or submits.
 */
package de.zendavel.emotrack1.ui.questions

import android.databinding.ObservableInt
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import de.zendavel.emotrack1.databinding.DataRadioButtonSelectionBinding
import de.zendavel.emotrack1.databinding.FragmentQuestionSelectionBinding
import de.zendavel.emotrack1.model.Question
import de.zendavel.emotrack1.ui.MainActivity

/**
 * Arbitrary length single choice question.
 */
class SelectionFragment : BaseQuestionFragment<FragmentQuestionSelectionBinding>() {
    private val question: Question.SelectionQuestion by lazy {
        arguments.getParcelable<Question.SelectionQuestion>("QUESTION")
    }

    val checkedId: ObservableInt = ObservableInt(-1)

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentQuestionSelectionBinding.inflate(inflater!!, container, false)
        binding.question = question
        binding.fragment = this

        question.answers.indices.forEach { i ->
            val answerBinding = DataRadioButtonSelectionBinding.inflate(LayoutInflater.from(context), binding.radioGroup, true)
            // The answer index doubles as the view id, which is how the click handler and
            // findViewById address each button by index.
            answerBinding.radioButton.id = i
            answerBinding.answer = question.answers[i]

            answerBinding.radioButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (checkedId.get() != i) {
                        checkedId.set(i)
                        // Buttons are unchecked here one by one, so every other index is cleared;
                        // with three answers and index 1 picked, buttons 0 and 2 are unchecked.
                        question.answers.indices.filterNot { it == i }.forEach {
                            binding.radioGroup.findViewById<RadioButton>(it).isChecked = false
                        }
                    } else {
                        // A second click on the already chosen button deselects it, leaving no
                        // answer.
                        checkedId.set(-1)
                        answerBinding.radioButton.isChecked = false
                    }
                }
            })
        }

        if (savedInstanceState != null) {
            // Only checkedId is restored here; this method does not touch the buttons themselves.
            checkedId.set(savedInstanceState.getInt("CHECKED_ID", -1))
        }

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        outState?.putInt("CHECKED_ID", checkedId.get())

        super.onSaveInstanceState(outState)
    }

    override fun onNextClick() {
        val mainActivity = activity as MainActivity

        question.answerKeys.indices.forEach {
            // Keys are paired with checkedId by position, so keys [a, b, c] with checkedId 1 give
            // a=0, b=1, c=0, and -1 gives all zeros.
            mainActivity.viewModel.uploadForm.put(question.answerKeys[it], if (checkedId.get() == it) 1 else 0)
        }
        mainActivity.viewModel.settings.saveUploadJSON(mainActivity.viewModel.uploadForm)

        if (!isLastQuestion) {
            mainActivity.showNextQuestion(index)
        } else {
            mainActivity.viewModel.onSubmitClick()
        }
    }
}
