/*
 * Exposes a single NewsApiEntityMapper_Factory, created at class initialisation, as a shared
 * static constant.
 */
package mappers;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.NewsApiEntityMapper_Factory;

public abstract class NewsMapperHolder {
    public static final NewsApiEntityMapper_Factory factory = new NewsApiEntityMapper_Factory();
}
