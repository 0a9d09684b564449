/*
 * Defines the states a task can be in, each overriding toString to give a lowercase label such as
 * "pending".
 */
package tech.jalvilia.goodwork.app.features.home.tasks.parts

// TaskStatus enum below describes the states a task can be in
enum class TaskStatus {
    INCOMPLETE {
        override fun toString(): String {
            return "incomplete"
        }
    },
    PENDING {
        override fun toString(): String {
            return "pending"
        }
    },
    OVERDUE {
        override fun toString(): String {
            return "overdue"
        }
    },
    COMPLETED {
        override fun toString(): String {
            return "completed"
        }
    },
    /**
     * NONE overrides toString to return an empty string rather than its name.
     */
    NONE {
        override fun toString(): String {
            return ""
        }
    }
}
