/*
 * Base remote error; the companion constants are the default texts that it and its subclasses fall
 * back to.
 */
package com.ixtevo.v1.mcore.data.remote.exceptions

open class MRemoteException : Exception {

    companion object {
        const val DEFAULT_MESSAGE = "Error interno del servidor."
        const val SESSION_ERROR = "Error de sesión de la aplicación \n Volver a autenticarse en la aplicación."
        const val PARAMETERS_ERROR = "Error interno : parámetros de sesión."
        const val UNAUTHORIZED_ERROR = "Error de sesión de usuario."
        const val CONNECTION_ERROR = "No está conectado a internet."
        const val CANCELLATION_ERROR = "Petición cancelada"
        const val UNKNOWN_ERROR = "Error en el servicio."
    }

    /**
     * Passing null explicitly still yields DEFAULT_MESSAGE, because the default parameter covers
     * only an omitted argument.
     */
    constructor(message: String? = DEFAULT_MESSAGE) :
            super(message ?: DEFAULT_MESSAGE)

    constructor(message: String? = DEFAULT_MESSAGE, cause: Throwable) :
            super(message ?: DEFAULT_MESSAGE, cause)

    /**
     * Here the message comes from Throwable, which uses the cause's toString, not DEFAULT_MESSAGE.
     */
    constructor(cause: Throwable) : super(cause)
}
