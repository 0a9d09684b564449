/*
 * Chat message kinds, each overriding toString() to lowercase its enum name.
 */
package tech.jalvilia.goodwork.app.data.models

enum class ChatMessageType {
    /**
     * super.toString() yields the constant name, so VOICE_MESSAGE prints as voice_message.
     */
    VOICE_MESSAGE {
        override fun toString(): String {
            return super.toString().lowercase()
        }
    },
    ATTACHMENT {
        override fun toString(): String {
            return super.toString().lowercase()
        }
    },
    MESSAGE {
        override fun toString(): String {
            return super.toString().lowercase()
        }
    }

}
