/*
 * Presents a phone number entry made of a country box and a number field, with a title and an
 * error line. It is a FrameLayout that inflates its generated binding directly instead of
 * extending BaseEditText. After inflation it reads the XML attributes to set the required flag and
 * the enabled look, and it hooks the number field so typing clears the error. setError and
 * clearError recolor the same views in opposite ways.
 */
package tech.jalvilia.goodwork.app.utils.custom_views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.PhoneEdittextBinding
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.handle
import tech.jalvilia.goodwork.app.utils.visible

open class PhoneEditText @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {
    var binding: PhoneEdittextBinding

    var inputType = InputType.TYPE_NULL
    var validateMessage: String? = null
    var validator: ((String) -> Boolean)? = null
    var onClickAdditionalInfo: (() -> Unit)? = null
    var isRealTimeValidationEnabled = false
    var isRealTimeValidationWithoutErrorEnabled = false
    var isRequired: Boolean = true
    var isEditable: Boolean = true
    var isCurrencyField = false
    var currencySymbol : String = ""
    var isWithCurrencySymbolField = false

    init {
        val layoutInflater =  LayoutInflater.from(context)
        binding = PhoneEdittextBinding.inflate(layoutInflater,this,true)
        initAttrs()
    }

    var text : String
        get() = binding.etPhone.text.toString()
        set(value) {
            binding.etPhone.setText(value)
        }


    open fun getlayoutId(): Int {
        return R.layout.phone_edittext
    }
    /**
     * With null attrs nothing here runs, so a view built in code gets no listener that clears
     * errors on edit, and isRequired stays true.
     */
    open fun initAttrs(){
        attrs?.let{
            val typedArray = context.obtainStyledAttributes(it, R.styleable.BaseEditText,0,0)
            typedArray.getString(R.styleable.BaseEditText_text)
            typedArray.getString(R.styleable.BaseEditText_hintText)
            typedArray.getInt(R.styleable.BaseEditText_inputType, 0)
            isRequired = typedArray.getBoolean(R.styleable.BaseEditText_required, false)
            val isEnabled = typedArray.getBoolean(R.styleable.BaseEditText_isEnabled, true)
            if (!isEnabled) {
                binding.etPhone.isEnabled = false
                // The disabled look goes on the outer layout, not the number field, so clearError,
                // which resets only the country box and number field backgrounds, leaves it in
                // place.
                binding.layout.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.background_disabled_input)
            }
            // Any edit of the number hides the current error
            binding.etPhone.handle(onTextChange = {
                clearError()
            })
            typedArray.recycle()
        }
    }

    /**
     * Swaps only the outer layout background, so any error backgrounds on the country box and
     * number field are kept.
     */
    fun setFieldEnabled(isEnabled: Boolean) {
        if(!isEnabled){
            binding.etPhone.isEnabled = false
            binding.layout.background = ContextCompat.getDrawable(
                context, R.drawable.background_disabled_input
            )
        } else {
            binding.etPhone.isEnabled = true
            binding.layout.background = ContextCompat.getDrawable(
                context, R.drawable.background_input
            )
        }
    }

    /**
     * Marks both the country box and the number field with the error background, turns the title
     * red and shows the message below.
     */
    fun setError(error: String?) {
        binding.llCountry.background = ContextCompat.getDrawable(context, R.drawable.background_error_input)
        binding.etPhone.background = ContextCompat.getDrawable(context, R.drawable.background_error_input)
        binding.tvError.setText(error)
        binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.red))
        binding.tvError.setText(error)
        binding.tvError.visible()
    }

    fun clearError() {
        // Undoes setError view by view; typing in the number field calls this through the listener
        // set in initAttrs.
        binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.secondaryTextColor))
        binding.llCountry.background = ContextCompat.getDrawable(context, R.drawable.background_input)
        binding.etPhone.background = ContextCompat.getDrawable(context, R.drawable.background_input)
        binding.tvError.gone()
    }
}
