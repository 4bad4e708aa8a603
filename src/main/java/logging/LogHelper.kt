package logging

import log.Logger as AppLogger

/** Debug log through [log.Logger]. */
object LogHelper {
    fun log(msg: String) = AppLogger.log(msg)
}
