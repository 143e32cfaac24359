package com.velnoren.sensi.contractor

/**
 * The contractor chosen for the user; the state class holding it is Success.
 */
typealias Selected = Success
