/*
 * Server reply parsed by Gson: a status word and a data string.
 */
package de.zendavel.emotrack1.network

data class EmaResponse(val status: String, val data: String)
