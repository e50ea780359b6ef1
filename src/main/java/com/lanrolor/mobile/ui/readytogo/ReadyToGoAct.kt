/*
 * Shows the ready-to-go screen for 1.5 seconds, then opens the dashboard and closes itself. The
 * delay runs in a coroutine on the main dispatcher, started from setupOnCreate. Its Job is kept so
 * that onDestroy can cancel it if the screen goes away first, and then the dashboard never opens.
 */
package com.lanrolor.mobile.ui.readytogo

import android.content.Intent
import android.view.LayoutInflater
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityReadyToGoBinding
import com.lanrolor.mobile.ui.dashboard.DashboardAct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReadyToGoAct : BaseActivity<ActivityReadyToGoBinding>() {
    
    override val bindingInflater: (LayoutInflater) -> ActivityReadyToGoBinding
        get() = ActivityReadyToGoBinding::inflate

    private var openDashboardJob: Job? = null

    override fun setupOnCreate() {
        openDashboardJob = CoroutineScope(Dispatchers.Main).launch {
            delay(1500)
            // NEW_TASK with CLEAR_TASK removes this and any earlier activities from the task, so
            // Back from the dashboard does not come back here.
            startActivity(Intent(this@ReadyToGoAct, DashboardAct::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        }
    }

    override fun onDestroy() {
        openDashboardJob?.cancel()
        super.onDestroy()
    }
}
