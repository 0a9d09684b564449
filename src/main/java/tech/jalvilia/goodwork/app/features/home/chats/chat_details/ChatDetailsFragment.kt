/*
 * Shows one chat channel's message list and input bar, and passes the user's actions on to a set
 * of controllers. While the adapter is still null, onViewCreated builds the adapter and
 * controllers and looks the channel up by the URL argument. If the channel is not cached, it asks
 * the view model to load it, and the loaded channel comes back through onChatLoaded into initChat.
 * initChat gives the channel to the message, permission, toolbar and tag-user controllers and
 * opens a message collection. Adapter callbacks, the swipe helper and the input listeners all call
 * back into these controllers, which share the fragment's binding and view model.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.documentfile.provider.DocumentFile
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.gson.Gson
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import org.koin.android.viewmodel.ext.android.viewModel
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.base.BaseActivity
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.data.models.ChatType
import tech.jalvilia.goodwork.app.data.models.SendbirdPushInfo
import tech.jalvilia.goodwork.app.databinding.FragmentChatDetailsBinding
import tech.jalvilia.goodwork.app.features.home.chats.ChatsParentFragment
import tech.jalvilia.goodwork.app.features.home.chats.camera.ChatCameraFragment
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachFileDialog
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.setLongClick
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.getChatItemAdditionalInfo
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ChatAdapter
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ext.isDirectChat
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ext.isPersonalChat
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.item.RecyclerViewPauseImageLoadOnScrollListener
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.viewholders.ChatAdminMessageViewHolder
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.viewholders.ChatDateViewHolder
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers.ChatFilesController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers.ChatMessagesController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers.ChatPermissionsController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers.ChatSideBarController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers.ChatToolbarController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers.TagUserController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers.VoiceMessageController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_checklist.CreateChecklistDialogController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task.CreateTaskDialogController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatMessageItem
import tech.jalvilia.goodwork.app.features.home.chats.preview.FilePreviewFragment
import tech.jalvilia.goodwork.app.features.home.chats.preview.FileWrapper
import tech.jalvilia.goodwork.app.features.home.library.LibraryViewModel
import tech.jalvilia.goodwork.app.features.home.people.PeopleParentFragment
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist.ChecklistDetailsFragment
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.FormDetailsFragment
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.my_tasks.MyTasksFragment
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.tasks_details.TaskDetailsFragment
import tech.jalvilia.goodwork.app.utils.getChatId
import tech.jalvilia.goodwork.app.utils.handle
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.getFileName
import tech.jalvilia.goodwork.app.utils.toDocumentFile
import tech.jalvilia.goodwork.app.utils.hideKeyboard
import tech.jalvilia.goodwork.app.utils.showKeyboard
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.getCompatColor
import tech.jalvilia.goodwork.app.utils.toPx
import tech.jalvilia.goodwork.app.utils.isVisible
import tech.jalvilia.goodwork.app.utils.setHeightLinearLayout
import tech.jalvilia.goodwork.app.utils.setLayoutGravityFrameLayout
import tech.jalvilia.goodwork.app.utils.setMarginsLinearLayout
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import tech.jalvilia.goodwork.app.utils.visible
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ext.getParticipant
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ext.getSpannableForTaggedUsersForEditText
import timber.log.Timber

/**
 * Controller fields stay null until onViewCreated assigns them, so every use below goes through
 * safe calls and does nothing while they are unset.
 */
class ChatDetailsFragment :
    BaseFragment<ChatDetailsViewModel, FragmentChatDetailsBinding>(ChatDetailsViewModel::class) {
    companion object {
        /**
         * Bundle key for the channel URL, read back in onViewCreated both for the cache lookup and
         * for updateChat.
         */
        const val ARG_CHAT_ITEM_URL = "ARG_CHAT_ITEM_URL"
        /**
         * Bundle key for the push flag; isFromPush reads it and onViewCreated passes it to the
         * messages controller.
         */
        const val ARG_IS_FROM_PUSH = "ARG_IS_FROM_PUSH"
        /**
         * Threshold for paging: the scroll listener asks for older messages only once the adapter
         * holds at least this many items, so a chat with 40 loaded items never requests an older
         * page.
         */
        const val PER_PAGE = 64
        const val PICK_FILE = 100
        /**
         * Cap on files taken from a multi-select pick; with 15 files picked, only the first 10
         * reach the preview screen.
         */
        const val MAX_PICK_FILES = 10

        /**
         * A null isFromPush is stored as false, because only an explicit true passes the == true
         * check.
         */
        fun newInstance(channelUrl: String?, isFromPush: Boolean? = null): Fragment {
            val bundle = Bundle()
            bundle.putString(ARG_CHAT_ITEM_URL, channelUrl)
            bundle.putBoolean(ARG_IS_FROM_PUSH, isFromPush == true)
            val fragment = ChatDetailsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Each controller owns one area of the screen; all are created in onViewCreated except the
     * side bar controller, which is created on the first tap of the more button.
     */
    var createTaskDialogController: CreateTaskDialogController? = null
    var createChecklistDialogController: CreateChecklistDialogController? = null
    var chatToolbarController: ChatToolbarController? = null
    var chatPermissionsController: ChatPermissionsController? = null
    var chatMessagesController: ChatMessagesController? = null
    var chatSideBarController: ChatSideBarController? = null
    var chatFilesController: ChatFilesController? = null
    var voiceMessageController: VoiceMessageController? = null
    var adapter: ChatAdapter? = null
    /**
     * Passed to MyTasksFragment when a shared form message is tapped in the list.
     */
    val libraryViewModel: LibraryViewModel by viewModel()
    /**
     * Decides what back does: true clears the search, false leaves the chat.
     */
    var isSearchState = false
    /**
     * Set in onViewCreated and read in onResume to log the elapsed milliseconds; it starts at 0,
     * so the non-null assertion there holds.
     */
    var timeOnCreated: Long? = 0L
    /**
     * Rebuilt on every initChat so that it always refers to the current channel.
     */
    var tagUserController: TagUserController? = null

    override fun getLayoutId(): Int {
        Timber.d("getLayoutId ")
        return R.layout.fragment_chat_details
    }

    /**
     * Null only when the fragment has no arguments; a missing key reads as false.
     */
    val isFromPush: Boolean?
        get() = arguments?.getBoolean(ARG_IS_FROM_PUSH, false)

    /**
     * Registered as a field initializer, so registration happens while the fragment is
     * constructed, which the Activity Result API requires to happen before the fragment is
     * started.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val bundle = Bundle()

                Timber.d("resultLauncher ${result.data?.data?.toString()}")
                Timber.d("resultLauncher data.getClipData().getItemCount() ${result.data?.clipData?.itemCount}")

                // A single pick arrives in data; a multi-pick arrives in clipData, so only one of
                // the two branches fills the list.
                val pathList = arrayListOf<String?>()
                if (result.data?.data != null) {
                    pathList.add(result.data?.data?.toString())
                } else {
                    // Traced: 3 clip items give counter 3; 12 give MAX_PICK_FILES, so 10. With no
                    // clipData, itemCount falls back to 0, counter becomes the null clip count,
                    // and the loop runs once and adds null, which filterNotNull later drops.
                    val itemCount = result.data?.clipData?.itemCount ?: 0
                    val counter =
                        if (itemCount < MAX_PICK_FILES) result.data?.clipData?.itemCount else MAX_PICK_FILES
                    for (i in 0 until (counter ?: 1)) {
                        pathList.add(result.data?.clipData?.getItemAt(i)?.uri?.toString())
                    }
                }
                // The preview screen receives the non-null URIs, the current draft text as its
                // caption, and the chat id.
                this.addFragment(
                    FilePreviewFragment.newInstance(
                        ArrayList(pathList.filterNotNull()),
                        "${binding.layoutSendMessage.etMessage.text}",
                        chatMessagesController?.groupChannel?.getChatId()
                    )
                )
            }
        }

    /**
     * Runs on every view creation, but the adapter and controllers are built only the first time;
     * the listeners and observers after that block are bound again to the new view lifecycle each
     * time.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("onViewCreated ")
        timeOnCreated = System.currentTimeMillis()
        // The adapter doubles as an initialised flag, so a recreated view reuses the existing
        // controllers instead of building new ones.
        if (adapter == null) {
            // Must run before the messages controller is built, because the adapter is passed into
            // it.
            initChatList()
            chatMessagesController = ChatMessagesController(
                activity, this, viewModel, binding, chatToolbarController, adapter,
                viewModel.appSession.currentOrganizationAccount,
                viewModel.appSession.mainChatController,
                isFromPush
            )

            chatPermissionsController = ChatPermissionsController(viewModel, binding)

            chatFilesController =
                ChatFilesController(context, viewModel, binding)
            chatToolbarController = ChatToolbarController(
                context, viewModel, binding,
                adapter
            )

            createTaskDialogController =
                CreateTaskDialogController(activity, this, viewModel.appSession)
            createChecklistDialogController =
                CreateChecklistDialogController(activity, this, viewModel.appSession, 0)

            // Looks the channel up in the main chat controller by the URL argument; a null result
            // still goes through initChat, which then skips opening a message collection.
            initChat(viewModel.appSession.mainChatController.getChatByUrl(arguments?.getString(ARG_CHAT_ITEM_URL)))

            // Recorded voice files are wrapped and sent by the messages controller with their
            // duration; the second callback stops any voice message the adapter is playing.
            voiceMessageController = VoiceMessageController(activity, binding,
                { file, duration ->
                    chatMessagesController?.sendVoiceMessage(
                        FileWrapper(DocumentFile.fromFile(file)),
                        duration
                    )
                }, {
                    adapter?.stopPlayCurrentVoiceMessage()
                })
            binding.rootChatDetails.viewTreeObserver.addOnGlobalLayoutListener(InitChatAfterMeasuredListener(binding.rootChatDetails, this))

            // A channel missing from the cache is loaded through the view model, and the result
            // arrives through the onChatLoaded observer below.
            if (chatMessagesController?.groupChannel == null) {
                updateChat(arguments?.getString(ARG_CHAT_ITEM_URL))
            }
        }

        // EventObserver delivers each loaded channel once, and each delivery runs initChat again.
        viewModel.onChatLoaded.observe(viewLifecycleOwner, EventObserver {
            initChat(it)
        })

        binding.toolbar.setNavigationOnClickListener {
            context?.hideKeyboard(view)
            onClickBack()
        }

        // Starting bottom margin of the message field, before any text change adjusts it.
        binding.layoutSendMessage.llMessage.setMarginsLinearLayout(bottom = 50.toPx)
        // While the draft is empty, camera and microphone show and send is hidden; any text
        // reverses that. Every edit also closes the attach menu and updates the tag-user list.
        binding.layoutSendMessage.etMessage.handle(onTextChange = {
            initTagUserHandler(it)
            binding.layoutSendMessage.ivCamera.visibilityDependsFlag(it.isEmpty())
            binding.layoutSendMessage.ivSend.visibilityDependsFlag(it.isNotEmpty())
            binding.layoutVoiceMessageMicro.ivMicro.visibilityDependsFlag(it.isEmpty())

            binding.llAttachActions.root.gone()

            if (binding.layoutSendMessage.etMessage.lineCount > 1) {
                binding.layoutSendMessage.root.setHeightLinearLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            } else {
                binding.layoutSendMessage.root.setHeightLinearLayout(
                    50.toPx
                )
            }
            if (it.isEmpty()) {
                binding.layoutTagUser.root.gone()
                binding.layoutSendMessage.llMessage.setMarginsLinearLayout(bottom = 40.toPx)
                context?.let {
                    val colorFilter =
                        it.getCompatColor(R.color.grey)

                    binding.layoutSendMessage.ivSend.setColorFilter(colorFilter)
                }
            } else {
                binding.layoutSendMessage.llMessage.setMarginsLinearLayout(bottom = 8.toPx)
                context?.let {
                    val colorFilter =
                        it.getCompatColor(R.color.colorPrimary)

                    binding.layoutSendMessage.ivSend.setColorFilter(colorFilter)
                }
            }
        },
            onTextAfter = {
                if (String.format(
                        "%s",
                        binding.layoutSendMessage.etMessage.text
                    ).isEmpty()
                ) {
                    binding.layoutSendMessage.ivFilePreview.gone()
                    binding.layoutSendMessage.ivCamera.visible()
                    binding.layoutSendMessage.ivSend.gone()

                    context?.let {
                        val colorFilter =
                            it.getCompatColor(R.color.grey)

                        binding.layoutSendMessage.ivSend.setColorFilter(colorFilter)
                    }
                }
            },
            isHideKeyboardWhenTapEnter = false
        )
        // Sending reads the draft through the messages controller, which shares the same binding.
        binding.layoutSendMessage.ivSend.setOnClickListener {
            chatMessagesController?.sendTextMessage()
        }

        // Anchors the attach menu at the bottom-start corner of its frame.
        binding.llAttachActions.llMain.setLayoutGravityFrameLayout(Gravity.START or Gravity.BOTTOM)

        // Toggles the attach menu; typing, opening the keyboard or tapping its backdrop also close
        // it.
        binding.layoutSendMessage.ivAttach.setOnClickListener {
            if (binding.llAttachActions.root.isVisible()) {
                binding.llAttachActions.root.gone()
            } else {
                binding.llAttachActions.root.visible()
            }
        }

        binding.llAttachActions.root.setOnClickListener {
            binding.llAttachActions.root.gone()
        }

        // Bound to viewLifecycleOwner, so the keyboard listener goes away with the view; an opened
        // keyboard closes the attach menu.
        activity?.let {
            KeyboardVisibilityEvent.setEventListener(it, viewLifecycleOwner, object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    if (isOpen) {
                        binding.llAttachActions.root.gone()
                    }
                }
            })
        }

        // Three choices: an image picker and an any-type picker, both allowing multiple files and
        // both feeding resultLauncher, plus the chat camera.
        binding.llAttachActions.cvFile.setOnClickListener {
            activity?.let {
                AttachFileDialog(it, this).showDialog({
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "image/*"
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    resultLauncher.launch(intent)
                }, {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "*/*"
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    resultLauncher.launch(intent)
                }, {
                    addFragment(ChatCameraFragment.newInstance(0))
                })

                binding.llAttachActions.root.gone()
            }
        }

        binding.llAttachActions.cvChecklist.setOnClickListener {
            binding.llAttachActions.root.gone()
            onClickCreateChecklist()
        }

        binding.llAttachActions.cvTask.setOnClickListener {
            binding.llAttachActions.root.gone()
            onCreateTaskClick()
        }

        binding.layoutSendMessage.ivCamera.setOnClickListener {
            addFragment(
                ChatCameraFragment.newInstance(0)
            )
        }

        // Locked closed so an edge swipe cannot open the drawer; only the more button and the
        // toolbar open it in code.
        binding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // The side bar controller is created and set up with the current channel on the first tap;
        // later taps only open the drawer.
        binding.ivMore.setOnClickListener {
            if (chatSideBarController == null) {
                chatSideBarController =
                    ChatSideBarController(
                        activity,
                        this,
                        viewModel,
                        binding,
                        viewLifecycleOwner
                    )

                chatSideBarController?.initDrawer(chatMessagesController?.groupChannel)
            }

            binding.drawer.openDrawer(Gravity.END)
        }

        // Only a channel known to be non-personal opens the drawer; a null channel gives null,
        // which is not false, so nothing opens.
        binding.toolbar.setOnClickListener {
            if (chatMessagesController?.groupChannel?.let { it.isPersonalChat() } == false) binding.drawer.openDrawer(
                Gravity.END
            )
        }

        // An update request for a chat goes through updateChat, which clears the list and reloads
        // the channel.
        viewModel.appSession.onChatNeedUpdate.observe(viewLifecycleOwner, EventObserver {
            Timber.d("onChatUpdated")
            updateChat(it)
        })

        // A captured photo is wrapped with its caption from pair.second and the chat id, announced
        // through onFileSent, then handed to the upload service.
        viewModel.appSession.onSendCameraMessage.observe(viewLifecycleOwner, EventObserver { pair ->
            pair?.first?.let { first ->
                val file = DocumentFile.fromFile(first)
                val chatId = chatMessagesController?.groupChannel?.getChatId()
                val wrapper = FileWrapper(
                    file,
                    fileName = file.getFileName(),
                    fileCaption = pair.second,
                    fileLength = file.length(),
                    chatId = chatId
                )

                viewModel.appSession.chatFilesUploadController.onFileSent.produce(wrapper)

                FilePreviewFragment.startUploadWithService(
                    context,
                    chatId,
                    arrayListOf(wrapper),
                    false
                )
            }
        })

        // Camera photos taken while the create-task dialog is open go to that dialog as a URI
        // instead of being sent to the chat.
        viewModel.appSession.onSendCameraImageFoCreateTaskFromChat.observe(
            viewLifecycleOwner,
            EventObserver {
                it?.let {
                    createTaskDialogController?.handleFile(DocumentFile.fromFile(it).uri)
                }
            })

        // Same routing as above, but for the create-checklist dialog.
        viewModel.appSession.onSendCameraImageFoCreateChecklistFromChat.observe(
            viewLifecycleOwner,
            EventObserver {
                it?.let {
                    createChecklistDialogController?.handleFile(DocumentFile.fromFile(it).uri)
                }
            })

        // Sets up the drawer again with the current channel once the organization arrives; before
        // the side bar exists, this does nothing.
        viewModel.appSession.onOrganizationObtained.observe(viewLifecycleOwner) {
            chatSideBarController?.initDrawer(chatMessagesController?.groupChannel)
        }

        // Enabled from the start and tied to the view lifecycle, so system back always goes
        // through onClickBack while this view exists.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onClickBack()
            }
        })

        initSearch()

        // Called after the observers above are bound, and only with a messages controller, which
        // exists only when a context was present at the first creation.
        chatMessagesController?.initDownloadingListeners(viewLifecycleOwner)
    }

    /**
     * Logs the milliseconds since onViewCreated, then asks the messages controller for messages
     * that arrived while the chat was away.
     */
    override fun onResume() {
        super.onResume()
        Timber.d("onResume ${System.currentTimeMillis() - timeOnCreated!!}")

        chatMessagesController?.getMessagesAfterReturnToChat()
    }

    override fun onPause() {
        super.onPause()
        Timber.d("onPause")
    }

    /**
     * Stops voice playback first. An open search consumes the back press; otherwise it goes to
     * whichever of the two parent types matches, and with any other parent nothing happens.
     */
    fun onClickBack() {
        adapter?.stopPlayCurrentVoiceMessage()
        if (isSearchState) {
            clearSearchState()
        } else {
            (parentFragment as? PeopleParentFragment)?.onBackPressed()
            (parentFragment as? ChatsParentFragment)?.onBackPressed()
        }
    }

    /**
     * Swaps the toolbar info and more button for the search field and its arrows, then focuses the
     * field and shows the keyboard.
     */
    fun setSearchState() {
        isSearchState = true
        binding.etSearch.visible()
        binding.ivSearch.gone()
        binding.llToolbarInfo.gone()
        binding.ivMore.gone()
        binding.ivSearchUp.visible()
        binding.ivSearchDown.visible()
        binding.etSearch.requestFocus()
        context?.let {
            it.showKeyboard(binding.etSearch)
        }
    }

    /**
     * Resets both the adapter's highlights and the search controller's results, so no stale match
     * stays marked.
     */
    fun clearSearchState() {
        isSearchState = false
        binding.etSearch.setText("")
        binding.etSearch.gone()
        binding.ivSearch.visible()
        binding.llToolbarInfo.visible()
        binding.ivMore.visible()
        binding.ivSearchUp.gone()
        binding.ivSearchDown.gone()
        adapter?.clearSearchState()
        chatMessagesController?.searchController?.clearSearchState()
    }

    /**
     * A search runs both on the Done action and after debounced typing.
     */
    fun initSearch() {
        binding.ivSearch.setOnClickListener {
            setSearchState()
        }
        binding.etSearch.handle(onActionDone = {
            context?.hideKeyboard(binding.etSearch)
            search()
        }, onDebouncedTextChange = {
            search()
        })

        binding.ivSearchDown.setOnClickListener {
            chatMessagesController?.searchController?.searchScrollUp()
        }
        binding.ivSearchUp.setOnClickListener {
            chatMessagesController?.searchController?.searchScrollDown()
        }
    }

    /**
     * Queries shorter than 2 characters are ignored. Length is counted before trimming, so " a"
     * passes the check yet is searched as "a"; earlier results are cleared before each query.
     */
    fun search() {
        if ("${binding.etSearch.text}".length >= 2) {
            adapter?.clearSearchState()
            chatMessagesController?.searchController?.clearSearchState()
            chatMessagesController?.searchController?.search("${binding.etSearch.text}".trim().lowercase())
        }
    }

    /**
     * Later steps read the channel back from chatMessagesController rather than from the
     * parameter, so initBase runs first. resetListQuery comes before any message collection is
     * opened at the end.
     */
    fun initChat(groupChannel: GroupChannel?) {
        Timber.d("initChat")
        chatMessagesController?.initBase(groupChannel)
        adapter?.groupChannel = chatMessagesController?.groupChannel
        chatMessagesController?.resetListQuery()
        chatPermissionsController?.setUIDependsPermissions(chatMessagesController?.groupChannel)
        chatToolbarController?.initToolbar(
            chatMessagesController?.groupChannel
        )

        chatMessagesController?.initMessageHandler()

        // A new tag-user controller is built for each channel and replaces the earlier one.
        tagUserController = TagUserController(
            activity,
            chatMessagesController?.groupChannel,
            viewModel,
            binding
        )
        // Appends the chosen name to the draft, rebuilds the text as a spannable that marks tagged
        // users, moves the cursor to the end and hides the list.
        tagUserController?.onClickUser = { user ->
            val text = "${binding.layoutSendMessage.etMessage.text}" + user.name
            val spannable = text.getSpannableForTaggedUsersForEditText(
                requireContext(),
                groupChannel,
                viewModel.appSession.currentOrganizationAccount?.id
            )
            binding.layoutSendMessage.etMessage.setText(spannable)
            binding.layoutSendMessage.etMessage.setSelection(spannable.length)
            binding.layoutSendMessage.etMessage.requestFocus()
            binding.layoutTagUser.root.gone()
        }

        // Runs once the message input panel has been measured
        val sendMessageRoot: View = binding.layoutSendMessage.root
        sendMessageRoot.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // A layout pass can report zero size, so the listener stays registered until both
                // sides are positive. It then removes itself, so the list scrolls down only once
                // per initChat.
                if (sendMessageRoot.measuredWidth > 0 && sendMessageRoot.measuredHeight > 0) {
                    sendMessageRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    chatMessagesController?.scrollDownList()
                }
            }
        })

        // Only a non-null channel gets a message collection.
        groupChannel?.let {
            chatMessagesController?.createMessageCollection(it)
        }
    }

    fun updateChat(chatUrl: String?) {
        Timber.d("updateChat")
        // The list is cleared before the request, so stale messages don't show while the chat
        // reloads, and received messages wait for the reloaded first page.
        adapter?.clearAll()
        chatMessagesController?.isChatMessagesIsSet = false
        viewModel.getChatDetails(chatUrl)
    }

    /**
     * Refreshes the current organization first, then opens the dialog with the direct-chat partner
     * as default assignee. On confirm, it runs the checklist action and scrolls to the newest
     * message. The activity is cast to BaseActivity.
     */
    private fun onClickCreateChecklist(chatMessageItem: ChatMessageItem? = null) {
        val activity = activity

        if (activity != null) {
            viewModel.updateCurrentOrganization {
                createChecklistDialogController?.showDialog(
                    activity as BaseActivity,
                    chatMessageItem,
                    getDefaultAssignee()
                ) {
                    CreateChecklistAction(this)(it)
                    chatMessagesController?.scrollDownList()
                }
            }
        }
    }

    /**
     * Same flow as the checklist: refresh the organization, then open the task dialog. Its extra
     * callback hides the keyboard, and confirmed files default to an empty list.
     */
    private fun onCreateTaskClick(chatMessageItem: ChatMessageItem? = null) {
        val activity = activity
        if (activity != null) {
            Timber.d("chatMessageItem?.customType ${chatMessageItem?.customType}")
            viewModel.updateCurrentOrganization {
                createTaskDialogController?.showDialog(
                    activity,
                    chatMessageItem, getDefaultAssignee(),
                    { request, files ->
                        CreateTaskAction(this)(request, files.orEmpty())
                        chatMessagesController?.scrollDownList()
                    },
                    {
                        activity.hideKeyboard(binding.rvData)
                    },
                    0
                )
            }
        }
    }

    /**
     * Only for a direct chat: returns the first member whose user id differs from the current
     * account's. With members 7 and 12 and account 7, it returns 12. Other chat types, or no
     * differing member, return null.
     */
    fun getDefaultAssignee(): Int? {
        if (chatMessagesController?.groupChannel?.customType == ChatType.DIRECT.toString()) {
            return chatMessagesController?.groupChannel?.members?.firstOrNull {
                it.userId != viewModel.appSession.currentOrganizationAccount?.id?.toString()
            }?.userId?.toInt()
        }
        return null
    }

    /**
     * Any parse failure is logged and turned into null, so callers fall back to defaults such as
     * the -1 id.
     */
    private fun parseActionMessageInfo(data: String): SendbirdPushInfo.ActionMessageInfo? {
        return try {
            Gson().fromJson(data, SendbirdPushInfo.ActionMessageInfo::class.java)
        } catch (e: Exception) {
            Timber.d("toObject Exception ${e.message}")
            null
        }
    }

    // Id of the task, checklist or form carried in the message data, -1 when absent
    private fun ChatMessageItem?.taskIdFromItem(): Int {
        val info = this?.data?.let { parseActionMessageInfo(it) }
        return info?.data?.id ?: -1
    }

    /**
     * The whole setup needs a context; without one, the adapter stays null and every later adapter
     * call does nothing, though the swipe helper is still attached.
     */
    private fun initChatList() {
        context?.let { context ->
            adapter = ChatAdapter(
                activity,
                context,
                viewModel.appSession.currentOrganizationAccount,
                appSession = viewModel.appSession
            )
            // Each callback gets an adapter position, looks up the item there and parses its data
            // for the id; an item without one opens the details screen with -1.
            adapter?.onTaskClick = { item ->
                val taskId = adapter?.list?.get(item).taskIdFromItem()
                addFragment(TaskDetailsFragment.newInstance(taskId))
            }
            adapter?.onChecklistClick = { item ->
                val taskId = adapter?.list?.get(item).taskIdFromItem()
                addFragment(ChecklistDetailsFragment.newInstance(taskId))
            }
            adapter?.onFormClick = { item ->
                val taskId = adapter?.list?.get(item).taskIdFromItem()
                addFragment(FormDetailsFragment.newInstance(taskId))
            }
            // Opens the send-form flow with the template id from the parsed message options; the
            // id is null when the data is missing or cannot be parsed.
            adapter?.onShareAMClick = { id ->
                val item = adapter?.list?.get(id)

                val amInfo = item?.data?.let {
                    parseActionMessageInfo(it)
                }
                Timber.d("amInfo ${item?.data}")
                MyTasksFragment.openClickSendAForm(
                    activity, this, viewModel, libraryViewModel,
                    amInfo?.data?.options?.templateId
                )
            }

            adapter?.onClickUserAvatar = {
                context.hideKeyboard(binding.rvData)
            }

            // Wires the long-press menu to reply, create task, create checklist and delete.
            adapter.setLongClick(
                activity,
                viewModel,
                onReplyClick = { replyItem ->
                    chatMessagesController?.replyController?.onReplyClick(replyItem)
                },
                onCreateTaskClick = {
                    onCreateTaskClick(it)
                },
                onClickCreateChecklist = {
                    onClickCreateChecklist(it)
                },
                onClickDeleteMessage = {
                    onClickDeleteMessage(it)
                })
            // Loads the replied-to message's details first, then scrolls to it only if it is
            // already in the list; -1 means it is not loaded, so nothing scrolls.
            adapter?.onReplyClick = { messageId ->
                chatMessagesController?.getMessageDetails(messageId, {
                    val position =
                        adapter?.list?.indexOfFirst { item -> item.messageId == messageId } ?: -1
                    if (position >= 0) binding.rvData.scrollToPosition(position)
                }, {
                    Timber.d("getMessageDetails error $it")
                })
            }
            // Starts a reply for the item at the given position, passing the position along.
            adapter?.onNeedReply = { id, position ->
                chatMessagesController?.replyController?.onReplyClick(
                    adapter?.list?.get(id),
                    position
                )
            }
            // A null id is ignored; otherwise the id is published to the upload controller to stop
            // that upload.
            adapter?.onCancelUploading = {
                it?.let { id -> viewModel.appSession.chatFilesUploadController.onStopFileUpload.produce(id) }
            }
            adapter?.onCancelFilesUploading = {
                viewModel.appSession.chatFilesUploadController.onStopFilesUpload.produce(it)
            }
            // A retry is published as the pair of file name and local path of the item's image.
            adapter?.onRetryUploading = {
                it?.let { position ->
                    val chatItemAdditionalInfo = adapter?.list?.get(position)?.getChatItemAdditionalInfo()
                    viewModel.appSession.chatFilesUploadController.onRetryFileUpload.produce(
                        Pair(
                            chatItemAdditionalInfo?.image?.fileName,
                            chatItemAdditionalInfo?.image?.fileLocalPathAndroid
                        )
                    )
                }
            }
            adapter?.onRetryUploading = {
                it?.let { position ->
                    val chatItemAdditionalInfo = adapter?.list?.get(position)?.getChatItemAdditionalInfo()
                    viewModel.appSession.chatFilesUploadController.onRetryFileUpload.produce(
                        Pair(
                            chatItemAdditionalInfo?.image?.fileName,
                            chatItemAdditionalInfo?.image?.fileLocalPathAndroid
                        )
                    )
                }
            }
            // Rebuilds one wrapper per stored image from its local path, each tagged with this
            // chat and the item's message id, and publishes them all as one retry.
            adapter?.onRetryFilesUploading = {
                it?.let { position ->
                    val chatItem = adapter?.list?.get(position)
                    val fileWrappers = arrayListOf<FileWrapper>()
                    chatItem?.getChatItemAdditionalInfo()?.imageList?.forEach { iu ->
                        val file = iu?.fileLocalPathAndroid?.toDocumentFile(context)

                        fileWrappers.add(
                            FileWrapper(
                                file = file,
                                fileName = iu.fileName,
                                fileLength = file?.length(),
                                chatId = chatMessagesController?.groupChannel?.getChatId(),
                                messageId = chatItem.messageId
                            )
                        )
                    }
                    viewModel.appSession.chatFilesUploadController.onRetryFilesUpload.produce(
                        fileWrappers
                    )
                }
            }

            // The adapter asks for a scroll to the newest message through the messages controller.
            adapter?.onNeedScrollToDown = {
                chatMessagesController?.scrollDownList()
            }

            // stackFromEnd keeps the content anchored to the bottom, so the newest messages show
            // first when the chat opens.
            binding.rvData.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false).apply {
                    this.stackFromEnd = true
                }
            (binding.rvData.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            binding.rvData.adapter = adapter

            // Image loading pauses while the list scrolls and resumes when it stops.
            binding.rvData.addOnScrollListener(RecyclerViewPauseImageLoadOnScrollListener.getPauseScrollListener(
                onStartScroll = {
                    adapter?.pauseRequests()
                },
                onEndScroll = {
                    adapter?.resumeRequests()
                },
                scrollListener = object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) {
                        super.onScrollStateChanged(recyclerView, newState)
                        val layoutManager =
                            recyclerView.layoutManager as LinearLayoutManager
                        val pastVisibleItems: Int =
                            layoutManager.findFirstVisibleItemPosition()

                        // Older messages load when the first visible row is within the top 20
                        // (positions 0 to 19), the list holds at least PER_PAGE items and more
                        // pages remain. For example, 64 items with row 15 at the top trigger a
                        // load.
                        if (pastVisibleItems <= 19) {
                            if (adapter?.list?.size ?: 0 >= PER_PAGE) {
                                if (chatMessagesController?.isLastPage == false) {
                                    chatMessagesController?.getMessageList()
                                }
                            }
                        }

                        // This fires on every scroll-state change and runs on the main
                        // thread. After 200 ms it replays onScrolled with
                        // zero deltas, so the controller's listener sees the settled position.
                        recyclerView.postDelayed({
                                chatMessagesController?.scrollListener?.onScrolled(
                                    recyclerView,
                                    0,
                                    0
                                )
                        }, 200)
                    }
                }
            ))

            // Hides the latest button before scrolling to the newest message.
            binding.layoutLatest.cvLatest.setOnClickListener {
                binding.layoutLatest.cvLatest.gone()
                chatMessagesController?.scrollDownList()
            }

            // Clears the unread counter and the reading-old-messages flag before scrolling, so the
            // banner does not come back straight away.
            binding.layoutNewMessges.root.setOnClickListener {
                binding.layoutNewMessges.root.gone()
                chatMessagesController?.newMessagesCount = 0
                chatMessagesController?.isUserLookToOldMessages = false
                chatMessagesController?.scrollDownList()
            }
        }

        setUpItemTouchHelper()
    }

    /**
     * Only the right button deletes; the list is refreshed after the removal's completion callback
     * runs.
     */
    private fun onClickDeleteMessage(chatItem: ChatMessageItem) {
        activity?.let {
            val alert = AppDialog()
                .title(it.getString(R.string.remove_message_title))
                .rightButtonCallback {
                    chatMessagesController?.removeMessage(chatItem) {
                        adapter?.notifyDataSetChanged()
                    }
                }
                .leftButtonText(it.getString(R.string.cancel))
                .rightButtonText(it.getString(R.string.delete))
            alert.build(it).show()
        }
    }

    /**
     * lateinit is needed because the callback refers to the helper, which can only be built from
     * that callback.
     */
    private fun setUpItemTouchHelper() {
        lateinit var itemTouchHelper: ItemTouchHelper

        // No drag directions; swipes are allowed both left and right.
        val simpleItemTouchCallback = object : ItemTouchHelper.SimpleCallback(
            0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        ) {
            override fun getSwipeDirs(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // During a layout change the position can be NO_POSITION, so the item is null. The
                // check below then gives null rather than true, and the default directions apply.
                val swipePosition = viewHolder.getBindingAdapterPosition()
                val chatItem =
                    if (swipePosition != RecyclerView.NO_POSITION) adapter?.list?.get(swipePosition)
                    else null

                Timber.d("getSwipeDirs $swipePosition")
                // Swipes are blocked on admin and date rows, items with local files or an image
                // list, and an item whose voice message is playing.
                val isNotAllowSwipe = chatItem?.let {
                    viewHolder is ChatAdminMessageViewHolder
                            || viewHolder is ChatDateViewHolder
                            || !it.localFiles.isNullOrEmpty()
                            || it.data?.getChatItemAdditionalInfo()?.imageList?.isNotEmpty() == true
                            || it.playVoiceMessageController?.isPlaying() == true
                }
                Timber.d("isNotAllowSwipe $swipePosition")
                if (isNotAllowSwipe == true) return 0

                return super.getSwipeDirs(recyclerView, viewHolder)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            // Left opens the create-task dialog for the swiped item. Right starts a reply, unless
            // it is a direct chat whose participant is deleted.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val swipedPosition = viewHolder.getAdapterPosition()
                Timber.d("onSwiped $swipedPosition")

                itemTouchHelper.startSwipe(viewHolder)
                val chatItem = adapter?.list?.get(swipedPosition)
                when (direction) {
                    ItemTouchHelper.LEFT -> {
                        onCreateTaskClick(adapter?.list?.get(swipedPosition))
                    }
                    ItemTouchHelper.RIGHT -> {
                        if (chatMessagesController?.groupChannel?.customType == ChatType.DIRECT.toString() &&
                            ChatPermissionsController.isParticipantDeleted(viewModel, chatMessagesController?.groupChannel)
                        ) return

                        // Rebinds every row before the reply starts.
                        adapter?.notifyDataSetChanged()
                        chatMessagesController?.replyController?.onReplyClick(adapter?.list?.get(swipedPosition))
                    }
                }
            }
        }
        itemTouchHelper = ItemTouchHelper(simpleItemTouchCallback)
        itemTouchHelper.attachToRecyclerView(binding.rvData)
    }

    /**
     * Direct chats never show the tag list. Typing "@" as the whole text, or "hi @", opens it.
     * Other text such as "mail@" filters the list by "mail" and hides it when filterList returns
     * false. Any exception is swallowed.
     */
    fun initTagUserHandler(text: String) {
        try {
            val groupChannel = chatMessagesController?.groupChannel

            if (groupChannel == null) return

            val needShowHandler = groupChannel.let { !it.isDirectChat() }

            if (needShowHandler) {
                if ((text.takeLast(1) == "@" && text.length == 1) || text.takeLast(2) == " @") {
                    binding.layoutTagUser.root.visible()
                } else {
                    val needHide = !(tagUserController?.filterList(text.replace("@", "")) ?: true)
                    if (needHide) binding.layoutTagUser.root.gone()
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Direct chat: true when senderId differs from the participant that getParticipant finds for
     * the current account; otherwise it falls through to false. Group chat: true only when no
     * member has senderId. Any other type gives false.
     */
    fun isPushForCurrentUser(senderId: Int?): Boolean {
        val groupChannel = chatMessagesController?.groupChannel

        if (groupChannel?.customType == ChatType.DIRECT.toString()) {
            val chatParticipantId =
                groupChannel.getParticipant(viewModel.appSession.currentOrganizationAccount?.id)
                    ?.userId?.toInt()
            val isCurrentUser = chatParticipantId != senderId

            if (isCurrentUser) return true
        }

        if (groupChannel?.customType == ChatType.GROUP.toString()) {
            val isCurrentUser =
                groupChannel.members.none { it.userId?.toInt() == senderId }

            if (!isCurrentUser) return false

            return true
        }

        return false
    }

    /**
     * Plain equality, so with no channel loaded a null url also counts as a match.
     */
    fun isPushFromThisChat(url: String?): Boolean {
        return chatMessagesController?.groupChannel?.url == url
    }

    /**
     * Unregisters the Sendbird channel handler under the controller's handler id, clears that id
     * and clears the adapter's listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        SendbirdChat.removeChannelHandler(chatMessagesController?.handlerId ?: "")
        chatMessagesController?.handlerId = null
        adapter?.clearListener()
    }
}
