/*
 * String helpers and validator factories. The Pair-returning Context extensions match
 * ValidateEditTextController's validator type: they trim input and pair the pass flag with a
 * resource message. The list extensions validate several controllers together.
 */
package tech.jalvilia.goodwork.app.utils.validation

import android.content.Context
import android.util.Patterns
import tech.jalvilia.goodwork.app.R
import timber.log.Timber

/**
 * Empty input counts as valid, leaving emptiness to the required-field validator.
 */
fun String.isValidEmail() = (this.isEmpty() or Patterns.EMAIL_ADDRESS.matcher(this).matches())

fun String?.getNullableString(): String {
    Timber.d("getNullableString ${this}")
    return if (this == null) {
        Timber.d("1 ")

        ""
    } else {
        Timber.d("2 ")
        this
    }
}

/**
 * Null or empty yields the literal text "isNullOrEmpty".
 */
fun String?.valueOrEmptyState() = "${if (this.isNullOrEmpty()) "isNullOrEmpty" else this}"

fun Context.emptyFieldEditTextValidator(): (String) -> Pair<Boolean, String> {
    return { value: String ->
        val error = getString(R.string.this_field_is_required)
        val bool = value.trim().isNotEmpty()
        Pair(bool, error)
    }
}
fun Context.emptyFieldUsualEditTextValidator(): (String) -> Boolean {
    return { value: String ->
        val bool = value.trim().isNotEmpty()
        bool
    }
}
fun Context.emptyFieldTextValidator(): (String) -> Boolean {
    return { value: String ->
        val bool = value.trim().isNotEmpty()
        Timber.d("emptyFieldTextValidator ${value.trim()}")
        Timber.d("emptyFieldTextValidator ${bool}")
        bool
    }
}

fun Context.emailValidator(): (String) -> Pair<Boolean, String> {
    return { value: String ->
        val error = getString(R.string.email_is_invalid)
        // Input is trimmed first, so surrounding spaces do not fail the email check.
        val bool = value.trim().isValidEmail()
        Pair(bool, error)
    }
}

fun ArrayList<ValidateEditTextController>.validate(): Boolean {
    // Every controller runs first so each shows its own error; calling all directly would stop at
    // the first failure.
    this.forEach {
        it.validate()
    }
    return this.all { it.commonValidateFlag }
}


/**
 * Replaces each controller's existing onValidate. Other controllers' flags reflect their last run,
 * true if never run.
 */
fun ArrayList<ValidateEditTextController>.setCommonOnValidate(onValidate: (Boolean) -> Unit) {
    this.forEach {
        // Each controller's validate() ends in this callback, so the list is only read here, not validated again
        it.onValidate = {
            onValidate(this.all { it.commonValidateFlag })
        }
    }
}

/**
 * Null becomes an empty string; any other value is returned as is, typed Any.
 */
fun Any?.emptyStringIfNull() = this ?: ""

/**
 * Maps true to "1" and false to "0".
 */
fun Boolean.toNumberString() = if (this) "1" else "0"
