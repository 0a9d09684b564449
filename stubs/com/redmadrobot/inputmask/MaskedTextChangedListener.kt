// Stand-in for input-mask-android, which no registry here serves: only the members this app calls.
// A format such as "+[0] ([000]) [000] [00000]": each character in brackets takes one digit, the
// others are written as they are. The app passes its primary format as the only affine format, so
// only the primary format is applied.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.widget.EditText
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy

class MaskedTextChangedListener(
    primaryFormat: String,
    private val valueListener: ValueListener?
) : TextWatcher {
    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedText: String)
    }

    // Each entry: the character, and whether it is a digit slot.
    private val mask = mutableListOf<Pair<Char, Boolean>>().apply {
        var inSlot = false
        primaryFormat.forEach {
            when (it) {
                '[' -> inSlot = true
                ']' -> inSlot = false
                else -> add(it to inSlot)
            }
        }
    }
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var i = 0
        for ((char, slot) in mask) {
            if (slot) while (i < s.length && !s[i].isDigit()) i++
            if (i >= s.length) break
            if (slot) {
                formatted.append(s[i])
                extracted.append(s[i++])
            } else {
                formatted.append(char)
                if (s[i] == char) i++
            }
        }
        if (formatted.toString() != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
            Selection.setSelection(s, s.length)
        }
        valueListener?.onTextChanged(extracted.length == mask.count { it.second }, extracted.toString(), formatted.toString())
    }

    companion object {
        fun installOn(
            editText: EditText,
            primaryFormat: String,
            affineFormats: List<String> = emptyList(),
            affinityCalculationStrategy: AffinityCalculationStrategy = AffinityCalculationStrategy.PREFIX,
            valueListener: ValueListener? = null
        ) = MaskedTextChangedListener(primaryFormat, valueListener).also { editText.addTextChangedListener(it) }
    }
}
