/*
 * Reads the app's chat id out of a chat channel's JSON data, and maps a Boolean to 1 or 0.
 */
package tech.jalvilia.goodwork.app.utils

import com.google.gson.Gson
import com.sendbird.android.channel.GroupChannel

import tech.jalvilia.goodwork.app.data.models.SBChatAdditionalData

import timber.log.Timber

fun GroupChannel?.getChatId(): Int? {
	return this?.data?.let {
		// Malformed JSON is logged and yields null, as does a null channel or a null data field.
		try {
			Gson().fromJson(it, SBChatAdditionalData::class.java)
		} catch (e: Exception) {
			Timber.d("toObject Exception ${e.message}")
			null
		}?.gwId
	}
}

fun Boolean.getBooleanInt(): Int {
	return if (this) 1 else 0
}
