/*
 * Declares three nullable, read-write string properties that each implementation must back.
 */
package com.velnoren.sensi.util

interface AccountInfoPrefs {
    var firstName: String?
    var lastName: String?
    var phoneNumber: String?
}
