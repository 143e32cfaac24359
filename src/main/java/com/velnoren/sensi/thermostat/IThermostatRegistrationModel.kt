/*
 * Holds a thermostat's registered location: address lines, city, state, zip code, country,
 * coordinates and time zone. Each field has a nullable setter except latLon. update pairs a string
 * value with a ThermostatRegistrationKey, and populate takes no arguments.
 */
package com.velnoren.sensi.thermostat

import com.velnoren.sensi.api.LatLon
import com.velnoren.sensi.api.thermostat.ThermostatRegistrationKey
import com.velnoren.sensi.util.Country

import org.joda.time.DateTimeZone

interface IThermostatRegistrationModel {
    val address1 : String?
    val address2 : String?
    val city  : String?
    val state : String?
    val zipCode : String?
    val countryCode : Country?
    val latLon: LatLon?
    val timezone: DateTimeZone?

    fun setAddress1(address1: String?)
    fun setAddress2(address2: String?)
    fun setCity(city: String?)
    fun setState(state: String?)
    fun setZipCode(zipCode: String?)
    /**
     * The parameter is named countryId but takes a Country value.
     */
    fun setCountryCode(countryId: Country?)
    fun setTimezone(timeZone: DateTimeZone?)

    fun update(value: String, key: ThermostatRegistrationKey)
    fun populate()
}
