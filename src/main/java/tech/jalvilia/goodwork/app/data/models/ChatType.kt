/*
 * Chat kinds mapped by toString() to snake_case names ending in _chat, such as TEAM to team_chat,
 * plus a NONE constant.
 */
package tech.jalvilia.goodwork.app.data.models

enum class ChatType {
    ORGANIZATION {
        override fun toString(): String {
            return "organization_chat"
        }
    },
    TEAM {
        override fun toString(): String {
            return "team_chat"
        }
    },
    GROUP {
        override fun toString(): String {
            return "group_chat"
        }
    },
    DIRECT {
        override fun toString(): String {
            return "direct_chat"
        }
    },
    PERSONAL {
        override fun toString(): String {
            return "personal_chat"
        }
    },
    /**
     * NONE alone prints as an empty string instead of a _chat name.
     */
    NONE {
        override fun toString(): String {
            return ""
        }
    };

}
