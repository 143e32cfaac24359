package com.velnoren.sensi.install.fragments.installation

/**
 * Sealed, so every subtype lives in this package and module, and a `when` over it can be
 * exhaustive.
 */
sealed class ProductType(
    val imageId: Int, // Drawable id of the image
    val textId: Int,  // String id of the text
)
