/*
 * Holds the task filters the user has chosen and turns each one into the value sent to the server.
 * A filter that is not set yields null, while the assignee list yields an empty list instead of
 * null.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.parts

import tech.jalvilia.goodwork.app.data.models.Contact

class FilterTasks {
    var selectedContactsForAssign: ArrayList<Contact> = ArrayList()
    var taskStatus: TaskStatus? = null
    var dueDate: TaskFilterCreatedDate? = null
    var createdDate: TaskFilterCreatedDate? = null


    /**
     * Contacts with a null id are skipped, so three contacts with one missing id give two ids.
     */
    fun getAssignToListForServer(): ArrayList<Int> {
        val selectedContactsAssigneeToIds = ArrayList<Int>()
        for (contact in selectedContactsForAssign) {
            contact.id?.let { selectedContactsAssigneeToIds.add(it) }
        }
        return selectedContactsAssigneeToIds
    }

    /**
     * Returns the enum's toString form, or null when no status is set.
     */
    fun getTaskStatusForServer(): String? {
        return if (taskStatus != null) {
            if (taskStatus == null) {
                null
            } else {
                taskStatus.toString()
            }
        } else {
            null
        }
    }


    /**
     * OLDEST maps to "asc" and NEWEST to "desc"; any other value falls back to "asc".
     */
    fun getCreatedDateForServer(): String? {
        return if (createdDate != null) {
            when (createdDate) {
                TaskFilterCreatedDate.OLDEST -> {
                    "asc"
                }

                TaskFilterCreatedDate.NEWEST -> {
                    "desc"
                }

                else -> {
                    "asc"
                }
            }
        } else {
            null
        }
    }

    /**
     * Only NEWEST is checked here: it gives "desc", and every other set value gives "asc".
     */
    fun getDueDateForServer(): String? {
        return if (dueDate != null) {
             if (dueDate == TaskFilterCreatedDate.NEWEST) {
                 "desc"
            } else {
                 "asc"
            }
        } else {
            null
        }

    }
}
