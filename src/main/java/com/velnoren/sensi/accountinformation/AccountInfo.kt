package com.velnoren.sensi.accountinformation

/**
 * The account's names, email and phone number as the account information screen shows them.
 */
data class AccountInfo(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String
) : AccountInfoViewData()
