/*
 * Screen states for the usage report view.
 */
package com.velnoren.sensi.usagereports

enum class UsageReportViewState {
    LOADING, ERROR, NO_DATA, NORMAL
}
