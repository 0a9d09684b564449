/*
 * Gathers view and resource helpers: visibility setters in receiver and vararg forms, dp-to-px
 * conversion, compat color and drawable lookup, random colors, and drawing a drawable into a
 * bitmap. Several top-level forms forward to the extensions so both calling styles work.
 */
package tech.jalvilia.goodwork.app.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import kotlin.random.Random

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Uses the system density rather than a context's and truncates the result: 10 at density 2.625
 * gives 26.
 */
val Int.toPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Context.getCompatColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Context.getCompatDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/**
 * Each channel is drawn from 40 to 199, since nextInt's upper bound is exclusive, which keeps
 * colors away from near-black and near-white.
 */
fun getRandomColor(): Int = Color.rgb(Random.nextInt(40, 200), Random.nextInt(40, 200), Random.nextInt(40, 200))

fun getBitmapFromVectorDrawable(context: Context, @DrawableRes drawableId: Int): Bitmap {
    // Throws if the id resolves to no drawable.
    val drawable = ContextCompat.getDrawable(context, drawableId)!!
    // Sizes below 1 are raised to 1 because createBitmap rejects a zero width or height. A
    // drawable with no intrinsic size (-1) therefore gets a 1x1 bitmap.
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // Bounds must be set before draw, or the drawable draws into its default empty bounds and the
    // bitmap stays blank.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

@JvmName("getCompatColorOf")
fun getCompatColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

fun visible(vararg views: View) = views.forEach { it.visible() }

fun gone(vararg views: View) = views.forEach { it.gone() }

/**
 * Shows the view when flag is true and removes it from the layout otherwise.
 */
infix fun View.visibilityDependsFlag(flag: Boolean?) = if (flag == true) visible() else gone()

@JvmName("visibilityDependsFlagOf")
fun visibilityDependsFlag(view: View, flag: Boolean) = view.visibilityDependsFlag(flag)

fun hideKeyboard(context: Context?, view: View?) {
    context?.hideKeyboard(view)
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

@JvmName("getToPxOf")
fun Int.getToPx(): Int = toPx

fun View.setHeightLinearLayout(height: Int) {
    // Works for any LayoutParams type, not only LinearLayout's. It throws if the view has no
    // layout params yet, and reassigning them triggers a layout pass.
    layoutParams = layoutParams.apply { this.height = height }
}
