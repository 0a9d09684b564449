/*
 * Shows a swipeable preview of files passed in as URI strings, lets the user type a caption for
 * each one, and hands them to a foreground upload service. onViewCreated turns the argument URIs
 * into FileWrapper entries in dataSource and adds one empty caption per URI, then builds the pager
 * pages and, for more than one URI, a thumbnail strip on the same data source. Selecting a page or
 * a thumbnail goes through onSelected, which sets selectedIndex so typed text lands in the
 * matching captions slot. The send button splits the files into batches, starts FileUploadService
 * for each batch, publishes them through the session's upload controller and then goes back.
 */
package tech.jalvilia.goodwork.app.features.home.chats.preview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.datasource.selectableDataSourceTypedOf
import com.afollestad.recyclical.withItem
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.databinding.FragmentFilePreviewBinding
import tech.jalvilia.goodwork.app.features.home.chats.camera.ChatCameraViewModel
import tech.jalvilia.goodwork.app.features.home.gallery.DocumentFragment
import tech.jalvilia.goodwork.app.features.home.gallery.PhotoFragment
import tech.jalvilia.goodwork.app.features.home.gallery.VideoFragment
import tech.jalvilia.goodwork.app.service.FileUploadService
import tech.jalvilia.goodwork.app.utils.getFileName
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.handle
import tech.jalvilia.goodwork.app.utils.isImage
import tech.jalvilia.goodwork.app.utils.isVideo
import tech.jalvilia.goodwork.app.utils.toDocumentFile
import tech.jalvilia.goodwork.app.utils.toJson
import timber.log.Timber

class FilePreviewFragment : BaseFragment<ChatCameraViewModel, FragmentFilePreviewBinding>(ChatCameraViewModel::class) {

    /**
     * Holds the page fragments; the send button and the page listeners look up a page here by its
     * pager position.
     */
    var adapter: PagerAdapter? = null
    /**
     * Position in captions that typed text is written to; only onSelected changes it, and it
     * starts at the first page.
     */
    var selectedIndex = 0
    override fun getLayoutId(): Int {
        return R.layout.fragment_file_preview
    }

    var uriList: ArrayList<String>? = null
    var uri: Uri? = null

    /**
     * Shared by the pager setup and the thumbnail RecyclerView; the selected item marks the page
     * being shown.
     */
    var dataSource = selectableDataSourceTypedOf<FileWrapper>()
    /**
     * Caption per file, matched to files by position; every entry starts as an empty string.
     */
    var captions = arrayListOf<String>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uriList = arguments?.getStringArrayList(ARG_FILE_URI_LIST)
        uriList?.forEach {
            it.toDocumentFile(context)?.let { it1 -> dataSource.add(FileWrapper(it1)) }
            captions.add("")
        }

        // Both setup steps read dataSource, so it has to be filled first.
        initAdapter()

        initPreviewList()



        // Each text change overwrites the caption at selectedIndex; the isNotEmpty check avoids an
        // index error when no URIs were passed.
        binding.etMassage.handle(
            onTextChange = { event ->
                if (captions.isNotEmpty()){
                    captions.set(selectedIndex,event)
                }
            }
        )
        binding.etMassage.setText(arguments?.getString(ARG_CAPTION))


        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        binding.ivSend.setOnClickListener {
            // Pauses the visible page's video before the screen is left.
            val fragment =
                adapter?.fragments?.get(binding.vpData.currentItem)
            if (fragment is VideoFragment) {
                fragment?.pauseVideo()
            }

            var fileWrapperList = ArrayList<FileWrapper>()


            // Rebuilds every wrapper with its name, length, chat id and the caption at the same
            // position.
            dataSource.toList().withIndex().forEach {
                fileWrapperList.add(
                    FileWrapper(
                        file = it.value.file,
                        fileName = it.value.file.getFileName(),
                        fileLength = it.value.file?.length(),
                        chatId = arguments?.getInt(ARG_CHAT_ID),
                        fileCaption = captions[it.index]
                    )
                )

            }

            // Example: three files with captions "hi", "" and "": file 0 is sent alone with
            // isMultiAttach false, and files 1 and 2, if both are images or videos, go as one
            // multi-attach batch announced through onMultiFilesSent.
            if (fileWrapperList.size > 1) {
                // Files with their own caption are uploaded separately from the uncaptioned ones
                val filesWithCaptions = arrayListOf<FileWrapper>()
                val filesWithoutCaptions = arrayListOf<FileWrapper>()
                // take limits the loop to the number of wrappers built, so extra caption slots are
                // ignored.
                captions.take(fileWrapperList.size).withIndex().forEach {
                    if (it.value.isNotEmpty()) {
                        filesWithCaptions.add(fileWrapperList[it.index])
                    } else {
                        filesWithoutCaptions.add(fileWrapperList[it.index])
                    }
                }

                if (filesWithoutCaptions.isNotEmpty()) {
                    val allImagesOrVideos = filesWithoutCaptions.all {
                        it.file?.isImage() == true || it.file?.isVideo() == true }

                    if (allImagesOrVideos) {
                        startUploadWithService(
                            context,
                            arguments?.getInt(ARG_CHAT_ID),
                            filesWithoutCaptions,
                            true
                        )
                        // Gets the batch uploaded above; captioned files are sent on their own
                        // below.
                        onSentFiles(filesWithoutCaptions)
                    } else {
                        // A batch holding any non-image, non-video file is announced through
                        // onFilesSent and uploaded without the multi-attach flag.
                        viewModel.appSession.chatFilesUploadController.onFilesSent.produce(
                            filesWithoutCaptions
                        )

                        startUploadWithService(
                            context,
                            arguments?.getInt(ARG_CHAT_ID),
                            filesWithoutCaptions,
                            false
                        )
                    }
                }

                if (filesWithCaptions.isNotEmpty()) {
                    viewModel.appSession.chatFilesUploadController.onFilesSent.produce(
                        filesWithCaptions
                    )
                    startUploadWithService(
                        context,
                        arguments?.getInt(ARG_CHAT_ID),
                        filesWithCaptions,
                        false
                    )
                }
            } else if (fileWrapperList.isNotEmpty()) {
                // A single file is uploaded on its own and then announced once per wrapper through
                // onSentFile.
                startUploadWithService(
                    context,
                    arguments?.getInt(ARG_CHAT_ID),
                    fileWrapperList,
                    false
                )
                onSentFile(fileWrapperList)
            }
            // Closes the preview once the uploads have been started.
            activity?.onBackPressed()
        }
    }


    /**
     * Publishes one onFileSent event per wrapper and logs each wrapper as JSON.
     */
    fun onSentFile(fileWrapperList: ArrayList<FileWrapper>) {
        fileWrapperList.forEach {
            Timber.d("onSentFile ${it.toJson()}")
            viewModel.appSession.chatFilesUploadController.onFileSent.produce(it)
        }
    }

    /**
     * Publishes the whole list as one event instead of one event per file.
     */
    fun onSentFiles(fileWrapperList: ArrayList<FileWrapper>) {
        viewModel.appSession.chatFilesUploadController.onMultiFilesSent.produce(fileWrapperList)
    }

    companion object {
        const val ARG_FILE_URI_LIST = "ARG_FILE_URI_LIST"
        const val ARG_CAPTION = "ARG_CAPTION"

        const val ARG_CHAT_ID = "ARG_CHAT_ID"
        /**
         * A null chatId is stored as -1 because a Bundle int cannot hold null.
         */
        fun newInstance(
            uriList: ArrayList<String>,
            text: String,
            chatId: Int?
        ): Fragment {
            val myFragment = FilePreviewFragment()
            val args = Bundle()
            args.putStringArrayList(ARG_FILE_URI_LIST, uriList)
            args.putString(ARG_CAPTION, text)
            args.putInt(ARG_CHAT_ID, chatId ?: -1)
            myFragment.arguments = args
            return myFragment
        }

        /**
         * Flattens the wrappers into parallel string lists, so the service reads the nth name,
         * size and caption for the nth URI; a wrapper without a file puts the string "null" in the
         * URI list, and nothing is started when context is null.
         */
        fun startUploadWithService(
            context: Context?,
            chatId: Int?,
            list: ArrayList<FileWrapper>,
            isMultiAttach: Boolean
        ) {
            context?.let {
                val intent = Intent(it, FileUploadService::class.java)
                val filesList = arrayListOf<String>()
                val filesNamesList = arrayListOf<String?>()
                val filesSizesList = arrayListOf<String?>()

                val captionsList = arrayListOf<String?>()

                list.forEach { fileWrapper ->
                    filesList.add(fileWrapper.file?.uri.toString())
                    filesNamesList.add(fileWrapper.fileName)
                    filesSizesList.add(fileWrapper.fileLength?.toString())

                    captionsList.add(fileWrapper.fileCaption)
                }

                intent.putStringArrayListExtra("ARG_FILES", filesList)
                intent.putStringArrayListExtra("ARG_FILES_NAMES", filesNamesList)
                intent.putStringArrayListExtra("ARG_FILES_SIZES", filesSizesList)
                intent.putStringArrayListExtra("ARG_CAPTIONS", captionsList)
                intent.putExtra("ARG_IS_MULTI_ATTACH", isMultiAttach)
                // Uses the first wrapper's message id; every caller passes a non-empty list, so
                // index 0 exists.
                intent.putExtra("ARG_MESSAGE_ID", list[0].messageId)
                intent.putExtra(
                    ARG_CHAT_ID,
                    chatId
                )

                // Starts the service through ContextCompat so it runs as a foreground service on
                // Android versions that require it.
                ContextCompat.startForegroundService(it, intent)
            }
        }

    }

    /**
     * Adds one page per dataSource entry in the same order, choosing a photo, video or document
     * page by file type, so pager positions match dataSource and captions positions.
     */
    private fun initAdapter() {
        adapter = PagerAdapter(context, childFragmentManager)

        dataSource.forEach{
            if(it.file.isImage() )
                adapter?.fragments?.add(PhotoFragment.newInstance(it.file?.uri.toString()))
            else if(it.file.isVideo())
                adapter?.fragments?.add(VideoFragment.newInstance(it.file?.uri.toString()))
            else
                adapter?.fragments?.add(DocumentFragment.newInstance(it.file?.uri.toString()))
        }

        binding.vpData.adapter = adapter

        binding.vpData.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {

            }

            // Moves the selection to the new page, loads its caption, pauses every video and then
            // starts the new page's video if it has one.
            override fun onPageSelected(position: Int) {
                dataSource.deselectAll()
                dataSource.selectAt(position)
                onSelected(position)
                adapter?.pauseAllVideos()
                val fragment =
                    adapter?.fragments?.get(position)
                if (fragment is VideoFragment) {
                    fragment?.startVideo()
                }
            }
        })

        // Start the first video once the pager has been measured
        val vpData = binding.vpData
        // Removes itself on the first layout with a non-zero size, so it runs once; the catch
        // covers get(0) throwing when there are no pages.
        vpData.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (vpData.measuredWidth > 0 && vpData.measuredHeight > 0) {
                    vpData.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    try {
                        val fragment =
                            adapter?.fragments?.get(0)
                        if (fragment is VideoFragment) {
                            fragment?.startVideo()
                        }
                    } catch (_: Exception) {

                    }
                }
            }
        })
    }

    /**
     * The thumbnail strip appears only for more than one URI; otherwise it is hidden and only the
     * pager is used.
     */
    fun initPreviewList() {
        if ((uriList?.size ?: 0) > 1) {
            dataSource.selectAt(0)

            binding.rvPreview.setup {
                withLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))

                withDataSource(dataSource)

                withItem<FileWrapper, ItemPreviewViewHolder>(R.layout.item_file_preview) {
                    onBind(::ItemPreviewViewHolder) { _, item ->
                        bind(item)
                    }
                    // Tapping a thumbnail moves the pager to that position and also calls
                    // onSelected directly.
                    onClick { index ->
                        binding.vpData.currentItem = index
                        onSelected(index)
                    }
                }
            }
        } else {
            binding.rvPreview.gone()
        }


    }

    /**
     * Records the index first, then shows that file's caption in the text field, so later typing
     * edits the right slot.
     */
    fun onSelected(index: Int) {
        Timber.d("onSelected $index")

        selectedIndex = index

        if (captions.isNotEmpty()){
            binding.etMassage.setText(captions[index])
        }
    }

}
