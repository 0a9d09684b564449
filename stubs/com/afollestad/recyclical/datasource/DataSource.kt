// Stand-in for recyclical, which no registry here serves: only the members this app calls.
package com.afollestad.recyclical.datasource

import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import java.util.IdentityHashMap

fun dataSourceOf(vararg items: Any): DataSource<Any> = DataSource(items.toList())

fun dataSourceOf(items: List<Any>): DataSource<Any> = DataSource(items)

fun <T : Any> dataSourceTypedOf(vararg items: T): DataSource<T> = DataSource(items.toList())

fun <T : Any> dataSourceTypedOf(items: List<T>): DataSource<T> = DataSource(items)

fun <T : Any> selectableDataSourceTypedOf(): SelectableDataSource<T> = SelectableDataSource()

/** The items of a list; each change is reported to the adapter of the RecyclerView last set up with it. */
open class DataSource<T : Any> internal constructor(initial: List<T> = emptyList()) {
    @PublishedApi internal val items = initial.toMutableList()
    internal var adapter: RecyclerView.Adapter<*>? = null

    val size: Int get() = items.size

    fun size(): Int = items.size

    operator fun get(index: Int): T = items[index]

    fun add(item: T) {
        items.add(item)
        adapter?.notifyItemInserted(items.size - 1)
    }

    fun addAll(newItems: Collection<T>) {
        items.addAll(newItems)
        adapter?.notifyItemRangeInserted(items.size - newItems.size, newItems.size)
    }

    fun insert(index: Int, item: T) {
        items.add(index, item)
        adapter?.notifyItemInserted(index)
    }

    fun remove(item: T) {
        val index = items.indexOf(item)
        if (index != -1) removeAt(index)
    }

    open fun removeAt(index: Int) {
        items.removeAt(index)
        adapter?.notifyItemRemoved(index)
    }

    open fun clear() {
        items.clear()
        adapter?.notifyDataSetChanged()
    }

    inline fun indexOfFirst(predicate: (T) -> Boolean): Int = items.indexOfFirst(predicate)

    inline fun forEach(action: (T) -> Unit) = items.forEach(action)

    fun toList(): List<T> = items.toList()

    fun isEmpty() = items.isEmpty()

    fun isNotEmpty() = items.isNotEmpty()

    fun invalidateAt(index: Int) {
        adapter?.notifyItemChanged(index)
    }

    fun invalidateAll() {
        adapter?.notifyDataSetChanged()
    }
}

/** A DataSource that also keeps which of its items are selected. */
class SelectableDataSource<T : Any> internal constructor() : DataSource<T>() {
    private val selected = Collections.newSetFromMap(IdentityHashMap<T, Boolean>())

    internal fun isSelectedAt(index: Int) = items[index] in selected

    fun isSelected(item: T) = item in selected

    fun getSelectedItems(): List<T> = items.filter { it in selected }

    fun selectAt(index: Int) {
        selected += items[index]
        invalidateAt(index)
    }

    fun deselectAt(index: Int) {
        selected -= items[index]
        invalidateAt(index)
    }

    fun toggleSelectionAt(index: Int) {
        if (isSelectedAt(index)) deselectAt(index) else selectAt(index)
    }

    fun deselectAll() {
        selected.clear()
        invalidateAll()
    }

    override fun removeAt(index: Int) {
        selected -= items[index]
        super.removeAt(index)
    }

    override fun clear() {
        selected.clear()
        super.clear()
    }
}
