/*
 * Holds a proto3 message made of a repeated list of RouteResponse entries, and converts it to and
 * from bytes through the ADAPTER in its companion. Decoding gathers every tag-1 entry in the order
 * read and keeps any other tags as raw unknown bytes. Both encode paths write the routes under tag
 * 1 together with those unknown bytes. Equality and the cached hash cover both the routes and the
 * unknown bytes.
 */
package com.aldanex.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

class RouteResponseList(
  routes: List<RouteResponse> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RouteResponseList, Nothing>(ADAPTER, unknownFields) {
  /**
   * REPEATED means each route is written as its own tag-1 field rather than one packed block, and
   * the adapter string names RouteResponse's ADAPTER for each element.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.RouteResponse#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val routes: List<RouteResponse> = immutableCopyOf("routes", routes)

  @Deprecated("Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RouteResponseList) return false
    if (unknownFields != other.unknownFields) return false
    if (routes != other.routes) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed, so a message whose
    // hash really is 0 recomputes it on every call; with unknown-bytes hash h and list hash r the
    // result is h*37 + r.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + routes.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty message prints as RouteResponseList{}.
    if (routes.isNotEmpty()) result += """routes=$routes"""
    return result.joinToString(prefix = "RouteResponseList{", separator = ", ", postfix = "}")
  }

  public fun copy(routes: List<RouteResponse> = this.routes, unknownFields: ByteString =
      this.unknownFields): RouteResponseList = RouteResponseList(routes, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RouteResponseList> = object :
        ProtoAdapter<RouteResponseList>(
      FieldEncoding.LENGTH_DELIMITED, 
      RouteResponseList::class, 
      "type.googleapis.com/RouteResponseList", 
      PROTO_3, 
      null, 
      "route_proto.proto"
    ) {
      public override fun encodedSize(`value`: RouteResponseList): Int {
        var size = value.unknownFields.size
        // The size adds up each route's tag, length prefix and body, plus the unknown bytes
        // counted above.
        size += RouteResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.routes)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RouteResponseList): Unit {
        RouteResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.routes)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: RouteResponseList): Unit {
        // The reverse writer builds its output from the end backwards, so writing the unknown
        // bytes first places them after the routes, the same layout the forward encode produces.
        writer.writeBytes(value.unknownFields)
        RouteResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.routes)
      }

      public override fun decode(reader: ProtoReader): RouteResponseList {
        // Routes are appended in wire order and duplicate entries are kept.
        var routes = mutableListOf<RouteResponse>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence decodes exactly one RouteResponse and adds it to the list.
            1 -> routes.add(RouteResponse.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return RouteResponseList(
          routes = routes,
          unknownFields = unknownFields
        )
      }

      // Each route goes through RouteResponse's own redaction, and the unknown bytes are dropped
      // because their contents cannot be checked.
      public override fun redact(`value`: RouteResponseList): RouteResponseList = value.copy(
        routes = value.routes.redactElements(RouteResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
