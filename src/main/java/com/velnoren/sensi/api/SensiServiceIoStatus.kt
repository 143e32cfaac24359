/*
 * Sealed root for service I/O status values, serializable through java.io.Serializable.
 */
package com.velnoren.sensi.api

import java.io.Serializable

sealed class SensiServiceIoStatus : Serializable
