/*
 * Binds the base field to the light edittext layout, exposing its text field and input layout. It
 * has no asterisk or custom error view. So setIsRequired changes nothing visible, and
 * setCustomError only clears the layout's error.
 */
package tech.jalvilia.goodwork.app.utils.custom_views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.EdittextBinding

open class EditText @JvmOverloads constructor(
    context: Context, attrs : AttributeSet?,
    defStyle: Int = 0
) : BaseEditText<EdittextBinding>(context, attrs, defStyle) {

    override val editText: TextInputEditText
        get() = binding.etEditText

    override val textInputLayout: TextInputLayout
        get() = binding.textInputLayout

    override val asterisk: ImageView?
        get() = null

    override val customError: TextView?
        get() = null

    override val layoutId: Int
        get() = R.layout.edittext
}
