/*
 * Callback that shows a chat member's details in the drawer on the end side.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details

import android.content.Context
import androidx.core.view.GravityCompat
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.utils.hideKeyboard

internal class OpenUserDetailsAction(
    val context: Context?,
    val fragment: ChatDetailsFragment,
) : Function1<OrganizationUser, Unit> {
    override fun invoke(user: OrganizationUser) {
        // A null context skips only the keyboard step. The drawer still opens, and the side bar
        // controller, if present, gets the user.
        context?.hideKeyboard(fragment.view)
        fragment.binding.drawer.openDrawer(GravityCompat.END)
        fragment.chatSideBarController?.onShowUserDetails(user)
    }
}
