/*
 * Supplies a tabbed pager with exactly two pages, taking each page's fragment from the given list
 * by position and its title from string resources through the optional context.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.parts

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import tech.jalvilia.goodwork.app.R

class TasksPageAdapter(
    val context: Context?,
    val fragments: List<Fragment>,
    fm: FragmentManager
): FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment = fragments[position]
    override fun getPageTitle(position: Int): CharSequence? {
        // Positions 0 and 1 get string-resource titles, or null when context is null; any other
        // position falls back to the superclass title.
        return when (position) {
            0 -> context?.getString(R.string.my_tasks)
            1 -> context?.getString(R.string.assigned_to_others)
            else -> super.getPageTitle(position)
        }
    }

    /**
     * The count is fixed at 2 whatever the list size, so fragments must hold at least two entries
     * or getItem fails.
     */
    override fun getCount(): Int = 2
}
