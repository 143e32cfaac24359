/*
 * Value-compared record of the mode, name, make, model and os strings.
 */
package com.velnoren.sensi.login

data class ControlBlock(val mode: String, val name: String, val make: String, val model: String, val os: String)
