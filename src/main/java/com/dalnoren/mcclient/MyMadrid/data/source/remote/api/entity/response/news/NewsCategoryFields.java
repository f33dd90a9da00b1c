package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.news;

/**
 * Mutable holder for a category's type and value strings during parsing.
 */
public final class NewsCategoryFields {
  String type;

  String value;
}
