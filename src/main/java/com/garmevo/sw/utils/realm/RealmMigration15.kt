package com.garmevo.sw.utils.realm

import io.realm.DynamicRealm

/**
 * 1. Add Message.sender RealmObject field (nullable)
 * 2. Backfill sender = conversation.recipient for messages where outgoing == false
 */
class RealmMigration15 : RealmMigrationBase(15L) {

    /**
     * The sender field is added before the transform because the backfill writes into it.
     */
    override fun migrate(realm: DynamicRealm) {
        with(realm.schema) {
            val contactSchema = get("Contact")!!
            val messageSchema = get("Message")!!

            // Add sender field (nullable)
            messageSchema.addRealmObjectField("sender", contactSchema)

            // Backfill (safe)
            get("Message")!!.transform { messageDyn ->
                // Only messages with outgoing == false get a sender; true or missing values keep it null
                val outgoing = messageDyn!!.getBooleanOrNull("outgoing")
                if (outgoing != false) return@transform

                // Infer sender from conversation.recipient
                val conversation = messageDyn.getObjectOrNull("conversation")
                    ?: return@transform

                // For an incoming message, the conversation's recipient is taken to be the one who
                // sent it.
                val recipient = conversation.getObjectOrNull("recipient")
                    ?: return@transform

                // Any message missing conversation or recipient is skipped above and keeps a null
                // sender.
                messageDyn.safeBackfillObjectField("sender", recipient)
            }
        }
    }
}
