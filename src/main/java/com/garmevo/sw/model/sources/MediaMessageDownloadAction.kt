/*
 * Records a downloaded audio file's URI on the stored message with the given id inside a
 * transaction and returns that URI. When no such message exists, it writes nothing and returns
 * null.
 */
package com.garmevo.sw.model.sources

import android.net.Uri
import com.garmevo.somewearcore.audio.AudioFile
import com.garmevo.sw.model.findMessageByMessageId
import io.realm.Realm

internal class MediaMessageDownloadAction(
    private val messageId: String,
    private val audioFile: AudioFile
) : (Realm) -> Uri? {
    override fun invoke(realm: Realm): Uri? {
        val message = realm.findMessageByMessageId(messageId)
        if (message == null) {
            ConversationSourceImpl.log.error("downloadMediaMessage: message not found; messageId=$messageId")
            return null
        }

        realm.executeTransaction { realm ->
            message.uri = audioFile.uri
            realm.copyToRealmOrUpdate(message)
        }
        return audioFile.uri
    }
}
