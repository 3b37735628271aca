/*
 * Registers the KeepAwake TurboModule: the info provider advertises its name, and getModule builds
 * a KeepAwakeModule when React Native asks for that name.
 */
package com.talsaren

import com.facebook.react.TurboReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider

class KeepAwakePackage : TurboReactPackage() {

  /**
   * Any other name returns null, leaving it to other packages; this check must match the key used
   * in the provider map.
   */
  override fun getModule(
    name: String,
    reactContext: ReactApplicationContext,
  ): NativeModule? =
    if (name == KeepAwakeModule.NAME) KeepAwakeModule(reactContext) else null

  override fun getReactModuleInfoProvider(): ReactModuleInfoProvider =
    ReactModuleInfoProvider {
      hashMapOf(
        KeepAwakeModule.NAME to
          ReactModuleInfo(
            name = KeepAwakeModule.NAME,
            className = KeepAwakeModule.NAME,
            canOverrideExistingModule = false,
            needsEagerInit = false,
            hasConstants = true,
            isCxxModule = false,
            isTurboModule = true,
          ),
      )
    }
}
