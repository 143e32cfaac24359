/*
 * Adapts a Context-receiver lambda into Coil's SingletonImageLoader.Factory, so the singleton
 * loader is built by calling that lambda.
 */
package unnamed

import android.content.Context

import coil3.ImageLoader
import coil3.SingletonImageLoader

class ImageLoaderFactoryAdapter(
    val newImageLoaderFunction: Context.() -> ImageLoader,
) : SingletonImageLoader.Factory {
    override fun newImageLoader(context: Context): ImageLoader {
        return newImageLoaderFunction(context)
    }
}
