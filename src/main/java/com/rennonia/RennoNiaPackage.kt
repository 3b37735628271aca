/*
 * Registers the RennoNia TurboModule with React Native: the info provider lists a single entry
 * keyed by RennoNiaModule.NAME, and getModule creates the module only for that same name, so the
 * two must stay in step.
 */
package com.rennonia

import com.facebook.react.TurboReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider

class RennoNiaPackage : TurboReactPackage() {

  /**
   * Only RennoNiaModule.NAME creates a module; any other name returns null so another
   * package can supply it.
   */
  override fun getModule(
    name: String,
    reactContext: ReactApplicationContext,
  ): NativeModule? =
    if (name == RennoNiaModule.NAME) RennoNiaModule(reactContext) else null

  /**
   * With needsEagerInit false, the module is created only when first requested through getModule,
   * not at startup.
   */
  override fun getReactModuleInfoProvider(): ReactModuleInfoProvider =
    ReactModuleInfoProvider {
      hashMapOf(
        RennoNiaModule.NAME to
          ReactModuleInfo(
            name = RennoNiaModule.NAME,
            className = RennoNiaModule.NAME,
            canOverrideExistingModule = false,
            needsEagerInit = false,
            hasConstants = true,
            isCxxModule = false,
            isTurboModule = true,
          ),
      )
    }
}
