/*
 * Builds and shows a bottom-sheet form for inviting one teammate by name and phone, with an
 * account type picked from a popup menu. showDialog inflates the layout, prefills the fields from
 * the given name and phone, fills the menu from appSession.accountTypes and attaches validation
 * controllers to both fields. The chosen account type and the menu live in local variables
 * captured by the listeners, so each dialog keeps its own state. Tapping add runs every validator,
 * and only when all pass does onAddToList receive the field texts and account type before the
 * dialog closes.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.parts

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.github.zawadz88.materialpopupmenu.popupMenu
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import timber.log.Timber
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.AccountTypeEnum
import tech.jalvilia.goodwork.app.databinding.DialogInviteTeammateBinding
import tech.jalvilia.goodwork.app.utils.removeLeadingZeroes
import tech.jalvilia.goodwork.app.utils.setMask
import tech.jalvilia.goodwork.app.utils.setPhoneSanitization
import tech.jalvilia.goodwork.app.utils.validation.ValidateEditTextController
import tech.jalvilia.goodwork.app.utils.validation.validate
import tech.jalvilia.goodwork.app.utils.visible

object InviteTeamMateDialog {

    fun showDialog(
        activity: Activity,
        appSession: AppSession,
        name: String?,
        phone: String?,
        onAddToList: (name: String?, phone: String?, accountType: Int?) -> Unit,
    ) {
        val dialog = BottomSheetDialog(activity, R.style.BaseBottomSheetDialog)
        // With a transparent window background, only the inflated layout's own background is drawn
        // behind the sheet.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val controllers = arrayListOf<ValidateEditTextController>()
        // Starts as the employee id to match the label set below, and changes only when the user
        // picks an item from the menu.
        var accountType: Int? = AccountTypeEnum.EMPLOYEE.id
        // Held outside the click listener so each item's click handler can dismiss the popup that
        // contains it.
        var menu: MaterialPopupMenu? = null

        val binding = DataBindingUtil.inflate<DialogInviteTeammateBinding>(
            LayoutInflater.from(activity),
            R.layout.dialog_invite_teammate,
            null,
            false
        )

        binding.tvPermission.text = AccountTypeEnum.EMPLOYEE.toString()
        dialog.setContentView(binding.root)

        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        binding.etPhone.editText.inputType = InputType.TYPE_CLASS_PHONE
        binding.etPhone.editText.setPhoneSanitization()
        binding.etPhone.editText.setMask("+[0] [000] [000] [00000]")

        // Account type picker anchored below the permission row
        binding.llPermission.setOnClickListener { view ->
            menu = popupMenu {
                dropdownGravity = Gravity.END
                // Offsetting by the row's height opens the dropdown below the row rather than over
                // it, and its width matches the row.
                dropDownVerticalOffset = view.height
                fixedContentWidthInPx = view.width
                section {
                    val accountTypes = appSession.accountTypes
                    accountTypes.forEachIndexed { index, item ->
                        customItem {
                            layoutResId = R.layout.view_custom_dropdown_item
                            viewBoundCallback = { customView ->
                                // The last item has no divider background
                                if (index == (accountTypes?.size ?: 0) - 1) {
                                    customView.background = null
                                }
                                val textView = customView.findViewById<TextView>(R.id.tv_text)
                                textView.text = item.name
                                textView.setOnClickListener {
                                    // Writes the captured variable that the add button later
                                    // passes to onAddToList, and reveals the hint above the
                                    // changed label.
                                    accountType = item.id
                                    binding.tvPermission.text = item.name
                                    binding.tvPermissionHint.visible()
                                    menu?.dismiss()
                                }
                            }
                        }
                    }
                }
            }

            menu?.show(activity, view)
        }

        // A known phone fills both fields. With no phone, the name text goes to the phone field
        // when it starts with "+" or a digit (for example "+44…"), and otherwise to the name
        // field.
        if (phone != null) {
            binding.etPhone.setText(phone.removeLeadingZeroes())
            binding.etName.setText(name)
        } else {
            if (name?.take(1) == "+" || name?.take(1)?.let { TextUtils.isDigitsOnly(it) } == true) {
                binding.etPhone.setText(name.removeLeadingZeroes())
            } else {
                binding.etName.setText(name)
            }
        }

        // Phone validation
        val phoneIsValid: (text: String) -> Pair<Boolean, String> = { phoneInput ->
            val error = activity.getString(R.string.phone_invalid)
            val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.createInstance(activity)
            var condition = false

            try {
                // Parsing with no default region only succeeds for numbers written with a leading
                // "+" and country code. Other input throws, and the condition stays false.
                condition = phoneUtil.isValidNumber(phoneUtil.parse(phoneInput, null))
            } catch (ignored: Exception) {
            }

            Timber.d("phoneValidator1 condition $condition")
            Pair(condition, error)
        }

        // The parsed country code is prefixed with "+" and compared with each allowed country's
        // phoneNumbersCode, so code 44 must match an entry of exactly "+44". A missing country
        // list or a parse failure both give false.
        val phoneIsInAllowedRegion: (text: String) -> Pair<Boolean, String> = { phoneInput ->
            val error = activity.getString(R.string.region_invalid)
            var condition: Boolean
            val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.createInstance(activity)

            try {
                val phoneNumber = phoneUtil.parse(phoneInput, null)
                val countryCode: String = phoneNumber.countryCode.toString()

                val allowedCountries = appSession.getAllowedCountriesdResponse

                condition = allowedCountries?.availableIn?.any {
                    it.phoneNumbersCode == "+$countryCode"
                } ?: false
            } catch (exception: Exception) {
                condition = false
            }

            Timber.d("phoneValidator2 condition $condition")
            Pair(condition, error)
        }


        // The phone field must pass both the validity check and the region check.
        controllers.add(
            ValidateEditTextController(
                binding.etPhone.editText,
                binding.etPhone.textInputLayout,
                arrayListOf(phoneIsValid, phoneIsInAllowedRegion)
            )
        )


        // Name validation
        val nameIsValid: (text: String) -> Pair<Boolean, String> = { text ->
            val errorMessage = activity.getString(R.string.name_is_required)
            val condition = text.trim().isNotEmpty()

            Pair(condition, errorMessage)
        }

        // Name validation
        val nameSize: (text: String) -> Pair<Boolean, String> = { text ->
            val errorMessage = activity.getString(R.string.name_size_validator)
            val condition = text.trim().length <= 255

            Pair(condition, errorMessage)
        }

        controllers.add(
            ValidateEditTextController(
                binding.etName.editText,
                binding.etName.textInputLayout,
                arrayListOf(nameIsValid, nameSize)
            )
        )

        binding.btnAdd.setOnClickListener {
            // If any validator fails, the dialog stays open and the callback is not called.
            if (controllers.validate()) {
                onAddToList(
                    binding.etName.text,
                    binding.etPhone.text,
                    accountType,
                )

                dialog.dismiss()
            }
        }

        // Expanding the sheet before showing it keeps the whole form visible without dragging.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.show()
    }

}
