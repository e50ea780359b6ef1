package com.lanrolor.mobile.model.response.otp

/**
 * The OTP request's reply; callers only check that it arrived, so no field is read.
 */
class OTP
