/*
 * Runs a camera screen that asks for camera permission, shows a CameraX preview, saves one JPEG to
 * the external cache dir and hands that file to another screen. onViewCreated wires the buttons
 * and the Dexter listener, then asks for permission. Once it is granted, startCamera binds the
 * preview and the capture use case. takePhoto fills outputFile, and onImageSaved swaps the live
 * preview for the still image. The Send button publishes outputFile on one appSession channel,
 * picked by the ARG_TYPE_SOURCE argument, and then leaves the screen.
 */
package tech.jalvilia.goodwork.app.features.home.chats.camera

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.databinding.FragmentChatCameraBinding
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.getCompatDrawable
import tech.jalvilia.goodwork.app.utils.hideKeyboard
import tech.jalvilia.goodwork.app.utils.runAppSettings
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlagVisible
import tech.jalvilia.goodwork.app.utils.visible
import timber.log.Timber

class ChatCameraFragment : BaseFragment<ChatCameraViewModel, FragmentChatCameraBinding>(ChatCameraViewModel::class) {
  override fun getLayoutId(): Int = R.layout.fragment_chat_camera


  /**
   * Created in onViewCreated and shut down in onDestroy.
   */
  private lateinit var cameraExecutor: ExecutorService
  /**
   * Assigned as soon as a capture starts and cleared by Refresh. Send is enabled only while it is
   * non-null, and Cancel and Refresh delete the file it points to.
   */
  private var outputFile: File? = null
  /**
   * Toggled by the lens button and read by startCamera on every bind.
   */
  private var lensFacing: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
  /**
   * Replaced on every startCamera. It stays null until the first bind finishes, so takePhoto bails
   * out before then.
   */
  internal var imageCapture: ImageCapture? = null
  var camera: Camera? = null
  /**
   * Reapplied as the torch state after each bind, so switching lens keeps the torch as the user
   * set it.
   */
  var isFlashOn = false
  var permissionListener: MultiplePermissionsListener? = null
  /**
   * Set when the user is sent to the app settings, so that the next onStart checks the permission
   * again, once.
   */
  private var needRecheckPermissions = false

  companion object {
    /**
     * Bundle key for the source type (values 0 to 5). When the key is missing, reads fall back to
     * -1, which sends the Send button to its else branch.
     */
    const val ARG_TYPE_SOURCE = "ARG_TYPE_SOURCE"
    const val ARG_TYPE_CHAT = 0
    const val ARG_TYPE_CREATE_TASK_FROM_CHAT = 1
    const val ARG_TYPE_CREATE_CHECKLIST_FROM_CHAT = 2
    const val ARG_TYPE_CREATE_TASK_TASKS_SCREEN = 3
    const val ARG_TYPE_CREATE_CHECKLIST_TASKS_SCREEN = 4
    const val ARG_TYPE_CHANGE_CHECKLIST_TASKS_SCREEN = 5


    fun newInstance(argTypeChat: Int): Fragment {
      val bundle = Bundle()
      ChatCameraFragment().apply {
        bundle.putInt(ARG_TYPE_SOURCE, argTypeChat)
        arguments = bundle
      }.let {
        return it
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.toolbar.setNavigationOnClickListener {
      onBackClick()
    }
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        onBackClick()
      }
    })
    // The safe calls make the torch call a no-op until a camera is bound, though the flag and the
    // icon still flip.
    binding.ivFlash.setOnClickListener {
      isFlashOn = !isFlashOn
      if (isFlashOn) {
        binding.ivFlash.setImageDrawable(context?.run { getCompatDrawable(R.drawable.ic_md_flash_off) })
      } else {
        binding.ivFlash.setImageDrawable(context?.run { getCompatDrawable(R.drawable.outline_flash_on_24) })
      }
      camera?.cameraControl?.enableTorch(isFlashOn)
    }
    // Progress is hidden again by the early return in takePhoto, by onError or by onImageSaved.
    binding.ivMakePhoto.setOnClickListener {
      viewModel.showProgress()
      takePhoto()
    }
    binding.ivCameraChange.setOnClickListener {
      // Any selector other than the front one counts as back, so the first tap switches to the
      // front camera. startCamera then unbinds the old use cases before binding the new lens.
      lensFacing = if (lensFacing == CameraSelector.DEFAULT_FRONT_CAMERA) {
        CameraSelector.DEFAULT_BACK_CAMERA
      } else {
        CameraSelector.DEFAULT_FRONT_CAMERA
      }
      try {
        startCamera()
      } catch (e: Exception) {
        Timber.d("ivCameraChange ${e.message}")
      }
    }
    cameraExecutor = Executors.newSingleThreadExecutor()
    Timber.d("onViewCreated ")

    permissionListener = object : MultiplePermissionsListener {
      override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
        Timber.d("onPermissionsChecked ${report?.toString()}")
        if (report?.areAllPermissionsGranted() == true) {
          startCamera()
        } else {
          // After a permanent denial, when no rationale would be shown, the dialog offers the app
          // settings. After a plain denial the screen simply closes.
          if (activity?.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) == false) {
            // The rationale check is false after a "don't ask again" denial, which is when the
            // dialog offers the app settings.
            showDialogNeverAskPermission(
              activity?.getString(R.string.camera_access_denied_title),
              activity?.getString(R.string.camera_access_denied_text)
            )
          } else {
            activity?.onBackPressed()
          }
        }
        Timber.d("activity?.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) ${activity?.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)}")

      }


      override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>?,
        token: PermissionToken?
      ) {
        // Continuing goes straight to the system prompt without showing any custom rationale.
        token?.continuePermissionRequest()
        Timber.d("onPermissionRationaleShouldBeShown ")
      }
    }
    // This has to come after permissionListener is assigned, because requestPermissions passes the
    // current value of that field to Dexter.
    requestPermissions()
    binding.ivCancel.setOnClickListener {
      onBackClick()
      // Deletion runs after leaving the screen has already been requested.
      outputFile?.delete()
    }

    // Returns to camera mode: it deletes and forgets the photo, which disables Send again.
    binding.ivRefresh.setOnClickListener {
      context?.run { hideKeyboard(view) }
      binding.etMassage.setText("")
      gone(binding.ivPreview)
      visible(binding.cameraView)
      visible(binding.llActions1)
      gone(binding.llActions2)
      outputFile?.delete()
      outputFile = null
      checkSendButtonEnabled()
    }

    binding.ivSend.setOnClickListener {
      outputFile?.let {
        // Example: source 0 sends Pair(file, message text), source 3 sends only the file, and a
        // missing argument (-1) goes to onSendCameraImage.
        when (arguments?.getInt(ARG_TYPE_SOURCE, -1)) {
          ARG_TYPE_CHAT -> {
            viewModel.appSession.onSendCameraMessage.produce(
              Pair(
                it,
                binding.etMassage.text.toString()
              )
            )
          }

          ARG_TYPE_CREATE_TASK_FROM_CHAT -> {
            viewModel.appSession.onSendCameraImageFoCreateTaskFromChat.produce(
              it
            )
          }

          ARG_TYPE_CREATE_CHECKLIST_FROM_CHAT -> {
            viewModel.appSession.onSendCameraImageFoCreateChecklistFromChat.produce(it)
          }

          ARG_TYPE_CREATE_TASK_TASKS_SCREEN -> {
            viewModel.appSession.onSendCameraImageForCreateTaskTasksList.produce(it)
          }

          ARG_TYPE_CREATE_CHECKLIST_TASKS_SCREEN -> {
            viewModel.appSession.onSendCameraImageForCreateChecklistTasksList.produce(it)
          }

          ARG_TYPE_CHANGE_CHECKLIST_TASKS_SCREEN -> {
            viewModel.appSession.onSendCameraImageForChangeChecklistTasksList.produce(it)
          }

          else -> {
            viewModel.appSession.onSendCameraImage.produce(it)
          }
        }
        activity?.onBackPressed()
      }
    }

    // The message field is shown only for source ARG_TYPE_CHAT, the only branch that sends text.
    visibilityDependsFlagVisible(
      binding.etMassage,
      arguments?.getInt(ARG_TYPE_SOURCE, -1) == ARG_TYPE_CHAT
    )
    checkSendButtonEnabled()
  }

  fun onBackClick() {
    // Coming from the checklist-creation flow on the tasks screen (4), it signals that the dialog
    // should be reopened before it pops this screen.
    if (arguments?.getInt(ARG_TYPE_SOURCE, -1) == ARG_TYPE_CREATE_CHECKLIST_TASKS_SCREEN) {
      viewModel.appSession.onNeedOpenAgainCreateChecklistDialog.produce()
      activity?.onBackPressed()
    } else {
      activity?.onBackPressed()
    }
  }

  /**
   * Lazy, so it is first built in onStart, when the activity is attached.
   */
  private val orientationEventListener by lazy {
    object : OrientationEventListener(activity) {

      override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) {
          return
        }
        // Buckets are 90 degrees wide and centred on the quarter turns. For example, 100 falls in
        // 45..134 and gives ROTATION_270, while 20 or 330 give ROTATION_0.
        val rotation = when (orientation) {
          in 45..134 -> Surface.ROTATION_270
          in 135..224 -> Surface.ROTATION_180
          in 225..314 -> Surface.ROTATION_90
          else -> Surface.ROTATION_0
        }
        Timber.d("onOrientationChanged $rotation")
        // Only the capture rotation changes, which sets the orientation of saved photos. The
        // preview is left alone.
        imageCapture?.targetRotation = rotation
      }
    }
  }

  fun requestPermissions() {
    Dexter.withContext(activity).withPermissions(Manifest.permission.CAMERA)
      .withListener(permissionListener).check()
  }

  private fun showDialogNeverAskPermission(title: String?, text: String?) {

    activity?.let {
      AppDialog()
        .title(title)
        .body(text)
        .rightButtonCallback {
          // The flag is set before leaving for settings, so that coming back triggers onStart and
          // then a fresh permission check.
          needRecheckPermissions = true
          runAppSettings(it)
        }
        .leftButtonCallback {
          onBackClick()
        }
        .leftButtonText(it.getString(R.string.cancel))
        .rightButtonText(it.getString(R.string.camera_access_denied_text_btn))
        .build(it)
        .show()
    }
  }

  fun checkSendButtonEnabled() {
    binding.ivSend.isEnabled = outputFile != null
  }

  override fun onStart() {
    super.onStart()
    orientationEventListener.enable()
    // The flag is reset before the check, so each trip to settings causes only one recheck.
    if (needRecheckPermissions) {
      needRecheckPermissions = false
      requestPermissions()
    }
  }

  override fun onStop() {
    super.onStop()
    orientationEventListener.disable()
  }

  private fun startCamera() {
    context?.run {
      // The provider arrives asynchronously, and the listener runs on the main thread because it
      // touches the views and the lifecycle.
      val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
      cameraProviderFuture.addListener({
        val cameraProvider = cameraProviderFuture.get()

        val preview = Preview.Builder()
          .setTargetResolution(Size(1080, 1920))
          .build()
          .apply {
            setSurfaceProvider(binding.cameraView.surfaceProvider)
          }

        imageCapture = ImageCapture.Builder()
          .setTargetResolution(Size(1080, 1920))
          .build()
        try {
          // Unbinding first lets a lens switch replace the earlier use cases instead of adding to
          // them.
          cameraProvider.unbindAll()
          // Bound to the fragment's own lifecycle, so CameraX stops and starts the camera with the
          // fragment.
          camera = cameraProvider.bindToLifecycle(
            this@ChatCameraFragment,
            lensFacing,
            preview,
            imageCapture
          )
          camera?.cameraControl?.enableTorch(isFlashOn)
        } catch (exc: Exception) {
          Timber.e(exc, "Use case binding failed")
          // A bind failure, such as a lens the device lacks, only logs and shows a toast, and
          // leaves camera unchanged.
          viewModel.showFailToast(this, exc.message)
        }
      }, ContextCompat.getMainExecutor(this))
    }
  }

  private fun takePhoto() {
    Timber.d("takePhoto")
    activity?.applicationContext?.let { appContext ->
      val imageCapture = imageCapture ?: run {
        viewModel.hideProgress()
        return
      }
      // Create time stamped file in the external cache dir.
      val photoFile = File(
        appContext.externalCacheDir,
        "${System.currentTimeMillis()}.jpg"
      )
      // Stored before capture finishes, because onImageSaved and the buttons read the file from
      // this field.
      this.outputFile = photoFile
      Timber.d("photoFile ${photoFile.absolutePath}")
      val outputOptions = ImageCapture.OutputFileOptions
        .Builder(photoFile)
        .build()
      imageCapture.takePicture(
        outputOptions,
        ContextCompat.getMainExecutor(appContext),
        object : ImageCapture.OnImageSavedCallback {
          override fun onError(exc: ImageCaptureException) {
            Timber.d("Photo capture failed: ${exc.message}")
            viewModel.hideProgress()
            viewModel.showFailToast(appContext, exc.message)
          }

          override fun onImageSaved(output: ImageCapture.OutputFileResults) {
            val savedUri = Uri.fromFile(outputFile)
            val msg = "Photo capture succeeded: $savedUri"
            Timber.d(msg)
            // ROTATION_0 is portrait and fills the view by cropping. The other rotations fit the
            // whole image inside the view.
            if (imageCapture.targetRotation == Surface.ROTATION_0) {
              binding.ivPreview.scaleType = ImageView.ScaleType.CENTER_CROP
            } else {
              binding.ivPreview.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            gone(binding.cameraView)
            visible(binding.ivPreview)
            binding.ivPreview.setImageURI(outputFile?.let { Uri.fromFile(it) })
            gone(binding.llActions1)
            visible(binding.llActions2)
            checkSendButtonEnabled()
            viewModel.hideProgress()
          }
        })
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Reached only after onViewCreated has run, since cameraExecutor is lateinit.
    cameraExecutor.shutdown()
  }

}
