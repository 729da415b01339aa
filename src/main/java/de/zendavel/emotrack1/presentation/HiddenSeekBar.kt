/*
 * Seek bar that shows an empty circle thumb until the user first touches it, then the default
 * thumb, and draws step markers under the track. The first touch is reported through an
 * InteractionListener that binding attaches. The flag is kept across configuration changes through
 * saved instance state.
 */
package de.zendavel.emotrack1.presentation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatSeekBar
import android.util.AttributeSet
import android.widget.SeekBar

import de.zendavel.emotrack1.R

import kotlin.jvm.JvmOverloads

class HiddenSeekBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {
    var hasInteraction: Boolean = false
        set(hasTouched) {
            field = hasTouched

            // Only true swaps in the default thumb; setting false just stores the flag.
            if (field) {
                val drawable = SeekBar(context).thumb

                thumb = drawable
                invalidate()
            }
        }

    private var pixelRatio = 1f
    private val paint: Paint
    private val rect: RectF

    init {
        thumb = ContextCompat.getDrawable(context, R.drawable.empty_circle_18dp)

        val resources = context.resources
        pixelRatio = resources.displayMetrics.density

        paint = Paint().apply {
            color = Color.parseColor("#343434")
        }

        // The marker is 4 by 16 dp, so on a density of 2 it is 8 by 32 pixels.
        rect = RectF(0f, 0f, 4 * pixelRatio, 16 * pixelRatio)
    }

    fun addListener(interactionListener: InteractionListener) {
        // Fires once: the listener removes itself, reports the interaction and returns true, so
        // that first touch is consumed and does not move the progress.
        setOnTouchListener { _, _ ->
            setOnTouchListener(null)
            interactionListener.OnHasInteractionChangeListener(this, true)
            true
        }
    }

    fun removeListener(interactionListener: InteractionListener) {
        setOnTouchListener(null)
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        // The super state is nested in a Bundle so the flag travels with it;
        // onRestoreInstanceState unwraps the same keys.
        bundle.putParcelable("SUPERSTATE", super.onSaveInstanceState())
        bundle.putBoolean("HAS_INTERACTION", hasInteraction)

        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            val superState = state.getParcelable<Parcelable>("SUPERSTATE")
            super.onRestoreInstanceState(superState)

            // Going through the setter puts the default thumb back when the saved flag was true.
            hasInteraction = state.getBoolean("HAS_INTERACTION")
            return
        }

        super.onRestoreInstanceState(state)
    }

    override fun onDraw(canvas: Canvas?) {
        val count = max
        // Example: width 500, padding 25 on each side and max 10 give 45 px per step.
        val spacing = (width - paddingLeft - paddingRight).toFloat() / count

        val saveCount = canvas?.save()

        // Shifts left by half the marker width and up by half its height, so each marker is
        // centred on its step position.
        canvas?.translate(paddingLeft - 2f * pixelRatio, height / 2 - 8 * pixelRatio)

        // Draw markers at steps 0, 5 and 10.
        for (i in 0..count) {
            if ((i == 0 || i == 5 || i == 10) && canvas != null) {
                canvas.drawRoundRect(rect, 2 * pixelRatio, 2f * pixelRatio, paint)
            }

            canvas?.translate(spacing, 0f)
        }

        canvas?.restoreToCount(saveCount!!)

        // The super call draws afterwards, so the track and thumb paint over the markers.
        super.onDraw(canvas)
    }
}
