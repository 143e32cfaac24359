/*
 * Stateless StepAction singleton that adds no members of its own.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object NextStep : StepAction()
