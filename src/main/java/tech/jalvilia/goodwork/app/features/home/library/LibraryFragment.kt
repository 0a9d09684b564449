/*
 * Shows the organization's form templates in a list and lets the user add a form or template,
 * expand, delete, send, edit or ask someone to fill a template, or open a direct chat with the
 * organization owner. The list is fed by the shared session's templates LiveData. A
 * pull-to-refresh or the session's update event clears the adapter and asks the view model to
 * reload, and the observer refills it. Chat creation and form sending go through the view model,
 * and opened chats are pushed as ChatDetailsFragment. Activity results are forwarded to the send
 * dialog.
 */
package tech.jalvilia.goodwork.app.features.home.library

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.data.models.ActionMessageType
import tech.jalvilia.goodwork.app.data.models.ChatType
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.databinding.FragmentLibaryBinding
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChatDetailsFragment
import tech.jalvilia.goodwork.app.features.home.library.add_form.AddFormFragment
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.ReceiveFormMode
import tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.AskToFillFragment
import tech.jalvilia.goodwork.app.features.home.library.parts.FormActionDialog
import tech.jalvilia.goodwork.app.features.home.library.parts.SendFormDialog
import tech.jalvilia.goodwork.app.features.home.library.parts.Template
import tech.jalvilia.goodwork.app.features.home.library.parts.TemplatesListAdapter
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import timber.log.Timber
import unnamed.CreateChatRequest

class LibraryFragment : BaseFragment<LibraryViewModel, FragmentLibaryBinding>(LibraryViewModel::class) {

    /**
     * Created in initList; every row callback receives a position that is used as an index into
     * this adapter's list.
     */
    var adapter: TemplatesListAdapter? = null
    /**
     * Built in onViewCreated with this fragment as host, which is why onActivityResult is
     * forwarded to it.
     */
    var sendFormDialog: SendFormDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_libary
    }

    companion object {
        fun newInstance(): LibraryFragment {
            val args = Bundle()
            val fragment = LibraryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendFormDialog = SendFormDialog(activity, this, viewModel.appSession)

        // Shows a chooser between adding a form and adding a template; the button's visibility is
        // set separately from the permission check when the organization is obtained.
        binding.btnNext.setOnClickListener {
            FormActionDialog.build(
                activity,
                onClickAddForm = {
                    addFragment(AddFormFragment.newInstance())
                },
                onClickAddTemplate = {
                    addFragment(TemplatesFragment.newInstance())
                }
            )
        }
        (activity as HomeActivity).showBottomBar()

        viewModel.appSession.onNeedUpdateLibraryList.observe(viewLifecycleOwner, EventObserver {
            updateList()
        })
        // Each emission replaces the whole adapter contents, then the empty-state label is
        // recomputed from the new list.
        viewModel.appSession.formsController.templates.observe(viewLifecycleOwner, {
            Timber.d("templates ${it.size}")
            adapter?.replaceAll(it)
            checkListEmpty()
        })
        Timber.d("binding.rvData.adapter ${adapter}")

        initList()

        viewModel.onChatCreated.observe(viewLifecycleOwner, EventObserver {
            openChat(it.channelUrl)
        })

        // The refresh spinner color needs a Context, so it is only set while the fragment is
        // attached.
        if (context != null) {
            binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(context!!, R.color.colorAccent))
        }
        binding.swipeRefresh.setOnRefreshListener {
            updateList()
        }
        viewModel.appSession.onOrganizationObtained.observe(viewLifecycleOwner, {
            binding.btnNext.visibilityDependsFlag(viewModel.appSession.permissionMatrixController.isUserCanAddNewForm())
        })
    }


    /**
     * The spinner is stopped at once rather than when loading ends; clearing first means the next
     * templates emission fully replaces what is shown.
     */
    fun updateList() {
        binding.swipeRefresh.isRefreshing = false
        adapter?.clear()
        viewModel.getTemplates()
    }

    /**
     * Loads only when the adapter exists and holds an empty list; with a null adapter the
     * comparison is false and nothing is requested.
     */
    fun getList() {
        if (adapter?.list?.isEmpty() == true)
            viewModel.getTemplates()
    }

    fun initList() {
        // Callbacks in order: expand row, chat with owner, delete, send, ask to fill, edit.
        adapter = TemplatesListAdapter(
            viewModel.appSession,{
                // Accordion behaviour: tapping position 2 collapses every item and then expands
                // only item 2, followed by a full redraw.
                adapter?.list?.forEach {
                    it.isExpanded = false
                }
                adapter?.list?.get(it)?.isExpanded = true
                adapter?.notifyDataSetChanged()
            }, {
                onOpenChatWithOwner()
            }, {
                if (activity != null)
                    AppDialog().title(getString(R.string.delete_template_ask))
                    .body(getString(R.string.delete_template_text))
                    .rightButtonCallback {
                        // Falls back to -1 as the id when the adapter or item is missing.
                        viewModel.deleteTemplate(adapter?.list?.get(it)?.id ?: -1)
                    }
                    .leftButtonText(getString(R.string.cancel))
                    .rightButtonText(getString(R.string.delete))
                    .build(activity!!).show()
            }, {
                adapter?.list?.get(it)?.let { it1 -> onClickSendForm(it1) }
            },{
                adapter?.list?.get(it).let {item->
                    addFragment(AskToFillFragment.newInstance(item.toJson()))
                }
            }, {
                adapter?.list?.get(it).let {item->
                    addFragment(AddFormFragment.newInstance(item.toJson()))
                }
            }
        )
        binding.rvData.layoutManager = LinearLayoutManager(context)
        binding.rvData.adapter = adapter
    }

    // Opens the existing direct chat with the organization owner, or requests a new one
    fun onOpenChatWithOwner() {
        // Uses the direct chats already loaded in the session before creating a new one, so
        // opening the same owner twice does not create a second chat.
        val owner = viewModel.appSession.currentOrganization?.owner
        Timber.d("onChatClick item ${owner.toJson()}")
        var openedChat: String? = null
        // Every matching chat overwrites openedChat, so the last match in the loaded list wins.
        viewModel.appSession.onAllChatLoaded.value?.forEach {chat->
            if (chat != null)
                chat.members?.forEach {
                    // Member ids are strings, so the owner's id is converted before comparing, and
                    // only DIRECT chats count.
                    if (it.userId == owner?.id?.toString() && chat.customType == ChatType.DIRECT.toString()){
                        if (owner?.id != viewModel.appSession.currentOrganizationAccount?.id){
                            openedChat = chat.url
                        }
                    }
                }
        }
        // If the owner is the current account itself, no chat is opened or created; a newly
        // created chat opens later through the onChatCreated observer.
        if (openedChat != null){
            openChat(openedChat!!)
        }else if (owner?.id != viewModel.appSession.currentOrganizationAccount?.id){
            Timber.d("createChat")
            val createChatRequest = CreateChatRequest()
            createChatRequest.type = ChatType.DIRECT.toString()
            // The request pairs the current account with the owner, in that order.
            createChatRequest.accountIds.add(viewModel.appSession.currentOrganizationAccount?.id)
            createChatRequest.accountIds.add(owner?.id)
            viewModel.createChat(createChatRequest)
        }
    }

    fun onClickSendForm(item: Template) {
        activity?.let {
            // Refreshes the current organization first, so the dialog opens only after that update
            // calls back.
            viewModel.updateCurrentOrganization {
                sendFormDialog?.showDialog(it, item) { requestBody ->
                    requestBody?.type = ActionMessageType.FORM.toString()
                    requestBody?.summary = item.name
                    requestBody?.template?.templateId = item.id
                    // Assignees are kept only when the template's recipients mode is SENDERS; any
                    // other mode sends null.
                    if (item.scheme.settings.recipients.mode != ReceiveFormMode.SENDERS.toString()){
                        requestBody?.assignees = null
                    }
                    // The success toast is shown from createForm's callback.
                    viewModel.createForm(requestBody){
                        viewModel.showSuccessToast(getString(R.string.form_was_sent))
                    }
                }
            }
        }
    }

    private fun checkListEmpty() {
        // The label shows only when the list is known to be empty; a null adapter hides it.
        binding.tvNoItems.visibilityDependsFlag(adapter?.list?.isEmpty() == true)
    }

    private fun openChat(url: String?) {
        addFragment(ChatDetailsFragment.newInstance(url))
    }
    /**
     * Results of activities started through the send dialog arrive here and are handed on to that
     * dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        sendFormDialog?.onActivityResult(requestCode, resultCode, data)
    }

}
