/*
 * A childless box that keeps its raw payload bytes for readers to parse.
 */
package media.mp4.parser;

import androidx.media3.common.util.ParsableByteArray;

public final class LeafBox extends Box {
    public final ParsableByteArray data;

    public LeafBox(int i, ParsableByteArray parsableByteArray) {
        super(i, 0);
        this.data = parsableByteArray;
    }
}
