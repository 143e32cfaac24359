/*
 * Holds the title and button label text shown on an energy program card.
 */
package com.velnoren.sensi.dashboard

data class EnergyProgramCardInfo(val cardTitleText: String, val buttonText: String)
