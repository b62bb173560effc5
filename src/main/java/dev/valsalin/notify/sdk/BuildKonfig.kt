/*
 * Exposes a fixed version string through a single shared object.
 */
package dev.valsalin.notify.sdk

object BuildKonfig {
    val VERSION: String = "2.3.2"
}
