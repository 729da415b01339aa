/*
 * Callback told when a HiddenSeekBar's interaction flag changes.
 */
package de.zendavel.emotrack1.presentation

interface InteractionListener {
    fun OnHasInteractionChangeListener(hiddenSeekBar: HiddenSeekBar, hasInteraction: Boolean)
}
