/*
 * Shows a bottom-sheet dialog where the user fills in a form template's fields, optionally picks
 * recipients, and submits the result as a CreateActionMessageRequest through a callback.
 * showDialog inflates the layout, creates the FieldsViewController that renders fields into
 * llFields, builds the AssignController, and wires the buttons. Both controllers call back into
 * validateBtn, which enables submit only when every check passes. Submit gathers the template id,
 * assignees, field values, files, signatures and per-field user picks into one request. Picked
 * files come through onActivityResult, which the host must forward, and the companion helpers take
 * every collaborator as a parameter instead of using instance state.
 */
package tech.jalvilia.goodwork.app.features.home.library.parts

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseActivity
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.TemplateValue
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.databinding.SendFormDialogBinding
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachmentItem
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task.AssignController
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.ReceiveFormMode
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.parts.FieldsViewController
import tech.jalvilia.goodwork.app.utils.checkFileSize
import tech.jalvilia.goodwork.app.utils.getFileFromContentUri
import tech.jalvilia.goodwork.app.utils.getViewByTag
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import tech.jalvilia.goodwork.app.utils.visible
import timber.log.Timber

/**
 * The nullable activity is only passed on to FieldsViewController and the companion helpers, while
 * showDialog builds views and strings from its own non-null Activity argument.
 */
class SendFormDialog(val activity: Activity?, val fragment: Fragment, val appSession: AppSession) {

    /**
     * Kept so that validateBtn can read the recipients mode and run the per-field checks after
     * showDialog has returned.
     */
    var template: Template? = null
    var assignController: AssignController? = null
    /**
     * Assigned in showDialog, so calling onActivityResult before showDialog throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SendFormDialogBinding
    var fieldsViewController: FieldsViewController? = null

    fun showDialog(activity: Activity, template: Template?, onCreateActionMessage: (CreateActionMessageRequest) -> Unit) {
        val dialog = BottomSheetDialog(activity, R.style.BaseBottomSheetDialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.template = template
        val inflater = LayoutInflater.from(activity)
        // Must be inflated before initFieldsController, which adds field views to binding.llFields
        // and ends in validateBtn touching binding.btnSubmit.
        binding = DataBindingUtil.inflate(inflater, R.layout.send_form_dialog, null, false)
        dialog?.setContentView(binding.root)

        initFieldsController(template)

        binding.tvName.text = template?.name

        // Whenever AssignController invokes the trailing lambda, validation re-runs so the submit
        // button reflects the current recipient selection.
        assignController = AssignController(
            dialog.behavior, binding.layoutAssign, binding.layoutAssignToButton, appSession
        ){
            validateBtn()
        }

        // The picker panel starts hidden so that the main form shows first.
        gone(binding.layoutAssign.llAssign)

        // Hides the main form while the picker is open, and the form reappears through the back
        // confirmation or btnAssign.
        binding.layoutAssignToButton.clickAssignTo.setOnClickListener {
            gone(binding.llMain)
            assignController?.onClickAssignTo()
        }
        binding.layoutAssignToButton.tvTitle.text=activity.getString(R.string.send_to_)
        // Only the confirming button restores the main form and clears the selection, and cancel
        // leaves the picker open.
        binding.layoutAssign.btnAssignBack.setOnClickListener {
            AppDialog()
                .title(activity.getString(R.string.discard_changes))
                .rightButtonCallback {
                    gone(binding.layoutAssign.llAssign)
                    visible(binding.llMain)
                    assignController?.clearSelection()
                }.leftButtonText(activity.getString(R.string.cancel))
                .rightButtonText(activity.getString(R.string.yes)).build(activity).show()



        }
        binding.layoutAssign.btnAssign.setOnClickListener {
            assignController?.onSaveAssignList()
            assignController?.clearSelection()
            visible(binding.llMain)

        }
        assignController?.initListContacts()
        assignController?.initListSelectedContacts()
        assignController?.initAssignViewList()

        // Compares against the enum constant's name string; only in SENDERS mode does the user
        // choose recipients, otherwise the template's fixed receivers are listed.
        if (template?.scheme?.settings?.recipients?.mode ==  ReceiveFormMode.SENDERS.toString()) {
            visible(binding.layoutAssignToButton.root)
            gone(binding.tvRecipients)
        } else {
            gone(binding.layoutAssignToButton.root)

            visible(binding.tvRecipients)
            // For receivers A and B the text becomes the prefix, then " A", then ", B"; with no
            // receivers only the prefix remains.
            var title = activity.getString(R.string.this_form_will_be_sent_to)
            template?.receivers?.forEachIndexed { index, user ->
                if (index > 0) {
                    title += ", " + user.name
                } else {
                    title += " " + user.name
                }
            }
            binding.tvRecipients.text = title
        }

        binding.btnSubmit.setOnClickListener {
            // Additions go through safe calls, so if the request's template, assignees or values
            // are null, those entries are skipped without error.
            val request = CreateActionMessageRequest()
            request.template?.templateId =
                template?.id
            assignController?.selectedContactsForAssign?.forEach {
                request.assignees?.employees?.add(it.id)
            }
            fieldsViewController?.valuesMap?.forEach {
                request.template?.values?.add(TemplateValue().apply {
                    this.slug = it.key
                    this.value = it.value
                })
            }
            // fieldsViewController is always set by initFieldsController inside showDialog before
            // this listener can run.
            request.dataSourceListForFiles = fieldsViewController?.dataSourceListForFiles!!
            request.signatureImages= fieldsViewController?.signatureImages!!


            // Each per-field user picker adds one value whose payload is the list of selected
            // contact ids, keyed by that field's slug.
            fieldsViewController?.assignToControllersForFields?.forEach {
                val selectedIds = arrayListOf<Int?>()
                it.value.selectedContactsForAssign.forEach {
                    selectedIds.add(it.id)
                }
                request.template?.values?.add(TemplateValue().apply {
                    this.slug = it.key
                    this.value = selectedIds
                })
            }
            // The callback receives the request before the dialog closes.
            onCreateActionMessage(request)
            dialog.dismiss()
        }
        // Sets the initial button state once the recipient mode and both controllers are in place.
        validateBtn()
        dialog.show()


    }

    private fun initFieldsController(template: Template?) {
        fieldsViewController = FieldsViewController().apply {
            this.appSession = this@SendFormDialog.appSession
            this.activity = this@SendFormDialog.activity
            this.flow = 0
        }
        // The trailing lambda lets field edits re-run validation.
        fieldsViewController?.initFields(
            template,
            fragment.layoutInflater,
            fragment.childFragmentManager,
            fragment,
            binding.llFields
        ) { validateBtn() }
        validateBtn()
    }

    /**
     * Starts from true, and any failing validator, an empty recipient selection in SENDERS mode,
     * or a field check that returns false or null clears it, so a missing controller counts as a
     * failure.
     */
    private fun validateBtn() {
        Timber.d("validateBtn")
        var checkFlag = true

        fieldsViewController?.allValidatorsEditTexts?.forEach {
            Timber.d("allValidatorsEditTexts commonValidateFlag ${it.commonValidateFlag}")
            if (!it.commonValidateFlag)
                checkFlag = false
        }
        fieldsViewController?.allValidatorsTexts?.forEach {
            Timber.d("allValidatorsTexts commonValidateFlag ${it.commonValidateFlag}")
            if (!it.commonValidateFlag)
                checkFlag = false
        }
        Timber.d("template?.scheme?.settings?.sender?.mode ${template?.scheme?.settings?.sender?.mode}")

        // Because of the != true comparison, a null assignController counts the same as no
        // contacts selected.
        if (template?.scheme?.settings?.recipients?.mode ==  ReceiveFormMode.SENDERS.toString()) {
            if (assignController?.selectedContactsForAssign?.isNotEmpty() != true)
                checkFlag = false
        }
        // Each field check runs only while all previous checks have passed
        if (checkFlag && fieldsViewController?.validateFilesFields(template) != true)
            checkFlag = false
        if (checkFlag && fieldsViewController?.validateSelectUsersFields(template) != true)
            checkFlag = false
        if (checkFlag && fieldsViewController?.validateMultiOptionsFields(template) != true)
            checkFlag = false
        if (checkFlag && fieldsViewController?.validateSingleOptionsFields(template) != true)
            checkFlag = false
        if (checkFlag && fieldsViewController?.validateCheckBoxField(template) != true)
            checkFlag = false
        if (checkFlag && fieldsViewController?.validateRating(template) != true)
            checkFlag = false
        if (checkFlag && fieldsViewController?.validateSignature(template) != true)
            checkFlag = false
        Timber.d("res $checkFlag")
        binding.btnSubmit.isEnabled = checkFlag
    }

    /**
     * requestCode is ignored, so every result forwarded here is treated as a file pick for the
     * current field.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        onActivityResult(activity, fieldsViewController, binding.llFields, resultCode, data) { validateBtn() }
    }

    companion object {
        fun onActivityResult(
            activity: Activity?,
            fieldsViewController: FieldsViewController?,
            llFields: LinearLayout,
            resultCode: Int,
            data: Intent?,
            onValidate: () -> Unit
        ) {
            Timber.d("onActivityResult")
            // Cancelled or failed results change nothing.
            if (resultCode == Activity.RESULT_OK) {
                // A single pick arrives as data.data, and a multiple pick arrives as clipData with
                // a null data.data.
                data?.data.let {
                    if (it != null)
                        llFields?.let { ll -> addItemToAttachment(activity, fieldsViewController, ll, data?.data, onValidate) }
                    else {
                        // The loop below adds at most the slots still free under maxFilesCount,
                        // or 1 when no field is current. With a limit of 3 and no files yet,
                        // picking 2 adds 2 and picking 5 shows the toast and adds the first 3. A
                        // count equal to the free slots adds all without the toast.
                        val existing = fieldsViewController?.dataSourceListForFiles
                            ?.get(fieldsViewController.currentField?.slug)?.size() ?: 0
                        // When the current field has no limit, size stays null and the comparison
                        // below falls back to 1.
                        val maxFiles: Int? = fieldsViewController?.currentField?.maxFilesCount
                        var size: Int? = maxFiles?.minus(existing)
                        // With no limit and no clipData, the count of 0 is at most 1, so size
                        // becomes null and the loop runs once with a null uri, which
                        // addItemToAttachment ignores.
                        if ((data?.clipData?.itemCount ?: 0) <= (size ?: 1)) {
                            size = data?.clipData?.itemCount
                        } else {
                            (activity as HomeActivity).showFailToast("You can upload a maximum of $maxFiles files.")
                        }
                        for (num in 0 until (size ?: 1)) {
                            llFields?.let { ll ->
                                addItemToAttachment(
                                    activity,
                                    fieldsViewController,
                                    ll,
                                    data?.clipData?.getItemAt(num)?.uri, onValidate
                                )
                            }
                        }
                    }

                }
            }
        }



        fun addItemToAttachment(
            activity: Activity?,
            fieldsViewController: FieldsViewController?,
            llFields: LinearLayout,
            data: Uri?, onValidate: () -> Unit
        ) {
            // A null uri does nothing, not even validation.
            data?.let { selectedFileUri ->
                val file = activity?.let { getFileFromContentUri(it, selectedFileUri) }
                // file is null when activity is null or the uri cannot be resolved, and both
                // cases, like a file that is too large, end in the size-limit toast.
                if (file != null && file.checkFileSize()) {
                    Timber.d("dataSourceAttachments.add(file)")
                    // The list is looked up by the current field's slug; if none exists, the file
                    // is dropped, yet the views are still updated and validation still runs.
                    val ds =
                        fieldsViewController?.dataSourceListForFiles?.get(fieldsViewController.currentField?.slug)
                    ds?.add(AttachmentItem(file))

                    // Field views are tagged with their slug, so this finds the block of the field
                    // that started the pick.
                    llFields?.getViewByTag(fieldsViewController?.currentField?.slug)?.let {
                        it.findViewById<RecyclerView?>(R.id.rv_attachments)?.visibilityDependsFlag(
                            ds?.isNotEmpty() == true
                        )

                        // The title row hides once the count reaches the limit: with maxFilesCount
                        // 3 it stays visible at 2 files and hides at 3, and with no limit it hides
                        // after the first file.
                        it.findViewById<LinearLayout>(R.id.ll_attachment_title)
                            ?.visibilityDependsFlag(
                                ((ds?.size()
                                    ?: 0) < (fieldsViewController?.currentField?.maxFilesCount ?: 1))
                            )
                    }
                    // Re-runs validation so the files check can enable submit.
                    onValidate()
                } else {
                    (activity as BaseActivity).showFailToast(activity?.getString(R.string.file_size_limit_error, "100"))
                }
            }
        }
    }


}
