/*
 * Declares the abstract React Native module registered under the name SplashScreen, leaving
 * subclasses to implement its one JavaScript-callable method.
 */
package com.quanorix;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeSplashScreenSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "SplashScreen";

  public NativeSplashScreenSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * JavaScript gets the outcome only through the promise, so implementations should resolve or
   * reject it once.
   */
  @ReactMethod
  public abstract void setVisibility(boolean visible, Promise promise);
}
