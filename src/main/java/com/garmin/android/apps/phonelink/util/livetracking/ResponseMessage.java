/*
 * A Message2 with id RESPONSE_MESSAGE_ID (5000) that answers an earlier request. Its data area
 * holds the request's 2-byte id at bytes 4–5, a 1-byte status at byte 6, and any payload from byte
 * 7, with the CRC in the last two bytes as usual. statusToCode maps a MessageReader decode status
 * to the status to send back.
 */
package com.garmin.android.apps.phonelink.util.livetracking;

import java.util.Locale;

public class ResponseMessage extends Message2 {

    /**
     * 9 = 4 header bytes + 2 request-id bytes + 1 status byte + 2 CRC bytes. getPayload2 subtracts
     * it from the length.
     */
    private static final int RESPONSE_HEADER_SIZE = 9;
    protected static final int REQUEST_ID_OFFSET = Message2.DATA_OFFSET;
    protected static final int STATUS_OFFSET = REQUEST_ID_OFFSET + 2;
    protected static final int PAYLOAD_OFFSET = STATUS_OFFSET + 1;

    public class ResponseStatus {
        public static final int ACK = 0;
        public static final int NAK = 1;
        public static final int UNSUPPORTED = 2;
        public static final int COBS_DECODER_ERROR = 3;
        public static final int CRC_ERROR = 4;
        public static final int LENGTH_ERROR = 5;
    }

    public static String statusToString(int status) {
        String result = "???";

        switch (status) {
            case ResponseStatus.ACK:
                result = "ACK";
                break;

            case ResponseStatus.CRC_ERROR:
                result = "CRC Error";
                break;

            case ResponseStatus.LENGTH_ERROR:
                result = "Length error";
                break;

            case ResponseStatus.NAK:
                result = "NAK";
                break;

            case ResponseStatus.UNSUPPORTED:
                result = "Unknown/Not supported";
                break;

            case ResponseStatus.COBS_DECODER_ERROR:
                result = "COBS decoder error";
                break;
        }

        return result;
    }

    @Override
    public String toString() {
        return String
                .format(Locale.getDefault(),
                        "[response] length: %1$d, id: %2$d, request message id: %3$d, status: %4$s, crc: 0x%5$04x",
                        getLength(), getId(), getRequestId(), statusToString(getStatus()),
                        getCrc());
    }

    public static int statusToCode(int status) {
        // Every branch below assigns result, so the initial 4 is never returned.
        int result = 4;

        switch (status) {
            case MessageReader.DecodeStatus.CRC_ERROR:
                result = ResponseStatus.CRC_ERROR;
                break;

            case MessageReader.DecodeStatus.DECODE_OVERRUN:
                result = ResponseStatus.COBS_DECODER_ERROR;
                break;

            case MessageReader.DecodeStatus.ENCODE_OVERRUN:
                result = ResponseStatus.COBS_DECODER_ERROR;
                break;

            case MessageReader.DecodeStatus.LENGTH_ERROR:
                result = ResponseStatus.LENGTH_ERROR;
                break;

            case MessageReader.DecodeStatus.SUCCESS:
                result = ResponseStatus.ACK;
                break;

            // Decode statuses with no case above, such as COBS_UNKNOWN_STATE and
            // UNEXPECTED_END_OF_FRAME, become UNSUPPORTED.
            default:
                result = ResponseStatus.UNSUPPORTED;
        }

        return result;
    }

    public ResponseMessage() {
        super(RESPONSE_HEADER_SIZE);
        setLength(RESPONSE_HEADER_SIZE);
        setId(RESPONSE_MESSAGE_ID);
        setStatus(ResponseStatus.ACK);
    }

    /**
     * length must be at least 7. Message2 clamps smaller sizes to 6, and then setStatus would
     * write past the end of the buffer.
     */
    public ResponseMessage(int length) {
        super(length);
        setId(RESPONSE_MESSAGE_ID);
        setStatus(ResponseStatus.ACK);
    }

    public ResponseMessage(Message2 message) {
        // Goes through Message2's copy constructor, so the id and payload are carried over but the
        // CRC bytes start at zero.
        super(message);
    }

    public int getRequestId() {
        return readUnsignedShort(REQUEST_ID_OFFSET);
    }

    public byte[] getPayload2() {
        // The payload is the length minus 9, clamped to zero and to the space after offset 7. For
        // example, a length of 12 gives 3 bytes.
        int length = Math.max(0, Math.min(getLength() - RESPONSE_HEADER_SIZE, buffer.length - PAYLOAD_OFFSET));
        byte[] payload = new byte[length];
        System.arraycopy(buffer, PAYLOAD_OFFSET, payload, 0, length);
        return payload;
    }

    public int getStatus() {
        // Masked so the status reads 0–255 instead of a negative byte.
        return buffer[STATUS_OFFSET] & 0xFF;
    }

    public void setRequestId(int id) {
        // Rejects 5000 so that a response never names another response as its request.
        if (id == RESPONSE_MESSAGE_ID) {
            throw new IllegalArgumentException("Request message ID can not be response message ID.");
        }
        writeInt16(REQUEST_ID_OFFSET, id);
    }

    public void setStatus(int status) {
        // Only the low 8 bits of status are stored.
        buffer[STATUS_OFFSET] = (byte) status;
    }
}
