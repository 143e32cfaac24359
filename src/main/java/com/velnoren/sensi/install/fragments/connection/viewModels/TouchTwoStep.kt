/*
 * Sealed base pairing an image resource id with an instruction text id.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

sealed class TouchTwoStep(val mainImageId: Int, val instructionsTextId: Int)
