// Stand-in for recyclical, which no registry here serves: only the members this app calls.
package com.afollestad.recyclical

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.SelectableDataSource
import com.afollestad.recyclical.itemdefinition.RealItemDefinition
import com.afollestad.recyclical.swipe.SwipeAction
import com.afollestad.recyclical.swipe.SwipeCallback
import com.afollestad.recyclical.viewholder.SelectionStateProvider
import com.afollestad.recyclical.viewholder.selectionStates

abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

interface ItemDefinition<IT : Any, VH : RecyclerView.ViewHolder> {
    fun onBind(viewHolderCreator: (View) -> VH, block: VH.(index: Int, item: IT) -> Unit)
    fun onClick(block: SelectionStateProvider<IT>.(index: Int) -> Unit)
    fun onLongClick(block: SelectionStateProvider<IT>.(index: Int) -> Unit)
    fun <V : View> onChildViewClick(view: (VH) -> V, block: SelectionStateProvider<IT>.(index: Int, view: V) -> Unit)
}

// The app calls onChildViewClick and withItem both as members and through these imports.
fun <IT : Any, VH : RecyclerView.ViewHolder, V : View> ItemDefinition<IT, VH>.onChildViewClick(
    view: (VH) -> V,
    block: SelectionStateProvider<IT>.(index: Int, view: V) -> Unit
) = onChildViewClick(view, block)

inline fun <reified IT : Any, VH : RecyclerView.ViewHolder> RecyclicalSetup.withItem(
    @LayoutRes layout: Int,
    block: ItemDefinition<IT, VH>.() -> Unit
) = withItem<IT, VH>(layout, block)

fun RecyclerView.setup(block: RecyclicalSetup.() -> Unit) {
    val setup = RecyclicalSetup(this).apply(block)
    val adapter = RecyclicalAdapter(setup)
    setup.recyclicalDataSource?.recyclicalAdapter = adapter
    this.adapter = adapter
    if (setup.recyclicalSwipeActions.isNotEmpty()) ItemTouchHelper(SwipeCallback(setup)).attachToRecyclerView(this)
}

class RecyclicalSetup internal constructor(private val recyclerView: RecyclerView) {
    internal var recyclicalDataSource: DataSource<*>? = null
    internal val recyclicalDefinitions = mutableListOf<RealItemDefinition<*, *>>()
    internal val recyclicalSwipeActions = mutableMapOf<Int, SwipeAction>()

    fun withLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        recyclerView.layoutManager = layoutManager
    }

    fun withDataSource(dataSource: DataSource<*>) {
        recyclicalDataSource = dataSource
    }

    fun registerItemDefinition(@LayoutRes layout: Int, definition: RealItemDefinition<*, *>) {
        definition.recyclicalLayout = layout
        recyclicalDefinitions += definition
    }

    inline fun <reified IT : Any, VH : RecyclerView.ViewHolder> withItem(
        @LayoutRes layout: Int,
        block: ItemDefinition<IT, VH>.() -> Unit
    ) {
        registerItemDefinition(layout, RealItemDefinition<IT, VH>(this, IT::class.java.name).apply(block))
    }
}

private class RecyclicalAdapter(private val setup: RecyclicalSetup) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val dataSource get() = checkNotNull(setup.recyclicalDataSource) { "withDataSource was not called" }

    override fun getItemCount() = dataSource.size

    override fun getItemViewType(position: Int): Int {
        val name = dataSource[position].javaClass.name
        return setup.recyclicalDefinitions.indexOfFirst { it.recyclicalClassName == name }
            .also { check(it != -1) { "No item definition for $name" } }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val definition = setup.recyclicalDefinitions[viewType]
        return definition.recyclicalCreate(LayoutInflater.from(parent.context).inflate(definition.recyclicalLayout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val source = dataSource
        selectionStates[holder] = (source as? SelectableDataSource<*>)?.recyclicalIsSelectedAt(position) == true
        setup.recyclicalDefinitions[holder.itemViewType].recyclicalBind(holder, position, source[position])
    }
}
