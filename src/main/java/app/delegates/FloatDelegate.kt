package app.delegates

import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

/** A Float property that must be set before it is read; reading it first throws IllegalStateException. */
fun FloatDelegate(): ReadWriteProperty<Any?, Float> = Delegates.notNull()
