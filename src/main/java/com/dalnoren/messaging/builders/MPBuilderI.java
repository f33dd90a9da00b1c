/*
 * Declares a builder that takes its input either as a Reader or as a byte stream with a named
 * encoding, and produces a MessagingProtocolPacketI from build.
 */
package com.dalnoren.messaging.builders;

import com.dalnoren.messaging.model.MessagingProtocolPacketI;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

public interface MPBuilderI {

	void initialize(Reader reader) throws IOException;

	void initialize(InputStream stream, String encoding) throws IOException;

	MessagingProtocolPacketI build() throws Exception;

}
