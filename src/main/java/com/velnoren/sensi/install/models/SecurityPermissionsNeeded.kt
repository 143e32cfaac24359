/*
 * A location manager response meaning security permissions must be granted.
 */
package com.velnoren.sensi.install.models

object SecurityPermissionsNeeded: LocationManagerResponse()
