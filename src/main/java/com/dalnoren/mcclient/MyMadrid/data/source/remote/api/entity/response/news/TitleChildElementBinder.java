package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.news;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;

import java.io.IOException;

/**
 * Child-element binder that reads a matched element's text content into the title field of
 * NewsApiEntityFields.
 */
public final class TitleChildElementBinder implements ChildElementBinder {
  final NewsApiEntityResponse$$TypeAdapter typeAdapter;

  public TitleChildElementBinder(NewsApiEntityResponse$$TypeAdapter typeAdapter) {
    this.typeAdapter = typeAdapter;
  }

  @Override
  public void fromXml(XmlReader reader, TikXmlConfig config, Object value) throws IOException {
    fromXml(reader, config, (NewsApiEntityFields) value);
  }

  public void fromXml(XmlReader reader, TikXmlConfig config, NewsApiEntityFields value)
      throws IOException {
    // The attributes are drained before the text is read. Non-strict parsing skips them all. With
    // exceptionOnUnreadXml set, only names starting with xmlns are skipped, and any other
    // attribute throws an IOException with its name and reader path. For example, lang="en" on the
    // title fails strict parsing.
    while (reader.hasAttribute()) {
      String attrName = reader.nextAttributeName();
      if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
          throw new IOException("Unread attribute '" + attrName + "' at path " + reader.getPath());
      } else  {
          reader.skipAttributeValue();
      }
    }
    value.title = reader.nextTextContent();
  }
}
