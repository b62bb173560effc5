/*
 * Wraps plain text in a MessageOption and hands it to send, returning that Result.
 */
package dev.valsalin.notify.sdk

import dev.valsalin.notify.sdk.entity.Message
import dev.valsalin.notify.sdk.entity.MessageOption

internal suspend fun Client.sendContentSuspend(content: String): Result<Message> {
    return this.send(MessageOption(content))
}
