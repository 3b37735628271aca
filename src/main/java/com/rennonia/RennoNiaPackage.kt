package com.rennonia

import com.facebook.react.TurboReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider

class RennoNiaPackage : TurboReactPackage() {

  /**
   * Only the name "RennoNia" creates a module; any other name returns null so another
   * package can supply it.
   */
  override fun getModule(
    name: String,
    reactContext: ReactApplicationContext,
  ): NativeModule? =
    if (name == "RennoNia") RennoNiaModule(reactContext) else null

  override fun getReactModuleInfoProvider(): ReactModuleInfoProvider =
    ReactModuleInfoProvider {
      // The key and the name fields repeat the string getModule checks, so lookup and creation
      // agree.
      hashMapOf(
        "RennoNia" to
          ReactModuleInfo(
            name = "RennoNia",
            className = "RennoNia",
            canOverrideExistingModule = false,
            needsEagerInit = false,
            hasConstants = true,
            isCxxModule = false,
            isTurboModule = true,
          ),
      )
    }
}
