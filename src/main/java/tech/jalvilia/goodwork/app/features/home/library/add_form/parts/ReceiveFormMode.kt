/*
 * Lists three ways a form's receivers may be chosen, each with a lowercase string form.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.parts

enum class ReceiveFormMode {
    ROLES {
        override fun toString(): String {
            return "roles"
        }
    },
    HIERARCHY {
        override fun toString(): String {
            return "hierarchy"
        }
    },
    /**
     * The string form of SENDERS is "recipients", not its own name.
     */
    SENDERS {
        override fun toString(): String {
            return "recipients"
        }
    }
}
