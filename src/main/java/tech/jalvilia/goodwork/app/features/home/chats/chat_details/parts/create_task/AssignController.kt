/*
 * Drives a bottom-sheet picker that assigns organization employees to a new task, keeping three
 * contact lists in step. The employee list feeds the picker, taps build a working selection shown
 * as removable chips, and saving copies that working selection into the committed list and a short
 * preview row on the assign button. initListContacts must run before initAssignViewList and
 * onClickAssignTo, because both look contacts up in dataSourceContacts. A later save clears the
 * working selection and every isSelected flag, so reopening the picker rebuilds them from the
 * committed list.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.itemdefinition.onChildViewClick
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.Contact
import tech.jalvilia.goodwork.app.databinding.LayoutAssignToBinding
import tech.jalvilia.goodwork.app.databinding.LayoutAssignToButtonBinding
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.parts.ContactItemViewHolder
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.parts.CreateTeamSelectedContactItemViewHolder
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_checklist.AssignItemViewHolder
import tech.jalvilia.goodwork.app.features.home.more.edit_teams.EditTeamFragment
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.visible
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import timber.log.Timber

/**
 * allowMultiSelect switches row taps between toggling and single choice; validateSendBtn is called
 * after every selection check so the owner can re-evaluate its own send button.
 */
class AssignController(
    var bottomSheetBehavior: BottomSheetBehavior<*>?,
    val layoutAssign: LayoutAssignToBinding,
    val layoutAssignToButtonBinding: LayoutAssignToButtonBinding,
    val appSession: AppSession?,
    var allowMultiSelect: Boolean = true,
    val validateSendBtn: () -> Unit,
) {
    /**
     * Every employee shown in the picker; initListContacts replaces this instance, and each
     * Contact's isSelected flag marks the working selection.
     */
    var dataSourceContacts: DataSource<Contact> = dataSourceTypedOf()

    /**
     * Working selection while the picker is open, bound to the removable chip row in
     * initListSelectedContacts.
     */
    var dataSourceSelectedContacts: DataSource<Contact> = dataSourceTypedOf()

    /**
     * Preview shown on the assign button: all committed contacts when there are four or fewer,
     * otherwise the first three.
     */
    var dataSourceSelectedContactsView: DataSource<Contact> = dataSourceTypedOf()

    /**
     * Committed selection, replaced only by onSaveAssignList and emptied by setDefaultState.
     */
    var selectedContactsForAssign: ArrayList<Contact> = arrayListOf<Contact>()

    /**
     * Ids to preselect when initAssignViewList runs; ids with no matching contact are ignored.
     */
    var defaultAssigneeList = ArrayList<Int?>()

    /**
     * Reopens the picker with the committed contacts marked and placed back into the working
     * selection, matched by id against the employee list.
     */
    fun onClickAssignTo() {
        layoutAssign.llAssign.visible()


        selectedContactsForAssign.forEach { contact ->
            dataSourceContacts.indexOfFirst {
                it.id == contact.id
            }.let { index ->
                if (index != -1) {
                    // Committed contacts that are no longer among the employees (index -1) are
                    // skipped rather than re-added.
                    dataSourceContacts[index].isSelected = true
                    dataSourceSelectedContacts.add(contact)
                    checkSelection()
                }

            }
        }
        checkSelection()
    }

    fun initAssignViewList() {
        dataSourceSelectedContactsView.clear()
        Timber.d("defaultAssigneeList size ${defaultAssigneeList.size}")
        // Each default id found in the contact list is marked selected and added to the working
        // selection, which onSaveAssignList then commits. With an empty default list the save
        // still runs, so the preview row and its visibility are set either way.
        if (defaultAssigneeList.isNotEmpty()) {

            defaultAssigneeList.forEach { id ->
                dataSourceContacts.indexOfFirst {
                    it.id == id
                }.let { indexOfCard ->
                    Timber.d("defaultAssigneeList index ${id}")
                    if (indexOfCard != -1) {
                        dataSourceContacts.indexOfFirst {
                            it.id == id
                        }.let { index ->
                            dataSourceContacts[index].isSelected = true
                            dataSourceSelectedContactsView.add(
                                dataSourceContacts[indexOfCard]
                            )
                            dataSourceSelectedContacts.add(
                                dataSourceContacts[indexOfCard]
                            )

                        }

                    }

                }
            }
            // onSaveAssignList clears the preview list and rebuilds it from the working selection,
            // so the preview adds above are replaced here.
            onSaveAssignList()
        } else {

            onSaveAssignList()
        }

        layoutAssignToButtonBinding.rvSelectedView.setup {
            withLayoutManager(
                LinearLayoutManager(
                    layoutAssignToButtonBinding.root.context, LinearLayoutManager.HORIZONTAL, false
                )
            )
            withDataSource(dataSourceSelectedContactsView)
            withItem<Contact, AssignItemViewHolder>(R.layout.item_assign_item) {
                // The second argument is true only when the preview holds exactly one contact.
                onBind(::AssignItemViewHolder) { index, item ->
                    bind(item, dataSourceSelectedContactsView.size() == 1)
                }


            }
        }

    }

    /**
     * Commits the working selection and closes the picker. For example, six selected contacts give
     * a preview of indices 0 to 2 and a visible counter reading "3+"; four selected contacts are
     * all shown and the counter is hidden.
     */
    fun onSaveAssignList() {
        layoutAssign.llAssign.gone()
        layoutAssignToButtonBinding.rvSelectedView.visible()

        dataSourceSelectedContactsView.clear()
        selectedContactsForAssign.clear()
        selectedContactsForAssign.addAll(
            dataSourceSelectedContacts.toList()
        )
        // With more than four contacts only the first three are shown, the rest is counted
        if (dataSourceSelectedContacts.size() > 4) {
            for (i in 0..2) {
                dataSourceSelectedContactsView.add(
                    dataSourceSelectedContacts[i]
                )
            }
        } else {
            dataSourceSelectedContactsView.addAll(
                dataSourceSelectedContacts.toList()
            )
        }

        Timber.d("dataSourceSelectedContacts.size()" + dataSourceSelectedContacts.size())

        layoutAssignToButtonBinding.llSelectedContactsView.visibilityDependsFlag(dataSourceSelectedContacts.size() > 0)
        layoutAssignToButtonBinding.rvSelectedView.visibilityDependsFlag(dataSourceSelectedContacts.size() > 0)
        layoutAssignToButtonBinding.tvCountAssignedMore.visibilityDependsFlag(dataSourceSelectedContacts.size() > 4)
        // For four or fewer contacts this text is still set, but the counter was hidden just
        // above.
        layoutAssignToButtonBinding.tvCountAssignedMore.text =
            "${dataSourceSelectedContacts.size() - 3}+"

        // Runs after the copy into selectedContactsForAssign, so the committed list keeps the
        // contacts while the picker's working state is reset.
        clearSelection()

        checkSelection()


    }

    /**
     * Empties the working selection and unmarks every contact; invalidateAll rebinds every row so
     * no stale checked state remains on screen.
     */
    fun clearSelection() {
        dataSourceSelectedContacts.clear()
        dataSourceContacts.forEach {
            it.isSelected = false

        }
        dataSourceContacts.invalidateAll()
    }

    /**
     * Drops both working and committed selections and hides the preview row.
     */
    fun setDefaultState() {
        clearSelection()
        selectedContactsForAssign.clear()
        dataSourceSelectedContactsView.clear()
        layoutAssignToButtonBinding.llSelectedContactsView.gone()
        checkSelection()
    }


    /**
     * The picker's assign button is enabled only while at least one contact is in the working
     * selection.
     */
    fun checkSelection() {
        Timber.d("dataSourceSelectedContacts.size()" + dataSourceSelectedContacts.size())
        layoutAssign.btnAssign.isEnabled =
            dataSourceSelectedContacts.isNotEmpty()
        validateSendBtn.invoke()
    }

    /**
     * Builds the picker list from the current organization's joined employees and wires row taps
     * to the working selection.
     */
    fun initListContacts() {

        var joined =
            appSession?.currentOrganization?.employees?.joined

        var joined1 = EditTeamFragment.getContactListFromServerUsersList(joined, false)
        Timber.d(" initListContacts joined.size()" + joined1.size)
        dataSourceContacts = dataSourceTypedOf(joined1)

        layoutAssign.rvContacts.isNestedScrollingEnabled = true
        val manager = LinearLayoutManager(layoutAssign.root.context, RecyclerView.VERTICAL, false)
        layoutAssign.rvContacts.setup {
            withLayoutManager(manager)
            withDataSource(dataSourceContacts)
            withItem<Contact, ContactItemViewHolder>(R.layout.item_create_team_contact_invite) {
                onBind(::ContactItemViewHolder) { _, item ->
                    bind(item)
                }

                onClick { index ->
                    if (allowMultiSelect) {
                        dataSourceContacts[index].apply {
                            // A null flag is treated as unselected, so the first tap selects the
                            // contact.
                            isSelected = !(isSelected == true)
                            dataSourceContacts.invalidateAt(index)

                            if (isSelected == false) {
                                // Unselecting a contact also clears its lead flag, so no contact
                                // outside the selection stays marked as lead.
                                isLead = false
                            }

                            if (isSelected == true) {
                                dataSourceSelectedContacts.add(dataSourceContacts[index])
                            } else {
                                dataSourceSelectedContacts.remove(
                                    dataSourceContacts[index]
                                )
                            }
                        }
                        checkSelection()

                    } else {
                        // Single-select mode: every other contact is unmarked and the working
                        // selection is reduced to the tapped contact alone.
                        dataSourceContacts.forEach { it.isSelected = false }
                        dataSourceContacts[index].isSelected = true
                        dataSourceContacts.invalidateAll()

                        dataSourceSelectedContacts.clear()
                        dataSourceSelectedContacts.add(dataSourceContacts[index])
                        checkSelection()
                    }

                }
            }
        }

        // The sheet may only be dragged while the list is scrolled to its top
        layoutAssign.rvContacts.setOnScrollChangeListener { _, _, _, _, _ ->
            if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                // When a row below the first is the top fully visible one, the position is above 0
                // and dragging is turned off, so a downward swipe scrolls the list instead of
                // moving the sheet.
                bottomSheetBehavior?.isDraggable =
                    manager.findFirstCompletelyVisibleItemPosition() == 0
            } else {
                bottomSheetBehavior?.isDraggable = true
            }
        }

    }

    /**
     * Sets up the chip row for the working selection; its remove button unmarks the contact in the
     * main list as well.
     */
    fun initListSelectedContacts() {
        dataSourceSelectedContacts.clear()
        layoutAssign.rvSelected.setup {
            withLayoutManager(
                LinearLayoutManager(
                    layoutAssign.root.context, LinearLayoutManager.HORIZONTAL, false
                )
            )
            withDataSource(dataSourceSelectedContacts)
            withItem<Contact, CreateTeamSelectedContactItemViewHolder>(R.layout.item_create_team_selected_contact_invite) {
                onBind(::CreateTeamSelectedContactItemViewHolder) { index, item ->
                    bind(item)
                }

                onClick { index ->
                }
                onChildViewClick(CreateTeamSelectedContactItemViewHolder::ivRemove) { index, view ->

                    dataSourceContacts.indexOfFirst {
                        // Matched by id, so the removed contact is the one deselected. This lookup
                        // must run before removeAt, while index still points at the removed contact.
                        it.id == dataSourceSelectedContacts[index].id
                    }.let { index2 ->
                        dataSourceContacts[index2].apply {
                            isSelected = false
                            isLead = false
                        }
                        dataSourceContacts.invalidateAt(index2)
                    }

                    // Removing the chip shrinks the working selection, and checkSelection then
                    // disables the assign button if none are left.
                    dataSourceSelectedContacts.removeAt(index)
                    checkSelection()
                }
            }
        }

    }

    /**
     * Reports whether the working selection differs from the committed one; list equality is
     * order-sensitive, so the same contacts in a different order also count as a change.
     */
    fun isWasAnyChanges(): Boolean {
        Timber.d("dataSourceSelectedContacts " + dataSourceSelectedContacts.size())
        Timber.d("dataSourceSelectedContactsView " + dataSourceSelectedContactsView.size())
        return if (dataSourceSelectedContacts.toList() != selectedContactsForAssign.toList()) {
            true
        } else {
            false
        }
    }
}
