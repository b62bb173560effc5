/*
 * Posts a message as form fields to the user's send resource. It returns the Message the server
 * sends back, or throws an Exception with the error code and body.
 */
package dev.valsalin.notify.sdk

import dev.valsalin.notify.sdk.entity.ErrorResponse
import dev.valsalin.notify.sdk.entity.Message
import dev.valsalin.notify.sdk.entity.MessageOption
import dev.valsalin.notify.sdk.entity.Response
import dev.valsalin.notify.sdk.resource.User

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post

internal suspend fun Client.sendMessageSuspend(msg: MessageOption): Message {
    // isBlank also matches whitespace-only content, so such a message fails here without a network
    // call.
    if (msg.content.isBlank()) {
        throw emptyContentError
    }
    val resp = this.client.post(User.Send(User(this.userSecret))) {
        // message fields are sent as form parameters
        with(Client) {
            form {
                this["content"] = msg.content
                this["title"] = msg.title
                this["long"] = msg.long
                // Priority goes into the form through its value property, not as the object
                // itself.
                this["priority"] = msg.priority.value
            }
        }
    }

    return if (resp.ok()) {
        resp.body<Response<Message>>().body
    } else {
        val err = resp.body<ErrorResponse>()
        throw Exception("Error code ${err.code}: ${err.body}")
    }
}
