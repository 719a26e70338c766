/*
 * Builds a handler from a timer configuration and may return null instead.
 */
package scope

import config.TimerBackConfig
import handler.Handlers

interface HandlerFactory {
    fun createHandler(config: TimerBackConfig): Handlers.Handler?
}
