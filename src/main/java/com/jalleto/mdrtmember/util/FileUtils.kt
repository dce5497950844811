/*
 * Creates JPEG files for images. It makes empty, uniquely named files in the app's external
 * pictures directory, can expose one of them as a content URI through a FileProvider, and writes a
 * bitmap into a temp file. createResultImageFile calls createImageFile and turns its IOException
 * into a null result.
 */
package com.jalleto.mdrtmember.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

object FileUtils {
    @Throws(IOException::class)
    @JvmStatic
    fun createImageFile(context: Context): File {
        // The timestamp only keeps names readable. createTempFile adds random characters, so two
        // calls in the same second still get different files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // getExternalFilesDir can return null when external storage is unavailable. In that case
        // createTempFile falls back to the system temp directory.
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName,
            /* prefix */
            ".jpg",
            /* suffix */
            storageDir
            /* directory */
        )
    }

    @JvmStatic
    fun createResultImageFile(context: Context): Uri? {
        try {
            val imageFile = createImageFile(context)
                ?: // Error occurred while creating the File
                return null
            // Maps the file to a content URI under this authority, so it can be shared without
            // exposing a file path.
            return FileProvider.getUriForFile(context, "com.jalleto.mdrtmember.provider", imageFile)
        } catch (ex: IOException) {
            // Error occurred while creating the File
        }
        return null
    }

    @JvmStatic
    fun createProfileImageFile(profilePictureBitmap: Bitmap): File? {
        var file: File? = null
        try {
            // The file goes in the default temp directory, not the pictures directory. Any write
            // failure gives the caller null.
            file = File.createTempFile("avatar", ".jpg")
            val outStream = FileOutputStream(file)
            // Quality 85 on the 0 to 100 JPEG scale.
            profilePictureBitmap.compress(Bitmap.CompressFormat.JPEG, 85, outStream)
            outStream.flush()
            outStream.close()
        } catch (e: IOException) {
            Log.w("ExternalStorage", "Error writing bitmap", e)
            file = null
        }
        return file
    }
}
