/*
 * Checks under Robolectric that starting the application switches on the new architecture. The
 * shadow replaces the merged native library's JNI loading hook with a no-op, so
 * MainApplication.onCreate can run on a plain JVM. The test then reads the flags on the entry
 * point.
 */
package com.renvaren

import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsForTests
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the merged native library's JNI_OnLoad, which cannot run on a JVM: it does nothing.
 */
@Implements(OpenSourceMergedSoMapping::class)
class ShadowOpenSourceMergedSoMapping {
  @Implementation fun invokeJniOnload(libraryName: String) {}
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowOpenSourceMergedSoMapping::class])
class MainApplicationTest {
  @Test
  fun onCreateLoadsTheNewArchitecture() {
    // Test mode lets SoLoader work without real native libraries, and it is set before the
    // application starts.
    SoLoader.setInTestMode()
    // Gives the feature flags their test defaults before onCreate runs.
    ReactNativeFeatureFlagsForTests.setUp()
    MainApplication().onCreate()
    // Both flags are static state on the entry point, so they can be read after onCreate returns
    // without a reference to the application.
    assertTrue(DefaultNewArchitectureEntryPoint.fabricEnabled)
    assertTrue(DefaultNewArchitectureEntryPoint.bridgelessEnabled)
  }
}
