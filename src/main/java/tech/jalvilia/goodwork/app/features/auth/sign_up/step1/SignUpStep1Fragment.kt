/*
 * Runs the first sign-up screen, which checks the name and email fields and stores them, with the
 * chosen avatar, in the session's sign-up temp data before going on to organization creation.
 * Image picking comes from SelectImageFragment, which reads and writes the avatar through the
 * overridden getter and setter here. Back handling is shared by the system back button and the
 * on-screen back icon.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_up.step1

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.documentfile.provider.DocumentFile
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.FragmentSignUpStep1Binding
import tech.jalvilia.goodwork.app.databinding.SelectImageLayoutBinding
import tech.jalvilia.goodwork.app.features.auth.base.SelectImageFragment
import tech.jalvilia.goodwork.app.utils.setUserAvatar
import tech.jalvilia.goodwork.app.utils.validation.ValidateEditTextController
import tech.jalvilia.goodwork.app.utils.validation.emailValidator
import tech.jalvilia.goodwork.app.utils.validation.validate

class SignUpStep1Fragment :
    SelectImageFragment<SignUpStep1ViewModel, FragmentSignUpStep1Binding>(SignUpStep1ViewModel::class) {

    override fun getLayoutId(): Int {
        return R.layout.fragment_sign_up_step_1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the callback is registered with viewLifecycleOwner, it is removed when the view
        // is destroyed, and while active it replaces the default back behaviour.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onClickBack()
                }
            })
        // Each validator returns a pair of whether the text is valid and the message to show. The
        // message is built even when the text passes.
        val nameValidator1: (String) -> Pair<Boolean, String> = {
            val error = getString(R.string.name_is_required)
            val valid = it.trim().isNotEmpty()
            valid to error
        }
        // Length is counted after trimming, so 255 characters pass and 256 fail, while outer
        // spaces do not count.
        val nameValidator2: (String) -> Pair<Boolean, String> = {
            val error = getString(R.string.name_size_validator)
            val valid = it.trim().length <= 255
            valid to error
        }

        allValidators.add(
            ValidateEditTextController(
                binding.etName.editText,
                binding.etName.textInputLayout,
                arrayListOf(nameValidator1, nameValidator2)
            )
        )
        allValidators.add(
            ValidateEditTextController(
                binding.etEmail.editText,
                binding.etEmail.textInputLayout,
                arrayListOf(requireActivity().emailValidator())
            )
        )
        binding.btnSignIn.setOnClickListener {
            // Because of the &&, the file size is checked only after every field validator passes.
            if (allValidators.validate() && validateFileSize()) {
                // These values go into the session's temp data so later sign-up steps can read
                // them after navigation.
                viewModel.appSession.signUpTempData.user.name = binding.etName.text
                viewModel.appSession.signUpTempData.user.email = binding.etEmail.text
                navController.navigate(R.id.action_signUpStep1Fragment_to_createOrganizationStep1Fragment)
            }
        }
        binding.ivBack.setOnClickListener {
            onClickBack()
        }
        val currentAppAccount = viewModel.appSession.currentAppAccount
        // A null or empty accounts list counts as no earlier registration.
        if (currentAppAccount != null && !currentAppAccount.accounts.isNullOrEmpty()) {
            binding.tvInfo.text =
                getString(R.string.it_seems_that_you_have_already_been_registered_in_good_work_app)
            selectImageBinding.tvSelectImage.text =
                "${getString(R.string.to_edit_your_avatar_please_visit_to_your)}\n${getString(R.string.good_work_profile)}"
            setUserAvatar(
                selectImageBinding.ivAvatarUser, currentAppAccount.avatarPath, currentAppAccount.name
            )
        } else {
            binding.tvInfo.text = getString(R.string.tap_to_upload_a_picture)
        }
    }

    private fun onClickBack() {
        // If the extra is missing it reads as 0, so the screen returns to the sign-in step and
        // keeps it on the stack. Any other value closes the whole activity.
        if (activity?.intent?.getIntExtra(
                "ARG_START_SCREEN",
                0
            ) == 0
        ) navController.popBackStack(R.id.signInStep1Fragment, false)
        else activity?.finish()
    }

    /**
     * Returning null means no remote avatar URL is offered here.
     */
    override fun getUserAvatarUrl(): String? {
        return null
    }

    /**
     * The avatar lives in session temp data, not in the fragment, so it survives moving between
     * screens.
     */
    override fun getSelectedImage(): DocumentFile? {
        return viewModel.appSession.signUpTempData.userAvatar
    }

    override fun setSelectedImage(file: DocumentFile?) {
        viewModel.appSession.signUpTempData.userAvatar = file
    }

    override val selectImageBinding: SelectImageLayoutBinding
        get() = binding.layoutSelectImage

    override fun getDefaultImage(): Int {
        return R.drawable.ic_load_photo
    }
}
