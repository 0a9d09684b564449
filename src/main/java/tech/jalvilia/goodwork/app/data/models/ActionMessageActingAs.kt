/*
 * Roles a user can take on an action message, and toString gives the lowercase names.
 */
package tech.jalvilia.goodwork.app.data.models

enum class ActionMessageActingAs {
    SENDER {
        override fun toString() = "sender"
    },
    RECIPIENT {
        override fun toString() = "recipient"
    },
}
