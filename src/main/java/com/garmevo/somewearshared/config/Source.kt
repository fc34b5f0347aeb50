package com.garmevo.somewearshared.config

/** A part the AppContainer starts and destroys with the app. */
interface Source {
    fun start()

    fun destroy()
}
