/*
 * Three network states: Success carrying any data, Error with an optional message, or Loading.
 */
package de.zendavel.emotrack1.model

sealed class NetworkStatus {
    class Success<out T>(val data: T): NetworkStatus()
    class Error(val message: String? = null): NetworkStatus()
    object Loading: NetworkStatus()
}
