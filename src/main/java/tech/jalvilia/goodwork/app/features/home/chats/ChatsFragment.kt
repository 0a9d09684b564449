/*
 * Shows the user's chat channels in a swipe-to-refresh list with a header that switches between a
 * title with a type filter and a free-text name search. Full channel lists arrive through the
 * session's onAllChatLoaded LiveData; filterList narrows them by customType and search narrows the
 * adapter's allList by display name, and both go through setList, which also toggles the
 * empty-results label. The isSearchState flag, currentFilter and the search box text are shared
 * state: loaded data is applied only while the search box is empty, and clearing search reapplies
 * the filter. Reloads come from pull-to-refresh, session events and unread-count updates. onResume
 * always resets search mode, and onPause and onResume toggle the view model's auto-update flag.
 */
package tech.jalvilia.goodwork.app.features.home.chats

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.sendbird.android.channel.GroupChannel
import timber.log.Timber
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.data.models.ChatType
import tech.jalvilia.goodwork.app.databinding.FragmentChatsBinding
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChatDetailsFragment
import tech.jalvilia.goodwork.app.features.home.chats.new_chat.NewChatFragment
import tech.jalvilia.goodwork.app.features.home.chats.parts.ChatFilterDialog
import tech.jalvilia.goodwork.app.features.home.chats.parts.ChatListAdapter
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.handle
import tech.jalvilia.goodwork.app.utils.hideKeyboard
import tech.jalvilia.goodwork.app.utils.showKeyboard
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import tech.jalvilia.goodwork.app.utils.visible

class ChatsFragment : BaseFragment<ChatListViewModel, FragmentChatsBinding>(ChatListViewModel::class) {

    /**
     * True while the search box replaces the title and filter in the header; onClickBack reads it
     * to decide whether back closes the search or goes to the parent.
     */
    var isSearchState = false

    /**
     * Created in initList during onViewCreated; callers use safe calls because it is null before
     * then.
     */
    var adapter: ChatListAdapter? = null

    override fun getLayoutId() = R.layout.fragment_chats

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each text change shows the clear icon only for non-empty text and reruns the name
        // search, so setText("") elsewhere also rebuilds the list.
        binding.etSearch.handle(onTextChange = {
            binding.ivClose.visibilityDependsFlag(binding.etSearch.text.toString().isNotEmpty())
            search(binding.etSearch.text.toString())
        })

        binding.ivSearch.setOnClickListener {
            setSearchState()
        }

        binding.ivClose.setOnClickListener {
            binding.etSearch.setText("")
        }

        binding.ivBack.setOnClickListener {
            clearSearchState()
        }

        // Bound to viewLifecycleOwner so the callback is removed with the view; being enabled, it
        // takes every back press while the view exists.
        activity?.onBackPressedDispatcher?.addCallback (viewLifecycleOwner,object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onClickBack()

            }
        })

        val colorSpinner = context?.let {
            ContextCompat.getColor(
                it,
                R.color.colorAccent
            )
        }

        colorSpinner?.let { binding.swipeRefresh.setColorSchemeColors(it) }
        // A full reload is chained with the permissions fetch, and the spinner is stopped only
        // after both have finished.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.appSession.mainChatController.getAllChatsList({
                viewModel.getPermissionsAllChats {
                    binding.swipeRefresh.isRefreshing = false

                }
            })
        }

        // Clears the adapter before reloading so old rows are not shown while the new list is
        // fetched.
        viewModel.appSession.onNeedUpdateChatList.observe(viewLifecycleOwner, EventObserver {
            adapter?.clear()
            viewModel.appSession.mainChatController.getAllChatsList({
                viewModel.getPermissionsAllChats {
                    binding.swipeRefresh.isRefreshing = false
                }
            })
        })

        initList()

        viewModel.onLoadMoreChatsLoaded.observe(viewLifecycleOwner, EventObserver {
            binding.pbLoadMore.gone()
        })
        // New data is applied only when the search box is empty, so a list arriving mid-search
        // does not overwrite the search results; the filter is applied afterwards so the title
        // counts and rows match the new data.
        viewModel.appSession.onAllChatLoaded.observe(viewLifecycleOwner, {

            if (binding.etSearch.text.toString().isEmpty()) {
                Timber.d("onAllChatLoaded")
                adapter?.init(it)
                setList(it)
                // The no-token notice appears only when the organization account has no Sendbird
                // token and the adapter ends up with no rows.
                binding.tvNoSbToken.visibilityDependsFlag(
                    viewModel.appSession.currentOrganizationAccount?.sendbirdToken == null
                            && adapter?.list?.isEmpty() == true
                )
                binding.swipeRefresh.isRefreshing = false
                currentFilter?.let {
                    filterList(it)
                }
            }
        })
        viewModel.appSession.onUpdateCountOfUnread.observe(viewLifecycleOwner, {
            updateCountOfUnread()
        })
        binding.ivAddChat.setOnClickListener {
            addFragment(NewChatFragment.newInstance())
        }
        binding.flFilter.setOnClickListener {
            // The dialog gets the current filter, and its callback passes the chosen type to
            // filterList.
            ChatFilterDialog.build(
                activity,
                viewModel.appSession,
                currentFilter
            ) {
                filterList(it)
            }
        }
        binding.ivBack.setImageDrawable(context?.getDrawable(R.drawable.abc_ic_ab_back_material))

        viewModel.appSession.onNeedOpenChat.observe(viewLifecycleOwner, EventObserver {
            onChatSelected(it)
        })
        (activity as HomeActivity).showBottomBar()
    }

    /**
     * In search mode back only leaves the search; otherwise it goes to the parent, which must be a
     * ChatsParentFragment for the cast to succeed.
     */
    fun onClickBack() {
        Timber.d("onClickBack " + childFragmentManager.fragments.size)
        if (isSearchState) {
            clearSearchState()
        } else {
            (parentFragment as ChatsParentFragment).onBackPressed()
        }
    }


    /**
     * Hides the title, filter and search icon, shows the back arrow and search box, then focuses
     * the box and opens the keyboard.
     */
    fun setSearchState() {
        isSearchState = true
        binding.ivBack.visible()
        binding.flFilter.gone()
        binding.flSearch.visible()
        binding.ivSearch.gone()
        binding.tvTitle.gone()
        binding.etSearch.requestFocus()
        context?.let {
            it.showKeyboard(binding.etSearch)
        }

    }

    fun clearSearchState() {
        isSearchState = false
        binding.ivBack.gone()
        binding.flFilter.visible()
        binding.flSearch.gone()
        binding.tvTitle.visible()
        // This goes through the text watcher above, so the list is rebuilt by search("") before
        // the header is restored; the active filter is then applied again.
        binding.etSearch.setText("")
        currentFilter?.let {
            filterList(it)
        }
        binding.ivSearch.visible()
        context?.let { hideKeyboard(it, binding.root) }
    }

    /**
     * A null list leaves the adapter contents unchanged, but the no-results label is still
     * recomputed from whatever the adapter holds.
     */
    private fun setList(list: List<GroupChannel>?) {

        list?.let {
            Timber.d("setList " + list.size)
            adapter?.replaceAll(it)
        }

        binding.tvNoResults.visibilityDependsFlag(adapter?.list?.isEmpty())
    }

    /**
     * Triggers a reload without a completion callback, so the refresh spinner and the permissions
     * are not touched on this path.
     */
    fun updateCountOfUnread() {
        Timber.d("updateCountOfUnread")
        viewModel.appSession.mainChatController.getAllChatsList()

    }

    /**
     * Last chosen chat type; null means no filter, and the filter icon is shown only when it is
     * non-null.
     */
    var currentFilter: ChatType? = null

    /**
     * Builds the title and rows from the full loaded list, not from the current rows. For example,
     * with 5 loaded channels of which 2 have customType equal to ChatType.TEAM.toString(), TEAM
     * shows the teams text followed by "(2)" and leaves 2 rows. NONE shows "(5)" after the
     * all-chats text.
     */
    fun filterList(it: ChatType?) {
        currentFilter = it
        binding.ivFilter.visibilityDependsFlag(currentFilter != null)
        val list = viewModel.appSession.onAllChatLoaded.value

        binding.tvTitle.text = when (it) {
            ChatType.NONE -> {
                "${activity?.getString(R.string.all_chats)} (${list?.size})"
            }
            // PERSONAL and ORGANIZATION titles carry no count; any other value, null included,
            // falls to the plain chats title.
            ChatType.PERSONAL -> {
                activity?.getString(R.string.personal)
            }
            ChatType.ORGANIZATION -> {
                activity?.getString(R.string.company_chat)
            }
            ChatType.TEAM -> {
                "${activity?.getString(R.string.teams)} (${list?.count { it.customType == ChatType.TEAM.toString() }})"
            }
            ChatType.GROUP -> {
                "${activity?.getString(R.string.groups)} (${list?.count { it.customType == ChatType.GROUP.toString() }})"
            }
            ChatType.DIRECT -> {
                "${activity?.getString(R.string.direct_chats)} (${list?.count { it.customType == ChatType.DIRECT.toString() }})"
            }
            else -> activity?.getString(R.string.chats)
        }
        // Any non-null filter other than NONE keeps only channels whose customType equals that
        // ChatType's toString(). NONE and null show every channel.
        if (it != null && it != ChatType.NONE) {
            setList(
                viewModel.appSession.onAllChatLoaded.value?.filter { chanel ->
                    chanel.customType == it.toString()
                }?.toMutableList()
            )
        } else {
            setList(
                viewModel.appSession.onAllChatLoaded.value?.toMutableList()

            )
        }
    }

    /**
     * Keeps adapter.allList items whose display name contains the query, ignoring case; an item
     * with a null name is always excluded, even for an empty query.
     */
    fun search(string: String) {

        val it = adapter?.allList?.filter lit@{ item ->
            if ((ChatListAdapter.getNameForChanel(item,viewModel.appSession.currentOrganizationAccount) ?: return@lit false).lowercase()
                    .contains(string.lowercase())
            ) {
                return@lit true
            } else {
                return@lit false
            }
        }?.toMutableList()

        setList(
            it
        )
    }

    companion object {
        /**
         * Arguments are set to an empty Bundle; this fragment reads no arguments.
         */
        fun newInstance(): ChatsFragment {
            val args = Bundle()
            val fragment = ChatsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * -1 means no row is marked as swiped; the field is never set to null here.
     */
    var swipedPosition: Int? = -1

    private fun initList() {
        Timber.d("initList ")
        // The adapter takes three callbacks in order: delete request, row selection and row swipe.
        adapter = ChatListAdapter(
            viewModel.appSession.currentOrganizationAccount,
            viewModel.appSession,
            {
                // Deletable chats get a confirmation dialog whose left button deletes the chat and
                // removes the row only after deleteChat reports completion.
                if (ChatListAdapter.canDeleteChat(viewModel.appSession, it)) {
                    activity?.let { activ ->

                        AppDialog()
                            .title(
                                "${context?.getString(R.string.delete_group) ?: null} ${it.name}?"
                            )
                            .body(
                                activ.getString(R.string.delete_group_text)
                            )
                            .leftButtonCallback {
                                viewModel.deleteChat(it) {
                                    adapter?.removeItem(it)
                                }
                            }
                            .leftButtonText(
                                activ.getString(R.string.delete_group)
                            ).rightButtonText(getString(R.string.cancel))
                            .build(activ).show()
                    }
                } else {
                    // Chats that cannot be deleted get an explanation chosen by customType; an
                    // unknown type gives an empty body. The left button does nothing, so the
                    // dialog only informs.
                    val text = when {
                        it.customType == ChatType.DIRECT.toString() -> {
                            getString(R.string.delete_group_text_cant_direct)
                        }
                        it.customType == ChatType.PERSONAL.toString() -> {
                            getString(R.string.delete_group_text_cant_personal)
                        }
                        it.customType == ChatType.TEAM.toString() -> {
                            getString(R.string.delete_group_text_cant_team)
                        }
                        it.customType == ChatType.ORGANIZATION.toString() -> {
                            getString(R.string.delete_group_text_cant_organisation)
                        }
                        else -> {
                            ""
                        }
                    }
                    activity?.let { activ ->

                        AppDialog()
                            .title(
                                context?.getString(R.string.delete_chat) ?: null
                            )
                            .body(
                               text
                            )
                            .leftButtonCallback {

                            }
                            .rightButtonText(getString(R.string.cancel))
                            .build(activ).show()
                    }



                }
            }, {
                // Redraws the tapped row at its current index before opening the chat details.
                adapter?.list?.indexOf(it)?.let { index ->

                    adapter?.notifyItemChanged(index)
                }
                Timber.d("onChatItemSelected")
                onChatSelected(it.url)

            }, {
                // Refresh the previously swiped row before remembering the new one
                if (swipedPosition != -1) {
                    adapter?.notifyItemChanged(swipedPosition!!)
                }
                swipedPosition = it
            })
        // A vertical linear list with nested scrolling off, so scrolling is left to the
        // RecyclerView itself.
        binding.rvData.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvData.adapter = adapter
        binding.rvData.isNestedScrollingEnabled = false

    }

    /**
     * Opens the chat details for the given channel URL; any exception thrown while adding the
     * fragment is caught and dropped, so the tap has no visible effect.
     */
    private fun onChatSelected(chatUrl: String) {
        try {
            addFragment(
                ChatDetailsFragment.newInstance(
                    chatUrl
                )
            )
        } catch (e: Exception) {
        }

    }

    /**
     * Turns off the view model's automatic chat updates while the fragment is not in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        viewModel.needToAutoUpdateChats = false
    }

    override fun onResume() {
        super.onResume()
        // Every resume leaves search mode and clears the query, so the user comes back to the
        // filtered full list.
        clearSearchState()
        viewModel.needToAutoUpdateChats = true
    }
}
