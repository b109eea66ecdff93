/*
 * Holds a private AuthApiInterfaces reference and declares no other members.
 */
package com.syrotra.litesdk.screens.auth.signIn2faConfirm.data

import com.syrotra.litesdk.screens.common.data.api.AuthApiInterfaces

class ResendCodeRepository(private val api: AuthApiInterfaces)
