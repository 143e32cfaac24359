/*
 * Scan alert that QrCodeAnalyzer emits inside ErrorOccurred when a decoded code's product ID
 * differs from the expected one.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import androidx.compose.runtime.internal.StabilityInferred
import com.velnoren.sensi.R

@StabilityInferred(parameters = 1)
object MismatchedProductType : ScanQrCodeAlert(
    titleId = R.string.mismatched_product_type_title,
    messageId = R.string.mismatched_product_type_message
)
