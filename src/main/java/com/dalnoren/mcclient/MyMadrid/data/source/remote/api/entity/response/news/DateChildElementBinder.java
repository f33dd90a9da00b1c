/*
 * Child-element binder that stores a matched element's text content in the date field of
 * NewsApiEntityFields as a plain string, without parsing it as a date.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.news;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;

import java.io.IOException;

public final class DateChildElementBinder implements ChildElementBinder {
  final NewsApiEntityResponse$$TypeAdapter typeAdapter;

  public DateChildElementBinder(NewsApiEntityResponse$$TypeAdapter typeAdapter) {
    this.typeAdapter = typeAdapter;
  }

  @Override
  public void fromXml(XmlReader reader, TikXmlConfig config, Object value) throws IOException {
    fromXml(reader, config, (NewsApiEntityFields) value);
  }

  public void fromXml(XmlReader reader, TikXmlConfig config, NewsApiEntityFields value)
      throws IOException {
    // The element's attributes are drained before its text is read. Each one is skipped unless
    // exceptionOnUnreadXml is set; then any attribute whose name does not start with xmlns aborts
    // parsing with an IOException naming it and the reader path. For example, lang="es" throws in
    // strict mode, while xmlns:x is still skipped.
    while (reader.hasAttribute()) {
      String attrName = reader.nextAttributeName();
      if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
          throw new IOException("Unread attribute '" + attrName + "' at path " + reader.getPath());
      } else  {
          reader.skipAttributeValue();
      }
    }
    value.date = reader.nextTextContent();
  }
}
