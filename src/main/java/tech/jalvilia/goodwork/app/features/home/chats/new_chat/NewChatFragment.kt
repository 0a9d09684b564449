/*
 * Lets the user pick organization members and either start a direct chat with one of them or go on
 * to set up a group. The contact list and the strip of selected chips share one selectable data
 * source: every tap toggles selection there, and checkSelection rebuilds the strip from it. The
 * forward button sends a create request through the view model for exactly one pick, and otherwise
 * hands the picks to the group screen. The observed view-model events then open the created chat,
 * or the existing direct chat when the server reports one already exists.
 */
package tech.jalvilia.goodwork.app.features.home.chats.new_chat

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.datasource.selectableDataSourceTypedOf
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.data.models.Chat
import tech.jalvilia.goodwork.app.data.models.ChatType
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.models.responses.ServerError
import tech.jalvilia.goodwork.app.databinding.FragmentNewChatBinding
import tech.jalvilia.goodwork.app.features.home.chats.ChatsParentFragment
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChatDetailsFragment
import tech.jalvilia.goodwork.app.features.home.chats.new_chat.parts.ChatContactViewHolder
import tech.jalvilia.goodwork.app.features.home.chats.new_chat.parts.ChatSelectedContactViewHolder
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.handle
import tech.jalvilia.goodwork.app.utils.hideKeyboard
import tech.jalvilia.goodwork.app.utils.showKeyboard
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import tech.jalvilia.goodwork.app.utils.visible

import timber.log.Timber

import unnamed.CreateChatRequest

class NewChatFragment : BaseFragment<NewChatViewModel, FragmentNewChatBinding>(
    NewChatViewModel::class
) {

    /**
     * Read by onClickBack, so the first back press only leaves search mode.
     */
    var isSearchState = false

    /**
     * Holds the visible contacts and owns the selection state; dataSourceSelectedContacts is
     * rebuilt from it rather than tracked separately.
     */
    var dataSourceContacts = selectableDataSourceTypedOf<OrganizationUser>()
    var contacts = ArrayList<OrganizationUser>()

    var dataSourceSelectedContacts = dataSourceTypedOf<OrganizationUser>()

    override fun getLayoutId() = R.layout.fragment_new_chat

    companion object {
        fun newInstance() =
            NewChatFragment().apply {
                // The arguments bundle is created empty.
                arguments = Bundle().apply {}
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.toolbar.setNavigationOnClickListener {
            context?.hideKeyboard(view)
            onClickBack()
        }

        // The lists are filled and set up only while the contacts source is empty, so a repeated
        // view creation does not append the users a second time.
        if (dataSourceContacts.isEmpty()) {
            initContactList()
            initListSelectedContacts()
        }

        binding.ivForward.setOnClickListener {
            Timber.d("binding.ivForward.setOnClickListener")
            createChatRequest()
        }

        viewModel
            .onChatCreated
            .observe(
                viewLifecycleOwner,
                EventObserver { chat: Chat? ->
                    addFragment(ChatDetailsFragment.newInstance(chat?.channelUrl))
                    // After the new chat opens, the full chat list is reloaded.
                    viewModel.appSession.mainChatController.getAllChatsList()
                },
            )

        viewModel
            .onServerError
            .observe(
                viewLifecycleOwner,
                EventObserver { e: ServerError? ->
                    val showAccountError = e?.errors?.accountIds?.isNotEmpty() == true
                    // A non-empty accountIds in the error is treated as meaning the direct chat
                    // already exists. The code then searches the loaded chats for a DIRECT chat
                    // with a member whose userId matches the first selected user's id as a string,
                    // and opens it.
                    if (showAccountError) {
                        // A direct chat with the selected user already exists, open it instead
                        val user = dataSourceContacts.getSelectedItems().firstOrNull()
                        val userChannel =
                            viewModel.appSession.onAllChatLoaded.value?.find {
                                it.customType == ChatType.DIRECT.toString() &&
                                    it.members?.any {
                                        it.userId == user?.id?.toString()
                                    } ==
                                    true
                            }

                        addFragment(ChatDetailsFragment.newInstance(userChannel?.url))
                    } else {
                        viewModel.showFailToast(context, e?.error?.message)
                    }
                },
            )

        binding.etSearch.handle(onTextChange = {
            search(binding.etSearch.text.toString())
        })

        binding.ivSearch.setOnClickListener {
            setSearchState()
        }

        // The callback is enabled from the start and tied to the view lifecycle, so each back
        // press while the view exists goes through onClickBack.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onClickBack()
                }
            },
        )
    }

    fun onClickBack() {
        if (isSearchState) {
            clearSearchState()
        } else {
            (parentFragment as ChatsParentFragment).onBackPressed()
        }
    }

    fun setSearchState() {
        isSearchState = true
        binding.etSearch.visible()
        binding.ivSearch.gone()
        binding.ivMore.gone()
        binding.llTitle.gone()
        binding.etSearch.requestFocus()
        // The keyboard is shown only after the field is visible and focused.
        context?.showKeyboard(binding.etSearch)
    }

    fun clearSearchState() {
        isSearchState = false
        // Clearing the text fires the text watcher, which runs search with an empty string and
        // restores the full list.
        binding.etSearch.setText("")
        binding.etSearch.gone()
        binding.ivSearch.visible()
        binding.ivMore.visible()
        binding.llTitle.visible()
    }

    fun search(string: String) {
        // The search filters the session's full user list each time, not the current results. An
        // empty query matches every named user, because any string contains "". For example, "an"
        // matches "Anna" after both sides are lowercased. The current account is always excluded.
        val list =
            viewModel.appSession.getJoinedAndInvitedUsers()?.filter {
                it.id != viewModel.appSession.getCurrentOrganizationAccount()?.id &&
                    it.name?.lowercase()?.contains(string.lowercase()) == true
            }?.toMutableList()

        // Replacing the items drops the chips, and checkSelection recomputes them from whatever
        // selection the new items carry.
        dataSourceSelectedContacts.clear()
        dataSourceContacts.clear()
        if (list != null) {
            dataSourceContacts.addAll(list)
        }
        checkSelection()

        binding.tvNoResults.visibilityDependsFlag(dataSourceContacts.isEmpty())
    }

    /**
     * Compares only the counts. For example, 5 shown and 5 selected gives true.
     */
    fun isUserSelectedAllContacts() = dataSourceContacts.size() == dataSourceSelectedContacts.size()

    fun createChatRequest() {
        Timber.d("createChatRequest")
        Timber.d("createChatRequest ${dataSourceSelectedContacts.size()}")

        // Exactly one pick makes a DIRECT request whose account ids are the current account
        // followed by the chosen contact. Any other count serializes each pick to JSON and opens
        // NewGroupFragment with that list.
        if (dataSourceSelectedContacts.size() == 1) {
            val request =
                CreateChatRequest().apply {
                    type = ChatType.DIRECT.toString()
                    accountIds.add(viewModel.appSession.currentOrganizationAccount?.id)
                    dataSourceSelectedContacts.forEach {
                        accountIds.add(
                            it.id,
                        )
                    }
                }
            viewModel.createChat(request)
        } else {
            val list = ArrayList<String>()
            dataSourceSelectedContacts.forEach {
                list.add(it.toJson())
            }
            addFragment(NewGroupFragment.newInstance(list))
        }
    }

    private fun initContactList() {
        // The current organization account is removed so the user cannot pick themselves.
        val list =
            viewModel.appSession
                .getJoinedAndInvitedUsers()
                .filter { it.id != viewModel.appSession.getCurrentOrganizationAccount()?.id }

        dataSourceContacts.addAll(list)
        contacts.addAll(list)

        binding.rvContacts.setup {
            withLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
            withDataSource(dataSourceContacts)
            withItem<OrganizationUser, ChatContactViewHolder>(R.layout.item_chat_contact) {
                onBind(::ChatContactViewHolder) { _, item ->
                    bind(item)
                }
                // A tap toggles that row in the selectable source, then the chip strip and hint
                // visibility are recomputed.
                onClick { index ->
                    dataSourceContacts.toggleSelectionAt(index)
                    checkSelection()
                }
            }
        }
    }

    /**
     * Rebuilds the chip strip in list order from the selection flags. The forward button is shown
     * only with at least one pick, and the info text only with none.
     */
    fun checkSelection() {
        dataSourceSelectedContacts.clear()
        dataSourceContacts.forEach {
            if (dataSourceContacts.isSelected(it)) {
                dataSourceSelectedContacts.add(it)
            }
        }
        binding.ivForward.visibilityDependsFlag(dataSourceSelectedContacts.isNotEmpty())
        binding.tvInfo.visibilityDependsFlag(dataSourceSelectedContacts.isEmpty())
    }

    private fun initListSelectedContacts() {
        binding.rvSelectedContacts.setup {
            withLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))

            withDataSource(dataSourceSelectedContacts)

            withItem<OrganizationUser, ChatSelectedContactViewHolder>(R.layout.item_chat_contact_selected) {
                onBind(::ChatSelectedContactViewHolder) { _, item ->
                    bind(item)
                }
                // The tapped contact itself is deselected. The chip is removed and checkSelection
                // then rebuilds the strip from the selection state.
                onClick { index ->
                    dataSourceContacts.deselectAt(
                        dataSourceContacts.indexOfFirst {
                            // Reference equality finds the list row for this chip, which works
                            // because the chips are the same objects added from
                            // dataSourceContacts.
                            it === item
                        },
                    )
                    // The chip is removed directly before checkSelection runs, so the strip
                    // already matches the deselection.
                    dataSourceSelectedContacts.removeAt(index)
                    checkSelection()
                }
            }
        }
        // Animations are turned off because every selection change clears and refills the whole
        // strip.
        binding.rvSelectedContacts.itemAnimator = null
    }
}
