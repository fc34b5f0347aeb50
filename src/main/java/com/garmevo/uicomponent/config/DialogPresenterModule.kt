/*
 * Global lateinit factory building a dialog presenter from two contexts; reading it before
 * assignment throws.
 */
package com.garmevo.uicomponent.config

import android.content.Context
import com.garmevo.uicomponent.util.DialogPresenter

object DialogPresenterModule {
    lateinit var provider: (Context, Context?) -> DialogPresenter<*>
}
