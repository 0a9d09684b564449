/*
 * Feeds a pager from a list that addFragment fills in call order; pages are never created here, so
 * every page must be added before the pager asks for it.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import timber.log.Timber

class CreateOrganizationAdapter(private val context: Context, private val fm: FragmentManager) :
    FragmentPagerAdapter(fm) {


    val fragments = ArrayList<Fragment>()

    override fun getItem(position: Int): Fragment {
        Timber.d("getItem $position")
        return fragments[position]
    }

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    fun getFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager discard and recreate the shown pages on each
        // notifyDataSetChanged.
        return POSITION_NONE
    }
}
