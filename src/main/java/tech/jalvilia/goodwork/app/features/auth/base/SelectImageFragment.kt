/*
 * Lets a subclass fragment pick, show and clear a circular avatar image through the system
 * document picker, for either a company or a user avatar. The subclass supplies the layout
 * binding, the fallback drawable and where the chosen DocumentFile is stored, and the flags set on
 * this class decide what onViewCreated shows. A picked Uri flows from the picker callback into
 * handleActivityResult. There it becomes a DocumentFile, is size-checked and is stored through
 * setSelectedImage. Tapping the remove icon stores null and restores the default drawable.
 */
package tech.jalvilia.goodwork.app.features.auth.base

import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.documentfile.provider.DocumentFile

import kotlin.reflect.KClass

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.databinding.SelectImageLayoutBinding
import tech.jalvilia.goodwork.app.utils.FileTypes
import tech.jalvilia.goodwork.app.utils.getFileFromContentUri
import tech.jalvilia.goodwork.app.utils.glideCircle
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.invisible
import tech.jalvilia.goodwork.app.utils.getCompatDrawable
import tech.jalvilia.goodwork.app.utils.toPx
import tech.jalvilia.goodwork.app.utils.visible

import timber.log.Timber

/**
 * Subclasses must set isCompany, isDarkScreen and isPickerEnabled before onViewCreated runs,
 * because the views are configured from them only there.
 */
abstract class SelectImageFragment<VM: BaseViewModel, B: ViewDataBinding>(
        clazz: KClass<VM>
) : BaseFragment<VM, B>(clazz) {
    private val PICK_IMAGE = 1

    /**
     * When false, initPickerView attaches no click listener and hides the prompt and the remove
     * icon.
     */
    var isPickerEnabled = true

    @DrawableRes
    abstract fun getDefaultImage(): Int

    /**
     * Must be usable by onViewCreated, because every view change here goes through it.
     */
    abstract val selectImageBinding: SelectImageLayoutBinding

    /**
     * Chooses which of the two avatar views is shown and edited; the company view also gets
     * padding and a background when showing the default image.
     */
    var isCompany = false

    /**
     * Tints the remove icon white on dark screens and with the accent colour otherwise.
     */
    var isDarkScreen = true

    abstract fun getSelectedImage(): DocumentFile?

    abstract fun setSelectedImage(documentFile: DocumentFile?)

    /**
     * A non-null value counts as an existing avatar, so initPickerView shows the remove icon.
     */
    abstract fun getUserAvatarUrl(): String?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isCompany) {
            selectImageBinding.ivAvatarCompany.visible()
            selectImageBinding.ivAvatarUser.invisible()
        } else {
            selectImageBinding.ivAvatarCompany.invisible()
            selectImageBinding.ivAvatarUser.visible()
        }

        initPickerView()

        context?.run {
            if (isDarkScreen) {
                selectImageBinding.ivRemoveAvatar.setColorFilter(
                        ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                        ),
                        PorterDuff.Mode.SRC_IN
                )
            } else {
                selectImageBinding.ivRemoveAvatar.setColorFilter(
                        ContextCompat.getColor(
                                this,
                                R.color.colorAccent
                        ),
                        PorterDuff.Mode.SRC_IN
                )
            }
        }

        // Clears the stored image and goes back to the empty state: default drawable, prompt
        // shown, remove icon gone.
        selectImageBinding.ivRemoveAvatar.setOnClickListener {
            setSelectedImage(null)
            if (isCompany) {
                selectImageBinding.ivAvatarCompany.setImageDrawable(
                        context?.let { it1 ->
                            ContextCompat.getDrawable(
                                    it1,
                                    getDefaultImage()
                            )
                        }
                )
                // This padding and background frame the default icon; handleActivityResult sets
                // the padding to zero and clears the background once a real image loads.
                selectImageBinding.ivAvatarCompany.setPadding(30.toPx, 30.toPx, 30.toPx, 30.toPx)
                selectImageBinding.ivAvatarCompany.background =
                        context?.getCompatDrawable(R.drawable.background_contact_avatar)
            } else {
                selectImageBinding.ivAvatarUser.setImageDrawable(
                        context?.let { it1 ->
                            ContextCompat.getDrawable(
                                    it1,
                                    getDefaultImage()
                            )
                        }
                )
            }
            selectImageBinding.tvSelectImage.visible()
            selectImageBinding.ivRemoveAvatar.gone()
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed. A cancelled pick gives a null Uri and does nothing.
     */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.run {
            handleActivityResult(this)
        }
    }

    fun initPickerView(){
        if (isPickerEnabled) {
            selectImageBinding.flSelectImage.setOnClickListener {
                imagePicker.launch(FileTypes.IMAGES)
            }
            selectImageBinding.tvSelectImage.visible()
            // When nothing is selected, this method leaves the remove icon as the layout defines
            // it.
            if (getSelectedImage() != null || getUserAvatarUrl() != null) {
                selectImageBinding.ivRemoveAvatar.visible()
            }
        } else {
            selectImageBinding.tvSelectImage.gone()
            selectImageBinding.ivRemoveAvatar.gone()
        }
    }

    fun handleActivityResult(uri: Uri) {
        Timber.d("uri $uri")

        // Takes persistable read access so the content Uri can still be opened after this session.
        activity?.applicationContext?.run {
            contentResolver?.takePersistableUriPermission(uri,android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val file = activity?.applicationContext?.getFileFromContentUri(uri)
        Timber.d("file $file")

        // A null file or length counts as 0 bytes and passes the check.
        if(checkFileSize(file?.length())){
            setSelectedImage(file)
            validateFileSize()
            if (isCompany) {
                selectImageBinding.ivAvatarCompany.visible()
                selectImageBinding.ivAvatarCompany.glideCircle(uri)
                selectImageBinding.ivAvatarCompany.setPadding(0, 0, 0, 0)
                selectImageBinding.ivAvatarCompany.background = null
            } else {
                selectImageBinding.ivAvatarUser.visible()
                selectImageBinding.ivAvatarUser.glideCircle(uri)
            }
            selectImageBinding.tvSelectImage.gone()
            selectImageBinding.ivRemoveAvatar.visible()
        }else{
            // Nothing is stored when the check fails; the message is formatted with the limit of
            // 100.
            viewModel.showFailToast(
                context,
                getString(R.string.file_size_limit_error, "100")
            )
        }
     }

    // Files must be smaller than 100 MB
    private fun checkFileSize(fileSize: Long?):Boolean{
        // 104857600 is 100 × 1024 × 1024, and the test is strict: 104857599 bytes passes and
        // 104857600 fails.
        return (fileSize ?: 0L) < 104857600L
    }

    /**
     * Re-checks the stored image, shows or hides the error text, and returns the result to
     * callers.
     */
    fun validateFileSize():Boolean{
        val isSizeOk = checkFileSize(getSelectedImage()?.length())
        if (isSizeOk) {
            selectImageBinding.tvImageError.gone()
        }else{
            selectImageBinding.tvImageError.visible()
        }
        return isSizeOk
    }


}
