/*
 * Exception for configuration loading failures, built from a message, a cause, or both.
 */
package com.ixtevo.v1.mcore.core.config

class MAppInfoException : Exception {
    constructor() : super()
    constructor(message: String = DEFAULT_MESSAGE) : super(message)
    constructor(message: String = DEFAULT_MESSAGE, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)

    companion object {
        const val DEFAULT_MESSAGE = "Error al cargar el archivo json de configuración"
    }
}
