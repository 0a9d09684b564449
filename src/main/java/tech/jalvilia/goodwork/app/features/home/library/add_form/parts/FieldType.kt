/*
 * Lists the kinds of field a form can hold and converts between three spellings of each: the
 * constant, its display label from toString, and a snake_case key used toward the server. Labels
 * reach the enum through from. Labels become server keys through getValueForServer, and server
 * keys come back through getByValueFromServer. Input that matches nothing lands on NONE or an
 * empty string.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.parts

import timber.log.Timber

/**
 * Each toString label doubles as the lookup key for from and getValueForServer, so changing a
 * label changes what those methods match.
 */
enum class FieldType {
    SHORT_TEXT {
        override fun toString(): String {
            return "Short text (one line input)"
        }
    },
    LONG_TEXT {
        override fun toString(): String {
            return "Long text (multi line input)"
        }
    },
    DATE {
        override fun toString(): String {
            return "Date"
        }
    },
    TIME {
        override fun toString(): String {
            return "Time"
        }
    },
    DATE_TIME {
        override fun toString(): String {
            return "Date and time"
        }
    },
    CHECKBOX {
        override fun toString(): String {
            return "Checkbox (yes / no)"
        }
    },
    SINGLE_CHOICE {
        override fun toString(): String {
            return "Select one option"
        }
    },
    MULTIPLY_CHOICE {
        override fun toString(): String {
            return "Select multiple options"
        }
    },
    FILE_ATTACHMENT {
        override fun toString(): String {
            return "File attachment"
        }
    },
    SELECT_USER {
        override fun toString(): String {
            return "Select user(s)"
        }
    },
    SIGNATURE {
        override fun toString(): String {
            return "Signature"
        }
    },
    RATING {
        override fun toString(): String {
            return "Rating"
        }
    },
    NONE {
        override fun toString(): String {
            return "None"
        }
    };

    companion object {

        /**
         * Matches the display label, not the constant name: from("Date") gives DATE, while
         * from("DATE") or null gives NONE.
         */
        fun from(name: String?): FieldType {
            return enumValues<FieldType>().firstOrNull { it.toString() == name } ?: NONE
        }

        /**
         * Maps a display label to its server key, e.g. "Date and time" to "date_time"; NONE's
         * label, null or any unknown text yields an empty string.
         */
        fun getValueForServer(value: String?): String {
            Timber.d("getValueForServer $value")
            return when (value) {
                SHORT_TEXT.toString() -> "short_text"
                LONG_TEXT.toString() -> "long_text"
                DATE.toString() -> "date"
                TIME.toString() -> "time"
                DATE_TIME.toString() -> "date_time"
                CHECKBOX.toString() -> "checkbox"
                SINGLE_CHOICE.toString() -> "single_choice"
                // The server key here is spelled multiple_choice, unlike the constant name.
                MULTIPLY_CHOICE.toString() -> "multiple_choice"
                FILE_ATTACHMENT.toString() -> "file_attachment"
                SELECT_USER.toString() -> "select_users"
                SIGNATURE.toString() -> "signature"
                RATING.toString() -> "rating"
                else -> ""
            }
        }

        /**
         * Inverse of getValueForServer for the twelve non-NONE types: "select_users" gives
         * SELECT_USER, and null, an empty string or unknown keys give NONE.
         */
        fun getByValueFromServer(value: String?): FieldType {
            Timber.d("getValueForServer $value")
            return when (value) {
                "short_text" -> SHORT_TEXT
                "long_text" -> LONG_TEXT
                "date" -> DATE
                "time" -> TIME
                "date_time" -> DATE_TIME
                "checkbox" -> CHECKBOX
                "single_choice" -> SINGLE_CHOICE
                "multiple_choice" -> MULTIPLY_CHOICE
                "file_attachment" -> FILE_ATTACHMENT
                "select_users" -> SELECT_USER
                "signature" -> SIGNATURE
                "rating" -> RATING
                else -> NONE
            }
        }

    }

}
