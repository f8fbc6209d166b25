/*
 * Handles the app's image files. It builds media and map folders under internal files and cache
 * storage, deletes and copies files, and re-encodes images as JPEG. compressAndWriteJpegFile opens
 * its source twice through a stream factory. The first pass reads the EXIF orientation, which
 * getExifRotation and getExifTranslation turn into an angle and a mirror sign. The second pass
 * decodes, transforms and saves the bitmap at quality 75. The JPEG writers log I/O errors instead
 * of throwing, while copy and move pass IOException to the caller.
 */
package eu.mitara.kult.utility

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri

import androidx.exifinterface.media.ExifInterface

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

import timber.log.Timber

object ImageFileUtils {
    /**
     * Get the location of the media images folder in the internal storage.
     */
    fun getMediaImagesBasePath(context: Context) = File(
        "${context.filesDir}${File.separator}media")

    /**
     * Cache-directory counterpart of the media folder, whose contents the system may clear.
     */
    fun getCachedMediaImagesBasePath(context: Context) = File(
        "${context.cacheDir}${File.separator}media")

    fun getCachedMapImagesBasePath(context: Context) = File(
        "${context.cacheDir}${File.separator}maps")

    /**
     * The file name comes from the URL's hashCode, so the same URL always maps to the same file,
     * and distinct URLs with equal hashes share one file.
     */
    fun getCachedMapImageFile(basePath: String, mapUrl: String) = File(
        basePath, "${mapUrl.hashCode()}.jpg"
    )

    /**
     * Deletes a file, or a directory together with all of its content.
     */
    fun deleteRecursively(fileOrDirectory: File) {
        if (!fileOrDirectory.exists()) return

        if (fileOrDirectory.isDirectory) {
            // Children are removed first because File.delete fails on a non-empty directory.
            fileOrDirectory.listFiles().forEach { child ->
                deleteRecursively(child)
            }
        }

        fileOrDirectory.delete()
    }

    @Throws(IOException::class)
    fun copy(src: File, dst: File) {
        FileInputStream(src).use { `in` ->
            dst.parentFile.mkdirs()
            // Any existing dst is overwritten, and use closes both streams even when reading or
            // writing throws.
            FileOutputStream(dst).use { out ->
                // Transfer bytes from in to out
                val buf = ByteArray(1024)
                var len: Int
                // read returns -1 at end of stream, which ends the loop.
                while (`in`.read(buf).also { len = it } > 0) {
                    out.write(buf, 0, len)
                }
            }
        }
    }

    @Throws(IOException::class)
    fun move(src: File, dst: File) {
        // src is deleted only after copy returns, so a failed copy leaves the source in place.
        ImageFileUtils.copy(src, dst)
        src.delete()
    }

    fun compressAndWriteJpegFile(
        context: Context,
        outputFile: File,
        inputStreamFactory: (Context) -> java.io.InputStream?
    ) {
        outputFile.parentFile.mkdirs()

        try {
            // Read Exif orientation and mirroring from the original image.
            // Rotate and/or mirror if necessary before saving the scaled image.
            var exifRotation = 0
            // 1 means no mirroring and -1 a horizontal mirror. These defaults keep the image as is
            // when no EXIF data can be read.
            var exifTranslation = 1
            inputStreamFactory(context)?.use { inputStream ->
                val exif = ExifInterface(inputStream)
                val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                exifRotation = getExifRotation(orientation)
                exifTranslation = getExifTranslation(orientation)
            }

            // Read Image again (exif reading may have consumed the bitmap).
            inputStreamFactory(context)?.use { inputStream ->
                val readBitmap = BitmapFactory.decodeStream(inputStream, null, null) ?: return@use
                // The output is opened only after decoding succeeds, so an undecodable source
                // creates no file.
                FileOutputStream(outputFile).use { outputStream ->

                    val matrix = android.graphics.Matrix()
                    // 0f.toInt() is 0, so normal orientations skip the rotation.
                    if (exifRotation != 0f.toInt()) {
                        matrix.preRotate(exifRotation.toFloat())
                    }
                    if (exifTranslation != 1) {
                        // The mirror is applied after the rotation. For example,
                        // ORIENTATION_TRANSPOSE gives a 90° turn followed by x scaled by -1.
                        matrix.postScale(exifTranslation.toFloat(), 1f)
                    }

                    // With a matrix, createBitmap returns a new bitmap sized to the transformed
                    // bounds, so a 90° turn swaps width and height; true enables filtering.
                    val rotatedBitmap = Bitmap.createBitmap(
                        readBitmap, 0, 0, readBitmap.width, readBitmap.height, matrix, true)

                    rotatedBitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        75,
                        outputStream
                    )

                    outputStream.flush()
                }
            }
        } catch (e: IOException) {
            Timber.e(e)
        }
    }

    fun compressAndWriteJpegFile(context: Context, outputFile: File, inputUri: Uri) {
        compressAndWriteJpegFile(context, outputFile) { ctx ->
            ctx.contentResolver.openInputStream(inputUri)
        }
    }

    fun writeJpegFile(source: Bitmap, destination: File): Boolean {
        try {
            // A directory at that path is removed too, so the file can be created.
            if (destination.exists()) deleteRecursively(destination)
            destination.parentFile.mkdirs()

            FileOutputStream(destination).use { outputStream ->
                source.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                outputStream.flush()
            }
        } catch (e: IOException) {
            Timber.e(e)
            return false
        }

        return true
    }

    /**
     * Clockwise degrees for Matrix.preRotate. FLIP_VERTICAL counts as 180° here because
     * getExifTranslation adds the horizontal mirror.
     */
    fun getExifRotation(orientation: Int) = when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90,
        ExifInterface.ORIENTATION_TRANSPOSE -> 90

        ExifInterface.ORIENTATION_ROTATE_180,
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180

        ExifInterface.ORIENTATION_ROTATE_270,
        ExifInterface.ORIENTATION_TRANSVERSE -> 270

        else -> 0
    }

    // A positive value of 1 means the bitmap should not be mirrored. A value of -1 means the
    // bitmap should be mirrored.
    fun getExifTranslation(orientation: Int) = when (orientation) {
        // These are the four orientations that include a mirror. Paired with the angles above,
        // they reproduce the flips and transposes.
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL,
        ExifInterface.ORIENTATION_FLIP_VERTICAL,
        ExifInterface.ORIENTATION_TRANSPOSE,
        ExifInterface.ORIENTATION_TRANSVERSE -> -1

        else -> 1
    }
}
