package com.velnoren.sensi.install.models

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ExternalContentUriHelper(private val calendarProvider: () -> Calendar = { Calendar.getInstance() }) {
    fun createTakePhotoUri(context: Context, photoName: String): Uri? {
        // The date and the time down to the second are stamped, so photos with the same name
        // taken at different times get different display names.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US)
        val timeStamp = dateFormat.format(calendarProvider().time)
        val name = "${photoName}_$timeStamp.jpg"

        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
        }

        // insert may return null; that null is passed straight to the caller.
        return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }
}
