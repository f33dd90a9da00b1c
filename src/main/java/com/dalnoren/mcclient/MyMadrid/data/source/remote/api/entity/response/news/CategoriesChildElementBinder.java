/*
 * Tik XML child-element binder that turns each matched child element of a news item into a
 * NewsCategoryApiEntityResponse and appends it to that item's categories list.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.news;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;

import java.io.IOException;
import java.util.ArrayList;

public final class CategoriesChildElementBinder implements ChildElementBinder {
  final NewsApiEntityResponse$$TypeAdapter typeAdapter;

  public CategoriesChildElementBinder(NewsApiEntityResponse$$TypeAdapter typeAdapter) {
    this.typeAdapter = typeAdapter;
  }

  @Override
  public void fromXml(XmlReader reader, TikXmlConfig config, Object value) throws IOException {
    fromXml(reader, config, (NewsApiEntityFields) value);
  }

  public void fromXml(XmlReader reader, TikXmlConfig config, NewsApiEntityFields value)
      throws IOException {
    // The list is created on the first matching element, so an item with no such elements keeps
    // categories null rather than empty. Repeated elements are appended in document order.
    if (value.categories == null) {
      value.categories = new ArrayList<>();
    }
    value.categories.add(config.getTypeAdapter(NewsCategoryApiEntityResponse.class).fromXml(reader, config));
  }
}
