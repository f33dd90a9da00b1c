/*
 * Reads per-sample sizes from a compact sample-size box whose entries are 4, 8 or 16 bits wide,
 * returning them one call at a time in file order.
 */
package media.mp4.parser;

import androidx.media3.common.util.ParsableByteArray;

public final class CompactSampleSizeReader implements SampleSizeReader {
    public final ParsableByteArray data;
    public final int fieldSize;
    public int nibbleByte;
    public int nibbleIndex;
    public final int sampleCount;

    public CompactSampleSizeReader(LeafBox leafBox) {
        ParsableByteArray parsableByteArray = leafBox.data;
        this.data = parsableByteArray;
        // Offset 12 skips the 8-byte box header and the 4-byte version and flags; the low byte of
        // the next word is the field width.
        parsableByteArray.setPosition(12);
        this.fieldSize = parsableByteArray.readUnsignedIntToInt() & 255;
        this.sampleCount = parsableByteArray.readUnsignedIntToInt();
    }

    @Override // media.mp4.parser.SampleSizeReader
    public final int readSampleSize() {
        ParsableByteArray parsableByteArray = this.data;
        int i = this.fieldSize;
        if (i == 8) {
            return parsableByteArray.readUnsignedByte();
        }
        if (i == 16) {
            return parsableByteArray.readUnsignedShort();
        }
        // 4-bit sizes: two samples share one byte, high nibble first
        int index = this.nibbleIndex;
        this.nibbleIndex = index + 1;
        // Odd calls reuse the byte read on the previous even call: for 0xA3 the first call returns
        // 10 and the second returns 3.
        if (index % 2 != 0) {
            return this.nibbleByte & 15;
        }
        int unsignedByte = parsableByteArray.readUnsignedByte();
        this.nibbleByte = unsignedByte;
        return (unsignedByte & 240) >> 4;
    }

    @Override // media.mp4.parser.SampleSizeReader
    public final int getFixedSampleSize() {
        // -1 means there is no fixed size, so callers must read each sample's size.
        return -1;
    }

    @Override // media.mp4.parser.SampleSizeReader
    public final int getSampleCount() {
        return this.sampleCount;
    }
}
