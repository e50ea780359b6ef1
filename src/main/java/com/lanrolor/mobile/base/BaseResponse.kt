/*
 * Response base; meta and pagination default to new default-constructed instances.
 */
package com.lanrolor.mobile.base

import com.lanrolor.mobile.model.response.temp.Meta
import com.lanrolor.mobile.model.response.temp.Pagination

open class BaseResponse(val meta: Meta = Meta(), val pagination: Pagination = Pagination())
