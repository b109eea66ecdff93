/*
 * Holds a private AuthApiInterfaces reference and declares no other members.
 */
package com.syrotra.litesdk.screens.auth.signIn.data

import com.syrotra.litesdk.screens.common.data.api.AuthApiInterfaces

class SignInRepository(private val api: AuthApiInterfaces)
