/*
 * Holds every argument of one AlertDialog call so that Compose can run the same call again. The
 * constructor copies the values in, and invoke, given only a Composer, replays them into
 * AndroidAlertDialog_androidKt.AlertDialog_Oix01E0 with refreshed change flags.
 */
package unnamed;

import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda that recomposes the alert dialog with the captured arguments.
public final class AlertDialogLambda implements Function2 {
    public final Function0 onDismissRequest;
    public final Function2 confirmButton;
    public final Modifier modifier;
    public final Function2 dismissButton;
    public final Function2 icon;
    public final Function2 title;
    public final Function2 text;
    public final Shape shape;
    /**
     * The four color fields are primitive longs, so they can never be null; they are handed to the
     * dialog exactly as captured.
     */
    public final long containerColor;
    public final long iconContentColor;
    public final long titleContentColor;
    public final long textContentColor;
    public final float tonalElevation;
    public final DialogProperties properties;
    /**
     * changed and changed1 are the two words of change bits from the original call and are
     * refreshed on each replay, while defaultFlags goes back to the dialog exactly as captured.
     */
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    public AlertDialogLambda(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton, Function2 icon, Function2 title, Function2 text, Shape shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor, float tonalElevation, DialogProperties properties, int changed, int changed1, int defaultFlags) {
        this.onDismissRequest = onDismissRequest;
        this.confirmButton = confirmButton;
        this.modifier = modifier;
        this.dismissButton = dismissButton;
        this.icon = icon;
        this.title = title;
        this.text = text;
        this.shape = shape;
        this.containerColor = containerColor;
        this.iconContentColor = iconContentColor;
        this.titleContentColor = titleContentColor;
        this.textContentColor = textContentColor;
        this.tonalElevation = tonalElevation;
        this.properties = properties;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument of invoke is not read; only the Composer is needed to replay the
        // call.
        Composer composer = (Composer) obj;
        // Bit 0 is ORed into the first word only before it is refreshed, e.g. changed 0 becomes 1;
        // changed1 is refreshed without that bit.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        AndroidAlertDialog_androidKt.AlertDialog_Oix01E0(this.onDismissRequest, this.confirmButton, this.modifier, this.dismissButton, this.icon, this.title, this.text, this.shape, this.containerColor, this.iconContentColor, this.titleContentColor, this.textContentColor, this.tonalElevation, this.properties, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
        // Function2 must return an object, so the replay always yields Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
