/*
 * Answer of getProfile and changeEmail; each of the three fields defaults to null.
 */
package com.syrotra.litesdk.screens.common.data.api.dto

class ProfileResponse(var phone: String? = null, var email: String? = null, var referralCode: String? = null)
