/*
 * Treats only the HIGH criticality level as mandatory; every other level returns false.
 */
@file:JvmName("DemandResponseCriticalityKt")

package com.velnoren.sensi.api

fun DemandResponseCriticality.isMandatory(): Boolean = this == DemandResponseCriticality.HIGH
