/*
 * Shows a contact's details in a two-tab pager, with ContactDetailsFragment first and
 * ContactDetailsRolesFragment second; setupWithViewPager builds the tabs from the adapter. The
 * toolbar's navigation button defers to the activity's back handling.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import android.os.Bundle
import android.view.View

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.databinding.FragmentContactDetailsMainBinding
import tech.jalvilia.goodwork.app.features.home.contact_details.parts.ContactDetailsPagerAdapter

import timber.log.Timber

class ContactDetailsMainFragment : BaseFragment<ContactDetailsViewModel, FragmentContactDetailsMainBinding>(ContactDetailsViewModel::class) {

    var adapter: ContactDetailsPagerAdapter? = null

    companion object {

        /**
         * The user is passed through the arguments bundle under ARG_USER, so it survives fragment
         * recreation.
         */
        fun newInstance(user: String?): ContactDetailsMainFragment {
            val contactDetailsMainFragment = ContactDetailsMainFragment()
            val args = Bundle()

            args.putString("ARG_USER", user)

            contactDetailsMainFragment.arguments = args
            return contactDetailsMainFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // childFragmentManager is used because the pages are nested inside this fragment, and a
        // new adapter is built each time the view is created.
        adapter = ContactDetailsPagerAdapter(context, childFragmentManager)

        val contactDetailsFragment = ContactDetailsFragment.newInstance()
        val contactDetailsFragment1 = ContactDetailsRolesFragment.newInstance()

        // Insertion order sets the tab order, and both pages are added before the adapter is
        // attached.
        adapter?.fragments?.add(contactDetailsFragment)
        adapter?.fragments?.add(contactDetailsFragment1)

        binding.vpData.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.vpData)
    }

    override fun getLayoutId() = R.layout.fragment_contact_details_main
}
