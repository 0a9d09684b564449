/*
 * Wraps extension functions in top-level functions that take the receiver as their first argument,
 * so callers can use either form. Each wrapper only forwards to the extension of the same name.
 * The @JvmName annotations give the wrappers JVM method names ending in Of, the names Java callers
 * see.
 */
package tech.jalvilia.goodwork.app.utils

import android.content.Context
import android.view.View
import androidx.documentfile.provider.DocumentFile
import java.util.Calendar

// Extensions that some callers call as plain functions.

@JvmName("toLastSeenTimeOf")
fun toLastSeenTime(time: Long) = time.toLastSeenTime()

@JvmName("toDueDateOf")
fun toDueDate(time: Long) = time.toDueDate()

@JvmName("toCreatedAtTimeBeforeOf")
fun toCreatedAtTimeBefore(time: Long) = time.toCreatedAtTimeBefore()

@JvmName("toTimestampOf")
fun toTimestamp(date: String) = date.toTimestamp()

@JvmName("formatToFormatOf")
fun formatToFormat(s: String, format1: String, format2: String) = s.formatToFormat(format1, format2)

@JvmName("toFormatInLocalTimezoneOf")
fun toFormatInLocalTimezone(calendar: Calendar, format: String) = calendar.toFormatInLocalTimezone(format)

@JvmName("getCompatDrawableOf")
fun getCompatDrawable(context: Context, id: Int) = context.getCompatDrawable(id)

fun invisible(vararg views: View) = views.forEach { it.invisible() }

@JvmName("checkFileSizeOf")
fun checkFileSize(file: DocumentFile?) = file.checkFileSize()

@JvmName("openFileOf")
fun openFile(context: Context, file: DocumentFile?) = context.openFile(file)

@JvmName("showKeyboardOf")
fun showKeyboard(context: Context, view: View?) = context.showKeyboard(view)

@JvmName("toJsonOf")
fun toJson(data: Any?) = data.toJson()

/**
 * Unlike the other wrappers, it guards the receiver itself: a null view gives null without calling
 * findViewWithTag.
 */
@JvmName("getViewByTagOf")
fun getViewByTag(view: View?, tag: Any?) = view?.getViewByTag(tag)

@JvmName("getFileFromContentUriOf")
fun getFileFromContentUri(context: Context, uri: android.net.Uri?) = context.getFileFromContentUri(uri)
