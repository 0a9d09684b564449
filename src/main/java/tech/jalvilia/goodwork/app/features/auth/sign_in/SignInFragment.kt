/*
 * Collects a phone number for sign-in. The country picker and the masked field feed the shared
 * appSession, and Next or the keyboard's done action copies the text there and calls
 * SignInViewModel.login. A code-sent event hides progress and navigates to the second step. A
 * server error shows a phone message on the field or a toast. Next stays disabled until the field
 * holds text.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_in

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.databinding.FragmentSignInStep1Binding
import tech.jalvilia.goodwork.app.features.auth.sign_in.parts.CountriesDialog
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.handle
import tech.jalvilia.goodwork.app.utils.setMask

class SignInFragment :
    BaseFragment<SignInViewModel, FragmentSignInStep1Binding>(SignInViewModel::class) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the layout here and sets this fragment as lifecycle owner, so LiveData
        // expressions in the layout can update.
        val v = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            getLayoutId(),
            container,
            false
        )
        binding = v as FragmentSignInStep1Binding
        binding.setLifecycleOwner(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts from the country stored in appSession; picking another updates both the session
        // and the field.
        binding.etPhone.binding.setPhoneCountry(viewModel.appSession.phoneNumberCountry)
        binding.etPhone.binding.llCountry.setOnClickListener {
            activity?.let {
                CountriesDialog.showDialog(it) {
                    viewModel.appSession.phoneNumberCountry = it
                    binding.etPhone.binding.setPhoneCountry(it)
                }
            }
        }

        // Each 0 in the mask takes one digit, so the field accepts at most 3+3+5 = 11 digits,
        // grouped with spaces.
        binding.etPhone.binding.etPhone.setMask("[000] [000] [00000]")

        binding.btnNext.setOnClickListener {
            login()
        }

        viewModel.apply {
            onCodeSent.observe(viewLifecycleOwner, EventObserver {
                hideProgress()
                navController.navigate(R.id.action_signInStep1Fragment_to_signInStep2Fragment)
            })

            // A non-empty phone error goes on the field. Otherwise a toast appears, with a null
            // message when err is null, unless authCode errors are present, in which case nothing
            // is shown here.
            onServerError.observe(viewLifecycleOwner, EventObserver { err ->
                if (err != null && err.errors != null && err.errors.phone != null && err.errors.phone.isNotEmpty()) {
                    binding.etPhone.setError(err.errors.phone?.get(0))
                } else if (err == null || err.errors == null || err.errors.authCode == null || err.errors.authCode.isEmpty()){
                    viewModel.showFailToast(context, err?.error?.message)
                }
            })
        }

        // Stays disabled until onTextChange sees at least one character; clearing the field
        // disables it again.
        binding.btnNext.isEnabled = false
        binding.etPhone.binding.etPhone.handle(
            onActionDone ={
                login()
            },
            onTextChange = {
                binding.btnNext.isEnabled = it.length > 0
            }
        )

        // Clears the stored organization level every time this screen's view is created.
        viewModel.appPrefs.saveForType<Any>("ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL", null)
    }

    fun login() {
        // Stored in appSession first, since login takes no argument.
        viewModel.appSession.phoneNumber = binding.etPhone.binding.etPhone.text.toString()
        viewModel.login()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sign_in_step_1
    }
}
