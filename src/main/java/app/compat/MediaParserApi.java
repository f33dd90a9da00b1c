/*
 * Static wrappers around android.media.MediaParser and SdkExtensions: most set one parser
 * parameter by its string key, and the rest forward reads or a parse step.
 */
package app.compat;

import android.media.MediaParser;
import android.media.MediaParser.InputReader;
import android.os.ext.SdkExtensions;

import java.io.IOException;

import media.ViewComponentBuilderImpl;

public abstract class MediaParserApi {
    /**
     * Returns the extension version for platform SDK level 30.
     */
    public static int getSdkExtensionVersion30() { return SdkExtensions.getExtensionVersion(30); }
    /**
     * Unchecked cast: an argument that is not an InputReader throws ClassCastException.
     */
    public static android.media.MediaParser.InputReader asInputReader(Object obj) { return (android.media.MediaParser.InputReader) obj; }
    public static void setExposeCaptionFormats(android.media.MediaParser parser, Object value) { parser.setParameter("android.media.mediaParser.exposeCaptionFormats", value); }
    public static void setOverrideInBandCaptionDeclarations(android.media.MediaParser parser, Boolean value) { parser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", value); }
    /**
     * Parses the next chunk from the reader; ViewComponentBuilderImpl must be a seekable input
     * reader for this call to compile, and read failures surface as IOException.
     */
    public static void advance(MediaParser parser, ViewComponentBuilderImpl reader) throws IOException { parser.advance(reader); }
    public static long getInputReaderLength(InputReader reader) { return reader.getLength(); }

    /**
     * Each enable method below sets its boolean parameter to true.
     */
    public static void enableEagerlyExposeTrackType(MediaParser parser) {
        parser.setParameter("android.media.mediaparser.eagerlyExposeTrackType", true);
    }

    public static void enableIgnoreTimestampOffset(MediaParser parser) {
        parser.setParameter("android.media.mediaparser.ignoreTimestampOffset", true);
    }

    public static void enableInBandCryptoInfo(MediaParser parser) {
        parser.setParameter("android.media.mediaparser.inBandCryptoInfo", true);
    }

    public static void enableIgnoreAacStream(MediaParser parser) {
        parser.setParameter("android.media.mediaparser.ts.ignoreAacStream", true);
    }

    public static void enableIgnoreAvcStream(MediaParser parser) {
        parser.setParameter("android.media.mediaparser.ts.ignoreAvcStream", true);
    }

    public static void enableIgnoreSpliceInfoStream(MediaParser parser) {
        parser.setParameter("android.media.mediaparser.ts.ignoreSpliceInfoStream", true);
    }

    /**
     * Sets the transport-stream parsing mode to the string value hls.
     */
    public static void setHlsMode(MediaParser parser) {
        parser.setParameter("android.media.mediaparser.ts.mode", "hls");
    }
}
