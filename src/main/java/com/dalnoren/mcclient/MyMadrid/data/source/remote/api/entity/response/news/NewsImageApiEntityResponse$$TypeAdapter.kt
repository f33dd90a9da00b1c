package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.news

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

/**
 * Maps the url attribute of one enclosure element; its content is skipped.
 */
class `NewsImageApiEntityResponse$$TypeAdapter` : TypeAdapter<NewsImageApiEntityResponse> {
    private val attributeBinders: MutableMap<String, AttributeBinder<Any>> = HashMap()

    init {
    attributeBinders.put("url", ImageUrlAttributeBinder(this))
    }

    @Throws(IOException::class)
   override fun fromXml(reader: XmlReader, config: TikXmlConfig): NewsImageApiEntityResponse {
       val fields = NewsImageFields()
       while (reader.hasAttribute()) {
           val attrName: String = reader.nextAttributeName()
           val attributeBinder = attributeBinders[attrName]
           if (attributeBinder != null) {
               attributeBinder.fromXml(reader, config, fields)
               continue
           }
           if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns"))
               throw IOException("Could not map the xml attribute with the name '" + attrName + "' at path " + reader.getPath() + " to java class.")
           reader.skipAttributeValue()
       }
       while (true) {
           while (reader.hasElement()) {
               reader.beginElement()
               val elementName: String = reader.nextElementName()
               if (config.exceptionOnUnreadXml())
                   throw IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class.")
               reader.skipRemainingElement()
           }
           if (!reader.hasTextContent()) break
           if (config.exceptionOnUnreadXml())
               throw IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class.")
           reader.skipTextContent()
       }
       return NewsImageApiEntityResponse(
           fields.url,
       )
   }
    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: NewsImageApiEntityResponse?, xmlElementName: String?) {
        if (value == null) return

        if (xmlElementName == null)
            writer.beginElement("newsImageApiEntityResponse")
        else writer.beginElement(xmlElementName)

        if (value.url != null) writer.attribute("url", value.url)
        writer.endElement()
    }
}
