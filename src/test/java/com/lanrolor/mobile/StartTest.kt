package com.lanrolor.mobile

import android.widget.TextView
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.onboarding.OnboardingAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun newUserIsRoutedToOnboardingWithWhatSplashStored() {
        val onboarding: OnboardingAct = startApp()
        assertNotNull(Preferences.getMobileVersion())
        assertNotNull(Preferences.getMainImage())
        val title = onboarding.findViewById<TextView>(R.id.tv_title).text.toString()
        assertEquals(Preferences.getOnBoardingResponse()!!.welcome_text, title)
        assertTrue(server.requests().contains("GET /mobile/v1/onboarding"))
    }
}
