package com.ixtevo.v1.mcore.core.navigation

/**
 * Custom exception for navigation-related errors
 * Thrown during navigation failures or invalid navigation setup
 * @property message Detailed explanation of the navigation error
 * @constructor Create an exception with a specific error message
 * @see Exception
 */
class MNavigationException : Exception {
    constructor(message: String = DEFAULT_MESSAGE) : super(message)

    constructor(message: String = DEFAULT_MESSAGE, cause: Throwable) : super(message, cause)

    /**
     * The message becomes cause.toString().
     */
    constructor(cause: Throwable) : super(cause)
    companion object {
        const val DEFAULT_MESSAGE = "NavigationEngine error"
        // Thrown by getInstance() before the engine has been created or after destroy.
        const val NOT_INITIALIZED_MESSAGE = "NavigationEngine not initialized"
    }
}
