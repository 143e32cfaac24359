/*
 * Another field-less ServiceState case, compared by identity, so test it with is.
 */
package com.velnoren.sensi.dashboard

class NoInternet : ServiceState()
