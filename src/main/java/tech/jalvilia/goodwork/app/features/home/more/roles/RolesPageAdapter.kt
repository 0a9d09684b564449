/*
 * Supplies the roles pager with pages from a list that the caller fills, titling positions 0 and 1
 * from string resources. getCount always returns 2, so the list must hold two fragments before the
 * pager asks for items.
 */
package tech.jalvilia.goodwork.app.features.home.more.roles

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import tech.jalvilia.goodwork.app.R

class RolesPageAdapter(val context: Context?, fm: FragmentManager) : FragmentPagerAdapter(fm){
    val fragments:ArrayList<Fragment> = arrayListOf()
    override fun getItem(position: Int): Fragment {
        return  fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
       return  when(position){
           0->  context?.getString(R.string.add_edit_roles)
            1-> context?.getString(R.string.organise)
            else -> super.getPageTitle(position)
        }
    }

    override fun getCount(): Int {
        return 2
    }

}
