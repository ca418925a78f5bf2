/*
 * Writes a bitmap as a PNG to one fixed file under the app's private files directory and returns a
 * FileProvider content URI for sharing it, or null if writing fails. The folder and file names
 * come from fixed string resources, so each call replaces the previous image.
 */
package nl.alvelia.teletekst.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import com.eoffice.android.R
import java.io.File
import java.io.FileOutputStream

class FileManager {
    private val logger = Log.getInstance()

    companion object {
        const val IMAGE_FILE_AUTHORITY = "nl.alvelia.teletekst.provider"
    }

    fun saveToSharableStorage(context: Context, bitmapImage: Bitmap): Uri? {
        val filesDirectory = context.filesDir.toString()

        val sharableDirectory = File("$filesDirectory/${context.getString(R.string.share_images_folder_name)}")
        val file = File(sharableDirectory, context.getString(R.string.share_image_file_name))

        if(file.exists())
            file.delete()

        if(!sharableDirectory.exists()) {
            sharableDirectory.mkdirs()
        }

        try {
            val fileOutputStream = FileOutputStream(file)
            // PNG is lossless, so compress ignores the quality value of 80.
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream)
            fileOutputStream.close()
        } catch (e: Exception) {
            // No URI is returned for a missing or partial file.
            logger.e(e.message)
            return null
        }

        // The authority must match a FileProvider registered for this app, or getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context, IMAGE_FILE_AUTHORITY, file)
    }
}
