/*
 * Wraps one TextFieldSelectionState as a Function1 whose behavior depends on caseId. For 0, it
 * returns a dispose handle built from the state. For 1, it passes an Offset with the state to
 * TextFieldSelectionState$a$c.a. Any other id passes a Throwable with the state to
 * TextFieldSelectionState$e.a.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.BasicTextFieldKt$BasicTextField$lambda$12$0$$inlined$onDispose$1;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState$a$c;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState$e;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

public final class TextSelectionCallback implements Function1 {
    public final int caseId;
    public final TextFieldSelectionState state;

    public TextSelectionCallback(TextFieldSelectionState textFieldSelectionState, int i) {
        this.caseId = i;
        this.state = textFieldSelectionState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a DisposableEffectScope for 0, an Offset for 1 and a Throwable for
        // any other id; a mismatch throws ClassCastException.
        switch (this.caseId) {
            case 0:
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                int i = BasicTextFieldKt.b;
                // The scope is cast but not read; the returned object holds only the selection
                // state.
                return new BasicTextFieldKt$BasicTextField$lambda$12$0$$inlined$onDispose$1(this.state);
            case 1:
                return TextFieldSelectionState$a$c.a(this.state, (Offset) obj);
            default:
                return TextFieldSelectionState$e.a(this.state, (Throwable) obj);
        }
    }
}
