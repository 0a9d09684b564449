/*
 * Adds headers to each outgoing request before it goes on. A request whose URL contains any entry
 * of ServerAPI.appLevelAuthRequests takes its bearer token from the stored app-level AppUser.
 * Every other request uses the stored organization-level OrganizationUser. If the request already
 * carries an Authorization header, that header is kept and no second one is added.
 */
package tech.jalvilia.goodwork.app.di.network

import android.content.Context

import com.google.gson.Gson

import okhttp3.Interceptor
import okhttp3.Response

import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.AppUser
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.network.ServerAPI
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs

import timber.log.Timber

class HeadersInterceptor(
    val appPrefs: AppPrefs,
    val context: Context,
    val appSession: AppSession,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        // adds the Accept and Authorization headers to every request
        val requestBuilder = chain.request().newBuilder()
            .addHeader("Accept", "application/json")

        Timber.d("chain.request() ${chain.request().url}")

        var headerAuthorizationIsExist = false

        var value = ""

        var isAppLevelRequest = false
        // This is a substring match on the whole URL string, so an entry found anywhere in it,
        // including the query, marks the request as app-level.
        ServerAPI.appLevelAuthRequests.forEach {
            if (chain.request().url.toString().contains(it)) {
                isAppLevelRequest = true
            }
        }

        if (isAppLevelRequest) {
            // The token is read from preferences and parsed through Gson on every request, on the
            // thread that runs the interceptor.
            value = appPrefs.getForType<AppUser>(AppPrefs.ARG_CURRENT_ACCOUNT_APP_LEVEL)?.apiToken.toString()
            Timber.d("API_UPDATE_ACCOUNT_APP_LEVEL")

            // The loop's value shadows the token, and the header added below uses the outer token.
            for((name, value) in chain.request().headers){
                if (name == "Authorization") {
                    headerAuthorizationIsExist = true
                }
            }

            if (!headerAuthorizationIsExist) {
                requestBuilder.addHeader("Authorization", "Bearer $value")
            }

        } else {
            value = appPrefs.getForType<OrganizationUser>(AppPrefs.ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL)?.apiToken.toString()

            Timber.d("ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL")

            for((name, value) in chain.request().headers){
                if (name == "Authorization") {
                    headerAuthorizationIsExist = true
                }
            }

            if (!headerAuthorizationIsExist) {
                requestBuilder.addHeader("Authorization", "Bearer $value")
            }
        }
        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
