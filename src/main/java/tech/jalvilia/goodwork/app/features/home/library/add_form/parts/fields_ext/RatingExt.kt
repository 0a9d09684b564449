/*
 * Builds a five-star rating row inside llRating to show or collect a score from 1 to 5. Each star
 * is an ImageView added in order, so child index i is star i+1. A tap repaints the stars through
 * llRating's children and reports the count via onSelect. value paints the starting score once,
 * after all stars exist.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.parts.fields_ext

import android.widget.ImageView
import android.widget.LinearLayout
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewRatingsBinding
import tech.jalvilia.goodwork.app.utils.getCompatDrawable
import tech.jalvilia.goodwork.app.utils.toPx

fun LayoutPreviewRatingsBinding.init(
    value: Int? = null,
    isEnabled: Boolean = true,
    onSelect: (Int) -> Unit
) {
    // index is captured by each star's click listener, so tapping the third star (index 2) reports
    // 3.
    repeat(5) { index ->
        val icon = ImageView(root.context).apply {
            setImageDrawable(root.context?.getCompatDrawable(R.drawable.star_off))
            // The height is 40 converted to pixels; weight 1 with MATCH_PARENT width splits the
            // row equally among the stars.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                40.toPx
            ).apply {
                weight = 1f
            }
            // When disabled, no listener is set, so the stars show value but cannot change it.
            if (isEnabled) {
                setOnClickListener {
                    // Clear every star, then fill the ones up to the tapped star
                    with(llRating) {
                        // Resets every child of llRating, not only the stars added by this call.
                        repeat(childCount) {
                            (getChildAt(it) as ImageView).apply {
                                setImageDrawable(root.context?.getCompatDrawable(R.drawable.star_off))
                            }
                        }
                        if (index >= 0) {
                            // Fills stars 0 through index, e.g. index 2 lights the first three.
                            repeat(index + 1) {
                                (getChildAt(it) as ImageView).apply {
                                    setImageDrawable(root.context?.getCompatDrawable(R.drawable.star_on))
                                }
                            }
                        }
                    }
                    // Reports the 1-based score after repainting; nothing here stores it.
                    onSelect(index + 1)
                }
            }
        }
        llRating.addView(icon)
    }
    // Runs after all five stars are added, so getChildAt finds them; value 3 lights the first
    // three, while null or 0 leaves all stars off.
    value?.let {
        repeat(it) { index ->
            (llRating.getChildAt(index) as ImageView).apply {
                setImageDrawable(root.context?.getCompatDrawable(R.drawable.star_on))
            }
        }
    }
}
