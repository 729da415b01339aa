/*
 * Shows one seek bar per weight entry of the question, inflated into the weight layout with the
 * entry index as its view id. interactionMap records, per index, whether a slider has been
 * interacted with. A map callback is attached from onViewCreated until onDestroyView, and it
 * enables the button only when every index is present and true. Interaction flags are saved and
 * restored through the bundle. On Next, each slider's progress is read back by id and stored under
 * its weight's answer key, then the form is saved and the activity advances or submits.
 */
package de.zendavel.emotrack1.ui.questions

import android.databinding.ObservableArrayMap
import android.databinding.ObservableMap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import de.zendavel.emotrack1.databinding.FragmentQuestionWeightCollectionBinding
import de.zendavel.emotrack1.databinding.LayoutQuestionSliderBinding
import de.zendavel.emotrack1.model.Question
import de.zendavel.emotrack1.ui.MainActivity

/**
 * A question type allowing for arbitrary point distributing across several topics.
 */
class WeightCollectionFragment : BaseQuestionFragment<FragmentQuestionWeightCollectionBinding>() {
    private val question: Question.WeightCollectionQuestion by lazy {
        arguments.getParcelable<Question.WeightCollectionQuestion>("QUESTION")
    }

    val interactionMap: ObservableArrayMap<Int, Boolean> = ObservableArrayMap()

    // Enables the button once every slider has been interacted with
    private val enableButtonListener: ObservableMap.OnMapChangedCallback<ObservableMap<Int, Boolean>, Int, Boolean> = object : ObservableMap.OnMapChangedCallback<ObservableMap<Int, Boolean>, Int, Boolean>() {
        override fun onMapChanged(sender: ObservableMap<Int, Boolean>?, key: Int?) {
            // A key must exist for every weight before values count. With three weights, {0:true,
            // 1:true} leaves the button off, and so does {0:true, 1:false, 2:true}.
            isButtonEnabled.set(if (interactionMap.keys.size == question.weights.size) {
                interactionMap.values.all { it }
            } else {
                false
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentQuestionWeightCollectionBinding.inflate(inflater!!, container, false)
        binding.question = question
        binding.fragment = this

        question.weights.forEachIndexed { i, weightQuestion ->
            val sliderBinding = LayoutQuestionSliderBinding.inflate(LayoutInflater.from(context), binding.layoutWeightQuestions, true)

            sliderBinding.question = weightQuestion
            sliderBinding.fragment = this
            sliderBinding.count = i

            // The index id is how onNextClick finds each slider again.
            sliderBinding.seekBar.id = i

            if (savedInstanceState != null) {
                // These puts run before the callback is attached in onViewCreated, so restoring
                // does not itself update isButtonEnabled.
                interactionMap.put(i, savedInstanceState.getBoolean("${i}_interaction", false))
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        interactionMap.addOnMapChangedCallback(enableButtonListener)
    }

    override fun onDestroyView() {
        interactionMap.removeOnMapChangedCallback(enableButtonListener)

        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        interactionMap.keys.forEach {
            // Only indexes present in the map are saved; missing ones restore as false.
            outState?.putBoolean("${it}_interaction", interactionMap[it] ?: false)
        }

        super.onSaveInstanceState(outState)
    }

    override fun onNextClick() {
        val mainActivity = activity as MainActivity

        // Progress is read from the views at click time, so a bar sitting at 40 stores 40 under
        // its weight's key.
        val seekBars = (0 until question.weights.size).map { i -> binding.layoutWeightQuestions.findViewById<SeekBar>(i) }
        seekBars.indices.forEach {
            mainActivity.viewModel.uploadForm.put(question.weights[it].answerKey, seekBars[it].progress)
        }
        mainActivity.viewModel.settings.saveUploadJSON(mainActivity.viewModel.uploadForm)

        if (!isLastQuestion) {
            mainActivity.showNextQuestion(index)
        } else {
            mainActivity.viewModel.onSubmitClick()
        }
    }
}
