package com.lanrolor.mobile.utils

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observes the whole process (ProcessLifecycleOwner) and logs when the app comes to the
 * foreground or goes to the background.
 */
class ApplicationObserver : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        Log.d("ApplicationObserver", "foreground")
    }

    override fun onStop(owner: LifecycleOwner) {
        Log.d("ApplicationObserver", "background")
    }
}
