/*
 * Nullable flags for cool, heat and aux boost.
 */
package com.velnoren.sensi.api

interface IBoost {

    val cool: Boolean?

    val heat: Boolean?

    val aux: Boolean?
}
