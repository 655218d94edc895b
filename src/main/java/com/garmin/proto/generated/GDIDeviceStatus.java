/*
 * Defines the Protocol Buffers lite messages for a remote device battery status exchange. The
 * outer message, DeviceStatusService, is a container with three optional sub-messages: a change
 * notification, a request and a response. The notification and request carry no fields, while the
 * response carries a required status enum and an optional battery level. Each message is immutable
 * and is produced by its nested Builder, which tracks which fields are set in a bit mask and
 * copies them into the message in buildPartial. Parsing goes through a fresh builder's mergeFrom
 * and then buildParsed, which rejects a response that lacks its status.
 */
package com.garmin.proto.generated;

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

/**
 * Holder for the message types; the private constructor means it is never instantiated and serves
 * only as a namespace.
 */
public final class GDIDeviceStatus {

    private GDIDeviceStatus() {
    }

    /**
     * Does nothing, because none of these messages declare extensions; callers that register every
     * file's extensions can still call it the same way.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    /**
     * Read-only view shared by DeviceStatusService and its Builder, so code that only inspects the
     * three sub-messages can take either a built message or one still being assembled.
     */
    public interface DeviceStatusServiceOrBuilder extends MessageLiteOrBuilder {
        RemoteDeviceBatteryStatusChangedNotification getRemoteDeviceBatteryStatusChangedNotification();

        RemoteDeviceBatteryStatusRequest getRemoteDeviceBatteryStatusRequest();

        RemoteDeviceBatteryStatusResponse getRemoteDeviceBatteryStatusResponse();

        boolean hasRemoteDeviceBatteryStatusChangedNotification();

        boolean hasRemoteDeviceBatteryStatusRequest();

        boolean hasRemoteDeviceBatteryStatusResponse();
    }

    public interface RemoteDeviceBatteryStatusChangedNotificationOrBuilder extends MessageLiteOrBuilder {
    }

    public interface RemoteDeviceBatteryStatusRequestOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Read-only view of the response fields shared by the message and its builder; the has methods
     * tell a set field apart from one that only holds its default.
     */
    public interface RemoteDeviceBatteryStatusResponseOrBuilder extends MessageLiteOrBuilder {
        int getCurrentBatteryLevel();

        RemoteDeviceBatteryStatusResponse.ResponseStatus getStatus();

        boolean hasCurrentBatteryLevel();

        boolean hasStatus();
    }

    /**
     * Immutable envelope that can carry any combination of the three battery-status sub-messages,
     * each written as a length-delimited field numbered 1 to 3.
     */
    public static final class DeviceStatusService extends GeneratedMessageLite implements DeviceStatusServiceOrBuilder {
        /**
         * Field numbers used on the wire; combined with wire type 2 they give the tags mergeFrom
         * matches, for example (1 << 3) | 2 = 10, (2 << 3) | 2 = 18 and (3 << 3) | 2 = 26.
         */
        public static final int REMOTE_DEVICE_BATTERY_STATUS_CHANGED_NOTIFICATION_FIELD_NUMBER = 1;
        public static final int REMOTE_DEVICE_BATTERY_STATUS_REQUEST_FIELD_NUMBER = 2;
        public static final int REMOTE_DEVICE_BATTERY_STATUS_RESPONSE_FIELD_NUMBER = 3;
        private static final DeviceStatusService defaultInstance;
        private static final long serialVersionUID = 0;
        /**
         * Presence mask: bit 1 marks the notification, bit 2 the request and bit 4 the response;
         * only Builder.buildPartial writes it.
         */
        private int bitField0_;
        private RemoteDeviceBatteryStatusChangedNotification remoteDeviceBatteryStatusChangedNotification_;
        private RemoteDeviceBatteryStatusRequest remoteDeviceBatteryStatusRequest_;
        private RemoteDeviceBatteryStatusResponse remoteDeviceBatteryStatusResponse_;
        /**
         * Cached result of isInitialized: -1 means not yet computed, 0 means false and 1 means
         * true; caching is valid because a built message never changes.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cached encoded length, -1 until getSerializedSize first runs.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Used only to create the default instance, skipping the base constructor that takes a
         * builder; its fields are filled right after by initFields.
         */
        private DeviceStatusService(boolean noInit) {
        }

        static {
            // The default instance is assigned before initFields runs; initFields then loads the
            // three sub-message classes so the default's getters return their default instances
            // rather than null.
            DeviceStatusService instance = new DeviceStatusService(true);
            defaultInstance = instance;
            instance.initFields();
        }

        public static DeviceStatusService getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public DeviceStatusService getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Points every sub-message field at that type's default instance, so a getter on an unset
         * field returns an empty message instead of null.
         */
        private void initFields() {
            this.remoteDeviceBatteryStatusChangedNotification_ = RemoteDeviceBatteryStatusChangedNotification.getDefaultInstance();
            this.remoteDeviceBatteryStatusRequest_ = RemoteDeviceBatteryStatusRequest.getDefaultInstance();
            this.remoteDeviceBatteryStatusResponse_ = RemoteDeviceBatteryStatusResponse.getDefaultInstance();
        }

        @Override
        public boolean hasRemoteDeviceBatteryStatusChangedNotification() {
            // Presence comes only from the mask, not from the field value; a field holding the
            // default instance can still be present if it was set explicitly.
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public RemoteDeviceBatteryStatusChangedNotification getRemoteDeviceBatteryStatusChangedNotification() {
            // Returns the sub-message default instance when the field is absent, so check
            // hasRemoteDeviceBatteryStatusChangedNotification to distinguish absent from empty.
            return this.remoteDeviceBatteryStatusChangedNotification_;
        }

        @Override
        public boolean hasRemoteDeviceBatteryStatusRequest() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public RemoteDeviceBatteryStatusRequest getRemoteDeviceBatteryStatusRequest() {
            return this.remoteDeviceBatteryStatusRequest_;
        }

        @Override
        public boolean hasRemoteDeviceBatteryStatusResponse() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public RemoteDeviceBatteryStatusResponse getRemoteDeviceBatteryStatusResponse() {
            return this.remoteDeviceBatteryStatusResponse_;
        }

        /**
         * A container is complete when any response it holds has its required status; the other
         * two sub-messages have no required fields, so they never make it incomplete.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            // Absent response counts as complete; a present response without a status makes the
            // whole container incomplete and caches 0.
            if (!hasRemoteDeviceBatteryStatusResponse() || getRemoteDeviceBatteryStatusResponse().isInitialized()) {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }

        /**
         * Emits the present sub-messages in field-number order, each as a tag, a length and the
         * sub-message bytes; absent fields write nothing, so a container with nothing set encodes
         * to zero bytes.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            // Called for its side effect of filling the size cache before any bytes are written.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, this.remoteDeviceBatteryStatusChangedNotification_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeMessage(2, this.remoteDeviceBatteryStatusRequest_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeMessage(3, this.remoteDeviceBatteryStatusResponse_);
            }
        }

        /**
         * Sums the encoded length of each present field and caches it; absent fields add nothing.
         */
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if ((this.bitField0_ & 1) == 1) {
                // Example: a present response holding status OK and level 80 encodes to 4 bytes,
                // so this field costs 1 tag byte + 1 length byte + 4 = 6 bytes.
                size = 0 + CodedOutputStream.computeMessageSize(1, this.remoteDeviceBatteryStatusChangedNotification_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeMessageSize(2, this.remoteDeviceBatteryStatusRequest_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeMessageSize(3, this.remoteDeviceBatteryStatusResponse_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Hands Java serialization's replacement object over to the base class unchanged.
         */
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Used by Builder.buildPartial, which then copies the builder's fields and mask into the
         * new instance.
         */
        private DeviceStatusService(Builder builder) {
            super(builder);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Starts a builder with the prototype's present sub-messages merged in, so unset fields
         * stay unset.
         */
        public static Builder newBuilder(DeviceStatusService prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Returns a new builder holding this message's present fields; changing it does not alter
         * this message.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable assembler for DeviceStatusService; it keeps its own mask and fields and hands
         * them over in buildPartial, and it can be reused after building.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<DeviceStatusService, Builder> implements DeviceStatusServiceOrBuilder {
            /**
             * Same bit layout as the message mask: 1 notification, 2 request, 4 response.
             */
            private int bitField0_;
            /**
             * Fields start at the default instances so getters on a fresh builder return empty
             * messages rather than null.
             */
            private RemoteDeviceBatteryStatusChangedNotification remoteDeviceBatteryStatusChangedNotification_ = RemoteDeviceBatteryStatusChangedNotification.getDefaultInstance();
            private RemoteDeviceBatteryStatusRequest remoteDeviceBatteryStatusRequest_ = RemoteDeviceBatteryStatusRequest.getDefaultInstance();
            private RemoteDeviceBatteryStatusResponse remoteDeviceBatteryStatusResponse_ = RemoteDeviceBatteryStatusResponse.getDefaultInstance();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.remoteDeviceBatteryStatusChangedNotification_ = RemoteDeviceBatteryStatusChangedNotification.getDefaultInstance();
                // Masks -2, -3 and -5 are ~1, ~2 and ~4, so each line clears exactly one presence
                // bit and leaves the others.
                this.bitField0_ &= -2;
                this.remoteDeviceBatteryStatusRequest_ = RemoteDeviceBatteryStatusRequest.getDefaultInstance();
                this.bitField0_ &= -3;
                this.remoteDeviceBatteryStatusResponse_ = RemoteDeviceBatteryStatusResponse.getDefaultInstance();
                this.bitField0_ &= -5;
                return this;
            }

            /**
             * Copies through an intermediate message: buildPartial snapshots the fields without
             * checking completeness, then a new builder merges them in.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public DeviceStatusService getDefaultInstanceForType() {
                return DeviceStatusService.getDefaultInstance();
            }

            @Override
            public boolean hasRemoteDeviceBatteryStatusChangedNotification() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public RemoteDeviceBatteryStatusChangedNotification getRemoteDeviceBatteryStatusChangedNotification() {
                return this.remoteDeviceBatteryStatusChangedNotification_;
            }

            /**
             * Rejects null with a NullPointerException; a non-null value replaces any earlier one
             * outright and marks the field present.
             */
            public Builder setRemoteDeviceBatteryStatusChangedNotification(RemoteDeviceBatteryStatusChangedNotification value) {
                if (value != null) {
                    this.remoteDeviceBatteryStatusChangedNotification_ = value;
                    this.bitField0_ |= 1;
                    return this;
                }
                throw null;
            }

            /**
             * Builds the sub-builder with build(), so an incomplete sub-message throws here
             * instead of being stored.
             */
            public Builder setRemoteDeviceBatteryStatusChangedNotification(RemoteDeviceBatteryStatusChangedNotification.Builder builderForValue) {
                this.remoteDeviceBatteryStatusChangedNotification_ = builderForValue.build();
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Combines the value with what is already stored instead of replacing it.
             */
            public Builder mergeRemoteDeviceBatteryStatusChangedNotification(RemoteDeviceBatteryStatusChangedNotification value) {
                // If nothing is set yet, or the stored value is the shared default, the incoming
                // value is taken as is, which avoids a merge when there is nothing to merge into.
                if ((this.bitField0_ & 1) != 1 || this.remoteDeviceBatteryStatusChangedNotification_ == RemoteDeviceBatteryStatusChangedNotification.getDefaultInstance()) {
                    this.remoteDeviceBatteryStatusChangedNotification_ = value;
                } else {
                    // Otherwise both are merged through a temporary sub-builder; buildPartial is
                    // used so the merged result is stored even if incomplete.
                    this.remoteDeviceBatteryStatusChangedNotification_ = RemoteDeviceBatteryStatusChangedNotification.newBuilder(this.remoteDeviceBatteryStatusChangedNotification_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Restores the default sub-message and clears bit 1, so
             * hasRemoteDeviceBatteryStatusChangedNotification returns false afterwards.
             */
            public Builder clearRemoteDeviceBatteryStatusChangedNotification() {
                this.remoteDeviceBatteryStatusChangedNotification_ = RemoteDeviceBatteryStatusChangedNotification.getDefaultInstance();
                this.bitField0_ &= -2;
                return this;
            }

            @Override
            public boolean hasRemoteDeviceBatteryStatusRequest() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public RemoteDeviceBatteryStatusRequest getRemoteDeviceBatteryStatusRequest() {
                return this.remoteDeviceBatteryStatusRequest_;
            }

            /**
             * Same rule as the notification setter, but it sets bit 2.
             */
            public Builder setRemoteDeviceBatteryStatusRequest(RemoteDeviceBatteryStatusRequest value) {
                if (value != null) {
                    this.remoteDeviceBatteryStatusRequest_ = value;
                    this.bitField0_ |= 2;
                    return this;
                }
                throw null;
            }

            public Builder setRemoteDeviceBatteryStatusRequest(RemoteDeviceBatteryStatusRequest.Builder builderForValue) {
                this.remoteDeviceBatteryStatusRequest_ = builderForValue.build();
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Same merge rule as the notification, applied to bit 2.
             */
            public Builder mergeRemoteDeviceBatteryStatusRequest(RemoteDeviceBatteryStatusRequest value) {
                if ((this.bitField0_ & 2) != 2 || this.remoteDeviceBatteryStatusRequest_ == RemoteDeviceBatteryStatusRequest.getDefaultInstance()) {
                    this.remoteDeviceBatteryStatusRequest_ = value;
                } else {
                    this.remoteDeviceBatteryStatusRequest_ = RemoteDeviceBatteryStatusRequest.newBuilder(this.remoteDeviceBatteryStatusRequest_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder clearRemoteDeviceBatteryStatusRequest() {
                this.remoteDeviceBatteryStatusRequest_ = RemoteDeviceBatteryStatusRequest.getDefaultInstance();
                this.bitField0_ &= -3;
                return this;
            }

            @Override
            public boolean hasRemoteDeviceBatteryStatusResponse() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public RemoteDeviceBatteryStatusResponse getRemoteDeviceBatteryStatusResponse() {
                return this.remoteDeviceBatteryStatusResponse_;
            }

            /**
             * Stores the response even if it lacks a status; that case is only caught later, when
             * the container is built or parsed.
             */
            public Builder setRemoteDeviceBatteryStatusResponse(RemoteDeviceBatteryStatusResponse value) {
                if (value != null) {
                    this.remoteDeviceBatteryStatusResponse_ = value;
                    this.bitField0_ |= 4;
                    return this;
                }
                throw null;
            }

            /**
             * Calls build() on the sub-builder, so a response builder with no status throws here,
             * before the container is touched.
             */
            public Builder setRemoteDeviceBatteryStatusResponse(RemoteDeviceBatteryStatusResponse.Builder builderForValue) {
                this.remoteDeviceBatteryStatusResponse_ = builderForValue.build();
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Merging two responses lets a later status or level overwrite an earlier one field by
             * field, through the response builder's mergeFrom.
             */
            public Builder mergeRemoteDeviceBatteryStatusResponse(RemoteDeviceBatteryStatusResponse value) {
                if ((this.bitField0_ & 4) != 4 || this.remoteDeviceBatteryStatusResponse_ == RemoteDeviceBatteryStatusResponse.getDefaultInstance()) {
                    this.remoteDeviceBatteryStatusResponse_ = value;
                } else {
                    this.remoteDeviceBatteryStatusResponse_ = RemoteDeviceBatteryStatusResponse.newBuilder(this.remoteDeviceBatteryStatusResponse_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 4;
                return this;
            }

            public Builder clearRemoteDeviceBatteryStatusResponse() {
                this.remoteDeviceBatteryStatusResponse_ = RemoteDeviceBatteryStatusResponse.getDefaultInstance();
                this.bitField0_ &= -5;
                return this;
            }

            /**
             * Same rule as the message's isInitialized but recomputed on every call, because a
             * builder can still change.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasRemoteDeviceBatteryStatusResponse() || getRemoteDeviceBatteryStatusResponse().isInitialized()) {
                    return true;
                }
                return false;
            }

            /**
             * Reads tags until the input ends or an end-group tag turns up; each known field
             * merges into any value already present, so a field repeated in the stream combines
             * with the earlier copy.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    // A zero tag means the end of the input, so the builder returns with what it
                    // has read so far.
                    if (tag == 0) {
                        return this;
                    }
                    // Tag 10 is field 1 with wire type 2, the length-delimited notification.
                    if (tag == 10) {
                        RemoteDeviceBatteryStatusChangedNotification.Builder notificationBuilder = RemoteDeviceBatteryStatusChangedNotification.newBuilder();
                        // Seeding the temporary builder with the current value makes a second
                        // occurrence of the field merge into the first instead of replacing it.
                        if (hasRemoteDeviceBatteryStatusChangedNotification()) {
                            notificationBuilder.mergeFrom(getRemoteDeviceBatteryStatusChangedNotification());
                        }
                        input.readMessage(notificationBuilder, extensionRegistry);
                        // buildPartial avoids a completeness check partway through; the check
                        // happens once in buildParsed after the whole input is read.
                        setRemoteDeviceBatteryStatusChangedNotification(notificationBuilder.buildPartial());
                    } else if (tag == 18) {
                        RemoteDeviceBatteryStatusRequest.Builder requestBuilder = RemoteDeviceBatteryStatusRequest.newBuilder();
                        if (hasRemoteDeviceBatteryStatusRequest()) {
                            requestBuilder.mergeFrom(getRemoteDeviceBatteryStatusRequest());
                        }
                        input.readMessage(requestBuilder, extensionRegistry);
                        setRemoteDeviceBatteryStatusRequest(requestBuilder.buildPartial());
                    } else if (tag != 26) {
                        // A false result means an end-group tag ended this message, so reading
                        // stops here.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            return this;
                        }
                    } else {
                        // Tag 26 is field 3 with wire type 2; a response read in two pieces, for
                        // example status first and level later, ends up as one merged response.
                        RemoteDeviceBatteryStatusResponse.Builder responseBuilder = RemoteDeviceBatteryStatusResponse.newBuilder();
                        if (hasRemoteDeviceBatteryStatusResponse()) {
                            responseBuilder.mergeFrom(getRemoteDeviceBatteryStatusResponse());
                        }
                        input.readMessage(responseBuilder, extensionRegistry);
                        setRemoteDeviceBatteryStatusResponse(responseBuilder.buildPartial());
                    }
                }
            }

            /**
             * Throws an UninitializedMessageException when a contained response lacks its status;
             * buildPartial skips that check.
             */
            public DeviceStatusService build() {
                DeviceStatusService result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Used by the parse methods: the same completeness check as build, but the failure is
             * reported as an InvalidProtocolBufferException so parsers see a single checked
             * exception type.
             */
            private DeviceStatusService buildParsed() throws InvalidProtocolBufferException {
                DeviceStatusService result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }

            /**
             * Creates the message and copies fields and presence bits; the sub-message references
             * are shared, not copied, since built messages are immutable.
             */
            public DeviceStatusService buildPartial() {
                DeviceStatusService result = new DeviceStatusService(this);
                // Values are copied whatever their presence, while only bits 1, 2 and 4 move to
                // the result; for example a builder mask of 5 produces a message mask of 5 with
                // the request reading as absent.
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.remoteDeviceBatteryStatusChangedNotification_ = this.remoteDeviceBatteryStatusChangedNotification_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.remoteDeviceBatteryStatusRequest_ = this.remoteDeviceBatteryStatusRequest_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.remoteDeviceBatteryStatusResponse_ = this.remoteDeviceBatteryStatusResponse_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Merges only the fields present in the other message, each through its merge method,
             * so absent fields never wipe out values already in this builder.
             */
            public Builder mergeFrom(DeviceStatusService other) {
                // The default instance has nothing set, so it is skipped without checking each
                // field.
                if (other == DeviceStatusService.getDefaultInstance()) {
                    return this;
                }
                if (other.hasRemoteDeviceBatteryStatusChangedNotification()) {
                    mergeRemoteDeviceBatteryStatusChangedNotification(other.getRemoteDeviceBatteryStatusChangedNotification());
                }
                if (other.hasRemoteDeviceBatteryStatusRequest()) {
                    mergeRemoteDeviceBatteryStatusRequest(other.getRemoteDeviceBatteryStatusRequest());
                }
                if (other.hasRemoteDeviceBatteryStatusResponse()) {
                    mergeRemoteDeviceBatteryStatusResponse(other.getRemoteDeviceBatteryStatusResponse());
                }
                return this;
            }
        }

        /**
         * Reads the whole ByteString and then requires completeness, so bytes holding a response
         * without a status raise an InvalidProtocolBufferException.
         */
        public static DeviceStatusService parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static DeviceStatusService parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static DeviceStatusService parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static DeviceStatusService parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static DeviceStatusService parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static DeviceStatusService parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Reads one length-prefixed message; it returns null when mergeDelimitedFrom reports no
         * message, which a caller reading a stream of them can use to stop.
         */
        public static DeviceStatusService parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static DeviceStatusService parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        /**
         * Parses straight from an existing CodedInputStream, which leaves the stream positioned
         * after the last field read.
         */
        public static DeviceStatusService parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static DeviceStatusService parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }
    }

    /**
     * Field-less message used as a change notification; its value is only whether it is present in
     * the container, and it always encodes to zero bytes.
     */
    public static final class RemoteDeviceBatteryStatusChangedNotification extends GeneratedMessageLite implements RemoteDeviceBatteryStatusChangedNotificationOrBuilder {
        private static final RemoteDeviceBatteryStatusChangedNotification defaultInstance;
        private static final long serialVersionUID = 0;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private RemoteDeviceBatteryStatusChangedNotification(boolean noInit) {
        }

        static {
            RemoteDeviceBatteryStatusChangedNotification instance = new RemoteDeviceBatteryStatusChangedNotification(true);
            defaultInstance = instance;
            instance.initFields();
        }

        public static RemoteDeviceBatteryStatusChangedNotification getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public RemoteDeviceBatteryStatusChangedNotification getDefaultInstanceForType() {
            return defaultInstance;
        }

        private void initFields() {
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            // With no required fields this check always passes; the cache is set only so later
            // calls return at once.
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Nothing is written, because the message has no fields.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
        }

        /**
         * Size is always 0; once wrapped in the container it still costs a tag byte and a zero
         * length byte, 2 bytes in all.
         */
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            this.memoizedSerializedSize = 0;
            return 0;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        private RemoteDeviceBatteryStatusChangedNotification(Builder builder) {
            super(builder);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<RemoteDeviceBatteryStatusChangedNotification, Builder> implements RemoteDeviceBatteryStatusChangedNotificationOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public RemoteDeviceBatteryStatusChangedNotification getDefaultInstanceForType() {
                return RemoteDeviceBatteryStatusChangedNotification.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Every tag is unknown to this message and is handed to parseUnknownField, so any
             * content on the wire is skipped rather than kept.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (!parseUnknownField(input, extensionRegistry, tag)) {
                        return this;
                    }
                }
            }

            /**
             * Never throws in practice, because isInitialized always returns true for this
             * message.
             */
            public RemoteDeviceBatteryStatusChangedNotification build() {
                RemoteDeviceBatteryStatusChangedNotification result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            private RemoteDeviceBatteryStatusChangedNotification buildParsed() throws InvalidProtocolBufferException {
                RemoteDeviceBatteryStatusChangedNotification result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }

            public RemoteDeviceBatteryStatusChangedNotification buildPartial() {
                RemoteDeviceBatteryStatusChangedNotification result = new RemoteDeviceBatteryStatusChangedNotification(this);
                return result;
            }

            /**
             * Nothing to copy, so both branches return the builder unchanged.
             */
            public Builder mergeFrom(RemoteDeviceBatteryStatusChangedNotification other) {
                if (other == RemoteDeviceBatteryStatusChangedNotification.getDefaultInstance()) {
                    return this;
                }
                return this;
            }
        }

        /**
         * Accepts any well-formed input, since there are no required fields to check.
         */
        public static RemoteDeviceBatteryStatusChangedNotification parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RemoteDeviceBatteryStatusChangedNotification parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RemoteDeviceBatteryStatusChangedNotification parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RemoteDeviceBatteryStatusChangedNotification parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RemoteDeviceBatteryStatusChangedNotification parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RemoteDeviceBatteryStatusChangedNotification parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RemoteDeviceBatteryStatusChangedNotification parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static RemoteDeviceBatteryStatusChangedNotification parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static RemoteDeviceBatteryStatusChangedNotification parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RemoteDeviceBatteryStatusChangedNotification parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(RemoteDeviceBatteryStatusChangedNotification prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }
    }

    /**
     * Field-less request message; like the notification, its presence in the container is the
     * signal and it always encodes to zero bytes.
     */
    public static final class RemoteDeviceBatteryStatusRequest extends GeneratedMessageLite implements RemoteDeviceBatteryStatusRequestOrBuilder {
        private static final RemoteDeviceBatteryStatusRequest defaultInstance;
        private static final long serialVersionUID = 0;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private RemoteDeviceBatteryStatusRequest(boolean noInit) {
        }

        static {
            RemoteDeviceBatteryStatusRequest instance = new RemoteDeviceBatteryStatusRequest(true);
            defaultInstance = instance;
            instance.initFields();
        }

        public static RemoteDeviceBatteryStatusRequest getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public RemoteDeviceBatteryStatusRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        private void initFields() {
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            // No required fields, so this always caches and returns true.
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
        }

        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            this.memoizedSerializedSize = 0;
            return 0;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        private RemoteDeviceBatteryStatusRequest(Builder builder) {
            super(builder);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<RemoteDeviceBatteryStatusRequest, Builder> implements RemoteDeviceBatteryStatusRequestOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public RemoteDeviceBatteryStatusRequest getDefaultInstanceForType() {
                return RemoteDeviceBatteryStatusRequest.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * No fields are recognised, so the loop skips every tag until the input ends or an
             * end-group tag stops it.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (!parseUnknownField(input, extensionRegistry, tag)) {
                        return this;
                    }
                }
            }

            public RemoteDeviceBatteryStatusRequest build() {
                RemoteDeviceBatteryStatusRequest result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            private RemoteDeviceBatteryStatusRequest buildParsed() throws InvalidProtocolBufferException {
                RemoteDeviceBatteryStatusRequest result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }

            /**
             * There is no state to copy; the new message relies only on what the base constructor
             * takes from the builder.
             */
            public RemoteDeviceBatteryStatusRequest buildPartial() {
                RemoteDeviceBatteryStatusRequest result = new RemoteDeviceBatteryStatusRequest(this);
                return result;
            }

            public Builder mergeFrom(RemoteDeviceBatteryStatusRequest other) {
                if (other == RemoteDeviceBatteryStatusRequest.getDefaultInstance()) {
                    return this;
                }
                return this;
            }
        }

        public static RemoteDeviceBatteryStatusRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RemoteDeviceBatteryStatusRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RemoteDeviceBatteryStatusRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RemoteDeviceBatteryStatusRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RemoteDeviceBatteryStatusRequest parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RemoteDeviceBatteryStatusRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Returns null when mergeDelimitedFrom reports no message; otherwise the message, which is
         * always complete.
         */
        public static RemoteDeviceBatteryStatusRequest parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static RemoteDeviceBatteryStatusRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static RemoteDeviceBatteryStatusRequest parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RemoteDeviceBatteryStatusRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(RemoteDeviceBatteryStatusRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }
    }

    /**
     * Reply carrying a status (field 1, required) and an optional battery level (field 2); a
     * response without a status fails both build and parse.
     */
    public static final class RemoteDeviceBatteryStatusResponse extends GeneratedMessageLite implements RemoteDeviceBatteryStatusResponseOrBuilder {
        /**
         * Field 2 carries a varint, so its tag is (2 << 3) | 0 = 16; field 1 below gives tag 8.
         */
        public static final int CURRENT_BATTERY_LEVEL_FIELD_NUMBER = 2;
        private static final RemoteDeviceBatteryStatusResponse defaultInstance;
        private static final long serialVersionUID = 0;
        public static final int STATUS_FIELD_NUMBER = 1;
        /**
         * Presence mask: bit 1 marks the status, bit 2 the battery level.
         */
        private int bitField0_;
        /**
         * Sent as an unsigned 32-bit varint but held in a signed int, so wire values above
         * 2147483647 read back as negative numbers.
         */
        private int currentBatteryLevel_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        /**
         * Starts at UNKNOWN_RESPONSE_STATUS on the default instance, so getStatus is never null.
         */
        private ResponseStatus status_;

        private RemoteDeviceBatteryStatusResponse(boolean noInit) {
        }

        static {
            RemoteDeviceBatteryStatusResponse instance = new RemoteDeviceBatteryStatusResponse(true);
            defaultInstance = instance;
            instance.initFields();
        }

        public static RemoteDeviceBatteryStatusResponse getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public RemoteDeviceBatteryStatusResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Sets the defaults the default instance reports: status UNKNOWN_RESPONSE_STATUS and level
         * 0, with neither marked present.
         */
        private void initFields() {
            this.status_ = ResponseStatus.UNKNOWN_RESPONSE_STATUS;
            this.currentBatteryLevel_ = 0;
        }

        @Override
        public boolean hasStatus() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public ResponseStatus getStatus() {
            // Returns UNKNOWN_RESPONSE_STATUS both when the peer sent that value and when no
            // status was sent; only hasStatus separates the two.
            return this.status_;
        }

        @Override
        public boolean hasCurrentBatteryLevel() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public int getCurrentBatteryLevel() {
            // Returns 0 when the level is absent, which is also a valid level, so check
            // hasCurrentBatteryLevel first.
            return this.currentBatteryLevel_;
        }

        /**
         * The only rule is that the required status is present; the battery level is optional.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            // Example: a response holding only level 50 has mask 2, so hasStatus is false, the
            // method caches 0 and build throws.
            if (hasStatus()) {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }

        /**
         * Writes the status and then the level, each only if present; a response holding both is
         * laid out as tag 8, status number, tag 16, level.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                // The enum goes out as its numeric value, for example OK is written as 1.
                output.writeEnum(1, this.status_.getNumber());
            }
            if ((this.bitField0_ & 2) == 2) {
                // The int is encoded as unsigned, so a negative value takes the full 5 varint
                // bytes.
                output.writeUInt32(2, this.currentBatteryLevel_);
            }
        }

        /**
         * Adds each present field's tag and varint length and caches the total.
         */
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if ((this.bitField0_ & 1) == 1) {
                // Example: status OK costs 1 tag byte + 1 value byte = 2; a level of 80 adds 2
                // more for 4 in total, while a level of 200 needs a 2-byte varint, giving 5.
                size = 0 + CodedOutputStream.computeEnumSize(1, this.status_.getNumber());
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeUInt32Size(2, this.currentBatteryLevel_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        private RemoteDeviceBatteryStatusResponse(Builder builder) {
            super(builder);
        }

        /**
         * Mutable assembler for the response; build() succeeds only after setStatus has been
         * called or a status was parsed.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<RemoteDeviceBatteryStatusResponse, Builder> implements RemoteDeviceBatteryStatusResponseOrBuilder {
            private int bitField0_;
            private int currentBatteryLevel_;
            /**
             * The builder's defaults match the default instance, so a fresh builder's getters
             * return UNKNOWN_RESPONSE_STATUS and 0.
             */
            private ResponseStatus status_ = ResponseStatus.UNKNOWN_RESPONSE_STATUS;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.status_ = ResponseStatus.UNKNOWN_RESPONSE_STATUS;
                this.bitField0_ &= -2;
                this.currentBatteryLevel_ = 0;
                this.bitField0_ &= -3;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public RemoteDeviceBatteryStatusResponse getDefaultInstanceForType() {
                return RemoteDeviceBatteryStatusResponse.getDefaultInstance();
            }

            @Override
            public boolean hasStatus() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public ResponseStatus getStatus() {
                return this.status_;
            }

            /**
             * Null is rejected with a NullPointerException; any enum constant,
             * UNKNOWN_RESPONSE_STATUS included, counts as present and meets the requirement.
             */
            public Builder setStatus(ResponseStatus value) {
                if (value != null) {
                    this.bitField0_ |= 1;
                    this.status_ = value;
                    return this;
                }
                throw null;
            }

            /**
             * Removes the status, so the builder fails isInitialized again until a new status is
             * set.
             */
            public Builder clearStatus() {
                this.bitField0_ &= -2;
                this.status_ = ResponseStatus.UNKNOWN_RESPONSE_STATUS;
                return this;
            }

            @Override
            public boolean hasCurrentBatteryLevel() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public int getCurrentBatteryLevel() {
                return this.currentBatteryLevel_;
            }

            /**
             * Takes any int without a range check and marks the level present, even for 0.
             */
            public Builder setCurrentBatteryLevel(int value) {
                this.bitField0_ |= 2;
                this.currentBatteryLevel_ = value;
                return this;
            }

            /**
             * Clears bit 2 and restores level 0, so the level is left out of the encoding.
             */
            public Builder clearCurrentBatteryLevel() {
                this.bitField0_ &= -3;
                this.currentBatteryLevel_ = 0;
                return this;
            }

            /**
             * Recomputed on every call, because the status can still be set or cleared.
             */
            @Override
            public final boolean isInitialized() {
                if (hasStatus()) {
                    return true;
                }
                return false;
            }

            /**
             * Reads fields until the input ends; for a repeated field the last value read wins,
             * since scalars are overwritten and not combined.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // Tag 8 is the status varint and tag 16 the level varint; any other tag goes
                    // to parseUnknownField.
                    if (tag != 8) {
                        if (tag != 16) {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                        } else {
                            // Presence is marked before the value is read; if the read fails, the
                            // IOException leaves parsing, and the partly filled builder is not
                            // turned into a message.
                            this.bitField0_ |= 2;
                            this.currentBatteryLevel_ = input.readUInt32();
                        }
                    } else {
                        // Reads the raw enum number and maps it through ResponseStatus.valueOf.
                        int rawValue = input.readEnum();
                        ResponseStatus value = ResponseStatus.valueOf(rawValue);
                        // A number with no matching constant, for example 7, gives null, so the
                        // status is left as it was and that number is dropped instead of kept.
                        if (value != null) {
                            this.bitField0_ |= 1;
                            this.status_ = value;
                        }
                    }
                }
            }

            /**
             * Throws an UninitializedMessageException when the status is missing.
             */
            public RemoteDeviceBatteryStatusResponse build() {
                RemoteDeviceBatteryStatusResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Parse-time variant of build: a missing status becomes an
             * InvalidProtocolBufferException.
             */
            private RemoteDeviceBatteryStatusResponse buildParsed() throws InvalidProtocolBufferException {
                RemoteDeviceBatteryStatusResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }

            /**
             * Copies both values and carries over only bits 1 and 2 of the mask; it never checks
             * the status requirement.
             */
            public RemoteDeviceBatteryStatusResponse buildPartial() {
                RemoteDeviceBatteryStatusResponse result = new RemoteDeviceBatteryStatusResponse(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.status_ = this.status_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.currentBatteryLevel_ = this.currentBatteryLevel_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Copies only the fields present in other, overwriting this builder's values; for
             * example merging a response holding only level 60 into one with status OK and level
             * 40 gives OK and 60.
             */
            public Builder mergeFrom(RemoteDeviceBatteryStatusResponse other) {
                if (other == RemoteDeviceBatteryStatusResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.hasStatus()) {
                    setStatus(other.getStatus());
                }
                if (other.hasCurrentBatteryLevel()) {
                    setCurrentBatteryLevel(other.getCurrentBatteryLevel());
                }
                return this;
            }
        }

        /**
         * Throws an InvalidProtocolBufferException for malformed bytes and also for well-formed
         * bytes that lack the status.
         */
        public static RemoteDeviceBatteryStatusResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RemoteDeviceBatteryStatusResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RemoteDeviceBatteryStatusResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RemoteDeviceBatteryStatusResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RemoteDeviceBatteryStatusResponse parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RemoteDeviceBatteryStatusResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Returns null when mergeDelimitedFrom reports no message; a message that is present but
         * has no status still throws.
         */
        public static RemoteDeviceBatteryStatusResponse parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static RemoteDeviceBatteryStatusResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static RemoteDeviceBatteryStatusResponse parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RemoteDeviceBatteryStatusResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Starts a builder holding the prototype's present fields, which is how toBuilder copies
         * this response.
         */
        public static Builder newBuilder(RemoteDeviceBatteryStatusResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Status values for the response; each constant's wire number is 0, 1 or 2, as given by
         * getNumber.
         */
        public enum ResponseStatus implements Internal.EnumLite {
            UNKNOWN_RESPONSE_STATUS(0, 0),
            OK(1, 1),
            NO_REMOTE_DEVICE(2, 2);

            public static final int NO_REMOTE_DEVICE_VALUE = 2;
            public static final int OK_VALUE = 1;
            public static final int UNKNOWN_RESPONSE_STATUS_VALUE = 0;
            /**
             * Lookup used by the protobuf runtime to turn wire numbers into constants; it gives
             * the same results as valueOf.
             */
            private static Internal.EnumLiteMap<ResponseStatus> internalValueMap = new Internal.EnumLiteMap<ResponseStatus>() {
                @Override
                public ResponseStatus findValueByNumber(int number) {
                    return ResponseStatus.valueOf(number);
                }
            };
            /**
             * Wire number written by writeTo and returned by getNumber.
             */
            private final int value;

            @Override
            public final int getNumber() {
                return this.value;
            }

            /**
             * Maps 0, 1 and 2 to their constants and returns null for any other number, negative
             * ones included; callers such as the response parser treat null as an unrecognised
             * value.
             */
            public static ResponseStatus valueOf(int value) {
                if (value == 0) {
                    return UNKNOWN_RESPONSE_STATUS;
                }
                if (value == 1) {
                    return OK;
                }
                if (value != 2) {
                    return null;
                }
                return NO_REMOTE_DEVICE;
            }

            public static Internal.EnumLiteMap<ResponseStatus> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Only the second argument is stored; it is the number used on the wire.
             */
            private ResponseStatus(int index, int value) {
                this.value = value;
            }
        }
    }
}
