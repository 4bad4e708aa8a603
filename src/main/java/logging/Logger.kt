package logging

/** Debug log through [log.Logger]. */
object Logger {
    fun d(msg: String) = log.Logger.log(msg)
}
