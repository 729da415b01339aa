/*
 * Checks that loadQuestions fails as a whole when forms.json holds an entry of a kind it does not
 * know, even after a valid text entry.
 */
package de.zendavel.emotrack1

import android.content.ContextWrapper
import android.content.res.AssetManager
import de.zendavel.emotrack1.db.loadQuestions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class DbTest {
    @Test
    fun anUnknownKindStopsTheQuestionsFromLoading() {
        // The zip stands in for a package file: a fresh AssetManager adds it by reflection, and a
        // ContextWrapper returns that manager from getAssets.
        val apk = File.createTempFile("forms", ".apk")
        ZipOutputStream(apk.outputStream()).use {
            it.putNextEntry(ZipEntry("assets/forms.json"))
            it.write("""[{"kind": "text", "question": "Q", "answer_key": "k"}, {"kind": "slider"}]""".toByteArray())
        }
        val assets = AssetManager::class.java.getDeclaredConstructor().newInstance()
        AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(assets, apk.path)
        val context = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getAssets() = assets
        }
        // If loadQuestions does not throw, error is null and the assertion fails on a null
        // message.
        val error = runCatching { loadQuestions(context) }.exceptionOrNull()
        assertEquals("Unknown question type", error?.message)
    }
}
