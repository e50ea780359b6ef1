/*
 * Sealed outcome type: Success holds a value, Failure a throwable, and Loading holds nothing;
 * covariant T lets the Nothing-typed cases fit any ResultState<T>.
 */
package com.lanrolor.mobile.model

sealed class ResultState<out T> {
    data class Success<T>(val value: T) : ResultState<T>()
    data class Failure(val throwable: Throwable) : ResultState<Nothing>()
    object Loading : ResultState<Nothing>()
}
