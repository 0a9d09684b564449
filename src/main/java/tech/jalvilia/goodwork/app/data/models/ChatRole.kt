/*
 * Chat roles that print with a role_ prefix: ADMIN as role_admin and MEMBER as role_member.
 */
package tech.jalvilia.goodwork.app.data.models

enum class ChatRole {
    ADMIN {
        override fun toString(): String {
            return "role_admin"
        }
    },
    MEMBER {
        override fun toString(): String {
            return "role_member"
        }
    };

}
