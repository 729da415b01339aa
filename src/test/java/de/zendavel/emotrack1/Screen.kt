package de.zendavel.emotrack1

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import de.zendavel.emotrack1.presentation.HiddenSeekBar
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test helpers: follow the app from activity to activity, use a screen and read what it shows. */
object Screen {
    /** Starts [activity] with [intent], then every activity it starts in turn; returns the last. */
    fun follow(activity: Class<out Activity>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), activity)): Activity {
        val started = Robolectric.buildActivity(activity, intent).setup().get()
        idle()
        return next(started)
    }

    /** The activity the app shows now: [current], or the last one it started since. */
    fun next(current: Activity): Activity {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return current
        @Suppress("UNCHECKED_CAST")
        return follow(Class.forName(intent.component!!.className) as Class<out Activity>, intent)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds, for work that comes back from other threads. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            idle()
        }
    }

    fun <T : View> views(root: View, type: Class<T>): List<T> {
        val own = if (type.isInstance(root) && root.isShown) listOf(type.cast(root)) else emptyList()
        return own + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it), type) } else emptyList()
    }

    fun <T : View> views(activity: Activity, type: Class<T>) = views(activity.window.decorView, type)

    /** Clicks the visible view that shows [label], as a finger would: a disabled one does nothing. */
    fun tap(activity: Activity, label: String) {
        val view = views(activity, TextView::class.java).first { it.text.toString() == label }
        if (view.isEnabled) view.performClick() else println("$label is disabled")
        idle()
    }

    fun type(activity: Activity, text: String) {
        views(activity, EditText::class.java).first().setText(text)
        idle()
    }

    /** Touches the [index]th visible slider and moves it to [value]. */
    fun slide(activity: Activity, index: Int, value: Int) {
        val bar = views(activity, HiddenSeekBar::class.java)[index]
        touch(bar)
        bar.progress = value
        idle()
    }

    fun touch(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
    }

    /**
     * The visible texts: labels and buttons, [field] texts or hints, <spinner> and (slider) values;
     * a disabled control is marked {disabled}.
     */
    fun texts(activity: Activity): List<String> = views(activity, View::class.java).mapNotNull {
        val text = when {
            it is EditText -> "[${if (it.text.isEmpty()) it.hint ?: "" else it.text}]"
            it is CompoundButton -> (if (it.isChecked) "(x) " else "( ) ") + it.text
            it is TextView && it.parent !is Spinner -> it.text.toString().takeIf { t -> t.isNotEmpty() }
            it is Spinner -> "<${it.selectedItem}>"
            it is HiddenSeekBar -> "(${if (it.hasInteraction) it.progress else "-"} of ${it.max})"
            it is ProgressBar && it !is SeekBar && !it.isIndeterminate -> "(${it.progress} of ${it.max})"
            it is ProgressBar && it !is SeekBar -> "(...)"
            else -> null
        }
        if (text != null && !it.isEnabled) "$text {disabled}" else text
    }
}
