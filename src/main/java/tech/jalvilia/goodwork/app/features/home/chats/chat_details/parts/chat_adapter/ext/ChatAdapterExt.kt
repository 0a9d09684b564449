/*
 * Helpers that prepare chat message views. They render a PDF's first page into a thumbnail, pick
 * file icons by MIME type, size image views from the image's height-to-width ratio and the card
 * width, and style message cards as outgoing or incoming through colour, gravity, margins and one
 * sharp top corner. The Context extensions are mirrored at the end by plain functions under their
 * own JVM names.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ext

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.documentfile.provider.DocumentFile

import com.anggrayudi.storage.file.mimeType
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily

import java.net.URLConnection

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.utils.changeBackgroundColor
import tech.jalvilia.goodwork.app.utils.getCompatColor
import tech.jalvilia.goodwork.app.utils.getCompatDrawable
import tech.jalvilia.goodwork.app.utils.toPx
import tech.jalvilia.goodwork.app.utils.setLayoutGravityFrameLayout
import tech.jalvilia.goodwork.app.utils.setMarginsLinearLayout

import timber.log.Timber

fun Context.setPDFPreview(isOutMessage: Boolean, ivFile: ImageView?, uri: String?) {
    // If openFileDescriptor returns null, nothing is shown. The use block closes the descriptor
    // after rendering or on failure.
    contentResolver.openFileDescriptor(android.net.Uri.parse(uri), "r")?.use {
        val renderer = android.graphics.pdf.PdfRenderer(it)
        // The finally below guards only the page, so a failing openPage must close the renderer
        // itself before rethrowing.
        val page = try { renderer.openPage(0) } catch (e: Throwable) { renderer.close(); throw e }
        try {
            // The bitmap matches the page size at 4 bytes per pixel, so a 595 x 842 page takes
            // about 2 MB.
            val bitmap = android.graphics.Bitmap.createBitmap(
                page.width,
                page.height,
                android.graphics.Bitmap.Config.ARGB_8888
            )
            page.render(bitmap, null, null, android.graphics.pdf.PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            if(isOutMessage) ivFile?.setImageBitmap(bitmap.changeBackgroundColor(getCompatColor(R.color.white)))
            else ivFile?.setImageBitmap(bitmap.changeBackgroundColor(getCompatColor(R.color.colorBackgroundAvatar)))
        } finally {
            // The page is closed before the renderer that opened it.
            page.close()
            renderer.close()
        }
    }
}

/**
 * Picks an icon from the name in uri. URLConnection maps its extension to a MIME type, so a match
 * depends on the platform's table knowing that extension.
 */
fun Context.setFileDocumentIcon(ivFile: ImageView?, uri: String?) {
    val mimeType = URLConnection.guessContentTypeFromName(uri)
    Timber.d("setFileDocumentIcon $mimeType")
    // Plain text shares the Word icon. Unlisted types, such as PDFs or images, and a null type
    // change nothing, so the view keeps whatever drawable it already had.
    when(mimeType){
        "application/msword",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "text/plain"                                                                -> {
            ivFile?.setImageDrawable(getCompatDrawable(R.drawable.docx_icon))
        }
        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "application/vnd.ms-powerpoint"                                             -> {
            ivFile?.setImageDrawable(getCompatDrawable(R.drawable.powerpoint))
        }
        "application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"         -> {
            ivFile?.setImageDrawable(getCompatDrawable(R.drawable.excel))
        }
        "application/zip",
        "application/vnd.android.package-archive"                                   -> {
            ivFile?.setImageDrawable(getCompatDrawable(R.drawable.archive_file_icon))
        }
        else -> {}
    }
}

/**
 * Uses the same table as the String overload, but the type comes from the DocumentFile through the
 * storage library's mimeType. A null file gives a null type and leaves the view as it is. The two
 * lists must be edited together.
 */
fun Context.setFileDocumentIcon(ivFile: ImageView?, file:DocumentFile?) {
    val mimeType =  file?.mimeType
    Timber.d("setFileDocumentIcon $mimeType")
    when(mimeType){
        "application/msword",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "text/plain"                                                                -> {
            ivFile?.setImageDrawable(getCompatDrawable(R.drawable.docx_icon))
        }
        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "application/vnd.ms-powerpoint"                                             -> {
            ivFile?.setImageDrawable(getCompatDrawable(R.drawable.powerpoint))
        }
        "application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"         -> {
            ivFile?.setImageDrawable(getCompatDrawable(R.drawable.excel))
        }
        "application/zip",
        "application/vnd.android.package-archive"                                   -> {
            ivFile?.setImageDrawable(getCompatDrawable(R.drawable.archive_file_icon))
        }
        else -> {}
    }
}

/**
 * Sets ivImage's layout size. width is the lower bound for the final width, and the height follows
 * the image's height-to-width ratio, except that tall images get a fixed 8:5 shape.
 */
fun setImageViewSizeDependSizeImage(
    width: Int,
    height: Int?,
    serverWidth: Int?,
    ivImage: ImageView?,
    cv: MaterialCardView?
) {
    Timber.d("setImageViewSizeDependSizeImage")
    // Height comes from the argument, else the view's measured height, else 0. Any value of 0 or
    // less goes to the final branch, which makes the view width wide and twice that tall.
    val h = height ?: ivImage?.height ?: 0
    if (h > 0) {
        val w = serverWidth ?: ivImage?.width ?: 0
        // With no usable width no ratio can be formed, so the same width by twice-width fallback
        // is used.
        if (w <= 0) {
            val lp = ivImage?.layoutParams
            lp?.width = width
            lp?.height = (width * 2).toInt()
            ivImage?.requestLayout()
        } else {
            // Height over width, e.g. 600 / 800 = 0.75, using the measured size where a value is missing.
            val whMultiplier = h.toFloat() / w.toFloat()
            // Take the card width minus padding when it is not smaller than the given width
            var finalWidth = width
            // A null or unmeasured card gives a negative value here, so width stands.
            val cardWidth = (cv?.width ?: 0) - 32.toPx
            if (cardWidth >= finalWidth) finalWidth = cardWidth

            val lp = ivImage?.layoutParams
            // Ratios above 1 get height 8/5 of the width. For example, 1200 tall by 800 wide (1.5)
            // on a final width of 600 gives 960. Wider or square images keep their ratio, so 0.75
            // gives 450.
            val finalHeight: Int = if (whMultiplier.isPortrait()) {
                (finalWidth * 8f / 5f).toInt()
            } else (finalWidth * whMultiplier).toInt()
            lp?.width = finalWidth
            lp?.height = finalHeight
            ivImage?.requestLayout()
        }
    } else {
        val lp = ivImage?.layoutParams
        lp?.width = width
        lp?.height = (width * 2)
        ivImage?.requestLayout()
    }
}

/**
 * The far top corner is made sharp: top-right for outgoing, top-left for incoming.
 */
fun MaterialCardView.setViewAsInOut(isOutMessage: Boolean) {
    val curRadius = 10.toPx.toFloat()
    // Both branches set all four corners, so a recycled card that switches direction is fully
    // restyled.
    if (isOutMessage) {
        setCardBackgroundColor(context.getCompatColor(R.color.outMessageColor))
        setLayoutGravityFrameLayout(Gravity.END)
        // ShapeAppearanceModel is immutable, so it is copied with toBuilder, only its corners are
        // changed, and the result is assigned back; its other settings are kept.
        this.shapeAppearanceModel = this.shapeAppearanceModel
            .toBuilder()
            .setBottomRightCorner(CornerFamily.ROUNDED, curRadius)
            .setBottomLeftCorner(CornerFamily.ROUNDED, curRadius)
            .setTopLeftCorner(CornerFamily.ROUNDED, curRadius)
            .setTopRightCorner(CornerFamily.ROUNDED, 0f)
            .build()
    } else {
        setCardBackgroundColor(context.getCompatColor(R.color.inputMessageColor))
        setLayoutGravityFrameLayout(Gravity.START)
        this.shapeAppearanceModel = this.shapeAppearanceModel
            .toBuilder()
            .setBottomRightCorner(CornerFamily.ROUNDED, curRadius)
            .setBottomLeftCorner(CornerFamily.ROUNDED, curRadius)
            .setTopRightCorner(CornerFamily.ROUNDED, curRadius)
            .setTopLeftCorner(CornerFamily.ROUNDED, 0f)
            .build()
    }
}


/**
 * Applies the same styling as setViewAsInOut, but puts the gravity on the LinearLayout holding the
 * card and also sets the card's margins. The aligned side gets 12.toPx and the other side gets
 * margin, so an outgoing card has end 12.toPx and start margin.
 */
fun setViewAsInOutMain(
    cv: MaterialCardView,
    linearLayout: LinearLayout,
    isOutMessage: Boolean,
    margin: Int
) {
    val curRadius = 10.toPx.toFloat()
    if (isOutMessage) {
        cv.setCardBackgroundColor(cv.context.getCompatColor(R.color.outMessageColor))
        linearLayout.setLayoutGravityFrameLayout(Gravity.END)
        cv.shapeAppearanceModel = cv.shapeAppearanceModel
            .toBuilder()
            .setBottomRightCorner(CornerFamily.ROUNDED, curRadius)
            .setBottomLeftCorner(CornerFamily.ROUNDED, curRadius)
            .setTopLeftCorner(CornerFamily.ROUNDED, curRadius)
            .setTopRightCorner(CornerFamily.ROUNDED, 0f)
            .build()
        cv.setMarginsLinearLayout(end = 12.toPx, start = margin)
    } else {
        cv.setCardBackgroundColor(cv.context.getCompatColor(R.color.inputMessageColor))
        linearLayout.setLayoutGravityFrameLayout(Gravity.START)
        cv.shapeAppearanceModel = cv.shapeAppearanceModel
            .toBuilder()
            .setBottomRightCorner(CornerFamily.ROUNDED, curRadius)
            .setBottomLeftCorner(CornerFamily.ROUNDED, curRadius)
            .setTopRightCorner(CornerFamily.ROUNDED, curRadius)
            .setTopLeftCorner(CornerFamily.ROUNDED, 0f)
            .build()
        cv.setMarginsLinearLayout(start = 12.toPx, end = margin)
    }
}

/**
 * The test is strictly greater than 1, so a square image (1.0) takes the ratio path and gets a
 * height equal to its width.
 */
fun Float.isPortrait(): Boolean = this > 1.0

/**
 * Each Context extension compiles to a static method with the same JVM signature as its plain twin
 * here, so JvmName gives the plain one a distinct name to avoid the clash.
 */
@JvmName("setPDFPreviewOf")
fun setPDFPreview(context: Context, isOutMessage: Boolean, ivFile: ImageView?, uri: String?) =
    context.setPDFPreview(isOutMessage, ivFile, uri)

@JvmName("setFileDocumentIconOf")
fun setFileDocumentIcon(context: Context, ivFile: ImageView?, uri: String?) = context.setFileDocumentIcon(ivFile, uri)

@JvmName("setFileDocumentIconOfFile")
fun setFileDocumentIcon(context: Context, ivFile: ImageView?, file: DocumentFile?) = context.setFileDocumentIcon(ivFile, file)
