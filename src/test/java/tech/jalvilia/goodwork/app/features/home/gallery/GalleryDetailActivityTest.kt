/*
 * Tests the gallery detail screen paging through a photo, a video and a PDF. Each file is stored
 * in the backend's file store, downloaded into the app cache and passed on as a file URI. A plain
 * Activity calls openGallery with start index 1, and the intent it starts is used to build
 * GalleryDetailActivity, so the launch extras are exercised too.
 */
package tech.jalvilia.goodwork.app.features.home.gallery

import android.app.Activity
import android.net.Uri
import android.util.Base64
import backend.BackendServer
import backend.StoredFile
import backend.fileUrl
import backend.store
import com.google.android.exoplayer2.Player
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.jalvilia.goodwork.app.features.auth.AuthKit
import tech.jalvilia.goodwork.app.utils.openGallery

@RunWith(RobolectricTestRunner::class)
class GalleryDetailActivityTest {
    @Before
    fun start() = AuthKit.startBackend()

    @After
    fun stop() = BackendServer.stop()

    /** A chat file as the chat hands it to the gallery: served by the backend, downloaded to the device. */
    private fun served(name: String, type: String, bytes: ByteArray): String {
        // fileUrl returns a nullable URL and !! fails if the file is not served. readBytes then
        // fetches the content over HTTP from the running backend.
        val url = fileUrl(StoredFile(store.id(), name, type, bytes).also { store.files += it }.id)!!
        val local = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(URL(url).readBytes()) }
        return Uri.fromFile(local).toString()
    }

    @Test
    fun opensAtTheGivenPageAndPagesThroughPhotoVideoAndDocument() {
        // The decoded bytes are saved as the image/png file, and the photo page is expected to
        // turn them into a drawable.
        val png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0)
        // The video and PDF contents are minimal. The test checks the player's URI and state and
        // the page arguments, not playback.
        val files = arrayListOf(served("photo.png", "image/png", png), served("clip.mp4", "video/mp4", ByteArray(64)),
            served("report.pdf", "application/pdf", "%PDF-1.4".toByteArray()))
        val chat = Robolectric.buildActivity(Activity::class.java).setup().get()
        chat.openGallery(1, files)
        // nextStartedActivity is the intent openGallery sent, so the gallery opens with exactly
        // what openGallery put in it.
        val screen = Robolectric.buildActivity(GalleryDetailActivity::class.java, shadowOf(chat).nextStartedActivity).setup()
        val gallery = screen.get()
        val pager = gallery.binding.galleryDetailViewPager
        val page = { i: Int -> (pager.adapter as GalleryFragmentPagerAdapter).getFragment(i) }
        val video = page(1) as VideoFragment
        // The player is attached to the view later, so the test waits for it before reading its
        // state.
        AuthKit.idle { video.binding.playerView.player != null }
        assertEquals(1, pager.currentItem)
        val player = video.binding.playerView.player!!
        assertEquals(files[1], player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The start page is the video, so its player must be set to play when ready.
        assertTrue(player.playWhenReady)

        gallery.binding.intoTabLayout.getTabAt(2)!!.select()
        AuthKit.idle { pager.currentItem == 2 }
        // Leaving the video page must return the player to STATE_IDLE.
        assertEquals(Player.STATE_IDLE, player.playbackState)
        // The PDF page is a PhotoFragment whose ARG_ITEM is the file's URI string.
        assertEquals(files[2], (page(2) as PhotoFragment).arguments!!.getString(PhotoFragment.ARG_ITEM))

        gallery.binding.intoTabLayout.getTabAt(0)!!.select()
        val photo = page(0) as PhotoFragment
        // Waits until the photo page has a view and a drawable, which shows the image bytes were
        // decoded.
        AuthKit.idle { pager.currentItem == 0 && photo.view != null && photo.binding.pvGalleryPage.drawable != null }
        assertEquals(3, gallery.binding.intoTabLayout.tabCount)
        screen.close()
    }
}
