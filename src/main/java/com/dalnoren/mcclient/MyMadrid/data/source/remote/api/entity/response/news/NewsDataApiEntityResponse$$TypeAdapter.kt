/*
 * Maps the root rss element to NewsDataApiEntityResponse, whose news items sit inside a channel
 * element. Reading skips the root's attributes and hands a channel child to a nested binder that
 * fills NewsDataFields, then builds the response from its news list. Writing emits rss, then
 * channel, then one item element per news entry through the NewsApiEntityResponse adapter from
 * config.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.news

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

class `NewsDataApiEntityResponse$$TypeAdapter` : TypeAdapter<NewsDataApiEntityResponse> {
    /**
     * Only channel is registered. Any other child of rss, together with anything inside it, is
     * skipped, or rejected in strict mode.
     */
    private val childElementBinders: MutableMap<String, ChildElementBinder<Any>> = HashMap()

    init {
    childElementBinders.put("channel", NewsDataNestedChildElementBinder(this,false))
    }

    @Throws(IOException::class)
   override fun fromXml(reader: XmlReader, config: TikXmlConfig): NewsDataApiEntityResponse {
       val fields = NewsDataFields()
       while (reader.hasAttribute()) {
           val attrName: String = reader.nextAttributeName()
           if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns"))
               throw IOException("Could not map the xml attribute with the name '" + attrName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
           reader.skipAttributeValue()
       }
       // Elements and text content may be interleaved; keep reading until neither is left.
       while (true) {
           while (reader.hasElement()) {
               reader.beginElement()
               val elementName: String = reader.nextElementName()
               val childElementBinder = childElementBinders[elementName]
               if (childElementBinder != null) {
                   // The nested binder reads inside channel. endElement then closes channel
                   // itself, which leaves the loop positioned among the remaining children of rss.
                   childElementBinder.fromXml(reader, config, fields)
                   reader.endElement()
               } else {
                   if (config.exceptionOnUnreadXml())
                       throw IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                   reader.skipRemainingElement()
               }
           }
           // Loose text directly under rss is not mapped. It is skipped unless strict mode makes
           // it an error.
           if (!reader.hasTextContent()) break
           if (config.exceptionOnUnreadXml()) throw IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
           reader.skipTextContent()
       }
       return NewsDataApiEntityResponse(
           fields.news,
       )
   }
    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: NewsDataApiEntityResponse?, xmlElementName: String?) {
        if (value == null) return

        if (xmlElementName == null)
            // Default root name. A caller-supplied name replaces rss, but the channel wrapper is
            // still written.
            writer.beginElement("rss")
        else writer.beginElement(xmlElementName)

        // The channel element is written even when news is null or empty. Two entries give
        // <rss><channel><item>…</item><item>…</item></channel></rss>.
        writer.beginElement("channel")
         if (value.news != null) {
            for (item in value.news) {
            config.getTypeAdapter(NewsApiEntityResponse::class.java).toXml(writer, config, item, "item")
            }
        }
        // The first endElement closes channel and the second closes the root, so both are needed
        // to keep the output balanced.
        writer.endElement()
        writer.endElement()
    }
}
