// Stand-in for Firebase Cloud Messaging, which needs Google's servers: only the members this app calls.
// The token is made once and kept in the app's shared preferences.
package com.google.firebase.messaging

import android.app.ActivityThread
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    // The app reads both `token` and `getToken()`.
    val token: Task<String>
        @JvmName("token") get() = getToken()

    @Synchronized
    fun getToken(): Task<String> {
        val prefs = ActivityThread.currentApplication().getSharedPreferences("firebase_messaging", 0)
        val token = prefs.getString("token", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("token", it).apply() }
        return Tasks.forResult(token)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}

class RemoteMessage(val data: Map<String, String>)
