package com.velnoren.sensi.api

/**
 * Marks a decoded socket payload that reports a failure instead of a result.
 */
interface Failure
