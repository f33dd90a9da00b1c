/*
 * Returns a converter only for raw body types and null otherwise, which in Retrofit lets the next
 * registered factory handle the type. A request parameter whose type is RequestBody or a subtype
 * reuses one request converter. ResponseBody responses are buffered unless the method carries
 * @Streaming, and Void and Unit responses each get their own singleton converter.
 */
package retrofit2;

import retrofit2.BuiltInConverters.VoidResponseBodyConverter;
import retrofit2.BuiltInConverters.RequestBodyConverter;
import retrofit2.BuiltInConverters.StreamingResponseBodyConverter;
import retrofit2.BuiltInConverters.BufferingResponseBodyConverter;
import retrofit2.BuiltInConverters.UnitResponseBodyConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Streaming;

/**
 * Built-in converters for raw request bodies and for raw, streaming and Void responses.
 */
public final class BuiltInConverterFactory extends Converter.Factory {

    @Override
    public final Converter requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        if (RequestBody.class.isAssignableFrom(Utils.getRawType(type))) {
            return RequestBodyConverter.INSTANCE;
        }
        return null;
    }

    @Override
    public final Converter responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only the exact ResponseBody type matches here, unlike the subtype check used for
        // requests.
        if (type == ResponseBody.class) {
            return Utils.isAnnotationPresent(annotations, Streaming.class)
                    ? StreamingResponseBodyConverter.INSTANCE : BufferingResponseBodyConverter.INSTANCE;
        }
        if (type == Void.class) {
            return VoidResponseBodyConverter.INSTANCE;
        }
        if (Utils.isUnit(type)) {
            return UnitResponseBodyConverter.INSTANCE;
        }
        return null;
    }
}
