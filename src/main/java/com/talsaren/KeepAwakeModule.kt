/*
 * Lets JavaScript set or clear the current window's keep-screen-on flag.
 */
package com.talsaren

import android.view.WindowManager

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod

class KeepAwakeModule(context: ReactApplicationContext) : KeepAwakeSpec(context) {

  override fun getName() = NAME

  @ReactMethod
  override fun activate(promise: Promise) {
    val activity = currentActivity
    // Window changes must run on the UI thread; with no current activity the call does nothing.
    activity?.runOnUiThread {
      activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
    // Resolves without waiting for the UI task, even when there is no activity.
    promise.resolve(null)
  }

  @ReactMethod
  override fun deactivate(promise: Promise) {
    val activity = currentActivity
    activity?.runOnUiThread {
      activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
    promise.resolve(null)
  }

  companion object {
    const val NAME = "KeepAwake"
  }
}
