/*
 * Builds a Retrofit client and checks an access token against the server, turning the reply into a
 * Completable. The base URL comes from the study.server system property, falling back to a
 * built-in default, and requests are logged at BASIC level.
 */
package de.zendavel.emotrack1.network

import io.reactivex.Completable

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

class TokenService {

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

    fun verify(token: String): Completable {
        return service.verifyToken(token).flatMapCompletable {
            // Only the exact status FAILURE becomes an error, with the reply's data as its
            // message; any other status completes.
            if (it.status == "FAILURE") return@flatMapCompletable Completable.error(Throwable(it.data))
            return@flatMapCompletable Completable.complete()
        }
    }
}
