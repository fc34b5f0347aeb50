/*
 * Parses CoT event XML strings into CotEvent objects through one Jackson XML mapper, built once in
 * the companion object. The Woodstox input factory has DTD support and external entities turned
 * off. Unknown elements and attributes are ignored instead of failing the parse. Any exception is
 * logged at debug level and becomes a null result.
 */
package com.garmevo.somewearcore.cot

import com.ctc.wstx.stax.WstxInputFactory
import com.ctc.wstx.stax.WstxOutputFactory
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.dataformat.xml.XmlFactory
import com.fasterxml.jackson.dataformat.xml.XmlMapper
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.util.LoggerModule
import javax.xml.stream.XMLInputFactory

class CotSerializerImpl : CotSerializer {
    companion object : Log() {
        private val xmlFactory: XmlFactory = XmlFactory
            .builder()
            .xmlInputFactory(
                WstxInputFactory().apply {
                    // Input is untrusted: no DTDs or external entities
                    setProperty(XMLInputFactory.SUPPORT_DTD, false)
                    setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false)
                }
            )
            .xmlOutputFactory(WstxOutputFactory())
            .build()

        /**
         * Shared by every instance; a Jackson ObjectMapper can be used from many threads once it
         * is configured.
         */
        private val xmlMapper: ObjectMapper = XmlMapper(xmlFactory)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }

    override fun parseCotEvent(xmlCotEvent: String): CotEvent? =
        try {
            xmlMapper.readValue(xmlCotEvent, CotEvent::class.java)
        } catch (e: Exception) {
            // A logger is looked up on each failure, and the whole raw XML is written to the log.
            LoggerModule.provider(CotSerializerImpl::class.simpleName ?: "")
                .debug("parseCotEvent: error parsing COT event: $xmlCotEvent")
            null
        }
}
