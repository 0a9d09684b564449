// Stand-in for Fetch2, which no registry here serves: only the members this app calls.
package com.tonyodev.fetch2

import android.net.Uri
import com.tonyodev.fetch2core.Extras

enum class Priority { HIGH }

enum class NetworkType { ALL }

class Error(val name: String, val throwable: Throwable?)

class Request(val url: String, val fileUri: Uri) {
    val id = url.hashCode() * 31 + fileUri.toString().hashCode()
    /**
     * OkHttpFetch reads neither priority nor networkType, unlike Fetch2, which orders and gates
     * downloads by them.
     */
    var priority = Priority.HIGH
    var networkType = NetworkType.ALL
    var identifier = 0L
    var groupId = 0
    var extras = Extras(emptyMap())
    internal val requestHeaders = mutableMapOf<String, String>()

    fun addHeader(key: String, value: String) {
        requestHeaders[key] = value
    }
}

class Download internal constructor(request: Request) {
    val id = request.id
    val url = request.url
    val group = request.groupId
    val identifier = request.identifier
    val extras = request.extras
    private val file = request.fileUri.toString()
    val fileUri: Uri get() = Uri.parse(file)
}
