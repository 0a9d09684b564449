/*
 * Fragment pager whose pages are the fragments callers add to its public list. It can also pause
 * every page that is a VideoFragment.
 */
package tech.jalvilia.goodwork.app.features.home.chats.preview

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import tech.jalvilia.goodwork.app.features.home.gallery.VideoFragment

class PagerAdapter(
    val context: Context?,
    fm: FragmentManager,
) : FragmentPagerAdapter(fm) {

    val fragments = ArrayList<Fragment>()

    override fun getCount() = fragments.size

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * After a state restore the FragmentManager can hand back an existing fragment without calling
     * getItem, so the list slot is replaced to make pauseAllVideos reach the attached instance.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments[position] = fragment
        return fragment
    }

    fun pauseAllVideos() {
        fragments.forEach {
            if (it is VideoFragment)
                it.pauseVideo()
        }
    }

}
