/*
 * Root type of the states the account info screen's stream emits.
 */
package com.velnoren.sensi.accountinformation

sealed class AccountInfoViewData
