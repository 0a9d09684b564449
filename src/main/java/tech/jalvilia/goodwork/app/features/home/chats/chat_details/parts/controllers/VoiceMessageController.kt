/*
 * Drives a press-and-drag voice recording control on a chat screen. Pressing the microphone starts
 * recording, releasing it sends, dragging it left past a threshold cancels, and dragging it to the
 * top switches to a hands-free hold panel. The state field moves between normal, recording and
 * hold. The set…State methods swap which parts of the binding are shown, while record, recordStart
 * and recordStop drive the AudioRecorder. recordStop waits 500 ms on a background Timer, then
 * pauses the recorder on the UI thread and only then runs its callback, so sending, cancelling and
 * the paused preview all happen inside that callback. A one-second timer counts secRec, which is
 * shown as elapsed time and handed to onSendVoiceMessage together with the file.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers

import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import com.github.lassana.recorder.AudioRecorder
import com.github.lassana.recorder.AudioRecorderBuilder
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.timer
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.FragmentChatDetailsBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ext.BlinkAnimationController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ext.BlinkLockAnimationController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ext.BounceAnimationController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ext.makeActionUpProgrammatically
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.invisible
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.vibrate
import tech.jalvilia.goodwork.app.utils.visible
import tech.jalvilia.goodwork.app.utils.draggableviewlib.DraggableListener
import tech.jalvilia.goodwork.app.utils.draggableviewlib.DraggableView
import timber.log.Timber

/**
 * onSendVoiceMessage receives the recorded file and the secRec count. onStartRec is called only
 * when setStateRec moves the state from normal to recording.
 */
class VoiceMessageController(
    val activity: Activity?,
    val binding: FragmentChatDetailsBinding,
    val onSendVoiceMessage: (File, Int) -> Unit,
    val onStartRec: () -> Unit
) {
    /**
     * Created lazily in recordStart and kept across pause and resume, so a resumed recording
     * reuses it. clearData nulls it, so the next recording builds a new recorder with a new file.
     */
    var mRecorder: AudioRecorder? = null
    var recFile: File? = null
    /**
     * Set by initPlayer after a pause. While it is non-null, startTimer continues secRec from its
     * duration instead of from 0.
     */
    var playVoiceMessageController: PlayVoiceMessageController? = null
    /**
     * Set just before the start request and cleared when the pause is reported or fails;
     * recordStop does nothing to the recorder while it is false.
     */
    var isRecording = false
    var isSending = false
    /**
     * Transitions: normal to recording happens only in setStateRec, recording to hold only in
     * setStateHold, and recording or hold back to normal only in setNormalState; each method
     * checks the current state first and otherwise does nothing.
     */
    val STATE_REC = 0
    val STATE_NORMAL = 1
    val STATE_HOLD = 2
    var state = STATE_NORMAL
    var timer: Timer? = null
    /**
     * Advanced by one on each timer tick while isRecording is true.
     */
    var secRec = 0
    /**
     * Two separate blink controllers, one for the start panel microphone and one for the hold
     * panel microphone, so each can be stopped on its own.
     */
    var blinkAnimationControllerMainMicro: BlinkAnimationController? = null
    var blinkAnimationControllerHoldMicro: BlinkAnimationController? = null
    var bounceAnimationController = BounceAnimationController()
    var blinkLockAnimationController = BlinkLockAnimationController()
    var draggableViewMicro: DraggableView<ImageView>? = null
    /**
     * Must run before the microphone can be dragged. hideMicroSwipeLayout hides ivMicro too, so
     * making it visible again has to come afterwards.
     */
    fun init() {
        binding.layoutVoiceMessage.root.background = activity?.getDrawable(R.color.transparent)
        hideMicroSwipeLayout()

        binding.layoutVoiceMessageMicro.ivMicro.visible()
        blinkAnimationControllerMainMicro = BlinkAnimationController()
        blinkAnimationControllerHoldMicro = BlinkAnimationController()
        binding.layoutVoiceMessageMicro.ivMicro.apply {
            // Waits for a layout pass with a non-zero size so x and y hold laid-out positions; the
            // listener removes itself, so the DraggableView is created only once.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (measuredWidth > 0 && measuredHeight > 0) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // The microphone's rest position, used as the reference for the drag
                        // offset, the cancel threshold and the return-to-rest check.
                        var startY = this@apply.y
                        var startX = this@apply.x
                        // Stays 0 until onMoveDown reads the swipe hint's position after it has
                        // been laid out.
                        var llSwipeInfoStartX = 0f

                        // Initialize DraggableView
                        draggableViewMicro = DraggableView(
                            binding.layoutVoiceMessageMicro.ivMicro,
                            DraggableView.Mode.STICKY_XY,
                            true,
                            object : DraggableListener {
                                override fun onMoveDown(view: View) {
                                    Timber.d("onMoveDown ")
                                    binding.llAttachActions.root.gone()
                                    Timber.d("onMoveDown draggableViewMicro?.onTapped ${draggableViewMicro?.onTapped}")
                                    Timber.d("onMoveDown isRecording $isRecording")
                                    // onTapped keeps repeated down events from starting a second
                                    // recording; a recording starts only when the view is not
                                    // already tapped and nothing is recording.
                                    if (draggableViewMicro?.onTapped == false && !isRecording) {
                                        draggableViewMicro?.onTapped = true
                                        setStateRec()
                                        binding.layoutVoiceMessage.layoutVoiceMessageStart.llSwipeInfo.apply {
                                            // The swipe hint is only made visible by setStateRec
                                            // just above, so its x is read after its next layout
                                            // rather than immediately.
                                            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                                override fun onGlobalLayout() {
                                                    if (measuredWidth > 0 && measuredHeight > 0) {
                                                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                                                        llSwipeInfoStartX = binding.layoutVoiceMessage.layoutVoiceMessageStart.llSwipeInfo.x
                                                    }
                                                }
                                            })
                                        }
                                    }
                                }

                                override fun onMoveUp(view: View) {
                                    Timber.d("onMoveUp ")
                                    // Clearing onTapped lets onPositionChanged recognise the
                                    // microphone settling back at rest after release.
                                    draggableViewMicro?.onTapped = false
                                    // After a cancel or a switch to hold, the state is no longer
                                    // recording, so lifting the finger sends nothing.
                                    if (isRecording && state == STATE_REC) {
                                        sendVoice()
                                        // Puts the swipe hint back where it was before the drag
                                        // shifted it.
                                        binding.layoutVoiceMessage.layoutVoiceMessageStart.llSwipeInfo.x = llSwipeInfoStartX
                                    }
                                }

                                override fun onPositionChanged(view: View) {
                                    Timber.d("onPositionChanged y ${view.y}")
                                    Timber.d("onPositionChanged x ${view.x}")
                                    Timber.d("onPositionChanged llSwipeInfoStartX $llSwipeInfoStartX")
                                    Timber.d("onPositionChanged startX $startX")
                                    Timber.d("onPositionChanged startY $startY")
                                    // A y of 0 counts as dragged to the top. setStateHold acts
                                    // only while recording, so repeated calls at the top are
                                    // ignored.
                                    if (view.y == 0f) {
                                        setStateHold()
                                    }

                                    // The hint moves left by the same distance the microphone
                                    // moved from startX. For example, with startX 900 and view.x
                                    // 850, the hint sits 50 px left of llSwipeInfoStartX.
                                    binding.layoutVoiceMessage.layoutVoiceMessageStart.llSwipeInfo.x =
                                        llSwipeInfoStartX - (startX - view.x)
                                    // Cancels when x falls below 80 percent of startX while
                                    // recording. With startX 1000, x 790 gives 79 and cancels,
                                    // while x 800 gives 80 and does not. cancelRec sets the state
                                    // to normal first, so the release that follows does not send.
                                    if (view.x.div(startX) * 100 < 80 && state == STATE_REC) {
                                        cancelRec()
                                        view.makeActionUpProgrammatically(startX, startY)
                                    }
                                    // If the microphone is at rest, no longer tapped and still in
                                    // the recording state, the UI returns to normal.
                                    if (view.y == startY && view.x == startX) {
                                        if (draggableViewMicro?.onTapped == false && state == STATE_REC) {
                                            setNormalState()
                                        }
                                    }
                                }

                                override fun onLongPress(view: View) {
                                    Timber.d("onLongPress ")
                                }
                            }
                        )
                    }
                }
            })
        }
    }

    /**
     * isSending blocks a second send while recordStop is still waiting out its 500 ms delay.
     * Without it, a finger lift followed quickly by a tap on ivSend would deliver the file twice.
     * It is reset inside the onSuccess callback, or when the recorder pause fails.
     */
    fun sendVoice() {
        if (isSending) return
        isSending = true
        // Inside the callback, onSendVoiceMessage runs before setNormalState. Its clearData nulls
        // the recorder and file before the UI resets.
        recordStop {
            onSendVoiceMessage()
            setNormalState()
            isSending = false
        }
    }

    /**
     * This private, parameterless method differs from the constructor property of the same name,
     * which is reached through invoke. If the file is null or missing, nothing is sent and
     * clearData is not called.
     */
    private fun onSendVoiceMessage() {
        Timber.d("onSendVoiceMessage $recFile")
        Timber.d("onSendVoiceMessage ${recFile?.exists()}")
        if (recFile != null && recFile?.exists() == true) {
            // Only recordings with secRec of at least 2 are sent. For anything shorter, the file
            // and recorder are dropped without sending.
            if (secRec > 1) {
                recFile?.let { file ->
                    onSendVoiceMessage?.invoke(file, secRec)
                }
            }
            clearData()
        }
    }

    /**
     * Only drops the three references. It does not delete the file on disk, stop playback or
     * cancel the timer.
     */
    fun clearData() {
        playVoiceMessageController = null
        recFile = null
        mRecorder = null
    }

    /**
     * Recording keeps running in this state while the finger is off the screen. The click
     * listeners are bound again on each entry, replacing earlier ones.
     */
    fun setStateHold() {
        Timber.d("setStateHold")
        if (state == STATE_REC) {
            activity?.vibrate()
            binding.layoutVoiceMessage.layoutVoiceMessageStart.root.gone()
            binding.layoutVoiceMessage.layoutVoiceMessageHold.root.visible()
            hideMicroSwipeLayout()
            // Cancel stops the recorder first, then resets the UI and drops the data without
            // sending.
            binding.layoutVoiceMessage.layoutVoiceMessageHold.tvCancel.setOnClickListener {
                recordStop {
                    setNormalState()
                    clearData()
                }
            }
            // Goes through sendVoice, so the isSending guard also covers this button.
            binding.layoutVoiceMessage.layoutVoiceMessageHold.ivSend.setOnClickListener {
                sendVoice()
            }
            binding.layoutVoiceMessage.layoutVoiceMessageHold.ivPause.setOnClickListener {
                setStatePauseRec()
            }


            binding.layoutVoiceMessage.layoutVoiceMessageHold.tvCancel.visible()
            binding.layoutVoiceMessage.layoutVoiceMessageHold.tvDelete.gone()
            binding.layoutVoiceMessage.layoutVoiceMessageHold.chart.gone()

            blinkAnimationControllerHoldMicro?.startBlink(
                binding.layoutVoiceMessage.layoutVoiceMessageHold.ivMicro
            )

            // The state is set last, so the state check above applies to every entry.
            state = STATE_HOLD
        }
    }

    /**
     * Pausing swaps the hold panel to its paused layout, binds resume and delete, stops the
     * recorder, and prepares a preview player from what has been recorded so far.
     */
    private fun setStatePauseRec() {
        Timber.d("setStatePauseRec ")
        setHoldStatePause()
        binding.layoutVoiceMessage.layoutVoiceMessageHold.ivRec.setOnClickListener {
            // Resuming keeps mRecorder, so recordStart reuses it instead of creating a file, and
            // startTimer continues secRec from the preview player's duration.
            setHoldStateRec()
            recordStart()
        }
        binding.layoutVoiceMessage.layoutVoiceMessageHold.tvDelete.setOnClickListener {
            // Playback is stopped before the references are dropped, while the controller is still
            // reachable.
            playVoiceMessageController?.stopPlay()
            setNormalState()
            clearData()
        }

        // initPlayer runs only from the callback, after the pause has been reported or immediately
        // if nothing was recording.
        recordStop {
            initPlayer(recFile)
        }

        blinkAnimationControllerMainMicro?.stopBlink(
            binding.layoutVoiceMessage.layoutVoiceMessageStart.ivMicro
        )
    }

    /**
     * Builds a file URI for the recording and passes it as a string, along with the current
     * secRec, to the preview controller. A null file leaves the previous controller in place.
     */
    fun initPlayer(file: File?) {
        file?.let { audioFile ->
            val uri: Uri = DocumentFile.fromFile(audioFile).getUri()
            val audioPath = uri.toString() // Convert the URI to a string

            playVoiceMessageController = PlayVoiceMessageController(
                binding.root.context,
                binding.layoutVoiceMessage.layoutVoiceMessageHold.ivPlay,
                binding.layoutVoiceMessage.layoutVoiceMessageHold.chart,
                binding.layoutVoiceMessage.layoutVoiceMessageHold.tvTime,
                audioPath,
                secRec
            )
        }
    }

    /**
     * Only acts from the normal state. The state is set before onStartRec and record, so a
     * fallback to normal inside record sees the recording state and can reset it.
     */
    fun setStateRec() {
        Timber.d("setStateRec")
        if (state == STATE_NORMAL) {

            state = STATE_REC
            onStartRec()
            binding.layoutSendMessage.root.gone()

            binding.layoutVoiceMessage.root.visible()
            binding.layoutVoiceMessage.layoutVoiceMessageStart.root.visible()
            binding.layoutVoiceMessage.layoutVoiceMessageHold.root.gone()

            binding.layoutVoiceMessageMicro.flLock.visible()
            binding.layoutVoiceMessageMicro.ivArrow.visible()
            binding.layoutVoiceMessageMicro.ivBackground.visible()

            bounceAnimationController.startBounce(binding.layoutVoiceMessageMicro.ivArrow)
            blinkLockAnimationController.startBlink(
                binding.layoutVoiceMessageMicro.ivLock,
                binding.layoutVoiceMessageMicro.ivUnlock,
            )
            activity?.vibrate()

            blinkAnimationControllerMainMicro?.startBlink(
                binding.layoutVoiceMessage.layoutVoiceMessageStart.ivMicro
            )

            // Without the permission, record immediately returns the UI to normal, so the screen
            // prepared above is undone.
            record()
        }
    }

    /**
     * Acts only from recording or hold, so repeated calls vibrate once.
     */
    fun setNormalState() {
        Timber.d("setNormalState ")
        if (state == STATE_REC || state == STATE_HOLD) {
            state = STATE_NORMAL
            binding.layoutSendMessage.root.visible()
            binding.layoutVoiceMessage.root.gone()
            hideMicroSwipeLayout()

            // Restores the hold panel to its recording layout, ready for the next entry into hold.
            // This also restarts the hold microphone blink.
            setHoldStateRec()

            binding.layoutVoiceMessageMicro.ivMicro.visible()
            activity?.vibrate()
        }
    }

    /**
     * Paused layout: cancel gives way to delete, pause gives way to resume, and the chart and play
     * button replace the blinking microphone.
     */
    private fun setHoldStatePause() {
        binding.layoutVoiceMessage.layoutVoiceMessageHold.tvCancel.gone()
        binding.layoutVoiceMessage.layoutVoiceMessageHold.tvDelete.visible()
        binding.layoutVoiceMessage.layoutVoiceMessageHold.chart.visible()
        binding.layoutVoiceMessage.layoutVoiceMessageHold.ivPause.gone()
        binding.layoutVoiceMessage.layoutVoiceMessageHold.ivRec.visible()
        binding.layoutVoiceMessage.layoutVoiceMessageHold.ivPlay.visible()
        binding.layoutVoiceMessage.layoutVoiceMessageHold.ivMicro.gone()
    }

    /**
     * Recording layout of the hold panel, the exact reverse of setHoldStatePause.
     */
    private fun setHoldStateRec() {
        binding.layoutVoiceMessage.layoutVoiceMessageHold.tvCancel.visible()
        binding.layoutVoiceMessage.layoutVoiceMessageHold.tvDelete.gone()
        binding.layoutVoiceMessage.layoutVoiceMessageHold.chart.gone()
        binding.layoutVoiceMessage.layoutVoiceMessageHold.ivPause.visible()
        binding.layoutVoiceMessage.layoutVoiceMessageHold.ivRec.gone()
        binding.layoutVoiceMessage.layoutVoiceMessageHold.ivPlay.gone()
        binding.layoutVoiceMessage.layoutVoiceMessageHold.ivMicro.visible()

        blinkAnimationControllerHoldMicro?.startBlink(
            binding.layoutVoiceMessage.layoutVoiceMessageHold.ivMicro
        )
    }

    /**
     * Hides the drag hints and stops their animations. It is used both on entry to hold and on
     * return to normal.
     */
    private fun hideMicroSwipeLayout() {
        binding.layoutVoiceMessageMicro.flLock.invisible()
        binding.layoutVoiceMessageMicro.ivArrow.invisible()
        binding.layoutVoiceMessageMicro.ivBackground.invisible()
        binding.layoutVoiceMessageMicro.ivMicro.invisible()
        bounceAnimationController.stopBounce(binding.layoutVoiceMessageMicro.ivArrow)
        blinkLockAnimationController.stopBlink()
    }

    /**
     * The UI resets at once, while the recorder is paused after the 500 ms delay; clearData runs
     * only after the pause is reported.
     */
    fun cancelRec() {
        setNormalState()
        recordStop {
            clearData()
        }
    }

    /**
     * The permission request does not start recording itself. Recording starts on a later press
     * once the permission is granted.
     */
    private fun record() {
        if (checkPermission()) {
            recordStart()
        } else {
            setNormalState()
            requestPermissions()
        }
    }

    private fun recordStart() {
        Timber.d("recordStart isRecording $isRecording")
        if (isRecording) return
        try {
            // An existing recorder is reused when resuming. A new one writes to a file in the
            // external cache directory, named after the current time in milliseconds.
            if (mRecorder == null) {
                val outputFilePath = File(
                    activity?.externalCacheDir?.absolutePath,
                    System.currentTimeMillis().toString() + ".m4a"
                )
                recFile = outputFilePath
                // A null activity makes the !! throw inside the try, which ends in setNormalState.
                mRecorder = AudioRecorderBuilder.with(activity!!)
                    .fileName(recFile?.absolutePath!!)
                    .config(
                        AudioRecorder.MediaRecorderConfig(
                            262144,
                            2,
                            1,
                            3,
                        )
                    )
                    .loggable()
                    .build()
            }
            // isRecording is set and the timer started before start is requested, not in
            // onStarted, so a failure reported to onException resets both.
            startTimer()
            isRecording = true
            // Start is asynchronous. onException undoes the flag and the timer set just above and
            // returns the UI to normal.
            mRecorder?.start(object : AudioRecorder.OnStartListener {
                override fun onStarted() {
                    Timber.d("onStarted")
                }

                override fun onException(e: Exception) {
                    Timber.d("start onException ${e.message}")
                    isRecording = false
                    cancelTimer()
                    setNormalState()
                }
            })
        } catch (e: Exception) {
            Timber.d("recordStart Exception ${e.message}")
            setNormalState()
        }
    }

    /**
     * When nothing is recording, onSuccess runs at once on the caller's thread. Otherwise it runs
     * after the 500 ms delay and a reported pause. Pause is used instead of stop, so the same
     * recorder can be resumed from the hold panel.
     */
    private fun recordStop(onSuccess: (() -> Unit)? = null) {
        Timber.d("recordStop ")
        if (isRecording) {
            val stopTimer = Timer()
            stopTimer.schedule(object : TimerTask() {
                override fun run() {
                    // The one-shot Timer is cancelled once it fires so its thread does not linger.
                    stopTimer.cancel()
                    activity?.runOnUiThread {
                        mRecorder?.pause(object : AudioRecorder.OnPauseListener {
                            override fun onPaused(activeRecordFileName: String) {
                                Timber.d("onPaused ${recFile?.exists()}")
                                Timber.d("onPaused ${recFile?.length()}")
                                Timber.d("onPaused ${recFile?.absolutePath}")
                                isRecording = false
                                onSuccess?.invoke()
                            }

                            // On failure, onSuccess never runs. isSending is cleared here so later
                            // sends are not blocked, and the UI and data are reset instead.
                            override fun onException(e: Exception) {
                                isRecording = false
                                Timber.d("recordPause onException ${e.message}")
                                isSending = false
                                setNormalState()
                                clearData()
                            }
                        })
                        // The second counter stops as soon as the pause is requested, so secRec no
                        // longer advances while the pause completes.
                        cancelTimer()

                        blinkAnimationControllerMainMicro?.stopBlink(
                            binding.layoutVoiceMessage.layoutVoiceMessageStart.ivMicro
                        )

                        blinkAnimationControllerHoldMicro?.stopBlink(
                            binding.layoutVoiceMessage.layoutVoiceMessageHold.ivMicro
                        )
                    }
                }
            }, 500)
        } else {
            onSuccess?.invoke()
        }

    }

    /**
     * Asks Dexter for RECORD_AUDIO. The result is only logged, and nothing starts recording from
     * here.
     */
    private fun requestPermissions() {
        Timber.d("requestPermissions ")
        Dexter.withContext(activity)
            .withPermissions(
                android.Manifest.permission.RECORD_AUDIO,
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    Timber.d("onPermissionsChecked ${report.toString()}")
                    Timber.d("grantedPermissionResponses ${report?.grantedPermissionResponses?.toJson()}")
                    Timber.d("deniedPermissionResponses ${report?.deniedPermissionResponses?.toJson()}")
                    report?.areAllPermissionsGranted()
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continues the request without showing a rationale of its own, so the system
                    // prompt goes ahead.
                    token?.continuePermissionRequest()
                    Timber.d("onPermissionRationaleShouldBeShown ")
                }
            })
            .check()
    }

    /**
     * Called from record before each start. It runs outside recordStart's try, so the activity is
     * dereferenced directly.
     */
    private fun checkPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(
            activity!!,
            android.Manifest.permission.RECORD_AUDIO
        )
        return result == PackageManager.PERMISSION_GRANTED
    }


    private fun startTimer() {
        // Counts from 0 for a fresh recording. After a pause it counts from whatever
        // getDurationSec reports for the preview, so the elapsed time continues across resumes.
        secRec = if (playVoiceMessageController == null) 0 else playVoiceMessageController?.getDurationSec() ?: 0

        // Start the repeating task
        timer = timer(name = "timer", daemon = false, period = 1000) {
            // Ticks run on the timer's own thread and are posted to the UI thread, where
            // isRecording is checked at the moment the update runs.
            activity?.runOnUiThread {
                if (isRecording) {
                    val time =
                        String.format("%02d", secRec).let {
                            "00:$it"
                        }
                    binding.layoutVoiceMessage.layoutVoiceMessageStart.tvTime.text = time
                    binding.layoutVoiceMessage.layoutVoiceMessageHold.tvTime.text = time
                    secRec += 1
                }
            }
        }
    }

    /**
     * Stops only the seconds counter. secRec keeps its last value, so a send after stopping
     * reports the final count.
     */
    fun cancelTimer() {
        timer?.cancel()
    }


}
