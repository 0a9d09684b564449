/*
 * Builds a new group chat from contacts passed in as JSON strings in the fragment arguments. The
 * parsed contacts fill one shared data source that drives a horizontal list, the participant
 * counter, the owner check and the create request. The create button stays disabled until the name
 * is long enough; a click sends the current account plus the remaining contacts to the view model.
 * Server errors and chat creation arrive as one-shot events, and success switches the screen to
 * the new chat's details.
 */
package tech.jalvilia.goodwork.app.features.home.chats.new_chat

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.itemdefinition.onChildViewClick
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.google.gson.Gson
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.base.navigation.BaseParentFragment
import tech.jalvilia.goodwork.app.data.models.ChatType
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.databinding.FragmentNewGroupChatBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChatDetailsFragment
import tech.jalvilia.goodwork.app.features.home.chats.new_chat.parts.ChatSelectedContactViewHolder
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.handle
import timber.log.Timber
import unnamed.CreateChatRequest

class NewGroupFragment : BaseFragment<NewChatViewModel, FragmentNewGroupChatBinding>(NewChatViewModel::class) {

    /**
     * Removing an item here changes what the list shows, the counter and the account ids of the
     * next request.
     */
    var dataSourceSelectedContacts: DataSource<OrganizationUser> = dataSourceTypedOf()

    override fun getLayoutId(): Int = R.layout.fragment_new_group_chat

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // Must run before the counter text and the owner check below, because both read the data
        // source this call fills.
        initListSelectedContacts()
        binding.tvParticipant.text = "${getString(R.string.participants)}: ${dataSourceSelectedContacts.size()}"
        // The text handler enables the button once the name is two or more characters: "ab"
        // enables it, while "a" or an empty field keeps it disabled.
        binding.btnCreateGroup.isEnabled = false
        binding.etName.editText!!.handle(onTextChange = {
            binding.btnCreateGroup.isEnabled = it.length >= 2
        })
        binding.btnCreateGroup.setOnClickListener {
            val request = CreateChatRequest().apply {
                type = ChatType.GROUP.toString()
                isPrivate = binding.cbIsPrivate.isChecked
                name = binding.etName.text
                // The current account id goes first, then each contact still in the list at click
                // time, so removals made before the click are left out.
                accountIds.add(viewModel.appSession.currentOrganizationAccount?.id)
                dataSourceSelectedContacts.forEach {
                    accountIds.add(it.id)
                }
            }
            viewModel.createChat(request)
        }

        // A validation message for the private flag wins over the general error message, and only
        // its first entry is shown.
        viewModel.onServerError.observe(viewLifecycleOwner, EventObserver {
            val errSourcePrivate = it?.errors?.isPrivate
            if (!errSourcePrivate.isNullOrEmpty()) {
                viewModel.showFailToast(context, errSourcePrivate[0])
            } else {
                viewModel.showFailToast(context, it?.error?.message)
            }
        })

        // The parent stack is reset before the details screen is added, and then the chat list is
        // reloaded.
        viewModel.onChatCreated.observe(viewLifecycleOwner, EventObserver {
            (parentFragment as BaseParentFragment).returnToParentPreferences()
            addFragment(ChatDetailsFragment.newInstance(it?.channelUrl))

            viewModel.appSession.mainChatController.getAllChatsList()
        })

        // Hide the private option when the current user or a selected contact owns the organization
        if (viewModel.appSession.isCurrentUserOwnerOfCurrentOrganization() || dataSourceSelectedContacts.indexOfFirst { it.id ==  viewModel.appSession.currentOrganization?.owner?.id} != -1) {
            // The check runs once after the list is filled, so removing the owner from the list
            // later does not show the option again.
            binding.llPrivate.gone()
        }
    }

    companion object {
        const val ARG_SELECTED_CONTACTS = "ARG_SELECTED_CONTACTS"
        /**
         * Each string should be an OrganizationUser serialized as JSON, since
         * initListSelectedContacts reads it back with Gson.
         */
        fun newInstance(list: ArrayList<String>): NewGroupFragment {
            val fragment = NewGroupFragment()
            val bundle = Bundle()
            bundle.putStringArrayList(ARG_SELECTED_CONTACTS, list)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initListSelectedContacts() {
        val im = arguments?.getStringArrayList(ARG_SELECTED_CONTACTS)
        im?.forEach {
            // A string that throws while parsing, or parses to null, leaves the loop early through
            // return@forEach, so nothing is added for it; parse failures are logged.
            dataSourceSelectedContacts.add(
                try {
                    Gson().fromJson(it, OrganizationUser::class.java)
                } catch (e: Exception) {
                    Timber.d("toObject Exception ${e.message}")
                    null
                } ?: return@forEach
            )
        }

        binding.rvSelectedContacts.setup {
            withLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
            withDataSource(dataSourceSelectedContacts)

            withItem<OrganizationUser, ChatSelectedContactViewHolder>(R.layout.item_chat_contact_selected) {
                onBind(::ChatSelectedContactViewHolder) { _, organizationUser ->
                    bind(organizationUser)
                }

                onClick {

                }

                // The item is removed by its adapter position, and the counter is rebuilt from the
                // new size.
                onChildViewClick(ChatSelectedContactViewHolder::ivRemove) { index, _ ->
                    dataSourceSelectedContacts.removeAt(index)

                    binding.tvParticipant.text = "${getString(R.string.participants)}: ${dataSourceSelectedContacts.size()}"
                }
            }
        }
    }
}
