package com.facebook.react;

import com.facebook.react.shell.MainReactPackage;
import com.quanorix.SplashScreenPackage;
import com.rennonia.RennoNiaPackage;
import com.talsaren.KeepAwakePackage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The autolinking list that React Native's Gradle build generates for the app; written here since
 * this build has no autolinking step.
 */
public class PackageList {
  public PackageList(ReactNativeHost reactNativeHost) {
  }

  /**
   * Builds a new list on each call. ModulesTest skips the first entry and expects the rest in the
   * order SplashScreen, KeepAwake, RennoNia.
   */
  public ArrayList<ReactPackage> getPackages() {
    return new ArrayList<>(Arrays.<ReactPackage>asList(
      new MainReactPackage(),
      new SplashScreenPackage(),
      new KeepAwakePackage(),
      new RennoNiaPackage()
    ));
  }
}
