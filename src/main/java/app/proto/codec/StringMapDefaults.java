/*
 * Holds one shared default MapEntryLite whose key and value are both encoded with the STRING wire
 * field type.
 */
package app.proto.codec;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringMapDefaults {
  public static final MapEntryLite<String, String> STRING_DEFAULT_ENTRY =
      MapEntryLite.newDefaultInstance(
          WireFormat.FieldType.STRING, "",
          WireFormat.FieldType.STRING, "");
}
