/*
 * Shows and edits one organization member's details and team memberships. The member arrives as
 * JSON and is decoded to an OrganizationUser, drawn once, then refreshed from the view model and
 * drawn again. initUI wires the fields, permission picker, remove and invitation actions to the
 * current user and account. accountTypeId and the team data source hold pending edits until save.
 * On save, the edits, selected type and team ids go to the view model, and the response replaces
 * user. isUserMadeAnyChanges compares field text with user to enable saving.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.github.zawadz88.materialpopupmenu.popupMenu
import com.google.gson.Gson
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.models.SmsSentStatus
import tech.jalvilia.goodwork.app.data.models.requests.UpdateAcountRequest
import tech.jalvilia.goodwork.app.databinding.FragmentContactDetailsBinding
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.parts.TeamUI
import tech.jalvilia.goodwork.app.features.home.contact_details.parts.UserInTeamViewHolder
import tech.jalvilia.goodwork.app.features.home.more.edit_teams.EditTeamFragment
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.getCompatDrawable
import tech.jalvilia.goodwork.app.utils.handle
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import timber.log.Timber

class ContactDetailsFragment : BaseFragment<ContactDetailsViewModel, FragmentContactDetailsBinding>(
    ContactDetailsViewModel::class
) {

    /**
     * Member shown on screen; replaced after the account refresh, a save or a resent invitation.
     */
    var user: OrganizationUser? = null
    /**
     * Tree of teams for the list, three levels deep; reassigned in initTeamsList and refilled by
     * initTeams.
     */
    var dataSourceTeams = dataSourceTypedOf<TeamUI>()
    /**
     * Account type chosen in the permission menu and not yet saved; initUI resets it from user,
     * and save sends it.
     */
    var accountTypeId: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the JSON from the parent fragment's arguments, not this fragment's. A parse error
        // is logged and leaves user null.
        user = parentFragment?.arguments?.getString(ARG_USER)?.let { json ->
            try {
                Gson().fromJson(json, OrganizationUser::class.java)
            } catch (e: Exception) {
                Timber.d("toObject Exception ${e.message}")
                null
            }
        }
        binding.user = user
        initUI()
        // Order matters here: the label lookup still uses accountTypeId from the first initUI.
        // Only then is user replaced and initUI run again, which sets the label from the refreshed
        // user.
        viewModel.getAccountInfo(user) { organizationUser ->
            binding.llPermission.tvPermission.text = viewModel.appSession.accountTypes.firstOrNull {
                it.id == accountTypeId
            }?.name ?: getString(R.string.no_value_empty)
            user = organizationUser
            initUI()
        }
    }

    /**
     * Builds the screen from user's current state; it runs after onViewCreated and again after
     * each account refresh, so every listener and visibility flag is set again each time.
     */
    fun initUI() {
        Timber.d("initUI ${user?.toJson()}")

        accountTypeId = user?.accountType?.id

        if (viewModel.appSession.isUserOwner(user)) {
            binding.llPermission.tvPermission.text = getString(R.string.owner)
        } else {
            binding.llPermission.tvPermission.text = user?.accountType?.name
        }
        binding.tvTitle.text = user?.name

        binding.tvRemoveMember.setOnClickListener {
            activity?.let { activity ->
                AppDialog()
                    .title(activity.getString(R.string.remove_member_ask))
                    .body(activity.getString(R.string.action_cant_undone))
                    .rightButtonCallback {
                        viewModel.removeAccountFromOrganization(
                            user?.organizationId,
                            user?.id,
                        ) {
                            activity.onBackPressed()
                        }
                    }
                    .leftButtonText(getString(R.string.no))
                    .rightButtonText(getString(R.string.yes))
                    .build(activity)
                    .show()
            }
        }

        // Save sends the edited fields, the chosen account type and the ids from getTeams, then
        // adopts the server's copy of the member.
        binding.btnSave.setOnClickListener {

            viewModel.updateAccountInOrganization(
                account = user?.id,
                request = UpdateAcountRequest(
                    accountTypeId = accountTypeId,
                    name = binding.etName.nullableText,
                    phone = if (user?.isJoinedUser == true || viewModel.appSession.isUserOwner(
                            user
                        )
                    ) {
                        null
                    } else {
                        binding.etPhone.nullableText
                    },
                    email = binding.etEmail.nullableText,
                    roleId = user?.role?.id,
                ),
                teams = getTeams()
            ) { userResponse ->
                if (isPhoneNumberWasChanged(userResponse)) {
                    activity?.let { activity ->
                        AppDialog()
                            .title(getString(R.string.phone_number_changed))
                            .body(
                                getString(R.string.phone_number_changed_text)
                            )
                            .rightButtonText(getString(R.string.ok))
                            .build(activity)
                            .show()
                    }
                } else {
                    viewModel.showSuccessToast(getString(R.string.all_changes_are_saved))
                }
                initTeams()
                user = userResponse
                binding.user = user
                // Save stays disabled until validateSaveBtn sees a new difference against the
                // updated user.
                binding.btnSave.isEnabled = false
                checkIfSmsSent()
            }
        }

        // Only one error is shown: an email error wins over a phone error, and each shows only its
        // first message; otherwise a toast shows the general message.
        viewModel.onServerError.observe(viewLifecycleOwner, EventObserver { error ->
            if (!error?.errors?.email.isNullOrEmpty()) {
                binding.etEmail.setError(error?.errors?.email?.get(0))
            } else if (!error?.errors?.phone.isNullOrEmpty()) {
                binding.etPhone.setError(error?.errors?.phone?.get(0))
            } else {
                viewModel.showFailToast(context, error?.error?.message)
            }
        })

        // An admin cannot open the invitation actions of another admin.
        if (viewModel.appSession.currentOrganizationAccount?.isAdmin == true &&
            user?.isAdmin == true
        ) {
            binding.tvActions.gone()
        }
        binding.tvActions.setOnClickListener {
            showInvitationsPanel()
        }

        binding.btnSave.isEnabled = false

        binding.etName.editText.handle(onTextChange = { validateSaveBtn() })
        binding.etEmail.editText.handle(onTextChange = { validateSaveBtn() })
        binding.etPhone.editText.handle(onTextChange = { validateSaveBtn() })

        // The permission menu opens only for an owner or admin, on a member they may edit, who is
        // not themselves.
        if (viewModel.appSession.isCurrentUserOwnerOfCurrentOrganizationOrAdmin() && !isUserCantEditFields() && !isMyselfProfile()) {
            binding.llPermission.root.setOnClickListener {
                // Declared before the builder so each item's click handler can dismiss the menu
                // that contains it.
                var popupMenu: MaterialPopupMenu? = null
                activity?.let { activity ->
                    popupMenu =
                        popupMenu {
                            dropdownGravity = Gravity.END
                            // Drops the menu below the permission row and matches its width.
                            dropDownVerticalOffset = it.height
                            fixedContentWidthInPx = it.width
                            section {
                                viewModel.appSession.accountTypes.forEachIndexed { index, accountType ->
                                    customItem {
                                        layoutResId = R.layout.view_custom_dropdown_item
                                        viewBoundCallback = { view ->
                                            if (index == viewModel.appSession.accountTypes.size - 1) {
                                                view.background = null
                                            }
                                            view.findViewById<TextView>(R.id.tv_text).let { textView ->
                                                textView.text = accountType.name
                                                textView.setOnClickListener {
                                                    // Stores the choice as pending; validateSaveBtn then
                                                    // compares it with user's account type.
                                                    accountTypeId = accountType.id
                                                    binding.llPermission.tvPermission.text =
                                                        viewModel.appSession.accountTypes[index].name
                                                    popupMenu?.dismiss()
                                                    validateSaveBtn()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    popupMenu?.show(activity, it)
                }
            }
        }

        // Cancel invitation shows only for members who have not joined and are not the owner; a
        // null join flag hides it.
        binding.llCancelInvitation.visibilityDependsFlag(
            user?.isJoinedUser?.not() == true &&
                    !viewModel.appSession.isUserOwner(user)
        )

        // Joined members, or any member when the current user owns the organization: phone cannot
        // be edited. Removal is shown only for a joined member other than the current account, and
        // hidden again when both are admins.
        if (user?.isJoinedUser == true ||
            viewModel.appSession.isCurrentUserOwnerOfCurrentOrganization()
        ) {
            binding.tvRemoveMember.visibilityDependsFlag(
                user?.id != viewModel.appSession.currentOrganizationAccount?.id &&
                        user?.isJoinedUser == true
            )
            if (user?.isAdmin == true && viewModel.appSession.currentOrganizationAccount?.isAdmin == true) {
                binding.tvRemoveMember.gone()
            }
            binding.etPhone.setFieldEnabled(false)
        } else {
            // Pending invitees get the SMS status styling, and their name and email lock when
            // their health is invalid.
            checkIfSmsSent()
            if (user?.health?.isValid == false) {
                binding.etName.setFieldEnabled(false)
                binding.etEmail.setFieldEnabled(false)
            }
        }

        // A null join flag does not hide removal here; only an explicit false does.
        if (user?.isJoinedUser == false) {
            binding.tvRemoveMember.gone()
        }

        // Read-only mode locks all three fields and dims the permission row and team list.
        if (isUserCantEditFields()) {
            binding.etPhone.setFieldEnabled(false)
            binding.etEmail.setFieldEnabled(false)
            binding.etName.setFieldEnabled(false)

            binding.llPermission.root.alpha = 0.5f
            binding.rvTeams.alpha = 0.5f
        }

        if (user?.isJoinedUser == true) {
            initTeamsList()
        }
    }

    /**
     * True when an admin views another admin, or when the member is the owner and the current user
     * is not.
     */
    fun isUserCantEditFields(): Boolean {
        return (viewModel.appSession.currentOrganizationAccount?.isAdmin == true &&
                user?.isAdmin == true) || (viewModel.appSession.isUserOwner(user) && !viewModel.appSession.isCurrentUserOwnerOfCurrentOrganization())
    }

    fun isMyselfProfile(): Boolean =
        user?.id == viewModel.appSession.currentOrganizationAccount?.id

    /**
     * Collects the ids of selected teams at all three levels of the tree, in tree order. Ids are
     * stored as strings, so a non-numeric id throws on toInt.
     */
    private fun getTeams(): ArrayList<Int> {
        val selectedTeams = arrayListOf<Int>()
        dataSourceTeams.forEach {
            if (it.isSelected) {
                selectedTeams.add(it.id.toInt())
            }
            it.subteams.forEach {
                if (it.isSelected) {
                    selectedTeams.add(it.id.toInt())
                }
                it.subteams.forEach {
                    if (it.isSelected) {
                        selectedTeams.add(it.id.toInt())
                    }
                }
            }
        }
        return selectedTeams
    }

    /**
     * A fresh data source is created before filling, so the list never binds to the one from the
     * field initializer.
     */
    private fun initTeamsList() {
        dataSourceTeams = dataSourceTypedOf()
        initTeams()
        binding.rvTeams.setup {
            withLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
            withDataSource(dataSourceTeams)
            withItem<TeamUI, UserInTeamViewHolder>(R.layout.item_user_team) {
                // The first bind argument makes rows editable only when the member's fields are
                // editable; the callback enables save on any team change.
                onBind(::UserInTeamViewHolder) { index, item ->
                    bind(
                        !isUserCantEditFields(),
                        item,
                        this@ContactDetailsFragment.viewModel.appSession,
                        activity,
                        this@ContactDetailsFragment.viewModel
                    ) {
                        this@ContactDetailsFragment.binding.btnSave.isEnabled = true
                    }
                }
                // Tapping a row shows or hides its subteams and redraws only that row.
                onClick { index ->
                    dataSourceTeams[index].isSubTeamsVisible = !dataSourceTeams[index].isSubTeamsVisible
                    dataSourceTeams.invalidateAt(index)
                }
            }
        }
    }

    /**
     * Rebuilds the team tree from the organization's flat team list. A team without a parent
     * becomes a root. A team whose parent is a root becomes its subteam. A team whose parent is a
     * subteam goes one level lower. A parent must come earlier in the list than its child, or the
     * child is dropped. Any team whose members include user starts selected.
     */
    internal fun initTeams() {
        Timber.d("initList ")
        dataSourceTeams.clear()
        if (viewModel.appSession.currentOrganization?.teams != null) {
            val teams = viewModel.appSession.currentOrganization?.teams
            teams?.forEach { teamResponse ->

                if (teamResponse.parentTeamId == null) {
                    Timber.d("teamResponse.parentTeamId == null ")
                    val teamUI = TeamUI().apply {
                        id = teamResponse.id.toString()
                        name = teamResponse.name
                        members =
                            EditTeamFragment.getContactListFromServerUsersList(
                                teamResponse.members,
                                true
                            )
                    }
                    // Example: if user.id is 7 and the team's members include id 7, the row starts
                    // checked.
                    if (teamUI.members.indexOfFirst { it.id == user?.id } != -1) {
                        teamUI.isSelected = true
                    }
                    dataSourceTeams.add(
                        teamUI
                    )
                }

                if (teamResponse.parentTeamId != null) {
                    // The string id of a root is compared with parentTeamId to find the parent.
                    val index =
                        dataSourceTeams.indexOfFirst { it.id == teamResponse.parentTeamId }
                    if (index != -1) {
                        val teamUI = TeamUI().apply {
                            id = teamResponse.id.toString()
                            name = teamResponse.name
                            members =
                                EditTeamFragment.getContactListFromServerUsersList(
                                    teamResponse.members,
                                    true
                                )
                        }
                        if (teamUI.members.indexOfFirst { it.id == user?.id } != -1) {
                            teamUI.isSelected = true
                        }
                        dataSourceTeams[index].subteams.add(
                            teamUI
                        )
                    }

                    // Searches every root's subteams for the parent, so third-level teams attach
                    // under whichever root holds it.
                    dataSourceTeams.forEach { teamRootUi ->
                        val childIndex =
                            teamRootUi.subteams.indexOfFirst { it.id == teamResponse.parentTeamId }
                        if (childIndex != -1) {
                            val teamUI = TeamUI().apply {
                                id = teamResponse.id.toString()
                                name = teamResponse.name
                                members =
                                    EditTeamFragment.getContactListFromServerUsersList(
                                        teamResponse.members,
                                        true
                                    )
                            }
                            if (teamUI.members.indexOfFirst { it.id == user?.id } != -1) {
                                teamUI.isSelected = true
                            }
                            teamRootUi.subteams[childIndex].subteams.add(
                                teamUI
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * Styles the invitation banner from the latest SMS status, compared as the enum's string. Any
     * status other than sent, including no SMS process at all, gets the alert look; a sent status
     * gets the check mark and green text.
     */
    internal fun checkIfSmsSent() {
        val status = user?.latestSmsProcess?.status
        if (status != SmsSentStatus.STATUS_SENT.toString()) {
            context?.let { context ->
                binding.ivAlert.setImageDrawable(context.getCompatDrawable(R.drawable.ic_alert))
                binding.llCancelInvitation.background =
                    ContextCompat.getDrawable(context, R.color.colorAlert2)
                binding.tvInvitationData.setTextColor(ContextCompat.getColor(context, R.color.orange))
                binding.tvActions.setTextColor(ContextCompat.getColor(context, R.color.orange))
            }
            if (user?.latestSmsProcess?.status == SmsSentStatus.STATUS_FAILED_TEMPORARILY.toString()) {
                // The sms_sent_fail_error_1 text must contain the tap_here text; if it does not,
                // indexOf returns -1 and setSpan throws.
                val text = getString(R.string.tap_here)
                val spannableString =
                    SpannableString(getString(R.string.sms_sent_fail_error_1))
                // Underlines from the tap-here phrase to the end of the message.
                spannableString.setSpan(
                    UnderlineSpan(),
                    spannableString.indexOf(text),
                    spannableString.length,
                    0
                )
                binding.etPhone.setCustomError(spannableString)
                // For a temporary failure, tapping the error reopens the invitation panel to try
                // again.
                binding.etPhone.customError?.setOnClickListener {
                    showInvitationsPanel()
                }
            } else if (user?.latestSmsProcess?.status == SmsSentStatus.STATUS_FAILED_PERMANENTLY.toString()) {
                // A permanent failure shows a message with no action.
                binding.etPhone.setCustomError(SpannableString(getString(R.string.sms_sent_fail_error_2)))
            }
        } else {
            context?.let { context ->
                binding.ivAlert.setImageDrawable(context.getCompatDrawable(R.drawable.ic_icon_ionic_ios_checkmark_circle))
                binding.llCancelInvitation.background =
                    ContextCompat.getDrawable(context, R.color.blue)
                binding.tvInvitationData.setTextColor(ContextCompat.getColor(context, R.color.green))
                binding.tvActions.setTextColor(ContextCompat.getColor(context, R.color.green))
            }
        }
    }

    /**
     * Opens the invitation dialog with two actions. Resend schedules the invitation and stores the
     * returned member. Cancel asks for confirmation, removes the member from the organization and
     * goes back.
     */
    private fun showInvitationsPanel() {
        activity?.let { activity ->
            InvitationDialog.showDialog(activity, user, {
                viewModel.sendInvitationData(user?.id) {
                    user = it
                    viewModel.showSuccessToast(getString(R.string.invitation_scheduled))
                }
            }, {
                AppDialog()
                    .title(getString(R.string.cancel_invitation_ask_title))
                    .rightButtonCallback {
                        viewModel.removeAccountFromOrganization(
                            user?.organizationId,
                            user?.id,
                        ) {
                            viewModel.showSuccessToast(getString(R.string.invitation_cancaled))
                            activity.onBackPressed()
                        }
                    }
                    .leftButtonText(getString(R.string.no_keep))
                    .rightButtonText(getString(R.string.yes_cancel))
                    .build(activity)
                    .show()
            })
        }
    }

    /**
     * Compares user before the save with the server's response; two null phones count as
     * unchanged.
     */
    internal fun isPhoneNumberWasChanged(userResponse: OrganizationUser?): Boolean {
        if (user?.phone != userResponse?.phone) {
            return true
        }
        return false
    }

    fun validateSaveBtn() {
        Timber.d("validateSaveBtn")
        binding.btnSave.isEnabled = isUserMadeAnyChanges()
    }

    /**
     * Save is offered when any field or the pending account type differs from user. For example,
     * phone "123" in both leaves this false unless another field differs.
     */
    fun isUserMadeAnyChanges(): Boolean {
        val isAnyFieldChanged =
            user?.email != binding.etEmail.nullableText ||
                    user?.name != binding.etName.nullableText ||
                    user?.phone != binding.etPhone.nullableText ||
                    user?.accountType?.id != accountTypeId

        Timber.d("validateSaveBtn $isAnyFieldChanged")
        return isAnyFieldChanged
    }

    override fun getLayoutId() = R.layout.fragment_contact_details

    companion object {

        const val ARG_USER = "ARG_USER"

        /**
         * Stores the member as JSON under ARG_USER in this fragment's own arguments.
         */
        fun newInstance(user: OrganizationUser? = null): ContactDetailsFragment {
            val fragment = ContactDetailsFragment()
            val args = Bundle()

            args.putString(ARG_USER, user.toJson())
            fragment.arguments = args
            return fragment
        }
    }

}
