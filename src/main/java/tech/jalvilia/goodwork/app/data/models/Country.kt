/*
 * Describes a selectable country as a numeric code, flag drawable, Latin name and two-letter code.
 */
package tech.jalvilia.goodwork.app.data.models

import tech.jalvilia.goodwork.app.R

data class Country(
    val code: Int,
    val flag: Int,
    val latinName: String,
    val alpha2: String
) {
    companion object {

        /**
         * Mutable shared list holding both entries.
         */
        val values = arrayListOf(Country(380, R.drawable.ic_flag_ua, "Ukraine",  "UA"),
                            Country(1, R.drawable.ic_flag_us, "United States", "US"))
    }
}
