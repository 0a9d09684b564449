// Stand-in for Sendbird Chat SDK v4's error, which no registry here serves: only the members this app calls.
package com.sendbird.android.exception

class SendbirdException(message: String, val code: Int) : Exception(message)
