/*
 * Exposes logging.Logger as a property, so callers can write LogUtil.logger.d(msg).
 */
package logging

object LogUtil {
    val logger = Logger
}
