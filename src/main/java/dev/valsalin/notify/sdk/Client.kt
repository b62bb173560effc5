/*
 * Sends messages and deletes devices for one user secret. A single Ktor HttpClient per Client
 * resolves typed resource paths against the base URL and decodes JSON. The send and deleteDevice
 * overloads hand their work to suspend helpers.
 */
package dev.valsalin.notify.sdk

import dev.valsalin.notify.sdk.entity.MessageOption

import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.resources.Resources
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ParametersBuilder
import io.ktor.serialization.kotlinx.json.json

class Client(internal val userSecret: String, baseUrl: String) {
    internal val client = HttpClient {
        install(Resources)
        install(ContentNegotiation) { json() }
        defaultRequest { url(baseUrl) }
    }

    /**
     * Only this overload wraps its helper in runCatching, so an exception comes back as a failed
     * Result instead of being thrown.
     */
    suspend fun send(msg: MessageOption) = runCatching { sendMessageSuspend(msg) }

    suspend fun send(content: String) = sendContentSuspend(content)

    suspend fun send(block: MessageOption.() -> Unit) = sendWithBlockSuspend(block)

    suspend fun deleteDevice(deviceID: String) = deleteDeviceSuspend(deviceID)

    companion object {
        // Encodes the parameters as a URL-encoded form body, so content such as "a & b" is
        // escaped.
        internal fun HttpRequestBuilder.form(block: ParametersBuilder.() -> Unit) =
            setBody(FormDataContent(ParametersBuilder().apply(block).build()))
    }
}

internal val emptyContentError = Exception("Message content is empty")

/**
 * The whole string must match the 8-4-4-4-12 hex groups, e.g.
 * "123e4567-e89b-12d3-a456-426614174000".
 */
internal fun String.isUUID() = matches(Regex("\\p{XDigit}{8}(-\\p{XDigit}{4}){3}-\\p{XDigit}{12}"))

/**
 * Only exactly 200 counts, so 201 or 204 give false.
 */
internal fun HttpResponse.ok() = status.value == 200
