/*
 * Registers the module with React Native. The package builds one CrptModuleModule on the given
 * context and no view managers, so it adds bridge methods but no UI components.
 */
package com.belnelio

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import java.util.Arrays

class CrptModulePackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
    Arrays.asList<NativeModule>(CrptModuleModule(reactContext))

  override fun createViewManagers(reactContext: ReactApplicationContext) = emptyList<ViewManager<*,*>>()
}
