/*
 * Body of AuthApiInterfaces.changeEmail, sent with PUT to profile/email.
 */
package com.syrotra.litesdk.screens.common.data.api.dto

class EmailRequest(val email: String)
