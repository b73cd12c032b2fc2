/*
 * Walks JPEG bytes as a state machine whose state survives between calls, so a partly downloaded
 * image can be fed again as it grows. Each decode reopens the image's stream, skips the bytes
 * already consumed and resumes from the saved state. Segments that have a length field are skipped
 * whole. Each start-of-scan and end-of-image marker is recorded as a segment with its byte offset.
 */
package unnamed;

import com.facebook.common.internal.Closeables;
import com.facebook.common.internal.Preconditions;
import com.facebook.common.internal.Throwables;
import com.facebook.common.memory.ByteArrayPool;
import com.facebook.common.memory.PooledByteArrayBufferedInputStream;
import com.facebook.common.util.StreamUtil;
import com.facebook.imagepipeline.image.EncodedImage;

import java.io.IOException;
import java.io.InputStream;

/**
 * Scans JPEG data incrementally for markers, tracking where scans start and whether the end of
 * image has been reached. Parsing stops for good once the data turns out not to be a JPEG.
 */
public class JpegMarkerScanner {

  /**
   * Parser states. The field state keeps the current one across decode calls, and once NOT_A_JPEG
   * is entered it is never left.
   */
  private static final int BEGIN = 0;
  private static final int READING_SOI_2ND_BYTE = 1;
  private static final int READING_MARKER = 2;
  private static final int MARKER_2ND_BYTE = 3;
  private static final int READING_SIZE = 4;
  private static final int READING_SEGMENT = 5;
  private static final int NOT_A_JPEG = 6;

  public final ByteArrayPool pool;

  // Number of bytes read so far
  public int position;

  // The most recently read byte
  public int lastByte;

  // Number of segment starts found so far
  public int segmentCount;
  /**
   * Index given to the latest segment: 0 for the first, then 1, 2 and so on.
   */
  public int segmentIndex;
  /**
   * Position where the latest segment's 0xFF marker byte begins; it stays 0 until a second segment
   * is found.
   */
  public int offset;

  // Found the End Of Image marker?
  public boolean foundEoi;

  public int state;

  public JpegMarkerScanner(ByteArrayPool pool) {
    Preconditions.checkNotNull(pool);
    this.pool = pool;
    position = 0;
    lastByte = 0;
    segmentCount = 0;
    offset = 0;
    segmentIndex = 0;
    state = BEGIN;
  }

  public boolean decode(EncodedImage encodedImage) {
    // Stop once the data is known not to be a JPEG.
    if (state == NOT_A_JPEG) {
      return false;
    }

    // Ensure there is data after our last read position
    if (encodedImage.getSize() <= position) {
      return false;
    }

    // A 16 KB buffer from the pool backs the reads; the stream is closed in finally whether
    // scanning returns or throws.
    InputStream inputStream = new PooledByteArrayBufferedInputStream(
        encodedImage.getInputStream(),
        pool.get(16 * 1024),
        pool);
    try {
      // Skip to our last read position
      StreamUtil.skip(inputStream, position);

      return scan(inputStream);
    } catch (IOException ioe) {
      // propagate rethrows the IOException as an unchecked exception.
      Throwables.propagate(ioe);
      return false;
    } finally {
      Closeables.closeQuietly(inputStream);
    }
  }

  /**
   * Mark the beginning of a new segment
   */
  public final void markSegment(int position) {
    // only set the offset if this is not the first segment
    if (segmentCount > 0) {
      offset = position;
    }
    // Post-increment: the segment takes the old count as its index, so the first segment gets
    // index 0 and the count becomes 1.
    segmentIndex = segmentCount++;
  }

  public boolean isFoundEoi() {
    return foundEoi;
  }

  public int getSegmentIndex() {
    return segmentIndex;
  }

  // Markers without a length field: TEM, RST0-RST7, SOI and EOI
  public static boolean hasLengthField(int marker) {
    if (marker == 0x01 ) {
      return false;
    }
    if (marker >= 0xD0 && marker <= 0xD7) {
      return false;
    }
    if (marker == 0xD9 || marker == 0xD8) {
      return false;
    }
    return true;
  }

  public final boolean scan(InputStream inputStream) {
    // Kept so the result can show whether this call found a new segment.
    int oldSegmentIndex = segmentIndex;
    try {
      while (state != NOT_A_JPEG) {
        int newByte = inputStream.read();
        if (newByte == -1) {
          break;
        }
        // Counts each byte read here; bytes skipped inside a segment are added separately below.
        position++;
        switch (state) {
          case BEGIN:
            if (newByte == 0xFF) {
              state = READING_SOI_2ND_BYTE;
            } else {
              state = NOT_A_JPEG;
            }
            break;
          case READING_SOI_2ND_BYTE:
            if (newByte == 0xD8) { // SOI marker
              state = READING_MARKER;
            } else {
              state = NOT_A_JPEG;
            }
            break;
          case READING_MARKER:
            if (newByte == 0xFF) {
              state = MARKER_2ND_BYTE;
            }
            break;
          case MARKER_2ND_BYTE:
            if (newByte == 0xFF) {
              // Fill byte, the marker byte is still to come.
              state = MARKER_2ND_BYTE;
            } else if (newByte == 0x00) {
              // 0xFF00 indicates the 0xFF was just data.
              state = READING_MARKER;
            } else if (newByte == 0xD9) { // EOI
              foundEoi = true;
              // position already counts both marker bytes, so position - 2 is where the 0xFF
              // began. For example, if the marker bytes are the 100th and 101st read, position is
              // 101 and the offset is 99.
              markSegment(position - 2);
              state = READING_MARKER;
            } else {
              if (newByte == 0xDA) { // SOS - Start Of Scan (compressed data)
                markSegment(position - 2);
              }
              if (hasLengthField(newByte)) {
                state = READING_SIZE;
              } else {
                state = READING_MARKER;
              }
            }
            break;
          case READING_SIZE:
            // This byte is the high byte of the length; the end of the loop keeps it as lastByte.
            state = READING_SEGMENT;
            break;
          case READING_SEGMENT:
            // minus 2 to account for the 2 bytes for the length
            int length = (lastByte << 8) + newByte - 2;
            StreamUtil.skip(inputStream, length);
            // Skipped bytes are added to position so that the next decode also skips past them.
            position += length;
            state = READING_MARKER;
            break;
          default:
            Preconditions.checkState(false);
        }
        lastByte = newByte;
      }
    } catch (IOException ioe) {
      Throwables.propagate(ioe);
      return false;
    }

    // true only if the data is still a JPEG and a new segment was found during this call
    return state != NOT_A_JPEG && segmentIndex != oldSegmentIndex;
  }

  public int getOffset() {
    return offset;
  }
}
