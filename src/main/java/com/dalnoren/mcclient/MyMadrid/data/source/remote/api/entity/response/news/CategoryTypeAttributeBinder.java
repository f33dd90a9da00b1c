/*
 * Tik XML attribute binder that copies one attribute's raw string into the type field of the
 * NewsCategoryFields being built.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.news;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.typeadapter.AttributeBinder;

import java.io.IOException;

public final class CategoryTypeAttributeBinder implements AttributeBinder {
  final NewsCategoryApiEntityResponse$$TypeAdapter typeAdapter;

  public CategoryTypeAttributeBinder(NewsCategoryApiEntityResponse$$TypeAdapter typeAdapter) {
    this.typeAdapter = typeAdapter;
  }

  @Override
  public void fromXml(XmlReader reader, TikXmlConfig config, Object value) throws IOException {
    fromXml(reader, config, (NewsCategoryFields) value);
  }

  public void fromXml(XmlReader reader, TikXmlConfig config, NewsCategoryFields value)
      throws IOException {
    // The value is stored exactly as read, with no trimming or conversion. Choosing which
    // attribute reaches this binder is not done here.
    value.type = reader.nextAttributeValue();
  }
}
