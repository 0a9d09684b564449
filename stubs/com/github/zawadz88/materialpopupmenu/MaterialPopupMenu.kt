// Stand-in for material-popup-menu, which no registry here serves: only the members this app calls.
package com.github.zawadz88.materialpopupmenu

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

fun popupMenu(init: MaterialPopupMenuBuilder.() -> Unit): MaterialPopupMenu =
    MaterialPopupMenu(MaterialPopupMenuBuilder().apply(init))

class MaterialPopupMenuBuilder {
    var dropdownGravity: Int = Gravity.NO_GRAVITY
    var dropDownVerticalOffset: Int = 0
    var dropDownHorizontalOffset: Int = 0
    var fixedContentWidthInPx: Int = 0
    internal val menuSections = mutableListOf<SectionHolder>()

    fun section(init: SectionHolder.() -> Unit) {
        menuSections += SectionHolder().apply(init)
    }

    class SectionHolder {
        internal val menuItems = mutableListOf<Any>()

        fun item(init: ItemHolder.() -> Unit) {
            menuItems += ItemHolder().apply(init)
        }

        fun customItem(init: CustomItemHolder.() -> Unit) {
            menuItems += CustomItemHolder().apply(init)
        }
    }

    class ItemHolder {
        var label: String? = null
        @DrawableRes var icon: Int = 0
        var iconColor: Int = 0
        var callback: () -> Unit = {}
    }

    class CustomItemHolder {
        @LayoutRes var layoutResId: Int = 0
        var viewBoundCallback: (View) -> Unit = {}
    }
}

/** Shown over its anchor in a PopupWindow; a tap on a row dismisses it and runs the row's callback. */
class MaterialPopupMenu internal constructor(private val builder: MaterialPopupMenuBuilder) {
    private var window: PopupWindow? = null

    fun show(context: Context, anchor: View) {
        val dp = { v: Float -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.resources.displayMetrics).toInt() }
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        builder.menuSections.forEachIndexed { i, section ->
            if (i > 0) list.addView(View(context).apply { setBackgroundColor(Color.LTGRAY) }, ViewGroup.LayoutParams.MATCH_PARENT, 1)
            section.menuItems.forEach { item ->
                val row = when (item) {
                    is MaterialPopupMenuBuilder.ItemHolder -> itemRow(context, item, dp)
                    else -> (item as MaterialPopupMenuBuilder.CustomItemHolder).let { custom ->
                        LayoutInflater.from(context).inflate(custom.layoutResId, list, false).also {
                            // A tap on a custom row only closes the menu in this stub; in the
                            // library a custom item also has a callback that runs on tap.
                            it.setOnClickListener { dismiss() }
                            custom.viewBoundCallback(it)
                        }
                    }
                }
                list.addView(row)
            }
        }
        val width = if (builder.fixedContentWidthInPx > 0) builder.fixedContentWidthInPx else ViewGroup.LayoutParams.WRAP_CONTENT
        window = PopupWindow(ScrollView(context).apply { addView(list) }, width, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            // The white background, black 16sp text and grey dividers are fixed here, whereas the
            // library takes the menu's look from its style and theme.
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            elevation = dp(8f).toFloat()
            overlapAnchor = true
            showAsDropDown(anchor, builder.dropDownHorizontalOffset, builder.dropDownVerticalOffset, builder.dropdownGravity)
        }
    }

    fun dismiss() {
        window?.dismiss()
        window = null
    }

    private fun itemRow(context: Context, item: MaterialPopupMenuBuilder.ItemHolder, dp: (Float) -> Int) =
        LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            minimumHeight = dp(48f)
            setPadding(dp(16f), 0, dp(16f), 0)
            if (item.icon != 0) addView(ImageView(context).apply {
                setImageResource(item.icon)
                if (item.iconColor != 0) setColorFilter(item.iconColor)
            }, LinearLayout.LayoutParams(dp(24f), dp(24f)).apply { marginEnd = dp(16f) })
            addView(TextView(context).apply {
                text = item.label
                setTextColor(Color.BLACK)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            })
            // Every row closes the menu before its callback runs; the library leaves the menu open
            // for an item whose dismissOnSelect is false.
            setOnClickListener {
                dismiss()
                item.callback()
            }
        }
}
