/*
 * Maps error keys, including raw exception texts such as timeouts, to German messages for the
 * user; a key not in the map yields null from errorMap[key].
 */
package de.zendavel.emotrack1.model

var INVALID_TOKEN = "INVALID_TOKEN"
var SURVEY_FINISHED = "SURVEY_FINISHED"
var OFFLINE = "OFFLINE"

val errorMap = mapOf(
    "timeout" to "Es konnte keine Server-Verbindung hergestellt werden.",
    "connect timed out" to "Es konnte keine Server-Verbindung hergestellt werden.",
    SURVEY_FINISHED to "",
    INVALID_TOKEN to "Ihr Anmeldeschlüssel konnte nicht bestätigt werden.",
    OFFLINE to "Es konnte keine Serververbindung hergestellt werden."
)
