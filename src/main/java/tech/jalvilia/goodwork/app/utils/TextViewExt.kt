/*
 * Turns substrings of a TextView's current text into clickable spans and reapplies the text with
 * LinkMovementMethod so taps reach those spans. Each Triple gives the substring to find, the
 * listener to run on tap, and a colour resource id. The colour is used only when withBottomLine is
 * false. When withBottomLine is true, an UnderlineSpan is added instead.
 */
package tech.jalvilia.goodwork.app.utils

import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

fun TextView.makeLinks(
    links: Array<Triple<String, View.OnClickListener, Int>>,
    withBottomLine: Boolean = false
) {
    val spannableString = SpannableString(this.text)
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {

            override fun onClick(view: View) {
                val tv = view as TextView
                // Collapsing the selection to position 0 before running the listener clears the
                // selection LinkMovementMethod placed on the tapped span, and invalidate redraws
                // the view without it.
                Selection.setSelection((tv.text as Spannable), 0)
                view.invalidate()
                link.second.onClick(view)
            }

            override fun updateDrawState(ds: TextPaint) {
                // The default link underline is turned off, so the only underline comes from the
                // separate UnderlineSpan in the withBottomLine branch.
                ds.isUnderlineText = false

            }
        }
        // Only the first occurrence of each substring is linked, because indexOf returns the first
        // match; for example, linking "Terms" in "Terms and Terms" covers characters 0 to 5.
        val startIndexOfLink = this.text.toString().indexOf(link.first)
        if (withBottomLine) {
            spannableString.setSpan(
                clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
                0
            )

            spannableString.setSpan(
                UnderlineSpan(),
                startIndexOfLink, startIndexOfLink + link.first.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spannableString.setSpan(
                clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
                0
            )

            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(context, link.third)
                ), startIndexOfLink,
                startIndexOfLink + link.first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    // Without LinkMovementMethod the ClickableSpans would get no touch events.
    this.movementMethod = LinkMovementMethod.getInstance()
    // BufferType.SPANNABLE keeps the stored text a Spannable, which the cast in onClick relies on.
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}
