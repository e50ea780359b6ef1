/*
 * Converts date strings between fixed text patterns and checks whether a timestamp is still in the
 * future. Each method creates new SimpleDateFormat objects on every call, using the default locale
 * and time zone, so month names in output follow the device locale. A parse failure is printed and
 * turned into an empty string rather than thrown to the caller.
 */
package com.lanrolor.mobile.utils.date

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class DateUtils {
    companion object {
        fun toSimpleString(dateTime : String) : String{
            // Empty input returns an empty string without attempting a parse.
            if(dateTime.isEmpty()){
                return ""
            }

            var sdfInputDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var sdfOutputDateTime = SimpleDateFormat("dd MMM yyyy")

            try{
                // With an English locale, "2021-03-05 14:30:00" becomes "05 Mar 2021" and the time
                // part is dropped.
                return sdfOutputDateTime.format(sdfInputDateTime.parse(dateTime)!!)
            }
            catch (e: ParseException){
                e.printStackTrace()
            }

            return ""
        }

        fun toSimpleStringWithSlash(dateTime : String) : String{

            // There is no empty check here, but an empty string fails to parse and still yields an
            // empty string.
            var sdfInputDate = SimpleDateFormat("dd/MM/yyyy")
            var sdfOutputDateTime = SimpleDateFormat("dd MMM yyyy")

            try{
                return sdfOutputDateTime.format(sdfInputDate.parse(dateTime)!!)
            }
            catch (e : ParseException){
                e.printStackTrace()
            }
            return ""
        }


        /**
         * With an English locale, "2021-03-05" becomes "05 March 2021", with the month written in
         * full.
         */
        fun toSimpleDateFormat(dateTime : String) : String{
            var sdfInputDate = SimpleDateFormat("yyyy-MM-dd")
            var sdfOutputDateTime = SimpleDateFormat("dd MMMM yyyy")

            try{
                return sdfOutputDateTime.format(sdfInputDate.parse(dateTime)!!)
            }
            catch (e : ParseException){
                e.printStackTrace()
            }
            return ""
        }

        fun toReverseSimpleDateFormat(dateTime : String) : String{
            // Reverses toSimpleDateFormat, so "05 March 2021" becomes "2021-03-05"; the month name
            // must match the current locale to parse.
            var sdfInputDate = SimpleDateFormat("dd MMMM yyyy")
            var sdfOutputDateTime = SimpleDateFormat("yyyy-MM-dd")

            try{
                return sdfOutputDateTime.format(sdfInputDate.parse(dateTime)!!)
            }
            catch (e : ParseException){
                e.printStackTrace()
            }
            return ""
        }
        /**
         * Returns true only when endDateTime is later than the current moment; a null or empty
         * value gives false.
         */
        fun isDateExpired(endDateTime: String?): Boolean {
            var endDate = Calendar.getInstance().time
            if(endDateTime == null || endDateTime.isEmpty()){
                return false
            }
            val sdfInputDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            try {
                endDate = sdfInputDateTime.parse(endDateTime)!!
            }
            catch (e : ParseException){
                e.printStackTrace()
            }
            // An unparseable date keeps the earlier timestamp and so counts as not in the future.
            val now = Calendar.getInstance().time
            // The comparison is in milliseconds, so an end time equal to now gives false.
            return endDate.time - now.time > 0
        }
    }
}
