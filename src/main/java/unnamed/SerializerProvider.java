/*
 * Returns one lazily requested value picked by numberIndex. Most cases return
 * kotlinx.serialization serializers for sensor, sensor summary, service reminder and service
 * status models. Others return the Firebase Remote Config instance, Coil fetcher or decoder lists
 * found through ServiceLoader, a default Shapes, null, or Unit. Many cases first read a Companion
 * or top-level field, which forces that class to initialise before the value is built. No state is
 * shared beyond the index, and cases that use new build a fresh object on each call.
 */
package unnamed;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import coil3.util.Collections_jvmCommonKt;
import coil3.util.DecoderServiceLoaderTarget;
import coil3.util.FetcherServiceLoaderTarget;
import coil3.util.ServiceLoaderComponentRegistry;

import com.velnoren.sensi.api.ServiceStatusBody;
import com.velnoren.sensi.api.ServiceStatusImpact;
import com.velnoren.sensi.api.serializers.DateTimeSerializer;
import com.velnoren.sensi.api.servicereminders.ServiceReminder;
import com.velnoren.shared.realtime.models.SensorInfo;
import com.velnoren.shared.restclient.models.Sensor;
import com.velnoren.shared.restclient.models.SensorSummary;
import com.velnoren.shared.restclient.models.SensorSummaryResponse;
import com.google.firebase.Firebase;
import com.google.firebase.remoteconfig.RemoteConfigKt;

import java.util.ServiceLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.sequences.SequencesKt__SequencesKt;
import kotlin.sequences.SequencesKt___SequencesKt;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;

public final class SerializerProvider implements Function0 {
    // Selects which value invoke() returns
    public final int numberIndex;

    public SerializerProvider(int numberIndex) {
        this.numberIndex = numberIndex;
    }

    @Override
    public final Object invoke() {
        // Only cases 8 to 10 use this, as the class of their contextual serializer.
        Class intClass = int.class;
        switch(numberIndex) {
            case 0:
                // Index 0 yields null rather than a value.
                return null;
            case 1:
                // Remote Config instance of the default Firebase app.
                return RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
            case 2: {
                Sensor.Companion companion = Sensor.Companion;
                // Cases 2 to 4 go through the nested types' companion serializer(), while cases 5
                // to 7 call createSerializer() on the same types directly.
                return Sensor.Type.Companion.serializer();
            }
            case 3: {
                Sensor.Companion companion = Sensor.Companion;
                return Sensor.State.Companion.serializer();
            }
            case 4: {
                Sensor.Companion companion = Sensor.Companion;
                return Sensor.Error.Companion.serializer();
            }
            case 5:
                return Sensor.Error.createSerializer();
            case 6:
                return Sensor.State.createSerializer();
            case 7:
                return Sensor.Type.createSerializer();
            case 8: {
                SensorInfo.Companion companion = SensorInfo.Companion;
                // Cases 8 to 10 are identical: a contextual serializer for Int that falls back to
                // IntSerializer when the serializers module registers nothing for it, with no
                // type-argument serializers.
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(intClass), IntSerializer.INSTANCE, new KSerializer[0]);
            }
            case 9: {
                SensorInfo.Companion companion = SensorInfo.Companion;
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(intClass), IntSerializer.INSTANCE, new KSerializer[0]);
            }
            case 10: {
                SensorInfo.Companion companion = SensorInfo.Companion;
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(intClass), IntSerializer.INSTANCE, new KSerializer[0]);
            }
            case 11: {
                SensorInfo.Companion companion = SensorInfo.Companion;
                // List serializer whose elements use the Sensor.Error serializer.
                return new ArrayListSerializer(Sensor.Error.Companion.serializer());
            }
            case 12: {
                SensorSummary.Companion companion = SensorSummary.Companion;
                // Cases 12 to 16 repeat the companion pattern for the fields of SensorSummary.
                return Sensor.Type.Companion.serializer();
            }
            case 13: {
                SensorSummary.Companion companion = SensorSummary.Companion;
                return Sensor.State.Companion.serializer();
            }
            case 14: {
                SensorSummary.Companion companion = SensorSummary.Companion;
                return SensorSummary.SignalStrengthEnum.Companion.serializer();
            }
            case 15: {
                SensorSummary.Companion companion = SensorSummary.Companion;
                return SensorSummary.BatteryVoltageEnum.Companion.serializer();
            }
            case 16: {
                SensorSummary.Companion companion = SensorSummary.Companion;
                return Sensor.Error.Companion.serializer();
            }
            case 17:
                return SensorSummary.BatteryVoltageEnum.createSerializer();
            case 18:
                return SensorSummary.SignalStrengthEnum.createSerializer();
            case 19: {
                SensorSummaryResponse.Companion companion = SensorSummaryResponse.Companion;
                // List serializer for SensorSummary elements.
                return new ArrayListSerializer(SensorSummary.$serializer.INSTANCE);
            }
            case 20:
                // Index 20 never returns; anyone asking for it gets this exception.
                throw new SerializationException("It is not possible to retrieve an array serializer using KClass alone, use KType instead or ArraySerializer factory");
            case 21: {
                ServiceLoaderComponentRegistry registry = ServiceLoaderComponentRegistry.INSTANCE;
                // Scans for every FetcherServiceLoaderTarget with that class's own loader, drains
                // the iterator into a list and wraps it as immutable; each call repeats the scan,
                // and order follows discovery order.
                return Collections_jvmCommonKt.toImmutableList(SequencesKt___SequencesKt.toList(SequencesKt__SequencesKt.asSequence(ServiceLoader.load(FetcherServiceLoaderTarget.class,
                        FetcherServiceLoaderTarget.class.getClassLoader()).iterator())));
            }
            case 22: {
                ServiceLoaderComponentRegistry registry = ServiceLoaderComponentRegistry.INSTANCE;
                // Same scan as case 21, for DecoderServiceLoaderTarget.
                return Collections_jvmCommonKt.toImmutableList(SequencesKt___SequencesKt.toList(SequencesKt__SequencesKt.asSequence(ServiceLoader.load(DecoderServiceLoaderTarget.class,
                        DecoderServiceLoaderTarget.class.getClassLoader()).iterator())));
            }
            case 23: {
                ServiceReminder.Companion companion = ServiceReminder.Companion;
                // Cases 23 and 24 each return a new DateTimeSerializer instance.
                return new DateTimeSerializer();
            }
            case 24: {
                ServiceReminder.Companion companion = ServiceReminder.Companion;
                return new DateTimeSerializer();
            }
            case 25: {
                ServiceStatusBody.Companion companion = ServiceStatusBody.Companion;
                // Case 25 uses the companion serializer(), case 26 calls createSerializer()
                // directly.
                return ServiceStatusImpact.Companion.serializer();
            }
            case 26:
                return ServiceStatusImpact.createSerializer();
            case 27: {
                ProvidableCompositionLocal shapesLocal = ShapesKt.a;
                // A new Shapes with default arguments, built after ShapesKt has been initialised.
                return new Shapes();
            }
            case 28: {
                TweenSpec sheetTween = SheetDefaultsKt.a;
                // Index 28 and every other index, negatives included, return Unit after reading
                // SheetDefaultsKt.a.
                return Unit.INSTANCE;
            }
            default: {
                TweenSpec sheetTween = SheetDefaultsKt.a;
                return Unit.INSTANCE;
            }
        }
    }
}
