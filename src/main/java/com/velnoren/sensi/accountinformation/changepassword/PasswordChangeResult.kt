/*
 * Lists the two outcomes a password change can end in.
 */
package com.velnoren.sensi.accountinformation.changepassword

enum class PasswordChangeResult {
    PASSWORD_CHANGED,
    PASSWORD_NOT_CHANGED,
    ;
}
