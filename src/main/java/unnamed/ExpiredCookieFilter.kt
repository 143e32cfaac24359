/*
 * Predicate that flags a cookie whose expiry timestamp is earlier than the stored timestamp.
 */
package unnamed

import io.ktor.http.Cookie

class ExpiredCookieFilter(
    private val timestamp: Long
) : (Cookie) -> Boolean {
    override fun invoke(cookie: Cookie): Boolean {
        // A cookie with no expiry date yields false, and an expiry equal to the timestamp is not
        // counted as expired.
        return cookie.expires?.timestamp?.let { expires ->
            expires < timestamp
        } ?: false
    }
}
