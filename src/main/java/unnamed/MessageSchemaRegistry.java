/*
 * Looks up or builds the protobuf schema for a message class and caches it per class in a
 * ConcurrentHashMap, with DEFAULT as a shared instance. On a cache miss, schemaFor gets message
 * info from the factory's delegate. It picks lite or full helpers by whether the class extends
 * GeneratedMessageLite, and attaches an extension schema only for message-set format or non-proto3
 * syntax. putIfAbsent makes concurrent callers agree on one cached schema even when several of
 * them build one.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.k3;
import androidx.datastore.preferences.protobuf.r1;
import androidx.datastore.preferences.protobuf.x2;
import androidx.datastore.preferences.protobuf.y2;

import java.util.concurrent.ConcurrentHashMap;

public final class MessageSchemaRegistry {
	public static final MessageSchemaRegistry DEFAULT;

	public final ConcurrentHashMap cache;
	public final MessageInfoFactoryHolder factory;

	static {
		DEFAULT = new MessageSchemaRegistry();
	}

	public MessageSchemaRegistry() {
		super();
		this.cache = new ConcurrentHashMap();
		this.factory = new MessageInfoFactoryHolder(0);
	}

	public final ProtoSchema schemaFor(final Class messageType) {
		// A null class throws here, before the cache is touched.
		Internal.checkNotNull(messageType, "messageType");
		ConcurrentHashMap cache = this.cache;
		ProtoSchema map = (ProtoSchema) cache.get(messageType);
		if (map == null) {
			MessageInfoFactoryHolder holder = this.factory;

			Class generatedMessageClass = k3.a;
			boolean assignableFrom = GeneratedMessageLite.class.isAssignableFrom(messageType);
			r1 extensionSchema = null;

			// The class is rejected only when it neither extends GeneratedMessageLite nor is
			// assignable to k3.a. When k3.a is null, any class passes this check.
			if ((!assignableFrom) && generatedMessageClass != null && (!generatedMessageClass.isAssignableFrom(messageType))) {
				ErrorReporter.raise("Message classes must extend GeneratedMessage or GeneratedMessageLite");
				return null;
			}

			SchemaMessageInfo messageInfo = ((MessageInfoFactory)holder.delegate).messageInfoFor(messageType);
			ProtoSchema newSchema;

			// Message-set messages are built as y2 from the default instance instead of through
			// x2.B.
			if (messageInfo.usesMessageSetFormat()) {
				if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
					newSchema = new y2(k3.c, ExtensionSchemaHolder.lite, messageInfo.getDefaultInstance());
				} else {
					FullExtensionSchema fullExtensionSchema = ExtensionSchemaHolder.full;
					if (fullExtensionSchema == null) {
						RuntimeErrorReporter.raise("Protobuf runtime is not correctly loaded.");
						return null;
					}
					newSchema = new y2(k3.b, fullExtensionSchema, messageInfo.getDefaultInstance());
				}
			} else if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
				// proto3 messages take no extension schema
				switch (messageInfo.getSyntax()) {
					case PROTO3:
						break;
					default:
						extensionSchema = ExtensionSchemaHolder.lite;
						break;
				}
				newSchema = x2.B(messageInfo, NewInstanceSchemaHolder.lite, ListFieldSchemaHolder.lite, k3.c, extensionSchema, MapFieldSchemaHolder.lite);
			} else {
				FullExtensionSchema fullExtensionSchema;
				switch (messageInfo.getSyntax()) {
					case PROTO3:
						fullExtensionSchema = null;
						break;
					default:
						fullExtensionSchema = ExtensionSchemaHolder.full;
						if (fullExtensionSchema != null) {
							break;
						}
						RuntimeErrorReporter.raise("Protobuf runtime is not correctly loaded.");
						return null;
				}

				newSchema = x2.B(messageInfo, NewInstanceSchemaHolder.full, ListFieldSchemaHolder.full, k3.b, fullExtensionSchema, MapFieldSchemaHolder.full);
			}

			// If another thread cached a schema first, putIfAbsent returns that one and the schema
			// built here is dropped. Every caller for a class then gets the same instance.
			ProtoSchema possiblyPreexisting = (ProtoSchema) cache.putIfAbsent(messageType, newSchema);

			ProtoSchema previous = possiblyPreexisting;

			if (possiblyPreexisting == null) {
				previous = newSchema;
			}

			return previous;
		} else {
			return map;
		}
	}
}
