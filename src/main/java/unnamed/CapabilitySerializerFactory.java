/*
 * Maps an integer id, fixed at construction, to one value built each time invoke is called, mostly
 * kotlinx.serialization serializers for nullable Int and Boolean values. A few ids return other
 * things: a lowercase string serializer, a string list serializer, the result of
 * CharDirectionality.a(), the constant Boolean.TRUE, and Unit for the default branch. The instance
 * acts as a no-argument function, so a caller keeps one object per id and invokes it whenever it
 * needs that value. Every serializer branch builds a new object on each call rather than handing
 * back a shared one.
 */
package unnamed;

import androidx.compose.material3.ColorSchemeKt;

import com.velnoren.sensi.api.models.Capabilities;
import com.velnoren.sensi.api.models.CirculatingFan;
import com.velnoren.sensi.api.models.CirculatingFanCapabilities;
import com.velnoren.sensi.api.serializers.LowercaseStringSerializer;
import com.velnoren.sensi.deleteaccount.composables.ComposableSingletons$ConfirmDeletionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.text.CharDirectionality;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class CapabilitySerializerFactory implements Function0 {
    /**
     * Selects the branch in invoke: ids 0 through 28 each have their own case, and any other
     * value, including a negative one, reaches the default branch.
     */
    public final int id;

    public CapabilitySerializerFactory(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        // Primitive Class objects for int and boolean. Reflection.getOrCreateKotlinClass turns
        // them into the KClass for Int or Boolean, which each ContextualSerializer is keyed on.
        Class cls = Integer.TYPE;
        Class cls2 = Boolean.TYPE;
        switch (i) {
            case 0: {
                Capabilities.Companion companion = Capabilities.Companion;
                // ContextualSerializer first looks in the format's serializers module for a
                // contextual serializer registered for Int. If none is registered, it falls back
                // to the nullable IntSerializer given here, so both a number and a JSON null
                // decode. The empty array says Int takes no type arguments.
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(cls), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), new KSerializer[0]);
            }
            case 1: {
                Capabilities.Companion companion = Capabilities.Companion;
                // Same nullable Int serializer as id 0. Ids 0, 1, 4, 6, 7, 11, 15 and 16 all
                // produce this identical kind of serializer.
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(cls), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), new KSerializer[0]);
            }
            case 2: {
                Capabilities.Companion companion = Capabilities.Companion;
                // Boolean counterpart of the Int case: it uses a registered contextual Boolean
                // serializer if there is one, and otherwise a nullable BooleanSerializer that
                // accepts true, false or null.
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(cls2), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), new KSerializer[0]);
            }
            case 3: {
                Capabilities.Companion companion = Capabilities.Companion;
                // Id 3 alone returns a LowercaseStringSerializer instead of a contextual wrapper,
                // so it is the one Capabilities branch that handles a string.
                return new LowercaseStringSerializer();
            }
            case 4: {
                Capabilities.Companion companion = Capabilities.Companion;
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(cls), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), new KSerializer[0]);
            }
            case 5: {
                Capabilities.Companion companion = Capabilities.Companion;
                // Ids 2, 5, 8, 9, 10, 12, 13, 14, 17, 18 and 20 all produce this same nullable
                // Boolean serializer.
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(cls2), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), new KSerializer[0]);
            }
            case 6: {
                Capabilities.Companion companion = Capabilities.Companion;
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(cls), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), new KSerializer[0]);
            }
            case 7: {
                Capabilities.Companion companion = Capabilities.Companion;
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(cls), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), new KSerializer[0]);
            }
            case 8: {
                Capabilities.Companion companion = Capabilities.Companion;
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(cls2), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), new KSerializer[0]);
            }
            case 9: {
                Capabilities.Companion companion = Capabilities.Companion;
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(cls2), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), new KSerializer[0]);
            }
            case 10: {
                Capabilities.Companion companion = Capabilities.Companion;
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(cls2), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), new KSerializer[0]);
            }
            case 11: {
                Capabilities.Companion companion = Capabilities.Companion;
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(cls), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), new KSerializer[0]);
            }
            case 12: {
                Capabilities.Companion companion = Capabilities.Companion;
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(cls2), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), new KSerializer[0]);
            }
            case 13: {
                Capabilities.Companion companion = Capabilities.Companion;
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(cls2), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), new KSerializer[0]);
            }
            case 14: {
                Capabilities.Companion companion = Capabilities.Companion;
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(cls2), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), new KSerializer[0]);
            }
            case 15: {
                Capabilities.Companion companion = Capabilities.Companion;
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(cls), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), new KSerializer[0]);
            }
            case 16: {
                Capabilities.Companion companion = Capabilities.Companion;
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(cls), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), new KSerializer[0]);
            }
            case 17: {
                Capabilities.Companion companion = Capabilities.Companion;
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(cls2), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), new KSerializer[0]);
            }
            case 18: {
                Capabilities.Companion companion = Capabilities.Companion;
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(cls2), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), new KSerializer[0]);
            }
            case 19: {
                Capabilities.Companion companion = Capabilities.Companion;
                // Id 19 returns a serializer for a list of strings. A JSON array such as ["a","b"]
                // decodes to an ArrayList of two strings. Element nulls are not accepted, because
                // StringSerializer is not wrapped in getNullable here.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 20: {
                Capabilities.Companion companion = Capabilities.Companion;
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(cls2), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), new KSerializer[0]);
            }
            case 21:
                // Id 21 returns the result of CharDirectionality.a() directly, with no serializer
                // built in this class.
                return CharDirectionality.a();
            case 22: {
                // Ids 22 and 23 read the CirculatingFan companion instead of the Capabilities one.
                // Id 22 gives the nullable Boolean serializer and id 23 the nullable Int one.
                CirculatingFan.Companion companion = CirculatingFan.Companion;
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(cls2), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), new KSerializer[0]);
            }
            case 23: {
                CirculatingFan.Companion companion = CirculatingFan.Companion;
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(cls), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), new KSerializer[0]);
            }
            case 24: {
                // Ids 24 to 27 read the CirculatingFanCapabilities companion. Id 24 yields the
                // Boolean serializer and ids 25 through 27 the Int serializer.
                CirculatingFanCapabilities.Companion companion = CirculatingFanCapabilities.Companion;
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(cls2), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), new KSerializer[0]);
            }
            case 25: {
                CirculatingFanCapabilities.Companion companion = CirculatingFanCapabilities.Companion;
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(cls), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), new KSerializer[0]);
            }
            case 26: {
                CirculatingFanCapabilities.Companion companion = CirculatingFanCapabilities.Companion;
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(cls), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), new KSerializer[0]);
            }
            case 27: {
                CirculatingFanCapabilities.Companion companion = CirculatingFanCapabilities.Companion;
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(cls), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), new KSerializer[0]);
            }
            case 28: {
                // Id 28 returns no serializer, only the constant Boolean.TRUE. Reading the static
                // field first forces ColorSchemeKt to be initialized if it has not been already.
                float disabledAlpha = ColorSchemeKt.DisabledAlpha;
                return Boolean.TRUE;
            }
            default: {
                // Any id outside 0 to 28 reads the ConfirmDeletionScreen singleton and then
                // returns Unit.INSTANCE, so an unexpected id yields Unit rather than throwing.
                ComposableSingletons$ConfirmDeletionScreenKt singletons = ComposableSingletons$ConfirmDeletionScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
        }
    }
}
