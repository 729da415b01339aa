/*
 * Holds the three encrypted upload strings: secret, iv and cipher.
 */
package de.zendavel.emotrack1.model

data class UploadRequest(
    var secret: String,
    var iv: String,
    var cipher: String
)
