/*
 * Maps a category element, reading its domain attribute into type and its text into value, and
 * writes them back the same way. The domain attribute is routed through the binder map into a
 * NewsCategoryFields holder. Text is collected separately and assigned once the element has no
 * more content.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.news

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

class `NewsCategoryApiEntityResponse$$TypeAdapter` : TypeAdapter<NewsCategoryApiEntityResponse> {
    /**
     * Only domain is registered. Any other attribute is skipped, or raises in strict mode unless
     * its name starts with xmlns.
     */
    private val attributeBinders: MutableMap<String, AttributeBinder<Any>> = HashMap()

    init {
    attributeBinders.put("domain", CategoryTypeAttributeBinder(this))
    }

    @Throws(IOException::class)
   override fun fromXml(reader: XmlReader, config: TikXmlConfig): NewsCategoryApiEntityResponse {
       val fields = NewsCategoryFields()
       val valueBuffer = StringBuilder()
       while (reader.hasAttribute()) {
           val attrName: String = reader.nextAttributeName()
           val attributeBinder = attributeBinders[attrName]
           if (attributeBinder != null) {
               attributeBinder.fromXml(reader, config, fields)
               // The binder has already consumed the attribute value, so the skip below must not
               // run for it.
               continue
           }
           if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns"))
               throw IOException("Could not map the xml attribute with the name '" + attrName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
           reader.skipAttributeValue()
       }
       // Elements and text content may be interleaved; collect all text until neither is left.
       while (true) {
           // Child elements carry no mapped data and are skipped along with their text. With
           // strict mode off, <category>A<b>x</b>B</category> yields the value AB.
           while (reader.hasElement()) {
               reader.beginElement()
               val elementName: String = reader.nextElementName()
               if (config.exceptionOnUnreadXml())
                   throw IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
               reader.skipRemainingElement()
           }
           if (!reader.hasTextContent()) break
           // Text chunks separated by child elements are joined in document order.
           valueBuffer.append(reader.nextTextContent())
       }
       // Assigned once after reading, so an element with no text gets an empty string rather than
       // null.
       fields.value = valueBuffer.toString()
       return NewsCategoryApiEntityResponse(
           fields.type,
           fields.value,
       )
   }
    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: NewsCategoryApiEntityResponse?, xmlElementName: String?) {
        if (value == null) return

        if (xmlElementName == null)
            writer.beginElement("newsCategoryApiEntityResponse")
        else writer.beginElement(xmlElementName)

        // The attribute is written before the text content, because XML attributes belong to the
        // start tag and must come before any content.
        if(value.type != null) writer.attribute("domain", value.type)

        if(value.value != null) writer.textContent(value.value)
        writer.endElement()
    }
}
