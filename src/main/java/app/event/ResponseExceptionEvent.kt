/*
 * Holds a single message string as an immutable, value-compared event.
 */
package app.event

data class ResponseExceptionEvent(
    val msg: String
)
