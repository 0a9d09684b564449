/*
 * Shows the signed-in user's profile and organisation, and offers an edit mode for changing name,
 * email and avatar. Avatar state lives in three fields that the SelectImageFragment base class
 * reaches through the overridden hooks. The picker stays disabled until Edit is tapped. Save
 * checks the file size, then hands the values to the view model. Server errors come back as events
 * and are shown on fields or as a toast.
 */
package tech.jalvilia.goodwork.app.features.home.more.my_goodwork_profile

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.FragmentMyProfileGoodworkBinding
import tech.jalvilia.goodwork.app.databinding.SelectImageLayoutBinding
import tech.jalvilia.goodwork.app.features.auth.base.SelectImageFragment
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.glideCircle
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.visible

import timber.log.Timber

class MyGoodworkProfileFragment :
    SelectImageFragment<MyGoodworkProfileViewModel, FragmentMyProfileGoodworkBinding>(
        MyGoodworkProfileViewModel::class
    ) {

    companion object {
        fun newInstance(): Fragment {
            val args = Bundle()

            val fragment = MyGoodworkProfileFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Filled from the account's avatar path when one exists, and returned to the base class by
     * getUserAvatarUrl.
     */
    var userAvatarURL: String? = null

    var userAvatar: DocumentFile? = null

    /**
     * Becomes true only when the remove icon is tapped, and is passed to the save call along with
     * the selected file.
     */
    var isNeedRemoveAvatar = false

    override fun getDefaultImage(): Int = R.drawable.ic_load_photo

    override val selectImageBinding: SelectImageLayoutBinding
        get() = binding.layoutSelectImage

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_profile_goodwork
    }

    override fun getUserAvatarUrl(): String? {
        return userAvatarURL
    }

    override fun getSelectedImage(): DocumentFile? {
        return userAvatar
    }

    override fun setSelectedImage(file: DocumentFile?) {
        userAvatar = file
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        binding.organization = viewModel.appSession.currentOrganization
        binding.user = viewModel.appSession.currentAppAccount

        Timber.d("viewModel.appSession.getCurrentOrganizationAccount()?.avatarPath ${viewModel.appSession.currentOrganizationAccount?.toJson()}")
        // When an avatar already exists, it is shown as a circle, the select prompt is hidden and
        // the URL is kept.
        if (!binding.user?.avatarPath.isNullOrEmpty()) {
            selectImageBinding.ivAvatarUser.visible()
            selectImageBinding.ivAvatarUser.glideCircle(binding.user?.avatarPath)
            selectImageBinding.tvSelectImage.gone()
            userAvatarURL = binding.user?.avatarPath
        }

        binding.llEdit.gone()
        // Edit replaces the info panel with the edit panel and hides itself. It then enables and
        // initialises the picker, which stays off until this point.
        binding.tvEdit.setOnClickListener {

            binding.llInfo.gone()
            binding.llEdit.visible()
            binding.tvEdit.gone()
            isPickerEnabled = true
            initPickerView()
        }

        binding.btnSave.setOnClickListener {
            // Nothing is sent if validateFileSize fails. The trailing lambda goes back once the
            // view model invokes it.
            if (validateFileSize()) {
                viewModel.updateAccountAppLevel(
                    binding.etName.nullableText,
                    binding.etEmail.nullableText,
                    userAvatar,
                    isNeedRemoveAvatar
                ) {
                    activity?.onBackPressed()
                }
            }
        }

        viewModel.onServerError.observe(viewLifecycleOwner, EventObserver {
            // A phone error takes priority over an email error, and only the first message for
            // that field is shown. Anything else falls back to a toast with the general message.
            when {
                !it?.errors?.phone.isNullOrEmpty() -> {
                    binding.etPhone.setError(it?.errors?.phone?.get(0))
                }
                !it?.errors?.email.isNullOrEmpty() -> {
                    binding.etEmail.setError(it?.errors?.email?.get(0))
                }
                else -> {
                    viewModel.showFailToast(context, it?.error?.message)
                }
            }
        })

        // These flags are set before super.onViewCreated, so the base class setup runs with the
        // picker disabled and dark screen off.
        isPickerEnabled = false
        isDarkScreen = false
        super.onViewCreated(view, savedInstanceState)
        // This listener is attached after the base setup. It clears the selection, resets the
        // image to the default drawable, or to null without a context, and marks the avatar for
        // removal.
        selectImageBinding.ivRemoveAvatar.setOnClickListener {
            setSelectedImage(null)
            selectImageBinding.ivAvatarUser.setImageDrawable(
                context?.let {
                    ContextCompat.getDrawable(
                        it,
                        getDefaultImage()
                    )
                }
            )
            isNeedRemoveAvatar = true
            selectImageBinding.tvSelectImage.visible()
            selectImageBinding.ivRemoveAvatar.gone()
        }
    }
}
