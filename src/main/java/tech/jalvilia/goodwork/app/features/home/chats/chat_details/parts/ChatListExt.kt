/*
 * Picks a chat's avatar from the channel's custom type, matched against the ChatType names.
 * Personal chats use the current account's avatar and organization chats use the organization
 * logo. Group and team chats get a fixed icon, and direct chats get the other member's avatar.
 * Each image branch falls back to a drawable when the path is null or empty.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts

import android.widget.ImageView

import com.sendbird.android.channel.GroupChannel

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.ChatType
import tech.jalvilia.goodwork.app.utils.glide
import tech.jalvilia.goodwork.app.utils.glideCircle
import tech.jalvilia.goodwork.app.utils.setUserAvatar

fun ImageView.setUserAvatar(groupChannel: GroupChannel?, appSession: AppSession){
    // A null channel, or a custom type that matches no branch, sets no image, so the view keeps
    // whatever it showed before.
    when(groupChannel?.customType)
    {
        ChatType.PERSONAL.toString()->{
            if(appSession.currentOrganizationAccount?.avatarPath?.isNotEmpty() == true) {
                glideCircle(appSession.currentOrganizationAccount?.avatarPath)
            }else {
                glide(R.drawable.direct_chat_icon)
            }
        }
        ChatType.GROUP.toString()->{
            glide(R.drawable.group_chat_icon)
        }
        ChatType.TEAM.toString()->{
            glide(R.drawable.group_chat_icon)
        }
        ChatType.ORGANIZATION.toString()->{
            if(appSession.currentOrganization?.logoPath?.isNotEmpty() == true) {
                glideCircle(appSession.currentOrganization?.logoPath)
            }else {
                glide(R.drawable.company_chat)
            }
        }
        ChatType.DIRECT.toString()->{
            // The other participant of the direct chat
            val member = groupChannel?.members
                ?.find { it.userId != appSession.currentOrganizationAccount?.id?.toString() }
            // The member id is parsed as an integer to look up the joined user; with no other
            // member the id is null.
            val currUser = appSession.getJoinedUserById(member?.userId?.toInt())
            if(currUser?.avatarPath?.isNotEmpty() == true) {
                setUserAvatar(currUser.avatarPath, member?.nickname)
            }else {
                glide(R.drawable.direct_chat_icon)
            }
        }
    }
}
