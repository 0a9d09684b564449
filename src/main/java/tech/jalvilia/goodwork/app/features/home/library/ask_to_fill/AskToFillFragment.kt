/*
 * Lets the user pick who should fill a form template and sends that choice as a share action
 * message. The template arrives as a JSON string in the arguments, and its name becomes the title.
 * Contacts, teams and group chats each have a vertical list of candidates and a horizontal strip
 * of picked items, held in six data sources. checkSelection rebuilds the strips from the
 * candidates' isSelected flags and decides whether the ask button is enabled. The button builds a
 * CreateActionMessageRequest from the strips, or from the organization chat when Company chat is
 * the chosen type, and passes it to viewModel.shareForm.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.recyclical.ViewHolder
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.itemdefinition.RealItemDefinition
import com.afollestad.recyclical.setup
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.github.zawadz88.materialpopupmenu.popupMenu
import com.google.gson.Gson
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.data.models.ActionMessageType
import tech.jalvilia.goodwork.app.data.models.ChatType
import tech.jalvilia.goodwork.app.data.models.Contact
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.models.Team
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.databinding.FragmentAskToFillFormBinding
import tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts.GroupWrapper
import tech.jalvilia.goodwork.app.features.home.library.parts.Template
import tech.jalvilia.goodwork.app.features.home.more.edit_teams.EditTeamFragment
import tech.jalvilia.goodwork.app.utils.getChatId
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.visible
import timber.log.Timber
import kotlin.jvm.internal.Ref
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.parts.ContactItemViewHolder
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.parts.CreateTeamSelectedContactItemViewHolder
import tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts.GroupSelectItemViewHolder
import tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts.GroupSelectedItemViewHolder
import tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts.TeamItemViewHolder
import tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts.TeamSelectedItemViewHolder

/**
 * Screen for sharing one template; the view model and binding types are tied to it through the
 * BaseFragment generics.
 */
class AskToFillFragment : BaseFragment<AskToFilViewModel, FragmentAskToFillFormBinding>(AskToFilViewModel::class) {

    companion object {
        /**
         * The string is stored under "ARG_ITEM" and parsed as Template JSON in onViewCreated; a
         * null item gives a null template, so the title stays empty and the share carries a null
         * templateId.
         */
        fun newInstance(item: String?): Fragment {
            val args = Bundle()
            args.putString("ARG_ITEM", item)
            val fragment = AskToFillFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ask_to_fill_form
    }

    /**
     * Candidate lists; each has a matching Selected list below that checkSelection refills, so the
     * strips always mirror the isSelected flags.
     */
    var dataSourceContacts: DataSource<Contact> = dataSourceTypedOf()
    var dataSourceSelectedContacts: DataSource<Contact> = dataSourceTypedOf()
    var dataSourceTeams: DataSource<Team> = dataSourceTypedOf()
    /**
     * Picked teams are the same Team instances as in dataSourceTeams, not copies.
     */
    var dataSourceSelectedTeams: DataSource<Team> = dataSourceTypedOf()
    var dataSourceGroups: DataSource<GroupWrapper> = dataSourceTypedOf()
    var dataSourceSelectedGroups: DataSource<GroupWrapper> = dataSourceTypedOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // Bad JSON is only logged and the template becomes null; the screen still opens.
        val json = arguments?.getString("ARG_ITEM")
        val template: Template? = try {
            Gson().fromJson(json, Template::class.java)
        } catch (e: Exception) {
            Timber.d("toObject Exception ${e.message}")
            null
        }
        binding.tvTitle.text = template?.name
        binding.btnCancel.setOnClickListener {
            activity?.onBackPressed()
        }
        // Starts on the User type, which matches the contact lists that showContacts reveals
        // below.
        binding.tvType.text = getString(R.string.user)
        binding.llShareWith.setOnClickListener { clickedView ->
            activity?.let {
                val items = arrayListOf(
                    getString(R.string.user),
                    getString(R.string.team),
                    getString(R.string.group),
                    getString(R.string.company_chat)
                )
                val menuRef = Ref.ObjectRef<MaterialPopupMenu?>()
                val menu = popupMenu(DropdownMenuConfig(clickedView, items, this@AskToFillFragment, menuRef))
                menuRef.element = menu
                menu.show(it, clickedView)
            }
        }
        binding.btnAskToFill.setOnClickListener {


        }

        // Each init sets up its RecyclerView adapter before the lists are hidden and the contact
        // pair is shown, in line with the default type set above.
        initListContacts()
        initListSelectedContacts()
        initListTeams()
        initListSelectedTeams()
        initListGroups()
        initListSelectedGroups()
        hideAll()
        showContacts()

        // setOnClickListener replaces any listener set earlier on the same view, so this is the
        // handler that runs on tap.
        binding.btnAskToFill.setOnClickListener {
            val createActionMessage = CreateActionMessageRequest()

            // The request is a SHARE action whose payload points to the template by id with type
            // "form".
            createActionMessage.type = ActionMessageType.SHARE.toString()
            val share = CreateActionMessageRequest.Share()
            share.type = "form"
            share.templateId = template?.id

            createActionMessage.share = share
            // The assignee lists are nulled first so that only categories with at least one pick
            // are sent; if assignees itself is null, these safe calls and the adds below do
            // nothing.
            createActionMessage.template = null
            createActionMessage.attachments = null
            createActionMessage.assignees?.employees = null
            createActionMessage.assignees?.teams = null
            createActionMessage.assignees?.groupСhats = null

            // A category gets a fresh list only when its strip is non-empty, and each picked item
            // is then appended by its helper object.
            if (dataSourceSelectedContacts.isNotEmpty()) {
                createActionMessage.assignees?.employees = ArrayList()
                dataSourceSelectedContacts.forEach(AddContactAssignee(createActionMessage))
            }
            if (dataSourceSelectedTeams.isNotEmpty()) {
                createActionMessage.assignees?.teams = ArrayList()
                dataSourceSelectedTeams.forEach(AddTeamAssignee(createActionMessage))
            }
            if (dataSourceSelectedGroups.isNotEmpty()) {
                createActionMessage.assignees?.groupСhats = ArrayList()
                dataSourceSelectedGroups.forEach(AddGroupAssignee(createActionMessage))
            }

            // The type is found by comparing the shown text with the localized Company chat
            // string; this branch replaces groupChats with a new list, so any picked groups added
            // above are dropped.
            if (binding.tvType.text == getString(R.string.company_chat)) {
                createActionMessage.assignees?.groupСhats = ArrayList()
                // Picks the first loaded chat whose custom type is ORGANIZATION; if none is
                // loaded, a fail toast shows and nothing is shared.
                val orgChat = viewModel.appSession.onAllChatLoaded.value?.firstOrNull {
                    it.customType == ChatType.ORGANIZATION.toString()
                }
                Timber.d("orgChat ${orgChat?.name}")
                Timber.d("orgChat.getChatId() ${orgChat?.getChatId()}")

                createActionMessage.assignees?.groupСhats?.add(
                    orgChat?.getChatId() ?: return@setOnClickListener viewModel.showFailToast(context, null)
                )
            }

            // The callback is handed this fragment.
            viewModel.shareForm(createActionMessage, askToFillShareCallback(this))
        }
    }

    /**
     * The show helpers only make their pair visible and hide nothing, so hideAll has to run first
     * or several categories show at once.
     */
    fun showContacts() {
        binding.rvContacts.visible()
        binding.rvSelectedContacts.visible()
    }

    fun showTeams() {
        binding.rvTeams.visible()
        binding.rvSelectedTeams.visible()
    }

    fun showGroups() {
        binding.rvGroups.visible()
        binding.rvSelectedGroups.visible()
    }

    /**
     * Hides all six lists; the selection data inside them is untouched.
     */
    fun hideAll() {
        binding.rvContacts.gone()
        binding.rvSelectedContacts.gone()
        binding.rvTeams.gone()
        binding.rvSelectedTeams.gone()
        binding.rvGroups.gone()
        binding.rvSelectedGroups.gone()
    }


    /**
     * Candidates are the joined employees of the current organization, minus the current account;
     * a missing organization or employee list leaves the list empty.
     */
    private fun initListContacts() {
        dataSourceContacts.clear()
        val usersList: ArrayList<OrganizationUser>? = viewModel.appSession.currentOrganization?.employees?.joined

        val serverUsers = EditTeamFragment.getContactListFromServerUsersList(usersList, false)

        // A new data source replaces the one from the field initializer before setup binds it, so
        // the adapter uses this instance.
        dataSourceContacts = dataSourceTypedOf()
        serverUsers?.forEach { contact ->
            if (contact.id != viewModel.appSession.currentOrganizationAccount?.id)
                dataSourceContacts.add(contact)
        }

        binding.rvContacts.setup {
            withLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
            withDataSource(dataSourceContacts)

            // The item definition is keyed by the model class name, set up by
            // ContactItemDefinition with this fragment, and then registered under the row layout.
            val def = RealItemDefinition<Contact, ContactItemViewHolder>(this, Contact::class.java.name)
            ContactItemDefinition(this@AskToFillFragment)(def)
            registerItemDefinition(R.layout.item_create_team_contact_invite, def)
        }
    }


    private fun initListSelectedContacts() {
        dataSourceSelectedContacts.clear()

        binding.rvSelectedContacts.setup {
            // Picked items show in a horizontal strip, and the same pattern is used for teams and
            // groups.
            withLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
            withDataSource(dataSourceSelectedContacts)

            val def = RealItemDefinition<Contact, CreateTeamSelectedContactItemViewHolder>(this, Contact::class.java.name)
            SelectedContactDefinition(this@AskToFillFragment)(def)
            registerItemDefinition(R.layout.item_create_team_selected_contact_invite, def)
        }
    }

    /**
     * A team is listed if the current account is among its members or the current user owns the
     * organization. For example, an owner sees a team whose members are null, while a non-owner
     * does not, since isMember falls back to false.
     */
    private fun initListTeams() {
        dataSourceTeams.clear()
        val teamsList = viewModel.appSession.currentOrganization?.teams

        dataSourceTeams = dataSourceTypedOf()

        teamsList?.forEach { team ->
            team.members?.forEach {
                Timber.d("members ${it?.name}")
            }
            val isMember = team.members?.any {
                it.id == viewModel.appSession.currentOrganizationAccount?.id
            } ?: false
            if ((isMember || viewModel.appSession.isCurrentUserOwnerOfCurrentOrganization())) {
                dataSourceTeams.add(team)
            }
        }

        binding.rvTeams.setup {
            withLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
            withDataSource(dataSourceTeams)

            val def = RealItemDefinition<Team, TeamItemViewHolder>(this, Team::class.java.name)
            TeamDefinition(this@AskToFillFragment)(def)
            registerItemDefinition(R.layout.item_team_select, def)
        }
    }


    private fun initListSelectedTeams() {
        dataSourceSelectedTeams.clear()

        binding.rvSelectedTeams.setup {
            withLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
            withDataSource(dataSourceSelectedTeams)

            val def = RealItemDefinition<Team, TeamSelectedItemViewHolder>(this, Team::class.java.name)
            TeamSelectedDefinition(this@AskToFillFragment)(def)
            registerItemDefinition(R.layout.item_team_selected, def)
        }
    }

    /**
     * Groups are the loaded chats whose customType is GROUP; if no chats are loaded yet, the value
     * is null and the list stays empty.
     */
    private fun initListGroups() {
        dataSourceGroups.clear()
        val groups = viewModel.appSession.onAllChatLoaded.value?.filter {
            it.customType == ChatType.GROUP.toString()
        }

        groups?.forEach { chanel ->
            val isMember = chanel.members?.any {
                // Membership is tested by turning each member's userId to Int and comparing it
                // with the current account id.
                it.userId?.toInt() == viewModel.appSession.currentOrganizationAccount?.id
            } ?: false

            if (isMember) {
                // Each chat is wrapped with false as its second argument before it is added.
                dataSourceGroups.add(
                    GroupWrapper(
                        chanel,
                        false
                    )
                )
            }
        }

        binding.rvGroups.setup {
            withLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
            withDataSource(dataSourceGroups)

            // Groups are bound as GroupWrapper items, so both group lists share the wrapper type
            // rather than the chat type.
            val def = RealItemDefinition<GroupWrapper, GroupSelectItemViewHolder>(this, GroupWrapper::class.java.name)
            GroupItemDefinition(this@AskToFillFragment)(def)
            registerItemDefinition(R.layout.item_group_select, def)
        }
    }

    private fun initListSelectedGroups() {
        dataSourceSelectedGroups.clear()

        binding.rvSelectedGroups.setup {
            withLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
            withDataSource(dataSourceSelectedGroups)

            val def = RealItemDefinition<GroupWrapper, GroupSelectedItemViewHolder>(this, GroupWrapper::class.java.name)
            GroupSelectedDefinition(this@AskToFillFragment)(def)
            registerItemDefinition(R.layout.item_group_selected, def)
        }
    }

    /**
     * Empties the three strips and resets every candidate flag; invalidateAll redraws the rows so
     * they stop showing as selected. The ask button state is not changed here.
     */
    internal fun clearAllSelected() {
        dataSourceSelectedContacts.clear()
        dataSourceSelectedTeams.clear()
        dataSourceSelectedGroups.clear()

        dataSourceContacts.forEach { it.isSelected = false }
        dataSourceContacts.invalidateAll()

        dataSourceTeams.forEach { it.isSelected = false }
        dataSourceTeams.invalidateAll()
        dataSourceGroups.forEach { it.isSelected = false }
        dataSourceGroups.invalidateAll()

        dataSourceGroups.invalidateAll()
    }

    //Check if Selected and add to Selected list / remove from Selected
    internal fun checkSelection() {
        // The button is disabled first and only re-enabled at the end, once the strips have been
        // rebuilt.
        binding.btnAskToFill.isEnabled = false
        // The strips are rebuilt from scratch on every call, so their order follows the candidate
        // lists, not the order of taps.
        dataSourceSelectedContacts.clear()
        dataSourceSelectedTeams.clear()
        dataSourceSelectedGroups.clear()

        dataSourceContacts.forEach {
            if (it.isSelected == true) {
                // Contacts are added as copy() results, while teams and groups are added as the
                // same objects.
                dataSourceSelectedContacts.add(it.copy())
            }
        }
        dataSourceTeams.forEach {
            if (it.isSelected == true) {
                dataSourceSelectedTeams.add(it)
            }
        }
        dataSourceGroups.forEach {
            if (it.isSelected) {
                dataSourceSelectedGroups.add(it)
            }
        }
        // Enabled when any strip has an item or the type is Company chat, which needs no picks.
        // For example, with no picks and type Team the button stays disabled.
        binding.btnAskToFill.isEnabled = dataSourceSelectedContacts.isNotEmpty() ||
                dataSourceSelectedTeams.isNotEmpty() ||
                dataSourceSelectedGroups.isNotEmpty() ||
                binding.tvType.text.toString() == getString(R.string.company_chat)
    }

}
