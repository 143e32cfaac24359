// FilePathComponents' constructor and subPath are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.File
import kotlin.io.FilePathComponents

// Length of the root prefix of the path (leading separator, UNC share or drive), 0 when relative
private fun rootLength(path: String): Int {
    val separator = File.separatorChar
    val slash = path.indexOf(separator)
    if(slash == 0) {
        // A leading double separator is the UNC form: with "/" as separator, "//host/share/dir"
        // gives 15 (through the separator after the share), "//host/share" gives its whole length,
        // and "//host" falls back to 1.
        if(path.length > 1 && path[1] == separator) {
            val nextSlash = path.indexOf(separator, startIndex = 2)
            return if(nextSlash >= 0) {
                val nextNextSlash = path.indexOf(separator, startIndex = nextSlash + 1)
                if(nextNextSlash >= 0) nextNextSlash + 1 else path.length
            } else
                1
        }
        return 1
    }
    // Drive prefix followed by a separator, e.g. "C:/x" gives 3.
    if(slash > 0 && path[slash - 1] == ':') {
        return slash + 1
    }
    // Bare drive with no separator, e.g. "C:", gives its whole length, 2.
    if(slash == -1 && path.endsWith(':')) {
        return path.length
    }
    return 0
}
internal fun File.getRoot(): File = File(getRootName())

internal fun File.getRootName(): String = path.substring(0, rootLength(path))

internal val File.isRooted: Boolean
    get() = rootLength(path) > 0

internal fun File.subPath(beginIndex: Int, endIndex: Int): File =
    toComponents().subPath(beginIndex, endIndex)

internal fun File.toComponents(): FilePathComponents {
    val length = rootLength(path)
    val root = File(path.substring(0, length))
    val suffix = path.substring(length)
    val sequence: CharSequence = suffix
    // Splitting an empty string yields one empty element, so an empty suffix is special-cased to
    // give no components; a trailing separator still yields an empty last component, e.g. "/a/b/"
    // gives "a", "b", "".
    val list = if(sequence.isEmpty()) {
        emptyList()
    } else {
        sequence.split(File.separatorChar).map { File(it) }
    }
    return FilePathComponents(root, list)
}
