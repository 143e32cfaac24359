/*
 * Sealed root for the view states, so a `when` over its subclasses can be exhaustive.
 */
package com.velnoren.sensi.install.fragments.connection

sealed class ConfigurationFragmentViewData {
}
