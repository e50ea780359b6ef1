package com.lanrolor.mobile.model.response.temp

import com.lanrolor.mobile.base.BaseResponse

class ResponseObject <T>(): BaseResponse(){
    // filled in by the JSON deserializer
    var data: T? = null
        /**
         * Read-only outside this class; null until assigned, so callers must check it.
         */
        private set
}
