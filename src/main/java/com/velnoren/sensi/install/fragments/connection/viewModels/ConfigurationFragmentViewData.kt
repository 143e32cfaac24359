/*
 * Sealed root of the configuration view states, so a when over them can be exhaustive.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

sealed class ConfigurationFragmentViewData
