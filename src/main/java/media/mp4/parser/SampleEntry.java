/*
 * An immutable record of one sample's byte offset, its size, and whether the offset is relative.
 */
package media.mp4.parser;

public final class SampleEntry {
    public final long offset;
    public final int size;
    public final boolean isRelative;

    public SampleEntry(long offset, boolean isRelative, int size) {
        this.offset = offset;
        this.isRelative = isRelative;
        this.size = size;
    }
}
