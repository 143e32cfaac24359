/*
 * Marks DSL receivers so nested blocks cannot implicitly reach an outer builder's members.
 */
package com.velnoren.sensi.support

@DslMarker
annotation class EnergyProgramsTagMarker
