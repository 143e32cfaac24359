/*
 * Declares callbacks for notification-settings clicks, accepted offers with an optional image URL,
 * and toggling cards by index.
 */
package com.velnoren.sensi.dashboard.adapters

import com.velnoren.sensi.api.models.SpotlightType
import java.net.URL

interface SpotLightAdapterInterface {

    fun clickNotificationSettings()

    fun acceptedOfferPressed(imageClickedURL: URL?, spotlightType: SpotlightType)

    fun toggleSpotlightCards(index: Int)
}
