package com.renvaren

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint.fabricEnabled
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.quanorix.SplashScreenModule

class MainActivity : ReactActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    // Built with no context; it only reads the visibility flag shared through SplashScreenModule's
    // companion object.
    val splash = SplashScreenModule(null)
    // installSplashScreen() has to run before super.onCreate(); the splash stays on screen
    // as long as the SplashScreen module reports it as visible.
    installSplashScreen().setKeepOnScreenCondition { splash.visibility }
    // Saved instance state is not passed on.
    super.onCreate(null)
  }

  // Broadcasts every configuration change, e.g. rotating or folding the device.
  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Receivers must register for the action "onConfigurationChanged"; the Configuration travels
    // as the "newConfig" extra.
    val intent = Intent("onConfigurationChanged")
    intent.putExtra("newConfig", newConfig)
    // Sent on every change, whether or not any receiver is registered.
    sendBroadcast(intent)
  }

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  override fun getMainComponentName(): String = "RenvaRen"

  /**
   * Returns the instance of the [ReactActivityDelegate]. We use [DefaultReactActivityDelegate]
   * which allows you to enable New Architecture with a single boolean flags [fabricEnabled]
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate =
      DefaultReactActivityDelegate(this, mainComponentName, fabricEnabled)
}
