// Stand-in for Sendbird Chat SDK v4's payload filter, which no registry here serves: only the members this app calls.
// Messages here always carry everything, so the flags are only held.
package com.sendbird.android.params.common

class MessagePayloadFilter {
    var includeMetaArray = false
    var includeReactions = false
    var includeParentMessageInfo = false
    var includeThreadInfo = false
}
