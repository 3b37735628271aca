package com.rennonia

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.modules.network.OkHttpClientProvider

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class RennoNiaModule(context: ReactApplicationContext) : RennoNiaSpec(context) {

  override fun getName() = NAME

  // Sends data's "body" as an HTTP POST to data's "url"; the promise settles with the answer.
  @ReactMethod
  override fun upload(data: ReadableMap, promise: Promise) {
    val url = data.getString("url")
    // With nowhere to send to, nothing is sent.
    if (url.isNullOrEmpty()) {
      promise.reject(E_UPLOAD, "No url to upload to")
      return
    }
    // A missing body is sent as an empty POST. No media type is given, so no Content-Type header
    // is set.
    val request = Request.Builder().url(url).post(data.getString("body").orEmpty().toRequestBody()).build()
    // enqueue sends the request on OkHttp's own threads, off the calling thread.
    OkHttpClientProvider.getOkHttpClient().newCall(request).enqueue(object : Callback {
      override fun onFailure(call: Call, e: IOException) {
        // Network failures and cancellation land here; the promise is rejected with the exception.
        promise.reject(E_UPLOAD, e)
      }

      override fun onResponse(call: Call, response: Response) {
        // use closes the response on every path, releasing the connection even when the body is
        // not read.
        response.use {
          // Any non-2xx code rejects, for example "HTTP 500". A success with no body resolves
          // null.
          if (it.isSuccessful) promise.resolve(it.body?.string())
          else promise.reject(E_UPLOAD, "HTTP ${it.code}")
        }
      }
    })
  }

  companion object {
    /**
     * getModule and the module info in RennoNiaPackage both match this name.
     */
    const val NAME = "RennoNia"
    const val E_UPLOAD = "E_UPLOAD"
  }
}
