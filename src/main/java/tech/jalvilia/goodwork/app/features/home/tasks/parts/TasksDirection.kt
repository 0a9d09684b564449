/*
 * Two direction values, IN and OUT, with ordinals 0 and 1.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.parts

enum class TasksDirection { IN, OUT }
