/*
 * Drives the three native modules along the path the app uses to find them. PackageList builds the
 * packages, module asks each package in turn, and settle runs a call with a promise that completes
 * a future, waiting up to five seconds. The tests cover which package creates which module, the
 * splash visibility switch, the keep-screen-on window flag, and HTTP uploads to a local server.
 */
package com.renvaren

import android.app.Activity
import android.os.Looper
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import com.facebook.react.BaseReactPackage
import com.facebook.react.PackageList
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableMap
import com.quanorix.SplashScreenModule
import com.rennonia.RennoNiaModule
import com.talsaren.KeepAwakeModule
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit.SECONDS
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ModulesTest {
  /**
   * JUnit builds a new test instance for each test, so every test gets a fresh context.
   */
  private val context = BridgeReactContext(RuntimeEnvironment.getApplication())
  /**
   * This order matches PackageList after MainReactPackage, so package i can be paired with name i.
   */
  private val names = listOf(SplashScreenModule.NAME, KeepAwakeModule.NAME, RennoNiaModule.NAME)

  /**
   * The cast expects every listed package to be a BaseReactPackage; any other kind throws
   * ClassCastException.
   */
  private fun packages() = PackageList(MainApplication().reactNativeHost).packages.map { it as BaseReactPackage }

  // React Native asks every package in turn for the name.
  private fun module(name: String): NativeModule = packages().firstNotNullOf { it.getModule(name, context) }

  // Settles the future with what the promise got; PromiseImpl's own reject needs native code.
  private fun promise(outcome: CompletableFuture<Any?>) =
    object : PromiseImpl({ outcome.complete(it.firstOrNull()) }, null) {
      // Only the code is recorded, so every rejection settles as, for example, "rejected
      // E_UPLOAD", whatever its message or cause.
      override fun reject(code: String?, message: String?, e: Throwable?, userInfo: WritableMap?) {
        outcome.complete("rejected $code")
      }
    }

  /**
   * get blocks the test thread, so asynchronous calls such as upload are awaited; no settlement
   * within five seconds throws TimeoutException.
   */
  private fun settle(call: (PromiseImpl) -> Unit): Any? =
    CompletableFuture<Any?>().also { call(promise(it)) }.get(5, SECONDS)

  @Test
  fun eachPackageCreatesOnlyItsOwnModule() {
    // drop(1) skips MainReactPackage, so index 0 is the splash package, 1 is KeepAwake and 2 is
    // RennoNia.
    for ((i, pkg) in packages().drop(1).withIndex()) {
      // This holds only on the diagonal: for i = 1, the KeepAwake package must return a module for
      // "KeepAwake" and null for the other two names.
      for ((j, name) in names.withIndex()) assertEquals(i == j, pkg.getModule(name, context) != null)
      // If the package lists no info under its own name, !! fails the test.
      val info = pkg.reactModuleInfoProvider.getReactModuleInfos()[names[i]]!!
      assertEquals(names[i], info.name())
      assertTrue(info.isTurboModule)
    }
  }

  @Test
  fun splashScreenVisibilityReachesMainActivitysCondition() {
    val module = module("SplashScreen") as SplashScreenModule
    assertEquals(null, settle { module.setVisibility(false, it) })
    // A new instance built with a null context can pass only if visibility is shared across
    // instances.
    assertFalse(SplashScreenModule(null).visibility)
    settle { module.setVisibility(true, it) }
    assertTrue(SplashScreenModule(null).visibility)
  }

  @Test
  fun keepAwakeSetsAndClearsTheWindowFlag() {
    val module = module("KeepAwake") as KeepAwakeModule
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    // Resuming the host makes this activity the context's current activity.
    context.onHostResume(activity)
    assertEquals(null, settle { module.activate(it) })
    // Runs the work queued on Robolectric's paused main looper before the flag is read.
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue(activity.window.attributes.flags and FLAG_KEEP_SCREEN_ON != 0)
    assertEquals(null, settle { module.deactivate(it) })
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(0, activity.window.attributes.flags and FLAG_KEEP_SCREEN_ON)
  }

  @Test
  fun keepAwakeWithNoActivityStillResolves() {
    // No activity was resumed here, yet the promise must still resolve with null.
    assertEquals(null, settle { (module("KeepAwake") as KeepAwakeModule).activate(it) })
  }

  @Test
  fun rennoNiaPostsTheBodyAndSettlesWithTheAnswer() {
    val module = module("RennoNia") as RennoNiaModule
    MockWebServer().use { server ->
      server.enqueue(MockResponse().setBody("first"))
      server.enqueue(MockResponse().setBody("second"))
      server.enqueue(MockResponse().setResponseCode(500))
      // The server answers in enqueue order, so "a" gets "first", "b" gets "second" and "c" gets
      // the 500, which upload rejects.
      for ((body, answer) in listOf("a" to "first", "b" to "second", "c" to "rejected E_UPLOAD")) {
        val data = JavaOnlyMap.of("url", server.url("/up").toString(), "body", body)
        assertEquals(answer, settle { module.upload(data, it) })
        // Requests come back in arrival order, so each POST is checked against its own body.
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals(body, request.body.readUtf8())
      }
      // With no url key, upload rejects before sending, so the request count stays at three.
      assertEquals("rejected E_UPLOAD", settle { module.upload(JavaOnlyMap.of("body", "d"), it) })
      assertEquals(3, server.requestCount)
    }
  }
}
