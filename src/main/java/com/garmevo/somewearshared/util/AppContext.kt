package com.garmevo.somewearshared.util

/** The platform context handed to the shared auth code; on Android it carries nothing. */
class AppContext
