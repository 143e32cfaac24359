/*
 * Lazy value supplier whose invoke picks one result by the case id fixed at construction, mostly
 * kotlinx.serialization serializers for schedule data types plus a few UI values. Several ids
 * yield equivalent serializers: map serializers from String keys to set-point values, list
 * serializers of schedules, and ScheduleType's serializer. Most cases construct a new object on
 * every call, so two invocations of the same id return distinct but equivalent instances. Ids
 * outside 0 to 28 fall through to null.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.runtime.ProvidableCompositionLocal;

import com.velnoren.emersonthermostat.api.SecureSessionResponse;
import com.velnoren.emersonthermostat.serializers.LongToStringSerializer;
import com.velnoren.sensi.api.data.ProjectionSetpoint;
import com.velnoren.sensi.api.data.ScheduleDTO;
import com.velnoren.sensi.api.data.ScheduleDaysDTO;
import com.velnoren.sensi.api.data.ScheduleProjectionInfo;
import com.velnoren.sensi.api.data.ScheduleType;
import com.velnoren.sensi.api.data.SchedulesDTO;
import com.velnoren.sensi.api.data.SetPointDTO;
import com.velnoren.sensi.scheduling.ExistingScheduleParcel;
import com.velnoren.sensi.scheduling.NewScheduleParcel;
import com.velnoren.sensi.scheduling.ScheduleDaysParcel;
import com.velnoren.sensi.scheduling.ScheduleParcel;
import com.velnoren.sensi.scheduling.SetPointParcel;
import com.velnoren.sensi.scheduling_v2.SchedulingNavHostKt;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class SerializerProvider3 implements Function0 {
    public final int caseId;

    public SerializerProvider3(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke() {
        // caseId is final, so a given instance always returns the same kind of result.
        switch (this.caseId) {
            case 0:
                // Ids 0 and 25 return Unit with no other effect; id 24 returns Unit after reading
                // a static field.
                return Unit.INSTANCE;
            case 1:
                ScheduleDTO.Companion companion = ScheduleDTO.Companion;
                // Ids 1, 16 and 18 all return the serializer from ScheduleType's companion; id 20
                // instead calls createSerializer on ScheduleType directly.
                return ScheduleType.Companion.serializer();
            case 2:
                ScheduleDaysDTO.Companion companion2 = ScheduleDaysDTO.Companion;
                // Ids 2 through 8 are identical: each builds a new map serializer with String keys
                // and SetPointDTO values, which decodes into a LinkedHashMap and so keeps entry
                // order.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, SetPointDTO.$serializer.INSTANCE);
            case 3:
                ScheduleDaysDTO.Companion companion3 = ScheduleDaysDTO.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, SetPointDTO.$serializer.INSTANCE);
            case 4:
                ScheduleDaysDTO.Companion companion4 = ScheduleDaysDTO.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, SetPointDTO.$serializer.INSTANCE);
            case 5:
                ScheduleDaysDTO.Companion companion5 = ScheduleDaysDTO.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, SetPointDTO.$serializer.INSTANCE);
            case 6:
                ScheduleDaysDTO.Companion companion6 = ScheduleDaysDTO.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, SetPointDTO.$serializer.INSTANCE);
            case 7:
                ScheduleDaysDTO.Companion companion7 = ScheduleDaysDTO.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, SetPointDTO.$serializer.INSTANCE);
            case 8:
                ScheduleDaysDTO.Companion companion8 = ScheduleDaysDTO.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, SetPointDTO.$serializer.INSTANCE);
            case 9:
                ScheduleDaysParcel.Companion companion9 = ScheduleDaysParcel.Companion;
                // Ids 9 through 15 build the same shape of map serializer, but with SetPointParcel
                // values.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, SetPointParcel.$serializer.INSTANCE);
            case 10:
                ScheduleDaysParcel.Companion companion10 = ScheduleDaysParcel.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, SetPointParcel.$serializer.INSTANCE);
            case 11:
                ScheduleDaysParcel.Companion companion11 = ScheduleDaysParcel.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, SetPointParcel.$serializer.INSTANCE);
            case 12:
                ScheduleDaysParcel.Companion companion12 = ScheduleDaysParcel.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, SetPointParcel.$serializer.INSTANCE);
            case 13:
                ScheduleDaysParcel.Companion companion13 = ScheduleDaysParcel.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, SetPointParcel.$serializer.INSTANCE);
            case 14:
                ScheduleDaysParcel.Companion companion14 = ScheduleDaysParcel.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, SetPointParcel.$serializer.INSTANCE);
            case 15:
                ScheduleDaysParcel.Companion companion15 = ScheduleDaysParcel.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, SetPointParcel.$serializer.INSTANCE);
            case 16:
                ScheduleParcel.Companion companion16 = ScheduleParcel.Companion;
                return ScheduleType.Companion.serializer();
            case 17:
                ScheduleParcel.Companion companion17 = ScheduleParcel.Companion;
                KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(ScheduleParcel.class);
                // Exactly two subclasses, existing and new; the class array and the serializer
                // array are matched by index, so reordering one without the other pairs a subclass
                // with the wrong serializer.
                KClass[] kClassArr = {Reflection.getOrCreateKotlinClass(ExistingScheduleParcel.class), Reflection.getOrCreateKotlinClass(NewScheduleParcel.class)};
                KSerializer[] kSerializerArr = {ExistingScheduleParcel.$serializer.INSTANCE, NewScheduleParcel.$serializer.INSTANCE};
                // The first argument is the serial name of the base descriptor; the empty
                // annotation array adds none.
                return new SealedClassSerializer("com.velnoren.sensi.scheduling.ScheduleParcel", orCreateKotlinClass, kClassArr, kSerializerArr, new Annotation[0]);
            case 18:
                ScheduleProjectionInfo.Companion companion18 = ScheduleProjectionInfo.Companion;
                return ScheduleType.Companion.serializer();
            case 19:
                ScheduleProjectionInfo.Companion companion19 = ScheduleProjectionInfo.Companion;
                // List of ProjectionSetpoint entries, decoded into an ArrayList.
                return new ArrayListSerializer(ProjectionSetpoint.$serializer.INSTANCE);
            case 20:
                return ScheduleType.createSerializer();
            case 21:
                SchedulesDTO.Companion companion20 = SchedulesDTO.Companion;
                // Ids 21 through 23 each build a new list serializer of ScheduleDTO elements.
                return new ArrayListSerializer(ScheduleDTO.$serializer.INSTANCE);
            case 22:
                SchedulesDTO.Companion companion21 = SchedulesDTO.Companion;
                return new ArrayListSerializer(ScheduleDTO.$serializer.INSTANCE);
            case 23:
                SchedulesDTO.Companion companion22 = SchedulesDTO.Companion;
                return new ArrayListSerializer(ScheduleDTO.$serializer.INSTANCE);
            case 24:
                KProperty[] kPropertyArr = SchedulingNavHostKt.delegatedProperties;
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                SearchBarDefaults searchBarDefaults = SearchBarDefaults.INSTANCE;
                // Id 26 returns Boolean.TRUE.
                return Boolean.TRUE;
            case 27:
                SecureSessionResponse.Companion companion23 = SecureSessionResponse.Companion;
                // Ids 27 and 28 build a fresh LongToStringSerializer or SelectionRegistrarImpl per
                // call, so no instance is shared between invocations.
                return new LongToStringSerializer();
            case 28:
                return new SelectionRegistrarImpl();
            default:
                // Any other id, negative ones included, returns null, so callers must handle a
                // null result for unknown ids.
                ProvidableCompositionLocal providableCompositionLocal = SelectionRegistrarKt.LocalSelectionRegistrar;
                return null;
        }
    }
}
