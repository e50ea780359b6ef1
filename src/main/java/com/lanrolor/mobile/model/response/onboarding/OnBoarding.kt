/*
 * Plain holder for onboarding content: a welcome text, a description and two buttons, each with
 * its own text and link fields.
 */
package com.lanrolor.mobile.model.response.onboarding

data class OnBoarding(val description: String,
                      val id: String,
                      val link_button_1: String,
                      val link_button_2: String,
                      val text_button_1: String,
                      val text_button_2: String,
                      val welcome_text: String)
