/*
 * Turns a free-text address into a latitude/longitude pair through the injected geocoder. It
 * returns null when no geocoder is present, when no match is found, or when the older blocking
 * lookup throws IOException. Android 13 and above use the callback lookup wrapped in a cancellable
 * coroutine, while older versions call the blocking lookup directly.
 */
package com.velnoren.sensi.api

import com.common.wrappers.GeocoderWrapperInterface
import com.common.wrappers.VersionProvider
import kotlinx.coroutines.suspendCancellableCoroutine
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.IOException
import kotlin.coroutines.resume

class CoordinateService(private val geocoder: GeocoderWrapperInterface, private val versionProvider: VersionProvider) {
    private val logger: Logger = LoggerFactory.getLogger(CoordinateService::class.java)

    suspend fun getCoordinatesForAddress(address: String): LatLon? {
        logger.debug("CoordinateService.getCoordinatesForAddress: $address")
        if (!geocoder.isGeocoderPresent()) {
            logger.error("Geocoder not present on device")
            return null
        }

        return if (versionProvider.isAndroid13AndAbove()) {
            // The callback resumes the coroutine once; a null or empty address list resumes it
            // with null, otherwise with the first result.
            suspendCancellableCoroutine<LatLon?> { continuation ->
                geocoder.getFromLocationName(address, 1) { addresses ->
                    val location = addresses?.firstNotNullOfOrNull { LatLon(it.latitude, it.longitude) }
                    continuation.resume(location)
                }
            }
        } else {
            // Suppressed for compatibility with Android 12 and below
            @Suppress("DEPRECATION", "BlockingMethodInNonBlockingContext")
            try {
                // Asks for at most one match; a null list and an empty list both give null.
                val firstAddress = geocoder.getFromLocationName(address, 1)?.firstOrNull()
                firstAddress?.let {
                    LatLon(it.latitude, it.longitude)
                }
            } catch (e: IOException) {
                logger.error("Geocoding failed for address: $address", e)
                null
            }
        }
    }
}
