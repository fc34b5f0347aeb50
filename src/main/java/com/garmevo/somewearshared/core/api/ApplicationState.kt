package com.garmevo.somewearshared.core.api

/**
 * Observed through AppStateProvider.state; DefaultAppStateProvider starts in Active.
 */
enum class ApplicationState {

    /** Application is in use and the primary viewable activity is being shown.  */
    Active,

    /** Application is no longer being shown and user navigated away.  */
    Background,
}
