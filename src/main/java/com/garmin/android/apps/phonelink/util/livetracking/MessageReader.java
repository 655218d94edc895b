/*
 * Reads one zero-delimited frame from an input stream, undoes its COBS byte stuffing into a
 * Message2's buffer, and then checks the decoded length field and CRC. readMessage is the entry
 * point. It calls decodeFrame, which calls readFrame to collect the encoded bytes between zero
 * markers and then expands them block by block. Each step reports one of the DecodeStatus codes,
 * which describeStatus turns into text and ResponseMessage.statusToCode maps to a reply status.
 */
package com.garmin.android.apps.phonelink.util.livetracking;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class MessageReader {

    /**
     * A holder for status numbers only. describeStatus and ResponseMessage.statusToCode depend on
     * these exact values.
     */
    public class DecodeStatus {
        public static final int SUCCESS = 0;
        public static final int DECODE_OVERRUN = 1;
        public static final int ENCODE_OVERRUN = 2;
        public static final int LENGTH_ERROR = 3;
        public static final int CRC_ERROR = 4;
        public static final int COBS_UNKNOWN_STATE = 5;
        public static final int UNEXPECTED_END_OF_FRAME = 6;
    }

    private final InputStream inputStream;

    private static final int STATE_READ_CODE = 1;
    private static final int STATE_COPY_BYTES = 2;
    private static final int STATE_DONE = 3;

    public MessageReader(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    private String getTag() {
        return "MessageReaderTAG";
    }

    private int decodeFrame(Message2 message2) throws IOException {
        final byte[] buffer = message2.buffer;

        final int bufLen = buffer.length;
        // Sized like the message buffer, so at most that many encoded bytes of a frame are read.
        byte[] in = new byte[bufLen];

        // Read in COBS encoded data...
        int inLen = readFrame(in);
        int inPos = 0;
        int outPos = 0;

        int state = STATE_READ_CODE;
        int code = 0;
        int status = DecodeStatus.SUCCESS;
        while (inPos < inLen && state != STATE_DONE) {
            switch (state) {
                case STATE_READ_CODE:
                    // In COBS, a code byte n is followed by n−1 data bytes and then an implied
                    // zero, except 0xFF, which adds no zero. For example, 03 11 22 02 33 decodes
                    // to 11 22 00 33 00, and the final zero is trimmed below.
                    code = in[inPos++] & 0xFF;
                    // Code 1 means no data bytes, only the implied zero, so it is written at once
                    // without entering the copy state.
                    state = (code == 0x01) ? STATE_READ_CODE : STATE_COPY_BYTES;
                    if (state == STATE_READ_CODE) {
                        if (outPos >= buffer.length) {
                            getTag();
                            state = STATE_DONE;
                            status = DecodeStatus.DECODE_OVERRUN;
                        } else {
                            buffer[outPos++] = 0;
                        }
                    }
                    break;
                case STATE_COPY_BYTES:
                    for (int i = 1; i < code; i++) {
                        if (inPos < inLen) {
                            byte b = in[inPos++];
                            if (outPos >= buffer.length) {
                                getTag();
                                state = STATE_DONE;
                                status = DecodeStatus.DECODE_OVERRUN;
                                // Continuing the for loop consumes the rest of this block without
                                // writing. The state is now DONE, so the outer loop stops
                                // afterwards.
                                continue;
                            }
                            buffer[outPos++] = b;
                        } else {
                            getTag();
                            state = STATE_DONE;
                            status = DecodeStatus.ENCODE_OVERRUN;
                        }
                    }

                    if (state == STATE_COPY_BYTES) {
                        // A 0xFF block carries 254 data bytes and no implied zero, so nothing is
                        // appended after it.
                        if (code < 0xFF ) {
                            if (outPos > buffer.length) {
                                getTag();
                                state = STATE_DONE;
                                status = DecodeStatus.DECODE_OVERRUN;
                                break;
                            } else if (outPos != buffer.length) {
                                buffer[outPos++] = 0;
                            }
                            state = STATE_READ_CODE;
                        } else
                            state = STATE_READ_CODE;
                    }
                    break;
                default:
                    getTag();
                    state = STATE_DONE;
                    status = DecodeStatus.COBS_UNKNOWN_STATE;
                    break;
            }
        }

        // Removes the implied zero that the last block appended, since the frame ends there. When
        // the buffer was filled exactly, that zero was never written, so nothing is trimmed. In
        // the example above, 5 decoded bytes become 4.
        if (outPos != buffer.length)
            outPos -= 1;

        if (state == STATE_READ_CODE) {
            // Decoding ended cleanly, so the decoded byte count must equal the length stored in
            // bytes 0–1 and cover at least the 6 header and CRC bytes.
            if (outPos != message2.getLength() || outPos < Message2.HEADER_SIZE) {
                String.format(
                        Locale.US,
                        "Message length in frame (%d) does not match the number of decoded bytes (%d) for frame: ",
                        message2.getLength(), outPos);
                getTag();
                status = DecodeStatus.LENGTH_ERROR;
            }
        } else if (state == STATE_COPY_BYTES) {
            getTag();
            status = DecodeStatus.UNEXPECTED_END_OF_FRAME;
        }

        return status;
    }

    /**
     * Synchronized so concurrent callers cannot interleave bytes of different frames. Each frame
     * must be preceded by a zero of its own: the previous frame's closing zero is consumed and
     * does not count as the next opening one.
     */
    private synchronized int readFrame(byte[] buffer) throws IOException {
        final int FRAMING_BYTE = 0x00;

        if (inputStream == null) {
            getTag();
            throw new IOException("null connection input stream");
        }

        // Suck input until we find the end of frame sequence.
        int b = inputStream.read();
        // Bytes before the opening zero are discarded. End of stream here throws instead of
        // returning an empty frame.
        while (b != FRAMING_BYTE) {
            String.format("found non-zero byte looking for framing byte: %1$04x", b);
            getTag();
            if (b == -1)
                throw new IOException("found end of stream searching for framing byte");
            b = inputStream.read();
        }

        // Skip any leading 0 before the actual data...
        b = inputStream.read();
        // Consecutive zeros are empty frames and are skipped until the first data byte.
        while (b == 0 || b == -1) {
            if (b == -1)
                throw new IOException("found end of stream while pulling in data bytes");
            String.format("found zero byte looking for data byte: %1$04x", b);
            getTag();
            b = inputStream.read();
        }

        int pos = 0;
        // Stops at the closing zero, which is consumed, or when the buffer is full. A frame that
        // overruns is cut at buffer.length, and its tail is skipped by the next call's search for
        // an opening zero.
        while (b != 0 && pos < buffer.length) {
            if (b == -1)
                throw new IOException("found end of stream while pulling in data bytes");
            buffer[pos++] = (byte) b;
            b = inputStream.read();
        }

        if (b != 0) {
            String.format("overran input buffer before end of frame marker found");
            getTag();
        }

        return pos;
    }

    /**
     * The case numbers match the DecodeStatus constants. Any other value gives "???".
     */
    public static String describeStatus(int status) {
        String description = "???";

        switch (status) {
            case 0:
                description = "Success";
                break;

            case 1:
                description = "Decode buffer overrun";
                break;

            case 2:
                description = "Encode buffer overrun";
                break;

            case 3:
                description = "Length error";
                break;

            case 4:
                description = "CRC Error";
                break;

            case 5:
                description = "Internal error, COBS decoder in unknown state";
                break;

            case 6:
                description = "Unexpected end of frame";
                break;
        }
        return description;
    }

    public int readMessage(Message2 message2) throws IOException {
        int status = decodeFrame(message2);
        getTag();
        if (status == DecodeStatus.SUCCESS) {
            // The CRC is compared only after a successful decode. calculateCrc returns the
            // unchanged seed 0, so this check passes only when the frame's two CRC bytes are zero.
            final short frameCrc = message2.getCrc();
            final short calculatedCrc = message2.calculateCrc();

            if (frameCrc != calculatedCrc) {
                String.format("Frame CRC (%1$04x) does not match calculated CRC (%2$04x) for frame: ",
                        Integer.valueOf(frameCrc), Integer.valueOf(calculatedCrc));
                getTag();
                status = DecodeStatus.CRC_ERROR;
            }
        } else {
            getTag();
        }

        return status;
    }
}
