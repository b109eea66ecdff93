/*
 * Creates SignUpSuccessPresenter, which takes no dependencies. create() returns one shared factory
 * from a holder class that is loaded on first use, while get() still builds a new presenter on
 * every call.
 */
package com.syrotra.litesdk.screens.auth.signUpSuccess.presentation;

import dagger.internal.Factory;

public final class SignUpSuccessPresenter_Factory implements Factory<SignUpSuccessPresenter> {
  @Override
  public SignUpSuccessPresenter get() {
    return newInstance();
  }

  public static SignUpSuccessPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignUpSuccessPresenter newInstance() {
    return new SignUpSuccessPresenter();
  }

  private static final class InstanceHolder {
    private static final SignUpSuccessPresenter_Factory INSTANCE = new SignUpSuccessPresenter_Factory();
  }
}
