/*
 * Hosts the chats tab as a stack of child fragments: the view uses the shared base parent layout,
 * ChatsFragment is added as the first child once the view exists, and back presses pop that stack
 * until one entry is left, then close the activity.
 */
package tech.jalvilia.goodwork.app.features.home.chats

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

class ChatsParentFragment : BaseParentFragment() {

    protected lateinit var binding: FragmentBaseParentBinding

    companion object {
        fun newInstance() =
            ChatsParentFragment()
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
        addFragment(ChatsFragment.newInstance(), false)

    }

    /**
     * The count is logged inside apply, which returns the count unchanged for the comparison. With
     * 2 entries, one is popped and the bar check runs on the new top fragment; with 1 or 0
     * entries, the host activity is finished.
     */
    fun onBackPressed() {
        if (
            childFragmentManager.let {
                it.backStackEntryCount.apply {
                    Timber.d("onBackPressed $this")
                }
            }
            > 1
        ) {
            childFragmentManager.popBackStackImmediate()
            showBottomBarAndHideStatusBarIfNeeded()
        } else
            activity?.finish()
    }

    /**
     * Checks only the last fragment in the child list and shows HomeActivity's bottom bar when it
     * is a ChatsFragment. The cast throws under any other host activity.
     */
    override fun showBottomBarAndHideStatusBarIfNeeded() {
        if (childFragmentManager.fragments.isNotEmpty()) {
            Timber.d("childFragmentManager.fragments[childFragmentManager.fragments.size - 1] ${childFragmentManager.fragments[childFragmentManager.fragments.size - 1]}")
            if (childFragmentManager.fragments[childFragmentManager.fragments.size - 1] is ChatsFragment) {
                (activity as HomeActivity).showBottomBar()
            }
        }
    }
}
