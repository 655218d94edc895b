/*
 * Encodes, decodes and builds a set of Protocol Buffers lite messages whose fields carry session
 * ids, display names, sequence numbers, message text and timestamps: a message body, a stored
 * message that wraps a body, fetch and send requests and responses, a per-recipient send error,
 * and an envelope that can hold any of the four request and response types. Each message type is
 * an immutable value with a nested Builder, and both record field presence in a bitField0_ mask;
 * buildPartial remaps the Builder's bits into the message's bits. Every parse entry point fills a
 * fresh Builder through the tag-driven mergeFrom(CodedInputStream, ...) loop and then calls
 * buildParsed, which rejects results with unset required fields, including those inside nested
 * messages. Each writeTo calls getSerializedSize before writing any bytes, so sizes, nested ones
 * included, are computed and memoized first.
 */
package com.garmin.proto.generated;

/**
 * Serves only as a namespace for the nested message and interface types; the private constructor
 * below stops anyone from creating an instance of it.
 */
public final class GDILiveTrackMessagingProto {
    private GDILiveTrackMessagingProto() {}
    /**
     * Adds nothing to the registry because none of these messages declares extensions, so any
     * registry passed to the parse methods is accepted and simply goes unused.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
    /**
     * Holds one stored message: two required strings, a required unsigned 64-bit sequence number
     * and a required nested body. The has-bits in bitField0_ are 0x1 for the session id, 0x2 for
     * the display name, 0x4 for the sequence number and 0x8 for the body. Values are fixed once
     * the Builder creates the instance; only the internal String or ByteString form of the two
     * strings can change afterwards.
     */
    public static final class LiveTrackMessage extends
            com.google.protobuf.GeneratedMessageLite implements
            LiveTrackMessageOrBuilder {
        // Use LiveTrackMessage.newBuilder() to construct.
        private LiveTrackMessage(Builder builder) {
            super(builder);
        }
        /**
         * Used only by the static initializer to create the default instance; it leaves the fields
         * unassigned until initFields gives them their default values.
         */
        private LiveTrackMessage(boolean noInit) {}

        /**
         * Shared instance in which no has-bit is set and every field holds its default;
         * Builder.mergeFrom compares against it by identity to return early.
         */
        private static final LiveTrackMessage defaultInstance;
        /**
         * Returns the same shared object on every call, so callers can compare with == to detect
         * an untouched message.
         */
        public static LiveTrackMessage getDefaultInstance() {
            return defaultInstance;
        }

        public LiveTrackMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Presence mask for this built message, copied from the Builder's mask by buildPartial; a
         * clear bit means the field was never set, even when the stored value equals what a set
         * field would hold.
         */
        private int bitField0_;

        // required string sender_session_id = 1;
        public static final int SENDER_SESSION_ID_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString. Parsed messages start with the raw ByteString
         * read from the wire, and the two getters below switch the stored form to whichever
         * representation was last requested.
         */
        private java.lang.Object senderSessionId_;
        /**
         * The only way to tell an unset id from one explicitly set to empty text, because
         * getSenderSessionId returns the same default in both cases.
         */
        public boolean hasSenderSessionId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * Returns the String form, decoding the stored bytes as UTF-8 when needed. Decoding
         * malformed bytes does not throw, but the decoded String is cached only when the bytes are
         * valid UTF-8; otherwise the raw bytes stay in place so writeTo can emit them unchanged,
         * and each later call decodes them again.
         */
        public String getSenderSessionId() {
            java.lang.Object ref = senderSessionId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                // Caching the String only for valid input keeps a lossy decode from replacing
                // bytes that would otherwise be written back exactly as they were received.
                if (com.google.protobuf.Internal.isValidUtf8(bs)) {
                    senderSessionId_ = s;
                }
                return s;
            }
        }
        /**
         * Returns the UTF-8 bytes used by writeTo and getSerializedSize. A String value is encoded
         * once and the ByteString replaces it in the field, so serialization does not re-encode; a
         * later call to getSenderSessionId switches the field back to a String.
         */
        private com.google.protobuf.ByteString getSenderSessionIdBytes() {
            java.lang.Object ref = senderSessionId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                senderSessionId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        // required string sender_display_name = 2;
        public static final int SENDER_DISPLAY_NAME_FIELD_NUMBER = 2;
        /**
         * Same String-or-ByteString storage and caching rules as senderSessionId_, applied to the
         * display name.
         */
        private java.lang.Object senderDisplayName_;
        public boolean hasSenderDisplayName() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * Decodes and caches exactly like getSenderSessionId: the String replaces the stored bytes
         * only when those bytes are valid UTF-8.
         */
        public String getSenderDisplayName() {
            java.lang.Object ref = senderDisplayName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (com.google.protobuf.Internal.isValidUtf8(bs)) {
                    senderDisplayName_ = s;
                }
                return s;
            }
        }
        /**
         * Encodes a String value to UTF-8 once and stores the ByteString in its place for the
         * serialization methods.
         */
        private com.google.protobuf.ByteString getSenderDisplayNameBytes() {
            java.lang.Object ref = senderDisplayName_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                senderDisplayName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        // required uint64 tracker_message_seq = 3;
        public static final int TRACKER_MESSAGE_SEQ_FIELD_NUMBER = 3;
        /**
         * Carries an unsigned 64-bit wire value in a signed long, so values above
         * 9223372036854775807 read back as negative numbers; the bit pattern itself is preserved
         * on a round trip.
         */
        private long trackerMessageSeq_;
        public boolean hasTrackerMessageSeq() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Returns 0 when the field is unset; check hasTrackerMessageSeq to tell that apart from a
         * real zero.
         */
        public long getTrackerMessageSeq() {
            return trackerMessageSeq_;
        }

        // required LiveTrackMessageBody live_track_message_body = 4;
        public static final int LIVE_TRACK_MESSAGE_BODY_FIELD_NUMBER = 4;
        /**
         * Never null: when unset it holds LiveTrackMessageBody's default instance, so callers can
         * read from it without a null check.
         */
        private LiveTrackMessageBody liveTrackMessageBody_;
        public boolean hasLiveTrackMessageBody() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public LiveTrackMessageBody getLiveTrackMessageBody() {
            return liveTrackMessageBody_;
        }

        /**
         * Runs only from the static initializer, for the default instance; Builder-made instances
         * get their values from buildPartial instead.
         */
        private void initFields() {
            senderSessionId_ = "";
            senderDisplayName_ = "";
            trackerMessageSeq_ = 0L;
            liveTrackMessageBody_ = LiveTrackMessageBody.getDefaultInstance();
        }
        /**
         * Cached result of isInitialized: -1 means not yet computed, 0 means false, 1 means true.
         * Caching is valid because the fields do not change after construction.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * True only when all four required fields are set and the nested body's own required
         * fields are set as well. The first failing check stores 0, so later calls return at once
         * without repeating the checks.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasSenderSessionId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasSenderDisplayName()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasTrackerMessageSeq()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasLiveTrackMessageBody()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // A present body can still be incomplete, because the Builder accepts bodies made with
            // buildPartial, so its own required fields are checked here too.
            if (!getLiveTrackMessageBody().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the present fields in ascending field-number order, each with its tag; unset
         * fields produce no bytes at all.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Computing the size first memoizes this message's size and, through
            // computeMessageSize, the nested body's size, which writeMessage then reuses as the
            // body's length prefix instead of computing it while writing.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Writes the UTF-8 bytes, which converts the stored String to a cached ByteString
                // if it was still text.
                output.writeBytes(1, getSenderSessionIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getSenderDisplayNameBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                // The long goes out as an unsigned varint, so a negative value such as -1 takes
                // the full 10 bytes and arrives at the reader as 18446744073709551615.
                output.writeUInt64(3, trackerMessageSeq_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                // Writes tag 34, the body's memoized length and then the body's fields.
                output.writeMessage(4, liveTrackMessageBody_);
            }
        }

        /**
         * Cached wire size, -1 until first computed; valid because the field values do not change
         * after construction.
         */
        private int memoizedSerializedSize = -1;
        /**
         * Adds up tag plus payload for every present field. Example: id "s1" is 1 tag + 1 length +
         * 2 bytes = 4, name "Al" is also 4, sequence 300 is 1 tag + a 2-byte varint = 3, and a
         * body of 9 bytes is 1 + 1 + 9 = 11, giving 22.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Returns the memoized value so repeated calls from writeTo and from enclosing
            // messages cost nothing after the first.
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(1, getSenderSessionIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(2, getSenderDisplayNameBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt64Size(3, trackerMessageSeq_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(4, liveTrackMessageBody_);
            }
            // Stored only after every field has been counted, so a half-computed size is never
            // visible to later calls.
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        /**
         * Java serialization of this message is delegated to the replacement object produced by
         * the superclass, rather than writing these fields one by one.
         */
        @Override
        protected java.lang.Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a complete message from bytes: a fresh Builder merges the data, then buildParsed
         * turns any unset required field into an InvalidProtocolBufferException instead of
         * returning a partial message.
         */
        public static LiveTrackMessage parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        /**
         * Same as the plain ByteString variant; the registry goes unused because no extensions
         * exist here.
         */
        public static LiveTrackMessage parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }
        /**
         * Parses a whole byte array as one message; trailing bytes that form valid unknown fields
         * are skipped rather than rejected.
         */
        public static LiveTrackMessage parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static LiveTrackMessage parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }
        /**
         * Reads the stream until it ends, so the stream must contain exactly one message; use
         * parseDelimitedFrom when several messages follow one another.
         */
        public static LiveTrackMessage parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static LiveTrackMessage parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
                    .buildParsed();
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes as one message, leaving
         * the stream positioned at the next message. Returns null when the stream is already at
         * its end before the prefix, and throws if a message starts but is incomplete.
         */
        public static LiveTrackMessage parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                // Null here means a clean end of input, not an empty message; an empty message
                // with a zero-length prefix parses to a non-null instance, which then fails
                // buildParsed because the required fields are unset.
                return null;
            }
        }
        /**
         * Same as the single-argument delimited form, with the unused extension registry passed
         * through.
         */
        public static LiveTrackMessage parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        /**
         * Reads fields until the coded stream reports tag 0, which happens at end of input or at a
         * limit the caller has pushed.
         */
        public static LiveTrackMessage parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        /**
         * Same loop as the other parse methods; no cast is used because mergeFrom here is this
         * class's own override, which already returns Builder.
         */
        public static LiveTrackMessage parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Each call returns a new, independent Builder with every field unset.
         */
        public static Builder newBuilder() { return Builder.create(); }
        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Starts from the prototype's present fields only; fields unset in the prototype stay
         * unset in the Builder.
         */
        public static Builder newBuilder(LiveTrackMessage prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Returns a Builder seeded with this message's present fields; changing that Builder never
         * affects this message.
         */
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable counterpart used to create and parse LiveTrackMessage. It keeps its own copies
         * of the fields and its own presence mask, using the same bit for each field as the
         * message does.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        LiveTrackMessage, Builder>
                implements LiveTrackMessageOrBuilder {

            private static Builder create() {
                return new Builder();
            }

            /**
             * maybeForceBuilderInitialization is an empty hook, so construction only sets up the
             * field initializers below.
             */
            private Builder() { maybeForceBuilderInitialization(); }
            private void maybeForceBuilderInitialization() {}

            /**
             * Returns every field to its default and clears its has-bit, leaving the Builder as if
             * freshly created; later setters can be chained on the returned Builder.
             */
            @Override
            public Builder clear() {
                super.clear();
                senderSessionId_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                senderDisplayName_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                trackerMessageSeq_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000004);
                liveTrackMessageBody_ = LiveTrackMessageBody.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            /**
             * Copies the current state through buildPartial into a new Builder, so the copy holds
             * the same field values and presence bits without requiring the required fields to be
             * set.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public LiveTrackMessage getDefaultInstanceForType() {
                return LiveTrackMessage.getDefaultInstance();
            }

            /**
             * Returns a message only when every required field, the body's included, is set;
             * otherwise it throws the unchecked UninitializedMessageException.
             */
            public LiveTrackMessage build() {
                LiveTrackMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Used by the parse methods: same check as build, but the failure surfaces as the
             * checked InvalidProtocolBufferException that callers of parseFrom already handle.
             */
            private LiveTrackMessage buildParsed()
                    throws com.google.protobuf.InvalidProtocolBufferException {
                LiveTrackMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Creates a message without checking required fields. Field values are handed over by
             * reference, which works because strings are immutable and nested messages do not
             * change after construction.
             */
            public LiveTrackMessage buildPartial() {
                LiveTrackMessage result = new LiveTrackMessage(this);
                // Snapshots the Builder's mask and rebuilds the message's mask bit by bit, because
                // in other message types of this file the Builder and message bits do not always
                // line up.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // Copied even when unset, so the message holds the default value instead of null.
                result.senderSessionId_ = senderSessionId_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.senderDisplayName_ = senderDisplayName_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.trackerMessageSeq_ = trackerMessageSeq_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                // The body is always copied, so an unset body is the shared LiveTrackMessageBody
                // default instance rather than null.
                result.liveTrackMessageBody_ = liveTrackMessageBody_;
                // Only bits that were set in the Builder appear in the message; every other bit
                // stays clear.
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Overwrites each field present in other and leaves the rest alone; the body is merged
             * field by field rather than replaced. Example: a Builder holding id "a" and sequence
             * 5, merged with a message holding id "b" and name "Bo", ends with id "b", name "Bo"
             * and sequence 5.
             */
            @Override
            public Builder mergeFrom(LiveTrackMessage other) {
                // Merging the default instance changes nothing because none of its has-bits is
                // set, so it returns at once.
                if (other == LiveTrackMessage.getDefaultInstance()) return this;
                if (other.hasSenderSessionId()) {
                    // Reads through the String getter, so raw bytes from other are decoded and
                    // stored in this Builder as text.
                    setSenderSessionId(other.getSenderSessionId());
                }
                if (other.hasSenderDisplayName()) {
                    setSenderDisplayName(other.getSenderDisplayName());
                }
                if (other.hasTrackerMessageSeq()) {
                    setTrackerMessageSeq(other.getTrackerMessageSeq());
                }
                if (other.hasLiveTrackMessageBody()) {
                    // Goes through mergeLiveTrackMessageBody so that fields already set in this
                    // Builder's body survive when the incoming body leaves them unset.
                    mergeLiveTrackMessageBody(other.getLiveTrackMessageBody());
                }
                return this;
            }

            /**
             * Runs the same checks as the message's isInitialized but without memoizing the
             * result, because the Builder's fields can still change.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasSenderSessionId()) {

                    return false;
                }
                if (!hasSenderDisplayName()) {

                    return false;
                }
                if (!hasTrackerMessageSeq()) {

                    return false;
                }
                if (!hasLiveTrackMessageBody()) {

                    return false;
                }
                if (!getLiveTrackMessageBody().isInitialized()) {

                    return false;
                }
                return true;
            }

            /**
             * Reads tag after tag and dispatches on the whole tag value, which is (field number <<
             * 3) | wire type. Example: tag 34 is field 4 (4 << 3 = 32) with wire type 2 for
             * length-delimited data. Fields may arrive in any order, and a repeated scalar field
             * keeps the last value read.
             */
            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                while (true) {
                    // Returns 0 at the end of the input or at the current limit, which is what
                    // stops the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 is never a valid field tag, so it marks the end of this message's
                        // data.
                        case 0:
                            return this;
                        default: {
                            // Skips the unknown field's value so parsing can go on past fields
                            // this class does not know. A false result means an end-group tag was
                            // read, which ends this message.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2. The raw bytes are stored without
                        // decoding; UTF-8 decoding happens only when the String getter is first
                        // called.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            senderSessionId_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            senderDisplayName_ = input.readBytes();
                            break;
                        }
                        // Tag 24 is field 3 with wire type 0, a varint; readUInt64 returns the
                        // full 64 bits in a long.
                        case 24: {
                            bitField0_ |= 0x00000004;
                            trackerMessageSeq_ = input.readUInt64();
                            break;
                        }
                        // Tag 34 is field 4, the nested body. When a body has already been read,
                        // the new bytes are merged on top of it, so a body split across several
                        // occurrences of field 4 combines into one.
                        case 34: {
                            LiveTrackMessageBody.Builder subBuilder = LiveTrackMessageBody.newBuilder();
                            if (hasLiveTrackMessageBody()) {
                                subBuilder.mergeFrom(getLiveTrackMessageBody());
                            }
                            // Reads the varint length, limits the stream to that many bytes, and
                            // runs the body Builder's own tag loop inside that limit.
                            input.readMessage(subBuilder, extensionRegistry);
                            // buildPartial skips the required-field check here; buildParsed checks
                            // the body's fields later through isInitialized, once the whole outer
                            // message has been read.
                            setLiveTrackMessageBody(subBuilder.buildPartial());
                            break;
                        }
                    }
                }
            }

            /**
             * Builder-side presence mask, using the same bit layout as the message.
             */
            private int bitField0_;

            // required string sender_session_id = 1;
            private java.lang.Object senderSessionId_ = "";
            public boolean hasSenderSessionId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * Decodes stored bytes to a String and, unlike the message getter, caches it without
             * checking UTF-8 validity, so after this call the Builder holds the decoded text and
             * no longer the raw bytes.
             */
            public String getSenderSessionId() {
                java.lang.Object ref = senderSessionId_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref)
                            .toStringUtf8();
                    senderSessionId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * Rejects null with NullPointerException before touching the mask, so a failed call
             * leaves both the value and the has-bit unchanged.
             */
            public Builder setSenderSessionId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                senderSessionId_ = value;

                return this;
            }
            /**
             * Package-private path that stores raw bytes as they are and marks the field set;
             * unlike the String setter it has no null check.
             */
            void setSenderSessionId(com.google.protobuf.ByteString value) {
                bitField0_ |= 0x00000001;
                senderSessionId_ = value;

            }
            /**
             * Clears the has-bit and restores the default instance's value, so the getter returns
             * exactly what an unset field returns.
             */
            public Builder clearSenderSessionId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                senderSessionId_ = getDefaultInstance().getSenderSessionId();

                return this;
            }

            // required string sender_display_name = 2;
            private java.lang.Object senderDisplayName_ = "";
            public boolean hasSenderDisplayName() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            public String getSenderDisplayName() {
                java.lang.Object ref = senderDisplayName_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref)
                            .toStringUtf8();
                    senderDisplayName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            public Builder setSenderDisplayName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                senderDisplayName_ = value;

                return this;
            }
            void setSenderDisplayName(com.google.protobuf.ByteString value) {
                bitField0_ |= 0x00000002;
                senderDisplayName_ = value;

            }
            public Builder clearSenderDisplayName() {
                bitField0_ = (bitField0_ & ~0x00000002);
                senderDisplayName_ = getDefaultInstance().getSenderDisplayName();

                return this;
            }

            // required uint64 tracker_message_seq = 3;
            private long trackerMessageSeq_;
            public boolean hasTrackerMessageSeq() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public long getTrackerMessageSeq() {
                return trackerMessageSeq_;
            }
            /**
             * Accepts any long and marks the field set; a negative argument goes out on the wire
             * as an unsigned value of 2^63 or more.
             */
            public Builder setTrackerMessageSeq(long value) {
                bitField0_ |= 0x00000004;
                trackerMessageSeq_ = value;

                return this;
            }
            /**
             * Clears the has-bit and resets the value to 0, so a Builder that is built afterwards
             * fails the required-field check.
             */
            public Builder clearTrackerMessageSeq() {
                bitField0_ = (bitField0_ & ~0x00000004);
                trackerMessageSeq_ = 0L;

                return this;
            }

            // required LiveTrackMessageBody live_track_message_body = 4;
            private LiveTrackMessageBody liveTrackMessageBody_ = LiveTrackMessageBody.getDefaultInstance();
            public boolean hasLiveTrackMessageBody() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * Returns the default body instance when unset, never null.
             */
            public LiveTrackMessageBody getLiveTrackMessageBody() {
                return liveTrackMessageBody_;
            }
            /**
             * Replaces any existing body completely, unlike mergeLiveTrackMessageBody; a null
             * argument throws before the field changes.
             */
            public Builder setLiveTrackMessageBody(LiveTrackMessageBody value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                liveTrackMessageBody_ = value;

                bitField0_ |= 0x00000008;
                return this;
            }
            /**
             * Calls build on the given body Builder, so an incomplete body throws
             * UninitializedMessageException here and this Builder is left unchanged.
             */
            public Builder setLiveTrackMessageBody(
                    LiveTrackMessageBody.Builder builderForValue) {
                liveTrackMessageBody_ = builderForValue.build();

                bitField0_ |= 0x00000008;
                return this;
            }
            /**
             * Merges value into the current body when a non-default body is already set, otherwise
             * stores value as is. Example: current body {id 5, text "a"} merged with {text "b",
             * timestamp 9} gives {id 5, text "b", timestamp 9}. The result is made with
             * buildPartial, so it may still lack required fields.
             */
            public Builder mergeLiveTrackMessageBody(LiveTrackMessageBody value) {
                // The identity check against the default instance avoids a pointless
                // copy-and-merge when the stored body was never really filled in.
                if (((bitField0_ & 0x00000008) == 0x00000008) &&
                        liveTrackMessageBody_ != LiveTrackMessageBody.getDefaultInstance()) {
                    // Copies the stored body into a fresh Builder and lays value's present fields
                    // over it, producing a new immutable body instead of changing the old one.
                    liveTrackMessageBody_ =
                            LiveTrackMessageBody.newBuilder(liveTrackMessageBody_).mergeFrom(value).buildPartial();
                } else {
                    liveTrackMessageBody_ = value;
                }

                bitField0_ |= 0x00000008;
                return this;
            }
            /**
             * Resets to the default body and clears the bit, so hasLiveTrackMessageBody returns
             * false afterwards.
             */
            public Builder clearLiveTrackMessageBody() {
                liveTrackMessageBody_ = LiveTrackMessageBody.getDefaultInstance();

                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }
        }

        static {
            // Creates the shared default instance when the class is first used and fills in its
            // defaults; its mask stays 0, so no field reads as present.
            defaultInstance = new LiveTrackMessage(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only view shared by the message and its Builder, so code that only reads fields can
     * accept either one.
     */
    public interface LiveTrackMessageOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        // required string sender_session_id = 1;
        boolean hasSenderSessionId();
        String getSenderSessionId();

        // required string sender_display_name = 2;
        boolean hasSenderDisplayName();
        String getSenderDisplayName();

        // required uint64 tracker_message_seq = 3;
        boolean hasTrackerMessageSeq();
        long getTrackerMessageSeq();

        // required LiveTrackMessageBody live_track_message_body = 4;
        boolean hasLiveTrackMessageBody();
        LiveTrackMessageBody getLiveTrackMessageBody();
    }

    /**
     * Holds a message body: a required unsigned 64-bit message id, required text and a required
     * unsigned 64-bit timestamp, with has-bits 0x1, 0x2 and 0x4 in that order. It is stored on its
     * own inside LiveTrackMessage and inside SendLiveTrackMessageRequest.
     */
    public static final class LiveTrackMessageBody extends
            com.google.protobuf.GeneratedMessageLite implements
            LiveTrackMessageBodyOrBuilder {
        // Use LiveTrackMessageBody.newBuilder() to construct.
        private LiveTrackMessageBody(Builder builder) {
            super(builder);
        }
        /**
         * Used only to create the default instance; initFields assigns its field values
         * afterwards.
         */
        private LiveTrackMessageBody(boolean noInit) {}

        /**
         * Shared instance with no field set; enclosing messages and Builders use it as the value
         * of an unset body.
         */
        private static final LiveTrackMessageBody defaultInstance;
        public static LiveTrackMessageBody getDefaultInstance() {
            return defaultInstance;
        }

        public LiveTrackMessageBody getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Presence mask with the same layout in the message and its Builder: 0x1 id, 0x2 text, 0x4
         * timestamp.
         */
        private int bitField0_;

        // required uint64 message_id = 1;
        public static final int MESSAGE_ID_FIELD_NUMBER = 1;
        /**
         * Unsigned 64-bit value carried in a signed long; ids above Long.MAX_VALUE read as
         * negative.
         */
        private long messageId_;
        public boolean hasMessageId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns 0 when unset; hasMessageId tells a real zero apart from an absent id.
         */
        public long getMessageId() {
            return messageId_;
        }

        // required string message_text = 2;
        public static final int MESSAGE_TEXT_FIELD_NUMBER = 2;
        /**
         * Holds a String or the raw ByteString read from the wire, switching form as the getters
         * below are called.
         */
        private java.lang.Object messageText_;
        public boolean hasMessageText() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * Decodes stored bytes on demand and caches the String only when the bytes are valid
         * UTF-8, so malformed input is still written back byte for byte.
         */
        public String getMessageText() {
            java.lang.Object ref = messageText_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (com.google.protobuf.Internal.isValidUtf8(bs)) {
                    messageText_ = s;
                }
                return s;
            }
        }
        /**
         * Encodes text to UTF-8 once and caches the ByteString, which writeTo and
         * getSerializedSize both read.
         */
        private com.google.protobuf.ByteString getMessageTextBytes() {
            java.lang.Object ref = messageText_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                messageText_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        // required uint64 timestamp = 3;
        public static final int TIMESTAMP_FIELD_NUMBER = 3;
        /**
         * Unsigned 64-bit value in a signed long; the code does not define its unit or epoch.
         */
        private long timestamp_;
        public boolean hasTimestamp() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public long getTimestamp() {
            return timestamp_;
        }

        /**
         * Gives the default instance its field values; Builder-made instances receive theirs from
         * buildPartial.
         */
        private void initFields() {
            messageId_ = 0L;
            messageText_ = "";
            timestamp_ = 0L;
        }
        /**
         * -1 not yet computed, 0 incomplete, 1 complete; the result is cached because the fields
         * never change.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * All three fields are required and there are no nested messages, so the check is just the
         * three has-bits.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasMessageId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasMessageText()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasTimestamp()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the present fields in field-number order; no nested messages exist here, so the
         * leading size call only fills this message's own cache.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Also stores the text as a ByteString, so the write below reuses the bytes already
            // encoded during sizing.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeUInt64(1, messageId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getMessageTextBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeUInt64(3, timestamp_);
            }
        }

        /**
         * Memoized wire size, -1 until first computed.
         */
        private int memoizedSerializedSize = -1;
        /**
         * Example: id 5 is 1 tag + 1 varint byte = 2, text "hi" is 1 tag + 1 length + 2 bytes = 4,
         * timestamp 300 is 1 tag + 2 varint bytes = 3, giving 9 bytes. An enclosing message adds
         * its own tag and length prefix on top.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt64Size(1, messageId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(2, getMessageTextBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt64Size(3, timestamp_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        protected java.lang.Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses bytes through a fresh Builder; buildParsed throws InvalidProtocolBufferException
         * if any of the three required fields is absent.
         */
        public static LiveTrackMessageBody parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static LiveTrackMessageBody parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }
        /**
         * Parses a whole byte array as one body; an empty array yields no fields and so fails the
         * required-field check.
         */
        public static LiveTrackMessageBody parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static LiveTrackMessageBody parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }
        /**
         * Consumes the stream to its end as a single body.
         */
        public static LiveTrackMessageBody parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static LiveTrackMessageBody parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
                    .buildParsed();
        }
        /**
         * Reads a varint length and then that many bytes; returns null only when the stream is
         * already at its end.
         */
        public static LiveTrackMessageBody parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static LiveTrackMessageBody parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        /**
         * Reads until the coded stream reports tag 0, at end of input or at the caller's pushed
         * limit.
         */
        public static LiveTrackMessageBody parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static LiveTrackMessageBody parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Returns a new Builder with all three fields unset.
         */
        public static Builder newBuilder() { return Builder.create(); }
        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Seeds a new Builder with only the prototype's present fields.
         */
        public static Builder newBuilder(LiveTrackMessageBody prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable form of the body. Enclosing Builders create one while parsing or merging and
         * finish it with buildPartial, leaving the required-field check to the outermost build or
         * buildParsed.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        LiveTrackMessageBody, Builder>
                implements LiveTrackMessageBodyOrBuilder {

            private static Builder create() {
                return new Builder();
            }

            private Builder() { maybeForceBuilderInitialization(); }
            private void maybeForceBuilderInitialization() {}

            /**
             * Resets all three fields and their bits, so build fails until the fields are set
             * again.
             */
            @Override
            public Builder clear() {
                super.clear();
                messageId_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000001);
                messageText_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                timestamp_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * Copies the current values and presence bits through buildPartial into a new Builder.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public LiveTrackMessageBody getDefaultInstanceForType() {
                return LiveTrackMessageBody.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException unless id, text and timestamp are all set.
             */
            public LiveTrackMessageBody build() {
                LiveTrackMessageBody result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Same check as build, reported as InvalidProtocolBufferException for the parse
             * methods.
             */
            private LiveTrackMessageBody buildParsed()
                    throws com.google.protobuf.InvalidProtocolBufferException {
                LiveTrackMessageBody result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Creates the body without checking required fields; the bits map one to one because
             * this type has no repeated field.
             */
            public LiveTrackMessageBody buildPartial() {
                LiveTrackMessageBody result = new LiveTrackMessageBody(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.messageId_ = messageId_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.messageText_ = messageText_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.timestamp_ = timestamp_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Overwrites each field present in other; the text is taken through the String getter,
             * so bytes are decoded before they are stored.
             */
            @Override
            public Builder mergeFrom(LiveTrackMessageBody other) {
                // Nothing in the default instance is set, so merging it would change nothing.
                if (other == LiveTrackMessageBody.getDefaultInstance()) return this;
                if (other.hasMessageId()) {
                    setMessageId(other.getMessageId());
                }
                if (other.hasMessageText()) {
                    setMessageText(other.getMessageText());
                }
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                return this;
            }

            /**
             * Not memoized, because setters can still change the Builder's fields.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasMessageId()) {

                    return false;
                }
                if (!hasMessageText()) {

                    return false;
                }
                if (!hasTimestamp()) {

                    return false;
                }
                return true;
            }

            /**
             * Tag loop for the body: tag 8 is field 1 as a varint (1 << 3 | 0), 18 is field 2
             * length-delimited (2 << 3 | 2) and 24 is field 3 as a varint. A field that appears
             * twice keeps its last value.
             */
            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            // Skips fields this type does not know; an end-group tag returns false
                            // and stops the loop.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            bitField0_ |= 0x00000001;
                            messageId_ = input.readUInt64();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            // Stores the raw text bytes; decoding waits until the text is first
                            // read as a String.
                            messageText_ = input.readBytes();
                            break;
                        }
                        case 24: {
                            bitField0_ |= 0x00000004;
                            timestamp_ = input.readUInt64();
                            break;
                        }
                    }
                }
            }

            /**
             * Builder presence mask, laid out like the message's.
             */
            private int bitField0_;

            // required uint64 message_id = 1;
            private long messageId_;
            public boolean hasMessageId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public long getMessageId() {
                return messageId_;
            }
            /**
             * Stores any long and marks the id present; no range check applies.
             */
            public Builder setMessageId(long value) {
                bitField0_ |= 0x00000001;
                messageId_ = value;

                return this;
            }
            /**
             * Clears the bit and zeroes the value, so the Builder no longer passes isInitialized.
             */
            public Builder clearMessageId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                messageId_ = 0L;

                return this;
            }

            // required string message_text = 2;
            private java.lang.Object messageText_ = "";
            public boolean hasMessageText() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * Decodes and caches stored bytes as a String without checking UTF-8 validity, so the
             * Builder keeps the decoded text from then on.
             */
            public String getMessageText() {
                java.lang.Object ref = messageText_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref)
                            .toStringUtf8();
                    messageText_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * Throws NullPointerException on null before changing either the value or the has-bit.
             */
            public Builder setMessageText(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                messageText_ = value;

                return this;
            }
            /**
             * Package-private raw-bytes setter with no null check; the bytes are stored as they
             * are.
             */
            void setMessageText(com.google.protobuf.ByteString value) {
                bitField0_ |= 0x00000002;
                messageText_ = value;

            }
            /**
             * Restores the default instance's text and clears the has-bit.
             */
            public Builder clearMessageText() {
                bitField0_ = (bitField0_ & ~0x00000002);
                messageText_ = getDefaultInstance().getMessageText();

                return this;
            }

            // required uint64 timestamp = 3;
            private long timestamp_;
            public boolean hasTimestamp() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public long getTimestamp() {
                return timestamp_;
            }
            /**
             * Marks the timestamp present with whatever long is given, including 0 and negative
             * values.
             */
            public Builder setTimestamp(long value) {
                bitField0_ |= 0x00000004;
                timestamp_ = value;

                return this;
            }
            /**
             * Clears the bit and resets the timestamp to 0.
             */
            public Builder clearTimestamp() {
                bitField0_ = (bitField0_ & ~0x00000004);
                timestamp_ = 0L;

                return this;
            }
        }

        static {
            // Creates the shared default body when the class is first used; its mask stays 0.
            defaultInstance = new LiveTrackMessageBody(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only accessors shared by the body message and its Builder.
     */
    public interface LiveTrackMessageBodyOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        // required uint64 message_id = 1;
        boolean hasMessageId();
        long getMessageId();

        // required string message_text = 2;
        boolean hasMessageText();
        String getMessageText();

        // required uint64 timestamp = 3;
        boolean hasTimestamp();
        long getTimestamp();
    }

    /**
     * Holds the reply to a fetch: a required status, a list of LiveTrackMessage entries and an
     * optional unsigned 32-bit call interval. The message's mask uses 0x1 for the status and 0x2
     * for the call interval; the list has no has-bit, and an empty list serializes to nothing.
     */
    public static final class GetLiveTrackMessagesResponse extends
            com.google.protobuf.GeneratedMessageLite implements
            GetLiveTrackMessagesResponseOrBuilder {
        // Use GetLiveTrackMessagesResponse.newBuilder() to construct.
        private GetLiveTrackMessagesResponse(Builder builder) {
            super(builder);
        }
        /**
         * Used only to create the default instance.
         */
        private GetLiveTrackMessagesResponse(boolean noInit) {}

        private static final GetLiveTrackMessagesResponse defaultInstance;
        public static GetLiveTrackMessagesResponse getDefaultInstance() {
            return defaultInstance;
        }

        public GetLiveTrackMessagesResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Status codes carried on the wire as varints. valueOf maps a number back to a constant
         * and returns null for any number outside 0 to 6, which the parser treats as a value it
         * does not know.
         */
        public enum GetLiveTrackMessagesStatus
                implements com.google.protobuf.Internal.EnumLite {
            OK(0, 0),
            UNKNOWN_ERROR(1, 1),
            NETWORK_FAILURE(2, 2),
            TIMEOUT(3, 3),
            SERVER_ERROR(4, 4),
            INVALID_SERVER_RESPONSE(5, 5),
            NOT_LIVE_TRACKING(6, 6),
            ;

            /**
             * Constants matching getNumber, usable as switch cases on raw numbers.
             */
            public static final int OK_VALUE = 0;
            public static final int UNKNOWN_ERROR_VALUE = 1;
            public static final int NETWORK_FAILURE_VALUE = 2;
            public static final int TIMEOUT_VALUE = 3;
            public static final int SERVER_ERROR_VALUE = 4;
            public static final int INVALID_SERVER_RESPONSE_VALUE = 5;
            public static final int NOT_LIVE_TRACKING_VALUE = 6;


            /**
             * Returns the wire number given to the constant, not its ordinal; here the two happen
             * to match.
             */
            public final int getNumber() { return value; }

            /**
             * Example: 4 maps to SERVER_ERROR, while 7 or -1 map to null, so a newer peer's status
             * number does not throw here.
             */
            public static GetLiveTrackMessagesStatus valueOf(int value) {
                switch (value) {
                    case 0: return OK;
                    case 1: return UNKNOWN_ERROR;
                    case 2: return NETWORK_FAILURE;
                    case 3: return TIMEOUT;
                    case 4: return SERVER_ERROR;
                    case 5: return INVALID_SERVER_RESPONSE;
                    case 6: return NOT_LIVE_TRACKING;
                    default: return null;
                }
            }

            /**
             * Exposes the number-to-constant lookup used by the protobuf runtime.
             */
            public static com.google.protobuf.Internal.EnumLiteMap<GetLiveTrackMessagesStatus>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Delegates to valueOf, so unknown numbers also produce null through this path.
             */
            private static com.google.protobuf.Internal.EnumLiteMap<GetLiveTrackMessagesStatus>
                    internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<GetLiveTrackMessagesStatus>() {
                        public GetLiveTrackMessagesStatus findValueByNumber(int number) {
                            return GetLiveTrackMessagesStatus.valueOf(number);
                        }
                    };

            /**
             * Wire number of the constant; the index argument of the constructor is not kept.
             */
            private final int value;

            private GetLiveTrackMessagesStatus(int index, int value) {
                this.value = value;
            }
        }

        /**
         * Message-side bits: 0x1 status and 0x2 call interval; the Builder uses different bits,
         * and buildPartial translates between them.
         */
        private int bitField0_;

        // required GetLiveTrackMessagesStatus get_live_track_messages_status = 1;
        public static final int GET_LIVE_TRACK_MESSAGES_STATUS_FIELD_NUMBER = 1;
        /**
         * Holds OK when unset, so hasGetLiveTrackMessagesStatus is needed to tell a real OK from
         * an absent status.
         */
        private GetLiveTrackMessagesStatus getLiveTrackMessagesStatus_;
        public boolean hasGetLiveTrackMessagesStatus() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public GetLiveTrackMessagesStatus getGetLiveTrackMessagesStatus() {
            return getLiveTrackMessagesStatus_;
        }

        // repeated LiveTrackMessage live_track_messages = 2;
        public static final int LIVE_TRACK_MESSAGES_FIELD_NUMBER = 2;
        /**
         * In a built message this is either the shared empty list or an unmodifiable list handed
         * over by the Builder, so callers cannot change it through the getters.
         */
        private java.util.List<LiveTrackMessage> liveTrackMessages_;

        /**
         * Returns the stored list itself, not a copy; any attempt to modify it throws
         * UnsupportedOperationException.
         */
        public java.util.List<LiveTrackMessage> getLiveTrackMessagesList() {
            return liveTrackMessages_;
        }
        /**
         * Same list object, typed as the read-only interface so it can be used wherever an
         * OrBuilder list is expected.
         */
        public java.util.List<? extends LiveTrackMessageOrBuilder>
        getLiveTrackMessagesOrBuilderList() {
            return liveTrackMessages_;
        }
        /**
         * 0 for a reply without messages; the list is never null.
         */
        public int getLiveTrackMessagesCount() {
            return liveTrackMessages_.size();
        }
        /**
         * Throws IndexOutOfBoundsException for an index outside 0 up to the count minus 1.
         */
        public LiveTrackMessage getLiveTrackMessages(int index) {
            return liveTrackMessages_.get(index);
        }
        public LiveTrackMessageOrBuilder getLiveTrackMessagesOrBuilder(
                int index) {
            return liveTrackMessages_.get(index);
        }

        // optional uint32 call_interval = 3;
        public static final int CALL_INTERVAL_FIELD_NUMBER = 3;
        /**
         * Unsigned 32-bit wire value carried in an int; values of 2^31 and above read back as
         * negative. The code does not define its unit.
         */
        private int callInterval_;
        public boolean hasCallInterval() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Returns 0 when unset; hasCallInterval separates that from a real zero.
         */
        public int getCallInterval() {
            return callInterval_;
        }

        /**
         * Sets the default instance's status to OK, its list to the immutable empty list and its
         * interval to 0.
         */
        private void initFields() {
            getLiveTrackMessagesStatus_ = GetLiveTrackMessagesStatus.OK;
            liveTrackMessages_ = java.util.Collections.emptyList();
            callInterval_ = 0;
        }
        /**
         * -1 unknown, 0 incomplete, 1 complete; cached because the message does not change.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Requires the status, then checks every listed message, whose own required fields must
         * all be set; an empty list passes, and the optional interval is not checked.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasGetLiveTrackMessagesStatus()) {
                memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getLiveTrackMessagesCount(); i++) {
                if (!getLiveTrackMessages(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the status, then each list entry under its own tag 18 in list order, then the
         * interval; order on the wire follows field numbers.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Computing the size first also memoizes each entry's size, which writeMessage reuses
            // as that entry's length prefix.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // The enum goes out as its number; SERVER_ERROR, for instance, is written as tag 8
                // followed by the varint 4.
                output.writeEnum(1, getLiveTrackMessagesStatus_.getNumber());
            }
            for (int i = 0; i < liveTrackMessages_.size(); i++) {
                output.writeMessage(2, liveTrackMessages_.get(i));
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeUInt32(3, callInterval_);
            }
        }

        /**
         * Memoized total size, -1 until first computed.
         */
        private int memoizedSerializedSize = -1;
        /**
         * Example: status SERVER_ERROR (4) costs 1 tag + 1 byte = 2, one entry of 20 bytes costs 1
         * tag + 1 length + 20 = 22, and interval 30 costs 2, giving 26. Each further entry adds
         * its own tag and length prefix.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(1, getLiveTrackMessagesStatus_.getNumber());
            }
            for (int i = 0; i < liveTrackMessages_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(2, liveTrackMessages_.get(i));
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt32Size(3, callInterval_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        protected java.lang.Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a full reply; buildParsed throws InvalidProtocolBufferException if the status is
         * absent or any entry lacks a required field.
         */
        public static GetLiveTrackMessagesResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static GetLiveTrackMessagesResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }
        /**
         * Treats the whole array as one reply; extra entries in the input are appended to the list
         * in the order read.
         */
        public static GetLiveTrackMessagesResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static GetLiveTrackMessagesResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }
        /**
         * Reads until the stream ends, so the stream must hold exactly one reply.
         */
        public static GetLiveTrackMessagesResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static GetLiveTrackMessagesResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
                    .buildParsed();
        }
        /**
         * Reads a length-prefixed reply; returns null only when the stream ends before any prefix.
         */
        public static GetLiveTrackMessagesResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static GetLiveTrackMessagesResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        /**
         * Stops when readTag returns 0, at end of input or at a pushed limit.
         */
        public static GetLiveTrackMessagesResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static GetLiveTrackMessagesResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Returns a Builder with no status, an empty list and no interval.
         */
        public static Builder newBuilder() { return Builder.create(); }
        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Seeds a new Builder from the prototype's present fields; its list is shared until the
         * Builder first changes it.
         */
        public static Builder newBuilder(GetLiveTrackMessagesResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable form with a different bit layout from the message: 0x1 status, 0x2 meaning the
         * list is a private ArrayList that this Builder may change in place, and 0x4 for the call
         * interval.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        GetLiveTrackMessagesResponse, Builder>
                implements GetLiveTrackMessagesResponseOrBuilder {

            private static Builder create() {
                return new Builder();
            }

            private Builder() { maybeForceBuilderInitialization(); }
            private void maybeForceBuilderInitialization() {}

            /**
             * Resets all fields and bits; the list returns to the immutable empty list, so the
             * next add makes a fresh private copy.
             */
            @Override
            public Builder clear() {
                super.clear();
                getLiveTrackMessagesStatus_ = GetLiveTrackMessagesStatus.OK;
                bitField0_ = (bitField0_ & ~0x00000001);
                liveTrackMessages_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                callInterval_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * Goes through buildPartial, which also freezes this Builder's own list and clears its
             * 0x2 bit, so this Builder copies its list again on the next change.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public GetLiveTrackMessagesResponse getDefaultInstanceForType() {
                return GetLiveTrackMessagesResponse.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException when the status is absent or any entry is
             * incomplete.
             */
            public GetLiveTrackMessagesResponse build() {
                GetLiveTrackMessagesResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Same check, reported as InvalidProtocolBufferException for the parse methods.
             */
            private GetLiveTrackMessagesResponse buildParsed()
                    throws com.google.protobuf.InvalidProtocolBufferException {
                GetLiveTrackMessagesResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Builds without the required-field check and translates the mask: 0x1 stays 0x1, and
             * the Builder's 0x4 interval bit becomes the message's 0x2.
             */
            public GetLiveTrackMessagesResponse buildPartial() {
                GetLiveTrackMessagesResponse result = new GetLiveTrackMessagesResponse(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.getLiveTrackMessagesStatus_ = getLiveTrackMessagesStatus_;
                // Wraps the Builder's private list as unmodifiable and clears the ownership bit,
                // so the message and the Builder share one list that neither can change; the
                // Builder's next mutation copies it first.
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    liveTrackMessages_ = java.util.Collections.unmodifiableList(liveTrackMessages_);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                // Assigned whether or not the list was frozen above, since an unowned list is
                // already the empty list or an immutable list from another message.
                result.liveTrackMessages_ = liveTrackMessages_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    // The message stores the interval's presence in bit 0x2, because bit 0x2 in
                    // the Builder tracks list ownership.
                    to_bitField0_ |= 0x00000002;
                }
                result.callInterval_ = callInterval_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Status and interval from other overwrite this Builder's values when present; entries
             * from other are appended after the existing ones rather than replacing them. Example:
             * merging a reply with two entries into a Builder holding one leaves three.
             */
            @Override
            public Builder mergeFrom(GetLiveTrackMessagesResponse other) {
                if (other == GetLiveTrackMessagesResponse.getDefaultInstance()) return this;
                if (other.hasGetLiveTrackMessagesStatus()) {
                    setGetLiveTrackMessagesStatus(other.getGetLiveTrackMessagesStatus());
                }
                if (!other.liveTrackMessages_.isEmpty()) {
                    // With no entries of its own, the Builder adopts other's immutable list by
                    // reference and marks it as not owned, so no copy is made until it is changed.
                    if (liveTrackMessages_.isEmpty()) {
                        liveTrackMessages_ = other.liveTrackMessages_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        // Makes a private copy before appending when the current list is shared,
                        // so other's list is never modified.
                        ensureLiveTrackMessagesIsMutable();
                        liveTrackMessages_.addAll(other.liveTrackMessages_);
                    }

                }
                if (other.hasCallInterval()) {
                    setCallInterval(other.getCallInterval());
                }
                return this;
            }

            /**
             * Checks the same rules as the message's isInitialized on each call, without caching,
             * since the Builder can still change.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasGetLiveTrackMessagesStatus()) {

                    return false;
                }
                for (int i = 0; i < getLiveTrackMessagesCount(); i++) {
                    if (!getLiveTrackMessages(i).isInitialized()) {

                        return false;
                    }
                }
                return true;
            }

            /**
             * Tag loop: 8 is the status as a varint, 18 is one length-delimited entry and 24 is
             * the interval as a varint. Each tag-18 occurrence adds one entry, so entries keep
             * their wire order.
             */
            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            // Skips fields this type does not know; a false result on an end-group
                            // tag ends the loop.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            // Reads the raw number first so an unknown value can be recognised
                            // before it is stored.
                            int rawValue = input.readEnum();
                            GetLiveTrackMessagesStatus value = GetLiveTrackMessagesStatus.valueOf(rawValue);
                            // An unknown number such as 9 is dropped: the status stays unset, and
                            // buildParsed then rejects the reply because the status is required.
                            if (value != null) {
                                bitField0_ |= 0x00000001;
                                getLiveTrackMessagesStatus_ = value;
                            }
                            break;
                        }
                        case 18: {
                            // A fresh entry Builder is used for every occurrence, because each one
                            // is a separate list element rather than a merge into an earlier one.
                            LiveTrackMessage.Builder subBuilder = LiveTrackMessage.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            // Entries are finished with buildPartial; the outer required-field
                            // check covers them once the whole reply is read.
                            addLiveTrackMessages(subBuilder.buildPartial());
                            break;
                        }
                        case 24: {
                            bitField0_ |= 0x00000004;
                            // readUInt32 returns the raw 32 bits as an int, so large unsigned
                            // values appear negative.
                            callInterval_ = input.readUInt32();
                            break;
                        }
                    }
                }
            }

            /**
             * Builder bits: 0x1 status present, 0x2 list owned by this Builder, 0x4 interval
             * present.
             */
            private int bitField0_;

            // required GetLiveTrackMessagesStatus get_live_track_messages_status = 1;
            private GetLiveTrackMessagesStatus getLiveTrackMessagesStatus_ = GetLiveTrackMessagesStatus.OK;
            public boolean hasGetLiveTrackMessagesStatus() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public GetLiveTrackMessagesStatus getGetLiveTrackMessagesStatus() {
                return getLiveTrackMessagesStatus_;
            }
            /**
             * Rejects null with NullPointerException; any valid constant, OK included, marks the
             * status present.
             */
            public Builder setGetLiveTrackMessagesStatus(GetLiveTrackMessagesStatus value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                getLiveTrackMessagesStatus_ = value;

                return this;
            }
            /**
             * Clears the bit and resets to OK, so the getter returns OK while
             * hasGetLiveTrackMessagesStatus returns false.
             */
            public Builder clearGetLiveTrackMessagesStatus() {
                bitField0_ = (bitField0_ & ~0x00000001);
                getLiveTrackMessagesStatus_ = GetLiveTrackMessagesStatus.OK;

                return this;
            }

            // repeated LiveTrackMessage live_track_messages = 2;
            private java.util.List<LiveTrackMessage> liveTrackMessages_ =
                    java.util.Collections.emptyList();
            /**
             * Copy-on-write guard: while the 0x2 bit is clear the list may be the shared empty
             * list or one shared with a built message, so it is copied into a new ArrayList and
             * the bit is set before any change.
             */
            private void ensureLiveTrackMessagesIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    liveTrackMessages_ = new java.util.ArrayList<LiveTrackMessage>(liveTrackMessages_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * Returns a read-only view of the current backing list rather than a copy.
             */
            public java.util.List<LiveTrackMessage> getLiveTrackMessagesList() {
                return java.util.Collections.unmodifiableList(liveTrackMessages_);
            }
            /**
             * Reads the current list directly, owned or shared.
             */
            public int getLiveTrackMessagesCount() {
                return liveTrackMessages_.size();
            }
            public LiveTrackMessage getLiveTrackMessages(int index) {
                return liveTrackMessages_.get(index);
            }
            /**
             * Makes the list private first and then replaces one entry; an index outside the list
             * throws IndexOutOfBoundsException after the copy has already been made.
             */
            public Builder setLiveTrackMessages(
                    int index, LiveTrackMessage value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureLiveTrackMessagesIsMutable();
                liveTrackMessages_.set(index, value);

                return this;
            }
            /**
             * Calls build on the entry Builder first, so an incomplete entry throws before the
             * list changes.
             */
            public Builder setLiveTrackMessages(
                    int index, LiveTrackMessage.Builder builderForValue) {
                ensureLiveTrackMessagesIsMutable();
                liveTrackMessages_.set(index, builderForValue.build());

                return this;
            }
            /**
             * Rejects null, makes the list private if it is shared, then appends at the end.
             */
            public Builder addLiveTrackMessages(LiveTrackMessage value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureLiveTrackMessagesIsMutable();
                liveTrackMessages_.add(value);

                return this;
            }
            /**
             * Inserts at the index and shifts later entries up; valid indexes run from 0 to the
             * current count.
             */
            public Builder addLiveTrackMessages(
                    int index, LiveTrackMessage value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureLiveTrackMessagesIsMutable();
                liveTrackMessages_.add(index, value);

                return this;
            }
            /**
             * Builds the entry with the required-field check before appending it.
             */
            public Builder addLiveTrackMessages(
                    LiveTrackMessage.Builder builderForValue) {
                ensureLiveTrackMessagesIsMutable();
                liveTrackMessages_.add(builderForValue.build());

                return this;
            }
            /**
             * Builds the entry, then inserts it at the index, shifting later entries up.
             */
            public Builder addLiveTrackMessages(
                    int index, LiveTrackMessage.Builder builderForValue) {
                ensureLiveTrackMessagesIsMutable();
                liveTrackMessages_.add(index, builderForValue.build());

                return this;
            }
            /**
             * Makes the list private and then appends the values in iteration order through the
             * superclass helper.
             */
            public Builder addAllLiveTrackMessages(
                    java.lang.Iterable<? extends LiveTrackMessage> values) {
                ensureLiveTrackMessagesIsMutable();
                super.addAll(values, liveTrackMessages_);

                return this;
            }
            /**
             * Drops the list in favour of the shared empty list and clears the ownership bit; no
             * copy is made until the next change.
             */
            public Builder clearLiveTrackMessages() {
                liveTrackMessages_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);

                return this;
            }
            /**
             * Makes the list private and removes one entry, shifting later entries down; a bad
             * index throws IndexOutOfBoundsException.
             */
            public Builder removeLiveTrackMessages(int index) {
                ensureLiveTrackMessagesIsMutable();
                liveTrackMessages_.remove(index);

                return this;
            }

            // optional uint32 call_interval = 3;
            private int callInterval_;
            /**
             * Reads Builder bit 0x4, which buildPartial turns into the message's bit 0x2.
             */
            public boolean hasCallInterval() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public int getCallInterval() {
                return callInterval_;
            }
            /**
             * Stores any int and marks it present; negative values stand for unsigned values of
             * 2^31 and above.
             */
            public Builder setCallInterval(int value) {
                bitField0_ |= 0x00000004;
                callInterval_ = value;

                return this;
            }
            /**
             * Clears bit 0x4 and resets the interval to 0.
             */
            public Builder clearCallInterval() {
                bitField0_ = (bitField0_ & ~0x00000004);
                callInterval_ = 0;

                return this;
            }
        }

        static {
            // Creates the shared default reply when the class is first used; its status reads OK
            // but is not marked present.
            defaultInstance = new GetLiveTrackMessagesResponse(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only accessors shared by the reply and its Builder; the list getter returns an
     * unmodifiable list in both.
     */
    public interface GetLiveTrackMessagesResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        // required GetLiveTrackMessagesStatus get_live_track_messages_status = 1;
        boolean hasGetLiveTrackMessagesStatus();
        GetLiveTrackMessagesResponse.GetLiveTrackMessagesStatus getGetLiveTrackMessagesStatus();

        // repeated LiveTrackMessage live_track_messages = 2;
        java.util.List<LiveTrackMessage>
        getLiveTrackMessagesList();
        LiveTrackMessage getLiveTrackMessages(int index);
        int getLiveTrackMessagesCount();

        // optional uint32 call_interval = 3;
        boolean hasCallInterval();
        int getCallInterval();
    }

    /**
     * Holds a fetch request with one optional unsigned 64-bit field,
     * last_received_tracker_message_seq. With no required fields, build never throws, and a
     * request with the field unset serializes to zero bytes.
     */
    public static final class GetLiveTrackMessagesRequest extends
            com.google.protobuf.GeneratedMessageLite implements
            GetLiveTrackMessagesRequestOrBuilder {
        // Use GetLiveTrackMessagesRequest.newBuilder() to construct.
        private GetLiveTrackMessagesRequest(Builder builder) {
            super(builder);
        }
        /**
         * Used only to create the default instance.
         */
        private GetLiveTrackMessagesRequest(boolean noInit) {}

        private static final GetLiveTrackMessagesRequest defaultInstance;
        public static GetLiveTrackMessagesRequest getDefaultInstance() {
            return defaultInstance;
        }

        public GetLiveTrackMessagesRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Single presence bit 0x1, laid out the same in the Builder.
         */
        private int bitField0_;

        // optional uint64 last_received_tracker_message_seq = 1;
        public static final int LAST_RECEIVED_TRACKER_MESSAGE_SEQ_FIELD_NUMBER = 1;
        /**
         * Unsigned 64-bit value in a signed long; values above Long.MAX_VALUE read as negative.
         */
        private long lastReceivedTrackerMessageSeq_;
        public boolean hasLastReceivedTrackerMessageSeq() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns 0 when unset; only hasLastReceivedTrackerMessageSeq tells an absent value from a
         * real 0.
         */
        public long getLastReceivedTrackerMessageSeq() {
            return lastReceivedTrackerMessageSeq_;
        }

        private void initFields() {
            lastReceivedTrackerMessageSeq_ = 0L;
        }
        /**
         * Memoized like the other types, although this type always ends in 1 because it has no
         * required fields.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Always true: nothing is required and there are no nested messages to check.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes tag 8 and the varint only when the field is present.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeUInt64(1, lastReceivedTrackerMessageSeq_);
            }
        }

        /**
         * Memoized wire size, -1 until first computed.
         */
        private int memoizedSerializedSize = -1;
        /**
         * Example: sequence 1000 costs 1 tag byte + 2 varint bytes = 3; an unset sequence costs 0,
         * which is a valid encoding of this request.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt64Size(1, lastReceivedTrackerMessageSeq_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        protected java.lang.Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a request; buildParsed never rejects one because no field is required, so only
         * malformed bytes throw.
         */
        public static GetLiveTrackMessagesRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static GetLiveTrackMessagesRequest parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }
        /**
         * An empty array parses to a request with the sequence unset.
         */
        public static GetLiveTrackMessagesRequest parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static GetLiveTrackMessagesRequest parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }
        /**
         * Reads the stream to its end as one request.
         */
        public static GetLiveTrackMessagesRequest parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static GetLiveTrackMessagesRequest parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
                    .buildParsed();
        }
        /**
         * Returns null at a clean end of stream; a zero-length prefix gives a request with no
         * field set.
         */
        public static GetLiveTrackMessagesRequest parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static GetLiveTrackMessagesRequest parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        /**
         * Stops when the coded stream reports tag 0.
         */
        public static GetLiveTrackMessagesRequest parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static GetLiveTrackMessagesRequest parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Returns a Builder with the sequence unset.
         */
        public static Builder newBuilder() { return Builder.create(); }
        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(GetLiveTrackMessagesRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable form of the request; its one bit means the same thing as the message's.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        GetLiveTrackMessagesRequest, Builder>
                implements GetLiveTrackMessagesRequestOrBuilder {

            private static Builder create() {
                return new Builder();
            }

            private Builder() { maybeForceBuilderInitialization(); }
            private void maybeForceBuilderInitialization() {}

            /**
             * Clears the sequence and its bit.
             */
            @Override
            public Builder clear() {
                super.clear();
                lastReceivedTrackerMessageSeq_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * Copies the current value and presence through buildPartial.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public GetLiveTrackMessagesRequest getDefaultInstanceForType() {
                return GetLiveTrackMessagesRequest.getDefaultInstance();
            }

            /**
             * Never throws in practice, because isInitialized is always true for this type.
             */
            public GetLiveTrackMessagesRequest build() {
                GetLiveTrackMessagesRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            private GetLiveTrackMessagesRequest buildParsed()
                    throws com.google.protobuf.InvalidProtocolBufferException {
                GetLiveTrackMessagesRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Copies the value and maps bit 0x1 straight across.
             */
            public GetLiveTrackMessagesRequest buildPartial() {
                GetLiveTrackMessagesRequest result = new GetLiveTrackMessagesRequest(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.lastReceivedTrackerMessageSeq_ = lastReceivedTrackerMessageSeq_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Copies the sequence only when other has it set.
             */
            @Override
            public Builder mergeFrom(GetLiveTrackMessagesRequest other) {
                if (other == GetLiveTrackMessagesRequest.getDefaultInstance()) return this;
                if (other.hasLastReceivedTrackerMessageSeq()) {
                    setLastReceivedTrackerMessageSeq(other.getLastReceivedTrackerMessageSeq());
                }
                return this;
            }

            /**
             * Always true: the type has no required fields.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tag 8 is field 1 as a varint; a repeated occurrence overwrites the earlier value,
             * and other tags are skipped.
             */
            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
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
                            bitField0_ |= 0x00000001;
                            lastReceivedTrackerMessageSeq_ = input.readUInt64();
                            break;
                        }
                    }
                }
            }

            private int bitField0_;

            // optional uint64 last_received_tracker_message_seq = 1;
            private long lastReceivedTrackerMessageSeq_;
            public boolean hasLastReceivedTrackerMessageSeq() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public long getLastReceivedTrackerMessageSeq() {
                return lastReceivedTrackerMessageSeq_;
            }
            /**
             * Stores any long and marks it present, 0 included.
             */
            public Builder setLastReceivedTrackerMessageSeq(long value) {
                bitField0_ |= 0x00000001;
                lastReceivedTrackerMessageSeq_ = value;

                return this;
            }
            /**
             * Clears the bit and zeroes the value, which returns the request to an empty encoding.
             */
            public Builder clearLastReceivedTrackerMessageSeq() {
                bitField0_ = (bitField0_ & ~0x00000001);
                lastReceivedTrackerMessageSeq_ = 0L;

                return this;
            }
        }

        static {
            // Creates the shared default request with the sequence unset.
            defaultInstance = new GetLiveTrackMessagesRequest(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only accessors shared by the request and its Builder.
     */
    public interface GetLiveTrackMessagesRequestOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        // optional uint64 last_received_tracker_message_seq = 1;
        boolean hasLastReceivedTrackerMessageSeq();
        long getLastReceivedTrackerMessageSeq();
    }

    /**
     * Describes one failure from a send: a list of session ids, a required error type and optional
     * error text. Message bits are 0x1 for the error type and 0x2 for the text; the id list has no
     * has-bit.
     */
    public static final class SendLiveTrackMessageError extends
            com.google.protobuf.GeneratedMessageLite implements
            SendLiveTrackMessageErrorOrBuilder {
        // Use SendLiveTrackMessageError.newBuilder() to construct.
        private SendLiveTrackMessageError(Builder builder) {
            super(builder);
        }
        /**
         * Used only to create the default instance.
         */
        private SendLiveTrackMessageError(boolean noInit) {}

        private static final SendLiveTrackMessageError defaultInstance;
        public static SendLiveTrackMessageError getDefaultInstance() {
            return defaultInstance;
        }

        public SendLiveTrackMessageError getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Error kinds numbered 0 to 4. Here UNKNOWN_ERROR is 0, whereas both status enums in this
         * file give their UNKNOWN_ERROR the number 1, so raw numbers cannot be passed between
         * these enums.
         */
        public enum LiveTrackMessageErrorType
                implements com.google.protobuf.Internal.EnumLite {
            UNKNOWN_ERROR(0, 0),
            SENDER_SESSION_INVALID(1, 1),
            SENDER_SESSION_ENDED(2, 2),
            RECIPIENT_SESSION_INVALID(3, 3),
            RECIPIENT_SESSION_ENDED(4, 4),
            ;

            /**
             * Constants that mirror getNumber for use in switch statements.
             */
            public static final int UNKNOWN_ERROR_VALUE = 0;
            public static final int SENDER_SESSION_INVALID_VALUE = 1;
            public static final int SENDER_SESSION_ENDED_VALUE = 2;
            public static final int RECIPIENT_SESSION_INVALID_VALUE = 3;
            public static final int RECIPIENT_SESSION_ENDED_VALUE = 4;


            /**
             * Returns the wire number passed to the constructor.
             */
            public final int getNumber() { return value; }

            /**
             * Maps 0 to 4 to constants and any other number to null, which the parser treats as a
             * value it does not know.
             */
            public static LiveTrackMessageErrorType valueOf(int value) {
                switch (value) {
                    case 0: return UNKNOWN_ERROR;
                    case 1: return SENDER_SESSION_INVALID;
                    case 2: return SENDER_SESSION_ENDED;
                    case 3: return RECIPIENT_SESSION_INVALID;
                    case 4: return RECIPIENT_SESSION_ENDED;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<LiveTrackMessageErrorType>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Number lookup used by the protobuf runtime; it simply calls valueOf.
             */
            private static com.google.protobuf.Internal.EnumLiteMap<LiveTrackMessageErrorType>
                    internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<LiveTrackMessageErrorType>() {
                        public LiveTrackMessageErrorType findValueByNumber(int number) {
                            return LiveTrackMessageErrorType.valueOf(number);
                        }
                    };

            /**
             * Wire number only; the constructor's index argument is discarded.
             */
            private final int value;

            private LiveTrackMessageErrorType(int index, int value) {
                this.value = value;
            }
        }

        /**
         * Message bits: 0x1 error type, 0x2 error text. The Builder shifts both up by one because
         * its bit 0x1 tracks ownership of the id list.
         */
        private int bitField0_;

        // repeated string session_ids = 1;
        public static final int SESSION_IDS_FIELD_NUMBER = 1;
        /**
         * A list whose elements may be held as String or as raw ByteString and are decoded when
         * read; in a built message it is either the shared empty list or an unmodifiable wrapper.
         */
        private com.google.protobuf.LazyStringList sessionIds_;

        /**
         * Returns the stored list itself; it cannot be modified through this message.
         */
        public java.util.List<String>
        getSessionIdsList() {
            return sessionIds_;
        }
        /**
         * 0 when no ids were given; the list is never null.
         */
        public int getSessionIdsCount() {
            return sessionIds_.size();
        }
        /**
         * Returns the id at the index as a String, decoding stored bytes if needed; an
         * out-of-range index throws IndexOutOfBoundsException.
         */
        public String getSessionIds(int index) {
            return sessionIds_.get(index);
        }

        // required LiveTrackMessageErrorType live_track_message_error_type = 2;
        public static final int LIVE_TRACK_MESSAGE_ERROR_TYPE_FIELD_NUMBER = 2;
        /**
         * Holds UNKNOWN_ERROR when unset, which is also what wire number 0 decodes to, so
         * hasLiveTrackMessageErrorType is the only way to tell the two apart.
         */
        private LiveTrackMessageErrorType liveTrackMessageErrorType_;
        public boolean hasLiveTrackMessageErrorType() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public LiveTrackMessageErrorType getLiveTrackMessageErrorType() {
            return liveTrackMessageErrorType_;
        }

        // optional string error_message_text = 3;
        public static final int ERROR_MESSAGE_TEXT_FIELD_NUMBER = 3;
        /**
         * String or raw ByteString, switching form as the getters below are called.
         */
        private java.lang.Object errorMessageText_;
        public boolean hasErrorMessageText() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * Decodes the bytes and caches the String only when they are valid UTF-8, keeping
         * malformed bytes for writing back exactly.
         */
        public String getErrorMessageText() {
            java.lang.Object ref = errorMessageText_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (com.google.protobuf.Internal.isValidUtf8(bs)) {
                    errorMessageText_ = s;
                }
                return s;
            }
        }
        /**
         * Encodes the text once and caches the bytes for sizing and writing.
         */
        private com.google.protobuf.ByteString getErrorMessageTextBytes() {
            java.lang.Object ref = errorMessageText_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                errorMessageText_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * The default instance gets the shared empty string list, UNKNOWN_ERROR and empty text.
         */
        private void initFields() {
            sessionIds_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            liveTrackMessageErrorType_ = LiveTrackMessageErrorType.UNKNOWN_ERROR;
            errorMessageText_ = "";
        }
        /**
         * -1 unknown, 0 incomplete, 1 complete.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Only the error type is required; ids and text may be absent.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasLiveTrackMessageErrorType()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each id under tag 10 in list order, then the error type, then the text.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            for (int i = 0; i < sessionIds_.size(); i++) {
                // getByteString returns an element already held as bytes without re-encoding it,
                // and encodes the element to UTF-8 when it is held as a String.
                output.writeBytes(1, sessionIds_.getByteString(i));
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeEnum(2, liveTrackMessageErrorType_.getNumber());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(3, getErrorMessageTextBytes());
            }
        }

        /**
         * Memoized wire size, -1 until first computed.
         */
        private int memoizedSerializedSize = -1;
        /**
         * Example: ids "ab" and "cde" give (1 + 2) + (1 + 3) = 7 data bytes plus 2 tag bytes = 9,
         * type SENDER_SESSION_ENDED (2) adds 2, and text "x" adds 3, giving 14.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            {
                // Adds up each id's length prefix and bytes without its tag; the tags are added in
                // one step just below.
                int dataSize = 0;
                for (int i = 0; i < sessionIds_.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .computeBytesSizeNoTag(sessionIds_.getByteString(i));
                }
                size += dataSize;
                // Tag 10 fits in one byte, so each id adds exactly one tag byte; the count taken
                // from the list view equals sessionIds_.size().
                size += 1 * getSessionIdsList().size();
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(2, liveTrackMessageErrorType_.getNumber());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(3, getErrorMessageTextBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        protected java.lang.Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses one error; buildParsed throws InvalidProtocolBufferException when the error type
         * is absent or had an unknown number.
         */
        public static SendLiveTrackMessageError parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static SendLiveTrackMessageError parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }
        /**
         * Treats the whole array as one error; ids are appended in the order they occur.
         */
        public static SendLiveTrackMessageError parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static SendLiveTrackMessageError parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }
        /**
         * Reads the stream to its end as one error.
         */
        public static SendLiveTrackMessageError parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static SendLiveTrackMessageError parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
                    .buildParsed();
        }
        /**
         * Returns null only at a clean end of stream before the length prefix.
         */
        public static SendLiveTrackMessageError parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static SendLiveTrackMessageError parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        /**
         * Stops at tag 0, at end of input or at a pushed limit.
         */
        public static SendLiveTrackMessageError parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static SendLiveTrackMessageError parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Returns a Builder with no ids, no error type and no text.
         */
        public static Builder newBuilder() { return Builder.create(); }
        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(SendLiveTrackMessageError prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable form with Builder bits 0x1 for owning the id list, 0x2 for the error type and
         * 0x4 for the text.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        SendLiveTrackMessageError, Builder>
                implements SendLiveTrackMessageErrorOrBuilder {

            private static Builder create() {
                return new Builder();
            }

            private Builder() { maybeForceBuilderInitialization(); }
            private void maybeForceBuilderInitialization() {}

            /**
             * Resets all fields and bits; the id list returns to the shared empty list, so the
             * next add copies.
             */
            @Override
            public Builder clear() {
                super.clear();
                sessionIds_ = com.google.protobuf.LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000001);
                liveTrackMessageErrorType_ = LiveTrackMessageErrorType.UNKNOWN_ERROR;
                bitField0_ = (bitField0_ & ~0x00000002);
                errorMessageText_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * Goes through buildPartial, which freezes this Builder's id list and clears its
             * ownership bit as a side effect.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public SendLiveTrackMessageError getDefaultInstanceForType() {
                return SendLiveTrackMessageError.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException when the error type is absent.
             */
            public SendLiveTrackMessageError build() {
                SendLiveTrackMessageError result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Same check, reported as InvalidProtocolBufferException for the parse methods.
             */
            private SendLiveTrackMessageError buildParsed()
                    throws com.google.protobuf.InvalidProtocolBufferException {
                SendLiveTrackMessageError result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Builds without checks and remaps bits: Builder 0x2 becomes message 0x1 and Builder
             * 0x4 becomes message 0x2.
             */
            public SendLiveTrackMessageError buildPartial() {
                SendLiveTrackMessageError result = new SendLiveTrackMessageError(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                // Wraps an owned id list as unmodifiable and clears ownership, so the message and
                // the Builder share it and the Builder copies before its next change.
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    sessionIds_ = new com.google.protobuf.UnmodifiableLazyStringList(
                            sessionIds_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                // Assigned in every case; an unowned list is already immutable.
                result.sessionIds_ = sessionIds_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.liveTrackMessageErrorType_ = liveTrackMessageErrorType_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.errorMessageText_ = errorMessageText_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Appends other's ids after the existing ones and overwrites the type and text when
             * other has them. Example: merging ids ["a"] into a Builder holding ["b"] gives ["b",
             * "a"].
             */
            @Override
            public Builder mergeFrom(SendLiveTrackMessageError other) {
                if (other == SendLiveTrackMessageError.getDefaultInstance()) return this;
                if (!other.sessionIds_.isEmpty()) {
                    // With no ids of its own, the Builder adopts other's immutable list by
                    // reference and leaves it unowned.
                    if (sessionIds_.isEmpty()) {
                        sessionIds_ = other.sessionIds_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        // Copies a shared list before appending so other's list is never modified.
                        ensureSessionIdsIsMutable();
                        sessionIds_.addAll(other.sessionIds_);
                    }

                }
                if (other.hasLiveTrackMessageErrorType()) {
                    setLiveTrackMessageErrorType(other.getLiveTrackMessageErrorType());
                }
                if (other.hasErrorMessageText()) {
                    setErrorMessageText(other.getErrorMessageText());
                }
                return this;
            }

            /**
             * Rechecks the error type on each call without caching.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasLiveTrackMessageErrorType()) {

                    return false;
                }
                return true;
            }

            /**
             * Tag 10 is one session id as length-delimited bytes, 16 is the error type as a varint
             * (2 << 3 | 0) and 26 is the text, length-delimited (3 << 3 | 2).
             */
            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            // Skips fields this type does not know and stops on an end-group tag.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            // Every tag-10 occurrence adds one id, so the ids keep their wire
                            // order; the list is made private first.
                            ensureSessionIdsIsMutable();
                            // Stored as raw bytes and decoded only when the id is read as a
                            // String.
                            sessionIds_.add(input.readBytes());
                            break;
                        }
                        case 16: {
                            // Reads the raw number so an unknown one can be recognised before
                            // storing.
                            int rawValue = input.readEnum();
                            LiveTrackMessageErrorType value = LiveTrackMessageErrorType.valueOf(rawValue);
                            // An unknown number such as 7 leaves the type unset, which makes
                            // buildParsed reject the error.
                            if (value != null) {
                                bitField0_ |= 0x00000002;
                                liveTrackMessageErrorType_ = value;
                            }
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x00000004;
                            // Raw text bytes; decoding is deferred until the text is read as a
                            // String.
                            errorMessageText_ = input.readBytes();
                            break;
                        }
                    }
                }
            }

            /**
             * Builder bits: 0x1 id list owned, 0x2 error type, 0x4 error text.
             */
            private int bitField0_;

            // repeated string session_ids = 1;
            private com.google.protobuf.LazyStringList sessionIds_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            /**
             * Copy-on-write guard: copies the shared empty list or a list shared with a built
             * message into a new private list before any change.
             */
            private void ensureSessionIdsIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    sessionIds_ = new com.google.protobuf.LazyStringArrayList(sessionIds_);
                    bitField0_ |= 0x00000001;
                }
            }
            /**
             * Read-only view of the current list, decoding elements on access.
             */
            public java.util.List<String>
            getSessionIdsList() {
                return java.util.Collections.unmodifiableList(sessionIds_);
            }
            public int getSessionIdsCount() {
                return sessionIds_.size();
            }
            public String getSessionIds(int index) {
                return sessionIds_.get(index);
            }
            /**
             * Rejects null, makes the list private, then replaces the id at the index; a bad index
             * throws IndexOutOfBoundsException.
             */
            public Builder setSessionIds(
                    int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSessionIdsIsMutable();
                sessionIds_.set(index, value);

                return this;
            }
            /**
             * Package-private path that appends raw bytes with no null check.
             */
            void addSessionIds(com.google.protobuf.ByteString value) {
                ensureSessionIdsIsMutable();
                sessionIds_.add(value);

            }
            /**
             * Rejects null, then appends the id at the end of a private list.
             */
            public Builder addSessionIds(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSessionIdsIsMutable();
                sessionIds_.add(value);

                return this;
            }
            /**
             * Makes the list private and appends the values in iteration order through the
             * superclass helper.
             */
            public Builder addAllSessionIds(
                    java.lang.Iterable<String> values) {
                ensureSessionIdsIsMutable();
                super.addAll(values, sessionIds_);

                return this;
            }
            /**
             * Returns to the shared empty list and drops ownership; no copy is made until the next
             * change.
             */
            public Builder clearSessionIds() {
                sessionIds_ = com.google.protobuf.LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000001);

                return this;
            }

            // required LiveTrackMessageErrorType live_track_message_error_type = 2;
            private LiveTrackMessageErrorType liveTrackMessageErrorType_ = LiveTrackMessageErrorType.UNKNOWN_ERROR;
            public boolean hasLiveTrackMessageErrorType() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public LiveTrackMessageErrorType getLiveTrackMessageErrorType() {
                return liveTrackMessageErrorType_;
            }
            /**
             * Rejects null; any valid constant, UNKNOWN_ERROR included, marks the type present.
             */
            public Builder setLiveTrackMessageErrorType(LiveTrackMessageErrorType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                liveTrackMessageErrorType_ = value;

                return this;
            }
            /**
             * Clears Builder bit 0x2 and resets to UNKNOWN_ERROR, so build fails until a type is
             * set again.
             */
            public Builder clearLiveTrackMessageErrorType() {
                bitField0_ = (bitField0_ & ~0x00000002);
                liveTrackMessageErrorType_ = LiveTrackMessageErrorType.UNKNOWN_ERROR;

                return this;
            }

            // optional string error_message_text = 3;
            private java.lang.Object errorMessageText_ = "";
            public boolean hasErrorMessageText() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * Decodes and caches stored bytes as a String without a UTF-8 check, unlike the
             * message getter.
             */
            public String getErrorMessageText() {
                java.lang.Object ref = errorMessageText_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref)
                            .toStringUtf8();
                    errorMessageText_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * Rejects null before touching the value or Builder bit 0x4.
             */
            public Builder setErrorMessageText(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                errorMessageText_ = value;

                return this;
            }
            /**
             * Package-private raw-bytes setter with no null check.
             */
            void setErrorMessageText(com.google.protobuf.ByteString value) {
                bitField0_ |= 0x00000004;
                errorMessageText_ = value;

            }
            /**
             * Clears Builder bit 0x4 and restores the default text.
             */
            public Builder clearErrorMessageText() {
                bitField0_ = (bitField0_ & ~0x00000004);
                errorMessageText_ = getDefaultInstance().getErrorMessageText();

                return this;
            }
        }

        static {
            // Creates the shared default error with no field present.
            defaultInstance = new SendLiveTrackMessageError(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only accessors shared by the error and its Builder.
     */
    public interface SendLiveTrackMessageErrorOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        // repeated string session_ids = 1;
        java.util.List<String>
        getSessionIdsList();
        int getSessionIdsCount();
        String getSessionIds(int index);

        // required LiveTrackMessageErrorType live_track_message_error_type = 2;
        boolean hasLiveTrackMessageErrorType();
        SendLiveTrackMessageError.LiveTrackMessageErrorType getLiveTrackMessageErrorType();

        // optional string error_message_text = 3;
        boolean hasErrorMessageText();
        String getErrorMessageText();
    }

    /**
     * Holds the reply to a send: an optional status and a list of SendLiveTrackMessageError
     * entries. Only the entries affect isInitialized, each needing its error type; message bit 0x1
     * tracks the status.
     */
    public static final class SendLiveTrackMessageResponse extends
            com.google.protobuf.GeneratedMessageLite implements
            SendLiveTrackMessageResponseOrBuilder {
        // Use SendLiveTrackMessageResponse.newBuilder() to construct.
        private SendLiveTrackMessageResponse(Builder builder) {
            super(builder);
        }
        /**
         * Used only to create the default instance.
         */
        private SendLiveTrackMessageResponse(boolean noInit) {}

        private static final SendLiveTrackMessageResponse defaultInstance;
        public static SendLiveTrackMessageResponse getDefaultInstance() {
            return defaultInstance;
        }

        public SendLiveTrackMessageResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Send status codes 0 to 7: the same first seven numbers as the fetch status, plus
         * EMPTY_SESSION_IDS as 7. valueOf returns null for any other number.
         */
        public enum SendLiveTrackMessageStatus
                implements com.google.protobuf.Internal.EnumLite {
            OK(0, 0),
            UNKNOWN_ERROR(1, 1),
            NETWORK_FAILURE(2, 2),
            TIMEOUT(3, 3),
            SERVER_ERROR(4, 4),
            INVALID_SERVER_RESPONSE(5, 5),
            NOT_LIVE_TRACKING(6, 6),
            EMPTY_SESSION_IDS(7, 7),
            ;

            /**
             * Constants that mirror getNumber for switch statements on raw numbers.
             */
            public static final int OK_VALUE = 0;
            public static final int UNKNOWN_ERROR_VALUE = 1;
            public static final int NETWORK_FAILURE_VALUE = 2;
            public static final int TIMEOUT_VALUE = 3;
            public static final int SERVER_ERROR_VALUE = 4;
            public static final int INVALID_SERVER_RESPONSE_VALUE = 5;
            public static final int NOT_LIVE_TRACKING_VALUE = 6;
            public static final int EMPTY_SESSION_IDS_VALUE = 7;


            /**
             * Returns the wire number given to the constant.
             */
            public final int getNumber() { return value; }

            /**
             * Example: 7 maps to EMPTY_SESSION_IDS, while 8 maps to null and is treated as a value
             * this code does not know.
             */
            public static SendLiveTrackMessageStatus valueOf(int value) {
                switch (value) {
                    case 0: return OK;
                    case 1: return UNKNOWN_ERROR;
                    case 2: return NETWORK_FAILURE;
                    case 3: return TIMEOUT;
                    case 4: return SERVER_ERROR;
                    case 5: return INVALID_SERVER_RESPONSE;
                    case 6: return NOT_LIVE_TRACKING;
                    case 7: return EMPTY_SESSION_IDS;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<SendLiveTrackMessageStatus>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Runtime lookup that simply calls valueOf.
             */
            private static com.google.protobuf.Internal.EnumLiteMap<SendLiveTrackMessageStatus>
                    internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<SendLiveTrackMessageStatus>() {
                        public SendLiveTrackMessageStatus findValueByNumber(int number) {
                            return SendLiveTrackMessageStatus.valueOf(number);
                        }
                    };

            /**
             * Wire number only; the index argument is not stored.
             */
            private final int value;

            private SendLiveTrackMessageStatus(int index, int value) {
                this.value = value;
            }
        }

        /**
         * Single message bit 0x1 for the status; the error list needs no has-bit.
         */
        private int bitField0_;

        // optional SendLiveTrackMessageStatus send_live_track_message_status = 1;
        public static final int SEND_LIVE_TRACK_MESSAGE_STATUS_FIELD_NUMBER = 1;
        /**
         * Holds OK when unset, so an absent status and an explicit OK read the same except through
         * hasSendLiveTrackMessageStatus.
         */
        private SendLiveTrackMessageStatus sendLiveTrackMessageStatus_;
        public boolean hasSendLiveTrackMessageStatus() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public SendLiveTrackMessageStatus getSendLiveTrackMessageStatus() {
            return sendLiveTrackMessageStatus_;
        }

        // repeated SendLiveTrackMessageError send_live_track_message_errors = 2;
        public static final int SEND_LIVE_TRACK_MESSAGE_ERRORS_FIELD_NUMBER = 2;
        /**
         * Either the shared empty list or an unmodifiable list from the Builder in a built
         * message.
         */
        private java.util.List<SendLiveTrackMessageError> sendLiveTrackMessageErrors_;

        /**
         * Returns the stored list directly; it cannot be modified.
         */
        public java.util.List<SendLiveTrackMessageError> getSendLiveTrackMessageErrorsList() {
            return sendLiveTrackMessageErrors_;
        }
        /**
         * Same list typed as the read-only interface.
         */
        public java.util.List<? extends SendLiveTrackMessageErrorOrBuilder>
        getSendLiveTrackMessageErrorsOrBuilderList() {
            return sendLiveTrackMessageErrors_;
        }
        public int getSendLiveTrackMessageErrorsCount() {
            return sendLiveTrackMessageErrors_.size();
        }
        /**
         * Throws IndexOutOfBoundsException for an index outside the list.
         */
        public SendLiveTrackMessageError getSendLiveTrackMessageErrors(int index) {
            return sendLiveTrackMessageErrors_.get(index);
        }
        public SendLiveTrackMessageErrorOrBuilder getSendLiveTrackMessageErrorsOrBuilder(
                int index) {
            return sendLiveTrackMessageErrors_.get(index);
        }

        /**
         * The default reply reads status OK, not marked present, and has no errors.
         */
        private void initFields() {
            sendLiveTrackMessageStatus_ = SendLiveTrackMessageStatus.OK;
            sendLiveTrackMessageErrors_ = java.util.Collections.emptyList();
        }
        /**
         * -1 unknown, 0 incomplete, 1 complete.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * The status is optional, so only the entries are checked, each needing its error type; an
         * empty list passes.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            for (int i = 0; i < getSendLiveTrackMessageErrorsCount(); i++) {
                if (!getSendLiveTrackMessageErrors(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the status if present, then each error under tag 18 in list order.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Memoizes each entry's size first, and writeMessage reuses it as that entry's length
            // prefix.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeEnum(1, sendLiveTrackMessageStatus_.getNumber());
            }
            for (int i = 0; i < sendLiveTrackMessageErrors_.size(); i++) {
                output.writeMessage(2, sendLiveTrackMessageErrors_.get(i));
            }
        }

        /**
         * Memoized total, -1 until first computed.
         */
        private int memoizedSerializedSize = -1;
        /**
         * Example: status EMPTY_SESSION_IDS (7) costs 2, and one 14-byte error costs 1 tag + 1
         * length + 14 = 16, giving 18.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(1, sendLiveTrackMessageStatus_.getNumber());
            }
            for (int i = 0; i < sendLiveTrackMessageErrors_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(2, sendLiveTrackMessageErrors_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        protected java.lang.Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a reply; buildParsed rejects it only when an entry lacks its error type.
         */
        public static SendLiveTrackMessageResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static SendLiveTrackMessageResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }
        /**
         * Treats the whole array as one reply.
         */
        public static SendLiveTrackMessageResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static SendLiveTrackMessageResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }
        /**
         * Reads the stream to its end.
         */
        public static SendLiveTrackMessageResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static SendLiveTrackMessageResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
                    .buildParsed();
        }
        /**
         * Null only at a clean end of stream before the length prefix.
         */
        public static SendLiveTrackMessageResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static SendLiveTrackMessageResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        /**
         * Stops at tag 0.
         */
        public static SendLiveTrackMessageResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static SendLiveTrackMessageResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Returns a Builder with no status and no errors.
         */
        public static Builder newBuilder() { return Builder.create(); }
        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(SendLiveTrackMessageResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable form with Builder bits 0x1 for the status and 0x2 for owning the error list.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        SendLiveTrackMessageResponse, Builder>
                implements SendLiveTrackMessageResponseOrBuilder {

            private static Builder create() {
                return new Builder();
            }

            private Builder() { maybeForceBuilderInitialization(); }
            private void maybeForceBuilderInitialization() {}

            /**
             * Resets the status to OK and the list to the shared empty list, clearing both bits.
             */
            @Override
            public Builder clear() {
                super.clear();
                sendLiveTrackMessageStatus_ = SendLiveTrackMessageStatus.OK;
                bitField0_ = (bitField0_ & ~0x00000001);
                sendLiveTrackMessageErrors_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            /**
             * Goes through buildPartial, which also freezes this Builder's list.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public SendLiveTrackMessageResponse getDefaultInstanceForType() {
                return SendLiveTrackMessageResponse.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException when any entry lacks its error type.
             */
            public SendLiveTrackMessageResponse build() {
                SendLiveTrackMessageResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Same check, reported as InvalidProtocolBufferException.
             */
            private SendLiveTrackMessageResponse buildParsed()
                    throws com.google.protobuf.InvalidProtocolBufferException {
                SendLiveTrackMessageResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Builds without checks; only the status bit is carried into the message, since the
             * list needs no presence bit.
             */
            public SendLiveTrackMessageResponse buildPartial() {
                SendLiveTrackMessageResponse result = new SendLiveTrackMessageResponse(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.sendLiveTrackMessageStatus_ = sendLiveTrackMessageStatus_;
                // Freezes an owned list and clears ownership so the Builder copies before its next
                // change.
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    sendLiveTrackMessageErrors_ = java.util.Collections.unmodifiableList(sendLiveTrackMessageErrors_);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.sendLiveTrackMessageErrors_ = sendLiveTrackMessageErrors_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Overwrites the status when other has one and appends other's errors after the
             * existing entries.
             */
            @Override
            public Builder mergeFrom(SendLiveTrackMessageResponse other) {
                if (other == SendLiveTrackMessageResponse.getDefaultInstance()) return this;
                if (other.hasSendLiveTrackMessageStatus()) {
                    setSendLiveTrackMessageStatus(other.getSendLiveTrackMessageStatus());
                }
                if (!other.sendLiveTrackMessageErrors_.isEmpty()) {
                    // Adopts other's immutable list by reference when this Builder has no entries.
                    if (sendLiveTrackMessageErrors_.isEmpty()) {
                        sendLiveTrackMessageErrors_ = other.sendLiveTrackMessageErrors_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        // Makes a private copy first so other's list stays untouched.
                        ensureSendLiveTrackMessageErrorsIsMutable();
                        sendLiveTrackMessageErrors_.addAll(other.sendLiveTrackMessageErrors_);
                    }

                }
                return this;
            }

            /**
             * Checks each entry again on every call, without caching.
             */
            @Override
            public final boolean isInitialized() {
                for (int i = 0; i < getSendLiveTrackMessageErrorsCount(); i++) {
                    if (!getSendLiveTrackMessageErrors(i).isInitialized()) {

                        return false;
                    }
                }
                return true;
            }

            /**
             * Tag 8 is the status as a varint and tag 18 is one error entry, length-delimited;
             * each tag-18 occurrence adds a new entry.
             */
            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            // Skips fields this type does not know and stops on an end-group tag.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            int rawValue = input.readEnum();
                            SendLiveTrackMessageStatus value = SendLiveTrackMessageStatus.valueOf(rawValue);
                            // An unknown number leaves the optional status unset; unlike the fetch
                            // reply, the reply is still accepted.
                            if (value != null) {
                                bitField0_ |= 0x00000001;
                                sendLiveTrackMessageStatus_ = value;
                            }
                            break;
                        }
                        case 18: {
                            // A fresh entry Builder for each occurrence, since each one is its own
                            // list element.
                            SendLiveTrackMessageError.Builder subBuilder = SendLiveTrackMessageError.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            // Finished with buildPartial; the required error type is checked when
                            // the whole reply is built.
                            addSendLiveTrackMessageErrors(subBuilder.buildPartial());
                            break;
                        }
                    }
                }
            }

            /**
             * Builder bits: 0x1 status present, 0x2 error list owned.
             */
            private int bitField0_;

            // optional SendLiveTrackMessageStatus send_live_track_message_status = 1;
            private SendLiveTrackMessageStatus sendLiveTrackMessageStatus_ = SendLiveTrackMessageStatus.OK;
            public boolean hasSendLiveTrackMessageStatus() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public SendLiveTrackMessageStatus getSendLiveTrackMessageStatus() {
                return sendLiveTrackMessageStatus_;
            }
            /**
             * Rejects null; any constant, OK included, marks the status present.
             */
            public Builder setSendLiveTrackMessageStatus(SendLiveTrackMessageStatus value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                sendLiveTrackMessageStatus_ = value;

                return this;
            }
            /**
             * Clears the bit and resets to OK.
             */
            public Builder clearSendLiveTrackMessageStatus() {
                bitField0_ = (bitField0_ & ~0x00000001);
                sendLiveTrackMessageStatus_ = SendLiveTrackMessageStatus.OK;

                return this;
            }

            // repeated SendLiveTrackMessageError send_live_track_message_errors = 2;
            private java.util.List<SendLiveTrackMessageError> sendLiveTrackMessageErrors_ =
                    java.util.Collections.emptyList();
            /**
             * Copies the shared empty list or a list shared with a built message into a new
             * ArrayList before any change and records ownership.
             */
            private void ensureSendLiveTrackMessageErrorsIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    sendLiveTrackMessageErrors_ = new java.util.ArrayList<SendLiveTrackMessageError>(sendLiveTrackMessageErrors_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * Read-only view of the current backing list.
             */
            public java.util.List<SendLiveTrackMessageError> getSendLiveTrackMessageErrorsList() {
                return java.util.Collections.unmodifiableList(sendLiveTrackMessageErrors_);
            }
            public int getSendLiveTrackMessageErrorsCount() {
                return sendLiveTrackMessageErrors_.size();
            }
            public SendLiveTrackMessageError getSendLiveTrackMessageErrors(int index) {
                return sendLiveTrackMessageErrors_.get(index);
            }
            /**
             * Makes the list private, then replaces an entry; a bad index throws
             * IndexOutOfBoundsException.
             */
            public Builder setSendLiveTrackMessageErrors(
                    int index, SendLiveTrackMessageError value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSendLiveTrackMessageErrorsIsMutable();
                sendLiveTrackMessageErrors_.set(index, value);

                return this;
            }
            /**
             * Builds the entry first, so an entry without an error type throws before the list
             * changes.
             */
            public Builder setSendLiveTrackMessageErrors(
                    int index, SendLiveTrackMessageError.Builder builderForValue) {
                ensureSendLiveTrackMessageErrorsIsMutable();
                sendLiveTrackMessageErrors_.set(index, builderForValue.build());

                return this;
            }
            /**
             * Rejects null, makes the list private and appends.
             */
            public Builder addSendLiveTrackMessageErrors(SendLiveTrackMessageError value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSendLiveTrackMessageErrorsIsMutable();
                sendLiveTrackMessageErrors_.add(value);

                return this;
            }
            /**
             * Inserts at the index, shifting later entries up.
             */
            public Builder addSendLiveTrackMessageErrors(
                    int index, SendLiveTrackMessageError value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSendLiveTrackMessageErrorsIsMutable();
                sendLiveTrackMessageErrors_.add(index, value);

                return this;
            }
            /**
             * Builds, with the required check, and appends.
             */
            public Builder addSendLiveTrackMessageErrors(
                    SendLiveTrackMessageError.Builder builderForValue) {
                ensureSendLiveTrackMessageErrorsIsMutable();
                sendLiveTrackMessageErrors_.add(builderForValue.build());

                return this;
            }
            /**
             * Builds, with the required check, and inserts at the index.
             */
            public Builder addSendLiveTrackMessageErrors(
                    int index, SendLiveTrackMessageError.Builder builderForValue) {
                ensureSendLiveTrackMessageErrorsIsMutable();
                sendLiveTrackMessageErrors_.add(index, builderForValue.build());

                return this;
            }
            /**
             * Makes the list private and appends the values in iteration order.
             */
            public Builder addAllSendLiveTrackMessageErrors(
                    java.lang.Iterable<? extends SendLiveTrackMessageError> values) {
                ensureSendLiveTrackMessageErrorsIsMutable();
                super.addAll(values, sendLiveTrackMessageErrors_);

                return this;
            }
            /**
             * Returns to the shared empty list without copying and clears ownership.
             */
            public Builder clearSendLiveTrackMessageErrors() {
                sendLiveTrackMessageErrors_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);

                return this;
            }
            /**
             * Makes the list private and removes the entry at the index.
             */
            public Builder removeSendLiveTrackMessageErrors(int index) {
                ensureSendLiveTrackMessageErrorsIsMutable();
                sendLiveTrackMessageErrors_.remove(index);

                return this;
            }
        }

        static {
            // Creates the shared default reply when the class is first used.
            defaultInstance = new SendLiveTrackMessageResponse(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only accessors shared by the reply and its Builder.
     */
    public interface SendLiveTrackMessageResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        // optional SendLiveTrackMessageStatus send_live_track_message_status = 1;
        boolean hasSendLiveTrackMessageStatus();
        SendLiveTrackMessageResponse.SendLiveTrackMessageStatus getSendLiveTrackMessageStatus();

        // repeated SendLiveTrackMessageError send_live_track_message_errors = 2;
        java.util.List<SendLiveTrackMessageError>
        getSendLiveTrackMessageErrorsList();
        SendLiveTrackMessageError getSendLiveTrackMessageErrors(int index);
        int getSendLiveTrackMessageErrorsCount();
    }

    /**
     * Holds a send request: a list of recipient session ids and a required body whose own three
     * fields must also be set. An empty recipient list is still accepted by isInitialized. Message
     * bit 0x1 tracks the body.
     */
    public static final class SendLiveTrackMessageRequest extends
            com.google.protobuf.GeneratedMessageLite implements
            SendLiveTrackMessageRequestOrBuilder {
        // Use SendLiveTrackMessageRequest.newBuilder() to construct.
        private SendLiveTrackMessageRequest(Builder builder) {
            super(builder);
        }
        /**
         * Used only to create the default instance.
         */
        private SendLiveTrackMessageRequest(boolean noInit) {}

        private static final SendLiveTrackMessageRequest defaultInstance;
        public static SendLiveTrackMessageRequest getDefaultInstance() {
            return defaultInstance;
        }

        public SendLiveTrackMessageRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Single message bit 0x1 for the body; the Builder keeps the body in bit 0x2 because its
         * bit 0x1 tracks ownership of the recipient list.
         */
        private int bitField0_;

        // repeated string recipient_session_ids = 1;
        public static final int RECIPIENT_SESSION_IDS_FIELD_NUMBER = 1;
        /**
         * Lazily decoded string list: the shared empty list or an unmodifiable wrapper in a built
         * message.
         */
        private com.google.protobuf.LazyStringList recipientSessionIds_;

        /**
         * Returns the stored list itself; it cannot be modified.
         */
        public java.util.List<String>
        getRecipientSessionIdsList() {
            return recipientSessionIds_;
        }
        public int getRecipientSessionIdsCount() {
            return recipientSessionIds_.size();
        }
        /**
         * Decodes the id at the index if it is still held as bytes; a bad index throws
         * IndexOutOfBoundsException.
         */
        public String getRecipientSessionIds(int index) {
            return recipientSessionIds_.get(index);
        }

        // required LiveTrackMessageBody live_track_message_body = 2;
        public static final int LIVE_TRACK_MESSAGE_BODY_FIELD_NUMBER = 2;
        /**
         * Never null; holds the default body when unset.
         */
        private LiveTrackMessageBody liveTrackMessageBody_;
        public boolean hasLiveTrackMessageBody() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public LiveTrackMessageBody getLiveTrackMessageBody() {
            return liveTrackMessageBody_;
        }

        /**
         * The default request has no recipients and the default body.
         */
        private void initFields() {
            recipientSessionIds_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            liveTrackMessageBody_ = LiveTrackMessageBody.getDefaultInstance();
        }
        /**
         * -1 unknown, 0 incomplete, 1 complete.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Requires the body and every required field inside it; the recipient list is not checked
         * and may be empty.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasLiveTrackMessageBody()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!getLiveTrackMessageBody().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each recipient under tag 10 in list order, then the body under tag 18.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Memoizes the body's size first, which writeMessage reuses as the body's length
            // prefix.
            getSerializedSize();
            for (int i = 0; i < recipientSessionIds_.size(); i++) {
                output.writeBytes(1, recipientSessionIds_.getByteString(i));
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(2, liveTrackMessageBody_);
            }
        }

        /**
         * Memoized total, -1 until first computed.
         */
        private int memoizedSerializedSize = -1;
        /**
         * Example: one recipient "s1" costs 1 tag + 1 length + 2 = 4, and a 9-byte body costs 1 +
         * 1 + 9 = 11, giving 15.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            {
                int dataSize = 0;
                for (int i = 0; i < recipientSessionIds_.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .computeBytesSizeNoTag(recipientSessionIds_.getByteString(i));
                }
                size += dataSize;
                // One tag byte per recipient, because tag 10 fits in a single byte.
                size += 1 * getRecipientSessionIdsList().size();
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(2, liveTrackMessageBody_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        protected java.lang.Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a request; buildParsed throws when the body or any of its fields is absent.
         */
        public static SendLiveTrackMessageRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static SendLiveTrackMessageRequest parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }
        /**
         * Treats the whole array as one request.
         */
        public static SendLiveTrackMessageRequest parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static SendLiveTrackMessageRequest parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }
        /**
         * Reads the stream to its end.
         */
        public static SendLiveTrackMessageRequest parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static SendLiveTrackMessageRequest parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
                    .buildParsed();
        }
        /**
         * Null only at a clean end of stream.
         */
        public static SendLiveTrackMessageRequest parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static SendLiveTrackMessageRequest parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        /**
         * Stops at tag 0.
         */
        public static SendLiveTrackMessageRequest parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static SendLiveTrackMessageRequest parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Returns a Builder with no recipients and no body.
         */
        public static Builder newBuilder() { return Builder.create(); }
        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(SendLiveTrackMessageRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable form with Builder bits 0x1 for owning the recipient list and 0x2 for the body.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        SendLiveTrackMessageRequest, Builder>
                implements SendLiveTrackMessageRequestOrBuilder {

            private static Builder create() {
                return new Builder();
            }

            private Builder() { maybeForceBuilderInitialization(); }
            private void maybeForceBuilderInitialization() {}

            /**
             * Resets the recipients to the shared empty list and the body to its default, clearing
             * both bits.
             */
            @Override
            public Builder clear() {
                super.clear();
                recipientSessionIds_ = com.google.protobuf.LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000001);
                liveTrackMessageBody_ = LiveTrackMessageBody.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            /**
             * Goes through buildPartial, which also freezes this Builder's recipient list.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public SendLiveTrackMessageRequest getDefaultInstanceForType() {
                return SendLiveTrackMessageRequest.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException when the body is absent or incomplete.
             */
            public SendLiveTrackMessageRequest build() {
                SendLiveTrackMessageRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Same check, reported as InvalidProtocolBufferException.
             */
            private SendLiveTrackMessageRequest buildParsed()
                    throws com.google.protobuf.InvalidProtocolBufferException {
                SendLiveTrackMessageRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Builds without checks and moves the body bit from Builder 0x2 to message 0x1.
             */
            public SendLiveTrackMessageRequest buildPartial() {
                SendLiveTrackMessageRequest result = new SendLiveTrackMessageRequest(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                // Wraps an owned recipient list as unmodifiable and clears ownership, so the
                // Builder copies before its next change.
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    recipientSessionIds_ = new com.google.protobuf.UnmodifiableLazyStringList(
                            recipientSessionIds_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.recipientSessionIds_ = recipientSessionIds_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.liveTrackMessageBody_ = liveTrackMessageBody_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Appends other's recipients after the existing ones and merges other's body field by
             * field into the current body.
             */
            @Override
            public Builder mergeFrom(SendLiveTrackMessageRequest other) {
                if (other == SendLiveTrackMessageRequest.getDefaultInstance()) return this;
                if (!other.recipientSessionIds_.isEmpty()) {
                    // Adopts other's immutable list by reference when this Builder has no
                    // recipients.
                    if (recipientSessionIds_.isEmpty()) {
                        recipientSessionIds_ = other.recipientSessionIds_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        // Copies a shared list before appending.
                        ensureRecipientSessionIdsIsMutable();
                        recipientSessionIds_.addAll(other.recipientSessionIds_);
                    }

                }
                if (other.hasLiveTrackMessageBody()) {
                    mergeLiveTrackMessageBody(other.getLiveTrackMessageBody());
                }
                return this;
            }

            /**
             * Rechecks the body on each call without caching.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasLiveTrackMessageBody()) {

                    return false;
                }
                if (!getLiveTrackMessageBody().isInitialized()) {

                    return false;
                }
                return true;
            }

            /**
             * Tag 10 is one recipient id and tag 18 is the body, both length-delimited. Here the
             * body is field 2, so its tag differs from the 34 used by LiveTrackMessage.
             */
            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            // Skips fields this type does not know and stops on an end-group tag.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            // Each tag-10 occurrence appends one recipient, kept as raw bytes
                            // until read.
                            ensureRecipientSessionIdsIsMutable();
                            recipientSessionIds_.add(input.readBytes());
                            break;
                        }
                        case 18: {
                            LiveTrackMessageBody.Builder subBuilder = LiveTrackMessageBody.newBuilder();
                            // Merges a repeated body occurrence into the body already read,
                            // instead of replacing it.
                            if (hasLiveTrackMessageBody()) {
                                subBuilder.mergeFrom(getLiveTrackMessageBody());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            // Finished with buildPartial; the body's required fields are checked
                            // when the whole request is built.
                            setLiveTrackMessageBody(subBuilder.buildPartial());
                            break;
                        }
                    }
                }
            }

            /**
             * Builder bits: 0x1 recipient list owned, 0x2 body present.
             */
            private int bitField0_;

            // repeated string recipient_session_ids = 1;
            private com.google.protobuf.LazyStringList recipientSessionIds_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            /**
             * Copies the shared empty list or a shared frozen list into a new private list before
             * any change.
             */
            private void ensureRecipientSessionIdsIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    recipientSessionIds_ = new com.google.protobuf.LazyStringArrayList(recipientSessionIds_);
                    bitField0_ |= 0x00000001;
                }
            }
            /**
             * Read-only view of the current recipient list.
             */
            public java.util.List<String>
            getRecipientSessionIdsList() {
                return java.util.Collections.unmodifiableList(recipientSessionIds_);
            }
            public int getRecipientSessionIdsCount() {
                return recipientSessionIds_.size();
            }
            public String getRecipientSessionIds(int index) {
                return recipientSessionIds_.get(index);
            }
            /**
             * Rejects null, makes the list private, then replaces the id at the index.
             */
            public Builder setRecipientSessionIds(
                    int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureRecipientSessionIdsIsMutable();
                recipientSessionIds_.set(index, value);

                return this;
            }
            /**
             * Package-private path that appends raw bytes with no null check.
             */
            void addRecipientSessionIds(com.google.protobuf.ByteString value) {
                ensureRecipientSessionIdsIsMutable();
                recipientSessionIds_.add(value);

            }
            /**
             * Rejects null, then appends the id to a private list.
             */
            public Builder addRecipientSessionIds(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureRecipientSessionIdsIsMutable();
                recipientSessionIds_.add(value);

                return this;
            }
            /**
             * Makes the list private and appends the values in iteration order.
             */
            public Builder addAllRecipientSessionIds(
                    java.lang.Iterable<String> values) {
                ensureRecipientSessionIdsIsMutable();
                super.addAll(values, recipientSessionIds_);

                return this;
            }
            /**
             * Returns to the shared empty list and drops ownership.
             */
            public Builder clearRecipientSessionIds() {
                recipientSessionIds_ = com.google.protobuf.LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000001);

                return this;
            }

            // required LiveTrackMessageBody live_track_message_body = 2;
            private LiveTrackMessageBody liveTrackMessageBody_ = LiveTrackMessageBody.getDefaultInstance();
            public boolean hasLiveTrackMessageBody() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public LiveTrackMessageBody getLiveTrackMessageBody() {
                return liveTrackMessageBody_;
            }
            /**
             * Replaces the body outright; null throws before anything changes.
             */
            public Builder setLiveTrackMessageBody(LiveTrackMessageBody value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                liveTrackMessageBody_ = value;

                bitField0_ |= 0x00000002;
                return this;
            }
            /**
             * Calls build on the body Builder, so an incomplete body throws here.
             */
            public Builder setLiveTrackMessageBody(
                    LiveTrackMessageBody.Builder builderForValue) {
                liveTrackMessageBody_ = builderForValue.build();

                bitField0_ |= 0x00000002;
                return this;
            }
            /**
             * Merges into a non-default body that is already present, otherwise stores value
             * directly; the result is made with buildPartial and may still lack required fields.
             */
            public Builder mergeLiveTrackMessageBody(LiveTrackMessageBody value) {
                if (((bitField0_ & 0x00000002) == 0x00000002) &&
                        liveTrackMessageBody_ != LiveTrackMessageBody.getDefaultInstance()) {
                    liveTrackMessageBody_ =
                            LiveTrackMessageBody.newBuilder(liveTrackMessageBody_).mergeFrom(value).buildPartial();
                } else {
                    liveTrackMessageBody_ = value;
                }

                bitField0_ |= 0x00000002;
                return this;
            }
            /**
             * Resets to the default body and clears Builder bit 0x2, so build fails until a body
             * is set again.
             */
            public Builder clearLiveTrackMessageBody() {
                liveTrackMessageBody_ = LiveTrackMessageBody.getDefaultInstance();

                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }
        }

        static {
            // Creates the shared default request when the class is first used.
            defaultInstance = new SendLiveTrackMessageRequest(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only accessors shared by the request and its Builder.
     */
    public interface SendLiveTrackMessageRequestOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        // repeated string recipient_session_ids = 1;
        java.util.List<String>
        getRecipientSessionIdsList();
        int getRecipientSessionIdsCount();
        String getRecipientSessionIds(int index);

        // required LiveTrackMessageBody live_track_message_body = 2;
        boolean hasLiveTrackMessageBody();
        LiveTrackMessageBody getLiveTrackMessageBody();
    }

    /**
     * Envelope with four optional nested messages: send request (bit 0x1), send response (0x2),
     * fetch request (0x4) and fetch response (0x8), with the same bits in the Builder. Nothing in
     * the code limits how many of them are present at once.
     */
    public static final class LiveTrackMessagingService extends
            com.google.protobuf.GeneratedMessageLite implements
            LiveTrackMessagingServiceOrBuilder {
        // Use LiveTrackMessagingService.newBuilder() to construct.
        private LiveTrackMessagingService(Builder builder) {
            super(builder);
        }
        /**
         * Used only to create the default instance.
         */
        private LiveTrackMessagingService(boolean noInit) {}

        private static final LiveTrackMessagingService defaultInstance;
        public static LiveTrackMessagingService getDefaultInstance() {
            return defaultInstance;
        }

        public LiveTrackMessagingService getDefaultInstanceForType() {
            return defaultInstance;
        }

        private int bitField0_;

        // optional SendLiveTrackMessageRequest send_live_track_message_request = 1;
        public static final int SEND_LIVE_TRACK_MESSAGE_REQUEST_FIELD_NUMBER = 1;
        /**
         * Never null; holds the default send request when absent.
         */
        private SendLiveTrackMessageRequest sendLiveTrackMessageRequest_;
        public boolean hasSendLiveTrackMessageRequest() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns the default instance when unset; check hasSendLiveTrackMessageRequest first.
         */
        public SendLiveTrackMessageRequest getSendLiveTrackMessageRequest() {
            return sendLiveTrackMessageRequest_;
        }

        // optional SendLiveTrackMessageResponse send_live_track_message_response = 2;
        public static final int SEND_LIVE_TRACK_MESSAGE_RESPONSE_FIELD_NUMBER = 2;
        /**
         * Holds the default send response when absent.
         */
        private SendLiveTrackMessageResponse sendLiveTrackMessageResponse_;
        public boolean hasSendLiveTrackMessageResponse() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public SendLiveTrackMessageResponse getSendLiveTrackMessageResponse() {
            return sendLiveTrackMessageResponse_;
        }

        // optional GetLiveTrackMessagesRequest get_live_track_messages_request = 3;
        public static final int GET_LIVE_TRACK_MESSAGES_REQUEST_FIELD_NUMBER = 3;
        /**
         * Holds the default fetch request when absent.
         */
        private GetLiveTrackMessagesRequest getLiveTrackMessagesRequest_;
        public boolean hasGetLiveTrackMessagesRequest() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public GetLiveTrackMessagesRequest getGetLiveTrackMessagesRequest() {
            return getLiveTrackMessagesRequest_;
        }

        // optional GetLiveTrackMessagesResponse get_live_track_messages_response = 4;
        public static final int GET_LIVE_TRACK_MESSAGES_RESPONSE_FIELD_NUMBER = 4;
        /**
         * Holds the default fetch response when absent.
         */
        private GetLiveTrackMessagesResponse getLiveTrackMessagesResponse_;
        public boolean hasGetLiveTrackMessagesResponse() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public GetLiveTrackMessagesResponse getGetLiveTrackMessagesResponse() {
            return getLiveTrackMessagesResponse_;
        }

        /**
         * Each slot of the default envelope points at its type's shared default instance.
         */
        private void initFields() {
            sendLiveTrackMessageRequest_ = SendLiveTrackMessageRequest.getDefaultInstance();
            sendLiveTrackMessageResponse_ = SendLiveTrackMessageResponse.getDefaultInstance();
            getLiveTrackMessagesRequest_ = GetLiveTrackMessagesRequest.getDefaultInstance();
            getLiveTrackMessagesResponse_ = GetLiveTrackMessagesResponse.getDefaultInstance();
        }
        /**
         * -1 unknown, 0 incomplete, 1 complete.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Checks only the nested messages that are present. The fetch request is not checked
         * because its isInitialized always returns true, so skipping it cannot change the result.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (hasSendLiveTrackMessageRequest()) {
                if (!getSendLiveTrackMessageRequest().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasSendLiveTrackMessageResponse()) {
                if (!getSendLiveTrackMessageResponse().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasGetLiveTrackMessagesResponse()) {
                if (!getGetLiveTrackMessagesResponse().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each present nested message under its own length-delimited tag: 10, 18, 26 and 34
         * for fields 1 to 4.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Memoizes this envelope's size and, through computeMessageSize, each nested message's
            // size for the length prefixes written below.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, sendLiveTrackMessageRequest_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeMessage(2, sendLiveTrackMessageResponse_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeMessage(3, getLiveTrackMessagesRequest_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeMessage(4, getLiveTrackMessagesResponse_);
            }
        }

        /**
         * Memoized total, -1 until first computed.
         */
        private int memoizedSerializedSize = -1;
        /**
         * Example: an envelope holding only a fetch request whose sequence is 1000 (3 bytes) costs
         * 1 tag + 1 length + 3 = 5; an empty fetch request that is still marked present costs 2.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(1, sendLiveTrackMessageRequest_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(2, sendLiveTrackMessageResponse_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(3, getLiveTrackMessagesRequest_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(4, getLiveTrackMessagesResponse_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        protected java.lang.Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses an envelope; buildParsed throws when any present nested message other than the
         * fetch request lacks a required field.
         */
        public static LiveTrackMessagingService parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static LiveTrackMessagingService parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }
        /**
         * Treats the whole array as one envelope; an empty array yields an envelope with nothing
         * present.
         */
        public static LiveTrackMessagingService parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static LiveTrackMessagingService parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }
        /**
         * Reads the stream to its end as one envelope.
         */
        public static LiveTrackMessagingService parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static LiveTrackMessagingService parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
                    .buildParsed();
        }
        /**
         * Null only at a clean end of stream before the length prefix.
         */
        public static LiveTrackMessagingService parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static LiveTrackMessagingService parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        /**
         * Stops at tag 0.
         */
        public static LiveTrackMessagingService parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static LiveTrackMessagingService parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Returns a Builder with all four slots absent.
         */
        public static Builder newBuilder() { return Builder.create(); }
        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(LiveTrackMessagingService prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable form of the envelope; each slot has a set, merge and clear method, with bits
         * laid out as in the message.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        LiveTrackMessagingService, Builder>
                implements LiveTrackMessagingServiceOrBuilder {

            private static Builder create() {
                return new Builder();
            }

            private Builder() { maybeForceBuilderInitialization(); }
            private void maybeForceBuilderInitialization() {}

            /**
             * Points every slot back at its default instance and clears all four bits.
             */
            @Override
            public Builder clear() {
                super.clear();
                sendLiveTrackMessageRequest_ = SendLiveTrackMessageRequest.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000001);
                sendLiveTrackMessageResponse_ = SendLiveTrackMessageResponse.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000002);
                getLiveTrackMessagesRequest_ = GetLiveTrackMessagesRequest.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000004);
                getLiveTrackMessagesResponse_ = GetLiveTrackMessagesResponse.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            /**
             * Copies all four slots and their bits through buildPartial; nested messages are
             * shared, not copied.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public LiveTrackMessagingService getDefaultInstanceForType() {
                return LiveTrackMessagingService.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException when a present nested message is incomplete.
             */
            public LiveTrackMessagingService build() {
                LiveTrackMessagingService result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Same check, reported as InvalidProtocolBufferException.
             */
            private LiveTrackMessagingService buildParsed()
                    throws com.google.protobuf.InvalidProtocolBufferException {
                LiveTrackMessagingService result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Builds without checks; the four bits map one to one and the nested messages are
             * handed over by reference.
             */
            public LiveTrackMessagingService buildPartial() {
                LiveTrackMessagingService result = new LiveTrackMessagingService(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.sendLiveTrackMessageRequest_ = sendLiveTrackMessageRequest_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.sendLiveTrackMessageResponse_ = sendLiveTrackMessageResponse_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.getLiveTrackMessagesRequest_ = getLiveTrackMessagesRequest_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.getLiveTrackMessagesResponse_ = getLiveTrackMessagesResponse_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Merges each nested message present in other into the matching slot, so fields inside
             * a slot combine rather than being replaced wholesale.
             */
            @Override
            public Builder mergeFrom(LiveTrackMessagingService other) {
                if (other == LiveTrackMessagingService.getDefaultInstance()) return this;
                if (other.hasSendLiveTrackMessageRequest()) {
                    mergeSendLiveTrackMessageRequest(other.getSendLiveTrackMessageRequest());
                }
                if (other.hasSendLiveTrackMessageResponse()) {
                    mergeSendLiveTrackMessageResponse(other.getSendLiveTrackMessageResponse());
                }
                if (other.hasGetLiveTrackMessagesRequest()) {
                    mergeGetLiveTrackMessagesRequest(other.getGetLiveTrackMessagesRequest());
                }
                if (other.hasGetLiveTrackMessagesResponse()) {
                    mergeGetLiveTrackMessagesResponse(other.getGetLiveTrackMessagesResponse());
                }
                return this;
            }

            /**
             * Same checks as the message's isInitialized, repeated on each call because the
             * Builder can still change.
             */
            @Override
            public final boolean isInitialized() {
                if (hasSendLiveTrackMessageRequest()) {
                    if (!getSendLiveTrackMessageRequest().isInitialized()) {

                        return false;
                    }
                }
                if (hasSendLiveTrackMessageResponse()) {
                    if (!getSendLiveTrackMessageResponse().isInitialized()) {

                        return false;
                    }
                }
                if (hasGetLiveTrackMessagesResponse()) {
                    if (!getGetLiveTrackMessagesResponse().isInitialized()) {

                        return false;
                    }
                }
                return true;
            }

            /**
             * Tags 10, 18, 26 and 34 are fields 1 to 4, each a length-delimited nested message. A
             * slot that occurs more than once merges the later bytes into what was already read.
             */
            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            // Skips fields this type does not know and stops on an end-group tag.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            SendLiveTrackMessageRequest.Builder subBuilder = SendLiveTrackMessageRequest.newBuilder();
                            // Starting from the existing value is what makes repeated occurrences
                            // of the same slot combine.
                            if (hasSendLiveTrackMessageRequest()) {
                                subBuilder.mergeFrom(getSendLiveTrackMessageRequest());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            // Finished with buildPartial; required fields are checked when the
                            // envelope itself is built.
                            setSendLiveTrackMessageRequest(subBuilder.buildPartial());
                            break;
                        }
                        case 18: {
                            SendLiveTrackMessageResponse.Builder subBuilder = SendLiveTrackMessageResponse.newBuilder();
                            if (hasSendLiveTrackMessageResponse()) {
                                subBuilder.mergeFrom(getSendLiveTrackMessageResponse());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setSendLiveTrackMessageResponse(subBuilder.buildPartial());
                            break;
                        }
                        case 26: {
                            GetLiveTrackMessagesRequest.Builder subBuilder = GetLiveTrackMessagesRequest.newBuilder();
                            if (hasGetLiveTrackMessagesRequest()) {
                                subBuilder.mergeFrom(getGetLiveTrackMessagesRequest());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setGetLiveTrackMessagesRequest(subBuilder.buildPartial());
                            break;
                        }
                        case 34: {
                            GetLiveTrackMessagesResponse.Builder subBuilder = GetLiveTrackMessagesResponse.newBuilder();
                            if (hasGetLiveTrackMessagesResponse()) {
                                subBuilder.mergeFrom(getGetLiveTrackMessagesResponse());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setGetLiveTrackMessagesResponse(subBuilder.buildPartial());
                            break;
                        }
                    }
                }
            }

            /**
             * Builder bits, same as the message's: 0x1 send request, 0x2 send response, 0x4 fetch
             * request, 0x8 fetch response.
             */
            private int bitField0_;

            // optional SendLiveTrackMessageRequest send_live_track_message_request = 1;
            private SendLiveTrackMessageRequest sendLiveTrackMessageRequest_ = SendLiveTrackMessageRequest.getDefaultInstance();
            public boolean hasSendLiveTrackMessageRequest() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public SendLiveTrackMessageRequest getSendLiveTrackMessageRequest() {
                return sendLiveTrackMessageRequest_;
            }
            /**
             * Replaces the slot outright; null throws before the slot changes.
             */
            public Builder setSendLiveTrackMessageRequest(SendLiveTrackMessageRequest value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                sendLiveTrackMessageRequest_ = value;

                bitField0_ |= 0x00000001;
                return this;
            }
            /**
             * Builds the given request, so a request without a complete body throws here.
             */
            public Builder setSendLiveTrackMessageRequest(
                    SendLiveTrackMessageRequest.Builder builderForValue) {
                sendLiveTrackMessageRequest_ = builderForValue.build();

                bitField0_ |= 0x00000001;
                return this;
            }
            /**
             * Merges into a present, non-default request field by field, appending recipients and
             * merging bodies; otherwise stores value directly. The result is made with
             * buildPartial and is not checked.
             */
            public Builder mergeSendLiveTrackMessageRequest(SendLiveTrackMessageRequest value) {
                if (((bitField0_ & 0x00000001) == 0x00000001) &&
                        sendLiveTrackMessageRequest_ != SendLiveTrackMessageRequest.getDefaultInstance()) {
                    sendLiveTrackMessageRequest_ =
                            SendLiveTrackMessageRequest.newBuilder(sendLiveTrackMessageRequest_).mergeFrom(value).buildPartial();
                } else {
                    sendLiveTrackMessageRequest_ = value;
                }

                bitField0_ |= 0x00000001;
                return this;
            }
            /**
             * Resets the slot to the default request and clears bit 0x1.
             */
            public Builder clearSendLiveTrackMessageRequest() {
                sendLiveTrackMessageRequest_ = SendLiveTrackMessageRequest.getDefaultInstance();

                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            // optional SendLiveTrackMessageResponse send_live_track_message_response = 2;
            private SendLiveTrackMessageResponse sendLiveTrackMessageResponse_ = SendLiveTrackMessageResponse.getDefaultInstance();
            public boolean hasSendLiveTrackMessageResponse() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public SendLiveTrackMessageResponse getSendLiveTrackMessageResponse() {
                return sendLiveTrackMessageResponse_;
            }
            /**
             * Replaces the send response slot; null throws.
             */
            public Builder setSendLiveTrackMessageResponse(SendLiveTrackMessageResponse value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                sendLiveTrackMessageResponse_ = value;

                bitField0_ |= 0x00000002;
                return this;
            }
            /**
             * Builds the given response, so an error entry without a type throws here.
             */
            public Builder setSendLiveTrackMessageResponse(
                    SendLiveTrackMessageResponse.Builder builderForValue) {
                sendLiveTrackMessageResponse_ = builderForValue.build();

                bitField0_ |= 0x00000002;
                return this;
            }
            /**
             * Merges into a present, non-default response, overwriting its status and appending
             * errors; otherwise stores value. The result is made with buildPartial.
             */
            public Builder mergeSendLiveTrackMessageResponse(SendLiveTrackMessageResponse value) {
                if (((bitField0_ & 0x00000002) == 0x00000002) &&
                        sendLiveTrackMessageResponse_ != SendLiveTrackMessageResponse.getDefaultInstance()) {
                    sendLiveTrackMessageResponse_ =
                            SendLiveTrackMessageResponse.newBuilder(sendLiveTrackMessageResponse_).mergeFrom(value).buildPartial();
                } else {
                    sendLiveTrackMessageResponse_ = value;
                }

                bitField0_ |= 0x00000002;
                return this;
            }
            /**
             * Resets the slot and clears bit 0x2.
             */
            public Builder clearSendLiveTrackMessageResponse() {
                sendLiveTrackMessageResponse_ = SendLiveTrackMessageResponse.getDefaultInstance();

                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            // optional GetLiveTrackMessagesRequest get_live_track_messages_request = 3;
            private GetLiveTrackMessagesRequest getLiveTrackMessagesRequest_ = GetLiveTrackMessagesRequest.getDefaultInstance();
            public boolean hasGetLiveTrackMessagesRequest() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public GetLiveTrackMessagesRequest getGetLiveTrackMessagesRequest() {
                return getLiveTrackMessagesRequest_;
            }
            /**
             * Replaces the fetch request slot; null throws.
             */
            public Builder setGetLiveTrackMessagesRequest(GetLiveTrackMessagesRequest value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                getLiveTrackMessagesRequest_ = value;

                bitField0_ |= 0x00000004;
                return this;
            }
            /**
             * Builds the given request; this never throws, since the type has no required fields.
             */
            public Builder setGetLiveTrackMessagesRequest(
                    GetLiveTrackMessagesRequest.Builder builderForValue) {
                getLiveTrackMessagesRequest_ = builderForValue.build();

                bitField0_ |= 0x00000004;
                return this;
            }
            /**
             * Merges into a present, non-default request, so a set sequence in value overwrites
             * the stored one; otherwise stores value.
             */
            public Builder mergeGetLiveTrackMessagesRequest(GetLiveTrackMessagesRequest value) {
                if (((bitField0_ & 0x00000004) == 0x00000004) &&
                        getLiveTrackMessagesRequest_ != GetLiveTrackMessagesRequest.getDefaultInstance()) {
                    getLiveTrackMessagesRequest_ =
                            GetLiveTrackMessagesRequest.newBuilder(getLiveTrackMessagesRequest_).mergeFrom(value).buildPartial();
                } else {
                    getLiveTrackMessagesRequest_ = value;
                }

                bitField0_ |= 0x00000004;
                return this;
            }
            /**
             * Resets the slot and clears bit 0x4.
             */
            public Builder clearGetLiveTrackMessagesRequest() {
                getLiveTrackMessagesRequest_ = GetLiveTrackMessagesRequest.getDefaultInstance();

                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            // optional GetLiveTrackMessagesResponse get_live_track_messages_response = 4;
            private GetLiveTrackMessagesResponse getLiveTrackMessagesResponse_ = GetLiveTrackMessagesResponse.getDefaultInstance();
            public boolean hasGetLiveTrackMessagesResponse() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public GetLiveTrackMessagesResponse getGetLiveTrackMessagesResponse() {
                return getLiveTrackMessagesResponse_;
            }
            /**
             * Replaces the fetch response slot; null throws.
             */
            public Builder setGetLiveTrackMessagesResponse(GetLiveTrackMessagesResponse value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                getLiveTrackMessagesResponse_ = value;

                bitField0_ |= 0x00000008;
                return this;
            }
            /**
             * Builds the given response, which throws when its status is absent or an entry is
             * incomplete.
             */
            public Builder setGetLiveTrackMessagesResponse(
                    GetLiveTrackMessagesResponse.Builder builderForValue) {
                getLiveTrackMessagesResponse_ = builderForValue.build();

                bitField0_ |= 0x00000008;
                return this;
            }
            /**
             * Merges into a present, non-default response: the status and interval are overwritten
             * when set, and the entries are appended. The result is made with buildPartial.
             */
            public Builder mergeGetLiveTrackMessagesResponse(GetLiveTrackMessagesResponse value) {
                if (((bitField0_ & 0x00000008) == 0x00000008) &&
                        getLiveTrackMessagesResponse_ != GetLiveTrackMessagesResponse.getDefaultInstance()) {
                    getLiveTrackMessagesResponse_ =
                            GetLiveTrackMessagesResponse.newBuilder(getLiveTrackMessagesResponse_).mergeFrom(value).buildPartial();
                } else {
                    getLiveTrackMessagesResponse_ = value;
                }

                bitField0_ |= 0x00000008;
                return this;
            }
            /**
             * Resets the slot and clears bit 0x8.
             */
            public Builder clearGetLiveTrackMessagesResponse() {
                getLiveTrackMessagesResponse_ = GetLiveTrackMessagesResponse.getDefaultInstance();

                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }
        }

        static {
            // Creates the shared empty envelope when the class is first used.
            defaultInstance = new LiveTrackMessagingService(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only accessors shared by the envelope and its Builder.
     */
    public interface LiveTrackMessagingServiceOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        // optional SendLiveTrackMessageRequest send_live_track_message_request = 1;
        boolean hasSendLiveTrackMessageRequest();
        SendLiveTrackMessageRequest getSendLiveTrackMessageRequest();

        // optional SendLiveTrackMessageResponse send_live_track_message_response = 2;
        boolean hasSendLiveTrackMessageResponse();
        SendLiveTrackMessageResponse getSendLiveTrackMessageResponse();

        // optional GetLiveTrackMessagesRequest get_live_track_messages_request = 3;
        boolean hasGetLiveTrackMessagesRequest();
        GetLiveTrackMessagesRequest getGetLiveTrackMessagesRequest();

        // optional GetLiveTrackMessagesResponse get_live_track_messages_response = 4;
        boolean hasGetLiveTrackMessagesResponse();
        GetLiveTrackMessagesResponse getGetLiveTrackMessagesResponse();
    }
}
