/*
 * Reads the same JSON data payload directly from Sendbird messages, without wrapping them in
 * ChatMessageItem. Each function parses data with Gson and logs and swallows parse failures. Each
 * falls back to false or null when data is null or malformed, or when parsing yields no object.
 */
@file:JvmName("ChatMessageItemKt")

package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models

import com.google.gson.Gson
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import timber.log.Timber

fun UserMessage.isReplyMessage(): Boolean {
    this.data?.let {
        try {
            Gson().fromJson(it, ChatItemAdditionalInfo::class.java)?.let { chatItemAdditionalInfo ->
                return chatItemAdditionalInfo.reply != null
            }
        } catch (e: java.lang.Exception) {
            Timber.d("toObject Exception ${e.message}")
        }
    }
    return false
}

fun BaseMessage.isVoiceMessage(): Boolean {
    this.data?.let {
        try {
            Gson().fromJson(it, ChatItemAdditionalInfo::class.java)?.let { chatItemAdditionalInfo ->
                return chatItemAdditionalInfo.voiceMessage != null
            }
        } catch (e: java.lang.Exception) {
            Timber.d("toObject Exception ${e.message}")
        }
    }
    return false
}

/**
 * Returns the voice message duration as stored, which durationInMSec treats as seconds, or null
 * when there is no voice message.
 */
fun BaseMessage.getVoiceMessageDuration(): Int? {
    this.data?.let {
        try {
            Gson().fromJson(it, ChatItemAdditionalInfo::class.java)?.let { chatItemAdditionalInfo ->
                return chatItemAdditionalInfo.voiceMessage?.duration
            }
        } catch (e: java.lang.Exception) {
            Timber.d("toObject Exception ${e.message}")
        }
    }
    return null
}
