/*
 * Hosts the tasks screen inside a child fragment stack. onCreateView inflates the shared parent
 * layout, and onViewCreated then places TasksFragment as the first child. Back presses pop
 * children while more than one back-stack entry exists and otherwise finish the activity. After a
 * pop, the bottom bar is shown again if TasksFragment is back on top.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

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

open class TasksParentFragment : BaseParentFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    protected lateinit var binding: FragmentBaseParentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_parent, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view gets a fresh TasksFragment.
        addFragment(TasksFragment.newInstance(), false)
    }


    fun onBackPressed() {
        Timber.d("onBackPressed ${childFragmentManager.backStackEntryCount}")
        // With one or zero back-stack entries the host activity is finished instead of popping
        // further.
        if (childFragmentManager.backStackEntryCount > 1) {
            // The pop happens synchronously, so the fragment list checked next already reflects
            // it.
            childFragmentManager.popBackStackImmediate()
            showBottomBarAndHideStatusBarIfNeeded()
        } else {
            activity?.finish()
        }
    }

    override fun showBottomBarAndHideStatusBarIfNeeded() {
        // An empty fragment list is skipped, which avoids indexing at size - 1 = -1.
        if(childFragmentManager.fragments.any()){
            Timber.d("childFragmentManager.fragments[childFragmentManager.fragments.size - 1] ${childFragmentManager.fragments[childFragmentManager.fragments.size - 1]}")
            // The last fragment in the list is treated as the visible one, and the host activity
            // must be a HomeActivity for the cast.
            if (childFragmentManager.fragments[childFragmentManager.fragments.size - 1] is TasksFragment) {
                (activity as HomeActivity).showBottomBar()
            }
        }
    }

    companion object {
        fun newInstance() = TasksParentFragment()
    }


}
