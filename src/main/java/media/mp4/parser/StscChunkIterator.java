/*
 * Walks a track's chunks in order, pairing each chunk offset from a chunk-offset box with the
 * samples-per-chunk value of the sample-to-chunk run that covers it. advance must be called before
 * the first chunk is read.
 */
package media.mp4.parser;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorUtil;

public final class StscChunkIterator {
    public final int chunkCount;
    public int currentIndex;
    public long offset;
    public final ParsableByteArray offsetBuffer;
    public int remainingEntries;
    public final ParsableByteArray stscBuffer;
    public final boolean use64BitOffsets;
    public int nextChunkIndex;
    public int length;

    public StscChunkIterator(ParsableByteArray stscAtomBuffer, ParsableByteArray offsetBuffer, boolean use64BitOffsets) throws ParserException {
        this.stscBuffer = stscAtomBuffer;
        this.offsetBuffer = offsetBuffer;
        this.use64BitOffsets = use64BitOffsets;
        offsetBuffer.setPosition(12);
        this.chunkCount = offsetBuffer.readUnsignedIntToInt();
        stscAtomBuffer.setPosition(12);
        this.remainingEntries = stscAtomBuffer.readUnsignedIntToInt();
        // This consumes the first entry's first_chunk, so advance starts reading from that entry's
        // samples-per-chunk field.
        ExtractorUtil.checkContainerInput(stscAtomBuffer.readInt() == 1, "first_chunk must be 1");
        // Starting at -1 with nextChunkIndex at 0 makes the first advance land on chunk 0 and load
        // the first stsc entry.
        this.currentIndex = -1;
    }

    public final boolean advance() {
        int i = this.currentIndex + 1;
        this.currentIndex = i;
        if (i == this.chunkCount) {
            return false;
        }
        boolean use64 = this.use64BitOffsets;
        ParsableByteArray parsableByteArray = this.offsetBuffer;
        this.offset = use64 ? parsableByteArray.readUnsignedLongToLong() : parsableByteArray.readUnsignedInt();
        if (this.currentIndex == this.nextChunkIndex) {
            ParsableByteArray stsc = this.stscBuffer;
            this.length = stsc.readUnsignedIntToInt();
            stsc.skipBytes(4);
            int remaining = this.remainingEntries - 1;
            this.remainingEntries = remaining;
            // first_chunk is 1-based, so 1 is subtracted; -1 after the last entry keeps the length
            // fixed from then on. For example, entries (1,5) and (3,2) give lengths 5, 5, 2, 2 for
            // chunks 0 to 3.
            this.nextChunkIndex = remaining > 0 ? stsc.readUnsignedIntToInt() - 1 : -1;
        }
        return true;
    }
}
