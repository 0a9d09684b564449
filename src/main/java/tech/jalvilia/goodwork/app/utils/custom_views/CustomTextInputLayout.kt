package tech.jalvilia.goodwork.app.utils.custom_views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/**
 * The input layout of the app's edit texts (edittext, edittext_dark).
 */
class CustomTextInputLayout(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs)
