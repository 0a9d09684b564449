/*
 * Full-screen pager for a list of gallery item strings sent in the starting intent, opening at a
 * requested page. newIntentWithContent packs the list and the start position. onCreate wires up
 * the pager, the tabs and the close button, then passes the list to the adapter. The start page is
 * applied only after the pager has a real size, and every page selection goes through checkPage,
 * so only the visible video plays.
 */
package tech.jalvilia.goodwork.app.features.home.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver

import androidx.viewpager.widget.ViewPager

import tech.jalvilia.goodwork.app.base.BaseActivity
import tech.jalvilia.goodwork.app.databinding.ActivityViewPagerBinding
import tech.jalvilia.goodwork.app.utils.setStatusBarDark

import timber.log.Timber

class GalleryDetailActivity : BaseActivity() {
    lateinit var binding: ActivityViewPagerBinding

    companion object {
        fun tag() = "GalleryDetailActivity"

        const val ARG_PAGE = "ARG_PAGE"
        const val ARG_CONTENT = "ARG_CONTENT"

        @JvmStatic
        fun newIntentWithContent(
            context: Context,
            adapterPos: Int?,
            items: ArrayList<String>
        ): Intent {
            val intent =
                Intent(context, GalleryDetailActivity::class.java)
            intent.putExtra(ARG_PAGE, adapterPos)
            intent.putStringArrayListExtra(ARG_CONTENT, items)
            return intent
        }
    }

    private val adapter = GalleryFragmentPagerAdapter(supportFragmentManager, this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()

        // receive the data
        val pictures = intent?.getStringArrayListExtra(ARG_CONTENT)
        // With no list or an empty list, the adapter stays empty and checkPage returns early.
        if (!pictures.isNullOrEmpty()) {
            setPictures(pictures)
        }
        setStatusBarDark()
    }

    fun initUI() {
        binding.galleryDetailViewPager.adapter = adapter
        binding.galleryDetailViewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                checkPage(position)
            }

        })
        binding.ivClose.setOnClickListener {
            Timber.d("iv_close setOnClickListener")
            onBackPressed()
        }
        binding.intoTabLayout.setupWithViewPager(binding.galleryDetailViewPager)
    }

    private fun checkPage(pos: Int) {
        Timber.d("checkPage $pos")
        // Protects the lookups below, which would index past an empty fragment list.
        if (adapter.count == 0) return
        binding.galleryDetailViewPager.currentItem = pos
        val fragment = adapter.getFragment(pos)
        // Stops every player, then starts the one at pos if that page is a video, so at most one
        // video plays. Example: moving from page 2 (a video) to page 3 (a photo) releases page 2's
        // player and starts nothing.
        adapter.pauseAllVideos()
        if (fragment is VideoFragment) {
            adapter.startIfVideo(pos)
        } else {
            adapter.pauseAllVideos()
        }
    }

    fun setPictures(pics: ArrayList<String>) {
        Timber.d("setPictures")
        Timber.d("ARG_PAGE " + intent.getIntExtra(ARG_PAGE, 0))
        adapter.setItems(pics)
        binding.galleryDetailViewPager.apply {
            // open the requested page once the pager has been measured
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener fires on every layout pass. It waits until the pager has a
                    // non-zero size, then removes itself, so the start page is set only once.
                    if (measuredWidth > 0 && measuredHeight > 0) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        checkPage(intent.getIntExtra(ARG_PAGE, 0))
                    }
                }
            })
        }
    }
}
