/*
 * EditAction carrying the new group name as a plain string value.
 */
package com.velnoren.sensi.sensorgroups.composables

data class UpdatedGroupName(val groupName: String) : EditAction()
