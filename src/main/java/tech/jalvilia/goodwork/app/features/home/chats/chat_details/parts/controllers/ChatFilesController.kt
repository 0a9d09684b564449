package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers

import android.content.Context
import tech.jalvilia.goodwork.app.databinding.FragmentChatDetailsBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChatDetailsViewModel

/**
 * Holds the optional context, the chat-details view model and the fragment binding as constructor
 * properties, and has no body.
 */
class ChatFilesController(val context: Context?, val viewModel: ChatDetailsViewModel, val binding: FragmentChatDetailsBinding)
