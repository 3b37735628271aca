/*
 * Registers the SplashScreen TurboModule: the info provider advertises its name to React Native,
 * and getModule builds the module when that name is requested.
 */
package com.quanorix

import com.facebook.react.TurboReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider

class SplashScreenPackage : TurboReactPackage() {

  /**
   * A new SplashScreenModule for each matching call holds no state of its own, because visibility
   * lives in the shared companion flag; other names return null.
   */
  override fun getModule(
    name: String,
    reactContext: ReactApplicationContext,
  ): NativeModule? =
    if (name == SplashScreenModule.NAME) SplashScreenModule(reactContext) else null

  override fun getReactModuleInfoProvider(): ReactModuleInfoProvider =
    ReactModuleInfoProvider {
      hashMapOf(
        SplashScreenModule.NAME to
          ReactModuleInfo(
            name = SplashScreenModule.NAME,
            className = SplashScreenModule.NAME,
            canOverrideExistingModule = false,
            needsEagerInit = false,
            hasConstants = true,
            isCxxModule = false,
            isTurboModule = true,
          ),
      )
    }
}
