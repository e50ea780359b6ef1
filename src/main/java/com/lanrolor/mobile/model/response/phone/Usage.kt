/*
 * Holds one usage entry: numeric assign and used amounts with its display texts, icons, colors and
 * validity strings.
 */
package com.lanrolor.mobile.model.response.phone

/**
 * selected is the only var and starts false; as a constructor property it takes part in equals and
 * hashCode, so changing it changes equality.
 */
data class Usage( val assign: Double,
                  val description: String,
                  val id: String,
                  val unit: String,
                  val unit_id: String,
                  val unit_icon: String,
                  val icon_home: String,
                  val icon_inactive: String,
                  val rest_data: String,
                  val available_text_home: String,
                  val available_text: String,
                  val used: Double,
                  val valid_until: String,
                  val valid_until_real: String,
                  val first_color: String,
                  val second_color: String,
                  var selected: Boolean = false
        )
