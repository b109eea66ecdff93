/*
 * Supplies UserContactListRepository objects for Dagger through one shared factory that needs no
 * dependencies and constructs a fresh repository on each get() call.
 */
package com.syrotra.litesdk.screens.phoneInputDialog.data;

import dagger.internal.Factory;

public final class UserContactListRepository_Factory implements Factory<UserContactListRepository> {
  @Override
  public UserContactListRepository get() {
    return newInstance();
  }

  public static UserContactListRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserContactListRepository newInstance() {
    return new UserContactListRepository();
  }

  /**
   * The JVM initializes this holder on first access only.
   */
  private static final class InstanceHolder {
    private static final UserContactListRepository_Factory INSTANCE = new UserContactListRepository_Factory();
  }
}
