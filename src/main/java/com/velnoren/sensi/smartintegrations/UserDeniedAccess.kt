/*
 * A stateless singleton subtype of AppToAppValidatorResult, shared by all users.
 */
package com.velnoren.sensi.smartintegrations

object UserDeniedAccess : AppToAppValidatorResult()
