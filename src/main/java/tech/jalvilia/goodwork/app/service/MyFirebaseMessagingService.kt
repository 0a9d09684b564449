/*
 * Turns incoming chat pushes into Android messaging notifications. onMessageReceived parses or
 * rebuilds a SendbirdPushInfo, decides whether it should be shown, looks up the organisation for
 * the channel on a background coroutine, and then calls createNotification, which builds the
 * title, text and tap intent. Next, the sender's avatar is loaded, a MessagingStyle is built that
 * merges in the messages of the notification already shown under the same id, an attached image
 * may be loaded, and the notification is posted. The value from getIdForPush ties these steps
 * together: it serves as the notification id, the PendingIntent request code, the key for finding
 * the active notification, and the shortcut id. mContext is set on each received message and read
 * by most later steps.
 */
package tech.jalvilia.goodwork.app.service

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.sendbird.android.push.SendbirdPushHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import tech.jalvilia.goodwork.app.App
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.ChatMessageType
import tech.jalvilia.goodwork.app.data.models.ChatType
import tech.jalvilia.goodwork.app.data.models.SendbirdPushInfo
import tech.jalvilia.goodwork.app.data.repositories.UserRepo
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.features.home.HomeViewModel
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ext.getSpannableForTaggedUsersForMessage
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers.PlayVoiceMessageController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatItemAdditionalInfo
import tech.jalvilia.goodwork.app.utils.getBitmapFromVectorDrawable
import tech.jalvilia.goodwork.app.utils.getCompatColor
import tech.jalvilia.goodwork.app.utils.glideWithCallbackAuth
import tech.jalvilia.goodwork.app.utils.isImage
import tech.jalvilia.goodwork.app.utils.toJson
import timber.log.Timber

class MyFirebaseMessagingService : SendbirdPushHandler() {
    /**
     * Set from the context of each onMessageReceived call; the channel id, icons, shortcut and tag
     * spans all read it, so they depend on a message having arrived first.
     */
    var mContext: Context? = null

    /**
     * Returning true asks SendbirdPushHandler to deliver pushes here even while the app is
     * running; whether to show one is decided below.
     */
    override fun alwaysReceiveMessage(): Boolean {
        return true
    }

    override fun onMessageReceived(context: Context, remoteMessage: RemoteMessage) {
        Timber.d("onMessageReceived")

        val appSession: AppSession = KoinJavaComponent.get(AppSession::class.java)

        mContext = context
        // Sendbird pushes carry their details as JSON under the "sendbird" key; a parse failure is
        // only logged and leaves the info null.
        Timber.d("onMessageReceived data ${remoteMessage.data}")
        var sendbirdPushInfo: SendbirdPushInfo? = null
        val sendbirdJson = remoteMessage.data["sendbird"]
        if (sendbirdJson != null) {
            try {
                sendbirdPushInfo = Gson().fromJson(sendbirdJson, SendbirdPushInfo::class.java)
            } catch (ex: Exception) {
                Timber.d("toObject Exception ${ex.message}")
            }
        }
        val currentActivity = App.currentActivity

        // Only a HomeActivity in front can veto a push, using the sender id parsed as an Int; any
        // other foreground activity gives false.
        val isShouldBeShown =
            ((currentActivity as? HomeActivity)?.shouldWeShowPushNotification(sendbirdPushInfo?.sender?.id?.toInt())
                ?: false)

        // With no activity at all, every push is shown; with some activity, it is shown only when
        // HomeActivity agrees.
        if (isShouldBeShown || App.currentActivity == null) {
            // No Sendbird payload: rebuild the push info from the plain data fields
            if(sendbirdPushInfo == null){
                sendbirdPushInfo = SendbirdPushInfo()
                sendbirdPushInfo.customType = remoteMessage.data["custom_type"]
                val channelUrl = remoteMessage.data["channel_url"]
                // The sender is resolved from the session's joined users, so name and id stay null
                // when the user isn't known locally.
                val user = appSession.getJoinedUserById(remoteMessage.data["sender_id"]?.toInt())
                sendbirdPushInfo.sender = SendbirdPushInfo.Sender().apply {
                    name = user?.name
                    id = user?.id?.toString()
                }
                // Exactly one file entry is always built; its data holds the file id and client
                // name as JSON, which showNotify later reads back as image.id to build the
                // download URL.
                sendbirdPushInfo.files = arrayListOf<SendbirdPushInfo.SendBirdFile>().apply {
                    val file = SendbirdPushInfo.SendBirdFile()

                    val additionData = ChatItemAdditionalInfo().apply {
                        image = ChatItemAdditionalInfo.File()
                        image?.id = remoteMessage.data["file_id"]?.toInt()
                        image?.fileName = remoteMessage.data["file_client_name"]
                    }
                    file.data= additionData.toJson()
                    file.url = remoteMessage.data["file_path"]
                    add(file)
                }
                // Channel type and name come from the chats already loaded in the session; if the
                // channel isn't among them, both stay null and the push is treated as a group
                // chat.
                val channel = appSession.onAllChatLoaded.value?.firstOrNull { it.url==channelUrl }
                sendbirdPushInfo.channel = SendbirdPushInfo.Channel().apply {
                    this.customType = channel?.customType
                    this.channelUrl= channelUrl
                    this.name = channel?.name
                }
            }

            // The notification is created only inside the callback, so no notification appears if
            // the lookup yields an empty list or fails.
            getOrganisationByChanelUrl(sendbirdPushInfo.channel?.channelUrl) { organizationId ->
                createNotification(context, sendbirdPushInfo, organizationId) }
        }
    }


    override fun onNewToken(token: String) {
        Timber.d("onNewToken($token)")
        val appSession: AppSession = KoinJavaComponent.get(AppSession::class.java)
        // The received token is only logged; sendFCMToken is given just the session.
        HomeViewModel.sendFCMToken(appSession)
    }

    private fun createNotification(context: Context?, sendbirdPushInfo: SendbirdPushInfo?, organizationId: Int?) {
        val appSession: AppSession = KoinJavaComponent.get(AppSession::class.java)
        Timber.d("createNotification")
        if(context!=null) {
            val gotoActivity = Intent(context, HomeActivity::class.java).apply {
                // HomeActivity receives the push info as JSON plus the organisation id, so a tap
                // can open the right chat in the right organisation.
                putExtra("ARG_SENDBIRD_PUSH_INFO", sendbirdPushInfo?.toJson())
                putExtra("ARG_ORGANIZATION_ID", organizationId)
            }
            // The request code is the push id, so each chat gets its own PendingIntent;
            // FLAG_UPDATE_CURRENT replaces the extras of an earlier intent for the same chat.
            val pendingIntent = PendingIntent.getActivity(
                context, getIdForPush(sendbirdPushInfo) ?: 0, gotoActivity,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )


            val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val unread = sendbirdPushInfo?.unreadMessageCount

            // Direct chat: the title is the sender name. Group chat: if any mentioned user id
            // equals the current organisation account id, a title such as "Ann Mentioned you -
            // Team" is built; otherwise the title is the channel name.
            val text =
                if (sendbirdPushInfo?.channel?.customType==ChatType.DIRECT.toString()) {
                    sendbirdPushInfo?.sender?.name
                } else {
                    if (sendbirdPushInfo?.mentionedUsers?.any { it.userId ==appSession.currentOrganizationAccount?.id?.toString() } == true) {
                        sendbirdPushInfo?.sender?.name + " Mentioned you - " + sendbirdPushInfo?.channel?.name
                    } else {
                        sendbirdPushInfo?.channel?.name
                    }
                }
            val idForPush = getIdForPush(sendbirdPushInfo)
            Timber.d("idForPush $idForPush")
            val notificationBuilder = NotificationCompat.Builder(
                context,
                context.getString(R.string.default_notification_channel_id))
                .setSmallIcon(R.drawable.ic_notification_small)
                .setColor(getCompatColor(context, R.color.colorAccent))
                .setContentTitle(text)
                .setContentText(getMessage(sendbirdPushInfo, appSession))
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setCategory(Notification.CATEGORY_MESSAGE)
                .setGroupSummary(false)
                .setNumber(unread ?: 0)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
            notificationBuilder.setSound(soundUri)
            notificationBuilder.setVibrate(longArrayOf(0))

            // The builder is not posted here; the avatar download decides the style and then
            // posts.
            mContext?.let{ downloadUserAvatarAndShowNotify(appSession, it, sendbirdPushInfo, notificationBuilder)}
        }
    }

    fun getMessage(sendbirdPushInfo: SendbirdPushInfo?, appSession: AppSession): String? {

        var additionData: ChatItemAdditionalInfo?=null
        try {
            // Reads the custom field of the first file; Gson returns null for a null string, so
            // pushes without files fall through to the text branches.
            additionData = Gson().fromJson(sendbirdPushInfo?.files?.getOrNull(0)?.custom, ChatItemAdditionalInfo::class.java)

        }catch (ex:Exception){
            Timber.d("toObject Exception ${ex.message}")
        }
        var text =
            if(additionData?.voiceMessage!=null){
            // The duration is taken as seconds and passed to getTime in milliseconds, e.g. 65
            // becomes 65000.
            val duration = (additionData.voiceMessage?.duration?.toLong() ?: 0L)
            ("Voice message  ("+ PlayVoiceMessageController.getTime(duration * 1000)) +")"
        }else {
                if (sendbirdPushInfo?.channel?.customType==ChatType.DIRECT.toString()) {
                // The direct branch compares against ChatMessageType.ATTACHMENT, while the group
                // branch below compares against the literal "attachment".
                if(sendbirdPushInfo?.customType==ChatMessageType.ATTACHMENT.toString()){
                    "${sendbirdPushInfo.sender?.name} sent a file"
                } else{
                    sendbirdPushInfo?.message
                }
            } else {
                if(sendbirdPushInfo?.customType == "attachment"){
                    "${sendbirdPushInfo.sender?.name} sent a file"
                }else {
                    // Group messages are passed through the tagged-user span builder using the
                    // chat found by channel URL, then flattened back to plain text.
                    sendbirdPushInfo?.message?.let { message ->
                        message.getSpannableForTaggedUsersForMessage(mContext, appSession.onAllChatLoaded.value?.firstOrNull { it.url== sendbirdPushInfo.channel?.channelUrl }, appSession, false, null)
                    }?.toString()
                }
            }
        }
        return text
    }

    fun getIdForPush(sendbirdPushInfo: SendbirdPushInfo?): Int?
    {
        // A direct chat uses the sender's numeric id, e.g. "17" gives 17; any other chat uses the
        // hash of the channel URL. Every push from the same chat therefore lands on the same
        // notification.
        val idForPush = if (sendbirdPushInfo?.channel?.customType == ChatType.DIRECT.toString()) {
            sendbirdPushInfo?.sender?.id?.toInt()
        } else {
            sendbirdPushInfo?.channel?.channelUrl?.hashCode()
        }
        return idForPush
    }

    fun showNotify(
            context: Context,
            idForPush: Int?,
            sendbirdPushInfo: SendbirdPushInfo?,
            builder: NotificationCompat.Builder,
        ) {

        // Only attachment pushes try to show a picture; every path ends in the posting overload
        // below.
        if (sendbirdPushInfo?.customType == "attachment") {
            val appSession: AppSession = KoinJavaComponent.get(AppSession::class.java)
            var additionData: ChatItemAdditionalInfo? = null
            try {
                additionData = Gson().fromJson(sendbirdPushInfo.files?.getOrNull(0)?.data, ChatItemAdditionalInfo::class.java)
            } catch (ex: Exception) {
                Timber.d("toObject Exception ${ex.message}")
            }
            // The chat id is the path segment after "chats/", e.g. ".../chats/42/files/a.png"
            // gives "42"; if "chats/" is missing, substringAfter returns the whole URL.
            val chatId = sendbirdPushInfo.files?.getOrNull(0)?.url?.substringAfter("chats/")?.substringBefore("/")
            val fileUrl = "${App.getBaseUrl(context)}api/organizations/${appSession.currentOrganizationAccount?.organizationId}/chats/${chatId}/files/${additionData?.image?.id}"
            Timber.d("fileUrl $fileUrl")
            // The image check runs on the file's own URL, but the bitmap is fetched from the API
            // URL built above.
            if (sendbirdPushInfo.files?.getOrNull(0)?.url?.isImage() == true) {
                // Posting waits for the authenticated load; the bitmap is used as both the large
                // icon and the big picture, replacing the messaging style set earlier.
                context.glideWithCallbackAuth(fileUrl, false) { bitmap: Bitmap? ->
                    builder.setLargeIcon(bitmap)
                    builder.setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmap)
                            .bigLargeIcon(bitmap)
                    )
                    showNotify(sendbirdPushInfo, context, idForPush, builder)
                }
            } else{
                showNotify(sendbirdPushInfo, context, idForPush, builder)
            }
        } else{
            showNotify(sendbirdPushInfo, context, idForPush, builder)
        }
    }

    fun showNotify(
        sendbirdPushInfo: SendbirdPushInfo?,
        context: Context,
        idForPush: Int?,
        builder: NotificationCompat.Builder,
    ){
        val mNotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // == Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(context, mNotificationManager)
        }
        // A null id posts under 0, so all such pushes replace one another.
        mNotificationManager.notify(idForPush ?: 0, builder.build())
    }

    @TargetApi(26)
    private fun createChannel(context: Context, mNotificationManager: NotificationManager) {
        val name = context.getString(R.string.app_name)


        // The id matches the channel id given to the builder; when the channel already exists, the
        // system keeps the user's settings for it, so calling this on every post does not reset
        // them.
        NotificationChannel(mContext?.getString(R.string.default_notification_channel_id), name, NotificationManager.IMPORTANCE_HIGH).apply {
            // Turn on badge
            setShowBadge(true)
            enableLights(true)
            enableVibration(true)
            // Set audio attribute
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                .build()

            setSound(
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                audioAttributes)

            // Message content is shown on the lock screen.
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }.let {
            mNotificationManager.createNotificationChannel(it)
        }
    }

    fun getOrganisationByChanelUrl(chaUrl: String?, onSuccess: (Int?) -> (Unit)){

        val repo: UserRepo = KoinJavaComponent.get(UserRepo::class.java)
        val appSession: AppSession = KoinJavaComponent.get(AppSession::class.java)
        val url=arrayListOf(chaUrl)

        // Runs on GlobalScope, so the work is not cancelled with the service, and the callback
        // runs on the coroutine's thread, not the main thread.
        GlobalScope.launch {

            repo.getOrganisationByChanelUrl(appSession.currentOrganizationAccount?.userId, url)
                .catch { }
                .collect {
                    // Only the first organisation of a non-empty result is used; a flow that emits
                    // several times calls onSuccess each time.
                    if(it.isNotEmpty()) {
                        onSuccess.invoke(it[0].organizationId)
                    }
                }

        }
    }

    fun downloadUserAvatarAndShowNotify(
            appSession: AppSession,
            context: Context,
            sendbirdPushInfo: SendbirdPushInfo?,
            builder: NotificationCompat.Builder,
        ) {

        val person =
                appSession.getJoinedUserById(sendbirdPushInfo?.sender?.id?.toInt())
        val idForPush = getIdForPush(sendbirdPushInfo)
        // Only a non-empty avatar path triggers a download; otherwise the style is built with no
        // bitmap, and getIconForPush falls back to a drawable.
        if (person?.avatarPath.isNullOrEmpty().not()){
            mContext?.glideWithCallbackAuth(person?.avatarPath, true) { bitmap: Bitmap? ->
                builder.setStyle(getStyle(sendbirdPushInfo, appSession, builder, bitmap))
                showNotify(context, idForPush, sendbirdPushInfo, builder)
            }
        } else{
            builder.setStyle(getStyle(sendbirdPushInfo, appSession, builder, null))
            showNotify(context, idForPush, sendbirdPushInfo, builder)
        }
    }


    fun findActiveNotification(context: Context?, notificationId: Int?): Notification? {
        val notificationManager =
            context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Matching is by id only, not by tag; a null id matches nothing, so no history is carried
        // over.
        val notifications = notificationManager.activeNotifications
        // The return inside map exits the whole function at the first match, giving its
        // Notification, or null when the list is empty.
        return notifications
            .filter { notification -> notification.id == notificationId }.map { notification ->
                return notification.notification
            }
            .firstOrNull()
    }

    /**
     * Rebuilds the conversation on each push from the notification already posted under the same
     * id. Carried-over lines keep their original sender and time, and the new message is
     * appended after them.
     */
    fun getStyle(
            sendbirdPushInfo: SendbirdPushInfo?,
            appSession: AppSession,
            builder: NotificationCompat.Builder,
            iconBitmap: Bitmap?
        ): NotificationCompat.Style? {
        Timber.d("iconBitmap $iconBitmap")
        Timber.d("sendbirdPushInfo?.channel customType ${sendbirdPushInfo?.channel?.customType}")
        val idForPush = getIdForPush(sendbirdPushInfo)
        // The lookup uses the same id the new notification will be posted under.
        val currentNotification = findActiveNotification(mContext, idForPush)
        val joinedUser = appSession.getJoinedUserById(sendbirdPushInfo?.sender?.id?.toInt())

        val messagingStyleFromNotification = if(currentNotification!=null) NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(
            currentNotification
        ) else null

        val person = getPerson(appSession, sendbirdPushInfo, iconBitmap)
        val style = NotificationCompat.MessagingStyle(person)
        // Carry over the messages of the notification already shown for this chat
        messagingStyleFromNotification?.messages?.forEach {
            style.addMessage(it)
        }

        // The new line is always attributed to the current sender's Person with the current time.
        style.addMessage(getMessage(sendbirdPushInfo, appSession), System.currentTimeMillis(), person)

        // Even group chats are styled as one-to-one, with the chat name as the conversation title.
        style.setGroupConversation(false)

        if (sendbirdPushInfo?.channel?.customType==ChatType.DIRECT.toString()){
            style.conversationTitle = joinedUser?.name
        } else{
            style.conversationTitle = sendbirdPushInfo?.channel?.name
        }
        // The shortcut is attached to the same builder, linking the notification to a conversation
        // shortcut.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            createNotificationShortcut(sendbirdPushInfo, builder, person)
        }
        return style
    }

    fun getPerson(appSession: AppSession, sendbirdPushInfo: SendbirdPushInfo?, iconBitmap: Bitmap?): Person {
        val builder = Person.Builder()
        // The name comes from the session's joined users, not from the sender name in the push, so
        // it is null for unknown users.
        val person1 = appSession.getJoinedUserById(sendbirdPushInfo?.sender?.id?.toInt())
        Timber.d("sendbirdPushInfo?.channel ender?.name ${person1?.name}")
        builder.setName(person1?.name)
        builder.setIcon(getIconForPush(sendbirdPushInfo, iconBitmap))

        return builder.build()
    }

    private fun getIconForPush(
        sendbirdPushInfo: SendbirdPushInfo?,
        iconBitmap: Bitmap?
        ): IconCompat
    {
        // Only direct chats use the downloaded avatar; group chats always get the group drawable,
        // even when a bitmap was loaded.
        val icon = if (sendbirdPushInfo?.channel?.customType == ChatType.DIRECT.toString()) {
            if(iconBitmap!=null){
                IconCompat.createWithBitmap(iconBitmap)
            } else{
                IconCompat.createWithBitmap(
                    mContext?.let { getBitmapFromVectorDrawable(it, R.drawable.direct_chat_icon) }!!)
            }

        } else {
            IconCompat.createWithBitmap(
                mContext?.let { getBitmapFromVectorDrawable(it, R.drawable.group_chat_icon) }!!)
        }
        return icon
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun createNotificationShortcut(
            sendbirdPushInfo: SendbirdPushInfo?,
            notificationBuilder: NotificationCompat.Builder,
            person: Person?
        ) {
        try {
            mContext?.let {
                // The shortcut id is the push id as text, so every push from one chat updates the
                // same shortcut; a null id becomes the empty string.
                val idForPush = getIdForPush(sendbirdPushInfo)?.toString() ?: ""
                val builder = ShortcutInfoCompat.Builder(it, idForPush)

                when (sendbirdPushInfo?.channel?.customType) {
                    ChatType.DIRECT.toString() -> {
                        builder.setLongLabel(person?.name ?: "")
                        builder.setShortLabel(person?.name ?: "")
                    }
                    else -> {
                        builder.setLongLabel(sendbirdPushInfo?.channel?.name ?: "")
                        builder.setShortLabel(sendbirdPushInfo?.channel?.name ?: "")
                    }
                }
                // The intent has only an action and no target.
                builder.setIntent(Intent(Intent.ACTION_VIEW))
                // Long-lived shortcuts with a Person let the notification be treated as a
                // conversation.
                builder.setLongLived(true)
                person?.let { it1 ->
                    builder.setPerson(it1)
                    builder.setIcon(it1.icon)
                }

                val shortcutInfo = builder.build()

                // pushDynamicShortcut adds or updates the shortcut with this id.
                ShortcutManagerCompat.pushDynamicShortcut(it, shortcutInfo)

                // The notification points at the shortcut by id, so it must be pushed before the
                // notification is posted.
                notificationBuilder.setShortcutInfo(shortcutInfo)
            }
        } catch (e: Exception) {
            // Ignored: the notification is still shown without a shortcut
        }
    }

}
