package types.context

/** The receiver types that the contexts of this package extend, as kotlin-reflect names them. */
typealias Context2 = kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
typealias MainContext = kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue
