/*
 * Holds the text and a single link button for a new-feature dialog.
 */
package com.velnoren.sensi.dashboard

data class NewFeatureDialogParams(
    val title: String,
    val firstParagraph: String,
    val secondParagraph: String,
    val urlButtonTitle: String,
    val url: String
)
