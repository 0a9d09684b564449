/*
 * Converts a Country to and from JSON with Gson; unparseable text is logged and yields null
 * instead of throwing.
 */
package tech.jalvilia.goodwork.app.base.country_picker

import com.google.gson.Gson
import tech.jalvilia.goodwork.app.data.models.Country
import timber.log.Timber

fun Country.toJson(): String = Gson().toJson(this)

fun String.toCountry(): Country? = try {
    Gson().fromJson(this, Country::class.java)
} catch (e: Throwable) {
    Timber.d(e)
    null
}
