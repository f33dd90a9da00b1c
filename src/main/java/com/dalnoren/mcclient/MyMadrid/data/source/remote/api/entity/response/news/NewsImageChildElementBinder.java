package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.news;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;

import java.io.IOException;

/**
 * Child-element binder that parses a nested element with the NewsImageApiEntityResponse adapter
 * taken from config and stores the result in the image field.
 */
public final class NewsImageChildElementBinder implements ChildElementBinder {
  final NewsApiEntityResponse$$TypeAdapter typeAdapter;

  public NewsImageChildElementBinder(NewsApiEntityResponse$$TypeAdapter typeAdapter) {
    this.typeAdapter = typeAdapter;
  }

  @Override
  public void fromXml(XmlReader reader, TikXmlConfig config, Object value) throws IOException {
    fromXml(reader, config, (NewsApiEntityFields) value);
  }

  public void fromXml(XmlReader reader, TikXmlConfig config, NewsApiEntityFields value)
      throws IOException {
    // The adapter is looked up from config on every call. Because image is assigned rather than
    // appended, a second matching element replaces the first, unlike categories.
    TypeAdapter<NewsImageApiEntityResponse> delegate = config.getTypeAdapter(NewsImageApiEntityResponse.class);
    value.image = delegate.fromXml(reader, config);
  }
}
