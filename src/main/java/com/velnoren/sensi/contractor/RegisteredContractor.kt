/*
 * Holds the contractor once registered, or null when none is known.
 */
package com.velnoren.sensi.contractor

import com.velnoren.sensi.api.contractor.Contractor

data class RegisteredContractor(val contractor: Contractor? = null)
