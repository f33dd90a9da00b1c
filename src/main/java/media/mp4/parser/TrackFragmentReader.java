/*
 * Holds per-track read state for a fragmented MP4 stream and writes each sample's encryption
 * signalling to the track output. reset clears the fragment table fields and the counters, and
 * advanceSample steps sampleIndex and the position within the current run. writeSampleEncryption
 * picks the encryption box and writes a signal byte, the IV and, when needed, subsample data.
 */
package media.mp4.parser;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.mp4.TrackEncryptionBox;

public final class TrackFragmentReader {
    public boolean encryptionPresent;
    public TrackSampleTable trackFragment;
    public ComposableContentWrapper fragmentSampleTable;
    public final ViewModelComponentImpl sampleTable;
    public final ParsableByteArray ivBuffer = new ParsableByteArray(1);
    public final ParsableByteArray sampleDataBuffer = new ParsableByteArray();
    public final ParsableByteArray defaultIvBuffer = new ParsableByteArray();

    public final TrackOutput output;
    public int remainingRuns;
    public int runIndex;
    public int runSampleIndex;
    public int sampleIndex;

    public TrackFragmentReader(TrackOutput output, TrackSampleTable trackFragment, ComposableContentWrapper fragmentSampleTable) {
        this.output = output;
        this.trackFragment = trackFragment;
        this.fragmentSampleTable = fragmentSampleTable;
        this.sampleTable = new ViewModelComponentImpl();
        this.trackFragment = trackFragment;
        this.fragmentSampleTable = fragmentSampleTable;
        output.format(trackFragment.track.format);
        reset();
    }

    public final void reset() {
        ViewModelComponentImpl viewModelComponentImpl = this.sampleTable;
        viewModelComponentImpl.runCount = 0;
        viewModelComponentImpl.nextDecodeTime = 0L;
        viewModelComponentImpl.nextDecodeTimeIncludesMoov = false;
        viewModelComponentImpl.definesEncryptionData = false;
        viewModelComponentImpl.encryptionDataNeedsFill = false;
        viewModelComponentImpl.trackEncryptionBox = null;
        this.sampleIndex = 0;
        this.runIndex = 0;
        this.runSampleIndex = 0;
        this.remainingRuns = 0;
        this.encryptionPresent = false;
    }

    public final TrackEncryptionBox getTrackEncryptionBox() {
        TrackEncryptionBox trackEncryptionBox = null;
        if (!this.encryptionPresent) {
            return null;
        }
        // The header must already be set; its sample description index picks the track-level
        // encryption box when the fragment supplies none.
        int i = Util.castNonNull(this.sampleTable.header).sampleDescriptionIndex;
        TrackEncryptionBox encryptionBox = this.sampleTable.trackEncryptionBox;
        if (encryptionBox == null) {
            encryptionBox = this.trackFragment.track.getSampleDescriptionEncryptionBox(i);
        }
        // A box that exists but is not marked encrypted is reported as null, the same as having no
        // box.
        if (encryptionBox != null && encryptionBox.isEncrypted) {
            trackEncryptionBox = encryptionBox;
        }
        return trackEncryptionBox;
    }

    public final boolean advanceSample() {
        this.sampleIndex++;
        if (!this.encryptionPresent) {
            return false;
        }
        int i = this.runSampleIndex + 1;
        this.runSampleIndex = i;
        int[] runLengths = this.sampleTable.runLengths;
        int currentRun = this.runIndex;
        // Reaching the run's length moves on to the next run and returns false; for example, run
        // lengths {3,2} return true, true, false for the first three samples.
        if (i == runLengths[currentRun]) {
            this.runIndex = currentRun + 1;
            this.runSampleIndex = 0;
            return false;
        }
        return true;
    }

    /**
     * Returns how many bytes were written to the output, or 0 when the sample is not encrypted.
     */
    public final int writeSampleEncryption(int sampleSize, int clearHeaderSize) {
        ParsableByteArray ivData;
        int ivSize;
        TrackEncryptionBox trackEncryptionBox = getTrackEncryptionBox();
        if (trackEncryptionBox == null) {
            return 0;
        }
        int perSampleIvSize = trackEncryptionBox.perSampleIvSize;
        ViewModelComponentImpl viewModelComponentImpl = this.sampleTable;
        // A non-zero per-sample IV size reads the IV from the sample encryption data; otherwise
        // the box's constant default IV is wrapped and written for every sample.
        if (perSampleIvSize != 0) {
            ivData = viewModelComponentImpl.sampleEncryptionData;
            ivSize = perSampleIvSize;
        } else {
            byte[] defaultIv = Util.castNonNull(trackEncryptionBox.defaultInitializationVector);
            ParsableByteArray defaultIvData = this.defaultIvBuffer;
            defaultIvData.reset(defaultIv, defaultIv.length);
            ivSize = defaultIv.length;
            ivData = defaultIvData;
        }
        // Subsample data is written when the table flags this sample as subsample-encrypted or
        // when a clear header must be counted.
        boolean writeSubsampleData = (viewModelComponentImpl.definesEncryptionData && viewModelComponentImpl.hasSubsampleEncryption[this.sampleIndex]) || clearHeaderSize != 0;
        ParsableByteArray signalBuffer = this.ivBuffer;
        // The signal byte holds the IV size, with the top bit marking subsample data: an 8-byte IV
        // with subsamples gives 0x88.
        signalBuffer.getData()[0] = (byte) (ivSize | (writeSubsampleData ? 128 : 0));
        signalBuffer.setPosition(0);
        TrackOutput trackOutput = this.output;
        trackOutput.sampleData(signalBuffer, 1, 1);
        trackOutput.sampleData(ivData, ivSize, 1);
        if (!writeSubsampleData) {
            return ivSize + 1;
        }
        ParsableByteArray scratch = this.sampleDataBuffer;
        if (!viewModelComponentImpl.definesEncryptionData || !viewModelComponentImpl.hasSubsampleEncryption[this.sampleIndex]) {
            // Single subsample: clear header bytes followed by the encrypted rest of the sample
            scratch.reset(8);
            byte[] data = scratch.getData();
            data[0] = 0;
            data[1] = 1;
            data[2] = (byte) ((clearHeaderSize >> 8) & 255);
            data[3] = (byte) (clearHeaderSize & 255);
            data[4] = (byte) ((sampleSize >> 24) & 255);
            data[5] = (byte) ((sampleSize >> 16) & 255);
            data[6] = (byte) ((sampleSize >> 8) & 255);
            data[7] = (byte) (sampleSize & 255);
            // The layout is a count of 1, a 2-byte clear count and a 4-byte sampleSize; for
            // example, header 5 and size 300 give 00 01 00 05 00 00 01 2C, and the method returns
            // ivSize + 9.
            trackOutput.sampleData(scratch, 8, 1);
            return ivSize + 1 + 8;
        }
        ParsableByteArray encryptionData = viewModelComponentImpl.sampleEncryptionData;
        int subsampleCount = encryptionData.readUnsignedShort();
        // Stepping back two bytes only peeks at the subsample count, so the whole table, count
        // included, is written or copied next.
        encryptionData.skipBytes(-2);
        // Each subsample entry is 2 clear bytes plus 4 encrypted bytes, so 3 subsamples give 3*6+2
        // = 20 bytes.
        int subsampleDataLength = (subsampleCount * 6) + 2;
        if (clearHeaderSize != 0) {
            scratch.reset(subsampleDataLength);
            byte[] subsampleData = scratch.getData();
            encryptionData.readBytes(subsampleData, 0, subsampleDataLength);
            int clearDataSize = ((subsampleData[2] & 255) << 8) | (subsampleData[3] & 255);
            // The clear header is folded into the first subsample's clear count: 10 clear bytes
            // plus a 5-byte header gives 15.
            int adjustedClearDataSize = clearHeaderSize + clearDataSize;
            subsampleData[2] = (byte) ((adjustedClearDataSize >> 8) & 255);
            subsampleData[3] = (byte) (adjustedClearDataSize & 255);
            // The modified copy is what gets written; reading it above already moved the shared
            // encryption data past this sample's table.
            encryptionData = scratch;
        }
        trackOutput.sampleData(encryptionData, subsampleDataLength, 1);
        return ivSize + 1 + subsampleDataLength;
    }
}
