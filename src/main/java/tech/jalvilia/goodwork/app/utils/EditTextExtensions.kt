/*
 * Extension helpers that wire callbacks, debouncing, prefixes, masks and IME settings onto
 * EditText, TextInputEditText, TextInputLayout and SearchView, plus a few string conversions for
 * phone and number input. Several helpers install listeners with setters, so a later call replaces
 * an earlier one on the same view: handle, hideKeyboardWhenTapEnter and setPhoneSanitization all
 * set the editor action listener, and setPhoneSanitization calls handle itself. Text watchers are
 * added, not replaced, so they pile up if a helper runs twice. Both debounce paths keep their
 * pending post number in the view tag keyed by the view id.
 */
package tech.jalvilia.goodwork.app.utils

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.core.os.HandlerCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

/**
 * Installs key, editor action, focus, text and click listeners in one call, replacing any such
 * listeners set earlier, and leaves each callback a no-op when its argument is null.
 */
fun EditText.handle(
    onFocusChange: ((Boolean) -> Unit)? = null,
    onActionDone: (() -> Unit)? = null,
    onActionNext: (() -> Unit)? = null,
    onActionSearch: (() -> Unit)? = null,
    onTextChange: ((String) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    onClickDel: (() -> Unit)? = null,
    onDebouncedTextChange: ((String) -> Unit)? = null,
    isHideKeyboardWhenTapEnter: Boolean = true,
    onTextAfter: (() -> Unit)? = null,
) {
    setOnKeyListener { v, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // Returning false below lets the delete key still reach the field, so onClickDel fires
            // alongside the normal deletion, once for each key event.
            onClickDel?.invoke()
            Timber.d("KeyEvent.KEYCODE_DEL ")
        }
        false
    }

    setOnEditorActionListener { v, actionId, event ->
        Timber.d("setOnEditorActionListener $actionId")
        // The Enter key-down check comes first, so a hardware Enter runs onActionDone even when
        // actionId is also DONE, and returns false so default editor handling still runs. The IME
        // DONE branch returns true and consumes the action.
        when {
            event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER -> {
                if (isHideKeyboardWhenTapEnter) {
                    hideKeyboard(context, v?.rootView)
                }
                onActionDone?.invoke()
                false
            }
            actionId == EditorInfo.IME_ACTION_DONE -> {
                if (isHideKeyboardWhenTapEnter) {
                    hideKeyboard(context, rootView)
                }
                onActionDone?.invoke()
                true
            }
            actionId == EditorInfo.IME_ACTION_NEXT -> {
                onActionNext?.invoke()
                true
            }
            actionId == EditorInfo.IME_ACTION_SEARCH -> {
                onActionSearch?.invoke()
                true
            }
            actionId == EditorInfo.IME_ACTION_PREVIOUS -> {
                onActionSearch?.invoke()
                true
            }
            else -> false
        }
    }

    setOnFocusChangeListener { v, hasFocus ->
        onFocusChange?.invoke(hasFocus)
    }

    // The text watcher is added only when onTextChange is given, so onTextAfter is ignored without
    // it.
    onTextChange?.let {
        this.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    it.invoke(s.toString())
                    onTextAfter?.invoke()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            },
        )
    }

    // Debouncing is a separate watcher with the default 500 ms delay, so onTextChange fires at
    // once and onDebouncedTextChange after typing pauses.
    onDebouncedTextChange?.let { onDebouncedTextChange ->
        this.debounce {
            onDebouncedTextChange.invoke(it.toString())
        }
    }

    // Set even when onClick is null, which still replaces any existing click listener.
    setOnClickListener {
        onClick?.invoke()
    }
}

/**
 * Instead of creating a Job .. and using the delay concept to determine debounce duration .. we are
 * using Handlers and associated Tags ..
 * Whenever we enter a key, bump up the tag to signal to the handler that a new message has been posted.
 * Once the delay (as specified by the param in HandlerCompat.postDelayed) has elapsed, we invoke
 * the message.
 *
 * Meanwhile, if the user keeps typing keys, we remove the previously posted message and bump up the
 * message nonce via the tag. After the user stops typing, only the last delayed message is handled.
 */

fun EditText.debounce(delay: Long = 500L, action: (s: Editable) -> Unit) {
    try {
        addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun afterTextChanged(s: Editable) {
                    val lastToken: Any? = getTag(this@debounce.id)
                    // The tag holds the last post number, or null before the first change.
                    // Example: first key, tag null, post 1; a second key within the delay removes
                    // messages tagged 1 and posts 2, so only 2 runs.
                    var postNumber: Int = (lastToken as? Int ?: 0) + 0
                    lastToken?.let { token -> handler?.removeCallbacksAndMessages(token) }
                    // The handler is null while the view is detached, so nothing is posted or
                    // tagged then.
                    handler?.let {
                        postNumber++
                        val token: Any = postNumber
                        HandlerCompat.postDelayed(it, Runnable { action(s) }, token, delay)
                        setTag(this@debounce.id, token)
                    }
                }
            },
        )
    } catch (e: Exception) {
        Log.e("Exception", "Exception ${e.message}")
    }
}

/**
 * Keeps text as a fixed prefix: typing "5" with prefix "$" becomes "$5", and deleting back to just
 * "$" clears the field.
 */
fun EditText.addTextBefore(text: String) {
    this.addTextChangedListener(
        object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                if (editable?.isEmpty() == false) {
                    if (editable.toString() == text) {
                        // Clearing and inserting both re-enter this watcher; the second pass sees
                        // empty or prefixed text and changes nothing, which ends the loop.
                        editable.clear()
                    } else if (
                        !editable.toString().startsWith(text)
                    ) {
                        val filters = editable.filters
                        // Filters are removed for the insert so a length or character filter
                        // cannot reject the prefix, then put back unchanged.
                        editable.filters = arrayOfNulls(0)
                        editable.insert(0, text)
                        editable.filters = filters
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }
        },
    )
}

/**
 * Cold flow of text changes: the watcher is added on collect and removed in awaitClose when the
 * collector cancels.
 */
fun EditText.textChanges(): Flow<CharSequence?> {
    return callbackFlow<CharSequence?> {
        val listener =
            object : android.text.TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) { }
                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    Timber.d("textChanges onTextChanged $text")
                    // trySend does not suspend; if the buffer is full the change is dropped rather
                    // than blocking the UI thread.
                    trySend(text)
                }
                override fun afterTextChanged(editable: Editable?) { }
            }
        addTextChangedListener(listener)
        awaitClose { removeTextChangedListener(listener) }
    }.onStart { emit(text) }
}

/**
 * Strips thousands commas, so "1,234.5" gives 1234.5; empty or non-numeric text throws
 * NumberFormatException.
 */
fun EditText.getDouble() : Double {
    return this.text.toString().replace(",", "").toDouble()
}

/**
 * On Android, setting focusable-in-touch-mode true also makes the view focusable, and clearing
 * focusable also clears focusable-in-touch-mode, so one call per branch covers both flags.
 */
fun EditText.toggleEnable(bool : Boolean) {
    if (bool) {
        setFocusableInTouchMode(bool)
    } else{
        setFocusable(bool)
    }
    this.isEnabled = bool
}

fun TextInputLayout.toggleEnable(bool : Boolean) {
    if (bool) {
        setFocusableInTouchMode(bool)
    } else{
        setFocusable(bool)
    }
    this.isEnabled = bool
}

/**
 * Drops at most one leading zero and all spaces: "0412 345 678" gives "412345678", "00 1" gives
 * "01", and "" stays "".
 */
fun String.toAustralianPhoneWithoutZero() : String {
    val find = this.take(1)
    return if (find == "0") {
        this.subSequence(1, this.length).toString().replace(" ", "")
    } else {
        this.replace(" ", "")
    }
}

/**
 * Consumes only an Enter key-down event; IME actions with a null event return false and keep their
 * default handling.
 */
fun EditText.hideKeyboardWhenTapEnter(context:Context){
    this.setOnEditorActionListener { v, keyCode, event ->
        Timber.d("onEditorAction keyCode $keyCode")
        Timber.d("onEditorAction event $event")
        when {
            event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER -> {
                hideKeyboard(context, v?.rootView)
                true
            }
            else -> false
        }
    }
}

fun EditText.openKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(
        this,
        InputMethodManager.SHOW_IMPLICIT,
    )
}

/**
 * Submitting calls onQueryTextSubmit at once and then schedules onDebouncedTextChange 300 ms
 * later, using the same tag counter as debounce. Typing only calls onTextChange. Both return false
 * so the SearchView keeps its default handling.
 */
fun SearchView.handle(
    onTextChange: ((String) -> Unit)? = null,
    onQueryTextSubmit: ((String) -> Unit)? = null,
    onDebouncedTextChange: ((String) -> Unit)? = null,
) {
    this.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            onQueryTextSubmit?.invoke(query)
            try {
                // With no tag yet the count starts at 0; each submit removes the previous post
                // number's messages and posts the next number, so rapid submits run only the last
                // one.
                var postNumber: Int = (getTag(this@handle.id) as? Int ?: 0) + 0
                handler?.removeCallbacksAndMessages(postNumber)
                handler?.let {
                    postNumber++
                    HandlerCompat.postDelayed(it, Runnable { onDebouncedTextChange?.invoke(query) }, postNumber, 300L)
                }
                setTag(this@handle.id, postNumber)
            } catch (e: Exception) {
                Log.e("Exception", "Exception ${e.message}")
            }
            return false
        }

        override fun onQueryTextChange(str: String): Boolean {
            onTextChange?.invoke(str)
            return false
        }
    })
}

/**
 * Assigning filters replaces any filters already on the field, such as a length limit, and the
 * handle call replaces this field's other listeners.
 */
fun EditText.setPhoneSanitization() {
    this.filters = arrayOf(
        InputFilter
        { source, _, _, _, _, _ ->
            Timber.d("pointFilter source $source")
            when {
                source != null && source.length == 2 && source == "0" -> "+1"
                else -> source
            }
        },
    )

    this.handle(onTextChange = {
        Timber.d("onTextChange $it")
        if (it.length == 1 && TextUtils.isDigitsOnly(it) || it.length > 1 && TextUtils.isDigitsOnly(it.take(1)) && it.take(1) != "1") {
            this.text.insert(0, "+1")
            // The caret moves to the end after a short delay, once the insert and its re-entry
            // have settled.
            this.postDelayed({
                this.setSelection(this.text.length)
            }, 100)
        }
    })
}

/**
 * The lookahead keeps the last character, so "007" gives "7", "000" gives "0" and "" stays "".
 */
fun String.removeLeadingZeroes(): String? {
    val regex = "^0+(?!$)".toRegex()
    return this.replaceFirst(regex, "")
}

/**
 * Installs the mask library's listener with the mask as both primary and only affine format;
 * PREFIX affinity scores formats by how much of the input matches from the start, and the value
 * listener only logs.
 */
fun EditText.setMask(mask: String) {
    MaskedTextChangedListener.installOn(
        this,
        mask,
        listOf(mask),
        affinityCalculationStrategy = AffinityCalculationStrategy.PREFIX,
        valueListener =
        object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(
                maskFilled: Boolean,
                extractedValue: String,
                formattedText: String,
            ) {
                Timber.d("onTextChanged")
            }
        },
    )
}

/**
 * Flags are OR-ed onto the current input type, so earlier flags such as a password variation are
 * kept.
 */
fun TextInputEditText.setAsShortText() {
    imeOptions = EditorInfo.IME_ACTION_GO
    inputType = inputType or InputType.TYPE_CLASS_TEXT
    maxEms = 255
}
fun TextInputEditText.setAsLongText() {
    // This IME flag makes Enter insert a newline instead of running an action, which suits
    // multi-line input.
    imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
    inputType = inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE
    maxEms = 3000
}

fun EditText.setAsShortText() {
    imeOptions = EditorInfo.IME_ACTION_GO
    inputType = inputType or InputType.TYPE_CLASS_TEXT
    maxEms = 255
}
fun EditText.setAsLongText() {
    imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
    inputType = inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE
    maxEms = 3000
}
