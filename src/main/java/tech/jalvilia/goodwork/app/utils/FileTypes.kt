/*
 * Groups MIME type strings into two arrays, IMAGES for four picture formats and DOCUMENTS for PDF,
 * Word, Excel, PowerPoint, ZIP and plain text. Being arrays, they can go straight to APIs that
 * take a String array.
 */
package tech.jalvilia.goodwork.app.utils

object FileTypes {
    val IMAGES = arrayOf("image/jpeg", "image/png", "image/gif", "image/webp")

    val DOCUMENTS = arrayOf(
        "application/pdf",
        "application/msword",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "application/vnd.ms-powerpoint",
        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "application/zip",
        "text/plain"
    )
}
