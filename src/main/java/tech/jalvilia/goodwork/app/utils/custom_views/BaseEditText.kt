/*
 * Provides a labeled text field view whose layout is chosen by subclasses, which give the layout
 * id and expose the inflated field, input layout, and optional asterisk and error views.
 * Construction inflates that layout into this FrameLayout through data binding and then applies
 * the XML attributes. So every abstract member is read before the subclass's own initializers run.
 * The public setters then switch the required marker, enabled look and error display on those same
 * views.
 */
package tech.jalvilia.goodwork.app.utils.custom_views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.visible
import timber.log.Timber

/**
 * Subclasses must implement the abstract members as getters computed from binding rather than as
 * stored values, because init calls layoutId and initAttrs reads the views while the subclass is
 * still uninitialized.
 */
abstract class BaseEditText<B : ViewDataBinding> @JvmOverloads constructor(
    context: Context,
    private val attrs : AttributeSet? = null,
    defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {
    protected lateinit var binding: B
    abstract val customError : TextView?
    abstract val editText : TextInputEditText
    abstract val textInputLayout : TextInputLayout
    abstract val asterisk : ImageView?
    abstract val layoutId: Int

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
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, this, true)
        initAttrs()
    }

    var text : String
        get() = editText.text.toString()
        /**
         * Renamed on the JVM because the property setter and the setText function below would both
         * compile to setText(String).
         */
        @JvmName("setTextValue") set(value) {
            editText.setText(value)
        }

    // The bindings pass nullable values.
    fun setText(value: String?) = editText.setText(value)

    /**
     * Returns null for an empty field so callers can tell blank from filled; whitespace such as "
     * " is not empty and comes back unchanged.
     */
    val nullableText : String?
        get() {
            return if (editText.text.toString().isNotEmpty()){
                editText.text.toString()
            } else null
        }

    /**
     * Runs only when the view is inflated from XML; with null attrs every field keeps its default,
     * so isRequired stays true and the inner field keeps its own input type.
     */
    fun initAttrs(){
        attrs?.let{
            val typedArray = context.obtainStyledAttributes(it, R.styleable.BaseEditText, 0, 0)
            val text = typedArray.getString(R.styleable.BaseEditText_text)
            val hint = typedArray.getString(R.styleable.BaseEditText_hintText)
            textInputLayout.hint = hint
            Timber.d("hint $hint")
            editText.setText(text)
            val resId = typedArray.getDrawable(R.styleable.BaseEditText_drawableLeft)
            editText.setCompoundDrawablesWithIntrinsicBounds(resId, null, null, null)
            val inputType = typedArray.getInt(R.styleable.BaseEditText_inputType, 0)
            val maxLength = typedArray.getInt(R.styleable.BaseEditText_maxLength, 0)
            // A positive maxLength replaces any existing filters with a single length filter; 0,
            // the value when the attribute is absent, leaves the filters as they are.
            if(maxLength > 0) editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            // The XML default is false, unlike the property default of true, so a field declared
            // in XML is optional unless it sets required.
            isRequired = typedArray.getBoolean(R.styleable.BaseEditText_required, false)
            val isEnabled = typedArray.getBoolean(R.styleable.BaseEditText_isEnabled, true)
            val isTextMedium = typedArray.getBoolean(R.styleable.BaseEditText_isMedium, false)
            if (isRequired) {
                asterisk?.visible()
            }else{
                asterisk?.gone()
            }
            if(isTextMedium){
                TextViewCompat.setTextAppearance(editText, R.style.BaseTextMedium)
            }
            if (!isEnabled) {
                editText.isEnabled = false
                editText.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.background_disabled_input)
            }
            Timber.d("inputType $inputType")
            // A non-zero XML input type is OR-ed onto the field's current flags; 0 means the
            // attribute was absent and selects plain text.
            if (inputType != 0) editText.inputType = inputType or editText.inputType
            else editText.inputType = InputType.TYPE_CLASS_TEXT
            typedArray.recycle()
        }
    }

    /**
     * Set if field is required or not required
     * @param isRequired The boolean
     */
    fun setIsRequired(isRequired: Boolean?){
        // Only the asterisk changes; null counts as not required, and the isRequired property
        // keeps its value.
        if( isRequired == true ){
            asterisk?.visible()
        }else{
            asterisk?.gone()
        }
    }

    /**
     * Set if field is enabled or disabled
     * @param isEnabled The boolean
     */
    fun setIsEnabled(isEnabled: Boolean?){
        // Null leaves the field's state and background untouched, unlike setFieldEnabled, which
        // always picks one of the two looks.
        if (isEnabled == false) {
            editText.isEnabled = false
            editText.background = ContextCompat.getDrawable(
                context,
                R.drawable.background_disabled_input)
        } else if (isEnabled == true) {
            editText.isEnabled = true
            editText.background = ContextCompat.getDrawable(
                context,
                R.drawable.background_input)
        }
    }

    /**
     * Enable or disable the field
     * @param isEnabled The boolean
     */
    fun setFieldEnabled(isEnabled: Boolean) {
        if(!isEnabled){
            editText.isEnabled = false
            editText.background = ContextCompat.getDrawable(
                context, R.drawable.background_disabled_input
            )
        } else {
            editText.isEnabled = true
            editText.background = ContextCompat.getDrawable(
                context, R.drawable.background_input
            )
        }
    }

    /**
     * Set Error
     * @param error  The error
     */
    fun setError(error: String?) {
        textInputLayout.error = error
    }

    fun setCustomError(error: SpannableString?) {
        customError?.setText(error)
        // Empty text clears the layout's own error line so only the custom view shows the message;
        // where customError is null, as in EditText, the call just clears the layout's error.
        textInputLayout.error = ""
        customError?.visible()
    }

    fun clearError() {
        textInputLayout.error = ""
        customError?.gone()
    }
}
