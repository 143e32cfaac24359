package unnamed

/** Throws for branches that must not complete. */
fun unsupportedWith(message: String): Nothing = throw UnsupportedOperationException(message)

fun unreachableStatement(message: String): Nothing = throw IllegalStateException(message)
