/*
 * Stateless EditAction singleton, compared by identity since it holds no data.
 */
package com.velnoren.sensi.sensorgroups.composables

object DismissedAlert : EditAction()
