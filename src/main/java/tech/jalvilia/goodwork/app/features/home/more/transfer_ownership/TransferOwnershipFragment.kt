/*
 * Lets the user hand ownership of the current organization to another member who has joined it. On
 * view creation it sets up the toolbar, the transfer and cancel buttons and a list of members to
 * choose from, then asks the view model for the existing ownership requests. The reply switches
 * between two panels: with no request, the picker panel shows; with one, the chosen member's name,
 * avatar and notice are shown instead. A separate invalid-ownership event shows a failure toast
 * and then leaves the screen after a delay.
 */
package tech.jalvilia.goodwork.app.features.home.more.transfer_ownership

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.recyclical.setup
import com.afollestad.recyclical.datasource.SelectableDataSource
import com.afollestad.recyclical.datasource.selectableDataSourceTypedOf

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.models.Ownership
import tech.jalvilia.goodwork.app.databinding.FragmentTransferOwnershipBinding
import tech.jalvilia.goodwork.app.features.home.more.transfer_ownership.parts.InvitedUserItemViewHolder
import tech.jalvilia.goodwork.app.utils.setUserAvatar
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.visible
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag

class TransferOwnershipFragment :
    BaseFragment<TransferOwnershipViewModel, FragmentTransferOwnershipBinding>(
        TransferOwnershipViewModel::class
    ) {
    companion object {
        fun newInstance(): Fragment = TransferOwnershipFragment().apply {
            arguments = Bundle()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_transfer_ownership

    /**
     * Backs the member list. The list's click handler clears it before each toggle, so at most one
     * member is selected at a time.
     */
    var dataSourceContacts: SelectableDataSource<OrganizationUser> = selectableDataSourceTypedOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)

        binding.organization = viewModel.appSession.currentOrganization
        // The organization name is passed twice because the string resource takes two format
        // arguments. A missing organization gives null for both.
        binding.tvInfo1.text = getString(
            R.string.if_you_want_to_make_another_person_the_owner_of_widgets_inc_please_select_the_new_owner_below_note_that_after_the_other_person_accepts_the_transfer_you_will_no_longer_have_owner_rights_and_privileges_in_widgets_inc_you_will_remain_in_the_organization_as_a_regular_employee,
            viewModel.appSession.currentOrganization?.name,
            viewModel.appSession.currentOrganization?.name
        )

        binding.btnTransfer.setOnClickListener {
            // Only the first selected member is used. The button is shown only after a row click
            // and is hidden again in the first state, so normally a selection exists here.
            val user = dataSourceContacts.getSelectedItems().firstOrNull()
            viewModel.transferOwnership(user?.id)
        }

        // An empty list means no transfer is pending. Otherwise only the first ownership entry is
        // shown, even if there are several.
        viewModel.onOwnershipReceived.observe(viewLifecycleOwner, EventObserver { ownerships ->
            if (ownerships.isEmpty()) {
                goToState1()
            } else {
                goToState2(ownerships.firstOrNull())
            }
        })

        binding.ivRemoveOwnership.setOnClickListener {
            viewModel.removeOwnership()
        }

        viewModel.onOwnershipNotValid.observe(viewLifecycleOwner, EventObserver {
            viewModel.showFailToast(
                context, getString(R.string.ownership_alreay_transfered)
            )
            // Go back twice after the toast has been shown
            postDelayed(3500) {
                // `activity` is read again inside the delayed block. If the fragment is no longer
                // attached by then, both calls do nothing.
                activity?.onBackPressed()
                activity?.onBackPressed()
            }
        })

        viewModel.getOwnership()
        initList()
    }

    fun initList() {
        // Everyone who joined the organization except the current account
        viewModel.appSession.currentOrganization?.employees?.joined?.forEach { user ->
            if (user.id != viewModel.appSession.currentOrganizationAccount?.id) {
                dataSourceContacts.add(user)
            }
        }

        // Rows bind through `InvitedUserItemViewHolder`. Clicking a row selects it and reveals the
        // transfer button, which is labelled with that member's name.
        binding.rvData.setup {
            withLayoutManager(LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false))
            withDataSource(dataSourceContacts)
            withItem<OrganizationUser, InvitedUserItemViewHolder>(R.layout.item_invited_user) {
                onBind(::InvitedUserItemViewHolder) { position, item ->
                    bind(item)
                }
                onClick { index ->
                    dataSourceContacts.deselectAll()
                    // Deselecting everything first turns the toggle into a single-choice pick. For
                    // example, clicking row 2 after row 0 leaves only row 2 selected.
                    dataSourceContacts.toggleSelectionAt(index)

                    binding.btnTransfer.text = getString(R.string.transfer_ownership_to)+" "+item.name
                    visible(binding.btnTransfer)
                }
            }
        }
        // The no-results label is shown only when no joined member other than the current account
        // was added.
        visibilityDependsFlag(binding.tvNoResults, dataSourceContacts.isEmpty())
    }

    private fun goToState1() {
        // Clearing the selection here means the user must pick a member again before the transfer
        // button reappears.
        dataSourceContacts.deselectAll()
        gone(binding.btnTransfer)
        visible(binding.llState1)
        gone(binding.llState2)
    }

    private fun goToState2(ownership: Ownership?) {
        visible(binding.llState2)
        gone(binding.llState1)

        // The target member is looked up among joined employees by the ownership's `toAccountId`.
        // If no match is found, the name and avatar fields receive null.
        val user: OrganizationUser? = viewModel.appSession.currentOrganization?.employees?.joined?.firstOrNull {
            it.id == ownership?.toAccountId
        }

        binding.tvName.text = user?.name
        binding.tvInfo2.text = "${user?.name} " + getString(
            R.string.now_needs_to_log_in_to_widgets_inc_in_good_work_visit_settings_and_accept_your_invitation_until_then_you_will_remain_the_owner_of_this_organization_if_you_want_to_make_a_different_transfer_request_please_first_cancel_the_existing_one_above,
            viewModel.appSession.currentOrganization?.name
        )

        // The avatar path and name are passed together, presumably so the name can stand in when
        // there is no image.
        setUserAvatar(
            binding.ivAvatar,
            user?.avatarPath,
            user?.name
        )
    }
}
