/*
 * Retrofit endpoint declarations: each call sends the token in a Token header and yields one
 * parsed EmaResponse.
 */
package de.zendavel.emotrack1.network

import de.zendavel.emotrack1.model.UploadRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface Api {
    @GET("verify")
    fun verifyToken(@Header("Token") token: String): Single<EmaResponse>

    @POST("forms")
    fun upload(@Header("Token") token: String, @Body data: UploadRequest): Single<EmaResponse>
}
