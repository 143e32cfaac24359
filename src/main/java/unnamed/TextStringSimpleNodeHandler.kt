/*
 * Serves one of three callbacks on a TextStringSimpleNode, chosen by mode: collecting a text
 * layout result, setting the substitution text, or toggling whether the substitution shows. The
 * last two end by invalidating the node's semantics, measurement and draw, then return true.
 * Toggling returns false and invalidates nothing if no substitution exists yet.
 */
package unnamed

import androidx.compose.foundation.text.modifiers.ParagraphLayoutCache
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.text.AnnotatedString

class TextStringSimpleNodeHandler(
    private val node: TextStringSimpleNode,
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (mode) {
        0 -> {
            val results = input as MutableList<Any?>
            // Merges the node's style with the color from A, or with Unspecified when A is null.
            // The list receives the result only if it is non-null, and the Boolean return reports
            // whether one was added.
            val slowCreateTextLayoutResultOrNull = node.b().slowCreateTextLayoutResultOrNull(
                node.u.merge(
                    color = node.A?.invoke() ?: Color.Unspecified
                )
            )
            slowCreateTextLayoutResultOrNull?.let(results::add)
            slowCreateTextLayoutResultOrNull != null
        }

        1 -> {
            val substitution = (input as AnnotatedString).text
            val substitutionNode = node.F
            // An existing substitution rebuilds its layout cache only when the text changes, but
            // update() still runs and true is returned either way.
            if (substitutionNode != null) {
                if (substitution != substitutionNode.substitution) {
                    substitutionNode.substitution = substitution
                    substitutionNode.layoutCache?.update(
                        text = substitution,
                        style = node.u,
                        fontFamilyResolver = node.v,
                        overflow = node.w,
                        softWrap = node.x,
                        maxLines = node.y,
                        minLines = node.z,
                    )
                }
            } else {
                // The first substitution creates the holder from node.t and the new text. Its
                // fresh cache copies the node's style settings and takes its density from b().
                val newSubstitutionNode = TextStringSimpleNode.TextSubstitutionValue(node.t, substitution)
                newSubstitutionNode.layoutCache = ParagraphLayoutCache(
                    text = substitution,
                    style = node.u,
                    fontFamilyResolver = node.v,
                    overflow = node.w,
                    softWrap = node.x,
                    maxLines = node.y,
                    minLines = node.z
                ).apply { density = node.b().density }
                node.F = newSubstitutionNode
            }
            update()
            true
        }

        else -> {
            val showSubstitution = input as Boolean
            val substitutionNode = node.F
            // Without an earlier mode-1 call there is no substitution to show or hide.
            if (substitutionNode == null) {
                false
            } else {
                substitutionNode.showingSubstitution = showSubstitution
                update()
                true
            }
        }
    }

    /**
     * Shared by modes 1 and 2 so that the changed text is looked up, measured and drawn again.
     */
    private fun update() {
        node.invalidateSemantics()
        node.invalidateMeasurement()
        node.invalidateDraw()
    }
}
