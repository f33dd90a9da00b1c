/*
 * Mutable holder that the news-item binders fill one field at a time while an item element is
 * parsed.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.news;

import java.util.List;

public final class NewsApiEntityFields {
  String id;

  String title;

  NewsImageApiEntityResponse image;

  String date;

  String description;

  String link;

  List<NewsCategoryApiEntityResponse> categories;
}
