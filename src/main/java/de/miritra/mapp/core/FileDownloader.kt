/*
 * Downloads a URL into a file and exposes it as an RxJava Single that fails with
 * DownloadException. download picks the target file and defers the blocking request into
 * Single.fromCallable, so nothing is fetched until someone subscribes. saveResponse runs the call
 * synchronously and streams the body into the file. Every error path closes the sink before
 * rethrowing, and errors from close are only logged. ProgressResponseBody wraps a response body so
 * that its buffered source is created once and then reused.
 */
package de.miritra.mapp.core

import android.net.ConnectivityManager
import io.reactivex.internal.operators.single.SingleJust
import okhttp3.OkHttpClient
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InterruptedIOException
import logging.Logger
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.ResponseBody
import okio.BufferedSink
import okio.BufferedSource
import okio.buffer
import okio.sink

class FileDownloader(val connectivityManager: ConnectivityManager, val httpClient: OkHttpClient) {

    fun download(directory: File, filename: String, url: String): Single<File> {
        val file = File(directory, filename)
        // The callable runs on each subscription, so subscribing twice performs two requests and
        // writes the file twice.
        return SingleFlatMap(SingleJust(file), Function<File, SingleSource<File>> { target ->
            Single.fromCallable {
                val request = Request.Builder()
                        .url(url)
                        .build()

                saveResponse(httpClient.newCall(request), target)
                target
            }
        })
    }

    fun saveResponse(call: Call, file: File) {
        // Only the immediate parent is created and the result is ignored, so a deeper missing path
        // fails later when the sink opens.
        file.parentFile?.mkdir()
        var sink: BufferedSink? = null
        try {
            val response = call.execute()
            // A 404 throws DownloadException(code = 404), but the Exception branch below catches
            // it and wraps it again. Callers then find the status in parent.code, while the outer
            // code is null.
            if (!response.isSuccessful) {
                response.close()
                throw DownloadException(code = response.code)
            }
            sink = file.sink().buffer()
            sink.writeAll(response.body!!.source())
        } catch (e: InterruptedIOException) {
            // An interrupted download is reported as a failed download.
            sink?.let {
                try {
                    it.close()
                } catch (ioe: IOException) {
                    Logger.e(ioe)
                }
            }
            // The partially written file is not emitted as a result.
            throw DownloadException(e)
        } catch (e: Exception) {
            Logger.e(e)
            sink?.let {
                try {
                    it.close()
                } catch (ioe: IOException) {
                    Logger.e(ioe)
                }
            }
            // FileNotFoundException, for example when file.sink() cannot open the target, reaches
            // the caller unwrapped.
            if (e is FileNotFoundException) {
                throw  e
            } else {
                throw DownloadException(e)
            }
        } catch (e: Throwable) {
            sink?.let {
                try {
                    it.close()
                } catch (ioe: IOException) {
                    Logger.e(ioe)
                }
            }
            throw e
        }
        // On success a failed close is only logged, so the Single still emits the file.
        try {
            sink?.close()
        } catch (ioe: IOException) {
            Logger.e(ioe)
        }
    }

    fun isNetworkMetered(): Boolean {
        return connectivityManager.isActiveNetworkMetered
    }

    class ProgressResponseBody(val body: ResponseBody, val progressListener: ProgressListener) : ResponseBody() {
        var bufferedSource: BufferedSource? = null

        override fun contentType(): MediaType? {
            return body.contentType()
        }

        override fun contentLength(): Long {
            return body.contentLength()
        }

        override fun source(): BufferedSource {
            // The source is built lazily and cached, so repeated source() calls share one buffer
            // and read position.
            if (bufferedSource == null) {
                bufferedSource = ProgressForwardingSource(this, body.source()).buffer()
            }
            return bufferedSource!!
        }
    }

    interface ProgressListener {
        fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean)
    }

}
