/*
 * Supplies TwoStepAuthenticationDescriptionPresenter objects, which need no dependencies, through
 * one shared factory instance.
 */
package com.syrotra.litesdk.screens.twoStepAuthentication.description.presentation;

import dagger.internal.Factory;

public final class TwoStepAuthenticationDescriptionPresenter_Factory implements Factory<TwoStepAuthenticationDescriptionPresenter> {
  @Override
  public TwoStepAuthenticationDescriptionPresenter get() {
    return newInstance();
  }

  public static TwoStepAuthenticationDescriptionPresenter_Factory create() {
    // The JVM initialises the holder class only on first access. The single factory is therefore
    // created lazily, and every call returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static TwoStepAuthenticationDescriptionPresenter newInstance() {
    return new TwoStepAuthenticationDescriptionPresenter();
  }

  private static final class InstanceHolder {
    private static final TwoStepAuthenticationDescriptionPresenter_Factory INSTANCE = new TwoStepAuthenticationDescriptionPresenter_Factory();
  }
}
