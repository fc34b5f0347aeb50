/*
 * Checks that a message list encoded by the Wire runtime can be read by the generated Java
 * protobuf classes without losing any field, and that the Java bytes decode back to an equal Wire
 * value. The test builds one Wire value and encodes it to bytes. It parses those bytes as Java and
 * checks the fields one by one. Then it encodes the Java message again and compares the whole
 * decoded object with the original.
 */
package com.aldanex.gen

import com.aldanex.wire.StyleSettings
import com.aldanex.wire.WorkspaceAccess
import com.aldanex.wire.WorkspaceResponse
import com.aldanex.wire.WorkspaceResponseList
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The app hands a message between its Wire form and its generated Java form by bytes
 * (SharedProtoMappers: WorkspaceResponse.toPlatformProto()), so both forms must agree on every tag,
 * type and enum number.
 */
class WireJavaBridgeTest {

    @Test
    fun wireBytesReadByJavaAndBackGiveTheSameValues() {
        // The first response sets every field the checks read, including nested style settings and
        // a bytes field. The second sets only id and access, so a mostly default entry must
        // survive the trip as well.
        val wire = WorkspaceResponseList(
            responses = listOf(
                WorkspaceResponse(
                    id = "w1",
                    name = "Base camp",
                    identity_id = "i7",
                    access = WorkspaceAccess.WorkspaceAccessClosed,
                    style_settings = StyleSettings(
                        affiliation = StyleSettings.Affiliation.AffiliationFriend,
                        standard_icon = StyleSettings.Icon.IconSeaVessel,
                        custom_color = 0xFF00FF,
                    ),
                    mesh_key = "key".encodeUtf8(),
                    local_id = "l1",
                ),
                WorkspaceResponse(id = "w2", access = WorkspaceAccess.WorkspaceAccessDeleted),
            ),
        )

        // If the two schemas disagree on a tag or wire type, this parse either fails or yields
        // wrong or default values that the checks below catch.
        val java = UserProto.WorkspaceResponseList.parseFrom(wire.encode())

        assertEquals(2, java.responsesCount)
        val first = java.getResponses(0)
        assertEquals("w1", first.id)
        assertEquals("Base camp", first.name)
        assertEquals("i7", first.identityId)
        assertEquals(UserProto.WorkspaceAccess.WorkspaceAccessClosed, first.access)
        assertEquals(StyleProto.StyleSettings.Affiliation.AffiliationFriend, first.styleSettings.affiliation)
        assertEquals(StyleProto.StyleSettings.Icon.IconSeaVessel, first.styleSettings.standardIcon)
        assertEquals(0xFF00FF, first.styleSettings.customColor)
        assertEquals("key", first.meshKey.toStringUtf8())
        assertEquals("l1", first.localId)
        assertEquals(UserProto.WorkspaceAccess.WorkspaceAccessDeleted, java.getResponses(1).access)

        // The whole decoded object is compared with the original, so a dropped field or an enum
        // number mapped differently makes the data classes unequal.
        assertEquals(wire, WorkspaceResponseList.ADAPTER.decode(java.toByteArray()))
    }
}
