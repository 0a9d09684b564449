/*
 * Gives Gson a typed shape for a Sendbird push payload. Top-level keys such as app_id, message_id,
 * channel_type and unread_message_count map onto nullable fields. The nested sender, recipient,
 * channel, files and mentioned_users objects decode into the inner classes of the same names.
 * ActionMessageInfo, its wrapper and its details class are not reached from any outer field, so
 * they are decoded through their own Gson calls.
 */
package tech.jalvilia.goodwork.app.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SendbirdPushInfo {
    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("category")
    var category: String? = null

    @Expose
    @SerializedName("app_id")
    var appId: String? = null

    @Expose
    @SerializedName("sender")
    var sender: Sender? = null

    @Expose
    @SerializedName("recipient")
    var recipient: Recipient? = null

    @Expose
    @SerializedName("channel")
    var channel: Channel? = null

    /**
     * Typed as String, so a JSON string under data is kept as raw text, while a JSON object in
     * that position makes Gson throw instead of decoding it.
     */
    @Expose
    @SerializedName("data")
    var data: String? = null

    @Expose
    @SerializedName("files")
    var files: List<SendBirdFile>? = null

    @Expose
    @SerializedName("mentioned_users")
    var mentionedUsers: List<MentionedUser>? = null

    @Expose
    @SerializedName("message_id")
    var messageId: Long? = null

    @Expose
    @SerializedName("custom_type")
    var customType: String? = null

    @Expose
    @SerializedName("channel_type")
    var channelType: String? = null

    @Expose
    @SerializedName("sqs_ts")
    var sqsTs: Long? = null

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("unread_message_count")
    var unreadMessageCount: Int? = null

    /**
     * Typed as Any, so Gson fills it with whatever the JSON holds: a String, a Double for any
     * number, a List or a Map. Callers must check the type before use.
     */
    @Expose
    @SerializedName("push_title")
    var pushTitle: Any? = null

    @Expose
    @SerializedName("push_sound")
    var pushSound: String? = null

    @Expose
    @SerializedName("audience_type")
    var audienceType: String? = null

    @Expose
    @SerializedName("created_at")
    var createdAt: Long? = null

    class Sender {
        @Expose
        @SerializedName("require_auth_for_profile_image")
        var requireAuthForProfileImage: Boolean? = null

        @Expose
        @SerializedName("id")
        var id: String? = null

        @Expose
        @SerializedName("name")
        var name: String? = null

        @Expose
        @SerializedName("profile_url")
        var profileUrl: String? = null

    }

    class Recipient {
        @Expose
        @SerializedName("push_template")
        var pushTemplate: String? = null

        @Expose
        @SerializedName("id")
        var id: String? = null

        @Expose
        @SerializedName("name")
        var name: String? = null

    }

    class Channel {
        @Expose
        @SerializedName("name")
        var name: String? = null

        @Expose
        @SerializedName("channel_url")
        var channelUrl: String? = null

        @Expose
        @SerializedName("custom_type")
        var customType: String? = null

    }

    class SendBirdFile {
        @Expose
        @SerializedName("name")
        var name: String? = null

        @Expose
        @SerializedName("size")
        var size: Int? = null

        @Expose
        @SerializedName("type")
        var type: String? = null

        @Expose
        @SerializedName("url")
        var url: String? = null

        @Expose
        @SerializedName("req_id")
        var reqId: String? = null

        @Expose
        @SerializedName("channel_id")
        var channelId: Int? = null

        @Expose
        @SerializedName("edge_ts")
        var edgeTs: Long? = null

        @Expose
        @SerializedName("data")
        var data: String? = null

        @Expose
        @SerializedName("custom_type")
        var customType: String? = null

        @Expose
        @SerializedName("custom")
        var custom: String? = null

        @Expose
        @SerializedName("channel_url")
        var channelUrl: String? = null

        @Expose
        @SerializedName("mention_type")
        var mentionType: String? = null

    }

    class MentionedUser {
        @Expose
        @SerializedName("require_auth_for_profile_image")
        var requireAuthForProfileImage: Boolean? = null

        @Expose
        @SerializedName("user_id")
        var userId: String? = null

        @Expose
        @SerializedName("nickname")
        var nickname: String? = null

        @Expose
        @SerializedName("profile_url")
        var profileUrl: String? = null

        @Expose
        @SerializedName("metadata")
        var metadata: Metadata? = null

        /**
         * Has no fields, so every key inside the metadata object is discarded. Only whether the
         * object was present survives, as an empty instance or null.
         */
        class Metadata
    }

    /**
     * Unlike the outer data string, data here is decoded as a typed object, so push_type and the
     * details arrive together from one JSON object.
     */
    class ActionMessageInfo {
        @Expose
        @SerializedName("push_type")
        var pushType: String? = null

        @Expose
        @SerializedName("data")
        var data: ActionMessageInfoDetails? = null

    }


    /**
     * Matches JSON that holds the details under data with no push_type beside them.
     */
    class ActionMessageInfoDetailsWrapper {
        @Expose
        @SerializedName("data")
        var data: ActionMessageInfoDetails? = null
    }

    class ActionMessageInfoDetails {

        @Expose
        @SerializedName("is_completed")
        var isСompleted: Boolean? = null

        @Expose
        @SerializedName("id")
        var id: Int? = null

        @Expose
        @SerializedName("from")
        var from: Int? = null

        @Expose
        @SerializedName("to")
        var to: Int? = null

        @Expose
        @SerializedName("type")
        var type: String? = null

        @Expose
        @SerializedName("summary")
        var summary: String? = null

        @Expose
        @SerializedName("due")
        var due: String? = null

        @Expose
        @SerializedName("resolution")
        var resolution: String? = null

        /**
         * The nested options object takes its shape from ActionMessage.Options, so changes to that
         * class change what is read here.
         */
        @Expose
        @SerializedName("options")
        var options: ActionMessage.Options? = null
    }
}
