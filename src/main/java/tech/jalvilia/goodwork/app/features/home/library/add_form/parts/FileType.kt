/*
 * Names the two kinds of file an attachment field may accept, with lowercase strings as their text
 * form.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.parts

enum class FileType {
    IMAGE {
        override fun toString(): String {
            return "image"
        }
    },
    ANY {
        override fun toString(): String {
            return "any"
        }
    };

    companion object {

        /**
         * Reads that text back; null or any other string falls back to ANY, so only "image" yields
         * IMAGE.
         */
        fun getByValue(value: String?) = when (value) {
            IMAGE.toString() -> IMAGE
            ANY.toString() -> ANY
            else -> ANY
        }

    }

}
