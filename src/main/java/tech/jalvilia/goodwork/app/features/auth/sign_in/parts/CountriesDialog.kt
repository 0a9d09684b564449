/*
 * Shows a bottom sheet that lists every entry in Country.values, passes the tapped country to the
 * caller's callback and then closes the sheet. Each call builds a new dialog, binding and adapter,
 * and nothing is kept between calls.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_in.parts

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.country_picker.CountriesAdapter
import tech.jalvilia.goodwork.app.data.models.Country
import tech.jalvilia.goodwork.app.databinding.CountiesDialogBinding

object CountriesDialog {
    fun showDialog(activity: Activity, onCountrySelected: (Country) -> Unit) {
        val dialog = BottomSheetDialog(activity, R.style.BaseBottomSheetDialog)
        // Clears the window's default background so only the inflated layout is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding: CountiesDialogBinding =
            DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.counties_dialog, null, false)
        dialog.setContentView(binding.root)
        // toMutableList makes a new list, so the adapter never holds Country.values itself.
        val items = Country.values.toMutableList()

        val adapter = CountriesAdapter(activity) {
            // The callback runs before dismiss, so the caller gets the country while the sheet is
            // still showing.
            onCountrySelected(it)
            dialog.dismiss()
        }
        adapter.items = items

        binding.rvData.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvData.adapter = adapter

        dialog.show()
    }
}
