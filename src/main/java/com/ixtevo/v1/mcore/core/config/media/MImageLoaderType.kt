/*
 * Lists two image-loading libraries, Glide and Picasso, as enum constants.
 */
package com.ixtevo.v1.mcore.core.config.media

enum class MImageLoaderType {
    GLIDE, PICASSO
}
