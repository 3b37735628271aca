package com.quanorix

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext

/**
 * The context is nullable so MainActivity can build the module before React starts.
 */
abstract class SplashScreenSpec(context: ReactApplicationContext?) :
  NativeSplashScreenSpec(context) {

  // Declared by the codegen spec NativeSplashScreenSpec; implemented by the module.
  abstract override fun setVisibility(show: Boolean, promise: Promise)
}
