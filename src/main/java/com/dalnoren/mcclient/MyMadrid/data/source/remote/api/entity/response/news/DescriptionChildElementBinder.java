/*
 * Child-element binder that reads a matched element's text content into the description field of
 * NewsApiEntityFields.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.news;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;

import java.io.IOException;

public final class DescriptionChildElementBinder implements ChildElementBinder {
  final NewsApiEntityResponse$$TypeAdapter typeAdapter;

  public DescriptionChildElementBinder(NewsApiEntityResponse$$TypeAdapter typeAdapter) {
    this.typeAdapter = typeAdapter;
  }

  @Override
  public void fromXml(XmlReader reader, TikXmlConfig config, Object value) throws IOException {
    fromXml(reader, config, (NewsApiEntityFields) value);
  }

  public void fromXml(XmlReader reader, TikXmlConfig config, NewsApiEntityFields value)
      throws IOException {
    // Attributes must be consumed before nextTextContent can run. With exceptionOnUnreadXml off,
    // every attribute is skipped. With it on, only names beginning with xmlns are skipped, and the
    // first other attribute throws an IOException carrying its name and the reader path; for
    // example, a class="x" attribute on this element fails strict parsing.
    while (reader.hasAttribute()) {
      String attrName = reader.nextAttributeName();
      if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
          throw new IOException("Unread attribute '" + attrName + "' at path " + reader.getPath());
      } else  {
          reader.skipAttributeValue();
      }
    }
    value.description = reader.nextTextContent();
  }
}
