package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.news;

/**
 * Holder for an image's url string, set by ImageUrlAttributeBinder during parsing.
 */
public final class NewsImageFields {
  String url;
}
