/*
 * Plays one video page with ExoPlayer, but only when told to: the pager adapter calls startVideo
 * for the selected page and pauseVideo for the others. The player exists only from startVideo
 * until the next pauseVideo or onPause, both of which release it. Each start therefore builds a
 * fresh player that plays from the beginning.
 */
package tech.jalvilia.goodwork.app.features.home.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.FragmentVideoBinding

import timber.log.Timber

class VideoFragment : Fragment() {
    companion object {
        @JvmStatic
        fun tag() = "VideoFragment"
        const val ARG_ITEM = "VideoFragment.ARG_ITEM"

        @JvmStatic
        fun newInstance(item: String): VideoFragment {
            val fragment = VideoFragment()

            val args = Bundle()
            args.putString(ARG_ITEM, item)
            fragment.arguments = args
            return fragment
        }

    }

    lateinit var binding: FragmentVideoBinding
    private var player: ExoPlayer? = null
    /**
     * Reads false whenever the player has not been built yet or has been released.
     */
    private val isPlaying: Boolean
        get() = player?.isPlaying ?: false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video, container, false)
        return binding.root
    }

    override fun onPause() {
        Timber.d("onPause")
        super.onPause()
        pauseVideo()
    }

    fun pauseVideo() {
        Timber.d("pauseVideo")
        // Releasing the player frees its resources. Clearing the field lets startVideo see that a
        // new player is needed.
        player?.stop()
        player?.release()
        player = null
    }

    fun startVideo() {
        // Does nothing while a player exists, so repeated page checks do not restart playback.
        if (player == null) {
            initializePlayer()
        }
    }

    private fun initializePlayer() {
        val item = arguments?.getString(ARG_ITEM)
        Timber.d("initializePlayer $item")
        // Needs the view binding: binding.playerView is read below, so this must run after
        // onCreateView.
        context?.let {
            player = ExoPlayer.Builder(it).build()
            val mediaItem = MediaItem.Builder()
                .setUri(item)
                .setMimeType("application/mp4")
                .build()
            val mediaSource = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(it))
                .createMediaSource(mediaItem)
            // With playWhenReady set, playback begins on its own as soon as prepare has readied
            // the media.
            player?.run {
                setMediaSource(mediaSource)
                playWhenReady = true
                seekTo(0, 0)
                prepare()
            }
            binding.playerView.player = player
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }
}
