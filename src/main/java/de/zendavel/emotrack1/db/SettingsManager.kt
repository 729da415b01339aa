/*
 * Backs ISettings with the default preferences, a private ANSWERS store, and alarm labels from
 * resources.
 */
package de.zendavel.emotrack1.db

import android.content.Context
import android.preference.PreferenceManager
import de.zendavel.emotrack1.R
import org.json.JSONObject

/** Save and read study data. Based on shared preferences. */
class SettingsManager(context: Context) : ISettings {

    override val settings = PreferenceManager.getDefaultSharedPreferences(context)
    override val answers = context.getSharedPreferences("ANSWERS", Context.MODE_PRIVATE)
    /**
     * answers is declared first because this reads it. The asset form is loaded as the default
     * even when UPLOAD exists.
     */
    override val uploadForm = JSONObject(answers.getString("UPLOAD", loadUploadForm(context).toString()))
    override val alarms: Array<String> = context.resources.getStringArray(R.array.alarms)
}
