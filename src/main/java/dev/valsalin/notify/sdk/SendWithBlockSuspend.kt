/*
 * Starts a MessageOption with empty content, lets the caller's block set its fields, then passes
 * it to send.
 */
package dev.valsalin.notify.sdk

import dev.valsalin.notify.sdk.entity.Message
import dev.valsalin.notify.sdk.entity.MessageOption

internal suspend fun Client.sendWithBlockSuspend(block: (MessageOption.() -> Unit)): Result<Message> {
    return this.send(MessageOption("").apply(block))
}
