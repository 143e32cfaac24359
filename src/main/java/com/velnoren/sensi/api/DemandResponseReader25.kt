/*
 * Wraps the nested map at keyName in a DemandResponse, or returns null when absent.
 */
package com.velnoren.sensi.api

class DemandResponseReader25(private val map: Map<String, Any?>): (String)->DemandResponse? {
  override fun invoke(keyName: String): DemandResponse? {
    val submap = map[keyName]
    return if (submap != null) DemandResponse(submap as Map<String, Any>) else null
  }
}
