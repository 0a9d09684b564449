/*
 * Shows the screen for an invitation that was already accepted. The base class receives
 * InvitationAlreadyAcceptedViewModel and the layout below.
 */
package tech.jalvilia.goodwork.app.features.auth.invitation_already_accepted

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.databinding.FragmentInvitationAlreadyAcceptedBinding

/**
 * Shown instead of the invitation when it has been accepted already.
 */
class InvitationAlreadyAcceptedFragment :
    BaseFragment<InvitationAlreadyAcceptedViewModel, FragmentInvitationAlreadyAcceptedBinding>(
        InvitationAlreadyAcceptedViewModel::class
    ) {
    /**
     * The layout here must be the one whose generated binding is
     * FragmentInvitationAlreadyAcceptedBinding.
     */
    override fun getLayoutId(): Int = R.layout.fragment_invitation_already_accepted
}
