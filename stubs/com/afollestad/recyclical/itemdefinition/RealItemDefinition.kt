// Stand-in for recyclical, which no registry here serves: only the members this app calls.
package com.afollestad.recyclical.itemdefinition

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.ItemDefinition
import com.afollestad.recyclical.RecyclicalSetup
import com.afollestad.recyclical.viewholder.SelectionStateProvider

@Suppress("UNCHECKED_CAST")
fun <IT : Any, VH : RecyclerView.ViewHolder> ItemDefinition<IT, VH>.realDefinition() = this as RealItemDefinition<IT, VH>

fun <IT : Any, VH : RecyclerView.ViewHolder, V : View> ItemDefinition<IT, VH>.onChildViewClick(
    view: (VH) -> V,
    block: SelectionStateProvider<IT>.(index: Int, view: V) -> Unit
) = onChildViewClick(view, block)

@Suppress("UNCHECKED_CAST")
class RealItemDefinition<IT : Any, VH : RecyclerView.ViewHolder>(
    private val setup: RecyclicalSetup,
    internal val recyclicalClassName: String
) : ItemDefinition<IT, VH> {
    internal var recyclicalLayout = 0
    private var creator: ((View) -> VH)? = null
    private var binder: (VH.(Int, IT) -> Unit)? = null
    private var clickListener: (SelectionStateProvider<IT>.(Int) -> Unit)? = null
    private var longClickListener: (SelectionStateProvider<IT>.(Int) -> Unit)? = null
    val childClickDataList = mutableListOf<ChildClickData<IT, VH, *>>()

    class ChildClickData<IT : Any, VH : RecyclerView.ViewHolder, V : View>(
        val viewHolderType: Class<VH>,
        val child: (VH) -> V,
        val callback: (SelectionStateProvider<IT>, Int, V) -> Unit
    ) {
        internal fun attach(holder: RecyclerView.ViewHolder, provider: (Int) -> SelectionStateProvider<IT>) {
            if (!viewHolderType.isInstance(holder)) return
            val view = child(viewHolderType.cast(holder)!!)
            view.setOnClickListener {
                val index = holder.bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) callback(provider(index), index, view)
            }
        }
    }

    override fun onBind(viewHolderCreator: (View) -> VH, block: VH.(index: Int, item: IT) -> Unit) {
        creator = viewHolderCreator
        binder = block
    }

    override fun onClick(block: SelectionStateProvider<IT>.(index: Int) -> Unit) {
        clickListener = block
    }

    override fun onLongClick(block: SelectionStateProvider<IT>.(index: Int) -> Unit) {
        longClickListener = block
    }

    override fun <V : View> onChildViewClick(view: (VH) -> V, block: SelectionStateProvider<IT>.(index: Int, view: V) -> Unit) {
        childClickDataList += ChildClickData(RecyclerView.ViewHolder::class.java as Class<VH>, view, block)
    }

    private fun provider(index: Int) = SelectionStateProvider(setup.recyclicalDataSource!![index] as IT)

    internal fun recyclicalCreate(itemView: View): VH {
        val holder = checkNotNull(creator) { "onBind was not called for $recyclicalClassName" }(itemView)
        clickListener?.let { block ->
            itemView.setOnClickListener {
                val index = holder.bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) provider(index).block(index)
            }
        }
        longClickListener?.let { block ->
            itemView.setOnLongClickListener {
                val index = holder.bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) provider(index).block(index)
                true
            }
        }
        childClickDataList.forEach { it.attach(holder, ::provider) }
        return holder
    }

    internal fun recyclicalBind(holder: RecyclerView.ViewHolder, index: Int, item: Any) {
        binder?.invoke(holder as VH, index, item as IT)
    }
}
