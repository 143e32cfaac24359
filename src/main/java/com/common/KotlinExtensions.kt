package com.common

/**
 * Function which takes two nullable optional and will invoke the lambda only if both parameters are not nil
 */
inline fun <A: Any, B: Any, T> let(a: A?, b: B?, action: (A, B) -> T?) {
    // The lambda's result is dropped and the function returns Unit, so the action is only useful
    // for its side effects.
    if (a != null && b != null) action(a,b)
}

/**
 * Function which takes three nullable optional and will invoke the lambda only if all 3 parameters are not nil
 */
inline fun <A: Any, B: Any, C: Any, T> let(a: A?, b: B?, c: C?, action: (A, B, C) -> T) {
    if (a != null && b != null && c != null) action(a,b,c)
}

/**
 * Function which takes a boolean and returns the provided value parameter, or null
 */
inline infix fun <T> Boolean.then(value: T): T? {
    // For example, true.then(5) is 5 and false.then(5) is null; value is evaluated in both cases.
    return if (this) value else null
}
