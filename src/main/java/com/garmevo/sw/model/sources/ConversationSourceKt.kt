package com.garmevo.sw.model.sources

import com.garmevo.somewearshared.core.api.HotspotId
import com.garmevo.sw.model.entities.message.MessageChannelStateImpl
import io.realm.RealmList

val RealmList<MessageChannelStateImpl>.debugString: String
    get() {
        val sb = StringBuilder()
        // Every entry is followed by ";", the last included. For example, two entries give "(a,
        // b);(c, d);".
        val list = map {
            sb.append(it.debugString)
            sb.append(";")
            sb
        }

        return sb.toString()
    }

val MessageChannelStateImpl?.debugString: String
    get() {
        // A null receiver renders as the literal "null".
        if (this == null) return "null"
        // (channel, state)[, nid:hotspotId][,reason:errorReason]
        var str = "(${this.sentByChannelValue}, ${this.messageStateValue})"
        val nidVal = this.hotspotId
        // Irrelevant and Mine hotspot ids are left out of the string.
        if (nidVal !is HotspotId.Irrelevant && nidVal !is HotspotId.Mine) {
            str += ", nid:$nidVal"
        }
        if (this.errorReason != null) {
            str += ",reason:${this.errorReason}"
        }

        return str
    }
