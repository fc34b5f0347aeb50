package com.garmevo.sw.utils

import android.content.Context
import android.content.Intent
import com.garmevo.sw.R

/**
 * Stand-in for the Zendesk support SDK, which no registry serves: start does nothing and the
 * support request is a plain share sheet. The log upload runs beside it in
 * SupportSettingsCoordinator, so attachLogFile needs nothing here.
 */
class ZendeskUtilImpl(context: Context) : ZendeskUtil {
    override fun start() {}

    override suspend fun buildRequestIntent(context: Context, attachLogFile: Boolean): Intent? =
        Intent.createChooser(
            Intent(Intent.ACTION_SEND).setType("text/plain"),
            context.getString(R.string.settings_contact_us)
        )
}
