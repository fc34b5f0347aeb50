/*
 * Open Application subclass with no added behaviour, for other classes to extend.
 */
package com.garmevo.sw

import android.app.Application

open class BaseApplication : Application()
