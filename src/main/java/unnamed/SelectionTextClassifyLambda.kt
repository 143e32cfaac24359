/*
 * Binds a fixed text and selection range to a suspend function of a TextClassifier. Each call
 * passes all three to the selection behaviors' classifyText and waits for it to finish.
 */
package unnamed

import android.view.textclassifier.TextClassifier

import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.ui.text.TextRange

/**
 * Classifies the selected part of [text] with the given classifier.
 */
class SelectionTextClassifyLambda (
    private val selectionBehaviors: PlatformSelectionBehaviorsImpl,
    private val text: CharSequence,
    private val selection: TextRange
) : suspend (TextClassifier) -> Unit {
    override suspend fun invoke(classifier: TextClassifier) {
        selectionBehaviors.classifyText(text, selection, classifier)
    }
}
