/*
 * Binds the attachment part of one chat message row, choosing between a photo grid, a single image
 * or video, and a generic file block. init() inflates the two view stubs once, hides every
 * attachment view, then picks a branch from the message's local file list, its local uri, its
 * upload progress and the attachment metadata parsed from the message's JSON data. Missing local
 * copies are handed to the download controller, and upload states show progress, cancel or retry
 * overlays. Most branches end in showFile(), which draws whatever is stored locally, with
 * setFilesPreview() filling the icon for non-media files.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ext

import android.app.Activity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import tech.jalvilia.goodwork.app.data.models.ChatMessageType
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.databinding.ItemChatMessageBinding
import tech.jalvilia.goodwork.app.databinding.LayoutChatFileBinding
import tech.jalvilia.goodwork.app.databinding.LayoutChatImageBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.PhotoAdapter
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers.download_controllers.AttachDownloadController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatItemAdditionalInfo
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatMessageItem
import tech.jalvilia.goodwork.app.utils.getFileInfo
import tech.jalvilia.goodwork.app.utils.glide
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.invisible
import tech.jalvilia.goodwork.app.utils.isImage
import tech.jalvilia.goodwork.app.utils.isVideo
import tech.jalvilia.goodwork.app.utils.isVisible
import tech.jalvilia.goodwork.app.utils.openFile
import tech.jalvilia.goodwork.app.utils.openGallery
import tech.jalvilia.goodwork.app.utils.toDocumentFile
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import tech.jalvilia.goodwork.app.utils.visible
import timber.log.Timber

/**
 * Holds one row's bindings and callbacks; item and adapterPosition are var, and the click
 * listeners read them when they fire, so updates to them are seen by listeners set earlier.
 */
class AttachmentChatItemController(
    val BASE_ITEM_WIDTH: Int,
    val binding: ItemChatMessageBinding,
    var isOutMessage: Boolean,
    val chatId: Int?,
    val currentUser: OrganizationUser?,
    var item: ChatMessageItem,
    val activity: Activity?,
    var adapterPosition: Int,
    val attachDownloadController: AttachDownloadController?,
    val onItemLongClick: (position: Int, view: View) -> Unit,
    val onNeedReply: (position: Int, replyMessageId: Int) -> Unit,
    val onCancelFileUploading: (fileName: String?) -> Unit,
    val onCancelFilesUploading: (fileNames: ArrayList<String>) -> Unit,
    val onRetryUploading: (position: Int) -> Unit,
    val onRetryFilesUploading: (position: Int) -> Unit
) {

    /**
     * Null until the file view stub is inflated, then kept so later calls to init() on this
     * controller reuse the same views.
     */
    var layoutChatFileBinding: LayoutChatFileBinding? = null
    var layoutChatImageBinding: LayoutChatImageBinding? = null
    /**
     * Must run before showFile() or setFilesPreview(), since both read the stub bindings and do
     * nothing while those are null.
     */
    fun init() {
        // A view stub can be inflated only once, so a second bind skips inflation and just makes
        // the already bound layout visible again.
        if (layoutChatFileBinding == null && binding.layoutChatFile != null) {
            // The inflate listener runs inside inflate(), so the binding field is set by the time
            // the view lookups below read it.
            binding.layoutChatFile?.viewStub?.setOnInflateListener { _, view ->
                layoutChatFileBinding = LayoutChatFileBinding.bind(view)
            }

            binding.layoutChatFile?.viewStub?.inflate()!!
        } else {
            layoutChatFileBinding?.root?.visible()
        }

        if (layoutChatImageBinding == null && binding.layoutChatImage != null) {
            binding.layoutChatImage?.viewStub?.setOnInflateListener { _, view ->
                layoutChatImageBinding = LayoutChatImageBinding.bind(view)
            }

            binding.layoutChatImage?.viewStub?.inflate()!!
        } else {
            layoutChatImageBinding?.root?.visible()
        }


        val pbFile: ProgressBar? = layoutChatFileBinding?.pbFile
        val llFile: LinearLayout? = layoutChatFileBinding?.llFile
        val tvAttachInfo: TextView? = layoutChatFileBinding?.tvAttachInfo

        val pbVideoPhoto: ProgressBar? = layoutChatImageBinding?.pbVideoPhoto
        val ivPhoto: ImageView? = layoutChatImageBinding?.ivImage
        val ivVideo: ImageView? = layoutChatImageBinding?.ivVideo
        val ivFile: ImageView? = layoutChatFileBinding?.ivFile
        val cv = binding.cv
        val rvPhoto: RecyclerView? = layoutChatImageBinding?.rvPhoto




        // The views come from a reused row, so every attachment view starts hidden and each branch
        // below turns on only what it needs.
        llFile?.gone()
        pbFile?.gone()
        pbVideoPhoto?.gone()
        rvPhoto?.gone()
        ivVideo?.gone()
        layoutChatImageBinding?.flUploadingMedia?.gone()
        layoutChatFileBinding?.flUploadingFile?.gone()


        // The image view stays as it was when a local uri exists, so a picture already on screen
        // does not blink out during the rebind.
        if (item.uriForFileLocal == null) {
            ivPhoto?.gone()
        }
        layoutChatImageBinding?.flUploadingMedia?.gone()

        // Returning true consumes the long press, so the click listener does not run when the
        // finger lifts.
        ivPhoto?.setOnLongClickListener {
            onItemLongClick(adapterPosition, it)
            true
        }

        // Any other message type falls through to the final else, which hides all attachment
        // views.
        if (item.customType == ChatMessageType.ATTACHMENT.toString()) {
            var chatFileInfo: ChatItemAdditionalInfo? = null

            // Malformed JSON is only logged; chatFileInfo stays null, and every later use of it is
            // null-safe, so no download is started from it.
            item.data?.let { data ->
                try {
                    val gson = Gson()
                    chatFileInfo = gson.fromJson(data, ChatItemAdditionalInfo::class.java)
                } catch (e: Exception) {
                    Timber.d("toObject Exception " + e.message)
                }
            }
            Timber.d("chatFileInfo data " + item.data)
            Timber.d("chatFileInfo uriForFileLocal " + item.uriForFileLocal)
            Timber.d("chatFileInfo fileUploadingProgress " + item.fileUploadingProgress)


            // Several photos: they are shown as a grid, and this branch never reaches the
            // single-file branches below.
            if (item.localFiles.isNotEmpty()) {
                Timber.d("item.localFiles.isNotEmpty()")
                // A tap opens the gallery at the tapped photo within the whole local list; a long
                // press asks for a reply to this message.
                val adapter = PhotoAdapter(onClickItem = ({ _, position ->
                    activity?.let {
                        openGallery(it, position, item.localFiles)
                    }
                }), onLongClickItem = {
                    onNeedReply(adapterPosition, it)
                })

                // Empty entries go into the adapter too, so grid positions stay equal to indexes
                // in localFiles and imageList.
                adapter.list.addAll(item.localFiles)

                // Two columns; for example 3 photos give spans 1, 1, 2, so the third fills its own
                // row, while 4 photos give spans of 1 each.
                val manager = GridLayoutManager(activity, 2)
                // With an odd number of photos the last one takes the whole row
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (item.localFiles.size % 2 == 0 || position != item.localFiles.size - 1) 1 else 2
                    }
                }

                rvPhoto?.layoutManager = manager
                rvPhoto?.adapter = adapter
                rvPhoto?.visible()

                // The grid gets the fixed item width and grows in height with the number of rows.
                val layoutParams = rvPhoto?.layoutParams
                layoutParams?.width = BASE_ITEM_WIDTH
                layoutParams?.height = WRAP_CONTENT
                rvPhoto?.requestLayout()

                // An empty entry means that photo has no local copy yet. It is matched by index to
                // imageList, and the index i is passed along with the download.
                for ((i, localFile) in item.localFiles.withIndex()) {
                    if (localFile.isEmpty()) {
                        val file = chatFileInfo?.imageList?.getOrNull(i)
                        if (file != null) {
                            // Passes true and the slot index, unlike the single attachment
                            // download below, which passes false and -1.
                            attachDownloadController?.downloadFile(
                                binding.root.context,
                                chatId,
                                file,
                                currentUser,
                                item.messageId,
                                true,
                                i
                            )
                        } else {
                            // A slot with no server entry stays empty and shows the placeholder.
                            item.localFiles[i] = ""
                        }
                    }
                }


                // Upload overlays are handled only while progress is set; with no progress the
                // grid is left as drawn above.
                if (item.fileUploadingProgress != null) {
                    Timber.d("item.localFiles?.isNotEmpty() == true item.fileUploadingProgress != null")

                    if (item.isFileUploading()) {
                        layoutChatImageBinding?.flUploadingMedia?.visible()
                        layoutChatImageBinding?.flUploadingMediaProgress?.visible()
                        layoutChatImageBinding?.ivRetryUploadMedia?.gone()



                        layoutChatImageBinding?.flCancelUploadingMedia?.setOnClickListener {
                            // The file names are collected when the cancel button is pressed, not
                            // at bind time, and image entries without a file name are left out.
                            val uuids = arrayListOf<String>()

                            item.getChatItemAdditionalInfo()?.imageList?.forEach {
                                it.fileName?.let(uuids::add)
                            }
                            onCancelFilesUploading.invoke(uuids)
                        }


                        // showFile() runs here only if the image view exists and is not yet
                        // visible.
                        if (ivPhoto != null && !ivPhoto.isVisible()) {
                            showFile(
                                BASE_ITEM_WIDTH,
                                binding,
                                isOutMessage,
                                item,
                                activity
                            )
                        }
                    } else
                        if (item.isFileUploadingStopped()) {
                            // A stopped upload keeps the overlay but swaps the spinner for the
                            // retry button, which reports the current adapter position.
                            layoutChatImageBinding?.flUploadingMedia?.visible()
                            layoutChatImageBinding?.flUploadingMediaProgress?.gone()
                            layoutChatImageBinding?.ivRetryUploadMedia?.visible()

                            layoutChatImageBinding?.ivRetryUploadMedia?.setOnClickListener {
                                onRetryFilesUploading.invoke(adapterPosition)
                            }

                            showFile(
                                BASE_ITEM_WIDTH,
                                binding,
                                isOutMessage,
                                item,
                                activity
                            )
                        } else {
                            // Neither uploading nor stopped: the overlay is hidden and the local
                            // file is drawn.
                            layoutChatImageBinding?.flUploadingMedia?.gone()

                            showFile(
                                BASE_ITEM_WIDTH,
                                binding,
                                isOutMessage,
                                item,
                                activity
                            )
                        }
                }
            } else
                if (item.uriForFileLocal == null && chatFileInfo?.image != null) {
                    // A single server attachment with no local copy; its type is judged from the
                    // server path, and video is checked only when it is not an image.
                    val isImage = chatFileInfo?.image?.path?.isImage() == true
                    val isVideo = !isImage && chatFileInfo?.image?.path?.isVideo() == true

                    if (isImage || isVideo) {
                        llFile?.gone()
                        pbFile?.gone()
                        // The image view is made invisible rather than gone, so it keeps the size
                        // set below and the bubble does not jump when the download lands.
                        pbVideoPhoto?.visible()
                        ivPhoto?.invisible()

                        // Size comes from the server's height and width for the file, before any
                        // pixels are loaded.
                        setImageViewSizeDependSizeImage(
                            BASE_ITEM_WIDTH,
                            chatFileInfo?.image?.height,
                            chatFileInfo?.image?.width,
                            ivPhoto,
                            cv
                        )
                    } else {
                        // Non-media files show the file spinner, while the file block stays
                        // invisible so its space is kept.
                        ivPhoto?.gone()
                        pbFile?.visible()
                        llFile?.invisible()
                    }

                    attachDownloadController?.downloadFile(
                        binding.root.context,
                        chatId,
                        chatFileInfo?.image,
                        currentUser,
                        item.messageId,
                        false,
                        -1
                    )
                } else if (item.uriForFileLocal?.isEmpty() == true) {
                    ivPhoto?.visible()
                    ivPhoto?.glide(item.uriForFileLocal)
                    pbVideoPhoto?.gone()
                } else if (item.uriForFileLocal?.isNotEmpty() == true && item.fileUploadingProgress != null) {
                    val file: DocumentFile? = item.uriForFileLocal?.toDocumentFile(binding.root.context)
                    Timber.d("file.isImage() " + file.isImage())
                    Timber.d("file.isVideo() " + file.isVideo())
                    Timber.d("item.isFileUploading() " + item.isFileUploading())
                    Timber.d("item.isFileUploadingStopped() " + item.isFileUploadingStopped())
                    // file2 is true when the file is neither image nor video; a null DocumentFile
                    // is passed to the nullable isImage() and isVideo() checks as it is.
                    val file2 = !file.isImage() && !file.isVideo()
                    // Picks the matching overlay, progress, retry and cancel views from the file
                    // layout or the media layout, so the state code below serves both kinds.
                    val flUploadingFile = (if (file2) layoutChatFileBinding?.flUploadingFile else layoutChatImageBinding?.flUploadingMedia)
                    val flUploadingFileProgress = (if (file2) layoutChatFileBinding?.flUploadingFileProgress else layoutChatImageBinding?.flUploadingMediaProgress)
                    val ivRetryUploadFile = (if (file2) layoutChatFileBinding?.ivRetryUploadFile else layoutChatImageBinding?.ivRetryUploadMedia)

                    val cancelLayout = (if (file2) layoutChatFileBinding?.flCancelUploadingFile else layoutChatImageBinding?.flCancelUploadingMedia)

                    if (item.isFileUploading()) {
                        flUploadingFile?.visible()
                        llFile?.gone()
                        flUploadingFileProgress?.visible()
                        ivRetryUploadFile?.gone()


                        cancelLayout?.setOnClickListener {
                            // The file name is read at click time from the message's attachment
                            // info and may be null.
                            onCancelFileUploading.invoke(item.getChatItemAdditionalInfo()?.image?.fileName)
                        }

                        if (ivPhoto != null && !ivPhoto.isVisible()) {
                            showFile(
                                BASE_ITEM_WIDTH,
                                binding,
                                isOutMessage,
                                item,
                                activity
                            )
                        }

                        // The file type icon is hidden while the upload runs.
                        ivFile?.gone()
                    } else
                        if (item.isFileUploadingStopped()) {
                            // Stopped: the overlay stays with a retry button instead of progress,
                            // and the file block is shown again under it.
                            flUploadingFile?.visible()
                            flUploadingFileProgress?.gone()
                            ivRetryUploadFile?.visible()
                            llFile?.visible()
                            ivFile?.gone()


                            ivRetryUploadFile?.setOnClickListener {
                                onRetryUploading.invoke(adapterPosition)
                            }

                            showFile(
                                BASE_ITEM_WIDTH,
                                binding,
                                isOutMessage,
                                item,
                                activity
                            )
                        } else {
                            showFile(
                                BASE_ITEM_WIDTH,
                                binding,
                                isOutMessage,
                                item,
                                activity
                            )
                            // Hidden after showFile(), so the overlay is off whatever showFile()
                            // shows.
                            flUploadingFile?.gone()
                        }

                } else {
                    // Covers a non-empty local uri with no upload progress, and a null uri with no
                    // server image, where showFile() finds no file and draws nothing.
                    layoutChatImageBinding?.flUploadingMedia?.gone()

                    showFile(
                        BASE_ITEM_WIDTH,
                        binding,
                        isOutMessage,
                        item,
                        activity
                    )
                }
        } else {
            ivVideo?.gone()
            llFile?.gone()
            pbFile?.gone()
            pbVideoPhoto?.gone()
            ivPhoto?.gone()
        }
    }

    /**
     * The parameters share names with the constructor properties and shadow them inside this
     * method; every caller in this file passes those same properties.
     */
    fun showFile(
        BASE_ITEM_WIDTH: Int,
        binding: ItemChatMessageBinding,
        isOutMessage: Boolean,
        item: ChatMessageItem,
        activity: Activity?,
    ) {
        val pbFile: ProgressBar? = layoutChatFileBinding?.pbFile
        val llFile: LinearLayout? = layoutChatFileBinding?.llFile
        val tvAttachInfo: TextView? = layoutChatFileBinding?.tvAttachInfo

        val pbVideoPhoto: ProgressBar? = layoutChatImageBinding?.pbVideoPhoto
        val ivPhoto: ImageView? = layoutChatImageBinding?.ivImage
        val ivVideo: ImageView? = layoutChatImageBinding?.ivVideo
        val ivFile: ImageView? = layoutChatFileBinding?.ivFile
        val cv = binding.cv
        val rvPhoto: RecyclerView? = layoutChatImageBinding?.rvPhoto

        // The type decision below uses the local document itself, not the server path; a null uri
        // yields a null file and neither branch runs.
        val file: DocumentFile? = item.uriForFileLocal?.toDocumentFile(binding.root.context)

        var chatFileInfo: ChatItemAdditionalInfo? = null

        item.data?.let { data ->
            try {
                val gson = Gson()
                chatFileInfo = gson.fromJson(data, ChatItemAdditionalInfo::class.java)
            } catch (e: Exception) {
                Timber.d("toObject Exception " + e.message)
            }
        }
        Timber.d("showFile ")
        // Both flags need a non-null file, so the file!! in the click listener below is reached
        // only with a file.
        val isImage = file?.isImage() == true
        val isVideo = file?.isVideo() == true

        if (isImage || isVideo) {
            pbFile?.gone()
            pbVideoPhoto?.gone()
            llFile?.gone()

            // The play icon appears for a video unless its upload is stopped and not running.
            ivVideo?.visibilityDependsFlag(file.isVideo() && (item.isFileUploading() || !item.isFileUploadingStopped()))
            ivPhoto?.visible()

            ivPhoto?.setOnClickListener {
                activity?.let {
                    // The gallery opens with this one uri at index 0.
                    openGallery(it, 0, arrayListOf(file!!.uri.toString()))
                }
            }

            // Uses the server dimensions from the message data; when that data is missing, null
            // height and width are passed on.
            setImageViewSizeDependSizeImage(
                BASE_ITEM_WIDTH,
                chatFileInfo?.image?.height,
                chatFileInfo?.image?.width,
                ivPhoto,
                cv
            )

            ivPhoto?.glide(item.uriForFileLocal)
        } else if (item.uriForFileLocal?.isNotEmpty() == true) {
            pbFile?.gone()
            pbVideoPhoto?.gone()
            ivPhoto?.gone()
            llFile?.visible()

            setFilesPreview(item, activity, isOutMessage, ivFile)

            // The info text is built from the local document, not from the server metadata.
            tvAttachInfo?.text = file?.getFileInfo()

            llFile?.setOnClickListener {
                activity?.let { a -> openFile(a, file) }
            }
        }
    }


    /**
     * Chooses between a PDF preview and a document icon for a non-media local file, then shows the
     * icon view.
     */
    fun setFilesPreview(
        item: ChatMessageItem,
        activity: Activity?,
        isOutMessage: Boolean,
        ivFile: ImageView?,
    ) {
        // The context comes from the icon view, so a null icon view gives a null context for the
        // conversion.
        val file: DocumentFile? = item.uriForFileLocal?.toDocumentFile(ivFile?.context)
        Timber.d("setFilesPreview item?.uriForFileLocal " + item.uriForFileLocal)
        Timber.d("setFilesPreview item?.file " + file?.name)
        // When the uri text holds an underscore, the choice rests on the uri text itself;
        // otherwise on the document's name.
        if (item.uriForFileLocal?.contains("_") == true) {
            // "pdf" is matched as a substring anywhere in the uri, not only as the extension.
            if (item.uriForFileLocal?.contains("pdf") == true) {
                activity?.let { setPDFPreview(it, isOutMessage, ivFile, item.uriForFileLocal) }
            } else {
                // This branch passes the raw uri string to the icon setter, while the last branch
                // passes the DocumentFile.
                activity?.let { setFileDocumentIcon(it, ivFile, item.uriForFileLocal) }
            }
        } else if (file?.name?.contains("pdf") == true) {
            activity?.let { setPDFPreview(it, isOutMessage, ivFile, item.uriForFileLocal) }
        } else {
            activity?.let { setFileDocumentIcon(it, ivFile, file) }
        }


        // Shown after either preview, so the icon hidden during upload comes back once this runs.
        ivFile?.visible()
    }

}
