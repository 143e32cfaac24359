/*
 * Tests a Compose SemanticsNode against a query string and returns a Boolean, for use as a node
 * filter. kind picks the property and the test: 0 looks for the query inside the input text, the
 * editable text or any text entry. 1 looks for it inside any content description, and 2 compares
 * each content description with CaseInsensitiveStrings.equals. Any other kind compares the input,
 * editable and text values with that same equals. ignoreCase is passed to every comparison, and a
 * missing or empty property cannot match.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt__StringsKt;

public final class TextMatchPredicate implements Function1 {

    public final int kind;
    public final String query;
    public final boolean ignoreCase;

    public TextMatchPredicate(int kind, String query, boolean ignoreCase) {
        this.kind = kind;
        this.query = query;
        this.ignoreCase = ignoreCase;
    }

    /**
     * kind never changes, so one instance always applies the same test. obj must be a
     * SemanticsNode, or the cast fails.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SemanticsNode semanticsNode = (SemanticsNode) obj;
        switch (this.kind) {
            case 0: {
                SemanticsConfiguration config = semanticsNode.getConfig();
                SemanticsProperties semanticsProperties = SemanticsProperties.INSTANCE;
                // getOrNull yields null for a property the node does not set, which counts as no
                // match instead of an error.
                AnnotatedString annotatedString = SemanticsConfigurationKt.getOrNull(config, semanticsProperties.getInputText());
                boolean inputMatches;
                boolean editableMatches;
                boolean textMatches = false;
                String inputString;
                if (annotatedString == null || (inputString = annotatedString.getText()) == null) {
                    inputMatches = false;
                } else {
                    // Kotlin contains is a substring test: query "log" with ignoreCase true
                    // matches input "Login", and an empty query matches any present string.
                    inputMatches = StringsKt__StringsKt.contains(inputString, this.query, this.ignoreCase);
                }
                AnnotatedString annotatedString2 = SemanticsConfigurationKt.getOrNull(semanticsNode.getConfig(), semanticsProperties.getEditableText());
                String editableString;
                if (annotatedString2 == null || (editableString = annotatedString2.getText()) == null) {
                    editableMatches = false;
                } else {
                    editableMatches = StringsKt__StringsKt.contains(editableString, this.query, this.ignoreCase);
                }
                // All three sources are read before they are combined, so a match in the input
                // text still costs the editable and text lookups.
                List list = SemanticsConfigurationKt.getOrNull(semanticsNode.getConfig(), semanticsProperties.getText());
                if (list != null && !list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        // Stops at the first text entry that contains the query; an empty list
                        // leaves textMatches false.
                        if (StringsKt__StringsKt.contains(((AnnotatedString) it.next()).getText(), this.query, this.ignoreCase)) {
                            textMatches = true;
                            break;
                        }
                    }
                }
                // A node matches if any one of the three sources does.
                return inputMatches || editableMatches || textMatches;
            }
            case 1: {
                boolean matches = false;
                // Content descriptions are a list of plain strings, so each one is tested
                // directly, stopping at the first hit.
                List list2 = SemanticsConfigurationKt.getOrNull(semanticsNode.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
                if (list2 != null && !list2.isEmpty()) {
                    Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        if (StringsKt__StringsKt.contains((String) it2.next(), this.query, this.ignoreCase)) {
                            matches = true;
                            break;
                        }
                    }
                }
                return matches;
            }
            case 2: {
                boolean matches = false;
                List list3 = SemanticsConfigurationKt.getOrNull(semanticsNode.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
                if (list3 != null && !list3.isEmpty()) {
                    Iterator it3 = list3.iterator();
                    while (it3.hasNext()) {
                        // Uses the equals check from CaseInsensitiveStrings in place of kind 1's
                        // substring test; the loop and the empty-list handling are the same.
                        if (CaseInsensitiveStrings.equals((String) it3.next(), this.query, this.ignoreCase)) {
                            matches = true;
                            break;
                        }
                    }
                }
                return matches;
            }
            default: {
                SemanticsConfiguration config2 = semanticsNode.getConfig();
                SemanticsProperties semanticsProperties2 = SemanticsProperties.INSTANCE;
                // Mirrors kind 0 step for step, with the equals check replacing contains for the
                // input, editable and text values.
                AnnotatedString annotatedString3 = SemanticsConfigurationKt.getOrNull(config2, semanticsProperties2.getInputText());
                boolean inputMatches;
                boolean editableMatches;
                boolean textMatches = false;
                String inputString;
                if (annotatedString3 == null || (inputString = annotatedString3.getText()) == null) {
                    inputMatches = false;
                } else {
                    inputMatches = CaseInsensitiveStrings.equals(inputString, this.query, this.ignoreCase);
                }
                AnnotatedString annotatedString4 = SemanticsConfigurationKt.getOrNull(semanticsNode.getConfig(), semanticsProperties2.getEditableText());
                String editableString;
                if (annotatedString4 == null || (editableString = annotatedString4.getText()) == null) {
                    editableMatches = false;
                } else {
                    editableMatches = CaseInsensitiveStrings.equals(editableString, this.query, this.ignoreCase);
                }
                List list4 = SemanticsConfigurationKt.getOrNull(semanticsNode.getConfig(), semanticsProperties2.getText());
                if (list4 != null && !list4.isEmpty()) {
                    Iterator it4 = list4.iterator();
                    while (it4.hasNext()) {
                        if (CaseInsensitiveStrings.equals(((AnnotatedString) it4.next()).getText(), this.query, this.ignoreCase)) {
                            textMatches = true;
                            break;
                        }
                    }
                }
                // As in kind 0, a match in any one of the three sources is enough.
                return inputMatches || editableMatches || textMatches;
            }
        }
    }
}
