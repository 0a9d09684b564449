/*
 * Keeps a caller-built list of fragments that the view pager reads for its page count and items.
 * Callers add fragments or replace them by position. Because each item reports POSITION_NONE,
 * notifyDataSetChanged rebuilds every page.
 */
package tech.jalvilia.goodwork.app.features.home

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import java.util.ArrayList

class HomePagerAdapter(fm: FragmentManager, val context: Context) : FragmentStatePagerAdapter(fm) {

    private val mFragmentList = ArrayList<Fragment>()

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }
    fun getFragment(position: Int): Fragment = mFragmentList[position]


    fun addFragment(fragment: Fragment) {
        mFragmentList.add(fragment)
    }
    /**
     * Throws IndexOutOfBoundsException unless addFragment has already filled that position. The
     * caller must call notifyDataSetChanged for the pager to show the new fragment.
     */
    fun setFragment(position: Int, fragment: Fragment) {
        mFragmentList[position] = fragment
    }

    fun clearAdapter(){
        mFragmentList.clear()
        notifyDataSetChanged()
    }

    private val baseId: Long = 0

    // Always recreate pages so replaced fragments show up after notifyDataSetChanged
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
