/*
 * Defines the install flow's screens in order, from product selection through wiring, Wi-Fi setup
 * and registration, since enum declaration order fixes each constant's ordinal. Each constant
 * pairs a factory lambda, which builds the screen's fragment from
 * InstallTagFragmentConstructorCallbackData, with a predicate over InstallPathNavigationModel that
 * says whether the screen belongs on the current path. The private predicate lambdas each read one
 * flag from the model. The infix `and` merges two of them into one predicate, which holds only
 * when both hold. Other predicates are written inline as lambdas that mix these helpers with
 * direct model reads.
 */
package com.velnoren.sensi.install

import com.velnoren.emersonthermostat.data.NetworkSecurity
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.install.fragments.connection.CheckWifiStatusFragment
import com.velnoren.sensi.install.fragments.connection.ConnectToSensiWifiFragment
import com.velnoren.sensi.install.fragments.connection.ConnectToWifiFragment
import com.velnoren.sensi.install.fragments.connection.EnterPinFragment
import com.velnoren.sensi.install.fragments.connection.NetworkPasswordFragment
import com.velnoren.sensi.install.fragments.connection.ScanQrCodeFragment
import com.velnoren.sensi.install.fragments.connection.SelectWifiNetworkFragment
import com.velnoren.sensi.install.fragments.connection.SendingConfigurationFragment
import com.velnoren.sensi.install.fragments.installation.AddThermostatFragment
import com.velnoren.sensi.install.fragments.installation.AttachCoverFragment
import com.velnoren.sensi.install.fragments.installation.ConnectWiresHorizontalFragment
import com.velnoren.sensi.install.fragments.installation.ConnectWiresVerticalFragment
import com.velnoren.sensi.install.fragments.installation.CutJumperFragment
import com.velnoren.sensi.install.fragments.installation.DoubleCheckWireConfigFragment
import com.velnoren.sensi.install.fragments.installation.FindQrCodeFragment
import com.velnoren.sensi.install.fragments.installation.FurnaceTypeFragment
import com.velnoren.sensi.install.fragments.installation.GatherToolsFragment
import com.velnoren.sensi.install.fragments.installation.IdentifySensiPlusFirmwareFragment
import com.velnoren.sensi.install.fragments.installation.IdentifyTouchFirmwareFragment
import com.velnoren.sensi.install.fragments.installation.InstallNewBaseFragment
import com.velnoren.sensi.install.fragments.installation.LabelWiresFragment
import com.velnoren.sensi.install.fragments.installation.NewFirmwareFragment
import com.velnoren.sensi.install.fragments.installation.OldFirmwareFragment
import com.velnoren.sensi.install.fragments.installation.PopOffThermostatFragment
import com.velnoren.sensi.install.fragments.installation.RemoveJumperWireFragment
import com.velnoren.sensi.install.fragments.installation.RemoveOldBaseFragment
import com.velnoren.sensi.install.fragments.installation.RemoveOldFaceplateFragment
import com.velnoren.sensi.install.fragments.installation.SelectProductFragment
import com.velnoren.sensi.install.fragments.installation.TurnOffPowerFragment
import com.velnoren.sensi.install.fragments.installation.TurnOnPowerFragment
import com.velnoren.sensi.install.fragments.installation.WirePickerFragment
import com.velnoren.sensi.install.fragments.installation.WiringPhotoFragment
import com.velnoren.sensi.install.fragments.registration.ContractorInfoFragment
import com.velnoren.sensi.install.fragments.registration.LocateMeFragment
import com.velnoren.sensi.install.fragments.registration.NameThermostatFragment
import com.velnoren.sensi.install.fragments.registration.RegisterThermostatFragment
import com.velnoren.sensi.install.fragments.registration.RegistrationErrorFragment
import com.velnoren.sensi.install.fragments.registration.RegistrationInProgressFragment
import com.velnoren.sensi.install.fragments.registration.RegistrationSuccessFragment
import com.velnoren.sensi.install.fragments.registration.TransferToMyAccountFragment
import com.velnoren.sensi.install.models.InstallPathNavigationModel
import com.velnoren.shared.wirepicker.configuration.SensiType


// Predicates evaluated against the current install path
private val isFullInstall: (InstallPathNavigationModel) -> Boolean = { it.isFullInstall }
private val isConnectAndWiresInstall: (InstallPathNavigationModel) -> Boolean = { it.isConnectAndWiresInstall }
private val isConnectInstall: (InstallPathNavigationModel) -> Boolean = { it.isConnectInstall }
/**
 * Used by steps that appear on every path, whatever the model's state.
 */
private val always: (InstallPathNavigationModel) -> Boolean = { true }
private val unregistered: (InstallPathNavigationModel) -> Boolean = { it.unregistered }
/**
 * The method-reference form behaves the same as the `{ it.flag }` lambdas around it.
 */
private val supportsLocationLookup: (InstallPathNavigationModel) -> Boolean = InstallPathNavigationModel::supportsLocationLookup
private val offlineAfterWifiRevert: (InstallPathNavigationModel) -> Boolean = { it.offlineAfterWifiRevert }
private val bluetoothCapable: (InstallPathNavigationModel) -> Boolean = { it.bluetoothCapable }
private val newInstallation: (InstallPathNavigationModel) -> Boolean = { it.newInstallation }
/**
 * Unlike its neighbours this yields a SensiType rather than a Boolean, so it cannot be combined
 * with `and`; IDENTIFY_SENSI_CLASSIC_MODEL passes its result to SensiType.isClassicModel instead.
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

/**
 * fragmentConstructorLambda receives the callback data and every constant's lambda builds a new
 * fragment instance; isRequired is evaluated against the navigation model to decide whether the
 * step is shown.
 */
enum class InstallTag(
    val fragmentConstructorLambda: (callbackData: InstallTagFragmentConstructorCallbackData) -> InstallFragment,
    val isRequired: (navModel: InstallPathNavigationModel) -> Boolean
) {
    SELECT_PRODUCT({ SelectProductFragment() }, always),

    ADD_TSTAT({ AddThermostatFragment() }, always),

    GATHER_TOOLS({ GatherToolsFragment() }, { isFullInstall(it) }),

    TURN_OFF_POWER({ TurnOffPowerFragment() }, { newInstallation(it) }),

    /**
     * `&&` binds tighter than `||`, so this reads isConnectAndWiresInstall || (isLite &&
     * isConnectInstall); for example, a Lite unit on a connect-only install gets this screen even
     * though it is not a connect-and-wires install.
     */
    POP_OFF_THERMOSTAT({ PopOffThermostatFragment() },
        { isConnectAndWiresInstall(it) || isLite(it) && isConnectInstall(it) }),

    REMOVE_OLD_FACEPLATE({ RemoveOldFaceplateFragment() }, { isFullInstall(it) }),

    /**
     * A full install on a device without a camera skips the photo step.
     */
    WIRING_PHOTO({ WiringPhotoFragment() }, { isFullInstall(it) && it.isCameraPresent }),

    REMOVE_JUMPER_WIRE({ RemoveJumperWireFragment() }, { isFullInstall(it) }),

    WIRE_PICKER({ WirePickerFragment() }, { newInstallation(it) }),

    /**
     * Reads the wire picker model, so the result depends on the choices stored there when it is
     * evaluated; WIRE_PICKER is declared earlier.
     */
    FURNACE_SELECTION({ FurnaceTypeFragment() },
        { newInstallation(it) && it.installPathNavModule.wirePickerModel.isFurnaceSelected() }),

    LABEL_WIRES({ LabelWiresFragment() }, { isFullInstall(it) }),

    REMOVE_OLD_BASE({ RemoveOldBaseFragment() }, { isFullInstall(it) }),

    INSTALL_NEW_BASE({ InstallNewBaseFragment() }, { isFullInstall(it) }),

    /**
     * Together with CONNECT_WIRES_HORIZONTAL this gives a full install exactly one wiring layout:
     * horizontal for Touch One, vertical for every other type.
     */
    CONNECT_WIRES_VERTICAL({ ConnectWiresVerticalFragment() }, { isFullInstall(it) && !isTouchOne(it) }),

    CONNECT_WIRES_HORIZONTAL({ ConnectWiresHorizontalFragment() }, { isFullInstall(it) && isTouchOne(it) }),

    /**
     * Like FURNACE_SELECTION, this depends on the wire picker model, here on whether a dual power
     * system was picked.
     */
    DOUBLE_CHECK_WIRE_CONFIG({ DoubleCheckWireConfigFragment() },
        { newInstallation(it) && it.installPathNavModule.wirePickerModel.isDualPowerSystem() }),

    /**
     * Chosen by navigation state rather than by a product flag, so it appears only while the model
     * reports BOTH_WIRES_SELECTED.
     */
    CUT_JUMPER({ CutJumperFragment() },
        { it.state == InstallPathNavigationModel.State.BOTH_WIRES_SELECTED }),

    /**
     * Builds the same fragment class as FIND_QR_CODE but earlier in the flow, and only for Lite
     * units.
     */
    FIND_QR_CODE_LITE({ FindQrCodeFragment() }, { isLite(it) }),

    SCAN_QR_CODE_LITE({ ScanQrCodeFragment() }, { isLite(it) }),

    /**
     * Same precedence as POP_OFF_THERMOSTAT: newInstallation || (isLite && isConnectInstall).
     */
    ATTACH_COVER_INSTALL({ AttachCoverFragment() },
        { newInstallation(it) || isLite(it) && isConnectInstall(it) }),

    TURN_ON_POWER({ TurnOnPowerFragment() }, { newInstallation(it) }),

    CONNECT_TO_WIFI({ ConnectToWifiFragment() }, always),

    IDENTIFY_SENSI_TOUCH_ONE_MODEL({ IdentifyTouchFirmwareFragment() }, { isTouchOne(it) }),

    IDENTIFY_SENSI_CLASSIC_MODEL({ IdentifySensiPlusFirmwareFragment() },
        { SensiType.isClassicModel(sensiType(it)) }),

    /**
     * For Touch One units, isHomekitBypass selects exactly one of OLD_FIRMWARE and NEW_FIRMWARE.
     */
    OLD_FIRMWARE({ OldFirmwareFragment() }, { isTouchOne(it) && !it.isHomekitBypass }),

    NEW_FIRMWARE({ NewFirmwareFragment() }, { isTouchOne(it) && it.isHomekitBypass }),

    FIND_QR_CODE({ FindQrCodeFragment() }, { isEvo(it) }),

    /**
     * The !isLite check keeps Lite units, which scan at SCAN_QR_CODE_LITE, from reaching this scan
     * step.
     */
    SCAN_QR_CODE({ ScanQrCodeFragment() }, { bluetoothCapable(it) && !isLite(it) }),

    ATTACH_COVER_CONNECT({ AttachCoverFragment() }, { isEvo(it) }),

    /**
     * Non-Bluetooth units go through the thermostat Wi-Fi step, and ENTER_PIN also requires them not to
     * be legacy.
     */
    CONNECT_TO_SENSI_WIFI({ ConnectToSensiWifiFragment() }, { !bluetoothCapable(it) }),

    /**
     * The only factory that reads its callback data: the PIN fragment is created for the
     * thermostat's sensiType.
     */
    ENTER_PIN({ EnterPinFragment.create(it.emersonThermostat.sensiType) },
        { !bluetoothCapable(it) && !isLegacy(it) }),

    SELECT_WIFI({ SelectWifiNetworkFragment() }, always),

    // a password is asked for unless the selected network is known to be open
    NETWORK_PASSWORD({ NetworkPasswordFragment() },
        { it.installPathNavModule.emersonThermostat.selectedNetwork?.securityType != NetworkSecurity.OPEN }),

    SENDING_CONFIGURATION({ SendingConfigurationFragment() }, always),

    /**
     * isOnline is the flag that ThermostatOnlineStep writes, so this step shows for legacy units
     * only after that flag has been cleared or was never set true.
     */
    CHECK_WIFI_STATUS({ CheckWifiStatusFragment() },
        { isLegacy(it) && !it.installPathNavModule.emersonThermostat.isOnline }),

    /**
     * Built with the infix `and`: the step needs an unregistered thermostat that was also offline
     * after the Wi-Fi revert.
     */
    NAME_TSTAT({ NameThermostatFragment() },
        unregistered and offlineAfterWifiRevert),

    LOCATE_ME({ LocateMeFragment() }, supportsLocationLookup and unregistered),

    REGISTER_THERMOSTAT({ RegisterThermostatFragment() }, unregistered),

    /**
     * An unregistered thermostat still skips contractor details when skipContractorInfo is set.
     */
    CONTRACTOR_INFO({ ContractorInfoFragment() }, { unregistered(it) && !it.skipContractorInfo }),

    REGISTRATION_IN_PROGRESS({ RegistrationInProgressFragment() }, unregistered),

    /**
     * Shown only when the navigation state equals REGISTRATION_ERROR, not merely when the unit is
     * unregistered.
     */
    REGISTRATION_ERROR({ RegistrationErrorFragment() },
        { it.state == InstallPathNavigationModel.State.REGISTRATION_ERROR }),

    TRANSFER_TO_MY_ACCOUNT({ TransferToMyAccountFragment() }, { it.isTransferNeeded }),

    /**
     * Always required and declared last, so every path ends here.
     */
    REGISTRATION_SUCCESS({ RegistrationSuccessFragment() }, always),

    /**
     * The semicolon closes the constant list, which any member added to the enum body must follow.
     */
    ;
}
