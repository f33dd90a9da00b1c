/*
 * Reads a string left to right with a mutable cursor: hasRemaining, peekChar and expect check or
 * consume single characters, while readUntil and readNonEmpty take runs of characters accepted by
 * a CharMatcher. A cursor of -1 marks the text as used up.
 */
package app.misc;

import com.google.common.base.CharMatcher;
import com.google.common.base.Preconditions;

public final class NumberLiteralReader
{
    public int position;
    public final String text;

    public NumberLiteralReader(final String s) {
        this.position = 0;
        this.text = s;
    }

    public NumberLiteralReader(final String text, final int position) {
        this.text = text;
        this.position = position;
    }

    // Strips the radix prefix and stores the detected radix in position
    public static NumberLiteralReader forLiteral(String substring) {
        if (substring.length() == 0) {
            throw new NumberFormatException("empty string");
        }
        final char first = substring.charAt(0);
        // Examples: "0x1F" and "#ff" become "1F" and "ff" with 16, "017" becomes "17" with 8, and
        // "0" or "42" keep their text with 10, because a lone zero counts as decimal.
        int n = 16;
        if (substring.startsWith("0x") || substring.startsWith("0X")) {
            substring = substring.substring(2);
        }
        else if (first == '#') {
            substring = substring.substring(1);
        }
        else if (first == '0' && substring.length() > 1) {
            substring = substring.substring(1);
            n = 8;
        }
        else {
            n = 10;
        }
        return new NumberLiteralReader(substring, n);
    }

    /**
     * Consumes exactly one character; it throws IllegalStateException at the end of the text or on
     * any other character.
     */
    public final void expect(final char c) {
        Preconditions.checkState(this.hasRemaining());
        Preconditions.checkState(this.peekChar() == c);
        ++this.position;
    }

    public final String readNonEmpty(final CharMatcher charMatcher) {
        final int position = this.position;
        final String until = this.readUntil(charMatcher);
        // Throws IllegalStateException when the matcher accepted no character, so at least one is
        // always read.
        Preconditions.checkState(this.position != position);
        return until;
    }

    public final String readUntil(final CharMatcher charMatcher) {
        Preconditions.checkState(this.hasRemaining());
        final int position = this.position;
        final CharMatcher negate = charMatcher.negate();
        final String text = this.text;
        // negate.indexIn finds the first character the matcher rejects: for "12ab" from 0 with a
        // digit matcher the cursor moves to 2 and "12" is returned. If every remaining character
        // matches it gives -1, so the rest of the text is returned and the reader is exhausted.
        this.position = negate.indexIn(text, position);
        if (this.hasRemaining()) {
            return text.substring(position, this.position);
        }
        return text.substring(position);
    }

    public final boolean hasRemaining() {
        final int position = this.position;
        // Negative positions, including the -1 set by readUntil, count as exhausted.
        return position >= 0 && position < this.text.length();
    }

    public final char peekChar() {
        Preconditions.checkState(this.hasRemaining());
        return this.text.charAt(this.position);
    }
}
