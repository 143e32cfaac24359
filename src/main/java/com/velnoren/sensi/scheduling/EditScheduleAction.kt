/*
 * Root of the edit actions; as a sealed class, its subclasses must share this package and module.
 */
package com.velnoren.sensi.scheduling

sealed class EditScheduleAction
