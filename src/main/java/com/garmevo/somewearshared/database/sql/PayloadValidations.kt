package com.garmevo.somewearshared.database.sql

import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule

internal object PayloadValidations {
    /**
     * The logger tag is the object's simple name, or empty if none is available.
     */
    val log: Logger = LoggerModule.provider.invoke(PayloadValidations::class.simpleName.orEmpty())
}
