/*
 * Exception for the database layer; the no-argument constructor leaves the message null, and the
 * cause-only constructor derives it from the cause.
 */
package com.ixtevo.v1.mcore.data.db

class MDbException : Exception {
    constructor() : super()

    constructor(message: String = DEFAULT_MESSAGE) : super(message)

    constructor(message: String = DEFAULT_MESSAGE, cause: Throwable) : super(message, cause)

    constructor(cause: Throwable) : super(cause)

    companion object {
        const val DEFAULT_MESSAGE = "Error interno en la base de datos."
    }
}
