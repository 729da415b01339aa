/*
 * Lets two-way binding read hasInteraction through its getter, with hasInteractionAttrChanged as
 * the change event.
 */
package de.zendavel.emotrack1.presentation

import android.databinding.InverseBindingMethod
import android.databinding.InverseBindingMethods

@InverseBindingMethods(
        InverseBindingMethod(type = HiddenSeekBar::class, attribute = "hasInteraction")
)
class HiddenSeekBarAdapters
