package com.lanrolor.mobile.model.response.common

/**
 * Loading and Error, typed Nothing, fit any Result<T>.
 */
sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()
    data class Error(val throwable: Throwable) : Result<Nothing>()
    object Loading : Result<Nothing>()
}
