/*
 * Deletes one of the user's devices. It rejects an ID that is not a UUID before any request, sends
 * DELETE to the user's device resource, and returns the boolean body of the response.
 */
package dev.valsalin.notify.sdk

import dev.valsalin.notify.sdk.entity.ErrorResponse
import dev.valsalin.notify.sdk.entity.Response
import dev.valsalin.notify.sdk.resource.User

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.delete

internal suspend fun Client.deleteDeviceSuspend(deviceID: String): Boolean {
    // check deviceID UUID
    if (!deviceID.isUUID()) {
        throw Error("Device ID is not a valid UUID")
    }

    val resp = this.client.delete(User.Device(User(this.userSecret), deviceID))

    return if (resp.ok()) {
        resp.body<Response<Boolean>>().body
    } else {
        // On failure the body is read as an ErrorResponse, and its code and body are rethrown as
        // an Exception.
        val err = resp.body<ErrorResponse>()
        throw Exception("Error code ${err.code}: ${err.body}")
    }
}
