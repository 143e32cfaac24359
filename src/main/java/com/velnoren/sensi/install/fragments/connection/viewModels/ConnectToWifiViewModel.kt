/*
 * Picks the image and instruction text for the Wi-Fi connection screen. For a Touch Two
 * thermostat, determineStepAction moves currentStep through Menu, WiFi and Connect, and the two
 * getters read their resources from that step. Every other thermostat type, including a null type,
 * gets one fixed image and message per type and completes on any shift.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import androidx.lifecycle.ViewModel

import com.velnoren.sensi.R
import com.velnoren.shared.wirepicker.configuration.SensiType

class ConnectToWifiViewModel(
    private val sensiType: SensiType?,
    _currentStep: TouchTwoStep = Menu
) : ViewModel() {

    var currentStep: TouchTwoStep = _currentStep
        private set

    /**
     * Returns NextStep when the shift lands on another step and Completed when it leaves the flow.
     * For example, Next from Connect or Previous from Menu gives Completed and leaves currentStep
     * unchanged.
     */
    fun determineStepAction(shift: ShiftStep): StepAction {
        if (sensiType == SensiType.TOUCH_TWO) {
            when (currentStep) {
                Menu -> {
                    if (shift == Next) {
                        currentStep = WiFi
                        return NextStep
                    } else {
                        return Completed
                    }
                }
                WiFi -> {
                    currentStep = when (shift) {
                        Next -> Connect
                        Previous -> Menu
                    }
                    return NextStep
                }
                Connect -> {
                    if (shift == Previous) {
                        currentStep = WiFi
                        return NextStep
                    } else {
                        return Completed
                    }
                }
            }
        }
        // Non Touch Two types have a single screen, so any shift completes.
        return Completed
    }

    fun getImageId() = when (sensiType) {
        SensiType.LEGACY, null, SensiType.SENSI_PLUS, SensiType.EVO -> R.drawable.menu_connect
        // Reflects the step last set by determineStepAction.
        SensiType.TOUCH_TWO -> currentStep.mainImageId
        SensiType.LITE -> R.drawable.lite_menu_connect
        SensiType.COLOR_TOUCH -> R.drawable.color_touch_menu_connect
    }

    fun getInstructionTextId() = when (sensiType) {
        SensiType.LEGACY, null, SensiType.SENSI_PLUS, SensiType.EVO -> R.string.connect_to_wifi_message
        SensiType.TOUCH_TWO -> currentStep.instructionsTextId
        SensiType.LITE -> R.string.lite_connect_to_wifi_message
        SensiType.COLOR_TOUCH -> R.string.color_touch_connect_to_wifi_message
    }
}
