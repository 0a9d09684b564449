/*
 * Inspects each response that comes back from the network and raises app update events from a
 * required-version header. The body is read fully into a string and re-wrapped, so code later in
 * the chain can still read it. The header's minor and patch numbers are compared with those of the
 * built-in version, and the matching AppSession event is posted to the main thread.
 */
package tech.jalvilia.goodwork.app.di.network

import android.content.Context
import android.os.Handler
import android.os.Looper

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.utils.LiveEvent

import timber.log.Timber

class GlobalInterceptor(
    private val context: Context,
    val appSession: AppSession,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The lock is held across chain.proceed, so requests through this instance run one at a
        // time.
        synchronized(this) {
            val initialResponse = chain.proceed(chain.request())

            Timber.d("initialResponse.code %s", initialResponse.code)

            // Reading the body consumes it, so the response is rebuilt below with a new body that
            // has the same bytes and content type.
            val newResBody = initialResponse?.body?.string()
            val contentType = initialResponse.body?.contentType()

            val newResponse = initialResponse.newBuilder()
                .body(newResBody?.toByteArray()?.toResponseBody(contentType))
                .build()

            val apkVersion = "2.31.1"

            val version = newResponse.headers["required_android_app_version"]

            Timber.d("version $version")
            Timber.d("currentVersion $apkVersion")

            // For a header of 2.32.0 this gives minor 32 and patch 0. Against the built-in 2.31.1,
            // minor 31 is lower, so onNeedUpdateApp is posted. With no header, both values stay
            // null and no event fires. The first number is never compared.
            val requiredMinor = version?.substringAfter(".")?.substringBefore(".")?.toInt()
            val requiredPatch = version?.substringAfter(".")?.substringAfter(".")?.toInt()

            val currentMinor = apkVersion.substringAfter(".").substringBefore(".").toInt()
            val currentPatch = apkVersion.substringAfter(".").substringAfter(".").toInt()

            Timber.d("requiredMinor $requiredMinor")
            Timber.d("currentMinor $currentMinor")
            Timber.d("requiredPatch $requiredPatch")
            Timber.d("currentPatch $currentPatch")

            // Only a required minor higher than the current one triggers this.
            if ((currentMinor != null) && (requiredMinor != null) && currentMinor < requiredMinor) {
                Handler(Looper.getMainLooper()).post {
                    appSession.onNeedUpdateApp.produce()
                }
            }
            // For a header of 2.31.4, the minors are equal and patch 1 is lower than 4, so
            // onCanUpdateApp is posted instead.
            if ((requiredPatch != null) && (currentPatch != null) && currentMinor == requiredMinor && currentPatch < requiredPatch) {
                Handler(Looper.getMainLooper()).post {
                    appSession.onCanUpdateApp.produce()
                }
            }
            if (initialResponse.code == 401 || initialResponse.code == 403) {
                Handler(Looper.getMainLooper()).post {
                    Timber.d("appSession.onForceLogout")
                }
                return newResponse
            }
            return newResponse
        }
    }
}
