/*
 * Declares the contract of the module exposed to JavaScript as "KeepAwake": getName reports NAME
 * for registration, and a subclass supplies activate and deactivate, each of which settles the
 * promise it is given.
 */
package com.talsaren;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeKeepAwakeSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "KeepAwake";

  public NativeKeepAwakeSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  @ReactMethod
  public abstract void activate(Promise promise);

  /**
   * Like activate, this takes no arguments from JavaScript, only the promise it must settle.
   */
  @ReactMethod
  public abstract void deactivate(Promise promise);
}
