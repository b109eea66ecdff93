/*
 * Supplies PhotoHelpPresenter objects for Dagger through one shared factory that has no
 * dependencies and creates a new presenter on every get() call.
 */
package com.syrotra.litesdk.screens.photo.presentation;

import dagger.internal.Factory;

public final class PhotoHelpPresenter_Factory implements Factory<PhotoHelpPresenter> {
  @Override
  public PhotoHelpPresenter get() {
    return newInstance();
  }

  public static PhotoHelpPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhotoHelpPresenter newInstance() {
    return new PhotoHelpPresenter();
  }

  /**
   * The JVM initializes this holder on first access only.
   */
  private static final class InstanceHolder {
    private static final PhotoHelpPresenter_Factory INSTANCE = new PhotoHelpPresenter_Factory();
  }
}
