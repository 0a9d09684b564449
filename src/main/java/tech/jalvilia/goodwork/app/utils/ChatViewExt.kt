/*
 * View helpers for visibility, a fading highlight background, search-term highlighting, width and
 * margins, plus a chat id lookup on a Sendbird GroupChannel. Each @JvmName function is a plain
 * top-level form of an extension that takes the receiver as its first argument. The distinct JVM
 * name is needed because an extension on View and a function taking a View first would otherwise
 * compile to the same static signature.
 */
package tech.jalvilia.goodwork.app.utils

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import tech.jalvilia.goodwork.app.R

fun View.visibilityDependsFlagVisible(flag: Boolean) {
    // INVISIBLE keeps the view's layout space, so hiding it does not shift its neighbours.
    visibility = if (flag) View.VISIBLE else View.INVISIBLE
}

@JvmName("visibilityDependsFlagVisibleOf")
fun visibilityDependsFlagVisible(view: View, flag: Boolean) = view.visibilityDependsFlagVisible(flag)

fun View.changeBgAnimate() {
    // Fades from formSelected to transparent over 1500 ms. The view ends with a transparent
    // background color, replacing whatever background it had.
    ValueAnimator.ofObject(ArgbEvaluator(), context.getCompatColor(R.color.formSelected), Color.TRANSPARENT).apply {
        duration = 1500
        addUpdateListener { setBackgroundColor(it.animatedValue as Int) }
        start()
    }
}

@JvmName("changeBgAnimateOf")
fun changeBgAnimate(view: View) = view.changeBgAnimate()

fun TextView.highlightTextPart(query: String) {
    // The match ignores case and only the first occurrence is highlighted. For example, "Hello
    // World" with query "wor" gives start 6 and a span from 6 to 9. An empty query gives start 0
    // and an empty span.
    val start = text.toString().lowercase().indexOf(query.lowercase())
    if (start < 0) return
    val spannable = SpannableString(text)
    spannable.setSpan(
        BackgroundColorSpan(context.getCompatColor(R.color.leadStatusColor)), start, start + query.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    text = spannable
}

@JvmName("highlightTextPartOf")
fun highlightTextPart(view: TextView, query: String) = view.highlightTextPart(query)

fun View?.setViewWidth(width: Int) {
    // A null view is ignored.
    this ?: return
    layoutParams = layoutParams.apply { this.width = width }
}

fun View.setMarginsLinearLayout(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    // The cast throws if the view's params are not LinearLayout params; each null argument keeps
    // the current margin, and start/end are also set as relative margins.
    layoutParams = (layoutParams as LinearLayout.LayoutParams).also {
        it.setMargins(start ?: it.marginStart, top ?: it.topMargin, end ?: it.marginEnd, bottom ?: it.bottomMargin)
        it.marginStart = start ?: it.marginStart
        it.marginEnd = end ?: it.marginEnd
    }
}

fun View.setMarginsFrameLayout(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    layoutParams = (layoutParams as FrameLayout.LayoutParams).also {
        it.setMargins(start ?: it.marginStart, top ?: it.topMargin, end ?: it.marginEnd, bottom ?: it.bottomMargin)
        it.marginStart = start ?: it.marginStart
        it.marginEnd = end ?: it.marginEnd
    }
}

fun View.isVisible() = visibility == View.VISIBLE

@JvmName("openGalleryOf")
fun openGallery(activity: android.app.Activity?, pos: Int, files: ArrayList<String>) = activity.openGallery(pos, files)

@JvmName("runAppSettingsOf")
fun runAppSettings(activity: android.app.Activity) = activity.runAppSettings()

/**
 * Delegates to getChatId on the same possibly-null channel.
 */
val com.sendbird.android.channel.GroupChannel?.chatId: Int?
    get() = getChatId()

@JvmName("getChatIdOf")
fun getChatId(channel: com.sendbird.android.channel.GroupChannel?) = channel.getChatId()
