/*
 * Sealed root of the dashboard states, so a when over its subclasses can be exhaustive.
 */
package com.velnoren.sensi.dashboard

sealed class ServiceState
