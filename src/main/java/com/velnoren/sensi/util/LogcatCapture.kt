/*
 * Dumps the device log into a file in the cache directory with shell commands and emits a
 * shareable URI string for it. capture wraps a Maybe pipeline in an Observable. The pipeline
 * builds the "logcat -d -f" command, runs it, runs a second logcat command, and goes on only if
 * the pair of results is true then false. The URI then comes from FileProviderWrapper, is emitted
 * once, and the stream completes; any other pair of results ends the stream with CommandFailed.
 */
package com.velnoren.sensi.util

import android.content.Context
import com.velnoren.sensi.install.fragments.installation.FileProviderWrapper
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File

class LogcatCapture(
    private val context: Context,
    private val shellCommandRunner: ShellCommandRunner = SynchronousShellCommandRunner(),
    private val fileProviderWrapper: FileProviderWrapper = FileProviderWrapper(),
    private val scheduler: Scheduler = Schedulers.computation()
) {

    /* Dumps the logcat into a cached file and emits the shareable URI of that file */
    fun capture(): Observable<String> = Observable.create { emitter ->
        Maybe
            .create { maybeEmitter: MaybeEmitter<Context> ->
                maybeEmitter.onSuccess(context)
            }
            .map { listOf(context.cacheDir.absolutePath, "logcat.txt").joinToString("/") }
            .map { listOf("logcat", "-d", "-f", it).joinToString(" ") }
            .flatMap {
                // Both commands run in turn on the given scheduler, and the second runs even when
                // the first returned false, because only the combined pair is checked.
                Single.fromCallable { shellCommandRunner.run(it) }
                    .flatMap { logcatDumpCcmdResult ->
                        Single.fromCallable { shellCommandRunner.run("logcat --rs Sensi '*:S'") }
                            .flatMap { whitelistLogcatResult ->
                                Single.zip(Single.just(logcatDumpCcmdResult), Single.just(whitelistLogcatResult))
                                { a, b -> a to b }
                            }
                    }
                    .flatMap {
                        when (it) {
                            // Only (true, false) passes; for example (true, true) or (false,
                            // false) becomes an error.
                            true to false -> Single.just(context)
                            else -> Single.error(CommandFailed(it.first, it.second))
                        }
                    }
                    .toMaybe()
            }
            .map {
                // This path must match the one given to "-f" above, cacheDir/logcat.txt, or the
                // URI would point at a different file.
                fileProviderWrapper.getFileProvider(context, File(it.cacheDir, "logcat.txt"))
            }
            .subscribeOn(scheduler)
            .subscribe(
                { uri ->
                    emitter.onNext(uri.toString())
                    // Completes right after the single URI, so subscribers see one item and then
                    // the end of the stream.
                    emitter.onComplete()
                },
                { error -> emitter.onError(error) },
                { emitter.onComplete() }
            )
    }

    /**
     * The constructor takes the results in pair order, so whitelistCmd holds the dump command's
     * result and logcatDumpCmdResult holds the second command's result.
     */
    internal data class CommandFailed(
        val whitelistCmd: Boolean,
        val logcatDumpCmdResult: Boolean
    ) : Throwable()
}
