/*
 * Lists who may send a form, anyone or specific roles; the string "roles" is the same one
 * ReceiveFormMode.ROLES uses.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.parts

enum class SendFormMode {
    ANYONE {
        override fun toString(): String {
            return "anyone"
        }
    },
    SPECIFIC_ROLES {
        override fun toString(): String {
            return "roles"
        }
    }
}
