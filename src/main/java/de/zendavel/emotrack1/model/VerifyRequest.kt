/*
 * Carries a single token string for a verification request.
 */
package de.zendavel.emotrack1.model

data class VerifyRequest(
    var token: String
)
