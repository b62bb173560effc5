/*
 * Holds the caller's mutable MessageOption, Priority wire strings and serializable reply types.
 */
package dev.valsalin.notify.sdk.entity

import kotlinx.serialization.Serializable

class MessageOption(var content: String, var title: String = "", var long: String = "", var priority: Priority = Priority.Normal)

enum class Priority(val value: String) { Low("low"), Normal("normal"), High("high") }

@Serializable
data class Message(val content: String, val title: String, val long: String, val priority: String)

@Serializable
class Response<T>(val body: T)

@Serializable
class ErrorResponse(val code: Int, val body: String)
