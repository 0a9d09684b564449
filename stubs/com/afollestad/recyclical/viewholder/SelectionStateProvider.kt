// Stand-in for recyclical, which no registry here serves: only the members this app calls.
package com.afollestad.recyclical.viewholder

import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap

class SelectionStateProvider<IT : Any>(val item: IT)

// Filled by the adapter before each bind: whether the holder's item is selected in its
// SelectableDataSource.
internal val selectionStates = WeakHashMap<RecyclerView.ViewHolder, Boolean>()

val RecyclerView.ViewHolder.isSelected: Boolean
    get() = selectionStates[this] == true

@JvmName("isSelectedFun")
fun RecyclerView.ViewHolder.isSelected(): Boolean = isSelected
