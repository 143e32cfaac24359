/*
 * Contract for running a shell command string and reporting success.
 */
package com.velnoren.sensi.util

interface ShellCommandRunner {
    fun run(command: String): Boolean
}
