/*
 * Data-free configuration view state; its single instance compares by identity.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

object BeginWifiProvisioning : ConfigurationFragmentViewData()
