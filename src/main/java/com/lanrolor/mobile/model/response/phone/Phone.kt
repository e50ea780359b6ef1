/*
 * Value holder for one phone record; the data class compares all six constructor fields for
 * equality.
 */
package com.lanrolor.mobile.model.response.phone

data class Phone(val id: Int,
                 val is_active: Boolean,
                 val msisdn: String,
                 val registered_on_mobile: Boolean,
                 val serial_number: String,
                 val sim_number: String

)
