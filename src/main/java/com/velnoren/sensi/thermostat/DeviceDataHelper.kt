package com.velnoren.sensi.thermostat

import android.os.Build
import androidx.compose.runtime.internal.StabilityInferred
import com.velnoren.sensi.api.events.DeviceData
import java.util.Objects

/**
 * Each access builds a new DeviceData. It throws if Build.MANUFACTURER or Build.MODEL is null.
 */
@StabilityInferred(parameters = 1)
class DeviceDataHelper {
        /**
         * Provides helper code to retrieve the device data in the correct format for api calls
         */
        val deviceData: DeviceData
            get() =
                DeviceData(
                    Objects.requireNonNull(Build.MANUFACTURER),
                    Objects.requireNonNull(Build.MODEL),
                    "Android " + Build.VERSION.RELEASE,
                )
    }
