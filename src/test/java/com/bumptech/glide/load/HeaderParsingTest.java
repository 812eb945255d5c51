/*
 * Tests the parser-chaining utilities with stub parsers that each read two bytes and log the first
 * one, over a stream that cannot mark, a stream that can, and a byte buffer. The log shows every
 * asked parser started at the same byte, and the failing-parser test shows the caller's stream or
 * buffer is rewound even when a parser throws.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class HeaderParsingTest {
  /**
   * Each stub reads two of these three bytes, so a missed rewind would show the next parser
   * starting at 9 instead of 7.
   */
  private static final byte[] DATA = {7, 8, 9};
  private final ArrayPool pool = new ArrayPool();
  /** The first byte that each parser read, in order. */
  private final List<Integer> firstBytes = new ArrayList<>();

  /** A parser that reads two bytes, then answers type and orientation, or throws. */
  private ImageHeaderParser parser(ImageType type, int orientation, boolean fails) {
    return new ImageHeaderParser() {
      @Override
      public ImageType getType(InputStream is) throws IOException {
        // Both reads happen before answer runs, so the stream has moved even when the stub then
        // throws.
        return answer(is.read(), is.read(), type);
      }

      @Override
      public ImageType getType(ByteBuffer buffer) {
        return answer(buffer.get(), buffer.get(), type);
      }

      @Override
      public int getOrientation(InputStream is, ArrayPool pool) throws IOException {
        return answer(is.read(), is.read(), orientation);
      }

      private <T> T answer(int first, int second, T result) {
        firstBytes.add(first);
        if (fails) {
          throw new IllegalStateException("parser failed");
        }
        return result;
      }
    };
  }

  /** A stream without mark support: its reset throws. */
  private static InputStream unmarkable() {
    // Inherits markSupported false from InputStream, so only the wrapper lets the utilities rewind
    // it.
    return new InputStream() {
      private int next;

      @Override
      public int read() {
        return next < DATA.length ? DATA[next++] : -1;
      }
    };
  }

  @Test
  public void firstParserWithAnAnswerWinsAndEachStartsAtTheMark() {
    // The second stub is the first with a real answer, so the third is never asked.
    List<ImageHeaderParser> parsers = Arrays.asList(parser(ImageType.UNKNOWN, -1, false),
        parser(ImageType.PNG, 3, false), parser(ImageType.GIF, 6, false));
    assertEquals(ImageType.PNG, ImageHeaderParserUtils.getType(pool, unmarkable(), parsers));
    assertEquals(ImageType.PNG, ImageHeaderParserUtils.getType(parsers, ByteBuffer.wrap(DATA)));
    assertEquals(3, ImageHeaderParserUtils.getOrientation(pool, unmarkable(), parsers));
    // Two stubs asked in each of three calls give six entries, all 7, because each starts at the
    // mark.
    assertEquals(Arrays.asList(7, 7, 7, 7, 7, 7), firstBytes);
  }

  @Test
  public void streamAndBufferAreRewoundWhenAParserThrows() throws Exception {
    List<ImageHeaderParser> parsers = Arrays.asList(parser(ImageType.PNG, 1, true));
    // ByteArrayInputStream supports mark, so it is used unwrapped and the read after the failure
    // shows the caller's own stream was reset.
    InputStream stream = new ByteArrayInputStream(DATA);
    assertThrows(IllegalStateException.class, () -> ImageHeaderParserUtils.getType(pool, stream, parsers));
    assertEquals(7, stream.read());
    ByteBuffer buffer = ByteBuffer.wrap(DATA);
    assertThrows(IllegalStateException.class, () -> ImageHeaderParserUtils.getType(parsers, buffer));
    assertEquals(0, buffer.position());
    InputStream second = new ByteArrayInputStream(DATA);
    assertThrows(IllegalStateException.class, () -> ImageHeaderParserUtils.getOrientation(pool, second, parsers));
    assertEquals(7, second.read());
  }

  @Test
  public void noInputOrNoAnswerGivesUnknownAndMinusOne() {
    List<ImageHeaderParser> parsers = Arrays.asList(parser(ImageType.UNKNOWN, -1, false));
    assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(pool, null, parsers));
    assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, null));
    assertEquals(-1, ImageHeaderParserUtils.getOrientation(pool, null, parsers));
    // An unmarkable stream with no answer still returns UNKNOWN, which needs the wrap or reset
    // would throw.
    assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(pool, unmarkable(), parsers));
    assertEquals(-1, ImageHeaderParserUtils.getOrientation(pool, unmarkable(), parsers));
  }
}
