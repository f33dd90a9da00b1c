package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.news;

import java.util.List;

/**
 * Holder whose news list collects items parsed by NewsItemChildElementBinder.
 */
public final class NewsDataFields {
  List<NewsApiEntityResponse> news;
}
