/*
 * Extension functions on Selector3ItemsBinding make three labelled rows act as a single-choice
 * selector. init writes the labels and attaches a click listener to each row. Each
 * setSelectorNSelected restyles all three rows together, so one row ends up highlighted. init
 * applies no highlight itself, so an initial selection needs an explicit setSelectorNSelected
 * call.
 */
package tech.jalvilia.goodwork.app.utils.custom_views

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.Selector3ItemsBinding
import tech.jalvilia.goodwork.app.utils.getCompatColor
import tech.jalvilia.goodwork.app.utils.getCompatDrawable
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.visible

fun Selector3ItemsBinding.init(selector1: String,
                               selector2: String,
                               selector3: String,
                               onClickSelector1: () -> Unit,
                               onClickSelector2: () -> Unit,
                               onClickSelector3: () -> Unit) {

    tvSelector1.text = selector1
    tvSelector2.text = selector2
    tvSelector3.text = selector3

    // Restyling runs before the callback, so the callback already sees the new highlight. The
    // listener fires even when the row is already selected, so repeated clicks run the callback
    // again.
    llSelector1.setOnClickListener { setSelector1Selected()
                                               onClickSelector1.invoke() }
    llSelector2.setOnClickListener { setSelector2Selected()
                                                onClickSelector2.invoke() }
    llSelector3.setOnClickListener { setSelector3Selected()
                                                onClickSelector3.invoke() }

}

fun Selector3ItemsBinding.setSelector1Selected() {

    // The drawable is chosen by position: start for the first row, middle for the second, last for
    // the third. If root.context is null, the safe call leaves this background null as well.
    llSelector1.background = root.context?.getCompatDrawable(R.drawable.background_start_item_selected)

    llSelector2.background = null
    llSelector3.background = null

    // The selected label turns white and the other two grey. With a null context these calls are
    // skipped and the previous colors stay.
    root.context?.getCompatColor(R.color.white)?.let { tvSelector1.setTextColor(it) }
    root.context?.getCompatColor(R.color.grey)?.let { tvSelector2.setTextColor(it) }
    root.context?.getCompatColor(R.color.grey)?.let { tvSelector3.setTextColor(it) }

    ivCheckSelector1.visible()
    ivCheckSelector2.gone()
    ivCheckSelector3.gone()

}

fun Selector3ItemsBinding.setSelector2Selected() {

    llSelector2.background = root.context?.getCompatDrawable(R.drawable.background_middle_item_selected)

    llSelector1.background = null
    llSelector3.background = null

    root.context?.getCompatColor(R.color.white)?.let { tvSelector2.setTextColor(it) }
    root.context?.getCompatColor(R.color.grey)?.let { tvSelector1.setTextColor(it) }
    root.context?.getCompatColor(R.color.grey)?.let { tvSelector3.setTextColor(it) }

    ivCheckSelector2.visible()
    ivCheckSelector1.gone()
    ivCheckSelector3.gone()
}

fun Selector3ItemsBinding.setSelector3Selected() {

    llSelector3.background = root.context?.getCompatDrawable(R.drawable.background_last_item_selected)

    llSelector1.background = null
    llSelector2.background = null

    root.context?.getCompatColor(R.color.white)?.let { tvSelector3.setTextColor(it) }
    root.context?.getCompatColor(R.color.grey)?.let { tvSelector1.setTextColor(it) }
    root.context?.getCompatColor(R.color.grey)?.let { tvSelector2.setTextColor(it) }

    ivCheckSelector3.visible()
    ivCheckSelector1.gone()
    ivCheckSelector2.gone()
}
