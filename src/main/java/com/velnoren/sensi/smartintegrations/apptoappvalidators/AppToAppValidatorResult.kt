/*
 * Sealed root for every outcome an app-to-app validator returns.
 */
package com.velnoren.sensi.smartintegrations.apptoappvalidators

sealed class AppToAppValidatorResult
