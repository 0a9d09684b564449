/*
 * Shows the organisation's locations in a list and opens AddLocationFragment to create or edit
 * one. The list follows a LiveData held by the session's organisationRolesController, and each
 * emission replaces the contents of a typed data source that the RecyclerView adapter is bound to.
 * Locations are requested through the view model only when that LiveData has no value yet. Tapping
 * a row opens the editor with that row serialised to JSON, and the remove icon asks the view model
 * to delete the row.
 */
package tech.jalvilia.goodwork.app.features.home.more.locations

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.itemdefinition.onChildViewClick
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.data.OrganisationLocation
import tech.jalvilia.goodwork.app.databinding.FragmentLocationsBinding
import tech.jalvilia.goodwork.app.features.home.more.locations.parts.OrganisationLocationItemViewHolder
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import timber.log.Timber

class LocationsFragment :
    BaseFragment<LocationsViewModel, FragmentLocationsBinding>(LocationsViewModel::class) {

    /**
     * Held by the fragment rather than the view, so the observer fills the same source that the
     * adapter set up in initList reads.
     */
    val dataSource = dataSourceTypedOf<OrganisationLocation>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)

        // Setup runs only while the RecyclerView has no adapter, so the list is not configured a
        // second time.
        if (binding.rvData.adapter == null) {
            initList()
        }

        binding.btnAdd.setOnClickListener {
            addFragment(AddLocationFragment.newInstance())
        }


        viewModel.appSession.organisationRolesController.onLocationsObtained.observe(viewLifecycleOwner) {
            // Clearing first makes each emission replace the whole list, and an empty list flags
            // the no-results view.
            dataSource.clear()
            it.forEach {
                dataSource.add(it)
            }

            binding.tvNoResults.visibilityDependsFlag(dataSource.isEmpty())

            Timber.d("dataSource ${dataSource.size}")
        }

        // A value the controller already holds reaches the observer above, so no request is made.
        if (viewModel.appSession.organisationRolesController.onLocationsObtained.value == null)
            viewModel.getOrganisationLocations()
    }

    fun initList() {
        binding.rvData.setup {
            withLayoutManager(LinearLayoutManager(binding.root.context))
            withDataSource(dataSource)

            withItem<OrganisationLocation, OrganisationLocationItemViewHolder>(R.layout.item_organisation_location) {
                onBind(::OrganisationLocationItemViewHolder) { index, item ->
                    bind(item)
                }

                // Unlike the add button, this passes the tapped location as JSON.
                onClick {
                    addFragment(AddLocationFragment.newInstance(item.toJson()))
                }

                // Remove icon deletes the location on the server
                onChildViewClick(OrganisationLocationItemViewHolder::ivRemove) { _, _ ->
                    viewModel.deleteOrganisationLocation(item.id) { }
                }
            }
        }

    }

    companion object {

        fun newInstance(): Fragment {
            val args = Bundle()
            val f = LocationsFragment()
            f.arguments = args
            return f
        }

    }

    override fun getLayoutId() = R.layout.fragment_locations
}
