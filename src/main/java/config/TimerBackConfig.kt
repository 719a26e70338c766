package config

/** The configuration that a scope.HandlerFactory creates a handler for. */
class TimerBackConfig
