/*
 * Wraps a chat participant as a chatkit IUser whose getters return the constructor values, and
 * carries an optional mesh distance.
 */
package com.garmevo.sw.model.entities.message

import com.garmevo.sw.model.sources.MeshDistance
import com.stfalcon.chatkit.commons.models.IUser

data class ChatUser(
    private val id: String,
    private val name: String,
    private val avatar: String = "",
    val meshDistance: MeshDistance? = null
) : IUser {
    override fun getId(): String = id

    override fun getName(): String = name

    override fun getAvatar(): String = avatar

    companion object {
        /**
         * Every ChatUser built by me() carries this fixed id.
         */
        const val MY_ID = "sender_id"

        fun me() = ChatUser(MY_ID, "Me")

        fun system() = ChatUser("system_sender_id", "")
    }
}
