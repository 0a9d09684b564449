/*
 * Serves one form for both creating and editing an organisation location. The mode is set once in
 * onViewCreated from the ARG_ITEM argument. A JSON location that parses switches to edit mode,
 * prefilling the fields and later updating by that location's id. A missing or unreadable one
 * leaves organisationLocation null, and save then creates a new record. Save stays disabled until
 * the trimmed name has at least two characters, and before any request the name is checked against
 * the locations already held by the session's roles controller; either request goes back one
 * screen from its callback.
 */
package tech.jalvilia.goodwork.app.features.home.more.locations

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.data.OrganisationLocation
import tech.jalvilia.goodwork.app.databinding.FragmentAddLocationBinding
import tech.jalvilia.goodwork.app.features.home.more.roles.RolesPageAdapter
import tech.jalvilia.goodwork.app.utils.handle
import tech.jalvilia.goodwork.app.utils.setMask
import timber.log.Timber

class AddLocationFragment : BaseFragment<LocationsViewModel, FragmentAddLocationBinding>(LocationsViewModel::class) {

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_location
    }

    var adapter: RolesPageAdapter? = null

    var organisationLocation: OrganisationLocation? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)

        // Gson gives null for a null string, and malformed JSON is caught and logged, so both
        // cases fall through to create mode.
        val item = try {
            Gson().fromJson(arguments?.getString(ARG_ITEM, null), OrganisationLocation::class.java)
        } catch (e: Exception) {
            Timber.d("toObject Exception ${e.message}")
            null
        }

        organisationLocation = item

        organisationLocation?.let {
            binding.tvTitle.text = getString(R.string.edit_location)
            binding.etName.editText.setText(organisationLocation?.name)
            binding.etAddress.editText.setText(organisationLocation?.address)
            binding.etAddress2.editText.setText(organisationLocation?.address2)
            binding.etCity.editText.setText(organisationLocation?.city)
            binding.etState.editText.setText(organisationLocation?.state)
            binding.etCountry.editText.setText(organisationLocation?.country)
            binding.etPhone.editText.setText(organisationLocation?.phone)
        }

        binding.btnSave.setOnClickListener {
            // Example: editing "Main" without renaming passes, since the only match is the
            // location itself; creating a second "Main" is blocked.
            if (!checkIfLocationExist()) {
                organisationLocation?.let {
                    viewModel.updateOrganisationLocation(
                        OrganisationLocation().apply {
                            name = binding.etName.text
                            address = binding.etAddress.text
                            address2 = binding.etAddress2.text
                            city = binding.etCity.text
                            state = binding.etState.text
                            country = binding.etCountry.text
                            phone = binding.etPhone.text
                        }, organisationLocation?.id
                    ) {
                        activity?.onBackPressed()
                    }
                } ?: run {
                    viewModel.createOrganisationLocation(
                        OrganisationLocation().apply {
                            name = binding.etName.text
                            address = binding.etAddress.text
                            address2 = binding.etAddress2.text
                            city = binding.etCity.text
                            state = binding.etState.text
                            country = binding.etCountry.text
                            phone = binding.etPhone.text
                        }
                    ) {
                        activity?.onBackPressed()
                    }
                }
            } else {
                // A taken name only shows a failure toast; nothing is sent and the screen stays
                // open.
                viewModel.showFailToast(context, getString(R.string.location_with_same_name_is_exist))
            }
        }

        binding.etName.editText.handle(
            onTextChange = { validateBtn() }
        )

        binding.etPhone.editText.setMask("+[0] [000] [000] [00000]")

        // Runs once on open so that a prefilled edit name enables save and an empty create form
        // starts disabled.
        validateBtn()
    }

    // A name counts as taken unless it is the name of the location being edited
    private fun checkIfLocationExist(): Boolean {
        // Names are compared exactly as typed, untrimmed and case-sensitive; if the locations list
        // has not been loaded, find yields null and the name counts as free.
        return viewModel.appSession.organisationRolesController?.onLocationsObtained?.value?.find { it.name == binding.etName.text } != null && organisationLocation?.name != binding.etName.text
    }

    private fun validateBtn() {
        // Example: "A " trims to one character and keeps save off, while "HQ" turns it on.
        binding.btnSave.isEnabled = binding.etName.text.trim().length >= 2
    }

    companion object {
        const val ARG_ITEM = "ARG_ITEM"
        fun newInstance(item: String? = null): Fragment {
            val args = Bundle()
            val fragment = AddLocationFragment()
            args.putString(ARG_ITEM, item)
            fragment.arguments = args
            return fragment
        }
    }
}
