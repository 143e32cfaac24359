/*
 * Lets an observer of wrapped items be fed plain nullable values, wrapping each before delivery.
 */
@file:JvmName("RxNullableWrapperKt")

package com.velnoren.sensi.util.observables

import io.reactivex.Observer

fun <T : Any> Observer<RxNullableWrapper<T>>.onNext(item: T?) {
    this.onNext(item.toRxNullableWrapper())
}

fun <T> T?.toRxNullableWrapper(): RxNullableWrapper<T> = RxNullableWrapper(this)
