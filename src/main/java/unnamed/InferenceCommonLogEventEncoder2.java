/*
 * A singleton Firebase ObjectEncoder for zzhk values. Its second static block uses
 * EncoderConfigHelper to configure descriptors for inferenceCommonLogEvent, options and imageInfo
 * with tags 1 to 3, and the result is not kept.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzhk;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class InferenceCommonLogEventEncoder2 implements ObjectEncoder {
	public static final InferenceCommonLogEventEncoder2 INSTANCE;
	static {
		INSTANCE = new InferenceCommonLogEventEncoder2();
	}

	static {
		EncoderConfigHelper.withTagThenBuild(3, EncoderConfigHelper.withTagThenNext(2, EncoderConfigHelper.withTagThenNext(1, FieldDescriptor.builder("inferenceCommonLogEvent"), "options"), "imageInfo"));
	}

	@Override
	public final void encode(final Object value, final Object encoderContext) {
		zzhk log = (zzhk) value;
		ObjectEncoderContext encoderContext2 = (ObjectEncoderContext) encoderContext;
		throw null;
	}
}
