/*
 * Reads the study's question definitions and the upload template from JSON files in the app's
 * assets. loadQuestions turns each array entry into the Question subclass named by its "kind"
 * field using Gson. Both loaders go through loadFileFromAssets, which reads the whole asset as
 * text and closes the stream afterwards.
 */
package de.zendavel.emotrack1.db

import android.content.Context
import com.google.gson.Gson
import de.zendavel.emotrack1.model.Question
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException

/** Load the questions from the JSON file in the assets */
fun loadQuestions(context: Context): List<Question> {
    val gson = Gson()
    // A JSONException is thrown if forms.json does not hold a JSON array.
    val questions = JSONArray(loadFileFromAssets(context,"forms.json"))
    return (0 until questions.length()).map {
        // The "kind" string picks the Question subclass, and Gson fills in its fields from the
        // entry. A missing or unknown kind aborts the whole load.
        when (questions.getJSONObject(it).getString("kind")) {
            "selection" -> gson.fromJson(questions.getJSONObject(it).toString(), Question.SelectionQuestion::class.java)
            "multi_selection" -> gson.fromJson(questions.getJSONObject(it).toString(), Question.MultiSelectionQuestion::class.java)
            "weight" -> gson.fromJson(questions.getJSONObject(it).toString(), Question.WeightQuestion::class.java)
            "weight_collection" -> gson.fromJson(questions.getJSONObject(it).toString(),Question.WeightCollectionQuestion::class.java)
            "text" -> gson.fromJson(questions.getJSONObject(it).toString(), Question.TextQuestion::class.java)
            else -> throw Throwable("Unknown question type")
        }
    }
}


/**
 * SettingsManager parses this as the default upload form when no UPLOAD is stored.
 */
fun loadUploadForm(context: Context): JSONObject {
    return JSONObject(loadFileFromAssets(context, "upload.json"))
}


/** Load a text file from the app's assets */
@Throws(IOException::class)
fun loadFileFromAssets(context: Context, filename: String): String =
        context.assets.open(filename)
                .bufferedReader().use { it.readText() }
