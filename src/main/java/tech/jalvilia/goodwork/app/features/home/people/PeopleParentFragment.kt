/*
 * Hosts the People tab's child fragment stack. It inflates the shared parent layout and puts
 * PeopleFragment in as the first child once the view exists. Back presses pop one child at a time,
 * and after each pop the home bottom bar is shown again if PeopleFragment is back on top. When no
 * child is left to pop, back finishes the activity.
 */
package tech.jalvilia.goodwork.app.features.home.people

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.navigation.BaseParentFragment
import tech.jalvilia.goodwork.app.databinding.FragmentBaseParentBinding
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import timber.log.Timber

open class PeopleParentFragment : BaseParentFragment() {

    protected lateinit var binding: FragmentBaseParentBinding

    companion object {
        fun newInstance(): PeopleParentFragment {
            return PeopleParentFragment()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_parent, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addFragment(PeopleFragment.newInstance(), false)
    }

    fun onBackPressed() {
        val backStackEntryCount = childFragmentManager.backStackEntryCount
        Timber.d("onBackPressed $backStackEntryCount")
        // With more than one back-stack entry there is a pushed child to pop; at one or zero
        // entries the activity is closed instead.
        if (backStackEntryCount > 1) {
            // The immediate pop means the fragment list is already updated when the bottom-bar
            // check below reads it.
            childFragmentManager.popBackStackImmediate()
            showBottomBarAndHideStatusBarIfNeeded()
        } else
            activity?.finish()
    }

    override fun showBottomBarAndHideStatusBarIfNeeded() {
        if (childFragmentManager.fragments.isNotEmpty()) {
            Timber.d("childFragmentManager.fragments[childFragmentManager.fragments.size - 1] ${childFragmentManager.fragments[childFragmentManager.fragments.size - 1]}")
            // The last entry in fragments is taken as the visible child. The cast requires the
            // host to be HomeActivity, or it throws.
            if (childFragmentManager.fragments[childFragmentManager.fragments.size - 1] is PeopleFragment) {
                (activity as HomeActivity).showBottomBar()
            }
        }
    }
}
