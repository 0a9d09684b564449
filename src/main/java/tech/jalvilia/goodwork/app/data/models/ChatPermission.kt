/*
 * Chat permissions whose string forms are the lowercased constant names, produced by the same
 * toString() override repeated on each of the eight constants.
 */
package tech.jalvilia.goodwork.app.data.models

enum class ChatPermission {
    /**
     * For example, CAN_READ_MESSAGES prints as can_read_messages, while a new constant added
     * without this override would print its name in upper case.
     */
    CAN_READ_MESSAGES {
        override fun toString(): String {
            return super.toString().lowercase()
        }
    },
    CAN_SEND_MESSAGES {
        override fun toString(): String {
            return super.toString().lowercase()
        }
    },
    CAN_EDIT_MEMBERS {
        override fun toString(): String {
            return super.toString().lowercase()
        }
    },
    CAN_DELETE {
        override fun toString(): String {
            return super.toString().lowercase()
        }
    },
    CAN_EDIT_NAME {
        override fun toString(): String {
            return super.toString().lowercase()
        }
    },
    CAN_EDIT_PRIVACY {
        override fun toString(): String {
            return super.toString().lowercase()
        }
    },
    CAN_LEAVE {
        override fun toString(): String {
            return super.toString().lowercase()
        }
    },
    CAN_GRANT_ROLES {
        override fun toString(): String {
            return super.toString().lowercase()
        }
    };
}
