/*
 * Runs as a foreground service that uploads the chat attachments listed in its start intent, one
 * lazily started coroutine job per file. Each job collects a flow of at most one local File.
 * Videos over the size limit are first compressed to a cache copy. Every other file yields an
 * empty-path File, so the upload works from the original document. Jobs sit in a map keyed by file
 * name: each job removes its own entry when it finishes, stop events cancel and remove entries,
 * and an empty map stops the service and its notification. Observers registered on the first start
 * command track message ids and are removed in onDestroy.
 */
package tech.jalvilia.goodwork.app.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.collection.ArrayMap
import androidx.core.app.NotificationCompat
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.Observer
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.AppSpecificStorageConfiguration
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.sendbird.android.params.FileMessageUpdateParams
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import org.koin.android.ext.android.inject
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.ChatMessageType
import tech.jalvilia.goodwork.app.data.repositories.ChatRepository
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.features.home.HomeViewModel
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers.FileUploadedData
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers.getChatItemAdditionalInfo
import tech.jalvilia.goodwork.app.features.home.chats.preview.FileWrapper
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.getChatId
import tech.jalvilia.goodwork.app.utils.getCompatColor
import tech.jalvilia.goodwork.app.utils.getSizeInMb
import tech.jalvilia.goodwork.app.utils.isImage
import tech.jalvilia.goodwork.app.utils.isVideo
import tech.jalvilia.goodwork.app.utils.sizeStrInMb
import tech.jalvilia.goodwork.app.utils.toDocumentFile
import tech.jalvilia.goodwork.app.utils.toJson
import timber.log.Timber

class FileUploadService : Service() {
    val chatRepository: ChatRepository by inject()
    val appSession: AppSession by inject()
    /**
     * A SupervisorJob, so one failed child does not cancel the scope; cancelling it in onDestroy
     * ends every upload still running.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    companion object {
        const val ARG_FILES = "ARG_FILES"
        const val ARG_FILES_NAMES = "ARG_FILES_NAMES"
        const val ARG_FILES_SIZES = "ARG_FILES_SIZES"
        const val ARG_CAPTIONS = "ARG_CAPTIONS"
        const val ARG_IS_MULTI_ATTACH = "ARG_IS_MULTI_ATTACH"
        const val ARG_MESSAGE_ID = "ARG_MESSAGE_ID"
        const val ARG_CHAT_ID = "ARG_CHAT_ID"
    }

    /**
     * Maps file name to its upload job and is read and written under synchronized(jobs) from IO
     * coroutines and main-thread observers. Its emptiness decides whether the service stops. A
     * second file with the same name replaces the earlier entry.
     */
    val jobs: ArrayMap<String, Job> = ArrayMap()
    var isServiceActive = false
    /**
     * Compression percent from 0 to 100; any value above 0 switches the notification into its
     * compressing form.
     */
    var progressCompressingFile = 0
    var progressUploadingFile = 0
    var files: ArrayList<String>? = null
    var filesUploadDataList: ArrayList<FileUploadedData> = arrayListOf()
    var filesNames: ArrayList<String>? = null
    var filesSizes: ArrayList<String>? = null
    var filesCaptions: ArrayList<String>? = null
    var isMultiAttach: Boolean = false
    var messageId: Long? = null
    var messageIdForMultiAttachObserver: Observer<Long>? = null
    var stopFileUploadObserver: EventObserver<String>? = null
    var stopFilesUploadObserver: EventObserver<ArrayList<String>>? = null
    /**
     * File name to message id, filled by the onFileAttachId observer; onFileUploaded updates a
     * message only when its name has an entry here.
     */
    val filesIds = ArrayMap<String, Long>()
    var filesIdsObserver: Observer<Pair<String, Long>>? = null
    var id: Long? = null
    /**
     * Compared with a strict greater-than: a 50 MB video is uploaded as is, while a 51 MB one is
     * compressed first.
     */
    val COMPRESS_VIDEO_THRESHHOLD_MB = 50
    var chatId: Int? = null
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Timber.d("onCreate")
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY lets the system restart the service with a null intent; with nothing to
        // upload, it stops at once.
        if (intent == null) {
            stopSelf()
            return START_NOT_STICKY
        }
        isServiceActive = true
        files = intent.getStringArrayListExtra(ARG_FILES)
        filesNames = intent.getStringArrayListExtra(ARG_FILES_NAMES)
        filesSizes = intent.getStringArrayListExtra(ARG_FILES_SIZES)
        filesCaptions = intent.getStringArrayListExtra(ARG_CAPTIONS)
        isMultiAttach = intent.getBooleanExtra(ARG_IS_MULTI_ATTACH, false)
        // Both ids fall back to -1 when the extra is missing.
        messageId = intent.getLongExtra(ARG_MESSAGE_ID, -1)
        chatId = intent.getIntExtra(ARG_CHAT_ID, -1)
        Timber.d("chatId  $chatId")
        Timber.d("messageId  $messageId")
        Timber.d("onStartCommand files ${files?.size}")
        files?.forEach { file ->
            Timber.d("file  $file")
        }
        // The notification id is the low 32 bits of this timestamp, so it may be negative. Each
        // new command replaces it, and later notify and cancel calls use the new value.
        id = System.currentTimeMillis()

        val mNotifyManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The service is promoted to the foreground before any upload coroutine is launched.
        startForeground(id?.toInt() ?: 0, getNotification(mNotifyManager))

        // The supervisorScope lets one file's failure leave its sibling uploads running. It
        // returns only after all child jobs finish.
        scope.launch {
            supervisorScope {
                // Every attached file is uploaded in its own job
                files?.forEachIndexed { index, fileUri ->
                    uploadFileToChat(
                        this,
                        chatId,
                        fileUri,
                        filesNames?.getOrNull(index) ?: "",
                        filesSizes?.getOrNull(index) ?: "",
                        filesCaptions?.getOrNull(index),
                    )
                }
                // The upload jobs start only once every file of this command is registered.
                coroutineContext[Job]?.children?.forEach { it.start() }
            }
        }
        // initListeners assigns filesIdsObserver, so the observers are registered once, on the
        // first command only; observeForever runs here on the main thread.
        if (filesIdsObserver == null) initListeners()
        return START_STICKY
    }

    /**
     * Posts under the current id only while uploads are pending, so a late compression callback
     * cannot bring back a cancelled notification.
     */
    internal fun showNotify() {
        if (jobs.isNotEmpty()) {
            val mNotifyManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            mNotifyManager.notify(id?.toInt() ?: 0, getNotification(mNotifyManager))
        }
    }


    /**
     * Called after each job finishes and after stop events; the notification is cancelled only
     * when no job remains.
     */
    internal fun checkIfExistDownloading() {
        if (jobs.isEmpty()) {
            stopSelf()
            val mNotifyManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            mNotifyManager.cancel(id?.toInt() ?: 0)
        }
    }

    private suspend fun uploadFileToChat(
        scope: CoroutineScope,
        chatId: Int?,
        fileUri: String?,
        fileName: String,
        fileSize: String,
        caption: String?,
    ) {
        val file: DocumentFile? = fileUri?.let { fileUri.toDocumentFile(applicationContext) }
        var fileSize = fileSize
        Timber.d("uploadFileToChat file uri ${file?.uri}")
        Timber.d("uploadFileToChat file fileSize ${fileSize}")
        val compressingFilesFlow: Flow<File>

        compressingFilesFlow = getCompressingFilesFlow(fileName, file)

        // The job is lazy so it is stored in jobs before it can run. An eager job might finish and
        // remove its entry before the put at the end, leaving a stale entry that would keep the
        // service alive.
        val uploadJob = scope.launch(start = CoroutineStart.LAZY) {
            compressingFilesFlow
                .flatMapMerge { imageCompressed ->
                    flow {
                        // The document opened from the uri, or the emitted File when the uri gave
                        // no DocumentFile. ChatFileUploader sends the emitted File instead when it
                        // is a compressed copy, which has a path.
                        val uploadedFile = file ?: DocumentFile.fromFile(imageCompressed)
                        // The size is read once, on IO, only when the caller gave none; the result
                        // is kept in the outer var and handed to ChatFileUploader in a mutable
                        // holder.
                        if (fileSize.isEmpty())
                            fileSize = withContext(Dispatchers.IO) { uploadedFile.sizeStrInMb() } ?: ""
                        emitAll(ChatFileUploader(Ref.ObjectRef<String?>().apply { element = fileSize },
                            uploadedFile, this@FileUploadService, chatId, fileName
                        )(imageCompressed.takeIf { it.path.isNotEmpty() }))
                    }
                }
                .catch { UploadErrorHandler(this@FileUploadService, fileName)(this, it) }
                .collect(UploadResponseCollector(this@FileUploadService, chatId, fileUri, fileName, caption))
            // Runs when collection completes, including after catch has handled an upstream error.
            // A cancelled job skips these lines, so the stop observers remove its entry
            // themselves.
            synchronized(jobs) { jobs.remove(fileName) }
            checkIfExistDownloading()
        }
        synchronized(jobs) { jobs[fileName] = uploadJob }
    }

    private fun getCompressingFilesFlow(
        fileName: String,
        file: DocumentFile?
    ): Flow<File> {
        // Only videos over the threshold take the compression path; images, smaller videos, other
        // types and a null file all yield one empty-path File, which the uploader receives as
        // null.
        val compressingFilesFlow =
            if (file?.isImage() == true && file != null) {
                try {
                    flow { emit(File(cacheDir, file.name ?: "")) }
                } catch (e: Exception) {
                    flow { emit(File("")) }
                }
                flow { emit(File("")) }
            } else {
                if (file?.isVideo() == true && file != null) {
                    Timber.d("fileUri ${file.sizeStrInMb()}")
                    // The threshold applies to whole megabytes as returned by getSizeInMb.
                    if (file.getSizeInMb() > COMPRESS_VIDEO_THRESHHOLD_MB)
                        try {
                            flowCompressingVideo(fileName, file)
                        } catch (e: Exception) {
                            Timber.d("Exception flowCompressingVideo ${e.message}")
                            flow { emit(File("")) }
                        }
                    else
                        flow { emit(File("")) }
                } else {
                    flow { emit(File("")) }
                }
            }
        return compressingFilesFlow
    }

    /**
     * Wraps the callback-based compressor in a flow that emits the compressed file once on
     * success. On failure or cancel it closes without emitting, so flatMapMerge gets nothing and
     * no upload runs for that file.
     */
    private fun flowCompressingVideo(fileName: String, file: DocumentFile): Flow<File> = callbackFlow {
        VideoCompressor.start(
            context = applicationContext,
            uris = arrayListOf(file.uri),
            isStreamable = false,

            appSpecificStorageConfiguration = AppSpecificStorageConfiguration(
                subFolderName = "${applicationContext.cacheDir}/my-videos"
            ), listener = object : CompressionListener {
                override fun onStart(index: Int) {
                }

                // Each progress tick reposts the shared notification with the new percent.
                override fun onProgress(index: Int, percent: Float) {
                    progressCompressingFile = percent.toInt()
                    showNotify()
                }

                override fun onSuccess(index: Int, size: Long, path: String?) {
                    progressCompressingFile = 0
                    // A success without a path closes the flow with no emission, the same as a
                    // failure.
                    if (path != null) trySend(File(path))
                    close()
                }

                override fun onFailure(index: Int, failureMessage: String) {
                    Timber.d("onFailure $fileName $failureMessage")
                    progressCompressingFile = 0
                    close()
                }

                override fun onCancelled(index: Int) {
                    progressCompressingFile = 0
                    close()
                }
            },

            configureWith = Configuration(
                quality = VideoQuality.VERY_LOW,
                isMinBitrateCheckEnabled = false,
                keepOriginalResolution = false,
                videoNames = arrayListOf(file.name ?: ""),
            )
        )
        // Keeps the flow open until one of the listener callbacks calls close.
        awaitClose { }
    }

    private fun getNotification(mNotifyManager: NotificationManager): Notification {
        val intent = Intent(applicationContext, HomeActivity::class.java)
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions; tapping the
        // notification opens HomeActivity.
        val contentIntent = PendingIntent.getActivity(
            applicationContext, 0, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val isCompressing = progressCompressingFile > 0
        val notTitle = if (isCompressing) getString(R.string.compressing_video)
        else if (jobs.size > 1) getString(R.string.sending_files)
        else getString(R.string.sending_file)

        // The count is files.size - (jobs.size - 1): with 3 files and 3 jobs still pending it
        // reads "1 from 3", and with 1 job left it reads "3 from 3".
        val notText = if (isCompressing) "$progressCompressingFile" + "%"
        else if (progressUploadingFile > 0) "$progressUploadingFile" + "% " +
                "${(files?.size ?: 0) - (jobs.size - 1)} from ${files?.size}"
        else "Calculating..."

        val progress = if (isCompressing) progressCompressingFile else progressUploadingFile
        val build = NotificationCompat.Builder(
            applicationContext,
            applicationContext.getString(R.string.default_notification_channel_id)
        )
        build.setSmallIcon(R.drawable.ic_notification_small)
            .setColor(getCompatColor(applicationContext, R.color.colorAccent))
            .setContentTitle(applicationContext.getString(R.string.app_name))
            .setContentText(notTitle)
            .setSubText(notText)
            .setAutoCancel(true)
            .setCategory(NotificationCompat.CATEGORY_PROGRESS)
            .setGroup(applicationContext.getString(R.string.default_notification_channel_id))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setSound(null)
            .setProgress(100, progress, false)
            .setContentIntent(contentIntent)
        // On Android O and later a notification needs an existing channel. The channel is created
        // before the notification is returned, so it exists when startForeground or notify posts
        // it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createChannel(applicationContext, mNotifyManager)
        }
        return build.build()
    }

    private fun createChannel(context: Context, mNotifyManager: NotificationManager) {
        val id = context.getString(R.string.default_notification_channel_id)
        val name = context.getString(R.string.app_name)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val mChannel = NotificationChannel(id, name, importance)
        mChannel.setShowBadge(true)
        mNotifyManager.createNotificationChannel(mChannel)
    }

    /**
     * Registers four observers with observeForever on the session's upload controller. Each is
     * kept in a field so that onDestroy can remove it.
     */
    private fun initListeners() {
        filesIdsObserver = Observer {
            filesIds[it.first] = it.second
        }
        appSession.chatFilesUploadController.onFileAttachId.observeForever(filesIdsObserver!!)
        messageIdForMultiAttachObserver = Observer {
            messageId = it
        }
        appSession.chatFilesUploadController.onMultiFileAttachId.observeForever(messageIdForMultiAttachObserver!!)
        stopFileUploadObserver = EventObserver { fileName ->
            Timber.d("onStopFileUpload $fileName")
            isServiceActive = false
            // Cancelling a job stops it before its own removal step, so the entry is removed here.
            // VideoCompressor.cancel stops the running compression for every file, not only this
            // one.
            synchronized(jobs) { jobs[fileName] }?.cancel()
            VideoCompressor.cancel()
            synchronized(jobs) { jobs.remove(fileName) }
            // The -1 progress is posted on the main looper for the named file after its job is
            // cancelled.
            Handler(Looper.getMainLooper()).post {
                appSession.chatFilesUploadController.onFileUploading.produce(fileName to -1)
            }
            checkIfExistDownloading()
        }
        appSession.chatFilesUploadController.onStopFileUpload.observeForever(stopFileUploadObserver!!)
        stopFilesUploadObserver = EventObserver { filesNames ->
            Timber.d("stopFilesUploadObserver ${filesNames.size}")
            // Handles a batch stop the same way as a single stop, with one compressor cancel for
            // the whole batch and one service-stop check at the end.
            isServiceActive = false
            VideoCompressor.cancel()
            filesNames.forEach { fileName ->
                Timber.d("stopFilesUploadObserver fileName $fileName")
                synchronized(jobs) { jobs[fileName] }?.cancel()
                synchronized(jobs) { jobs.remove(fileName) }
                Handler(Looper.getMainLooper()).post {
                    appSession.chatFilesUploadController.onFileUploading.produce(fileName to -1)
                }
            }
            checkIfExistDownloading()
        }
        appSession.chatFilesUploadController.onStopFilesUpload.observeForever(stopFilesUploadObserver!!)
    }

    /**
     * Connects to Sendbird, finds the loaded channel whose chat id matches the service's current
     * chatId, and rebuilds the attachment data with the server path, id and caption. It then
     * updates the file message stored for this file name. With no matching channel or no recorded
     * message id, nothing is updated; errors are only logged.
     */
    internal fun onFileUploaded(data: FileUploadedData) {
        Timber.d("onFileUploaded ${data.toJson()}")
        HomeViewModel.sendBirdConnect(
            userId = appSession.currentOrganizationAccount?.id?.toString() ?: "",
            sendbirdToken = appSession.currentOrganizationAccount?.sendbirdToken ?: "",
            onSuccess = {
                val channel = (appSession
                    .onAllChatLoaded.value)
                    ?.find { it.getChatId() == chatId }
                val file = data.fileUri?.toDocumentFile(applicationContext)
                val chatItemAdditionalInfo = applicationContext?.let { context ->
                    context.getChatItemAdditionalInfo(
                        FileWrapper(
                            file = file,
                            fileName = data.fileName,
                            uploadFileForChatResponse = data.uploadFileForChatResponse,
                        ),
                        null
                    )
                }

                var fileMessageUpdateParams = FileMessageUpdateParams()
                fileMessageUpdateParams.setCustomType(ChatMessageType.ATTACHMENT.toString())
                chatItemAdditionalInfo?.image?.let {
                    // The image entry takes the server path and id from the upload response,
                    // replacing whatever getChatItemAdditionalInfo filled in.
                    it.path = data?.uploadFileForChatResponse?.path
                    it.id = data?.uploadFileForChatResponse?.id
                }
                chatItemAdditionalInfo?.message = data?.fileCaption
                fileMessageUpdateParams.setData(chatItemAdditionalInfo.toJson())
                var messageId = filesIds[data.fileName]
                Timber.d("messageId $messageId")
                if (messageId != null) {
                    channel?.updateFileMessage(
                        messageId,
                        fileMessageUpdateParams
                    ) { baseMessage, e ->
                        if (e != null)
                            Timber.d("updateFileMessage e ${e?.message}")
                    }
                }
            },
            onFail = { Timber.d("sendBirdConnect failed $it") }
        )
    }

    /**
     * The pair holds the message id and the uploaded files; when the id is null, the connect still
     * runs but no message is updated.
     */
    internal fun onFilesUploaded(fileUploadedDataList: Pair<Long?, ArrayList<FileUploadedData>>) {

        HomeViewModel.sendBirdConnect(
            userId = appSession.currentOrganizationAccount?.id?.toString() ?: "",
            sendbirdToken = appSession.currentOrganizationAccount?.sendbirdToken ?: "",
            onSuccess = {
                // The batch went out as one user message; its image list gets every server path.
                fileUploadedDataList.first?.let { FilesUploadedMessageUpdate(it to fileUploadedDataList.second, this)() }
            },
            onFail = { Timber.d("sendBirdConnect failed $it") }
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
        // observeForever holds its observers until they are removed, so each one registered in
        // initListeners is detached here.
        messageIdForMultiAttachObserver?.let { appSession.chatFilesUploadController.onMultiFileAttachId.removeObserver(it) }
        filesIdsObserver?.let { appSession.chatFilesUploadController.onFileAttachId.removeObserver(it) }
        stopFileUploadObserver?.let { appSession.chatFilesUploadController.onStopFileUpload.removeObserver(it) }
        stopFilesUploadObserver?.let { appSession.chatFilesUploadController.onStopFilesUpload.removeObserver(it) }
        Timber.d("onDestroy")
    }

}

// The multi-attach flag as UploadResponseCollector asks for it.
internal fun FileUploadService.isMultiAttach() = isMultiAttach
