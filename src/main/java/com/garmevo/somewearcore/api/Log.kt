package com.garmevo.somewearcore.api

import com.garmevo.somewearshared.util.Logger

abstract class Log {
    /**
     * For a companion object this resolves to the outer class, so the logger is named after that
     * class.
     */
    val log: Logger by lazy { LogModule.logger(javaClass.enclosingClass ?: javaClass) }
}
