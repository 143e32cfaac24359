package com.velnoren.emersonthermostat

/**
 * The Android version checks under the name the provisioning code (and the screens built on it)
 * import; one interface, com.common.wrappers.VersionProvider, bound once in the app's DI.
 */
typealias VersionProvider = com.common.wrappers.VersionProvider
