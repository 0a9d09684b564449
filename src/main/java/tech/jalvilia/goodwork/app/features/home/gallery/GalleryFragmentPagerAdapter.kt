/*
 * Holds one fragment per gallery item string for the detail pager. setItems classifies each item
 * as a video or a photo and builds the matching fragment. The pause and start helpers walk the
 * same list, so the activity can control playback through the adapter.
 */
package tech.jalvilia.goodwork.app.features.home.gallery

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import tech.jalvilia.goodwork.app.utils.isVideo
import tech.jalvilia.goodwork.app.utils.toDocumentFile

import timber.log.Timber

class GalleryFragmentPagerAdapter(fm: FragmentManager, val context: Context) :
    FragmentStatePagerAdapter(fm) {
    private val fragmentList = ArrayList<Fragment>()
    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    /**
     * Stores the fragment the pager returns for this position, so getFragment and the video
     * helpers act on the instance that is actually in the pager.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragmentList[position] = fragment
        return fragment
    }

    fun setItems(photos: List<String>) {
        // Rebuilds the list from scratch, so repeated calls replace the items instead of
        // appending. notifyDataSetChanged then makes the pager reload its pages.
        fragmentList.clear()
        photos.forEach {
            val resourceType: ResourceType =
                if (it.toDocumentFile(context).isVideo()) ResourceType.VIDEO
                else ResourceType.PHOTO
            when (resourceType) {
                ResourceType.PHOTO -> fragmentList.add(PhotoFragment.newInstance(it))
                ResourceType.VIDEO -> fragmentList.add(VideoFragment.newInstance(it))
                else -> {}
            }
        }
        notifyDataSetChanged()
    }

    fun getFragment(pos: Int) = fragmentList[pos]
    fun pauseAllVideos() {
        fragmentList.forEach {
            if (it is VideoFragment) it.pauseVideo()
        }
    }

    fun startIfVideo(pos: Int) {
        Timber.d("startIfVideo")
        if (fragmentList[pos] is VideoFragment) {
            (fragmentList[pos] as VideoFragment).startVideo()
        }
    }

}
