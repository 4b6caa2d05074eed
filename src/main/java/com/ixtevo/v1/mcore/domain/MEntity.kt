/*
 * Holds a default id of -1 that is visible only inside this file.
 */
package com.ixtevo.v1.mcore.domain

private const val DEFAULT_ID = -1L
