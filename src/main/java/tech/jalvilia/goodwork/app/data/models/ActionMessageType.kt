/*
 * Closed set of four action message kinds, with declaration order fixing each ordinal.
 */
package tech.jalvilia.goodwork.app.data.models

enum class ActionMessageType { TASK, CHECKLIST, FORM, SHARE }
