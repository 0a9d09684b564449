/*
 * Push notification type whose single constant prints as am_created.
 */
package tech.jalvilia.goodwork.app.data.models

enum class ActionMessagePushType {
    AM_CREATED {
        override fun toString(): String {
            return "am_created"
        }
    };

}
