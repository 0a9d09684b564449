// Stand-in for Sendbird Chat SDK v4 params, which no registry here serves: only the members this app calls.
package com.sendbird.android.params

import android.content.Context
import com.sendbird.android.caching.LocalCacheConfig
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.message.PushNotificationDeliveryOption
import com.sendbird.android.message.ReplyType
import com.sendbird.android.params.common.MessagePayloadFilter

class InitParams(val appId: String, val context: Context, val useCaching: Boolean) {
    var localCacheConfig = LocalCacheConfig()
}

class MessageListParams {
    var reverse = false
    var isReverse: Boolean
        get() = reverse
        @JvmName("setIsReverse") set(value) {
            reverse = value
        }
    var previousResultSize = 20
    var nextResultSize = 20
    /**
     * MessageCollection here hands the channel only the starting point and the two result sizes,
     * so replyType and messageTypeFilter don't narrow its pages, unlike Sendbird, which filters by
     * them.
     */
    var replyType = ReplyType.ALL
    var messageTypeFilter = MessageTypeFilter.ALL
}

class MessageCollectionCreateParams(val channel: GroupChannel, val messageListParams: MessageListParams) {
    var startingPoint = Long.MAX_VALUE
}

class GroupChannelListQueryParams {
    var includeEmpty = false
    var order = GroupChannelListQueryOrder.LATEST_LAST_MESSAGE
    internal var limit = 20

    fun setLimit(limit: Int) {
        this.limit = limit
    }
}

class GroupChannelCollectionCreateParams(val query: GroupChannelListQuery)

class UserMessageCreateParams {
    var message = ""
    var mentionedUserIds: List<String> = emptyList()
    var data: String? = null
    var customType: String? = null
    var metaArrays: List<MessageMetaArray>? = null
    var pushNotificationDeliveryOption: PushNotificationDeliveryOption? = null
}

class FileMessageCreateParams {
    var fileUrl: String? = null
    var fileName: String? = null
    var fileSize = 0
    var data: String? = null
    var customType: String? = null
    var metaArrays: List<MessageMetaArray>? = null
    var pushNotificationDeliveryOption: PushNotificationDeliveryOption? = null
}

class UserMessageUpdateParams {
    var data: String? = null
    var customType: String? = null
}

// The app calls these setters Java-style.
class FileMessageUpdateParams {
    internal var data: String? = null
    internal var customType: String? = null

    fun setData(data: String?) {
        this.data = data
    }

    fun setCustomType(customType: String?) {
        this.customType = customType
    }
}

class PreviousMessageListQueryParams {
    var limit = 20
    var messagePayloadFilter = MessagePayloadFilter()
    var replyType = ReplyType.ALL
}

class MessageRetrievalParams(val channelUrl: String, val channelType: ChannelType, val messageId: Long)

class MessageSearchQueryParams(val keyword: String) {
    var limit = 20
    var channelUrl: String? = null
}
