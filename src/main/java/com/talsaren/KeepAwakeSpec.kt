package com.talsaren

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext

/**
 * Base class for the KeepAwake module; a subclass must implement activate and deactivate.
 */
abstract class KeepAwakeSpec(context: ReactApplicationContext) :
  NativeKeepAwakeSpec(context) {

  // Declared by the codegen spec NativeKeepAwakeSpec; implemented by the module.
  abstract override fun activate(promise: Promise)
  abstract override fun deactivate(promise: Promise)
}
