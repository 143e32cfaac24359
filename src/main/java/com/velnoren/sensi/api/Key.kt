package com.velnoren.sensi.api

/**
 * Names the data-map key a delegated property reads; without it the property name is the key.
 */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class Key(val name: String)
