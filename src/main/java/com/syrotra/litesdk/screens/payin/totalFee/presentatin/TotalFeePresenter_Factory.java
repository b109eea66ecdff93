/*
 * Supplies TotalFeePresenter objects for Dagger through one shared factory that has no
 * dependencies and builds a new presenter per get() call.
 */
package com.syrotra.litesdk.screens.payin.totalFee.presentatin;

import dagger.internal.Factory;

public final class TotalFeePresenter_Factory implements Factory<TotalFeePresenter> {
  @Override
  public TotalFeePresenter get() {
    return newInstance();
  }

  public static TotalFeePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TotalFeePresenter newInstance() {
    return new TotalFeePresenter();
  }

  /**
   * The JVM initializes this holder on first access only.
   */
  private static final class InstanceHolder {
    private static final TotalFeePresenter_Factory INSTANCE = new TotalFeePresenter_Factory();
  }
}
