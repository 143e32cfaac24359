/*
 * Packs many unrelated one-argument lambdas into one Function1 class chosen by an integer kind.
 * invoke switches on kind, casts the input to that branch's type, and either applies a side effect
 * and returns Unit or returns a mapped value. Branches cover setting accessibility roles, drawing
 * content, formatting busy and idle report lines, unpacking pointer positions, converting
 * thermostat info into the local Info model, and delegating to InstallTag fragment and navigation
 * helpers. The IdlingResourceRegistry constructor ignores its argument and fixes kind 6.
 */
package unnamed;

import androidx.compose.foundation.gestures.IndirectPointerInputEventSmoother;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.material3.IconKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.input.indirect.IndirectPointerInputChange;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.test.IdlingResource;
import androidx.compose.ui.test.IdlingResourceRegistry;

import com.velnoren.sensi.api.events.Images;
import com.velnoren.sensi.api.events.ThermostatInfo;
import com.velnoren.sensi.install.InstallTag;
import com.velnoren.sensi.install.InstallTagFragmentConstructorCallbackData;
import com.velnoren.sensi.install.models.InstallPathNavigationModel;
import com.velnoren.sensi.thermostat.Info;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class MappingFunction implements Function1 {
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    public MappingFunction(IdlingResourceRegistry idlingResourceRegistry) {
        this.kind = 6;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        String replace;
        switch (this.kind) {
            case 0:
                // Kinds 0, 2, 3 and 4 all set the checkbox role; kind 1 sets the button role.
                SemanticsPropertiesKt.setRole_kuIjeqM((SemanticsPropertyReceiver) input, Role.Companion.getCheckbox_o7Vup1c());
                return Unit.INSTANCE;
            case 1:
                SemanticsPropertiesKt.setRole_kuIjeqM((SemanticsPropertyReceiver) input, Role.Companion.getButton_o7Vup1c());
                return Unit.INSTANCE;
            case 2:
                SemanticsPropertiesKt.setRole_kuIjeqM((SemanticsPropertyReceiver) input, Role.Companion.getCheckbox_o7Vup1c());
                return Unit.INSTANCE;
            case 3:
                SemanticsPropertiesKt.setRole_kuIjeqM((SemanticsPropertyReceiver) input, Role.Companion.getCheckbox_o7Vup1c());
                return Unit.INSTANCE;
            case 4:
                SemanticsPropertiesKt.setRole_kuIjeqM((SemanticsPropertyReceiver) input, Role.Companion.getCheckbox_o7Vup1c());
                return Unit.INSTANCE;
            case 5:
                ContentDrawScope contentDrawScope = (ContentDrawScope) input;
                Modifier iconModifier = IconKt.a;
                // Kind 5 only draws the wrapped content and adds nothing of its own.
                contentDrawScope.drawContent();
                return Unit.INSTANCE;
            case 6:
                // Indents each line after the first by nine spaces, the width of "- [busy] ", so
                // continuation lines align under the text. The lookahead (?=.) skips a newline
                // that is followed by another newline or ends the string, so blank lines and a
                // trailing newline stay unindented. Example: "a\nb" becomes "\n- [busy] a\n
                // b".
                replace = new Regex("\n(?=.)").replace((String) input, "\n         ");
                return "\n- [busy] " + replace;
            case 7:
                // String concatenation uses the resource's toString for the text after the prefix.
                return "\n- [idle] " + ((IdlingResource) input);
            case 8:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) input;
                return Unit.INSTANCE;
            case 9:
                ((TextFieldBuffer) input).commitComposition$foundation();
                return Unit.INSTANCE;
            case 10:
                IndirectPointerInputChange indirectPointerInputChange = (IndirectPointerInputChange) input;
                IndirectPointerInputEventSmoother.Companion companion = IndirectPointerInputEventSmoother.Companion;
                long position = indirectPointerInputChange.getPosition_F1C5BW0();
                // The position is a packed long whose upper 32 bits hold the float bits of x, so
                // shifting right by 32 and narrowing to int recovers them. Example:
                // 0x3F800000_40000000 gives x 1.0.
                return Float.valueOf(Float.intBitsToFloat((int) (position >> 32)));
            case 11:
                IndirectPointerInputChange indirectPointerInputChange2 = (IndirectPointerInputChange) input;
                IndirectPointerInputEventSmoother.Companion companion2 = IndirectPointerInputEventSmoother.Companion;
                long position2 = indirectPointerInputChange2.getPosition_F1C5BW0();
                // Masking with 0xFFFFFFFF keeps the lower 32 bits, the float bits of y; the same
                // example yields 2.0.
                return Float.valueOf(Float.intBitsToFloat((int) (position2 & 4294967295L)));
            case 12:
                ThermostatInfo thermostatInfo = (ThermostatInfo) input;
                // A null input fails here before any field is read.
                thermostatInfo.getClass();
                String testDate = thermostatInfo.getTestDate();
                String buildDate = thermostatInfo.getBuildDate();
                String serialNumber = thermostatInfo.getSerialNumber();
                String modelNumber = thermostatInfo.getModelNumber();
                Integer uniqueHardwareId = thermostatInfo.getUniqueHardwareId();
                String wifiMacAddress = thermostatInfo.getWifiMacAddress();
                Images images = thermostatInfo.getImages();
                // Copies the six scalar fields in order and rebuilds the nested images as the
                // thermostat-package Images type from the firmware, bootloader and wifi versions;
                // a missing images value stays null.
                return new Info(testDate, buildDate, serialNumber, modelNumber, uniqueHardwareId, wifiMacAddress, images != null ? new com.velnoren.sensi.thermostat.Images(images.getFirmwareVersion(), images.getBootloaderVersion(), images.getWifiVersion()) : null);
            case 13:
                // Kinds 13 to 28 and the default pass the input unchanged to InstallTag. Inputs
                // cast to InstallTagFragmentConstructorCallbackData go to a constructFragment
                // helper, and those cast to InstallPathNavigationModel go to a resolveNavigation
                // helper, each numbered after its kind.
                return InstallTag.constructFragment13((InstallTagFragmentConstructorCallbackData) input);
            case 14:
                return InstallTag.resolveNavigation14((InstallPathNavigationModel) input);
            case 15:
                return InstallTag.constructFragment15((InstallTagFragmentConstructorCallbackData) input);
            case 16:
                return InstallTag.constructFragment16((InstallTagFragmentConstructorCallbackData) input);
            case 17:
                return InstallTag.resolveNavigation17((InstallPathNavigationModel) input);
            case 18:
                return InstallTag.constructFragment18((InstallTagFragmentConstructorCallbackData) input);
            case 19:
                return InstallTag.resolveNavigation19((InstallPathNavigationModel) input);
            case 20:
                return InstallTag.constructFragment20((InstallTagFragmentConstructorCallbackData) input);
            case 21:
                return InstallTag.resolveNavigation21((InstallPathNavigationModel) input);
            case 22:
                return InstallTag.constructFragment22((InstallTagFragmentConstructorCallbackData) input);
            case 23:
                return InstallTag.resolveNavigation23((InstallPathNavigationModel) input);
            case 24:
                return InstallTag.constructFragment24((InstallTagFragmentConstructorCallbackData) input);
            case 25:
                return InstallTag.constructFragment25((InstallTagFragmentConstructorCallbackData) input);
            case 26:
                return InstallTag.resolveNavigation26((InstallPathNavigationModel) input);
            case 27:
                return InstallTag.constructFragment27((InstallTagFragmentConstructorCallbackData) input);
            case 28:
                return InstallTag.constructFragment28((InstallTagFragmentConstructorCallbackData) input);
            default:
                // Any kind above 28 or below 0 ends here, so the input must then be an
                // InstallPathNavigationModel.
                return InstallTag.resolveNavigation29((InstallPathNavigationModel) input);
        }
    }
}
