/*
 * Data-free step action whose single instance is compared by identity.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

object Completed : StepAction()
