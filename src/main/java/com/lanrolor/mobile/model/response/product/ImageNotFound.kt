/*
 * Holds one nullable image string, the only field of this reply.
 */
package com.lanrolor.mobile.model.response.product

data class ImageNotFound(
    val image: String?
)
