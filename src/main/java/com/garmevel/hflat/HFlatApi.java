package com.garmevel.hflat;

import android.app.Application;

/**
 * Singleton bridge to the native "hflat" library. The native layer calls the private on* methods,
 * so their names and signatures must stay as they are.
 */
public class HFlatApi
{
    private PacketReceiver receiver;
    private static HFlatApi instance;
    static int sampleRate;

    private HFlatApi(int inSampleRate, Application application )
    {
        sampleRate = inSampleRate;
        receiver = new PacketReceiver(application);
        nativeInit(sampleRate);
    }

    /**
     * Only the first call's sample rate and application are used. Later calls return the existing
     * instance and ignore both arguments.
     */
    public static HFlatApi getInstance(int sampleRate, Application application)
    {
        if(instance == null)
        {
            instance = new HFlatApi(sampleRate, application);
        }

        return instance;
    }

    private native void nativeInit(int sampleRate);

    // Assemble a data packet for transmission.
    public native byte[] assembleDataPacket(byte[] data);

    // Assemble a text packet for transmission.
    public native byte[] assembleTextPacket(char[] text);

    public native int measureModulatedSamples(byte[] samples, int samplesBytes);

    // Modulate the packet bytes into the sample buffer using the given amplitude.
    public native double modulatePacketBytes(byte[] packetBytes, byte[] samples, int samplesBytes, double amplitude);

    // Pass in raw pcm data (shorts)
    public native void processPcmData(short[] pcmShorts, int count);

    /* Callbacks called by native demodulation layer */
    // Callback that receives a logging statement from inside the native layer
    private void onLog(String message){}

    // Callback hit on preamble detection
    private void onFoundPreamble(int overshoot){}

    /**
     * Callback hit after a header is found. Its arguments are ignored.
     */
    private void onFoundHeader(int version, int payloadBytes){}

    // Last packet was a data packet, this is the data
    private void onDataReceived(byte[] data){ receiver.handleData(data); }

    // Last packet was a text packet, this is the text
    private void onTextReceived(byte[] text){ receiver.handleText(text); }

    // Last packet was a beacon packet, this is the iteration and id received
    private void onBeaconReceived(long id, int iteration){ receiver.handleBeacon(id, iteration); }

    /**
     * A failed load is rethrown only on Dalvik or ART. On any other VM the class still loads, and
     * each native method throws UnsatisfiedLinkError when first called.
     */
    static
    {
        try{
            System.loadLibrary("hflat");
        }catch ( UnsatisfiedLinkError ule )
        {
            // only rethrow on Android runtimes
            if ("Dalvik".equals(System.getProperty("java.vm.name")))throw ule;
            if ("Art".equals(System.getProperty("java.vm.name")))throw ule;
        }
    }
}
