/*
 * Child-element binder that puts a matched element's text content into the id field of
 * NewsApiEntityFields, keeping it as a string.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.news;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;

import java.io.IOException;

public final class IdChildElementBinder implements ChildElementBinder {
  final NewsApiEntityResponse$$TypeAdapter typeAdapter;

  public IdChildElementBinder(NewsApiEntityResponse$$TypeAdapter typeAdapter) {
    this.typeAdapter = typeAdapter;
  }

  @Override
  public void fromXml(XmlReader reader, TikXmlConfig config, Object value) throws IOException {
    fromXml(reader, config, (NewsApiEntityFields) value);
  }

  public void fromXml(XmlReader reader, TikXmlConfig config, NewsApiEntityFields value)
      throws IOException {
    // Every attribute on the element is read and dropped before the text. In strict mode
    // (exceptionOnUnreadXml) an attribute not prefixed with xmlns raises an IOException with its
    // name and path instead. For example, type="guid" would throw, but xmlns="…" would not.
    while (reader.hasAttribute()) {
      String attrName = reader.nextAttributeName();
      if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
          throw new IOException("Unread attribute '" + attrName + "' at path " + reader.getPath());
      } else  {
          reader.skipAttributeValue();
      }
    }
    value.id = reader.nextTextContent();
  }
}
