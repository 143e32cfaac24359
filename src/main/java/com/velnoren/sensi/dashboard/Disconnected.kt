/*
 * Field-less ServiceState case with identity equality, so match it by type with is.
 */
package com.velnoren.sensi.dashboard

class Disconnected : ServiceState()
