/*
 * Hosts the library tab as a container whose child fragment manager stacks screens, starting with
 * a LibraryFragment once the view exists. Back presses pop that stack or finish the activity, and
 * the bottom bar returns when LibraryFragment is on top again.
 */
package tech.jalvilia.goodwork.app.features.home.library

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

open class LibraryParentFragment : BaseParentFragment() {

    /**
     * Set in onCreateView, so it must not be read before the view is created.
     */
    protected lateinit var binding: FragmentBaseParentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_parent, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addFragment(LibraryFragment.newInstance(), false)
    }


    companion object {

        fun newInstance() = LibraryParentFragment()
    }

    fun onBackPressed() {
        val backStackEntryCount = childFragmentManager.backStackEntryCount
        Timber.d("onBackPressed $backStackEntryCount")
        // At two entries one is popped, leaving one; at one or zero the activity finishes instead.
        if (backStackEntryCount>1) {
            // The immediate pop updates the fragment list before the bottom bar check reads it.
            childFragmentManager.popBackStackImmediate()
            showBottomBarAndHideStatusBarIfNeeded()
        } else {
            activity?.finish()
        }
    }

    override fun showBottomBarAndHideStatusBarIfNeeded() {
        if (childFragmentManager.fragments.isNotEmpty()) {
            Timber.d("childFragmentManager.fragments[childFragmentManager.fragments.size - 1] ${childFragmentManager.fragments[childFragmentManager.fragments.size - 1]}")
            // Only the last fragment in the list decides; an empty list leaves the bar unchanged.
            if (childFragmentManager.fragments[childFragmentManager.fragments.size - 1] is LibraryFragment){
                (activity as HomeActivity).showBottomBar()
            }
        }
    }

}
