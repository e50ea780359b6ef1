package com.lanrolor.mobile

import com.google.firebase.FirebaseApp

/**
 * The app under Robolectric. On a device FirebaseInitProvider (declared in the manifest) starts
 * Firebase before Application.onCreate; Robolectric creates providers only after it, so this does
 * the provider's work first and then runs the app's own onCreate.
 */
class TestLanrolorApplication : LanrolorApplication() {
    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
