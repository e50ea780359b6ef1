/*
 * Describes one package: name, detail, image and a price text, all nullable.
 */
package com.lanrolor.mobile.model.response.detailpackage

data class DetailPackageResponse(
    val detail: String?,
    val image: String?,
    val name: String?,
    val price_text: String?
)
