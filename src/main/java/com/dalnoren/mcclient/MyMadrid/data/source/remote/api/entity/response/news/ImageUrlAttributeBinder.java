/*
 * Attribute binder that copies one attribute's raw value into the url field of the NewsImageFields
 * being parsed.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.news;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.typeadapter.AttributeBinder;

import java.io.IOException;

public final class ImageUrlAttributeBinder implements AttributeBinder {
  final NewsImageApiEntityResponse$$TypeAdapter typeAdapter;

  public ImageUrlAttributeBinder(NewsImageApiEntityResponse$$TypeAdapter typeAdapter) {
    this.typeAdapter = typeAdapter;
  }

  @Override
  public void fromXml(XmlReader reader, TikXmlConfig config, Object value) throws IOException {
    fromXml(reader, config, (NewsImageFields) value);
  }

  public void fromXml(XmlReader reader, TikXmlConfig config, NewsImageFields value)
      throws IOException {
    // The string is stored unchanged; it is not checked or resolved as a URL here.
    value.url = reader.nextAttributeValue();
  }
}
