/*
 * Screen for picking a country from the countries layout, plus a helper that gives a starting
 * country from the device configuration without needing a fragment instance.
 */
package tech.jalvilia.goodwork.app.base.country_picker

import android.content.Context
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.data.models.Country
import tech.jalvilia.goodwork.app.databinding.FragmentCountriesBinding

class CountryPickerFragment :
    BaseFragment<CountriesViewModel, FragmentCountriesBinding>(CountriesViewModel::class) {
    override fun getLayoutId(): Int = R.layout.fragment_countries

    companion object {
        /**
         * The country of the device's locale when the app serves it, otherwise the first one.
         */
        fun getDefaultCountry(context: Context): Country? {
            // Only the first locale in the configuration's list is read.
            val region = context.resources.configuration.locales[0].country
            // The comparison ignores case, so a region "gb" matches alpha2 "GB"; the result is
            // null only when Country.values has no entries.
            return Country.values.find { it.alpha2.equals(region, true) } ?: Country.values.firstOrNull()
        }
    }
}
