/*
 * Supplies a DeleteAccountApi to whatever code is given this module.
 */
package com.velnoren.shared.modules

import com.velnoren.shared.restclient.apis.DeleteAccountApi

interface DeleteAccountModule {
    val deleteAccountApi: DeleteAccountApi
}
