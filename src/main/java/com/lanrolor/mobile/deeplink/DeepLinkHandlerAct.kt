/*
 * Handles an incoming launch by starting SplashAct, with the screen inflated from the shared
 * webview layout through BaseActivity's bindingInflater.
 */
package com.lanrolor.mobile.deeplink

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityBaseWebviewBinding
import com.lanrolor.mobile.ui.splash.SplashAct

class DeepLinkHandlerAct : BaseActivity<ActivityBaseWebviewBinding>() {
    override val bindingInflater: (LayoutInflater) -> ActivityBaseWebviewBinding
        get() = ActivityBaseWebviewBinding::inflate

    override fun setupOnCreate() {
        val action: String? = intent?.action
        val data: Uri? = intent?.data

        // Starts SplashAct with a plain Intent that carries no extras or flags.
        startActivity(Intent(this, SplashAct::class.java))
    }

}
