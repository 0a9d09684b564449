/*
 * Fixes photo orientation on disk and recolors bitmap backgrounds. rotate decodes a file, turns it
 * by the angle named in its EXIF orientation tag through rotateImageIfRequired and rotateImage,
 * and overwrites the same file with PNG bytes. isNeedRotate lets callers check the tag before
 * paying for that decode and rewrite.
 */
package tech.jalvilia.goodwork.app.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

fun File.isNeedRotate(): Boolean {
    val ei = ExifInterface(this.path)
    // True for every orientation value above normal, mirrored ones included, although rotate only
    // turns for the 90, 180 and 270 values.
    return ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) > ExifInterface.ORIENTATION_NORMAL
}

fun File.rotate(){


    val imgBmp = BitmapFactory.decodeFile(this.absolutePath)

    val uri = Uri.fromFile(this)
    val rotatedBitmap = rotateImageIfRequired(uri, imgBmp)

    val bytes = ByteArrayOutputStream()
    // PNG is lossless, so the quality argument 0 does not lower quality; the file is overwritten
    // with PNG data whatever its extension.
    rotatedBitmap?.compress(Bitmap.CompressFormat.PNG, 0, bytes)
    val rotatedPngImage = bytes.toByteArray()
    val fos = FileOutputStream(this)
    fos.write(rotatedPngImage)
    fos.flush()
    fos.close()

}

private fun rotateImageIfRequired(selectedImage: Uri, img: Bitmap): Bitmap? {

    val ei = selectedImage.path?.let { ExifInterface(it) }
    val orientation = ei?.getAttributeInt(
        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
    )
    return when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(img, 90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(img, 180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(img, 270f)
        else -> img
    }
}

/**
 * Recycles the input bitmap, so only the returned bitmap may be used afterwards.
 */
private fun rotateImage(bitmap: Bitmap, degree: Float): Bitmap? {
    val matrix = Matrix()
    matrix.postRotate(degree)

    val rotatedImg = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    bitmap.recycle()

    return rotatedImg
}

/**
 * Fills a same-sized bitmap with color and draws this one on top, so transparent pixels take the
 * color; the receiver is recycled and only the returned bitmap stays usable.
 */
fun Bitmap.changeBackgroundColor(color: Int): Bitmap {
    val newBitmap = Bitmap.createBitmap(width, height, config)
    val canvas = Canvas(newBitmap)
    canvas.apply {
        drawColor(color)
        drawBitmap(this@changeBackgroundColor, 0f, 0f, null)
    }
    recycle()
    return newBitmap
}
