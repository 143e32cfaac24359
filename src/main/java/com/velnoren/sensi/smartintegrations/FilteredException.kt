package com.velnoren.sensi.smartintegrations

import java.io.InterruptedIOException
import java.util.concurrent.CancellationException

/**
 * A failure that only means the work was cancelled (the screen went away), logged rather than shown.
 */
val Throwable.isFilteredException: Boolean
    get() = this is CancellationException || this is InterruptedException || this is InterruptedIOException
