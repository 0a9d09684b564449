/*
 * Displays organization users as RecyclerView rows, each bound to its user and showing a warning
 * icon when that user needs attention. Rows always read from list. init fills both list and
 * allList with the same items, while replaceAll, addList and clear change only list. Every
 * mutation ends with a full notifyDataSetChanged redraw. Each ViewHolder asks AppSession whether
 * its user is an owner, so owners never get the warning icon.
 */
package tech.jalvilia.goodwork.app.features.home.people.parts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.databinding.ItemPeopleBinding
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.visible
import timber.log.Timber

class PeopleAdapter(
    val appSession: AppSession,
    val onItemClick: ((contact: OrganizationUser) -> Unit)? = null
) : RecyclerView.Adapter<PeopleAdapter.ViewHolder>() {

    /**
     * Backing data for every row and for getItemCount; position indexes straight into it.
     */
    var list: ArrayList<OrganizationUser> = arrayListOf()
    /**
     * Within this class only init writes this, so replaceAll, addList and clear leave it holding
     * the last set passed to init.
     */
    var allList: ArrayList<OrganizationUser> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPeopleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // Owner status is looked up again on every bind rather than stored with the item.
        holder.bind(appSession.isUserOwner(item), item)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * A null newList still clears the rows, so replaceAll(null) behaves like clear().
     */
    fun replaceAll(newList: List<OrganizationUser>?) {
        list.clear()
        newList?.let {
            list.addAll(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Appends without checking for duplicates, so adding the same user twice shows two rows.
     */
    fun addList(newList: List<OrganizationUser>) {
        list.addAll(newList)
        notifyDataSetChanged()
        Timber.d("list ${list.size}")
    }

    /**
     * A null newList is ignored entirely: both lists keep their contents and no redraw happens.
     */
    fun init(newList: List<OrganizationUser>?) {
        newList?.let {
            allList.clear()
            list.clear()
            allList.addAll(it)
            list.addAll(it)
            notifyDataSetChanged()
        }
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    fun replaceItem(groupChannel: OrganizationUser) {
    }

    inner class ViewHolder(val binding: ItemPeopleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(isOwner: Boolean, item: OrganizationUser) {
            val contact = item
            binding.contact = contact
            binding.root.contentDescription = item.toJson()
            // The listener captures this bind's item, so a recycled holder reports the user it
            // currently shows.
            binding.root.setOnClickListener {
                onItemClick?.invoke(item)
            }
            Timber.d("item ${item.name}")
            Timber.d("item toJson ${item.toJson()}")
            // Null health or null latestSmsProcess makes its side false, so the icon shows only
            // for an explicit invalid health flag or a failed SMS send. For example, health
            // invalid and isOwner false shows the icon, but the same user with isOwner true hides
            // it.
            if (item.health?.isValid == false || (item.latestSmsProcess?.isSmsSendFailed() == true)) {
                if (isOwner) {
                    binding.ivWarning.gone()
                } else {
                    binding.ivWarning.visible()
                }
            } else {
                binding.ivWarning.gone()
            }
        }
    }
}
