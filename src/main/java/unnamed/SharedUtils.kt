/*
 * Gathers stateless helpers: string concatenation with fixed argument order, small arithmetic and
 * hash steps, JSON decoding through kotlinx.serialization, Kotlin property references and closing
 * Compose groups. No state is shared, so the helpers can be called in any order. The file-level
 * suppression lets it reach library members that are otherwise not visible, such as
 * keyOrValueNotFoundError and the kotlin.jvm.internal reference types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.savedstate.keyOrValueNotFoundError
import kotlin.KotlinNothingValueException
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import org.json.JSONObject

// Small shared helpers for string building, hashing, reflection and listener wiring.
object SharedUtils {
    // Parameters are non-null, so a null argument is rejected on entry.
    fun requireAllNonNull(a: Any, b: Any, c: Any, d: Any, e: Any) {
    }

    /**
     * Mutates the caller's builder in order i, s, i2, s2; for example (1, "a", 2, "b") appends
     * "1a2b".
     */
    fun appendIntStringIntString(sb: StringBuilder, i: Int, s: String, i2: Int, s2: String) {
        sb.append(i)
        sb.append(s)
        sb.append(i2)
        sb.append(s2)
    }

    /**
     * The set drops duplicates, so adding equal strings leaves one entry.
     */
    fun addStrings(set: HashSet<in String>, s: String, s1: String, s2: String, s3: String) {
        set.add(s)
        set.add(s1)
        set.add(s2)
        set.add(s3)
    }

    // Pairs the given key with the entry's value and adds it to the list.
    fun addEntryValuePair(entry: Map.Entry<*, *>, s: String, list: ArrayList<in Pair<String, Any?>>) {
        list.add(s to entry.value)
    }

    /**
     * For example (2, 3, 1, 4) gives (2 * 3 + 1) * 4 = 28.
     */
    fun mulAddMul(f: Float, f1: Float, f2: Float, f3: Float): Float = (f * f1 + f2) * f3

    /**
     * Adds i to the style's hash and then multiplies by i1, so callers can chain steps; a hash of
     * 5 with i = 1 and i1 = 31 gives 186, and overflow wraps.
     */
    fun hashCombine(i: Int, i1: Int, style: TextStyle): Int = (style.hashCode() + i) * i1

    /**
     * Same step for a string's hash; Int overflow wraps silently.
     */
    fun hashCombine(i: Int, i1: Int, s: String): Int = (s.hashCode() + i) * i1

    /**
     * The product wraps modulo 2^64 on overflow.
     */
    fun multiplyUnsigned(a: ULong, b: ULong): ULong = a * b

    /**
     * The index must lie within the sequence; the function is called exactly once.
     */
    fun invokeAtChar(sequence: CharSequence, i: Int, function: (Char) -> Any?): Any? = function(sequence[i])

    /**
     * Converts through text: the object is serialized and then parsed, so the given Json
     * configuration decides how the payload is read.
     */
    fun <T> decodeJsonObject(jsonObject: JSONObject, json: Json, strategy: DeserializationStrategy<T>): T {
        val s = jsonObject.toString()
        return json.decodeFromString(strategy, s)
    }

    /**
     * The prefix comes first: (7, "id=") gives "id=7".
     */
    fun intString(i: Int, s: String) = StringBuilder(s).append(i).toString()

    /**
     * Builds s, i, s1, i1 in that order; (3, "x", "y", 4) gives "x3y4".
     */
    fun intStringInt(i: Int, s: String, s1: String, i1: Int): String {
        return StringBuilder(s).append(i).append(s1).append(i1).toString()
    }

    fun longString(l: Long, s: String) = StringBuilder(s).append(l).toString()

    fun longStringString(l: Long, s: String, s1: String): String {
        return StringBuilder(s).append(l).append(s1).toString()
    }

    /**
     * Returns the whole builder contents, including anything the caller had already appended.
     */
    fun appendLongString(l: Long, s: String, sb: StringBuilder): String {
        sb.append(l)
        sb.append(s)
        return sb.toString()
    }

    /**
     * A null value is appended as "null".
     */
    fun anyString(o: Any?, s: String) = StringBuilder(s).append(o).toString()

    // Note the order: s, then s1, then c.
    fun stringStringChar(s: String, c: Char, s1: String): String {
        // For example ("a", '!', "b") gives "ab!".
        return StringBuilder(s).append(s1).append(c).toString()
    }

    fun concat(s: String, s1: String): String = s + s1

    /**
     * The list is rendered by its toString, for example "[1, 2]".
     */
    fun listString(s: String, list: List<*>) = StringBuilder(s).append(list).toString()

    /**
     * Returns the full contents of the builder, not only the appended part.
     */
    fun appendStringChar(sb: StringBuilder, s: String, c: Char): String {
        sb.append(s)
        sb.append(c)
        return sb.toString()
    }

    fun appendStrings(sb: StringBuilder, s: String, s1: String, s2: String): String {
        sb.append(s)
        sb.append(s1)
        sb.append(s2)
        return sb.toString()
    }

    /**
     * Returns the builder still open so callers can keep appending.
     */
    fun intStringBuilder(i: Int, s: String, s1: String): StringBuilder = StringBuilder(s).append(i).append(s1)

    fun longStringBuilder(l: Long, s: String, s1: String): StringBuilder = StringBuilder(s).append(l).append(s1)

    // The function is only required to be non-null; the sequence is iterated as is.
    fun <T> sequenceIterator(sequence: Sequence<T>, function: (T) -> Any?): Iterator<T> = sequence.iterator()

    // Always throws; the return type only lets callers write `throw keyOrValueNotFound(key)`.
    fun keyOrValueNotFound(key: String): KotlinNothingValueException {
        keyOrValueNotFoundError(key)
    }

    /**
     * The class, name and signature strings and the int flag go straight to the reference
     * constructor and are not checked here.
     */
    fun mutableProperty(c: Class<*>, s: String, s1: String, i: Int): KMutableProperty1<*, *> {
        return Reflection.mutableProperty1(MutablePropertyReference1Impl(c, s, s1, i))
    }

    fun property(c: Class<*>, s: String, s1: String, i: Int): KProperty1<*, *> {
        return Reflection.property1(PropertyReference1Impl(c, s, s1, i))
    }

    /**
     * Runs the content and then ends the node before the replace group it sits in, so the caller
     * must have started both, group first.
     */
    fun invokeAndEndNode(composer: Composer, i: Int, function: (Composer, Int) -> Any?) {
        function(composer, i)
        composer.endNode()
        composer.endReplaceGroup()
    }

}

/**
 * Decodes the object with the given Json; a payload that does not fit the strategy throws.
 */
fun <T> JSONObject.decodeJsonObjectOrThrow(json: Json, strategy: DeserializationStrategy<T>): T =
    SharedUtils.decodeJsonObject(this, json, strategy)
