package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.news;

import com.tickaroo.tikxml.typeadapter.NestedChildElementBinder;

import java.util.HashMap;

/**
 * Nested binder for the news data that sends each item child element to a
 * NewsItemChildElementBinder, passing itself as that binder's parent.
 */
public final class NewsDataNestedChildElementBinder extends NestedChildElementBinder {
  final NewsDataApiEntityResponse$$TypeAdapter typeAdapter;

  public NewsDataNestedChildElementBinder(NewsDataApiEntityResponse$$TypeAdapter typeAdapter,
      boolean isRequired) {
    super(isRequired);
    this.typeAdapter = typeAdapter;
    // Keyed by element name, and only item is registered, so item is the only child element bound
    // here.
    childElementBinders = new HashMap<>();
    childElementBinders.put("item", new NewsItemChildElementBinder(this));
  }
}
