package com.velnoren.sensi.install.fragments.connection.bluetooth

/**
 * Failure to parse, read, write, convert a characteristic without throwing an exception.
 */
object CharacteristicConversionFailure : Throwable()
