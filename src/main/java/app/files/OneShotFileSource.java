package app.files;

import java.io.File;

/**
 * Yields its file at most once.
 */
public final class OneShotFileSource extends FileSource {
    /**
     * Public, so clearing it lets the file be taken again.
     */
    public boolean consumed;

    public OneShotFileSource(File source) {
        super(source);
    }

    // Hands out the file only on the first call, null afterwards
    @Override
    public final File takeFile() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.file;
    }
}
