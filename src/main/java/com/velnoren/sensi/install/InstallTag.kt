package com.velnoren.sensi.install

import com.velnoren.sensi.install.models.InstallPathNavigationModel

// Predicates evaluated against the current install path
private val isFullInstall: (InstallPathNavigationModel) -> Boolean = { it.isFullInstall }
private val isConnectAndWiresInstall: (InstallPathNavigationModel) -> Boolean = { it.isConnectAndWiresInstall }
private val isConnectInstall: (InstallPathNavigationModel) -> Boolean = { it.isConnectInstall }
/**
 * Matches every install path, for tags shown whatever the install type.
 */
private val always: (InstallPathNavigationModel) -> Boolean = { true }
private val unregistered: (InstallPathNavigationModel) -> Boolean = { it.unregistered }
/**
 * Evaluated by calling supportsLocationLookup on the model each time the predicate is checked.
 */
private val supportsLocationLookup: (InstallPathNavigationModel) -> Boolean = InstallPathNavigationModel::supportsLocationLookup
private val offlineAfterWifiRevert: (InstallPathNavigationModel) -> Boolean = { it.offlineAfterWifiRevert }
private val bluetoothCapable: (InstallPathNavigationModel) -> Boolean = { it.bluetoothCapable }
private val newInstallation: (InstallPathNavigationModel) -> Boolean = { it.newInstallation }
/**
 * Declared without a Boolean type; it yields the model's sensiType as it is.
 */
private val sensiType = { installPathNavigationModel: InstallPathNavigationModel -> installPathNavigationModel.sensiType }
private val isLegacy: (InstallPathNavigationModel) -> Boolean = { it.isLegacy }
private val isEvo: (InstallPathNavigationModel) -> Boolean = { it.isEvo }
private val isTouchOne: (InstallPathNavigationModel) -> Boolean = { it.isTouchOne }
private val isLite: (InstallPathNavigationModel) -> Boolean = { it.isLite }

// Combines two predicates; the result holds only when both hold
infix fun ((InstallPathNavigationModel) -> Boolean).and(that: (InstallPathNavigationModel) -> Boolean) =
    { installPathNavigationModel: InstallPathNavigationModel ->
        this(installPathNavigationModel) && that(
            installPathNavigationModel
        )
    }
