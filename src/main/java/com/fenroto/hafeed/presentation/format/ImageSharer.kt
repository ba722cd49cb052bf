/*
 * Shares a remote picture through the system share sheet: shareImage picks a GIF or JPEG path from
 * the URL text, runs a blocking Glide download on the RxJava io scheduler and handles the result
 * on the main thread. The GIF path copies Glide's downloaded cache file to a .gif name beside it,
 * while the JPEG path decodes a full-size Bitmap and writes it into Glide's cache directory. Both
 * paths end in sendShareIntent, and a download error or timeout shows a short toast.
 */
package com.fenroto.hafeed.presentation.format

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.support.v4.content.FileProvider
import android.widget.Toast
import io.reactivex.functions.Consumer
import io.reactivex.Single
import com.bumptech.glide.Glide
import com.fenroto.optimist.R
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

object ImageSharer {

    private class GifDownloadTask(
            private val context: Context,
            private val imageUrl: String) : Callable<File> {

        override fun call(): File = loadGif()

        /**
         * Blocks the io thread until Glide has the raw bytes in its disk cache, then returns that
         * cache file, which toGifFile later renames.
         */
        private fun loadGif() : File {
            return Glide
                    .with(context)
                    .downloadOnly()
                    .load(imageUrl)
                    .submit()
                    .get()
        }
    }

    private class GifErrorListener(private val context: Context) : Consumer<Throwable> {
        override fun accept(t: Throwable?) = showShareError(context)
    }

    private class GifLoadedListener(private val context: Context) : Consumer<File> {
        override fun accept(t: File) = convertAndShare(t, context)
    }

    private class ImageDownloadTask(
            private val context: Context,
            private val imageUrl: String) : Callable<Bitmap> {

        override fun call(): Bitmap = loadBitmap()

        private fun loadBitmap() : Bitmap {
            // Int.MIN_VALUE for both sizes is Glide's original-size marker, so the bitmap is
            // decoded at full resolution.
            return Glide
                    .with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                    .get()
        }
    }

    private class ImageErrorListener(private val context: Context) : Consumer<Throwable> {
        override fun accept(t: Throwable?) = showShareError(context)
    }

    private class ImageLoadedListener(private val context: Context) : Consumer<Bitmap> {
        override fun accept(t: Bitmap) = saveBitmapAndShare(t, context)
    }

    private fun showShareError(context: Context) =
            Toast.makeText(context, R.string.share_error_title, Toast.LENGTH_SHORT).show()

    // Same path as the given file, with everything after the first dot of its name replaced by "gif"
    private fun toGifFile(file: File): File {
        // For example, cache/x.data.0 becomes cache/x.gif.
        return File(
                "${file.parent}/${file.name.substring(0, file.name.indexOf('.'))}" +
                ".gif"
        )
    }

    /**
     * This is Glide's default internal disk cache folder, so saved JPEGs sit beside Glide's
     * entries, and the trailing slash lets callers append a bare file name.
     */
    private fun getCacheDirPath(context: Context): String = "${context.cacheDir.absolutePath}" +
            "/image_manager_disk_cache/"

    /**
     * Runs on the main thread from GifLoadedListener, and copyTo overwrites any existing .gif of
     * that name.
     */
    private fun convertAndShare(file: File, context: Context) {
        val gifFile = toGifFile(file)
        file.copyTo(gifFile, true)
        sendShareIntent(gifFile, context)
    }

    private fun saveBitmapAndShare(bitmap: Bitmap, context: Context) {
        try {
            // The name is the bitmap's byte count, so a 200x100 ARGB_8888 bitmap of 80000 bytes is
            // saved as 80000.jpg, and bitmaps of equal byte size write to the same name.
            val file = File(
                    getCacheDirPath(context) + bitmap.byteCount + ".jpg"
            )
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                out.close()
            }

            sendShareIntent(file, context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("CheckResult")
    fun shareImage(imageUrl: String, context: Context) {
        // This is a plain substring test on the whole URL, so gif anywhere in it wins, and a URL
        // with none of gif, jpeg or jpg does nothing.
        if (imageUrl.contains("gif"))
            // The GIF download gets 10 seconds and the bitmap download 15; on a timeout the error
            // consumer shows the toast.
            Single
                    .fromCallable(GifDownloadTask(context, imageUrl))
                    .timeout(10, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSuccess(GifLoadedListener(context))
                    .doOnError(GifErrorListener(context))
                    .subscribe()
        else if (imageUrl.contains("jpeg") || imageUrl.contains("jpg"))
            Single
                    .fromCallable(ImageDownloadTask(context, imageUrl))
                    .timeout(15, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(ImageLoadedListener(context), ImageErrorListener(context))
    }

    private fun sendShareIntent(file: File, context: Context) {
        // The package name serves as the FileProvider authority, and the resulting content URI
        // goes into EXTRA_STREAM.
        val photoURI: Uri = FileProvider.getUriForFile(
                context,
                context.packageName,
                file
        )
        val shareIntent: Intent = Intent(Intent.ACTION_SEND)

        shareIntent.type = "image/* , text/plain"

        // Add message and image to share intent
        val appName = context.resources.getString(R.string.app_name)
        // The text extra carries the app name and its store page link, built from the application
        // package name.
        val appLink = "https://play.google.com/store/apps/details?id=" + context.applicationContext.packageName
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Отправлено через приложение:\n$appName\n$appLink")
        shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI)

        // Send share intent
        context.startActivity(Intent.createChooser(shareIntent, "Поделиться"))
    }
}
