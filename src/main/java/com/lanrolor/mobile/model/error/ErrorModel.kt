/*
 * Error wrapper that holds a single Errors value in its meta field.
 */
package com.lanrolor.mobile.model.error

data class ErrorModel(val meta: Errors)
