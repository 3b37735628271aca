package com.rennonia

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap

/**
 * Base class for the RennoNia module; a subclass must implement upload, taking a
 * ReadableMap and a Promise.
 */
abstract class RennoNiaSpec(context: ReactApplicationContext) :
  NativeRennoNiaSpec(context) {

  // Declared by the codegen spec NativeRennoNiaSpec; implemented by the module.
  abstract override fun upload(data: ReadableMap, promise: Promise)
}
