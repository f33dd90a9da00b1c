package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.news;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Parses each item element under the news data into a NewsApiEntityResponse with the adapter
 * registered in config, and adds it to the news list.
 */
public final class NewsItemChildElementBinder implements ChildElementBinder {
  final NewsDataNestedChildElementBinder nestedBinder;

  public NewsItemChildElementBinder(NewsDataNestedChildElementBinder nestedBinder) {
    this.nestedBinder = nestedBinder;
  }

  @Override
  public void fromXml(XmlReader reader, TikXmlConfig config, Object value) throws IOException {
    fromXml(reader, config, (NewsDataFields) value);
  }

  public void fromXml(XmlReader reader, TikXmlConfig config, NewsDataFields value)
      throws IOException {
    // The list is created on the first item, so a response with no items leaves news null rather
    // than empty. Items keep their document order.
    if (value.news == null) {
      value.news = new ArrayList<>();
    }
    value.news.add(config.getTypeAdapter(NewsApiEntityResponse.class).fromXml(reader, config));
  }
}
