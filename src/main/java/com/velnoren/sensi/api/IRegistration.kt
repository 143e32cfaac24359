/*
 * Read-only registration details for one device: address parts, name, timezone and contractor id,
 * each nullable.
 */
package com.velnoren.sensi.api

interface IRegistration {
    val address1: String?
    val address2: String?
    val city: String?
    val contractor_id: Int?
    val country: String?
    val name: String?
    val postal_code: String?
    val state: String?
    val timezone: String?
}
