/*
 * Wraps a BitmapFactoryDecoder's suspending decode() as a module-internal extension and returns
 * its result.
 */
package app.coil

import coil.decode.BitmapFactoryDecoder

internal suspend fun BitmapFactoryDecoder.DecoderContinuation() = decode()
