/*
 * Reads a multipart MJPEG stream one frame at a time and decodes each frame into a Bitmap.
 * readFrame marks the buffered stream and scans for the start marker to measure the part header,
 * then resets. It reads the header and takes its Content-Length, or scans for the end marker if
 * that fails. It then resets again, skips the header, reads the frame bytes and passes them to
 * BitmapFactory. Every reset depends on the 40100-byte mark limit, so the header and any
 * end-marker scan must fit within it.
 */
package com.garmin.android.apps.phonelink.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class MjpegInputStream extends DataInputStream {
    private static final int bufferSize = 40100;
    private final byte[] endMarker;
    private int frameLength;
    private static final int headerLimit = 100;
    private final String contentLengthHeader = "Content-Length";
    private final byte[] startMarker = {-1, -40};
    private static final String tag = "MJPEGInputStream";

    public MjpegInputStream(InputStream inputStream) {
        super(new BufferedInputStream(inputStream, 40100));
        this.frameLength = -1;
        this.endMarker = new byte[]{-1, -39};
    }

    // Number of bytes read up to and including the marker, or -1 if it is not found
    private int indexOfMarker(DataInputStream dis, byte[] marker) throws IOException {
        int match = 0;
        // The scan stops after 40100 bytes, the same as the mark limit.
        for(int i = 0; i < 40100; ++i) {
            // The unsigned byte is narrowed back to a signed byte so that it can equal the signed
            // marker values. End of stream throws EOFException.
            if((((byte)dis.readUnsignedByte())) == marker[match]) {
                ++match;
                if(match == marker.length) {
                    return i + 1;
                }
            }
            else {
                match = 0;
            }
        }

        return -1;
    }

    private int findMarker(DataInputStream dis, byte[] marker) throws IOException {
        int offset = this.indexOfMarker(dis, marker);
        // Example: with the two marker bytes at positions 3 and 4, indexOfMarker returns 4 and
        // this returns 2, the number of bytes before the marker.
        return offset < 0 ? -1 : offset - marker.length;
    }

    private int parseContentLength(byte[] headerBytes) throws IOException, NumberFormatException {
        ByteArrayInputStream headerIn = new ByteArrayInputStream(headerBytes);
        Properties props = new Properties();
        // Properties treats ':' as a separator, so a line such as "Content-Length: 1234" becomes
        // key Content-Length with value 1234.
        props.load(headerIn);
        // A missing header gives null, and parseInt(null) throws NumberFormatException, which
        // readFrame answers by scanning for the end marker.
        return Integer.parseInt(props.getProperty("Content-Length"));
    }

    // Reads length bytes, growing the buffer only as data actually arrives
    private byte[] readBytes(int length) throws IOException {
        // The chunk is at most 40100 bytes, so a large claimed length allocates only as bytes
        // arrive.
        byte[] chunk = new byte[Math.min(length, 40100)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
        int remaining = length;
        while(remaining > 0) {
            int count = this.read(chunk, 0, Math.min(remaining, chunk.length));
            // A stream that ends before length bytes arrive throws EOFException rather than
            // returning a short frame.
            if(count < 0) {
                throw new EOFException();
            }

            out.write(chunk, 0, count);
            remaining -= count;
        }

        return out.toByteArray();
    }

    public Bitmap readFrame() throws IOException {
        // This mark is reset twice below, so the bytes read since it must stay within 40100.
        this.mark(40100);
        int headerLength = this.findMarker(this, this.startMarker);
        // Resets to the mark so that the header, now measured, can be read in full.
        this.reset();
        if(headerLength < 0) {
            throw new IOException("Frame start marker not found");
        }

        byte[] header = new byte[headerLength];
        this.readFully(header);
        try {
            this.frameLength = this.parseContentLength(header);
            // A negative length falls back to the end-marker scan, which counts from the start
            // marker through the end marker.
            if(this.frameLength < 0) {
                this.frameLength = this.indexOfMarker(this, this.endMarker);
            }
        }
        catch(NumberFormatException e) {
            e.getStackTrace();
            // A missing or non-numeric Content-Length also falls back to the end-marker scan.
            this.frameLength = this.indexOfMarker(this, this.endMarker);
        }

        if(this.frameLength < 0) {
            throw new IOException("Frame end marker not found");
        }

        // The end-marker scan may have consumed frame bytes, so the stream rewinds to the mark and
        // skips only the header.
        this.reset();
        this.skipBytes(headerLength);
        byte[] frameData = this.readBytes(this.frameLength);
        // decodeStream returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(frameData));
    }
}
