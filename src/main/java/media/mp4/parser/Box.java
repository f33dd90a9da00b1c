/*
 * Base of the parsed MP4 box tree, holding a four-character type code packed big-endian into an
 * int, plus a kind tag that chooses the toString form.
 */
package media.mp4.parser;

public abstract class Box {
    public final int kind;
    public final int type;

    public Box(int type, int kind) {
        this.kind = kind;
        this.type = type;
    }

    public static String fourCcToString(int i) {
        // For example, 0x41424344 gives "ABCD", one char per byte from high to low.
        return "" + ((char) ((i >> 24) & 255)) + ((char) ((i >> 16) & 255)) + ((char) ((i >> 8) & 255)) + ((char) (i & 255));
    }

    public static int firstByte(int i) {
        return (i >> 24) & 255;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return fourCcToString(this.type);
            default:
                return super.toString();
        }
    }
}
