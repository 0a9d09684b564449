/*
 * Error callback that ignores the Throwable and shows a short toast with the message-deleted
 * string.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details

import android.content.Context
import android.widget.Toast
import tech.jalvilia.goodwork.app.R

internal class ShowMessageDeletedToast(val context: Context, val fragment: ChatDetailsFragment) :
    Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        Toast.makeText(context, fragment.getString(R.string.mesage_was_deleted), Toast.LENGTH_SHORT)
            .show()
    }
}
