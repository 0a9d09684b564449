/*
 * Handles the form-name step of adding or editing a form. Every edit in the name field is copied
 * into the forms controller's tmpFormName and toggles the Next button. Pressing Next checks the
 * name against the controller's existing templates, then either shows a failure toast or calls
 * onNext, which the hosting code assigns.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import android.os.Bundle
import android.view.View

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.databinding.FragmentAddFormNameBinding
import tech.jalvilia.goodwork.app.features.home.library.add_form.AddFormFragment
import tech.jalvilia.goodwork.app.features.home.library.add_form.AddFormViewModel
import tech.jalvilia.goodwork.app.features.home.library.parts.Template
import tech.jalvilia.goodwork.app.utils.handle
import tech.jalvilia.goodwork.app.utils.hideKeyboard

class FormNameFragment : BaseFragment<AddFormViewModel, FragmentAddFormNameBinding>(AddFormViewModel::class) {


    /**
     * The template is read from the parent each time it is used, so this fragment must be hosted
     * inside AddFormFragment or the cast throws.
     */
    private val template: Template? get() = (parentFragment as AddFormFragment).template
    /**
     * If onNext is never assigned, Next only validates and hides the keyboard.
     */
    var onNext: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.fragment_add_form_name

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnNext.setOnClickListener {
            val formNameExist = viewModel.appSession.formsController.templates
                .value?.any { it.name == binding.etName.text } == true
            // A duplicate name is rejected only when no template is being edited, so an edited
            // form can keep its own name.
            if (formNameExist && template == null) {
                viewModel.showFailToast(
                    context,
                    context?.getString(R.string.form_with_this_name_already_exist)
                )
            } else {
                onNext?.invoke()
            }

            // The keyboard is hidden on every press, whether or not the flow moves on.
            context?.hideKeyboard(view)
        }
        // Next needs at least two characters after trimming: " a " trims to "a" and stays
        // disabled, while "ab" enables it. The untrimmed text is what gets stored.
        binding.etName.editText.handle(onTextChange = {
            binding.btnNext.isEnabled = it.trim().length >= 2
            viewModel.appSession.formsController.tmpFormName.value = it
        })
        // When editing, this prefills the field with the existing template's name.
        binding.etName.editText.setText(template?.name)

    }

    companion object {
        fun newInstance(): FormNameFragment {
            return FormNameFragment()
        }
    }
}
