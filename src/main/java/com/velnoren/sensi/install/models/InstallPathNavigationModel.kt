/*
 * Tracks where the user is in the install flow as a stack of InstallTag values whose top is the
 * current step, seeded with SELECT_PRODUCT. nextTag scans forward through the InstallTag
 * declaration order from the current tag's ordinal, skips tags whose isRequired(this) is false and
 * pushes the first one that passes; previousTag pops back. Because isRequired is handed this
 * model, the flags, installation type, sensiType and state set here can change which steps are
 * visited and the progress figure. clear returns everything except the injected module and
 * services to the values they have after construction.
 */
package com.velnoren.sensi.install.models

import com.common.wrappers.VersionProvider
import com.velnoren.emersonthermostat.modules.InstallPathNavigationModule
import com.velnoren.emersonthermostat.steps.InstallationType
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.install.InstallTag
import com.velnoren.shared.wirepicker.configuration.SensiType
import com.velnoren.sensi.util.SupportedService
import com.velnoren.sensi.util.SupportedServices
import java.util.Stack

class InstallPathNavigationModel(var installPathNavModule: InstallPathNavigationModule, val supportedServices: SupportedServices = SupportedService(), val versionProvider: VersionProvider) {
    var state: State? = null
    /**
     * The top of the stack is the current tag, and each nextTag call adds one entry, so its depth
     * is the path taken so far.
     */
    private val tagStack = Stack<InstallTag>()
    var installationType: InstallationType = InstallationType.FULL
    var isCameraPresent: Boolean = false
    var isHomekitBypass = false
    var skipContractorInfo = false
    var isTransferNeeded = false

    init {
        tagStack.add(InstallTag.SELECT_PRODUCT)
    }

    // What the install path rules read (their compiled form: unnamed/InstallPathPredicate.kt).
    val isFullInstall: Boolean get() = installationType == InstallationType.FULL
    val isConnectAndWiresInstall: Boolean get() = installationType == InstallationType.WIRES_AND_CONNECT
    val isConnectInstall: Boolean get() = installationType == InstallationType.CONNECT
    val newInstallation: Boolean get() = isFullInstall || isConnectAndWiresInstall
    /**
     * This is also true while state is still null.
     */
    val unregistered: Boolean get() = state != State.ALREADY_REGISTERED
    /**
     * This is true for every state except ONLINE_AFTER_WIFI_REVERT, including null.
     */
    val offlineAfterWifiRevert: Boolean get() = state != State.ONLINE_AFTER_WIFI_REVERT
    val sensiType: SensiType? get() = installPathNavModule.emersonThermostat.sensiType
    /**
     * With no type chosen yet, this is false.
     */
    val bluetoothCapable: Boolean get() = sensiType?.isBluetoothCapable ?: false
    /** A type not chosen yet counts as legacy. */
    val isLegacy: Boolean get() = sensiType == null || sensiType == SensiType.LEGACY
    val isEvo: Boolean get() = sensiType == SensiType.EVO
    val isTouchOne: Boolean get() = sensiType == SensiType.COLOR_TOUCH
    val isLite: Boolean get() = sensiType == SensiType.LITE

    /** Either GPS or network location is enough. */
    fun supportsLocationLookup(): Boolean =
        supportedServices.supportsGPS(SensiApplication.applicationInstance) == true ||
            supportedServices.supportsNetworkLocation(SensiApplication.applicationInstance) == true

    /**
     * The list keeps declaration order because values() returns constants by ordinal, and
     * percentageComplete uses a tag's index in it.
     */
    fun getRequiredTags(): ArrayList<InstallTag> {
        val requiredTags = arrayListOf<InstallTag>()
        InstallTag.values().forEach {
            if (it.isRequired(this)) requiredTags.add(it)
        }
        return requiredTags
    }

    fun oneWireSelected() {
        state = State.ONE_WIRE_SELECTED
    }

    fun bothWiresSelected() {
        state = State.BOTH_WIRES_SELECTED
    }

    fun manualNetworkConfigurationSelected() {
        state = State.MANUAL_WIFI_SETUP_SELECTED
    }

    /**
     * This restores the same values the fields and init block start with; installPathNavModule,
     * supportedServices and versionProvider are not touched.
     */
    fun clear() {
        state = null
        tagStack.clear()
        tagStack.add(InstallTag.SELECT_PRODUCT)
        isCameraPresent = false
        installationType = InstallationType.FULL
        isHomekitBypass = false
        skipContractorInfo = false
        isTransferNeeded = false
    }

    /**
     * The stack is empty only after previousTag or popping has removed every entry.
     */
    fun getCurrentTag() : InstallTag? = if (tagStack.isEmpty()) null else tagStack.peek()

    /**
     * REGISTRATION_SUCCESS forces 100 whatever the stack holds. Otherwise the result is the top
     * tag's index in the required list, with integer division: with 8 required tags and the top at
     * index 2, it is (2*100)/8 = 25.
     */
    val percentageComplete: Int get() = when {
        state == State.REGISTRATION_SUCCESS -> {
            100
        }
        tagStack.size < 1 -> {
            0
        }
        else -> {
            (getRequiredTags().indexOf(tagStack.peek()) * 100)/getRequiredTags().size
        }
    }

    /**
     * moves back to the previous [InstallTag] in the [tagStack]
     */
    fun previousTag(): InstallTag? {
        // This pops the current tag and returns the new top. Popping the last entry leaves the
        // stack empty and returns null.
        return if(tagStack.isNotEmpty()) {
            tagStack.pop()
            if (tagStack.isEmpty()){
                null
            } else {
                tagStack.peek()
            }
        } else {
            null
        }
    }

    /**
     * Pops the [tagStack] until the given tag is on top
     *
     * @param [installTagToPopTo] provides a destination in the tag list to pop to
     */
    fun resetBackToThisInstallTag(installTagToPopTo: InstallTag) {
        // Precondition: the target must be on the stack, because peek on an emptied stack throws
        // EmptyStackException. If the target is already on top, nothing is popped.
        while (tagStack.peek() != installTagToPopTo) {
            tagStack.pop()
        }
    }

    fun nextTag(): InstallTag? {
        // peek requires a non-empty stack, so this needs a current tag.
        var currentTagIndex = tagStack.peek().ordinal + 1
        // When the current tag is the last constant, this returns null and leaves the stack
        // unchanged.
        if (currentTagIndex >= InstallTag.values().size) {
            return null
        }
        var tag = InstallTag.values()[currentTagIndex] // Starts with the tag after the current one

        // For example, from ordinal 3, if ordinal 4 is not required and 5 is, ordinal 5 is pushed.
        // If no later tag passes, null is returned and nothing is pushed.
        while (!tag.isRequired(this)){
            currentTagIndex++
            if (currentTagIndex >= InstallTag.values().size) {
                return null
            }
            tag = InstallTag.values()[currentTagIndex]
        }
        // Stack.push returns the pushed tag, which becomes the new current tag.
        return tagStack.push(tag)
    }

    fun thermostatRegistrationSuccess() {
        state = State.REGISTRATION_SUCCESS
    }

    fun thermostatAlreadyRegistered() {
        state = State.ALREADY_REGISTERED
    }

    fun thermostatRegistrationError() {
        state = State.REGISTRATION_ERROR
    }

    /**
     * The methods above set these values. Only REGISTRATION_SUCCESS and the already-registered and
     * revert checks are read in this class.
     */
    enum class State {
        BOTH_WIRES_SELECTED,
        MANUAL_WIFI_SETUP_SELECTED, // started manual setup
        ONLINE_AFTER_WIFI_REVERT,
        ONE_WIRE_SELECTED,
        REGISTRATION_ERROR, // error while trying to register the thermostat
        ALREADY_REGISTERED, // thermostat has already been registered
        REGISTRATION_SUCCESS // thermostat registered successfully
    }

}
