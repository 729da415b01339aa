/*
 * Encrypts a text payload and posts it with the token fixed at construction. Each upload draws a
 * fresh secret key and IV, then sends the key passed through encryptSecret, the IV as Base64 and
 * the encrypted data. The reply is mapped to a Completable the same way token verification does
 * it.
 */
package de.zendavel.emotrack1.network

import android.content.Context
import android.util.Base64

import de.zendavel.emotrack1.model.UploadRequest
import de.zendavel.emotrack1.model.encrypt
import de.zendavel.emotrack1.model.encryptSecret
import de.zendavel.emotrack1.model.generateIv
import de.zendavel.emotrack1.model.generateSecretKey

import io.reactivex.Completable

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

class UploadService(private val token: String) {
    private val service: Api

    init {
        val retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("study.server", "https://api.study.example:5004"))
                .client(OkHttpClient.Builder()
                        .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC })
                        .build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

        service = retrofit.create(Api::class.java)
    }

    fun upload(data: String, context: Context): Completable {
        // The key, the IV and the encryption are produced as soon as upload is called, while the
        // request itself only runs when the Completable is subscribed.
        val key = generateSecretKey()
        val encryptedKey = encryptSecret(key, context)
        val iv = generateIv()
        // NO_WRAP keeps the Base64 text on one line with no trailing newline.
        val encodedIv = String(Base64.encode(iv, Base64.NO_WRAP), Charsets.UTF_8)
        val encryptedData = encrypt(data, key, iv)

        return service.upload(token, UploadRequest(encryptedKey, encodedIv, encryptedData)).flatMapCompletable {
            if (it.status == "FAILURE") return@flatMapCompletable Completable.error(Throwable(it.data))
            return@flatMapCompletable Completable.complete()
        }
    }
}
