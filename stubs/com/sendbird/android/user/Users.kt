// Stand-in for Sendbird Chat SDK v4 users, which no registry here serves: only the members this app calls.
package com.sendbird.android.user

import com.sendbird.android.SendbirdChat

open class User internal constructor(val userId: String, nickname: String = "", profileUrl: String = "") {
    var nickname: String = nickname
        internal set
    var profileUrl: String = profileUrl
        internal set
}

class Member internal constructor(userId: String, nickname: String, profileUrl: String) : User(userId, nickname, profileUrl) {
    // 0 while connected, the time of leaving after that, -1 when never seen.
    val lastSeenAt: Long
        get() = SendbirdChat.lastSeenAt[userId] ?: -1L
}

class UnreadMessageCount internal constructor(val groupChannelCount: Int)
