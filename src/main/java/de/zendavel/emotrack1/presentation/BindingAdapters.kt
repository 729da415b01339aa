/*
 * Data-binding adapters. One replaces a container's content with a described scene, with an
 * optional transition. The other picks a seek bar's thumb from a boolean.
 */
package de.zendavel.emotrack1.presentation

import android.databinding.BindingAdapter
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.transition.Scene
import android.support.transition.Transition
import android.support.transition.TransitionInflater
import android.support.transition.TransitionManager
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar

import de.zendavel.emotrack1.BR
import de.zendavel.emotrack1.R

@BindingAdapter("scene")
fun setScene(viewGroup: ViewGroup, scene: IScene) {
    val transitionScene: Scene

    // Inflate the layout using data-binding and set the ViewModel if possible.
    if (scene.viewModel != null) {
        // attachToParent is false because entering the Scene clears viewGroup and adds this root
        // to it.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(viewGroup.context), scene.layoutId, viewGroup, false)
        transitionScene = Scene(viewGroup, binding.root)
        // setVariable has no effect unless the layout declares a variable named viewModel.
        binding.setVariable(BR.viewModel, scene.viewModel)
    } else {
        // Use the traditional inflation (without data-binding).
        transitionScene = Scene.getSceneForLayout(viewGroup, scene.layoutId, viewGroup.context)
    }

    // A null transitionId gives a null transition, so the scene change happens without animation.
    val transition: Transition? = scene.transitionId?.let { TransitionInflater.from(viewGroup.context).inflateTransition(it) }

    TransitionManager.go(transitionScene, transition)
}


@BindingAdapter("android:thumb")
fun setThumb(seekBar: SeekBar, isEnabled: Boolean) {
    // True restores the platform default thumb by reading it from a fresh SeekBar. False shows the
    // empty circle drawable.
    val drawable = if (isEnabled) {
        SeekBar(seekBar.context).thumb
    } else {
        ContextCompat.getDrawable(seekBar.context, R.drawable.empty_circle_18dp)
    }

    seekBar.thumb = drawable
}
