/*
 * Turns the shared people list into an edit screen. It switches PeopleFragment into edit mode
 * through isEditPeople, then reshapes the header with a back arrow, the settings title and a
 * hidden bottom bar. Taps on outstanding or joined contacts both go through openContact to
 * openContactDetails, which adds a contact details screen on top and hands it the user as JSON.
 * The invite action adds the invite screen the same way.
 */
package tech.jalvilia.goodwork.app.features.home.more.edit_people

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.databinding.FragmentPeopleBinding
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.features.home.contact_details.ContactDetailsMainFragment
import tech.jalvilia.goodwork.app.features.home.people.PeopleFragment
import tech.jalvilia.goodwork.app.features.home.people.invite_more.InviteMorePeopleFragment
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.visible

class EditPeopleFragment : PeopleFragment() {
    override val isEditPeople: Boolean
        get() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rootPeople.contentDescription = "isEditPeople=true"
        binding.ivBack.visible()
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        (activity as HomeActivity).hideBottomBar()
        binding.tvTitle.text = getString(R.string.settings)
    }

    override fun onOutstandingContactClick(user: OrganizationUser) {
        openContact(user)
    }

    override fun onJoinedContactClick(user: OrganizationUser) {
        openContact(user)
    }

    fun openContact(user: OrganizationUser) {
        openContactDetails(user)
    }

    fun openContactDetails(user: OrganizationUser) {
        // The user is passed to the details screen as a JSON string, not as the object itself.
        addFragment(ContactDetailsMainFragment.newInstance(user.toJson()))
    }

    override fun onClickInviteMore() {
        addFragment(InviteMorePeopleFragment.newInstance())
    }

    companion object {
        fun newInstance(): Fragment {
            val args = Bundle()
            val fragment = EditPeopleFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
