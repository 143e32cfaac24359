package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.modules.SerializersModule

/**
 * This class takes a configuration and a module, and produces an instance of Json
 * with both applied, suitable for serialization/deserialization with custom configuration.
 */
class ConfiguredJson(
    config: JsonConfiguration,
    module: SerializersModule,
) : Json(config, module)
