/*
 * Stores any object in the default shared preferences as Gson JSON and reads it back as a reified
 * type, building on the raw string accessors of BasePreferences. saveForType serializes the value
 * and writes it synchronously through putString. getForType reads the string, treats a missing or
 * empty string as null, deserializes it, and then reports its run time if the call was on the main
 * thread. The companion holds the keys that callers pass in.
 */
package tech.jalvilia.goodwork.app.data.shared_prefs

import android.content.Context
import android.os.Looper

import com.google.gson.Gson

import timber.log.Timber

class AppPrefs(val c: Context) : BasePreferences(c) {

    /**
     * This is public because the public inline getForType calls it. It logs only when the caller
     * is on the main looper's thread.
     */
    fun logMainThreadAlert(runDuration: Long) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Timber.e("OLOLO Main thread alert. Run duration: $runDuration")
        }
    }

    /**
     * A null value is written as the JSON text null, which getForType turns back into null.
     */
    inline fun <reified T> saveForType(key: String, value: T?) {
        val startTime = System.currentTimeMillis()
        putString(context, key, Gson().toJson(value))
    }

    inline fun <reified T> getForType(key: String): T? {
        Timber.d("getForType key $key")
        val startTime = System.currentTimeMillis()

        // BasePreferences.getString already falls back to an empty string for a missing key, so
        // both cases go down the null branch.
        val serialized = (getString(context, key) ?: "")

        val gson = Gson()
        val value = if (serialized.isNotEmpty()) {
            gson.fromJson(serialized, T::class.java)
        } else {
            null
        }

        logMainThreadAlert(System.currentTimeMillis() - startTime)

        return value
    }

    fun clearAll() {
        clearAll(context)
    }

    companion object {
        const val BASE_URL = "BASE_URL"

        const val USER_LAST_SEEN_LIST = "USER_LAST_SEEN_LIST"
        const val SAVED_FILES_INFO_LIST = "SAVED_FILES_INFO_LIST"

        const val ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL = "ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL"
        const val ARG_CURRENT_ACCOUNT_APP_LEVEL = "ARG_CURRENT_ACCOUNT_APP_LEVEL"
        const val ARG_CURRENT_ORGANIZATION = "ARG_CURRENT_ORGANIZATION"
        const val ARG_IS_ACTIVE_USER = "ARG_IS_ACTIVE_USER"

        const val ARG_PASSWORD = "ARG_PASSWORD"
        const val ARG_EMAIL = "ARG_EMAIL"

        const val SERVER_TYPE = "SERVER_TYPE"
        const val ARG_SERVER_API_TYPE_PROD = 200
        const val ARG_SERVER_API_TYPE_DEV = 100

        const val ARG_EMPLOYEE = "ARG_EMPLOYEE"


        const val ARH_CHATS_PERMISSIONS = "ARH_CHATS_PERMISSIONS"
        const val ARG_WIZARD_RESPONSE = "ARG_WIZARD_RESPONSE"
    }

}
