/*
 * An exception type with no message or extra fields.
 */
package de.zendavel.emotrack1.db

class StudyEndException : Exception()
