package com.lanrolor.mobile

import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.dashboard.DashboardAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class LoginTest : AppTest() {

    @Test
    fun smsCodeLogsInAndOpensTheDashboard() {
        val dashboard: DashboardAct = loginAndStart()
        assertNotNull(Preferences.getLoginResponse()!!.access_token)
        assertEquals(PHONE, Preferences.getProfileResponse()!!.phone)
        assertNotNull(dashboard)
    }
}
