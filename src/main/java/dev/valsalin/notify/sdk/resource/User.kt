/*
 * Typed Ktor paths /{userSecret}/send and /{userSecret}/device/{deviceID}.
 */
package dev.valsalin.notify.sdk.resource

import io.ktor.resources.Resource

@Resource("/{userSecret}")
class User(val userSecret: String) {
    @Resource("send")
    class Send(val parent: User)

    @Resource("device/{deviceID}")
    class Device(val parent: User, val deviceID: String)
}
