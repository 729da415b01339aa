/*
 * Binding adapters that attach InteractionListener objects to a HiddenSeekBar. These top-level
 * functions are exposed to Java under the class name HiddenSeekBarKt.
 */
@file:JvmName("HiddenSeekBarKt")

package de.zendavel.emotrack1.presentation

import android.databinding.BindingAdapter
import android.databinding.InverseBindingListener

@BindingAdapter("onHasInteractionChange")
fun setInteractionListener(view: HiddenSeekBar, oldListener: InteractionListener?, newListener: InteractionListener?) {
    // Binding passes both the previous and the new attribute value, so the old listener is
    // detached first.
    if (oldListener != null) {
        view.removeListener(oldListener)
    }

    if (newListener != null) {
        view.addListener(newListener)
    }
}

/**
 * With requireAll false, either attribute may be missing and then arrives as null. If both are
 * null, nothing is attached.
 */
@BindingAdapter(value = ["onHasInteractionChange", "hasInteractionAttrChanged"], requireAll = false)
fun setListeners(view: HiddenSeekBar, interactionListener: InteractionListener?,
                 inverseBindingListener: InverseBindingListener?) {

    // With two-way binding, the wrapper takes the place of interactionListener. It sets the
    // property first, then tells binding to read it back.
    val newListener = if (inverseBindingListener == null) {
        interactionListener
    } else {
        object : InteractionListener {
            override fun OnHasInteractionChangeListener(hiddenSeekBar: HiddenSeekBar, hasInteraction: Boolean) {
                hiddenSeekBar.hasInteraction = hasInteraction
                inverseBindingListener.onChange()
            }
        }
    }

    if (newListener != null) {
        view.addListener(newListener)
    }
}
