package com.renvaren

import android.app.Application

import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.PackageList
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactHost
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader

class MainApplication : Application(), ReactApplication {

  override val reactNativeHost: ReactNativeHost =
      object : DefaultReactNativeHost(this) {
        override fun getPackages(): List<ReactPackage> {
          // Packages that cannot be autolinked yet can be added manually here.
          // No packages are added by hand, so the list holds exactly the autolinked packages.
          return PackageList(this).packages
        }

        override fun getJSMainModuleName(): String = "index"

        // With developer support off, JavaScript is loaded from the bundle in the app, not from a
        // development server.
        override fun getUseDeveloperSupport(): Boolean = false

        override val isNewArchEnabled: Boolean = true
        override val isHermesEnabled: Boolean = true
      }

  /**
   * A getter, so getDefaultReactHost runs on each access with the same reactNativeHost.
   */
  override val reactHost: ReactHost
    get() = DefaultReactHost.getDefaultReactHost(applicationContext, reactNativeHost)

  override fun onCreate() {
    super.onCreate()
    // SoLoader must be initialised before any native library loads, so it comes before the New
    // Architecture entry point.
    SoLoader.init(this, OpenSourceMergedSoMapping)
    // Loads the New Architecture entry point with its default settings.
    DefaultNewArchitectureEntryPoint.load()
  }
}
