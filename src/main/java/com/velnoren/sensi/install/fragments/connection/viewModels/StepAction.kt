/*
 * Declares an empty sealed base type.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

sealed class StepAction
