/*
 * Serves a fixed list of fragments to a pager, one page per entry, and titles the first three
 * pages from string resources. If the context is null, those three titles are null too, and other
 * positions fall back to the superclass title.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.parts

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import tech.jalvilia.goodwork.app.R

class AddFromPagerAdapter(
    val context: Context?,
    val fragments: List<Fragment>,
    fm: FragmentManager,
) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int = fragments.size

    /**
     * Position indexes the list directly, so it must stay below getCount.
     */
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context?.getString(R.string.name)
            1 -> context?.getString(R.string.fields)
            2 -> context?.getString(R.string.settings)
            else -> super.getPageTitle(position)
        }
    }
}
