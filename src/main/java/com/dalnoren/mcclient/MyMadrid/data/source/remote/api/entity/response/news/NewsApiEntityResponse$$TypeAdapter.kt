/*
 * Maps an RSS item element to NewsApiEntityResponse and back. On reading, attributes are skipped,
 * each child element is routed by tag name to a binder that fills a shared NewsApiEntityFields
 * holder, and the response is built from that holder once the element has no more content. On
 * writing, each non-null property becomes a child element, and the image and categories are handed
 * to the adapters that config returns for their types. With exceptionOnUnreadXml enabled, any
 * attribute, element or text that the adapter does not map stops reading with an IOException.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.news

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

class `NewsApiEntityResponse$$TypeAdapter` : TypeAdapter<NewsApiEntityResponse> {
    /**
     * Keyed by child tag name. It is filled once in init and only read afterwards, so lookups in
     * fromXml can match exactly the seven names registered below.
     */
    private val childElementBinders: MutableMap<String, ChildElementBinder<Any>> = HashMap()

    init {
    childElementBinders.put("enclosure", NewsImageChildElementBinder(this))
    childElementBinders.put("link", LinkChildElementBinder(this))
    childElementBinders.put("guid", IdChildElementBinder(this))
    childElementBinders.put("description", DescriptionChildElementBinder(this))
    childElementBinders.put("title", TitleChildElementBinder(this))
    childElementBinders.put("category", CategoriesChildElementBinder(this))
    childElementBinders.put("pubDate", DateChildElementBinder(this))
    }

    @Throws(IOException::class)
   override fun fromXml(reader: XmlReader, config: TikXmlConfig): NewsApiEntityResponse {
       val fields = NewsApiEntityFields()
       // No attribute of an item is mapped, so every attribute is skipped. Names starting with
       // xmlns are namespace declarations and never raise, even in strict mode.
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
                   // The binder reads the element's content into fields, and the closing tag is
                   // consumed here. The unknown-element branch instead calls skipRemainingElement
                   // and no endElement.
                   childElementBinder.fromXml(reader, config, fields)
                   reader.endElement()
               } else {
                   if (config.exceptionOnUnreadXml())
                       throw IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                   reader.skipRemainingElement()
               }
           }
           // Text between child elements is not mapped. In lenient mode it is skipped and the loop
           // goes on looking for elements, so in <title/>text<link/> both elements are still read.
           if (!reader.hasTextContent()) break
           if (config.exceptionOnUnreadXml()) throw IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
           reader.skipTextContent()
       }
       // Tags that never appeared leave their field at whatever NewsApiEntityFields holds
       // initially. Repeated tags are dealt with by their binder, not here.
       return NewsApiEntityResponse(
           fields.id,
           fields.date,
           fields.title,
           fields.description,
           fields.categories,
           fields.image,
           fields.link,
       )
   }
    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: NewsApiEntityResponse?, xmlElementName: String?) {
        // A null value writes nothing, not even an empty element. Without a given name, the
        // element is called newsApiEntityResponse.
        if (value == null) return

        if (xmlElementName == null)
            writer.beginElement("newsApiEntityResponse")
        else writer.beginElement(xmlElementName)


         // Children are written in the order enclosure, link, guid, description, title, category,
         // pubDate, whatever order the input used.
         if (value.image != null) {
            config.getTypeAdapter(NewsImageApiEntityResponse::class.java).toXml(writer, config, value.image, "enclosure")
        }
         if (value.link != null) {
            writer.beginElement("link")
            if (value.link != null)   writer.textContent(value.link )
            writer.endElement()
        }
         if (value.id != null) {
            writer.beginElement("guid")
            if (value.id != null)   writer.textContent(value.id )
            writer.endElement()
        }
         if (value.description != null) {
            writer.beginElement("description")
            if (value.description != null)   writer.textContent(value.description )
            writer.endElement()
        }
         if (value.title != null) {
            writer.beginElement("title")
            if (value.title != null)   writer.textContent(value.title )
            writer.endElement()
        }
         if (value.categories != null) {
            // Each category becomes its own category element, so an empty list writes none.
            for (item in value.categories) {
            config.getTypeAdapter(NewsCategoryApiEntityResponse::class.java).toXml(writer, config, item, "category")
            }
        }
         if (value.date != null) {
            writer.beginElement("pubDate")
            if (value.date != null)   writer.textContent(value.date )
            writer.endElement()
        }
        writer.endElement()
    }
}
