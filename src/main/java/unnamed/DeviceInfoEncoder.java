/*
 * Singleton Firebase object encoder for a barcode device-info type whose static setup builds
 * numbered field descriptors.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzvo;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DeviceInfoEncoder
implements ObjectEncoder {
    public static final DeviceInfoEncoder instance;

    static {
        instance = new DeviceInfoEncoder();
        // Pairs tags 1 and 2 with the deviceInfos and errorInfo field names through nested helper
        // calls.
        EncoderConfigHelper.tagAndBuild(2, EncoderConfigHelper.tagThenNext(1, FieldDescriptor.builder("deviceInfos"), "errorInfo"));
    }

    @Override
    public final void encode(Object value, Object contextObject) {
        zzvo deviceInfo = (zzvo)value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)contextObject;
        throw null;
    }
}
