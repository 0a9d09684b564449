/*
 * Task sort orders, newest or oldest first; each toString override just returns the default enum
 * name.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

enum class TaskSortStatus {
    NEWEST {
        override fun toString(): String {
            return super.toString()
        }
    },
    OLDEST {
        override fun toString(): String {
            return super.toString()
        }
    }
}
