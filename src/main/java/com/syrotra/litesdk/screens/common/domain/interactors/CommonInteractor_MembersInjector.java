/*
 * Static setters that fill the two lateinit fields of a CommonInteractor. Both must run before
 * execute, or reading an unset field throws UninitializedPropertyAccessException.
 */
package com.syrotra.litesdk.screens.common.domain.interactors;

import com.syrotra.litesdk.screens.common.data.repo.AuthRepository;
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth;

/**
 * Sets the session fields that every interactor inherits from CommonInteractor.
 */
public final class CommonInteractor_MembersInjector {
  /**
   * No instances are made; only the static methods are used.
   */
  private CommonInteractor_MembersInjector() {
  }

  public static void injectSyrotraAuth(CommonInteractor instance, SyrotraAuth syrotraAuth) {
    instance.syrotraAuth = syrotraAuth;
  }

  public static void injectApiAuthRepository(CommonInteractor instance,
      AuthRepository apiAuthRepository) {
    instance.apiAuthRepository = apiAuthRepository;
  }
}
