/*
 * Declares a view model that only holds a context, app session and chat repository, adding no
 * behaviour beyond BaseViewModel.
 */
package tech.jalvilia.goodwork.app.features.home.chats.camera

import android.content.Context
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.repositories.ChatRepository

/**
 * Each constructor parameter is a public val, so callers can read it directly.
 */
class ChatCameraViewModel(
    val context: Context, val appSession: AppSession, val chatRepository: ChatRepository
) : BaseViewModel()
