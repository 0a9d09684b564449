/*
 * Hosts the settings section as a container whose child fragment stack starts with MoreFragment.
 * Back presses pop one child at a time. Once one or no back stack entries remain, the activity
 * finishes instead. After each pop, the bottom bar is shown again if MoreFragment is back on top.
 */
package tech.jalvilia.goodwork.app.features.home.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import timber.log.Timber
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.navigation.BaseParentFragment
import tech.jalvilia.goodwork.app.databinding.FragmentBaseParentBinding
import tech.jalvilia.goodwork.app.features.home.HomeActivity

open class SettingsParentFragment : BaseParentFragment() {

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: FragmentBaseParentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_base_parent, container, false)
        // Lets LiveData bound in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds MoreFragment as the initial child each time the view is created.
        addFragment(MoreFragment.newInstance(), false)
    }

    override fun showBottomBarAndHideStatusBarIfNeeded() {
        if (childFragmentManager.fragments.isNotEmpty()) {
            Timber.d("childFragmentManager.fragments[childFragmentManager.fragments.size - 1] ${childFragmentManager.fragments.last()}")
            // Only MoreFragment as the top child brings the bottom bar back; any other child
            // leaves it unchanged.
            when (childFragmentManager.fragments.last()) {
                is MoreFragment -> {
                    (activity as HomeActivity).showBottomBar()
                }
                else -> Unit
            }
        }

    }

    fun onBackPressed() {
        Timber.d("onBackPressed ${childFragmentManager.backStackEntryCount}")
        when {
            // With two entries the top one is popped, leaving one; with one or none the whole
            // activity finishes rather than emptying the container.
            childFragmentManager.backStackEntryCount > 1 -> {
                // The pop runs synchronously so that childFragmentManager.fragments already
                // reflects it when the bottom bar check runs next.
                childFragmentManager.popBackStackImmediate()
                showBottomBarAndHideStatusBarIfNeeded()
            }
            else -> {
                activity?.finish()
            }
        }
    }

    companion object {
        fun newInstance(): SettingsParentFragment {
            return SettingsParentFragment()
        }
    }
}
