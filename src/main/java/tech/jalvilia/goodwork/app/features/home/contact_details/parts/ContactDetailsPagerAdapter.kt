/*
 * Supplies the contact details tabs from a fragments list that callers fill directly. The page
 * count follows that list's size and getItem indexes it, so a position past the end throws. Only
 * positions 0 and 1 get titles, profile and roles, and any other position falls back to the
 * superclass title.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details.parts

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import tech.jalvilia.goodwork.app.R

class ContactDetailsPagerAdapter(val context: Context?, fm: FragmentManager) : FragmentPagerAdapter(fm) {
    val fragments: ArrayList<Fragment> = ArrayList<Fragment>()

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context?.getString(R.string.profile)
            1 -> context?.getString(R.string.roles)
            else -> super.getPageTitle(position)
        }
    }
}
