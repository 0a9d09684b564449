/*
 * Shows countries in a RecyclerView, one row each with flag, Latin name and "+"-prefixed dialing
 * code, and passes a tapped row's Country to onClick. Callers assign items and searchField
 * directly, and the adapter never calls a notify method itself, so callers must notify it after
 * changing them.
 */
package tech.jalvilia.goodwork.app.base.country_picker

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.data.models.Country
import tech.jalvilia.goodwork.app.databinding.RvItemCountryBinding

class CountriesAdapter(val context: Context, val onClick: (Country) -> Unit) :
    RecyclerView.Adapter<CountriesAdapter.CountryHolder>() {

    var items: MutableList<Country> = mutableListOf()
    var searchField: String = ""

    // Gets the number of countries in the list
    override fun getItemCount(): Int {
        return items.size
    }

    // Inflates the item views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryHolder {
        val binding =
            RvItemCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CountryHolder(binding)
    }


    class CountryHolder(private val binding: RvItemCountryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the country from the latest bind, so a recycled holder's click listener reports
         * the row it now shows rather than an earlier one.
         */
        private var countryWrapper: Country? = null
        private var allCountries: List<Country> = mutableListOf()

        @SuppressLint("SetTextI18n")
        fun bindCountry(
            c: Country,
            ac: List<Country>,
            searchField: String,
            onClick: (Country) -> Unit
        ) {
            binding.apply {
                countryWrapper = c
                allCountries = ac
                relCountryMainBtn.setOnClickListener {
                    countryWrapper?.let { onClick(it) }
                }
                // A country without a flag leaves the image view unchanged, so a recycled row may
                // keep the previous row's flag.
                countryWrapper?.flag?.let { ivFlag.setImageResource(it) }
                tvCountryName.text = countryWrapper?.latinName
                tvCountryCode.text = "+" + countryWrapper?.code
            }
        }
    }

    // Binds each country in the list to a view
    override fun onBindViewHolder(holder: CountryHolder, position: Int) {
        // The whole list is passed along with the row's country.
        holder.bindCountry(items[position], items, searchField, onClick)
    }
}
