/*
 * Binds the base field to the dark layout, exposing its text field, input layout, asterisk and
 * custom error view, so required markers and custom errors are shown. Each getter reads binding on
 * every call, which the base init depends on.
 */
package tech.jalvilia.goodwork.app.utils.custom_views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.EdittextDarkBinding

open class EditTextDark @JvmOverloads constructor(
    context: Context,
    val attrs : AttributeSet?,
    defStyle: Int = 0
) : BaseEditText<EdittextDarkBinding>(context, attrs, defStyle) {

    override val editText: TextInputEditText
        get() = binding.etEditText

    override val textInputLayout: TextInputLayout
        get() = binding.textInputLayout

    override val customError: TextView?
        get() = binding.tvCustomError

    override val asterisk: ImageView?
        get() = binding.ivAsterisk

    override val layoutId: Int
        get() = R.layout.edittext_dark
}
