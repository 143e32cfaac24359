/*
 * Lists the JSON key names of ThermostatRegistration's fields, each value matching that field's
 * serial name.
 */
package com.velnoren.sensi.api.thermostat

enum class ThermostatRegistrationKey(val value: String) {
    POSTAL_CODE("postal_code"),
    COUNTRY_CODE("country_code"),
    CONTRACTOR_ID("contractor_id"),
    NAME("name"),
    TIMEZONE("timezone"),
    ADDRESS1("address1"),
    ADDRESS2("address2"),
    CITY("city"),
    STATE("state")
}
