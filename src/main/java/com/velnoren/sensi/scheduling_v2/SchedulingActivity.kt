/*
 * Hosts the scheduling screen in Compose and passes the launch arguments into MobileApp inside the
 * app theme.
 */
package com.velnoren.sensi.scheduling_v2

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.navArgs
import com.velnoren.sensi.util.compose.SensiTheme

class SchedulingActivity : ComponentActivity() {
  /**
   * Built lazily from the intent extras on first access, inside setContent; a missing icdId or
   * scale throws there.
   */
  private val navArgs: SchedulingActivityArgs by navArgs()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContent {
      SensiTheme {
        MobileApp(icdId = navArgs.icdId, scale = navArgs.scale, initialRoute = navArgs.initialRoute)
      }
    }
  }

}
