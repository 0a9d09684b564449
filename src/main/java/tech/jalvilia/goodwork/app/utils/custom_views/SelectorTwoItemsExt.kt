/*
 * The same single-choice pattern for Selector2ItemsBinding with two rows. init sets the labels and
 * click listeners, and each listener restyles the rows before calling back. Each
 * setSelectorNSelected highlights one row and clears the other, and no row is highlighted until
 * one of them is called.
 */
package tech.jalvilia.goodwork.app.utils.custom_views

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.Selector2ItemsBinding
import tech.jalvilia.goodwork.app.utils.getCompatColor
import tech.jalvilia.goodwork.app.utils.getCompatDrawable
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.visible

fun Selector2ItemsBinding.init(selector1: String,
                               selector2: String,
                               onClickSelector1: () -> Unit,
                               onClickSelector2: () -> Unit) {

    tvSelector1.text = selector1
    tvSelector2.text = selector2

    // A click restyles first and then calls back, even if that row was already selected.
    llSelector1.setOnClickListener { setSelector1Selected()
                                                onClickSelector1.invoke() }
    llSelector2.setOnClickListener { setSelector2Selected()
                                                onClickSelector2.invoke() }

}

fun Selector2ItemsBinding.setSelector1Selected() {

    llSelector1.background = root.context?.getCompatDrawable(R.drawable.background_start_item_selected)

    llSelector2.background = null

    root.context?.getCompatColor(R.color.white)?.let { tvSelector1.setTextColor(it) }
    root.context?.getCompatColor(R.color.grey)?.let { tvSelector2.setTextColor(it) }

    ivCheckSelector1.visible()
    ivCheckSelector2.gone()

}

fun Selector2ItemsBinding.setSelector2Selected() {

    // The second row uses the last-item drawable rather than the middle one, since it is the final
    // row here.
    llSelector2.background = root.context?.getCompatDrawable(R.drawable.background_last_item_selected)

    llSelector1.background = null

    root.context?.getCompatColor(R.color.white)?.let { tvSelector2.setTextColor(it) }
    root.context?.getCompatColor(R.color.grey)?.let { tvSelector1.setTextColor(it) }

    ivCheckSelector2.visible()
    ivCheckSelector1.gone()
}
