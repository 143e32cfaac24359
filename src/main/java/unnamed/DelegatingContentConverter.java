/*
 * Wraps a Ktor ContentConverter and forwards every call to it unchanged, except that serialize
 * returns an argument that is already OutgoingContent as it is instead of converting it.
 */
package unnamed;

import io.ktor.http.ContentType;
import io.ktor.http.content.OutgoingContent;
import io.ktor.serialization.ContentConverter;
import io.ktor.util.reflect.TypeInfo;
import io.ktor.utils.io.ByteReadChannel;

import java.nio.charset.Charset;

import kotlin.coroutines.Continuation;

public final class DelegatingContentConverter implements ContentConverter {
    public final ContentConverter delegate;

    public DelegatingContentConverter(ContentConverter contentConverter) {
        // The getClass call makes construction fail with a NullPointerException when no converter
        // is given, rather than failing later on first use.
        contentConverter.getClass();
        this.delegate = contentConverter;
    }

    @Override // io.ktor.serialization.ContentConverter
    public final Object deserialize(Charset charset, TypeInfo typeInfo, ByteReadChannel byteReadChannel, Continuation continuation) {
        return this.delegate.deserialize(charset, typeInfo, byteReadChannel, continuation);
    }

    @Override // io.ktor.serialization.ContentConverter
    public final Object serialize(ContentType contentType, Charset charset, TypeInfo typeInfo, Object obj, Continuation continuation) {
        // Ready-made outgoing content skips conversion, so the delegate only sees plain objects
        // here; serializeNullable has no such check and hands every value, including
        // OutgoingContent, to the delegate.
        if (obj instanceof OutgoingContent) {
            return obj;
        }
        return this.delegate.serialize(contentType, charset, typeInfo, obj, continuation);
    }

    @Override // io.ktor.serialization.ContentConverter
    public final Object serializeNullable(ContentType contentType, Charset charset, TypeInfo typeInfo, Object obj, Continuation continuation) {
        return this.delegate.serializeNullable(contentType, charset, typeInfo, obj, continuation);
    }
}
