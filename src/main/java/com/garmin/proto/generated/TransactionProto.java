/*
 * Defines immutable protocol buffer lite messages for a request/response exchange, together with a
 * mutable Builder for each message and a status enum. A request carries string and integer
 * metadata, a repeated list of ServiceRequest messages, an optional TransactionContext and an
 * optional nested Device. A response carries a TransactionStatus, a timestamp, a repeated list of
 * ServiceResponse messages and several strings. Callers fill a Builder, whose bitField0_ records
 * which fields were set, and buildPartial copies values and presence bits into a new message.
 * Parsing runs a Builder's tag loop over the input and then buildParsed, which rejects results
 * whose nested messages fail isInitialized. Serialization writes only fields whose presence bit is
 * set, in ascending field-number order, using a size that getSerializedSize computes once and
 * caches.
 */
package com.garmin.proto.generated;

import com.garmin.proto.generated.RequestTypesProto.ServiceRequest;
import com.garmin.proto.generated.RequestTypesProto.ServiceRequestOrBuilder;
import com.garmin.proto.generated.RequestTypesProto.TransactionContext;
import com.garmin.proto.generated.ResponseTypesProto.ServiceResponse;
import com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the nested message, builder, enum and interface types; the private constructor means
 * it is never instantiated, and every member is reached statically.
 */
public final class TransactionProto {
    private TransactionProto() {
    }

    /**
     * The body is empty, so passing any registry has no effect and nothing is added to it.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registryLite) {
    }

    /**
     * Status codes carried as enum field 1 of TransactionResponse; the number written to and read
     * from the wire is getNumber, and valueOf maps it back.
     */
    public enum TransactionStatus implements Internal.EnumLite {
        OK(0, 0),
        AUTHENTICATION_FAILURE(1, 1),
        MESSAGE_FORMAT_FAILURE(2, 2),
        TOO_MANY_SERVICE_REQUESTS(3, 3);

        public static final int OK_VALUE = 0;
        public static final int AUTHENTICATION_FAILURE_VALUE = 1;
        public static final int MESSAGE_FORMAT_FAILURE_VALUE = 2;
        public static final int TOO_MANY_SERVICE_REQUESTS_VALUE = 3;

        /**
         * Lookup object handed to the protobuf runtime through internalGetValueMap; it delegates
         * to valueOf, so an unrecognized wire number maps to null rather than throwing.
         */
        private static Internal.EnumLiteMap<TransactionStatus> internalValueMap = new Internal.EnumLiteMap<TransactionStatus>() {
            public TransactionStatus findValueByNumber(int number) {
                return TransactionStatus.valueOf(number);
            }
        };
        private final int value;

        /**
         * Only the second argument is kept as the wire number; for each constant here both
         * arguments are equal, e.g. TOO_MANY_SERVICE_REQUESTS(3, 3) yields getNumber() == 3.
         */
        TransactionStatus(int index, int value) {
            this.value = value;
        }

        public static Internal.EnumLiteMap<TransactionStatus> internalGetValueMap() {
            return internalValueMap;
        }

        public final int getNumber() {
            return this.value;
        }

        /**
         * Maps a wire number to its constant; any number outside 0 to 3, such as 4 or -1, returns
         * null, which the TransactionResponse parser treats as an unknown status and drops.
         */
        public static TransactionStatus valueOf(int value) {
            switch (value) {
                case 0:
                    return OK;
                case 1:
                    return AUTHENTICATION_FAILURE;
                case 2:
                    return MESSAGE_FORMAT_FAILURE;
                case 3:
                    return TOO_MANY_SERVICE_REQUESTS;
                default:
                    return null;
            }
        }
    }

    /**
     * Immutable message with four optional fields (a product number, a uint64 unit id, a firmware
     * version and a paired app version); it has no required or nested fields, so it is always
     * initialized.
     */
    public static final class Device extends GeneratedMessageLite
            implements DeviceOrBuilder {
        // Use Device.newBuilder() to construct.
        private static final Device defaultInstance;

        static {
            // The default instance is built with the no-init constructor and then given empty
            // strings and a zero id; its presence bits stay 0, so every has method on it returns
            // false, and mergeFrom recognizes it by identity.
            defaultInstance = new Device(true);
            defaultInstance.initFields();
        }

        /**
         * Field numbers combine with the wire type to give the tags matched in Builder.mergeFrom:
         * tag = number << 3 | type, so field 1 as a length-delimited string is 1 << 3 | 2 = 10 and
         * field 2 as a varint is 2 << 3 | 0 = 16.
         */
        public static final int PRODUCT_NUMBER_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        public static final int UNIT_ID_FIELD_NUMBER = 2;
        public static final int FIRMWARE_VERSION_FIELD_NUMBER = 3;
        public static final int PAIRED_APP_VERSION_FIELD_NUMBER = 4;

        /**
         * Presence bits: 0x1 product number, 0x2 unit id, 0x4 firmware version, 0x8 paired app
         * version. The has methods test them, and writeTo and getSerializedSize emit a field only
         * when its bit is set, so a field explicitly set to "" or 0 is still written.
         */
        private int bitField0_;

        /**
         * Each string field holds either a String or a ByteString: parsing stores raw bytes, and
         * the getters below convert between the two forms on demand and cache the result in the
         * same field.
         */
        private Object productNumber_;
        private long unitId_;
        private Object firmwareVersion_;
        private Object pairedAppVersion_;

        /**
         * Tri-state cache for isInitialized: -1 means not yet computed, 1 means initialized, 0
         * means not.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cached encoded size, -1 until the first getSerializedSize call; a built message's field
         * values are not changed afterwards, so the cached value stays valid (the getters only
         * swap between equivalent String and ByteString forms).
         */
        private int memoizedSerializedSize = -1;

        /**
         * Used only by Builder.buildPartial, which assigns every field and the presence bits
         * immediately after construction.
         */
        private Device(Builder builder) {
            super(builder);
        }

        /**
         * Used only to create the shared default instance; the flag is not read, and initFields
         * supplies the values afterwards.
         */
        private Device(boolean noInit) {
        }

        public static Device getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Merges the whole input into a fresh builder and finishes with buildParsed, so a message
         * failing isInitialized would surface as InvalidProtocolBufferException; for Device that
         * check always passes, so only malformed input fails.
         */
        public static Device parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static Device parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static Device parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static Device parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Reads the stream until it ends; an I/O failure propagates as IOException and malformed
         * bytes as InvalidProtocolBufferException.
         */
        public static Device parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static Device parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Device parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static Device parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Returns a builder holding only the prototype's fields whose presence bits are set; an
         * unset field keeps the builder's initial default.
         */
        public static Builder newBuilder(Device prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Expects a varint length prefix followed by that many message bytes; returns null when
         * mergeDelimitedFrom reports that the stream ended before any prefix, so callers can loop
         * until null to read a sequence of messages.
         */
        public static Device parseDelimitedFrom(InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static Device parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public Device getDefaultInstanceForType() {
            return defaultInstance;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Produces an independent builder seeded from this message; changing it never alters this
         * immutable instance.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        // optional string product_number = 1;
        public boolean hasProductNumber() {
            return (bitField0_ & 0x00000001) == 0x00000001;
        }

        /**
         * When the field still holds parsed bytes, they are decoded; the String is cached only if
         * the bytes are valid UTF-8, so for invalid input the raw bytes are kept and each call
         * decodes again, which lets writeTo re-emit the exact bytes that were read.
         */
        public String getProductNumber() {
            Object ref = productNumber_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (com.google.protobuf.Internal.isValidUtf8(bs)) {
                    productNumber_ = s;
                }
                return s;
            }
        }

        /**
         * Returns the UTF-8 bytes, encoding a String once and caching the ByteString in its place;
         * writeTo and getSerializedSize both call this, so the encoding is done a single time.
         */
        private ByteString getProductNumberBytes() {
            Object ref = productNumber_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                productNumber_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional uint64 unit_id = 2;
        public boolean hasUnitId() {
            return (bitField0_ & 0x00000002) == 0x00000002;
        }

        public long getUnitId() {
            // Read as a raw 64-bit value; values at or above 2^63 on the wire appear here as
            // negative longs.
            return unitId_;
        }

        // optional string firmware_version = 3;
        public boolean hasFirmwareVersion() {
            return (bitField0_ & 0x00000004) == 0x00000004;
        }

        /**
         * Same decode-and-cache rule as getProductNumber, applied to field 3.
         */
        public String getFirmwareVersion() {
            Object ref = firmwareVersion_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (com.google.protobuf.Internal.isValidUtf8(bs)) {
                    firmwareVersion_ = s;
                }
                return s;
            }
        }

        private ByteString getFirmwareVersionBytes() {
            Object ref = firmwareVersion_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                firmwareVersion_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string paired_app_version = 4;
        public boolean hasPairedAppVersion() {
            return (bitField0_ & 0x00000008) == 0x00000008;
        }

        /**
         * Same decode-and-cache rule as getProductNumber, applied to field 4.
         */
        public String getPairedAppVersion() {
            Object ref = pairedAppVersion_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (com.google.protobuf.Internal.isValidUtf8(bs)) {
                    pairedAppVersion_ = s;
                }
                return s;
            }
        }

        private ByteString getPairedAppVersionBytes() {
            Object ref = pairedAppVersion_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                pairedAppVersion_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Sets the values returned while a field is unset; it touches no presence bits, so the has
         * methods stay false.
         */
        private void initFields() {
            productNumber_ = "";
            unitId_ = 0L;
            firmwareVersion_ = "";
            pairedAppVersion_ = "";
        }

        /**
         * Device has no required or nested fields, so the first call stores 1 and every call
         * returns true.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == -1) {
                memoizedIsInitialized = 1;
                return true;
            } else {
                return isInitialized == 1;
            }
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Computes and caches the encoded size before any bytes are written; the returned
            // value is not needed here.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getProductNumberBytes());
            }
            // Written as an unsigned varint, so a negative long takes the full 10 bytes on the
            // wire.
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeUInt64(2, unitId_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getFirmwareVersionBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getPairedAppVersionBytes());
            }
        }

        /**
         * Sums tag plus payload for each set field. Example: only the product number set to "AB"
         * gives 1 tag byte (10) + 1 length byte + 2 data bytes = 4. The result is cached, so later
         * calls return 4 without recomputing.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getProductNumberBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeUInt64Size(2, unitId_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, getFirmwareVersionBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeBytesSize(4, getPairedAppVersionBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Java serialization hook; the object substituted for this one during serialization is
         * whatever the superclass implementation returns.
         */
        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Mutable counterpart of Device; its bitField0_ uses the same four bits as the message, so
         * buildPartial copies them one to one.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<Device, Builder>
                implements DeviceOrBuilder {
            private int bitField0_;

            private Object productNumber_ = "";
            private long unitId_;
            private Object firmwareVersion_ = "";
            private Object pairedAppVersion_ = "";

            /**
             * The initialization hook called here has an empty body, so construction only applies
             * the field initializers above.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Resets each field to its default and clears its presence bit, returning the builder
             * to the same state as a new one.
             */
            public Builder clear() {
                super.clear();
                productNumber_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                unitId_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000002);
                firmwareVersion_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                pairedAppVersion_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            /**
             * Snapshots the current values through buildPartial and merges them into a fresh
             * builder; only set fields are carried, and the strings (immutable) are shared.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Device getDefaultInstanceForType() {
                return Device.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException when the result fails isInitialized; for Device
             * that never happens, so build and buildPartial return equal results.
             */
            public Device build() {
                Device result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder
                            .newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Used by the parse methods: the same check as build, but the failure is rethrown as
             * InvalidProtocolBufferException so callers handle it as bad input.
             */
            private Device buildParsed()
                    throws InvalidProtocolBufferException {
                Device result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder
                            .newUninitializedMessageException(result)
                            .asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Copies every value regardless of its bit, so unset fields carry their defaults into
             * the message, and transfers the presence bits; the builder is left unchanged and can
             * keep being used.
             */
            public Device buildPartial() {
                Device result = new Device(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.productNumber_ = productNumber_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.unitId_ = unitId_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.firmwareVersion_ = firmwareVersion_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.pairedAppVersion_ = pairedAppVersion_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Fields set in other overwrite this builder's values; fields unset in other leave
             * existing values alone. Passing the default instance returns at once, since it has no
             * set fields.
             */
            public Builder mergeFrom(Device other) {
                if (other == Device.getDefaultInstance()) {
                    return this;
                }
                if (other.hasProductNumber()) {
                    setProductNumber(other.getProductNumber());
                }
                if (other.hasUnitId()) {
                    setUnitId(other.getUnitId());
                }
                if (other.hasFirmwareVersion()) {
                    setFirmwareVersion(other.getFirmwareVersion());
                }
                if (other.hasPairedAppVersion()) {
                    setPairedAppVersion(other.getPairedAppVersion());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads tags until end of input. A scalar field appearing more than once keeps its
             * last value: two tag-16 entries carrying 5 then 9 leave the unit id at 9.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // A zero tag signals the end of the input.
                        case 0:
                            return this;
                        default: {
                            // Tags not matched below are skipped by the superclass helper; a false
                            // return ends this message, as for an end-group tag.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Strings are stored as raw bytes without UTF-8 checking; the getters
                        // decode them later.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            productNumber_ = input.readBytes();
                            break;
                        }
                        // Tag 16 = field 2 << 3 | varint.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            unitId_ = input.readUInt64();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x00000004;
                            firmwareVersion_ = input.readBytes();
                            break;
                        }
                        case 34: {
                            bitField0_ |= 0x00000008;
                            pairedAppVersion_ = input.readBytes();
                            break;
                        }
                    }
                }
            }

            // optional string product_number = 1;
            public boolean hasProductNumber() {
                return (bitField0_ & 0x00000001) == 0x00000001;
            }

            /**
             * Unlike the message getter, this caches the decoded String unconditionally, with no
             * UTF-8 check, so a later build carries the String rather than the parsed bytes.
             */
            public String getProductNumber() {
                Object ref = productNumber_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    productNumber_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Rejects null with NullPointerException; any other string, including "", sets the
             * presence bit.
             */
            public Builder setProductNumber(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                productNumber_ = value;

                return this;
            }

            /**
             * Package-private path that stores raw bytes without a null check; the String getters
             * decode them later.
             */
            void setProductNumber(ByteString value) {
                bitField0_ |= 0x00000001;
                productNumber_ = value;
            }

            /**
             * Clears the presence bit and restores the value held by the default instance, which
             * is "".
             */
            public Builder clearProductNumber() {
                bitField0_ = (bitField0_ & ~0x00000001);
                productNumber_ = getDefaultInstance().getProductNumber();

                return this;
            }

            // optional uint64 unit_id = 2;
            public boolean hasUnitId() {
                return (bitField0_ & 0x00000002) == 0x00000002;
            }

            public long getUnitId() {
                return unitId_;
            }

            /**
             * Accepts any long; the wire treats it as unsigned 64-bit.
             */
            public Builder setUnitId(long value) {
                bitField0_ |= 0x00000002;
                unitId_ = value;

                return this;
            }

            /**
             * Clears the presence bit and restores 0, so the id is no longer written.
             */
            public Builder clearUnitId() {
                bitField0_ = (bitField0_ & ~0x00000002);
                unitId_ = 0L;

                return this;
            }

            // optional string firmware_version = 3;
            public boolean hasFirmwareVersion() {
                return (bitField0_ & 0x00000004) == 0x00000004;
            }

            public String getFirmwareVersion() {
                Object ref = firmwareVersion_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    firmwareVersion_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Rejects null; sets the presence bit 0x4 for field 3.
             */
            public Builder setFirmwareVersion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                firmwareVersion_ = value;

                return this;
            }

            void setFirmwareVersion(ByteString value) {
                bitField0_ |= 0x00000004;
                firmwareVersion_ = value;
            }

            /**
             * Clears bit 0x4 and restores the default instance's value.
             */
            public Builder clearFirmwareVersion() {
                bitField0_ = (bitField0_ & ~0x00000004);
                firmwareVersion_ = getDefaultInstance().getFirmwareVersion();

                return this;
            }

            // optional string paired_app_version = 4;
            public boolean hasPairedAppVersion() {
                return (bitField0_ & 0x00000008) == 0x00000008;
            }

            public String getPairedAppVersion() {
                Object ref = pairedAppVersion_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    pairedAppVersion_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Rejects null; sets the presence bit 0x8 for field 4.
             */
            public Builder setPairedAppVersion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                pairedAppVersion_ = value;

                return this;
            }

            void setPairedAppVersion(ByteString value) {
                bitField0_ |= 0x00000008;
                pairedAppVersion_ = value;
            }

            /**
             * Clears bit 0x8 and restores the default instance's value.
             */
            public Builder clearPairedAppVersion() {
                bitField0_ = (bitField0_ & ~0x00000008);
                pairedAppVersion_ = getDefaultInstance().getPairedAppVersion();

                return this;
            }
        }
    }

    /**
     * Read-only accessors shared by Device and Device.Builder, so code can inspect either one
     * through a single type.
     */
    public interface DeviceOrBuilder extends MessageLiteOrBuilder {

        // optional string product_number = 1;
        boolean hasProductNumber();

        String getProductNumber();

        // optional uint64 unit_id = 2;
        boolean hasUnitId();

        long getUnitId();

        // optional string firmware_version = 3;
        boolean hasFirmwareVersion();

        String getFirmwareVersion();

        // optional string paired_app_version = 4;
        boolean hasPairedAppVersion();

        String getPairedAppVersion();
    }

    /**
     * Immutable request message with ten fields, numbered 1 to 5 and 7 to 11; only the
     * ServiceRequest list and the TransactionContext take part in its isInitialized check.
     */
    public static final class TransactionRequest extends GeneratedMessageLite
            implements TransactionRequestOrBuilder {
        // Use TransactionRequest.newBuilder() to construct.
        private static final TransactionRequest defaultInstance;

        static {
            // The default instance has an empty service request list, default nested messages and
            // no presence bits, so its has methods all return false.
            defaultInstance = new TransactionRequest(true);
            defaultInstance.initFields();
        }

        public static final int TRANSACTION_KEY_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        public static final int CLIENT_TYPE_ID_FIELD_NUMBER = 2;
        public static final int APP_VERSION_FIELD_NUMBER = 3;
        public static final int TRANSACTION_COUNT_FIELD_NUMBER = 4;
        public static final int GARMIN_ID_FIELD_NUMBER = 5;
        public static final int SERVICE_REQUEST_FIELD_NUMBER = 7;
        public static final int TRANSACTION_CONTEXT_FIELD_NUMBER = 8;
        public static final int TRANSACTION_TIMEOUT_FIELD_NUMBER = 9;
        public static final int CORRELATION_ID_FIELD_NUMBER = 10;
        public static final int DEVICE_FIELD_NUMBER = 11;

        /**
         * Message presence bits: 0x1 key, 0x2 client type id, 0x4 app version, 0x8 count, 0x10
         * field 5, 0x20 context, 0x40 timeout, 0x80 correlation id, 0x100 device. The repeated
         * list has no bit here; the builder inserts one at 0x20 and shifts the later fields up,
         * and buildPartial remaps them.
         */
        private int bitField0_;

        private Object transactionKey_;
        private int clientTypeId_;
        private Object appVersion_;
        private int transactionCount_;
        private long garminId_;
        /**
         * In a built message this is either the shared empty list or an unmodifiable wrapper
         * frozen by buildPartial, so it cannot be changed through this message.
         */
        private List<ServiceRequest> serviceRequest_;
        private TransactionContext transactionContext_;
        private int transactionTimeout_;
        private Object correlationId_;
        private Device device_;

        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private TransactionRequest(Builder builder) {
            super(builder);
        }

        private TransactionRequest(boolean noInit) {
        }

        public static TransactionRequest getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static TransactionRequest parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static TransactionRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static TransactionRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static TransactionRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static TransactionRequest parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static TransactionRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static TransactionRequest parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static TransactionRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder(TransactionRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static TransactionRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static TransactionRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public TransactionRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        // optional string transaction_key = 1;
        public boolean hasTransactionKey() {
            return (bitField0_ & 0x00000001) == 0x00000001;
        }

        /**
         * Same decode-and-cache rule as Device.getProductNumber: the String is cached only when
         * the bytes are valid UTF-8.
         */
        public String getTransactionKey() {
            Object ref = transactionKey_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (com.google.protobuf.Internal.isValidUtf8(bs)) {
                    transactionKey_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes and caches the UTF-8 bytes once for writeTo and getSerializedSize.
         */
        private ByteString getTransactionKeyBytes() {
            Object ref = transactionKey_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                transactionKey_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional uint32 client_type_id = 2;
        public boolean hasClientTypeId() {
            return (bitField0_ & 0x00000002) == 0x00000002;
        }

        public int getClientTypeId() {
            // A uint32 read into an int, so wire values of 2^31 and above appear negative.
            return clientTypeId_;
        }

        // optional string app_version = 3;
        public boolean hasAppVersion() {
            return (bitField0_ & 0x00000004) == 0x00000004;
        }

        public String getAppVersion() {
            Object ref = appVersion_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (com.google.protobuf.Internal.isValidUtf8(bs)) {
                    appVersion_ = s;
                }
                return s;
            }
        }

        private ByteString getAppVersionBytes() {
            Object ref = appVersion_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                appVersion_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional uint32 transaction_count = 4;
        public boolean hasTransactionCount() {
            return (bitField0_ & 0x00000008) == 0x00000008;
        }

        public int getTransactionCount() {
            return transactionCount_;
        }

        // optional uint64 garmin_id = 5;
        public boolean hasGarminId() {
            return (bitField0_ & 0x00000010) == 0x00000010;
        }

        public long getGarminId() {
            return garminId_;
        }

        // repeated .ServiceRequest service_request = 7;
        public List<ServiceRequest> getServiceRequestList() {
            // Returns the internal list itself, without copying; it is unmodifiable, so callers
            // cannot alter the message through it.
            return serviceRequest_;
        }

        public List<? extends ServiceRequestOrBuilder>
        getServiceRequestOrBuilderList() {
            // Same list object as getServiceRequestList, typed with a wildcard for the OrBuilder
            // view.
            return serviceRequest_;
        }

        public int getServiceRequestCount() {
            return serviceRequest_.size();
        }

        public ServiceRequest getServiceRequest(int index) {
            // The index must be in [0, count); anything else throws IndexOutOfBoundsException.
            return serviceRequest_.get(index);
        }

        public ServiceRequestOrBuilder getServiceRequestOrBuilder(
                int index) {
            return serviceRequest_.get(index);
        }

        // optional .TransactionContext transaction_context = 8;
        public boolean hasTransactionContext() {
            return (bitField0_ & 0x00000020) == 0x00000020;
        }

        public TransactionContext getTransactionContext() {
            // Returns the default TransactionContext when the field was never set; check
            // hasTransactionContext to tell "unset" from "set to default".
            return transactionContext_;
        }

        // optional uint32 transaction_timeout = 9;
        public boolean hasTransactionTimeout() {
            return (bitField0_ & 0x00000040) == 0x00000040;
        }

        public int getTransactionTimeout() {
            return transactionTimeout_;
        }

        // optional string correlation_id = 10;
        public boolean hasCorrelationId() {
            return (bitField0_ & 0x00000080) == 0x00000080;
        }

        public String getCorrelationId() {
            Object ref = correlationId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (com.google.protobuf.Internal.isValidUtf8(bs)) {
                    correlationId_ = s;
                }
                return s;
            }
        }

        private ByteString getCorrelationIdBytes() {
            Object ref = correlationId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                correlationId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional Device device = 11;
        public boolean hasDevice() {
            return (bitField0_ & 0x00000100) == 0x00000100;
        }

        public Device getDevice() {
            // Returns the default Device when the field was never set.
            return device_;
        }

        /**
         * Unset defaults: empty strings, zeros, the shared empty list and the default nested
         * messages.
         */
        private void initFields() {
            transactionKey_ = "";
            clientTypeId_ = 0;
            appVersion_ = "";
            transactionCount_ = 0;
            garminId_ = 0L;
            serviceRequest_ = Collections.emptyList();
            transactionContext_ = TransactionContext.getDefaultInstance();
            transactionTimeout_ = 0;
            correlationId_ = "";
            device_ = Device.getDefaultInstance();
        }

        /**
         * Checks each service request in order, then the context only if it is present; the device
         * is not checked. The first failure stores 0 and returns: with three requests where the
         * second fails, the third is never examined.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == -1) {
                for (int i = 0; i < getServiceRequestCount(); i++) {
                    if (!getServiceRequest(i).isInitialized()) {
                        memoizedIsInitialized = 0;
                        return false;
                    }
                }
                if (hasTransactionContext()) {
                    if (!getTransactionContext().isInitialized()) {
                        memoizedIsInitialized = 0;
                        return false;
                    }
                }
                memoizedIsInitialized = 1;
                return true;
            } else {
                return isInitialized == 1;
            }
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Computes and caches the sizes first; the returned value is not needed here.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getTransactionKeyBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeUInt32(2, clientTypeId_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getAppVersionBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeUInt32(4, transactionCount_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeUInt64(5, garminId_);
            }
            // Each element becomes a separate field-7 entry in list order; an empty list writes
            // nothing.
            for (int i = 0; i < serviceRequest_.size(); i++) {
                output.writeMessage(7, serviceRequest_.get(i));
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                // Written as a length-delimited nested message using the context's own serialized
                // size.
                output.writeMessage(8, transactionContext_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeUInt32(9, transactionTimeout_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeBytes(10, getCorrelationIdBytes());
            }
            // The device is written only when bit 0x100 is set, even though the getter returns the
            // default Device when it is unset.
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeMessage(11, device_);
            }
        }

        /**
         * Nested entries cost tag + length varint + nested size. Example: one service request of 5
         * bytes adds 1 + 1 + 5 = 7. The total is cached for later calls.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getTransactionKeyBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeUInt32Size(2, clientTypeId_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, getAppVersionBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeUInt32Size(4, transactionCount_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeUInt64Size(5, garminId_);
            }
            for (int i = 0; i < serviceRequest_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(7, serviceRequest_.get(i));
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeMessageSize(8, transactionContext_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeUInt32Size(9, transactionTimeout_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                        .computeBytesSize(10, getCorrelationIdBytes());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream
                        .computeMessageSize(11, device_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Mutable counterpart of TransactionRequest; it adds list-mutability tracking and merges
         * of nested messages on top of the plain field setters.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<TransactionRequest, Builder>
                implements TransactionRequestOrBuilder {
            /**
             * Builder bits: 0x1 key, 0x2 client type id, 0x4 app version, 0x8 count, 0x10 field 5,
             * 0x20 service request list owned and mutable, 0x40 context, 0x80 timeout, 0x100
             * correlation id, 0x200 device.
             */
            private int bitField0_;

            private Object transactionKey_ = "";
            private int clientTypeId_;
            private Object appVersion_ = "";
            private int transactionCount_;
            private long garminId_;
            /**
             * Starts as the shared immutable empty list; while bit 0x20 is clear, the list may be
             * shared and must be copied by ensureServiceRequestIsMutable before any change.
             */
            private List<ServiceRequest> serviceRequest_ =
                    Collections.emptyList();
            private TransactionContext transactionContext_ = TransactionContext.getDefaultInstance();
            private int transactionTimeout_;
            private Object correlationId_ = "";
            private Device device_ = Device.getDefaultInstance();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Resets every field and clears bits 0x1 through 0x200, including the list-mutability
             * bit, so the list returns to the shared empty list.
             */
            public Builder clear() {
                super.clear();
                transactionKey_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                clientTypeId_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                appVersion_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                transactionCount_ = 0;
                bitField0_ = (bitField0_ & ~0x00000008);
                garminId_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000010);
                serviceRequest_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000020);
                transactionContext_ = TransactionContext.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000040);
                transactionTimeout_ = 0;
                bitField0_ = (bitField0_ & ~0x00000080);
                correlationId_ = "";
                bitField0_ = (bitField0_ & ~0x00000100);
                device_ = Device.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000200);
                return this;
            }

            /**
             * buildPartial freezes the list and clears bit 0x20, so the clone and this builder
             * share one unmodifiable list; the next change on either side copies it first.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public TransactionRequest getDefaultInstanceForType() {
                return TransactionRequest.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException when any service request, or a present context,
             * fails isInitialized.
             */
            public TransactionRequest build() {
                TransactionRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder
                            .newUninitializedMessageException(result);
                }
                return result;
            }

            private TransactionRequest buildParsed()
                    throws InvalidProtocolBufferException {
                TransactionRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder
                            .newUninitializedMessageException(result)
                            .asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Scalars and nested messages are copied as is; their bits are moved to the message
             * layout, while the list is frozen and handed over.
             */
            public TransactionRequest buildPartial() {
                TransactionRequest result = new TransactionRequest(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.transactionKey_ = transactionKey_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.clientTypeId_ = clientTypeId_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.appVersion_ = appVersion_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.transactionCount_ = transactionCount_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.garminId_ = garminId_;
                // Wraps the list as unmodifiable and gives up ownership: the message and builder
                // now share it, and a later edit on the builder copies it instead of changing the
                // built message.
                if (((bitField0_ & 0x00000020) == 0x00000020)) {
                    serviceRequest_ = Collections.unmodifiableList(serviceRequest_);
                    bitField0_ = (bitField0_ & ~0x00000020);
                }
                result.serviceRequest_ = serviceRequest_;
                // Builder bit 0x40 (context) becomes message bit 0x20; each later field likewise
                // shifts down one bit, e.g. device 0x200 becomes 0x100.
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.transactionContext_ = transactionContext_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.transactionTimeout_ = transactionTimeout_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.correlationId_ = correlationId_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.device_ = device_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Scalars set in other overwrite; service requests are appended after the existing
             * ones; the context and device are merged field by field instead of replaced.
             */
            public Builder mergeFrom(TransactionRequest other) {
                if (other == TransactionRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.hasTransactionKey()) {
                    setTransactionKey(other.getTransactionKey());
                }
                if (other.hasClientTypeId()) {
                    setClientTypeId(other.getClientTypeId());
                }
                if (other.hasAppVersion()) {
                    setAppVersion(other.getAppVersion());
                }
                if (other.hasTransactionCount()) {
                    setTransactionCount(other.getTransactionCount());
                }
                if (other.hasGarminId()) {
                    setGarminId(other.getGarminId());
                }
                // An empty builder list simply adopts other's list by reference with the
                // mutability bit cleared, so no copy happens unless this builder later edits it;
                // otherwise the elements are appended to an owned copy.
                if (!other.serviceRequest_.isEmpty()) {
                    if (serviceRequest_.isEmpty()) {
                        serviceRequest_ = other.serviceRequest_;
                        bitField0_ = (bitField0_ & ~0x00000020);
                    } else {
                        ensureServiceRequestIsMutable();
                        serviceRequest_.addAll(other.serviceRequest_);
                    }

                }
                if (other.hasTransactionContext()) {
                    mergeTransactionContext(other.getTransactionContext());
                }
                if (other.hasTransactionTimeout()) {
                    setTransactionTimeout(other.getTransactionTimeout());
                }
                if (other.hasCorrelationId()) {
                    setCorrelationId(other.getCorrelationId());
                }
                if (other.hasDevice()) {
                    mergeDevice(other.getDevice());
                }
                return this;
            }

            /**
             * Unlike the message version, nothing is cached: the checks run again on each call,
             * because the builder's contents can change between calls.
             */
            public final boolean isInitialized() {
                for (int i = 0; i < getServiceRequestCount(); i++) {
                    if (!getServiceRequest(i).isInitialized()) {

                        return false;
                    }
                }
                if (hasTransactionContext()) {
                    if (!getTransactionContext().isInitialized()) {

                        return false;
                    }
                }
                return true;
            }

            /**
             * Reads tags until the input ends; scalar fields keep their last occurrence, repeated
             * entries accumulate, and nested messages merge across repeated occurrences.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            // Unmatched tags, such as any field-6 entry, are skipped by the
                            // superclass helper; a false return ends this message.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            bitField0_ |= 0x00000001;
                            transactionKey_ = input.readBytes();
                            break;
                        }
                        case 16: {
                            // Tag 16 = field 2 << 3 | varint.
                            bitField0_ |= 0x00000002;
                            clientTypeId_ = input.readUInt32();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x00000004;
                            appVersion_ = input.readBytes();
                            break;
                        }
                        case 32: {
                            bitField0_ |= 0x00000008;
                            transactionCount_ = input.readUInt32();
                            break;
                        }
                        case 40: {
                            bitField0_ |= 0x00000010;
                            garminId_ = input.readUInt64();
                            break;
                        }

                        // Tag 58 = field 7 << 3 | length-delimited. Each entry appends one
                        // element, built with buildPartial so an incomplete element does not stop
                        // parsing; the outer buildParsed check rejects it later.
                        case 58: {
                            ServiceRequest.Builder subBuilder = ServiceRequest.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            addServiceRequest(subBuilder.buildPartial());
                            break;
                        }
                        // Tag 66 = field 8 << 3 | length-delimited. An existing context is first
                        // copied into the sub-builder, so a second occurrence merges into the
                        // first instead of replacing it.
                        case 66: {
                            TransactionContext.Builder subBuilder = TransactionContext.newBuilder();
                            if (hasTransactionContext()) {
                                subBuilder.mergeFrom(getTransactionContext());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setTransactionContext(subBuilder.buildPartial());
                            break;
                        }
                        case 72: {
                            // Tag 72 = field 9 << 3 | varint; builder bit 0x80 is timeout here,
                            // though in the message 0x80 is correlation id.
                            bitField0_ |= 0x00000080;
                            transactionTimeout_ = input.readUInt32();
                            break;
                        }
                        case 82: {
                            // Tag 82 = field 10 << 3 | length-delimited, stored as raw bytes.
                            bitField0_ |= 0x00000100;
                            correlationId_ = input.readBytes();
                            break;
                        }
                        case 90: {
                            // Tag 90 = field 11 << 3 | length-delimited; merges with an existing
                            // device just as case 66 does for the context.
                            Device.Builder subBuilder = Device.newBuilder();
                            if (hasDevice()) {
                                subBuilder.mergeFrom(getDevice());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setDevice(subBuilder.buildPartial());
                            break;
                        }
                    }
                }
            }

            // optional string transaction_key = 1;
            public boolean hasTransactionKey() {
                return (bitField0_ & 0x00000001) == 0x00000001;
            }

            /**
             * Caches the decoded String unconditionally, with no UTF-8 validity check.
             */
            public String getTransactionKey() {
                Object ref = transactionKey_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    transactionKey_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Rejects null; any other string sets bit 0x1.
             */
            public Builder setTransactionKey(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                transactionKey_ = value;

                return this;
            }

            void setTransactionKey(ByteString value) {
                bitField0_ |= 0x00000001;
                transactionKey_ = value;
            }

            public Builder clearTransactionKey() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // Restores the default instance's key, "", along with clearing the bit.
                transactionKey_ = getDefaultInstance().getTransactionKey();

                return this;
            }

            // optional uint32 client_type_id = 2;
            public boolean hasClientTypeId() {
                return (bitField0_ & 0x00000002) == 0x00000002;
            }

            public int getClientTypeId() {
                return clientTypeId_;
            }

            /**
             * Any int is accepted; it is encoded as uint32, so -1 goes out as a 5-byte varint
             * holding 0xFFFFFFFF.
             */
            public Builder setClientTypeId(int value) {
                bitField0_ |= 0x00000002;
                clientTypeId_ = value;

                return this;
            }

            public Builder clearClientTypeId() {
                bitField0_ = (bitField0_ & ~0x00000002);
                clientTypeId_ = 0;

                return this;
            }

            // optional string app_version = 3;
            public boolean hasAppVersion() {
                return (bitField0_ & 0x00000004) == 0x00000004;
            }

            public String getAppVersion() {
                Object ref = appVersion_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    appVersion_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public Builder setAppVersion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                appVersion_ = value;

                return this;
            }

            void setAppVersion(ByteString value) {
                bitField0_ |= 0x00000004;
                appVersion_ = value;
            }

            public Builder clearAppVersion() {
                bitField0_ = (bitField0_ & ~0x00000004);
                appVersion_ = getDefaultInstance().getAppVersion();

                return this;
            }

            // optional uint32 transaction_count = 4;
            public boolean hasTransactionCount() {
                return (bitField0_ & 0x00000008) == 0x00000008;
            }

            public int getTransactionCount() {
                return transactionCount_;
            }

            /**
             * Any int is accepted and written as uint32, as with setClientTypeId.
             */
            public Builder setTransactionCount(int value) {
                bitField0_ |= 0x00000008;
                transactionCount_ = value;

                return this;
            }

            public Builder clearTransactionCount() {
                bitField0_ = (bitField0_ & ~0x00000008);
                transactionCount_ = 0;

                return this;
            }

            // optional uint64 garmin_id = 5;
            public boolean hasGarminId() {
                return (bitField0_ & 0x00000010) == 0x00000010;
            }

            public long getGarminId() {
                return garminId_;
            }

            /**
             * Any long is accepted; the wire treats it as unsigned 64-bit.
             */
            public Builder setGarminId(long value) {
                bitField0_ |= 0x00000010;
                garminId_ = value;

                return this;
            }

            public Builder clearGarminId() {
                bitField0_ = (bitField0_ & ~0x00000010);
                garminId_ = 0L;

                return this;
            }

            // repeated .ServiceRequest service_request = 7;
            private void ensureServiceRequestIsMutable() {
                // Copies the list into a new ArrayList the first time an edit needs it, then sets
                // bit 0x20 so later edits reuse that copy; this keeps a shared empty list or a
                // list frozen by buildPartial or adopted in mergeFrom untouched.
                if (!((bitField0_ & 0x00000020) == 0x00000020)) {
                    serviceRequest_ = new ArrayList<ServiceRequest>(serviceRequest_);
                    bitField0_ |= 0x00000020;
                }
            }

            public List<ServiceRequest> getServiceRequestList() {
                // Returns an unmodifiable view of the list object held at call time.
                return Collections.unmodifiableList(serviceRequest_);
            }

            public int getServiceRequestCount() {
                return serviceRequest_.size();
            }

            public ServiceRequest getServiceRequest(int index) {
                return serviceRequest_.get(index);
            }

            public Builder setServiceRequest(
                    int index, ServiceRequest value) {
                // Null is rejected before the copy, so a failed call leaves the list as it was;
                // the index must be in [0, count).
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureServiceRequestIsMutable();
                serviceRequest_.set(index, value);

                return this;
            }

            public Builder setServiceRequest(
                    int index, ServiceRequest.Builder builderForValue) {
                // builderForValue.build() throws if the nested request is uninitialized, and
                // nothing is stored in that case.
                ensureServiceRequestIsMutable();
                serviceRequest_.set(index, builderForValue.build());

                return this;
            }

            public Builder addServiceRequest(ServiceRequest value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureServiceRequestIsMutable();
                serviceRequest_.add(value);

                return this;
            }

            public Builder addServiceRequest(
                    int index, ServiceRequest value) {
                // The index may range from 0 to count inclusive; later elements shift right.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureServiceRequestIsMutable();
                serviceRequest_.add(index, value);

                return this;
            }

            public Builder addServiceRequest(
                    ServiceRequest.Builder builderForValue) {
                ensureServiceRequestIsMutable();
                serviceRequest_.add(builderForValue.build());

                return this;
            }

            public Builder addServiceRequest(
                    int index, ServiceRequest.Builder builderForValue) {
                ensureServiceRequestIsMutable();
                serviceRequest_.add(index, builderForValue.build());

                return this;
            }

            public Builder addAllServiceRequest(
                    Iterable<? extends ServiceRequest> values) {
                // Copies the list if needed, then lets the superclass helper append the values to
                // it.
                ensureServiceRequestIsMutable();
                super.addAll(values, serviceRequest_);

                return this;
            }

            public Builder clearServiceRequest() {
                // Returns to the shared empty list and clears bit 0x20, so the next add copies
                // again.
                serviceRequest_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000020);

                return this;
            }

            public Builder removeServiceRequest(int index) {
                // The index must be in [0, count); later elements shift left.
                ensureServiceRequestIsMutable();
                serviceRequest_.remove(index);

                return this;
            }

            // optional .TransactionContext transaction_context = 8;
            public boolean hasTransactionContext() {
                return (bitField0_ & 0x00000040) == 0x00000040;
            }

            public TransactionContext getTransactionContext() {
                return transactionContext_;
            }

            public Builder setTransactionContext(TransactionContext value) {
                // Null is rejected; the value replaces any existing context outright, with no
                // merge.
                if (value == null) {
                    throw new NullPointerException();
                }
                transactionContext_ = value;

                bitField0_ |= 0x00000040;
                return this;
            }

            public Builder setTransactionContext(
                    TransactionContext.Builder builderForValue) {
                // Stores the result of build(), so an uninitialized context throws here and
                // nothing is stored.
                transactionContext_ = builderForValue.build();

                bitField0_ |= 0x00000040;
                return this;
            }

            public Builder mergeTransactionContext(TransactionContext value) {
                // When a non-default context is already present, a new context is built from the
                // existing one with value merged over it, so fields set in value win and the
                // others survive; otherwise value is stored directly.
                if (((bitField0_ & 0x00000040) == 0x00000040) &&
                        transactionContext_ != TransactionContext.getDefaultInstance()) {
                    transactionContext_ = TransactionContext.newBuilder(transactionContext_).mergeFrom(value).buildPartial();
                } else {
                    transactionContext_ = value;
                }

                bitField0_ |= 0x00000040;
                return this;
            }

            public Builder clearTransactionContext() {
                // Restores the default context and clears bit 0x40.
                transactionContext_ = TransactionContext.getDefaultInstance();

                bitField0_ = (bitField0_ & ~0x00000040);
                return this;
            }

            // optional uint32 transaction_timeout = 9;
            public boolean hasTransactionTimeout() {
                return (bitField0_ & 0x00000080) == 0x00000080;
            }

            public int getTransactionTimeout() {
                return transactionTimeout_;
            }

            /**
             * Any int is accepted and written as uint32.
             */
            public Builder setTransactionTimeout(int value) {
                bitField0_ |= 0x00000080;
                transactionTimeout_ = value;

                return this;
            }

            public Builder clearTransactionTimeout() {
                bitField0_ = (bitField0_ & ~0x00000080);
                transactionTimeout_ = 0;

                return this;
            }

            // optional string correlation_id = 10;
            public boolean hasCorrelationId() {
                return (bitField0_ & 0x00000100) == 0x00000100;
            }

            public String getCorrelationId() {
                Object ref = correlationId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    correlationId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Rejects null; sets bit 0x100, the builder's correlation-id bit.
             */
            public Builder setCorrelationId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                correlationId_ = value;

                return this;
            }

            void setCorrelationId(ByteString value) {
                bitField0_ |= 0x00000100;
                correlationId_ = value;
            }

            public Builder clearCorrelationId() {
                bitField0_ = (bitField0_ & ~0x00000100);
                correlationId_ = getDefaultInstance().getCorrelationId();

                return this;
            }

            // optional Device device = 11;
            public boolean hasDevice() {
                return (bitField0_ & 0x00000200) == 0x00000200;
            }

            public Device getDevice() {
                return device_;
            }

            /**
             * Null is rejected; replaces any existing device without merging.
             */
            public Builder setDevice(Device value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                device_ = value;

                bitField0_ |= 0x00000200;
                return this;
            }

            public Builder setDevice(Device.Builder builderForValue) {
                device_ = builderForValue.build();

                bitField0_ |= 0x00000200;
                return this;
            }

            public Builder mergeDevice(Device value) {
                // Merges field by field into an existing non-default device, so only fields set in
                // value overwrite; otherwise value is stored directly.
                if (((bitField0_ & 0x00000200) == 0x00000200) &&
                        device_ != Device.getDefaultInstance()) {
                    device_ = Device.newBuilder(device_).mergeFrom(value).buildPartial();
                } else {
                    device_ = value;
                }

                bitField0_ |= 0x00000200;
                return this;
            }

            public Builder clearDevice() {
                // Restores the default Device and clears bit 0x200.
                device_ = Device.getDefaultInstance();

                bitField0_ = (bitField0_ & ~0x00000200);
                return this;
            }
        }
    }

    /**
     * Read-only accessors shared by TransactionRequest and its Builder.
     */
    public interface TransactionRequestOrBuilder extends MessageLiteOrBuilder {

        // optional string transaction_key = 1;
        boolean hasTransactionKey();

        String getTransactionKey();

        // optional uint32 client_type_id = 2;
        boolean hasClientTypeId();

        int getClientTypeId();

        // optional string app_version = 3;
        boolean hasAppVersion();

        String getAppVersion();

        // optional uint32 transaction_count = 4;
        boolean hasTransactionCount();

        int getTransactionCount();

        // optional uint64 garmin_id = 5;
        boolean hasGarminId();

        long getGarminId();

        // repeated .ServiceRequest service_request = 7;
        List<ServiceRequest> getServiceRequestList();

        ServiceRequest getServiceRequest(int index);

        int getServiceRequestCount();

        // optional .TransactionContext transaction_context = 8;
        boolean hasTransactionContext();

        TransactionContext getTransactionContext();

        // optional uint32 transaction_timeout = 9;
        boolean hasTransactionTimeout();

        int getTransactionTimeout();

        // optional string correlation_id = 10;
        boolean hasCorrelationId();

        String getCorrelationId();

        // optional Device device = 11;
        boolean hasDevice();

        Device getDevice();
    }

    /**
     * Immutable response message with six fields: a status enum, two uint64 values, a repeated
     * ServiceResponse list and two strings; only the list elements take part in isInitialized.
     */
    public static final class TransactionResponse extends GeneratedMessageLite
            implements TransactionResponseOrBuilder {
        // Use TransactionResponse.newBuilder() to construct.
        private static final TransactionResponse defaultInstance;

        static {
            // The default instance reports status OK, zero values, empty strings and an empty
            // list, with no presence bits set.
            defaultInstance = new TransactionResponse(true);
            defaultInstance.initFields();
        }

        public static final int TRANSACTION_STATUS_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        public static final int TIMESTAMP_MS_EPOCH_FIELD_NUMBER = 2;
        public static final int SERVICE_RESPONSE_FIELD_NUMBER = 3;
        public static final int REQUEST_ID_FIELD_NUMBER = 4;
        public static final int CORRELATION_ID_FIELD_NUMBER = 10;
        public static final int NEXT_SERVER_ADDRESS_FIELD_NUMBER = 11;

        /**
         * Message presence bits: 0x1 status, 0x2 timestamp, 0x4 request id, 0x8 correlation id,
         * 0x10 next server address; the list has none. The builder reserves 0x4 for list
         * mutability and shifts the later fields up one bit.
         */
        private int bitField0_;

        /**
         * Never set from an unknown wire number: the parser leaves an unmatched status unset, so
         * this stays OK until a known value is read.
         */
        private TransactionStatus transactionStatus_;
        private long timestampMsEpoch_;
        private List<ServiceResponse> serviceResponse_;
        private long requestId_;
        private Object correlationId_;
        private Object nextServerAddress_;

        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private TransactionResponse(Builder builder) {
            super(builder);
        }

        private TransactionResponse(boolean noInit) {
        }

        public static TransactionResponse getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static TransactionResponse parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static TransactionResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static TransactionResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static TransactionResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static TransactionResponse parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static TransactionResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static TransactionResponse parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static TransactionResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder(TransactionResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static TransactionResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static TransactionResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public TransactionResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        // optional .TransactionStatus transaction_status = 1;
        public boolean hasTransactionStatus() {
            return (bitField0_ & 0x00000001) == 0x00000001;
        }

        public TransactionStatus getTransactionStatus() {
            // Returns OK when unset, so test hasTransactionStatus to tell an explicit OK from an
            // absent status.
            return transactionStatus_;
        }

        // optional uint64 timestamp_ms_epoch = 2;
        public boolean hasTimestampMsEpoch() {
            return (bitField0_ & 0x00000002) == 0x00000002;
        }

        public long getTimestampMsEpoch() {
            return timestampMsEpoch_;
        }

        // repeated .ServiceResponse service_response = 3;
        public List<ServiceResponse> getServiceResponseList() {
            // Returns the internal unmodifiable list without copying.
            return serviceResponse_;
        }

        public List<? extends ServiceResponseOrBuilder>
        getServiceResponseOrBuilderList() {
            return serviceResponse_;
        }

        public int getServiceResponseCount() {
            return serviceResponse_.size();
        }

        public ServiceResponse getServiceResponse(int index) {
            return serviceResponse_.get(index);
        }

        public ServiceResponseOrBuilder getServiceResponseOrBuilder(
                int index) {
            return serviceResponse_.get(index);
        }

        // optional uint64 request_id = 4;
        public boolean hasRequestId() {
            return (bitField0_ & 0x00000004) == 0x00000004;
        }

        public long getRequestId() {
            return requestId_;
        }

        // optional string correlation_id = 10;
        public boolean hasCorrelationId() {
            return (bitField0_ & 0x00000008) == 0x00000008;
        }

        public String getCorrelationId() {
            // Same decode-and-cache rule as the other message string getters: the String is cached
            // only for valid UTF-8.
            Object ref = correlationId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (com.google.protobuf.Internal.isValidUtf8(bs)) {
                    correlationId_ = s;
                }
                return s;
            }
        }

        private ByteString getCorrelationIdBytes() {
            Object ref = correlationId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                correlationId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string next_server_address = 11;
        public boolean hasNextServerAddress() {
            return (bitField0_ & 0x00000010) == 0x00000010;
        }

        /**
         * Same decode-and-cache rule, applied to field 11.
         */
        public String getNextServerAddress() {
            Object ref = nextServerAddress_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (com.google.protobuf.Internal.isValidUtf8(bs)) {
                    nextServerAddress_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes and caches the UTF-8 bytes once for writeTo and getSerializedSize.
         */
        private ByteString getNextServerAddressBytes() {
            Object ref = nextServerAddress_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                nextServerAddress_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * The unset status defaults to OK, the constant with wire number 0.
         */
        private void initFields() {
            transactionStatus_ = TransactionStatus.OK;
            timestampMsEpoch_ = 0L;
            serviceResponse_ = Collections.emptyList();
            requestId_ = 0L;
            correlationId_ = "";
            nextServerAddress_ = "";
        }

        /**
         * Checks each service response in order and stores the result; the first failure stores 0
         * and returns false.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == -1) {
                for (int i = 0; i < getServiceResponseCount(); i++) {
                    if (!getServiceResponse(i).isInitialized()) {
                        memoizedIsInitialized = 0;
                        return false;
                    }
                }
                memoizedIsInitialized = 1;
                return true;
            } else {
                return isInitialized == 1;
            }
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Computes and caches the sizes before writing; the value is not used here.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Writes the enum's number as a varint; e.g. AUTHENTICATION_FAILURE becomes tag 8
                // followed by 1.
                output.writeEnum(1, transactionStatus_.getNumber());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeUInt64(2, timestampMsEpoch_);
            }
            for (int i = 0; i < serviceResponse_.size(); i++) {
                output.writeMessage(3, serviceResponse_.get(i));
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeUInt64(4, requestId_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(10, getCorrelationIdBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(11, getNextServerAddressBytes());
            }
        }

        /**
         * Example: status MESSAGE_FORMAT_FAILURE alone gives 1 tag byte + 1 value byte = 2. The
         * total is cached after the first call.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeEnumSize(1, transactionStatus_.getNumber());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeUInt64Size(2, timestampMsEpoch_);
            }
            for (int i = 0; i < serviceResponse_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(3, serviceResponse_.get(i));
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeUInt64Size(4, requestId_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeBytesSize(10, getCorrelationIdBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeBytesSize(11, getNextServerAddressBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Mutable counterpart of TransactionResponse, with the same list-ownership scheme as the
         * request builder.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<TransactionResponse, Builder>
                implements TransactionResponseOrBuilder {
            /**
             * Builder bits: 0x1 status, 0x2 timestamp, 0x4 service response list owned and
             * mutable, 0x8 request id, 0x10 correlation id, 0x20 next server address.
             */
            private int bitField0_;

            private TransactionStatus transactionStatus_ = TransactionStatus.OK;
            private long timestampMsEpoch_;
            private List<ServiceResponse> serviceResponse_ =
                    Collections.emptyList();
            private long requestId_;
            private Object correlationId_ = "";
            private Object nextServerAddress_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Resets every field and clears bits 0x1 through 0x20, releasing any owned list back
             * to the shared empty list.
             */
            public Builder clear() {
                super.clear();
                transactionStatus_ = TransactionStatus.OK;
                bitField0_ = (bitField0_ & ~0x00000001);
                timestampMsEpoch_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000002);
                serviceResponse_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                requestId_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000008);
                correlationId_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                nextServerAddress_ = "";
                bitField0_ = (bitField0_ & ~0x00000020);
                return this;
            }

            /**
             * As in the request builder, buildPartial freezes the list, so the clone and this
             * builder share it until one of them edits it.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public TransactionResponse getDefaultInstanceForType() {
                return TransactionResponse.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException when any service response fails isInitialized.
             */
            public TransactionResponse build() {
                TransactionResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder
                            .newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Same check as build, reported as InvalidProtocolBufferException for parse callers.
             */
            private TransactionResponse buildParsed()
                    throws InvalidProtocolBufferException {
                TransactionResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder
                            .newUninitializedMessageException(result)
                            .asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Copies values and remaps bits: builder 0x8 request id becomes message 0x4, 0x10
             * becomes 0x8 and 0x20 becomes 0x10.
             */
            public TransactionResponse buildPartial() {
                TransactionResponse result = new TransactionResponse(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.transactionStatus_ = transactionStatus_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.timestampMsEpoch_ = timestampMsEpoch_;
                // Freezes the list and gives up ownership, so later builder edits copy it instead
                // of changing the built response.
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    serviceResponse_ = Collections.unmodifiableList(serviceResponse_);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.serviceResponse_ = serviceResponse_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.requestId_ = requestId_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.correlationId_ = correlationId_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.nextServerAddress_ = nextServerAddress_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Scalars and strings set in other overwrite; service responses are appended, or
             * adopted by reference when this builder's list is empty.
             */
            public Builder mergeFrom(TransactionResponse other) {
                if (other == TransactionResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.hasTransactionStatus()) {
                    setTransactionStatus(other.getTransactionStatus());
                }
                if (other.hasTimestampMsEpoch()) {
                    setTimestampMsEpoch(other.getTimestampMsEpoch());
                }
                if (!other.serviceResponse_.isEmpty()) {
                    if (serviceResponse_.isEmpty()) {
                        serviceResponse_ = other.serviceResponse_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    } else {
                        ensureServiceResponseIsMutable();
                        serviceResponse_.addAll(other.serviceResponse_);
                    }

                }
                if (other.hasRequestId()) {
                    setRequestId(other.getRequestId());
                }
                if (other.hasCorrelationId()) {
                    setCorrelationId(other.getCorrelationId());
                }
                if (other.hasNextServerAddress()) {
                    setNextServerAddress(other.getNextServerAddress());
                }
                return this;
            }

            /**
             * Recomputed on every call, since the builder can change between calls.
             */
            public final boolean isInitialized() {
                for (int i = 0; i < getServiceResponseCount(); i++) {
                    if (!getServiceResponse(i).isInitialized()) {

                        return false;
                    }
                }
                return true;
            }

            /**
             * Reads tags until the input ends; later occurrences of scalar fields win and list
             * entries accumulate.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            // An unrecognized status number, e.g. 7, makes valueOf return null:
                            // the value is discarded and both the field and its bit stay as they
                            // were.
                            TransactionStatus value = TransactionStatus.valueOf(input.readEnum());
                            if (value != null) {
                                bitField0_ |= 0x00000001;
                                transactionStatus_ = value;
                            }
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            timestampMsEpoch_ = input.readUInt64();
                            break;
                        }
                        case 26: {
                            // Tag 26 = field 3 << 3 | length-delimited; each entry appends one
                            // element built without the initialization check, which buildParsed
                            // applies afterwards.
                            ServiceResponse.Builder subBuilder = ServiceResponse.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            addServiceResponse(subBuilder.buildPartial());
                            break;
                        }
                        case 32: {
                            // Tag 32 = field 4 << 3 | varint, tracked with builder bit 0x8.
                            bitField0_ |= 0x00000008;
                            requestId_ = input.readUInt64();
                            break;
                        }
                        case 82: {
                            // Tag 82 = field 10 << 3 | length-delimited, stored as raw bytes.
                            bitField0_ |= 0x00000010;
                            correlationId_ = input.readBytes();
                            break;
                        }
                        case 90: {
                            // Tag 90 = field 11 << 3 | length-delimited, stored as raw bytes.
                            bitField0_ |= 0x00000020;
                            nextServerAddress_ = input.readBytes();
                            break;
                        }
                    }
                }
            }

            // optional .TransactionStatus transaction_status = 1;
            public boolean hasTransactionStatus() {
                return (bitField0_ & 0x00000001) == 0x00000001;
            }

            public TransactionStatus getTransactionStatus() {
                return transactionStatus_;
            }

            public Builder setTransactionStatus(TransactionStatus value) {
                // Null is rejected, so the builder never holds a null status through this path.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                transactionStatus_ = value;

                return this;
            }

            public Builder clearTransactionStatus() {
                // Clears the bit and restores OK, so the status is no longer written.
                bitField0_ = (bitField0_ & ~0x00000001);
                transactionStatus_ = TransactionStatus.OK;

                return this;
            }

            // optional uint64 timestamp_ms_epoch = 2;
            public boolean hasTimestampMsEpoch() {
                return (bitField0_ & 0x00000002) == 0x00000002;
            }

            public long getTimestampMsEpoch() {
                return timestampMsEpoch_;
            }

            public Builder setTimestampMsEpoch(long value) {
                // Any long is accepted and written as unsigned 64-bit.
                bitField0_ |= 0x00000002;
                timestampMsEpoch_ = value;

                return this;
            }

            public Builder clearTimestampMsEpoch() {
                bitField0_ = (bitField0_ & ~0x00000002);
                timestampMsEpoch_ = 0L;

                return this;
            }

            // repeated .ServiceResponse service_response = 3;
            private void ensureServiceResponseIsMutable() {
                // Copies the list into an owned ArrayList before the first edit and sets bit 0x4,
                // protecting shared or frozen lists.
                if (!((bitField0_ & 0x00000004) == 0x00000004)) {
                    serviceResponse_ = new ArrayList<ServiceResponse>(serviceResponse_);
                    bitField0_ |= 0x00000004;
                }
            }

            public List<ServiceResponse> getServiceResponseList() {
                // Returns an unmodifiable view of the list held at call time.
                return Collections.unmodifiableList(serviceResponse_);
            }

            public int getServiceResponseCount() {
                return serviceResponse_.size();
            }

            public ServiceResponse getServiceResponse(int index) {
                return serviceResponse_.get(index);
            }

            public Builder setServiceResponse(
                    int index, ServiceResponse value) {
                // Null is rejected before any copy; the index must be in [0, count).
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureServiceResponseIsMutable();
                serviceResponse_.set(index, value);

                return this;
            }

            public Builder setServiceResponse(
                    int index, ServiceResponse.Builder builderForValue) {
                // build() throws for an uninitialized response, and nothing is stored then.
                ensureServiceResponseIsMutable();
                serviceResponse_.set(index, builderForValue.build());

                return this;
            }

            public Builder addServiceResponse(ServiceResponse value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureServiceResponseIsMutable();
                serviceResponse_.add(value);

                return this;
            }

            public Builder addServiceResponse(
                    int index, ServiceResponse value) {
                // The index may range from 0 to count inclusive.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureServiceResponseIsMutable();
                serviceResponse_.add(index, value);

                return this;
            }

            public Builder addServiceResponse(
                    ServiceResponse.Builder builderForValue) {
                ensureServiceResponseIsMutable();
                serviceResponse_.add(builderForValue.build());

                return this;
            }

            public Builder addServiceResponse(
                    int index, ServiceResponse.Builder builderForValue) {
                ensureServiceResponseIsMutable();
                serviceResponse_.add(index, builderForValue.build());

                return this;
            }

            public Builder addAllServiceResponse(
                    Iterable<? extends ServiceResponse> values) {
                // Copies the list if needed, then the superclass helper appends the values.
                ensureServiceResponseIsMutable();
                super.addAll(values, serviceResponse_);

                return this;
            }

            public Builder clearServiceResponse() {
                // Returns to the shared empty list and clears bit 0x4.
                serviceResponse_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);

                return this;
            }

            public Builder removeServiceResponse(int index) {
                // The index must be in [0, count); later elements shift left.
                ensureServiceResponseIsMutable();
                serviceResponse_.remove(index);

                return this;
            }

            // optional uint64 request_id = 4;
            public boolean hasRequestId() {
                return (bitField0_ & 0x00000008) == 0x00000008;
            }

            public long getRequestId() {
                return requestId_;
            }

            /**
             * Any long is accepted; it sets builder bit 0x8, which becomes message bit 0x4.
             */
            public Builder setRequestId(long value) {
                bitField0_ |= 0x00000008;
                requestId_ = value;

                return this;
            }

            public Builder clearRequestId() {
                bitField0_ = (bitField0_ & ~0x00000008);
                requestId_ = 0L;

                return this;
            }

            // optional string correlation_id = 10;
            public boolean hasCorrelationId() {
                return (bitField0_ & 0x00000010) == 0x00000010;
            }

            public String getCorrelationId() {
                // Caches the decoded String unconditionally, with no UTF-8 check.
                Object ref = correlationId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    correlationId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Rejects null; sets builder bit 0x10.
             */
            public Builder setCorrelationId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                correlationId_ = value;

                return this;
            }

            /**
             * Package-private raw-bytes setter with no null check.
             */
            void setCorrelationId(ByteString value) {
                bitField0_ |= 0x00000010;
                correlationId_ = value;
            }

            public Builder clearCorrelationId() {
                bitField0_ = (bitField0_ & ~0x00000010);
                correlationId_ = getDefaultInstance().getCorrelationId();

                return this;
            }

            // optional string next_server_address = 11;
            public boolean hasNextServerAddress() {
                return (bitField0_ & 0x00000020) == 0x00000020;
            }

            public String getNextServerAddress() {
                // Caches the decoded String unconditionally, with no UTF-8 check.
                Object ref = nextServerAddress_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    nextServerAddress_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Rejects null; sets builder bit 0x20, which becomes message bit 0x10.
             */
            public Builder setNextServerAddress(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                nextServerAddress_ = value;

                return this;
            }

            /**
             * Package-private raw-bytes setter with no null check.
             */
            void setNextServerAddress(ByteString value) {
                bitField0_ |= 0x00000020;
                nextServerAddress_ = value;
            }

            public Builder clearNextServerAddress() {
                // Clears the bit and restores the default instance's value, "".
                bitField0_ = (bitField0_ & ~0x00000020);
                nextServerAddress_ = getDefaultInstance().getNextServerAddress();

                return this;
            }
        }
    }

    /**
     * Read-only accessors shared by TransactionResponse and its Builder.
     */
    public interface TransactionResponseOrBuilder extends MessageLiteOrBuilder {

        // optional .TransactionStatus transaction_status = 1;
        boolean hasTransactionStatus();

        TransactionStatus getTransactionStatus();

        // optional uint64 timestamp_ms_epoch = 2;
        boolean hasTimestampMsEpoch();

        long getTimestampMsEpoch();

        // repeated .ServiceResponse service_response = 3;
        List<ServiceResponse> getServiceResponseList();

        ServiceResponse getServiceResponse(int index);

        int getServiceResponseCount();

        // optional uint64 request_id = 4;
        boolean hasRequestId();

        long getRequestId();

        // optional string correlation_id = 10;
        boolean hasCorrelationId();

        String getCorrelationId();

        // optional string next_server_address = 11;
        boolean hasNextServerAddress();

        String getNextServerAddress();
    }
}
