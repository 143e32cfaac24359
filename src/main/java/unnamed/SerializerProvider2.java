/*
 * Supplies one lazily built value per instance, chosen by the index given at construction. invoke
 * switches on that index and returns either a Compose default object or a kotlinx.serialization
 * serializer for a field of an API model. Apart from the index, instances hold no state, and most
 * cases build a new object on every call. Reading a Companion field before building a serializer
 * initializes the owning model class first, as Java does on any static field access.
 */
package unnamed;

import androidx.compose.material3.DefaultShortNavigationBarOverride;
import androidx.compose.material3.ShortNavigationBarKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.SpanStyleKt;

import com.velnoren.sensi.api.SocketDemandStatus;
import com.velnoren.sensi.api.common.LightDarkComponent;
import com.velnoren.sensi.api.data.CancelHoldRequest;
import com.velnoren.sensi.api.data.CapabilitiesRequest;
import com.velnoren.sensi.api.data.CreateScheduleRequest;
import com.velnoren.sensi.api.data.DeleteScheduleRequest;
import com.velnoren.sensi.api.data.GetSmartIntegrationsLinkStatuses;
import com.velnoren.sensi.api.data.SchedulesRequest;
import com.velnoren.sensi.api.data.SetScheduleActiveRequest;
import com.velnoren.sensi.api.data.SettingsRequest;
import com.velnoren.sensi.api.data.SmartIntegrationLinkedStatus;
import com.velnoren.sensi.api.data.SmartIntegrationLinkedStatusPayload;
import com.velnoren.sensi.api.data.SocketIoRequest;
import com.velnoren.sensi.api.data.UnlinkSmartIntegration;
import com.velnoren.sensi.api.data.UpdateScheduleRequest;
import com.velnoren.sensi.api.models.FanMode;
import com.velnoren.sensi.api.models.OperatingMode;
import com.velnoren.sensi.api.models.SpotlightItem;
import com.velnoren.sensi.api.models.SpotlightType;
import com.velnoren.sensi.api.models.State;
import com.velnoren.sensi.api.serializers.LowercaseStringSerializer;
import com.velnoren.sensi.api.serializers.SecondsLongToDateTimeSerializer;
import com.velnoren.sensi.api.serializers.URLSerializer;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class SerializerProvider2 implements Function0 {
    /**
     * Fixed case selector; values 0 to 28 have their own branches.
     */
    public final int index;

    public SerializerProvider2(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Cases 1 to 4 touch smart-integration and socket classes, 7 to 10 spotlight classes, and
        // 11 onward State; index 6 touches no companion.
        switch (this.index) {
            case 0:
                ProvidableCompositionLocal overrideLocal = ShortNavigationBarKt.a;
                // Index 0 returns the default short navigation bar override singleton, not a
                // serializer, so callers cannot assume every result is a KSerializer.
                return DefaultShortNavigationBarOverride.INSTANCE;
            case 1:
                Object companion = SmartIntegrationLinkedStatusPayload.Companion;
                // Serializes a list whose elements each go through the generated
                // SmartIntegrationLinkedStatus serializer; an empty list is encoded as an empty
                // array.
                return new ArrayListSerializer(SmartIntegrationLinkedStatus.$serializer.INSTANCE);
            case 2:
                Object companion2 = SocketDemandStatus.Companion;
                // A new SecondsLongToDateTimeSerializer is created on each call, so two calls
                // never return the same instance.
                return new SecondsLongToDateTimeSerializer();
            case 3:
                Object companion3 = SocketDemandStatus.Companion;
                // LowercaseStringSerializer is also returned by indices 11, 12, 14, 25 and 28 and
                // by the default, each time as a new instance.
                return new LowercaseStringSerializer();
            case 4:
                Object companion4 = SocketIoRequest.Companion;
                // Polymorphic serializer for the sealed SocketIoRequest hierarchy, using its fully
                // qualified class name as the serial name. The class array and the serializer
                // array are paired by position, with ten entries each, so a new subclass has to go
                // into both arrays at the same place. kotlinx.serialization rejects arrays of
                // different lengths. No class annotations are passed.
                return new SealedClassSerializer("com.velnoren.sensi.api.data.SocketIoRequest", Reflection.getOrCreateKotlinClass(SocketIoRequest.class), new KClass[]{Reflection.getOrCreateKotlinClass(CancelHoldRequest.class), Reflection.getOrCreateKotlinClass(CapabilitiesRequest.class), Reflection.getOrCreateKotlinClass(CreateScheduleRequest.class), Reflection.getOrCreateKotlinClass(DeleteScheduleRequest.class), Reflection.getOrCreateKotlinClass(GetSmartIntegrationsLinkStatuses.class), Reflection.getOrCreateKotlinClass(SchedulesRequest.class), Reflection.getOrCreateKotlinClass(SetScheduleActiveRequest.class), Reflection.getOrCreateKotlinClass(SettingsRequest.class), Reflection.getOrCreateKotlinClass(UnlinkSmartIntegration.class), Reflection.getOrCreateKotlinClass(UpdateScheduleRequest.class)}, new KSerializer[]{CancelHoldRequest.$serializer.INSTANCE, CapabilitiesRequest.$serializer.INSTANCE, CreateScheduleRequest.$serializer.INSTANCE, DeleteScheduleRequest.$serializer.INSTANCE, GetSmartIntegrationsLinkStatuses.$serializer.INSTANCE, SchedulesRequest.$serializer.INSTANCE, SetScheduleActiveRequest.$serializer.INSTANCE, SettingsRequest.$serializer.INSTANCE, UnlinkSmartIntegration.$serializer.INSTANCE, UpdateScheduleRequest.$serializer.INSTANCE}, new Annotation[0]);
            case 5:
                // Like index 0, index 5 returns an existing static field as it is instead of
                // building a serializer.
                return SpanStyleKt.d;
            case 6:
                // List of Int that uses the shared IntSerializer for each element, unlike the
                // nullable contextual Int cases further down.
                return new ArrayListSerializer(IntSerializer.INSTANCE);
            case 7:
                Object companion5 = SpotlightItem.Companion;
                // SpotlightType's serializer comes from its companion here, while index 10 obtains
                // one through createSerializer.
                return SpotlightType.Companion.serializer();
            case 8:
                Object companion6 = SpotlightItem.Companion;
                // A new URLSerializer on each call, for a SpotlightItem field.
                return new URLSerializer();
            case 9:
                Object companion7 = SpotlightItem.Companion;
                // LightDarkComponent is generic, so its companion takes the element serializer;
                // StringSerializer fixes the type argument to String.
                return LightDarkComponent.Companion.serializer(StringSerializer.INSTANCE);
            case 10:
                return SpotlightType.createSerializer();
            case 11:
                Object companion8 = State.Companion;
                return new LowercaseStringSerializer();
            case 12:
                Object companion9 = State.Companion;
                return new LowercaseStringSerializer();
            case 13:
                Object companion10 = State.Companion;
                KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(Integer.TYPE);
                // Int has no type parameters, so the array of argument serializers is empty.
                KSerializer[] typeArgumentSerializers = new KSerializer[0];
                // Contextual Int serializer: at runtime the format's serializers module is asked
                // for an Int serializer, and the nullable IntSerializer is used when none is
                // registered, so null values are accepted. The same shape recurs for indices 18,
                // 20, 21, 24, 26 and 27.
                return new ContextualSerializer(orCreateKotlinClass, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), typeArgumentSerializers);
            case 14:
                Object companion11 = State.Companion;
                return new LowercaseStringSerializer();
            case 15:
                Object companion12 = State.Companion;
                KClass orCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(Boolean.TYPE);
                KSerializer[] typeArgumentSerializers2 = new KSerializer[0];
                // Boolean form of the contextual pattern with a nullable BooleanSerializer
                // fallback, shared by indices 15, 16, 17 and 19.
                return new ContextualSerializer(orCreateKotlinClass2, BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), typeArgumentSerializers2);
            case 16:
                Object companion13 = State.Companion;
                KClass orCreateKotlinClass3 = Reflection.getOrCreateKotlinClass(Boolean.TYPE);
                KSerializer[] typeArgumentSerializers3 = new KSerializer[0];
                return new ContextualSerializer(orCreateKotlinClass3, BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), typeArgumentSerializers3);
            case 17:
                Object companion14 = State.Companion;
                KClass orCreateKotlinClass4 = Reflection.getOrCreateKotlinClass(Boolean.TYPE);
                KSerializer[] typeArgumentSerializers4 = new KSerializer[0];
                return new ContextualSerializer(orCreateKotlinClass4, BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), typeArgumentSerializers4);
            case 18:
                Object companion15 = State.Companion;
                KClass orCreateKotlinClass5 = Reflection.getOrCreateKotlinClass(Integer.TYPE);
                KSerializer[] typeArgumentSerializers5 = new KSerializer[0];
                return new ContextualSerializer(orCreateKotlinClass5, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), typeArgumentSerializers5);
            case 19:
                Object companion16 = State.Companion;
                KClass orCreateKotlinClass6 = Reflection.getOrCreateKotlinClass(Boolean.TYPE);
                KSerializer[] typeArgumentSerializers6 = new KSerializer[0];
                return new ContextualSerializer(orCreateKotlinClass6, BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), typeArgumentSerializers6);
            case 20:
                Object companion17 = State.Companion;
                KClass orCreateKotlinClass7 = Reflection.getOrCreateKotlinClass(Integer.TYPE);
                KSerializer[] typeArgumentSerializers7 = new KSerializer[0];
                return new ContextualSerializer(orCreateKotlinClass7, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), typeArgumentSerializers7);
            case 21:
                Object companion18 = State.Companion;
                KClass orCreateKotlinClass8 = Reflection.getOrCreateKotlinClass(Integer.TYPE);
                KSerializer[] typeArgumentSerializers8 = new KSerializer[0];
                return new ContextualSerializer(orCreateKotlinClass8, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), typeArgumentSerializers8);
            case 22:
                Object companion19 = State.Companion;
                // FanMode here and OperatingMode at index 23 take their serializers from their
                // companions.
                return FanMode.Companion.serializer();
            case 23:
                Object companion20 = State.Companion;
                return OperatingMode.Companion.serializer();
            case 24:
                Object companion21 = State.Companion;
                KClass orCreateKotlinClass9 = Reflection.getOrCreateKotlinClass(Integer.TYPE);
                KSerializer[] typeArgumentSerializers9 = new KSerializer[0];
                return new ContextualSerializer(orCreateKotlinClass9, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), typeArgumentSerializers9);
            case 25:
                Object companion22 = State.Companion;
                return new LowercaseStringSerializer();
            case 26:
                Object companion23 = State.Companion;
                KClass orCreateKotlinClass10 = Reflection.getOrCreateKotlinClass(Integer.TYPE);
                KSerializer[] typeArgumentSerializers10 = new KSerializer[0];
                return new ContextualSerializer(orCreateKotlinClass10, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), typeArgumentSerializers10);
            case 27:
                Object companion24 = State.Companion;
                KClass orCreateKotlinClass11 = Reflection.getOrCreateKotlinClass(Integer.TYPE);
                KSerializer[] typeArgumentSerializers11 = new KSerializer[0];
                return new ContextualSerializer(orCreateKotlinClass11, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), typeArgumentSerializers11);
            case 28:
                Object companion25 = State.Companion;
                return new LowercaseStringSerializer();
            default:
                Object companion26 = State.Companion;
                // Also covers every index above 28 and any negative index, returning a lowercase
                // string serializer.
                return new LowercaseStringSerializer();
        }
    }
}
