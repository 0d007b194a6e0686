/*
 * Uppercases a string's first character, and converts objects to and from JSON with a new Gson
 * instance on each call.
 */
package app.format

import com.google.gson.Gson

fun String.capitalize(): String {
  return if (isNotEmpty()) {
      this[0].toString().uppercase() + substring(1)
  } else this
}

fun <T> toJson(obj: T?): String {
  return Gson().toJsonTree(obj).toString()
}

fun <T> String.fromJson(classOf: Class<T>): T {
  return Gson().fromJson(this, classOf)
}
