/*
 * Converts values to and from JSON with Gson; toJson returns a fixed message on failure, and the
 * reified toObject logs the error and returns null.
 */
@file:JvmName("JsonExtKt")

package tech.jalvilia.goodwork.app.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import timber.log.Timber

fun Any?.toJson(): String {
    return try {
        GsonBuilder().disableHtmlEscaping().create().toJson(this)
    } catch (e: Exception) {
        "error per convert to json"
    }
}

/**
 * Parse errors reach the caller here.
 */
fun <T> String?.toObject(cls: Class<T>): T {
    return Gson().fromJson(this, cls)
}

inline fun <reified T> String?.toObject(): T? {
    return try {
        Gson().fromJson(this, T::class.java)
    }catch (e:Exception){
        Timber.d("toObject Exception ${e.message}")
        null
    }
}
