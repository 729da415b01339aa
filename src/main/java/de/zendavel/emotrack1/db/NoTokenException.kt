/*
 * Thrown by readToken when no non-empty token is stored.
 */
package de.zendavel.emotrack1.db

class NoTokenException : Exception()
