package com.lanrolor.mobile.model.response.temp

import com.lanrolor.mobile.base.BaseResponse

class ResponseList<T>: BaseResponse(){
    // filled in by the JSON deserializer
    var data: List<T>? = null
        /**
         * Callers can only read data, and must handle it being null.
         */
        private set
}
