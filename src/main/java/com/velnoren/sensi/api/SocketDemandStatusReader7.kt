/*
 * Wraps the nested map at keyName in a SocketDemandStatus, or returns null when absent.
 */
package com.velnoren.sensi.api

class SocketDemandStatusReader7(private val map: Map<String, Any?>): (String)->SocketDemandStatus? {
  override fun invoke(keyName: String): SocketDemandStatus? {
    val submap = map[keyName]
    return if (submap != null) SocketDemandStatus(submap as Map<String, Any?>) else null
  }
}
