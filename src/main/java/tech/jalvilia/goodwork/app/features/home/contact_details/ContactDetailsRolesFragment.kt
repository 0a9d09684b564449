/*
 * Shows the roles held by a contact's account and lets the user assign one more role, either to
 * chosen locations or to all locations. The contact comes from the parent fragment's arguments as
 * JSON. Roles, account roles and locations come from LiveData on the session's organisation roles
 * controller; the observers copy account roles and locations into two recyclical data sources that
 * back the lists. Picking a role from a popup enables the assign button, and assigning sends the
 * role, the checked locations and the location mode in one request. Clearing the account roles in
 * onDestroy makes the next view creation fetch them again.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.itemdefinition.onChildViewClick
import com.afollestad.recyclical.setup
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.github.zawadz88.materialpopupmenu.popupMenu
import com.google.gson.Gson
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.data.AccountRole
import tech.jalvilia.goodwork.app.data.OrganisationLocation
import tech.jalvilia.goodwork.app.data.models.OrganisationRole
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.models.requests.PutLocationsToAccountRoleRequest
import tech.jalvilia.goodwork.app.databinding.FragmentContactDetailsRolesBinding
import tech.jalvilia.goodwork.app.features.home.contact_details.parts.LocationViewHolder
import tech.jalvilia.goodwork.app.features.home.contact_details.parts.LocationsState
import tech.jalvilia.goodwork.app.features.home.contact_details.parts.RoleViewHolder
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import tech.jalvilia.goodwork.app.utils.visible
import tech.jalvilia.goodwork.app.utils.custom_views.init
import timber.log.Timber

class ContactDetailsRolesFragment :
    BaseFragment<ContactDetailsViewModel, FragmentContactDetailsRolesBinding>(ContactDetailsViewModel::class) {

    companion object {
        fun newInstance() = ContactDetailsRolesFragment()
    }

    /**
     * Decoded from the parent's arguments in onViewCreated; it stays null if the argument is
     * missing or cannot be parsed, and then null ids reach the view model calls.
     */
    var user: OrganizationUser? = null

    /**
     * Set from the popup menu and cleared after an assignment; validateBtn enables the assign
     * button only while it is non-null.
     */
    var selectedRole: OrganisationRole? = null
    /**
     * Kept in a field so the click listener of a menu row can dismiss the menu that holds it.
     */
    var popupMenu: MaterialPopupMenu? = null

    var dataSourceLocations: DataSource<OrganisationLocation> = dataSourceTypedOf()
    var dataSourceAccountRoles: DataSource<AccountRole> = dataSourceTypedOf()

    override fun getLayoutId(): Int = R.layout.fragment_contact_details_roles

    /**
     * Starts as SPECIFIC and is switched by the location selector; it decides allLocations in the
     * request and whether the no-locations label may show.
     */
    var locationsState: LocationsState = LocationsState.SPECIFIC

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Parse errors are logged and turned into null, so a malformed argument does not crash the
        // screen.
        user = parentFragment?.arguments?.getString("ARG_USER")?.let {
            try {
                Gson().fromJson(it, OrganizationUser::class.java)
            } catch (e: Exception) {
                Timber.d("toObject Exception " + e.message)
                null
            }
        }

        binding.llSelectorLocation.init(getString(R.string.specific_locations),
            getString(R.string.all_locations),
            { setSpecificSelected() }, { setAllSelected() })


        // The emitted list is not used here; the no-roles label follows whether the account-role
        // source is empty at that moment.
        viewModel.appSession.organisationRolesController.onRolesObtained.observe(viewLifecycleOwner) {
            binding.tvNoRoles.visibilityDependsFlag(dataSourceAccountRoles.toList().isEmpty())
        }
        // Sets the label from the current value before any location observer has fired.
        binding.tvNoLocations.visibilityDependsFlag(viewModel.appSession.organisationRolesController.onLocationsObtained.value.isNullOrEmpty())

        binding.llSelectRole.setOnClickListener { view ->
            val allRoles =
                viewModel.appSession.organisationRolesController.onRolesObtained.value

            // An empty or missing role list shows a toast instead of an empty menu.
            if (allRoles.isNullOrEmpty().not()) {
                try {
                    activity?.let { act ->
                        popupMenu = popupMenu {
                            dropdownGravity = Gravity.END
                            // The menu drops below the clicked row and matches its width.
                            dropDownVerticalOffset = view.height
                            fixedContentWidthInPx = view.width
                            section {
                                // Roles already on the account are skipped; the last role shown
                                // has no row background.
                                val shownRoles = viewModel.appSession.organisationRolesController.onRolesObtained.value?.filter { role ->
                                    dataSourceAccountRoles.toList().any { it.role?.id == role.id }.not()
                                }
                                // The same filter is applied again to create the rows. Example:
                                // roles A, B and C with B already on the account give rows A and
                                // C, and C loses its background because it is the last of
                                // shownRoles.
                                viewModel.appSession.organisationRolesController.onRolesObtained.value?.forEach { role ->
                                    // Only offer roles the account does not have yet
                                    if (dataSourceAccountRoles.toList()
                                            .any { it.role?.id == role.id }.not()
                                    ) {
                                        customItem {
                                            layoutResId = R.layout.view_custom_dropdown_item
                                            viewBoundCallback = { v ->
                                                if (role === shownRoles?.lastOrNull()) {
                                                    v.background = null
                                                }
                                                val textView: TextView = v.findViewById(R.id.tv_text)
                                                textView.text = role.name
                                                textView.setOnClickListener {
                                                    // Choosing a row records the role, shows its name,
                                                    // enables the button and closes the menu.
                                                    selectedRole = role
                                                    binding.tvSelectRole.text = role.name
                                                    validateBtn()
                                                    popupMenu?.dismiss()
                                                }
                                            }
                                        }
                                    }

                                }

                            }
                        }
                        popupMenu?.show(act, binding.llSelectRole)

                    }

                } catch (e: Exception) {

                }
            } else {
                viewModel.showSuccessToast(getString(R.string.no_roles))

            }

        }

        // Null values, such as the one set in onDestroy, are skipped, so the list keeps its old
        // rows; a non-null list replaces the rows entirely.
        viewModel.appSession.organisationRolesController.onAccountRolesObtained.observe(
            viewLifecycleOwner
        ) {
            if (it != null) {
                binding.tvNoRoles.visibilityDependsFlag(it.isEmpty())
                dataSourceAccountRoles.clear()
                dataSourceAccountRoles.addAll(it)
            }
        }



        // The adapters are attached only when the view has none yet, so the lists are not set up
        // twice.
        if (binding.rvLocations.adapter == null) {
            initLocations()
        }
        if (binding.rvRoles.adapter == null) {
            initRoles()
        }

        // Fetches only when no account roles are cached, which covers the first visit and any
        // visit after onDestroy reset them.
        if (viewModel.appSession.organisationRolesController.onAccountRolesObtained.value == null) {
            viewModel.getOrganisationRolesAndLocations(user?.id)
        }

        viewModel.appSession.organisationRolesController.onLocationsObtained.observe(viewLifecycleOwner) {
            dataSourceLocations.clear()
            dataSourceLocations.addAll(it)
            // The label appears only in SPECIFIC mode, since the list is hidden in ALL mode.
            binding.tvNoLocations.visibilityDependsFlag(locationsState == LocationsState.SPECIFIC && viewModel.appSession.organisationRolesController.onLocationsObtained.value.isNullOrEmpty())
        }
        binding.btnAssign.setOnClickListener {
            viewModel.assignRoleToAccount(
                PutLocationsToAccountRoleRequest().apply {
                    roleId = selectedRole?.id
                    locationIds.apply {
                        // Checked locations are collected whatever the mode is.
                        dataSourceLocations.toList().filter { it.isSelected }.forEach {
                            this.add(it.id)
                        }
                    }
                    // This reduces to locationsState == ALL: SPECIFIC gives false and ALL gives
                    // true.
                    allLocations =
                        if (locationsState == LocationsState.SPECIFIC) false else locationsState == LocationsState.ALL
                }, user?.id
            ) {
                // This reset runs as the callback handed to assignRoleToAccount: it clears the
                // role, disables the button and unchecks every location.
                selectedRole = null
                validateBtn()
                binding.tvSelectRole.text = ""
                dataSourceLocations.forEach {
                    it.isSelected = false
                }
                // The flags were changed on the items in place, so every row is rebound to show
                // them.
                dataSourceLocations.invalidateAll()
            }
        }
    }

    /**
     * Called after a role is picked and after the form is reset.
     */
    fun validateBtn() {
        binding.btnAssign.isEnabled = selectedRole != null
    }

    /**
     * Shows the location list again and recomputes the empty label from the controller's current
     * locations.
     */
    private fun setSpecificSelected() {
        locationsState = LocationsState.SPECIFIC
        binding.rvLocations.visible()
        binding.tvNoLocations.visibilityDependsFlag(viewModel.appSession.organisationRolesController.onLocationsObtained.value.isNullOrEmpty())



    }

    /**
     * In ALL mode the list and its empty label are both hidden.
     */
    private fun setAllSelected() {
        locationsState = LocationsState.ALL
        binding.rvLocations.gone()
        binding.tvNoLocations.gone()


    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("onDestroy")
        viewModel.appSession.organisationRolesController.onAccountRolesObtained.value = null
    }

    private fun initLocations() {
        binding.rvLocations.setup {
            withLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
            withDataSource(dataSourceLocations)
            withItem<OrganisationLocation, LocationViewHolder>(R.layout.item_contact_organisation_location) {
                onBind(::LocationViewHolder) { _, loc ->
                    bind(loc)
                }
                // Tapping a location flips its checked flag and rebinds only that row.
                onClick { index ->
                    dataSourceLocations[index].apply {
                        isSelected = isSelected.not()
                    }
                    dataSourceLocations.invalidateAt(index)
                }

            }
        }
    }


    private fun initRoles() {
        binding.rvRoles.setup {
            withLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
            withDataSource(dataSourceAccountRoles)
            withItem<AccountRole, RoleViewHolder>(R.layout.item_contact_organisation_role) {
                onBind(::RoleViewHolder) { _, item ->
                    bind(item)
                }
                // Tapping a role row opens the edit screen with the account role and the user
                // passed as JSON.
                onChildViewClick(RoleViewHolder::root) { _, _ ->
                    navController.navigate(
                        R.id.action_contactDetailsMainFragment_to_editAccountRoleFragment,
                        Bundle().apply {
                            putString("ARG_ITEM", item.toJson())
                            putString("ARG_USER", user.toJson())
                        })
                }
                // The remove icon deletes that account role by its own id for this user.
                onChildViewClick(RoleViewHolder::ivRemove) { _, _ ->
                    viewModel.deleteRoleFromAccount(item.id, user?.id)
                }


            }
        }
    }

}
