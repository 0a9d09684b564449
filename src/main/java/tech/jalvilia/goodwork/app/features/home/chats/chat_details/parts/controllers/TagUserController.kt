/*
 * Builds the list of channel members that can be tagged on the chat details screen, and filters it
 * by name. Construction fills one shared data source with each member other than the current
 * organization account, looked up through the app session, and binds it to the tag-user
 * RecyclerView. filterList later rebuilds that same source. Callers set onClickUser to receive
 * taps.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceOf
import com.afollestad.recyclical.setup
import com.sendbird.android.channel.GroupChannel
import java.util.Locale
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.databinding.FragmentChatDetailsBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChatDetailsViewModel
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.MemberChatViewHolder

class TagUserController(
    val activity: FragmentActivity?,
    val groupChannel: GroupChannel?,
    val viewModel: ChatDetailsViewModel,
    val binding: FragmentChatDetailsBinding
) {
    val dataSourceContacts: DataSource<Any> = dataSourceOf()
    var onClickUser: ((user: OrganizationUser) -> Unit)? = null

    init {
        // Every channel member except the current user
        groupChannel?.members?.forEach {
            // Member ids are strings, so the account id is turned into a string before comparing;
            // with no current account, no member with a non-null id is skipped.
            if (it.userId != viewModel.appSession.currentOrganizationAccount?.id?.toString())
                // Members the session cannot resolve to an OrganizationUser are left out, and a
                // non-numeric id makes toInt throw.
                viewModel.appSession.getJoinedOrInvitedUserById(it.userId?.toInt())
                    ?.let { organizationUser -> dataSourceContacts.add(organizationUser) }
        }

        binding.layoutTagUser.rvData.setup {
            withLayoutManager(LinearLayoutManager(activity, RecyclerView.VERTICAL, false))
            withDataSource(dataSourceContacts)
            withItem<OrganizationUser, MemberChatViewHolder>(R.layout.item_chat_member) {
                onBind(::MemberChatViewHolder) { _, item ->
                    bind(item, true)
                }
                onClick {
                    // If no handler has been set, taps do nothing.
                    onClickUser?.invoke(item)
                }
            }
        }


    }

    /**
     * Rebuilds the list from all channel members rather than narrowing the current list, so
     * deleting characters widens the results again. The match is a case-insensitive substring
     * check, so "ann" matches "Joanna". Empty text restores everyone, and users with a null name
     * match only then. The result tells whether anything is left to show.
     */
    fun filterList(text: String): Boolean {
        dataSourceContacts.clear()
        groupChannel?.members?.forEach {
            if (it.userId != viewModel.appSession.currentOrganizationAccount?.id?.toString()) {
                val user =
                    viewModel.appSession.getJoinedOrInvitedUserById(it.userId?.toInt())

                if (text.isEmpty())
                    user?.let { it1 -> dataSourceContacts.add(it1) }
                else if (user?.name?.lowercase(Locale.ROOT)
                        ?.contains(text.lowercase(Locale.ROOT)) == true
                ) {
                    user.let { it1 -> dataSourceContacts.add(it1) }
                }
            }
        }
        return dataSourceContacts.isNotEmpty()
    }

}
