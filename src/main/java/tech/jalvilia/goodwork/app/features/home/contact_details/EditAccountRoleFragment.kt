/*
 * Lets the user choose which organisation locations an account role covers. The role and user
 * arrive as JSON strings in the fragment arguments. The list is filled from locations the
 * session's roles controller already holds, and rows matching the role's current locations are
 * pre-marked as selected. Two mutually exclusive modes, all or specific, change the highlight and
 * whether the list is shown. Save collects the selected ids and the mode flag into a request,
 * hands it to the view model, and goes back from the callback it passes.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.google.gson.Gson

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.data.AccountRole
import tech.jalvilia.goodwork.app.data.OrganisationLocation
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.models.requests.PutLocationsToAccountRoleRequest
import tech.jalvilia.goodwork.app.databinding.FragmentContactEditAccountRoleBinding
import tech.jalvilia.goodwork.app.features.home.contact_details.parts.LocationViewHolder
import tech.jalvilia.goodwork.app.features.home.contact_details.parts.LocationsState
import tech.jalvilia.goodwork.app.utils.getCompatColor
import tech.jalvilia.goodwork.app.utils.getCompatDrawable
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.visible

import timber.log.Timber

class EditAccountRoleFragment :
    BaseFragment<ContactDetailsViewModel, FragmentContactEditAccountRoleBinding>(
        ContactDetailsViewModel::class
    ) {

    /**
     * Only a default; onViewCreated always overwrites it through setAllSelected or
     * setSpecificSelected.
     */
    var locationsState = LocationsState.SPECIFIC
    /**
     * Shared by the save handler, initLocations and the row click handler; selection is stored as
     * the mutable isSelected flag on each item.
     */
    var dataSourceLocations: DataSource<OrganisationLocation> = dataSourceTypedOf()

    var user: OrganizationUser? = null
    var accountRole: AccountRole? = null

    companion object {
        const val ARG_ITEM = "ARG_ITEM"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_contact_edit_account_role
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        // A missing or unparsable argument leaves accountRole null, so the title is null and
        // specific mode is chosen.
        val itemRole = arguments?.getString(ARG_ITEM)
        accountRole = itemRole?.let {
            try {
                Gson().fromJson(it, AccountRole::class.java)
            } catch (e: Exception) {
                Timber.d("toObject Exception " + e.message)
                null
            }
        }

        // Read under the literal key "ARG_USER"; a null user passes a null id to the update call.
        val itemUser = arguments?.getString("ARG_USER")
        user = itemUser?.let {
            try {
                Gson().fromJson(it, OrganizationUser::class.java)
            } catch (e: Exception) {
                Timber.d("toObject Exception " + e.message)
                null
            }
        }

        // Only an explicit true picks all-locations mode; null or false falls to specific.
        if (accountRole?.allLocations == true) {
            setAllSelected()
        } else {
            setSpecificSelected()
        }

        binding.tvTitle.text = accountRole?.role?.name
        binding.llSpecificLocation.setOnClickListener { setSpecificSelected() }
        binding.llAllLocation.setOnClickListener { setAllSelected() }




        // Cleared before refilling because the field outlives the view, and a recreated view would
        // otherwise append duplicates.
        dataSourceLocations.clear()

        // If the controller has no value yet, the list stays empty and nothing can be selected or
        // saved as specific ids.
        viewModel.appSession.organisationRolesController.onLocationsObtained.value?.forEach { dataSourceLocations.add(it) }


        binding.btnSave.setOnClickListener {
            val id = accountRole?.id
            val data = PutLocationsToAccountRoleRequest()
            data.roleId = accountRole?.role?.id ?: null
            // Selected ids are sent even in all mode, where the list is hidden, alongside
            // allLocations = true.
            dataSourceLocations.toList().filter { it.isSelected }.forEach { data.locationIds.add(it.id) }
            data.allLocations = locationsState == LocationsState.ALL

            // The back press runs only when the view model invokes this lambda.
            viewModel.updateLocationsToRoleToAccount(id, data, user?.id) {
                activity?.onBackPressed()
            }
        }

        initLocations()


    }

    /**
     * Mirror of setAllSelected: highlight, text colours, check icon and list visibility are
     * swapped; with no context, colours are left unchanged.
     */
    private fun setSpecificSelected() {
        locationsState = LocationsState.SPECIFIC
        binding.llSpecificLocation.background =
            context?.getCompatDrawable(R.drawable.background_start_item_selected)
        binding.llAllLocation.background = null

        context?.let { binding.tvSpecificLocation.setTextColor(it.getCompatColor(R.color.white)) }
        context?.let { binding.tvAllLocation.setTextColor(it.getCompatColor(R.color.grey)) }

        binding.ivSpecificCheck.visible()
        binding.ivAllCheck.gone()

        binding.rvLocations.visible()

    }

    private fun setAllSelected() {
        locationsState = LocationsState.ALL
        binding.llAllLocation.background =
            context?.getCompatDrawable(R.drawable.background_last_item_selected)
        binding.llSpecificLocation.background = null

        context?.let { binding.tvAllLocation.setTextColor(it.getCompatColor(R.color.white)) }
        context?.let { binding.tvSpecificLocation.setTextColor(it.getCompatColor(R.color.grey)) }

        binding.ivAllCheck.visible()
        binding.ivSpecificCheck.gone()

        binding.rvLocations.gone()
    }

    /**
     * Must run after the data source is filled so ids can be matched. For example, if the role
     * holds ids 3 and 7 but the list has only 3, row 3 is marked and 7 is ignored.
     */
    private fun initLocations() {

        accountRole?.locations?.forEach { location ->
            val index = dataSourceLocations.indexOfFirst { it.id == location.id }
            if (index != -1) {
                dataSourceLocations[index].isSelected = true
                dataSourceLocations.invalidateAt(index)
            }
        }

        binding.rvLocations.setup {
            withLayoutManager(LinearLayoutManager(context))
            withDataSource(dataSourceLocations)

            withItem<OrganisationLocation, LocationViewHolder>(R.layout.item_contact_organisation_location) {
                onBind(::LocationViewHolder) { _, item ->
                    bind(item)
                }

                // Flips the item's flag in place and invalidates the row so it rebinds with the
                // new state; save later reads these flags.
                onClick { index ->
                    val isSelected = dataSourceLocations[index].isSelected
                    dataSourceLocations[index].isSelected = !isSelected
                    dataSourceLocations.invalidateAt(index)

                }
            }
        }
    }

}
