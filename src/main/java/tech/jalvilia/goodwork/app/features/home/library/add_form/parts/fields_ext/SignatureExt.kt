/*
 * Drives a signature field layout through its modes: adding, drawing on the pad, previewing the
 * saved image, and showing a stored signature. init hides the optional views, then sets click
 * listeners whose visibility swaps move between these modes, and passes each saved bitmap, or null
 * on removal, to onSave. setFile fills the same layout with an existing file and hides the
 * progress bar that init shows when fieldId is given.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.parts.fields_ext

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.documentfile.provider.DocumentFile
import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.android.material.button.MaterialButton
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewSignatureBinding
import tech.jalvilia.goodwork.app.utils.glide
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.visible
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag

/**
 * A non-null fieldId means a signature already exists, so the layout opens on the signature area
 * with a progress bar instead of the add prompt.
 */
fun LayoutPreviewSignatureBinding.init(
    isEnabled: Boolean,
    fieldId: Int? = null,
    onSave: ((Bitmap?) -> Unit)? = null
) {
    gone(llSignature)
    gone(ivSignature)
    gone(btnChange)
    gone(progressBar)
    if (isEnabled) {
        llAddSignature.setOnClickListener {
            gone(llAddSignature)
            visible(llSignature)
        }
    }
    ivClose.setOnClickListener {
        gone(llSignature)
        visible(llAddSignature)
        ivSignature.setImageBitmap(null)
        signaturePad.clear()
        // Reuses the change handler so a later reopen shows an empty pad with its buttons; when
        // isEnabled is false no handler exists and this does nothing.
        btnChange.callOnClick()
        onSave?.invoke(null)
    }
    btnClear.setOnClickListener {
        signaturePad.clear()
    }
    btnSave.setOnClickListener {
        visible(ivSignature)
        val transparentSignatureBitmap = signaturePad.transparentSignatureBitmap
        ivSignature.setImageBitmap(transparentSignatureBitmap)
        gone(signaturePad)
        visible(btnChange)
        gone(llButtons)
        // The callback gets the same bitmap shown in the preview, while closing passes null to
        // signal removal.
        onSave?.invoke(transparentSignatureBitmap)
    }
    if (isEnabled) {
        btnChange.setOnClickListener {
            gone(btnChange)
            visible(llButtons)
            visible(signaturePad)
            gone(ivSignature)
            signaturePad.clear()
        }
    }
    // A read-only field with a value keeps its image but drops the change and close controls.
    if (!isEnabled && fieldId != null) {
        gone(btnChange)
        tvTitleSignature.text = root.context.getString(R.string.signed)
        gone(ivClose)
    }
    if (fieldId != null) {
        visible(llSignature)
        gone(llAddSignature)
        llAddSignature.callOnClick()
        visible(progressBar)
        gone(llButtons)
    }
}

fun LinearLayout.setFile(
    isEnabled: Boolean,
    file: DocumentFile?
) {
    findViewById<ImageView>(R.id.iv_signature).run {
        visible(this)
        // The preview image is loaded from the file's uri, replacing the pad, buttons and progress
        // bar.
        glide(file?.uri)
    }
    findViewById<SignaturePad>(R.id.signature_pad).run {
        gone(this)
    }
    findViewById<MaterialButton>(R.id.btn_change).run {
        visibilityDependsFlag(this, isEnabled)
    }
    findViewById<LinearLayout>(R.id.ll_buttons).run {
        gone(this)
    }
    findViewById<LinearLayout>(R.id.ll_add_signature).run {
        gone(this)
    }
    findViewById<LinearLayout>(R.id.ll_signature).run {
        visible(this)
    }
    findViewById<ProgressBar>(R.id.progress_bar).run {
        gone(this)
    }
}
