/*
 * Wraps a NestedScrollNode as a no-arg function returning the CoroutineScope produced by the
 * node's b() member.
 */
package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollNode

import kotlinx.coroutines.CoroutineScope

class NestedScrollScopeLambda(private val node: NestedScrollNode) :
    Function0<CoroutineScope> {
    override fun invoke(): CoroutineScope {
        return with(node) { b() }
    }
}
