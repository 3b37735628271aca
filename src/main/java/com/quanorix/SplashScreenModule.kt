package com.quanorix

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod

class SplashScreenModule(context: ReactApplicationContext?) :
  SplashScreenSpec(context) {

  override fun getName() = NAME

  // Called from JavaScript to show or hide the native splash screen.
  @ReactMethod
  override fun setVisibility(show: Boolean, promise: Promise) {
    splashVisible = show
    promise.resolve(null)
  }

  val visibility: Boolean
    get() = splashVisible

  companion object {
    const val NAME = "SplashScreen"
    /**
     * Shared by all instances; starts true, so the splash stays until JavaScript calls
     * setVisibility(false). Volatile: the native modules thread writes it, the UI thread reads it.
     */
    @Volatile
    var splashVisible: Boolean = true
  }
}
