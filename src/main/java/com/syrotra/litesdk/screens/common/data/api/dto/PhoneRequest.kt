/*
 * Body of AuthApiInterfaces.resendSignUpCode; it holds only the phone.
 */
package com.syrotra.litesdk.screens.common.data.api.dto

class PhoneRequest(val phone: String)
