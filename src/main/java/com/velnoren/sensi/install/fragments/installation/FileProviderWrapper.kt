package com.velnoren.sensi.install.fragments.installation

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

class FileProviderWrapper {
    fun getFileProvider(context: Context, file: File): Uri {
        // The authority must match a provider declared in the manifest, or this call throws.
        return FileProvider.getUriForFile(
            context,
            "com.asynchrony.emerson.sensi.provider",
            file
        )
    }
}
