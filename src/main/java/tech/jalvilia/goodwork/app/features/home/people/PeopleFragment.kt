/*
 * Shows the current organization's people in two lists, joined members and outstanding
 * invitations, both filled from the session's current organization each time it is obtained.
 * onViewCreated creates the adapters, registers observers and then requests the organization;
 * swipe refresh and session update events fetch it again. A search bar filters both lists by name,
 * and back presses leave search before going to the parent. Tapping a joined person opens an
 * existing chat or asks the view model to create one. Tapping an invited person opens contact
 * details, but only for owners or admins.
 */
package tech.jalvilia.goodwork.app.features.home.people

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.data.models.ChatType
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.databinding.FragmentPeopleBinding
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChatDetailsFragment
import tech.jalvilia.goodwork.app.features.home.contact_details.ContactDetailsMainFragment
import tech.jalvilia.goodwork.app.features.home.people.invite_more.InviteMorePeopleFragment
import tech.jalvilia.goodwork.app.features.home.people.parts.PeopleAdapter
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

/**
 * Open class whose open members let subclasses change what clicks do and whether the bottom bar is
 * shown.
 */
open class PeopleFragment : BaseFragment<PeopleViewModel, FragmentPeopleBinding>(PeopleViewModel::class) {

    /**
     * Both adapters stay null until initJoined and initOutstanding run in onViewCreated; every use
     * goes through safe calls.
     */
    var adapterJoined: PeopleAdapter? = null
    var adapterOutstanding: PeopleAdapter? = null
    /**
     * Read by onClickBack to decide whether back leaves search or goes to the parent fragment.
     */
    var isSearchState = false
    /**
     * When true, onViewCreated skips showing the home bottom bar.
     */
    open val isEditPeople = false

    companion object {
        fun newInstance(): Fragment {
            val args = Bundle()
            val fragment = PeopleFragment()
            fragment.arguments = args
            return fragment
        }

        const val ARG_IS_PEOPLE = "ARG_IS_PEOPLE"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_people
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("onViewCreated")

        binding.rootPeople.contentDescription = "isEditPeople=false"

        // On each obtained organization: stops the refresh spinner, rebinds, refills both lists,
        // recomputes the empty flags and shows the invite button only if the permission matrix
        // allows inviting.
        viewModel.appSession.onOrganizationObtained.observe(viewLifecycleOwner) {
            Timber.d("onOrganizationObtained")
            binding.vm = viewModel
            binding.swipeRefresh.isRefreshing = false
            binding.organization = viewModel.appSession.currentOrganization
            updateLists(viewModel.appSession.currentOrganization)
            checkIfListsIsEmpty()
            binding.btnInviteMore.visibilityDependsFlag(viewModel.appSession.permissionMatrixController.isUserCanInviteOrganisationUsers())
        }

        // Adapters are built before the organization is requested so updateLists has adapters to
        // fill.
        initJoined()
        initOutstanding()
        viewModel.getOrganization()

        // A session update event empties both lists before refetching, so stale people are not
        // shown meanwhile.
        viewModel.appSession.onNeedUpdateOrganization.observe(viewLifecycleOwner, EventObserver {
            clearLists()
            viewModel.getOrganization(true)
        })

        // Every text change refilters; an empty text makes contains("") true, so every person with
        // a non-null name comes back.
        binding.etSearch.handle(onTextChange = {
            binding.ivClose.visibilityDependsFlag(binding.etSearch.text.toString().isNotEmpty())
            search(binding.etSearch.text.toString())
        })

        // Clearing the text goes through the text-change handler above, which restores the full
        // lists.
        binding.ivClose.setOnClickListener {
            binding.etSearch.setText("")
        }

        binding.ivSearch.setOnClickListener {
            setSearchState()
        }

        binding.ivBack.setOnClickListener {
            clearSearchState()
        }

        binding.btnInviteMore.setOnClickListener { onClickInviteMore() }

        if (!isEditPeople) {
            // Show the bottom bar once the view has been laid out with a real size
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Layout can be reported before the view has a size; the listener is removed
                    // only after a non-zero size, so the bar is shown once.
                    if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        (activity as HomeActivity).showBottomBar()
                    }
                }
            })
        }

        // A chat created by the view model is opened by its channel URL.
        viewModel.onChatCreated.observe(viewLifecycleOwner, EventObserver { res ->
            addFragment(ChatDetailsFragment.newInstance(res.channelUrl))
        })

        // The view model can ask to retry opening a person, which reruns the full chat lookup.
        viewModel.onNeedOpenChatAgain.observe(viewLifecycleOwner, EventObserver { res ->
            onJoinedContactClick(res)
        })

        context?.let {
            val color = ContextCompat.getColor(it, R.color.colorAccent)
            binding.swipeRefresh.setColorSchemeColors(color)
        }
        binding.swipeRefresh.setOnRefreshListener { viewModel.getOrganization(false) }
        binding.ivBack.setImageDrawable(context?.getDrawable(R.drawable.abc_ic_ab_back_material))
    }

    fun onClickBack() {
        Timber.d("onClickBack ${childFragmentManager.fragments.size}")
        // Assumes the parent fragment is a PeopleParentFragment; the cast throws otherwise.
        if (isSearchState) clearSearchState()
        else (parentFragment as PeopleParentFragment).onBackPressed()
    }

    fun setSearchState() {
        isSearchState = true
        binding.flSearch.visible()
        binding.ivSearch.gone()
        binding.tvTitle.gone()
        binding.ivBack.visible()
        binding.etSearch.requestFocus()
        context?.showKeyboard(binding.etSearch)
    }

    fun clearSearchState() {
        isSearchState = false
        binding.flSearch.gone()
        binding.tvTitle.visible()
        binding.ivBack.gone()
        // Setting empty text refilters through the search handler before the lists are reloaded
        // from the session.
        binding.etSearch.setText("")
        binding.ivSearch.visible()
        context?.hideKeyboard(binding.root)
        updateLists(viewModel.appSession.currentOrganization)
    }

    fun clearLists() {
        Timber.d("clearLists")
        adapterJoined?.clear()
        adapterOutstanding?.clear()
    }

    /**
     * Filters each adapter's allList rather than its shown list, so widening a query after
     * narrowing it works: "an" keeps "Anna" and "Dan", and null names never match.
     */
    fun search(string: String) {
        val q = string.lowercase()
        adapterJoined?.replaceAll(adapterJoined?.allList?.filter { e ->
            e.name?.lowercase()?.contains(q) == true
        }?.toMutableList())
        adapterOutstanding?.replaceAll(adapterOutstanding?.allList?.filter { e ->
            e.name?.lowercase()?.contains(q) == true
        }?.toMutableList())
        setCount()
    }

    override fun onPause() {
        super.onPause()
        // The auto-update flag is true only between onResume and onPause.
        viewModel.isNeedToAutoUpdatePeople = false
    }

    override fun onResume() {
        super.onResume()
        viewModel.isNeedToAutoUpdatePeople = true
    }

    fun checkIfListsIsEmpty() {
        // Empty flags come from the shown lists, so they reflect the current search filter.
        viewModel.isJoinedEmpty.value = adapterJoined?.list?.isEmpty()
        viewModel.isOutstandingEmpty.value = adapterOutstanding?.list?.isEmpty()
    }

    private fun initJoined() {
        // The click handler runs onJoinedContactClick inside a try block.
        adapterJoined = PeopleAdapter(viewModel.appSession) {
            // Exceptions from opening a joined contact are caught and logged.
            try {
                onJoinedContactClick(it)
            } catch (e: Exception) {
                Timber.e(e, "onJoinedContactClick failed")
            }
        }
        binding.rvJoined.adapter = adapterJoined
        binding.rvJoined.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvJoined.isNestedScrollingEnabled = false
    }

    private fun initOutstanding() {
        adapterOutstanding = PeopleAdapter(viewModel.appSession) {
            onOutstandingContactClick(it)
        }
        binding.rvOutstanding.adapter = adapterOutstanding
        binding.rvOutstanding.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvOutstanding.isNestedScrollingEnabled = false
    }

    private fun updateLists(organizationResponse: OrganizationResponse?) {
        // Reinitializes an adapter only when its allList is null or the new list serializes to
        // different JSON, so an unchanged organization leaves the adapters as they are.
        organizationResponse?.employees?.joined?.let { joined ->
            if (adapterJoined?.allList == null || joined.toJson() != adapterJoined?.allList.toJson())
                adapterJoined?.init(joined)
        }
        organizationResponse?.employees?.invited?.let { invited ->
            if (adapterOutstanding?.allList == null || invited.toJson() != adapterOutstanding?.allList.toJson())
                adapterOutstanding?.init(invited)
        }

        setCount()
    }

    fun setCount() {
        // Counts use the shown lists, so during a search they give the number of matches, not the
        // total.
        binding.tvJoined.text = "${getString(R.string.joined_members)} (${adapterJoined?.list?.size})"
        binding.tvOutstanding.text = "${getString(R.string.outstanding_invitations)} (${adapterOutstanding?.list?.size})"
    }

    open fun onClickInviteMore() {
        addFragment(InviteMorePeopleFragment.newInstance())
    }

    open fun onOutstandingContactClick(item: OrganizationUser) {
        // For anyone who is not an owner or admin, tapping an invited person does nothing.
        if (viewModel.appSession.isCurrentUserOwnerOfCurrentOrganizationOrAdmin()) {
            addFragment(ContactDetailsMainFragment.newInstance(item.toJson()))
        }
    }

    open fun onJoinedContactClick(user: OrganizationUser) {
        val allChats = viewModel.appSession.onAllChatLoaded.value
        Timber.d("allChats ${allChats?.size}")
        // For the user's own entry, the personal chat is used, matched by its custom type.
        var url = if (viewModel.appSession.currentOrganizationAccount?.id == user.id && allChats != null) allChats.find { a -> a.customType == ChatType.PERSONAL.toString() }?.url else null
        Timber.d("url")
        if (url == null && allChats != null)
            // Otherwise it scans direct chats for a member whose userId equals the user's id as a
            // string; later matches overwrite earlier ones, so the last matching chat wins.
            allChats.filter { a -> a.customType == ChatType.DIRECT.toString() }.forEach { b ->
                b.members?.forEach { c ->
                    if (c.userId == user.id?.toString() && user.id != viewModel.appSession.currentOrganizationAccount?.id)
                        url = b.url
                }
            }

        // With no chat found and another user, it builds a direct chat request with both account
        // ids; the new chat opens when onChatCreated fires. For oneself with no personal chat,
        // nothing happens.
        if (url != null) {
            addFragment(ChatDetailsFragment.newInstance(url!!))
        } else if (user.id != viewModel.appSession.currentOrganizationAccount?.id) {
            val params = CreateChatRequest().apply {
                type = ChatType.DIRECT.toString()
                accountIds.add(viewModel.appSession.currentOrganizationAccount?.id)
                accountIds.add(user.id)
            }
            viewModel.createChat(user, params)
        }
    }
}
