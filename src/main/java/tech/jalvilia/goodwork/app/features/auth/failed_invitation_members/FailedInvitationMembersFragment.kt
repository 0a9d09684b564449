/*
 * Shows contacts whose invitations failed, parsed from JSON strings in the fragment arguments, and
 * lets the user ask the view model to remove one from the organization. The organization id comes
 * from a WizardResponse JSON read from AppPrefs while the list is built. Removals come back
 * through onContactRemoved, which drops the matching row from the data source the RecyclerView is
 * bound to. Back press and the button both go through onBackAction, which either opens
 * HomeActivity or defers to normal back handling, depending on the remove-contacts argument.
 */
package tech.jalvilia.goodwork.app.features.auth.failed_invitation_members

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.google.gson.Gson
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.models.responses.WizardResponse
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.databinding.FragmentFailedInvitationMembersBinding
import tech.jalvilia.goodwork.app.features.auth.failed_invitation_members.parts.FailedContactItemViewHolder
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.utils.EventObserver
import timber.log.Timber

class FailedInvitationMembersFragment :
    BaseFragment<FailedInvitationMembersViewModel, FragmentFailedInvitationMembersBinding>(
        FailedInvitationMembersViewModel::class
    ) {

    override fun getLayoutId() = R.layout.fragment_failed_invitation_members

    /**
     * Replaced in initListContacts before the RecyclerView is bound, so the removal observer must
     * be registered after that call to act on the bound instance.
     */
    private var dataSourceContacts = dataSourceTypedOf<OrganizationUser>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListContacts()
        // Handle the back button event
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Disabled so that the activity's own back handling runs on the next dispatch
                    isEnabled = false
                    onBackAction()
                }
            })
        // The event carries the removed user's id, and the first row with that id is dropped.
        viewModel.onContactRemoved.observe(viewLifecycleOwner, EventObserver {
            val index = dataSourceContacts.indexOfFirst { user -> user.id == it }
            dataSourceContacts.removeAt(index)
        })
        binding.btnGotIt.setOnClickListener {
            onBackAction()
        }
    }

    fun onBackAction() {
        // Missing arguments or a missing flag both count as false.
        if (arguments?.getBoolean(ARG_IS_VISIBLE_REMOVE_CONTACTS) == true) {
            startActivity(HomeActivity.getIntent(context))
            activity?.finish()
        } else {
            // When reached from the button, the callback is still enabled and takes this dispatch
            // once, disables itself and comes back here, after which default handling runs.
            activity?.onBackPressed()
        }
    }

    private fun initListContacts() {
        val appPrefs: AppPrefs = viewModel.appPrefs
        Timber.d("getForType key ARG_WIZARD_RESPONSE")
        val startTime = System.currentTimeMillis()
        // A missing key becomes an empty string and skips parsing, leaving wizardResponse null, so
        // removals then pass a null organization id.
        val json = appPrefs.getString(appPrefs.context, "ARG_WIZARD_RESPONSE") ?: ""
        val wizardResponse =
            if (json.isNotEmpty()) Gson().fromJson(json, WizardResponse::class.java) else null
        // Passes the elapsed milliseconds of the preference read and parse for logging.
        appPrefs.logMainThreadAlert(System.currentTimeMillis() - startTime)
        val contactsList = arguments?.getStringArrayList(ARG_CONTACT_LIST)
        val contactsTemp = ArrayList<OrganizationUser>()
        // A null list gives no rows, and strings that fail to parse are logged and skipped, so
        // three strings with one malformed give two rows.
        contactsList?.map {
            val contact = try {
                Gson().fromJson(it, OrganizationUser::class.java)
            } catch (e: Exception) {
                Timber.d("toObject Exception " + e.message)
                null
            }
            contact?.let { it1 -> contactsTemp.add(it1) }
        }
        dataSourceContacts = dataSourceTypedOf(contactsTemp)
        binding.rvData.setup {
            withLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
            withDataSource(dataSourceContacts)
            withItem<OrganizationUser, FailedContactItemViewHolder>(R.layout.item_failed_contact_invite) {
                onBind(::FailedContactItemViewHolder) { _, item ->
                    bind(item, arguments?.getBoolean(ARG_IS_VISIBLE_REMOVE_CONTACTS) == true)
                }
                onChildViewClick(FailedContactItemViewHolder::ivRemove) { _, _ ->
                    viewModel.removeAccountFromOrganization(
                        wizardResponse?.organization?.id, item.id
                    )
                }
            }
        }
    }


    companion object {
        const val ARG_CONTACT_LIST = "ARG_CONTACT_LIST"
        const val ARG_IS_VISIBLE_REMOVE_CONTACTS = "ARG_IS_VISIBLE_REMOVE_CONTACTS"

        /**
         * Only the contact list is stored, so fragments built here leave the remove-contacts flag
         * unset and read as false.
         */
        fun newInstance(listString: ArrayList<String>): Fragment =
            FailedInvitationMembersFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(ARG_CONTACT_LIST, listString)
                }
            }
    }
}
