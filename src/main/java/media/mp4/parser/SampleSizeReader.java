/*
 * Supplies a track's sample count and sample sizes, either one fixed size or sizes read one at a
 * time.
 */
package media.mp4.parser;

public interface SampleSizeReader {
    int getFixedSampleSize();

    int getSampleCount();

    int readSampleSize();
}
