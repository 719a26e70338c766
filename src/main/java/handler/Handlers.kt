package handler

/** The handlers that a scope.HandlerFactory creates. */
class Handlers {
    interface Handler
}
