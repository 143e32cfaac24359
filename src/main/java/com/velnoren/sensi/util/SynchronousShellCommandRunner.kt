package com.velnoren.sensi.util

import android.util.Log
import java.io.IOException

class SynchronousShellCommandRunner : ShellCommandRunner {
    override fun run(command: String): Boolean {
        // Blocks the calling thread until the process exits. Success means exit code 0, and an
        // interrupted wait or a program that cannot be started returns false.
        try {
            val process = Runtime.getRuntime().exec(command)
            process.waitFor()
            val success = process.exitValue() == 0
            Log.d("@@", "SynchronousShellCommandRunner: $command : $success")
            return success
        } catch (e: InterruptedException) {
            Log.e("@@", "SynchronousShellCommandRunner:InterruptedException", e)
            return false
        } catch (e: IOException) {
            Log.e("@@", "SynchronousShellCommandRunner:IOException", e)
            return false
        }
    }
}
