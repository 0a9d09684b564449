/*
 * Converts strings to and from Base64 text with UTF-8 bytes, and DEFAULT flags wrap the encoded
 * output into lines.
 */
package tech.jalvilia.goodwork.app.utils

import android.util.Base64

import java.nio.charset.Charset

fun String.decode(): String {
	return String(Base64.decode(this, Base64.DEFAULT), Charset.forName("UTF-8"))
}

fun String.encodeBase64(): String {
	return Base64.encodeToString(this.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
}
