/*
 * Child-element binder that stores a matched element's text content as the link string of
 * NewsApiEntityFields.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.news;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;

import java.io.IOException;

public final class LinkChildElementBinder implements ChildElementBinder {
  final NewsApiEntityResponse$$TypeAdapter typeAdapter;

  public LinkChildElementBinder(NewsApiEntityResponse$$TypeAdapter typeAdapter) {
    this.typeAdapter = typeAdapter;
  }

  @Override
  public void fromXml(XmlReader reader, TikXmlConfig config, Object value) throws IOException {
    fromXml(reader, config, (NewsApiEntityFields) value);
  }

  public void fromXml(XmlReader reader, TikXmlConfig config, NewsApiEntityFields value)
      throws IOException {
    // Attributes must be consumed before the text content can be read. Each is skipped when
    // exceptionOnUnreadXml is off. When it is on, any attribute whose name does not start with
    // xmlns stops parsing with an IOException naming it and the path; for example, rel="alternate"
    // would throw.
    while (reader.hasAttribute()) {
      String attrName = reader.nextAttributeName();
      if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
          throw new IOException("Unread attribute '" + attrName + "' at path " + reader.getPath());
      } else  {
          reader.skipAttributeValue();
      }
    }
    value.link = reader.nextTextContent();
  }
}
