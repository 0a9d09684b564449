// Stand-in for Sendbird Chat SDK v4 push support, which no registry here serves: only the members this app calls.
package com.sendbird.android.push

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

enum class PushTokenRegistrationStatus { SUCCESS, PENDING }

abstract class SendbirdPushHandler {
    open fun alwaysReceiveMessage(): Boolean = false
    abstract fun onMessageReceived(context: Context, remoteMessage: RemoteMessage)
    abstract fun onNewToken(token: String)
}

// Keeps the registered handler, so a push that arrives can be handed to it.
object SendbirdPushHelper {
    @Volatile
    var pushHandler: SendbirdPushHandler? = null
        private set

    fun registerPushHandler(handler: SendbirdPushHandler) {
        pushHandler = handler
    }
}
