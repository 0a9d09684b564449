/*
 * Keeps a stack of child fragments in R.id.container through the child fragment manager, and
 * records each transaction on the back stack under the fragment's class simple name. Subclasses
 * decide how bars are restored after popping. Adding or replacing can also hide the host
 * activity's bottom bar.
 */
package tech.jalvilia.goodwork.app.base.navigation

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.fragment.app.FragmentTransaction

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.features.home.HomeActivity

import timber.log.Timber

abstract class BaseParentFragment : Fragment() {

    /**
     * Called after returnToParentPreferences pops the stack, so the subclass can restore its bars.
     */
    abstract fun showBottomBarAndHideStatusBarIfNeeded()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * A null fragment skips the transaction, but the bottom bar is still hidden if the flag asks
     * for it.
     */
    fun replaceFragment(fragment: Fragment?, isNeedToHideBottomBar: Boolean) {
        if (fragment != null) {
            childFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(fragment.javaClass.simpleName)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit()
        }
        // This is a hard cast, so the host activity must be a HomeActivity or this throws
        // ClassCastException.
        if (isNeedToHideBottomBar)
            (activity as HomeActivity).hideBottomBar()
    }

    // Pops every entry above the first one off the child back stack
    fun returnToParentPreferences() {
        // For a stack [A, B, C], entry 1 is B, and popping it inclusively leaves [A]. With fewer
        // than two entries getBackStackEntryAt throws, the empty catch swallows it, and the bar
        // callback is skipped.
        try {
            val transactionForPopToBackStack = childFragmentManager.getBackStackEntryAt(1)
            Timber.d("transactionForPopToBackStack name ${transactionForPopToBackStack.name}")
            childFragmentManager.popBackStackImmediate(transactionForPopToBackStack.id, POP_BACK_STACK_INCLUSIVE)
            showBottomBarAndHideStatusBarIfNeeded()
        } catch (e: Exception) {
        }
    }

    /**
     * A null flag is treated like false, because only an exact true hides the bar.
     */
    fun addFragment(fragment: Fragment, isNeedToHideBottomBar: Boolean? = true) {
        val fragmentName = fragment::class.java.simpleName
        // The transaction is committed only when getFragmentByTag returns null for the class
        // simple name.
        if (getFragmentByTag(fragmentName) == null)
            childFragmentManager
                .beginTransaction()
                .add(R.id.container, fragment)
                .addToBackStack(fragmentName)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit()
        // This is a safe cast, so a host that is not a HomeActivity does nothing here.
        if (isNeedToHideBottomBar == true)
            (activity as? HomeActivity)?.hideBottomBar()
    }

    /**
     * Any throwable from the lookup is logged and turned into null, which addFragment reads as
     * "not present".
     */
    open fun getFragmentByTag(tag: String) = try {
        childFragmentManager.findFragmentByTag(tag)
    } catch (e: Throwable) {
        Timber.d(e)
        null
    }
}
