/*
 * A stateless EditScheduleAction; being an object, every reference to it is the same single
 * instance.
 */
package com.velnoren.sensi.scheduling

object MaximumDayGroups : EditScheduleAction()
