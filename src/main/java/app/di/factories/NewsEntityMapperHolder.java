/*
 * Abstract holder exposing one shared NewsEntityMapper_Factory, created at class initialisation.
 */
package app.di.factories;

import com.dalnoren.mcclient.MyMadrid.data.mapper.NewsEntityMapper_Factory;

public abstract class NewsEntityMapperHolder {
    public static final NewsEntityMapper_Factory factory = new NewsEntityMapper_Factory();
}
