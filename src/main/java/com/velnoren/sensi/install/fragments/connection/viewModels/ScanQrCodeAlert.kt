/*
 * Sealed base for scan alerts, each supplying string resource IDs for its title and message.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class ScanQrCodeAlert(val titleId: Int, val messageId: Int)
