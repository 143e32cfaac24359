/*
 * Annotation kept at runtime that marks the runtime data builder and its DSL function.
 */
package com.velnoren.sensi.support

@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeDataTagMarker
