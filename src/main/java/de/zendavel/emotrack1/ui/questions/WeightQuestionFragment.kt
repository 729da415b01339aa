/*
 * Shows one weight question and, on next, stores the seek bar value in the activity's upload form,
 * saves the form, then moves on to the next question or submits.
 */
package de.zendavel.emotrack1.ui.questions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.zendavel.emotrack1.databinding.FragmentQuestionWeightBinding
import de.zendavel.emotrack1.model.Question
import de.zendavel.emotrack1.ui.MainActivity

class WeightQuestionFragment : BaseQuestionFragment<FragmentQuestionWeightBinding>() {

    /**
     * Read lazily from the fragment arguments under "QUESTION", so those arguments must be set
     * before the view is created.
     */
    private val question by lazy {
        arguments.getParcelable<Question.WeightQuestion>("QUESTION")
    }

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The !! throws if the system passes a null inflater.
        binding = FragmentQuestionWeightBinding.inflate(inflater!!, container, false)

        binding.question = question

        // Gives the layout a reference to this fragment.
        binding.fragment = this

        return binding.root
    }

    override fun onNextClick() {

        // The cast throws unless the host activity is MainActivity.
        val mainActivity = activity as MainActivity

        // save answer to WeightQuestion in vm
        mainActivity.viewModel.uploadForm.put(
            question.answerKey,
            if (binding.seekBar.hasInteraction) binding.seekBar.progress else -1
        )

        // Save to file
        mainActivity.viewModel.settings.saveUploadJSON(mainActivity.viewModel.uploadForm)

        // show next QuestionFragment or SubmitScreen
        if (!isLastQuestion) {
            mainActivity.showNextQuestion(index)
        } else {
            // On the last question, submitting replaces showing another question.
            mainActivity.viewModel.onSubmitClick()
        }
    }
}
