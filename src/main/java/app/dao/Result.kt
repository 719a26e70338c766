/*
 * Sealed outcome type: Success carries non-null data, Error an optional message and status code.
 */
package app.dao

sealed class Result<out T> {
    data class Success<out T : Any>(val data: T) : Result<T>()
    data class Error(val message: String?, val statusCode: Int? = null) : Result<Nothing>()
}
