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
    @PublishedApi internal val recyclicalItems = initial.toMutableList()
    internal var recyclicalAdapter: RecyclerView.Adapter<*>? = null

    val size: Int get() = recyclicalItems.size

    fun size(): Int = recyclicalItems.size

    operator fun get(index: Int): T = recyclicalItems[index]

    fun add(item: T) {
        recyclicalItems.add(item)
        recyclicalAdapter?.notifyItemInserted(recyclicalItems.size - 1)
    }

    fun addAll(newItems: Collection<T>) {
        recyclicalItems.addAll(newItems)
        recyclicalAdapter?.notifyItemRangeInserted(recyclicalItems.size - newItems.size, newItems.size)
    }

    fun insert(index: Int, item: T) {
        recyclicalItems.add(index, item)
        recyclicalAdapter?.notifyItemInserted(index)
    }

    fun remove(item: T) {
        val index = recyclicalItems.indexOf(item)
        if (index != -1) removeAt(index)
    }

    open fun removeAt(index: Int) {
        recyclicalItems.removeAt(index)
        recyclicalAdapter?.notifyItemRemoved(index)
    }

    open fun clear() {
        recyclicalItems.clear()
        recyclicalAdapter?.notifyDataSetChanged()
    }

    inline fun indexOfFirst(predicate: (T) -> Boolean): Int = recyclicalItems.indexOfFirst(predicate)

    inline fun forEach(action: (T) -> Unit) = recyclicalItems.forEach(action)

    fun toList(): List<T> = recyclicalItems.toList()

    fun isEmpty() = recyclicalItems.isEmpty()

    fun isNotEmpty() = recyclicalItems.isNotEmpty()

    fun invalidateAt(index: Int) {
        recyclicalAdapter?.notifyItemChanged(index)
    }

    fun invalidateAll() {
        recyclicalAdapter?.notifyDataSetChanged()
    }
}

/** A DataSource that also keeps which of its items are selected. */
class SelectableDataSource<T : Any> internal constructor() : DataSource<T>() {
    private val selected = Collections.newSetFromMap(IdentityHashMap<T, Boolean>())

    internal fun recyclicalIsSelectedAt(index: Int) = recyclicalItems[index] in selected

    fun isSelected(item: T) = item in selected

    fun getSelectedItems(): List<T> = recyclicalItems.filter { it in selected }

    fun selectAt(index: Int) {
        selected += recyclicalItems[index]
        invalidateAt(index)
    }

    fun deselectAt(index: Int) {
        selected -= recyclicalItems[index]
        invalidateAt(index)
    }

    fun toggleSelectionAt(index: Int) {
        if (recyclicalIsSelectedAt(index)) deselectAt(index) else selectAt(index)
    }

    fun deselectAll() {
        selected.clear()
        invalidateAll()
    }

    override fun removeAt(index: Int) {
        selected -= recyclicalItems[index]
        super.removeAt(index)
    }

    override fun clear() {
        selected.clear()
        super.clear()
    }
}
