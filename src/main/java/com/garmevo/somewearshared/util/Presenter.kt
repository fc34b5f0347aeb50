package com.garmevo.somewearshared.util

/** A generic presenter delegate to present view throughout platforms. */
interface Presenter {
    /**
     * Present a delegate.
     */
    suspend fun present(presentable: Presentable)
}
