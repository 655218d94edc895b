/*
 * Defines the wire messages for a parking lookup. A ParkingRequest wraps a ParkingInfoRequest that
 * carries a position, a locale and request metadata. A ParkingResponse carries a status plus a
 * ParkingInfoResponse holding a repeated list of ParkingRecord entries, one per facility. Each
 * message is an immutable protobuf-lite object paired with a mutable Builder: callers set or merge
 * fields on the Builder, then build() or buildPartial() copies the values and presence bits into a
 * new message. Field presence lives in an int bit mask, one bit per field in declaration order,
 * read by the has-methods, serialization and merging alike. Parsing runs a fresh Builder's
 * tag-dispatch loop and then rejects results missing required fields; writing calls the caching
 * getSerializedSize before writeTo.
 */
package com.garmin.proto.generated;

import com.garmin.proto.generated.DataTypesProto.Locale;
import com.garmin.proto.generated.DataTypesProto.Place;
import com.garmin.proto.generated.DataTypesProto.RequestRecordData;
import com.garmin.proto.generated.DataTypesProto.ResponseRecordData;
import com.garmin.proto.generated.DataTypesProto.ScPoint;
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
 * Holder for the nested enum and message types; the private constructor keeps it from being
 * instantiated elsewhere, so everything is reached through the static nested classes.
 */
public final class Parking {
    private Parking() {
    }

    /**
     * The body is empty, so passing a registry here adds nothing to it; parsing with or without a
     * registry behaves the same for these messages.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Kind of parking facility, carried in ParkingRecord's category field. The first constructor
     * argument is the position in the list and the second is the number written on the wire, so
     * the wire numbers run 1 to 7 and no constant has number 0.
     */
    public enum FacilityTypes implements Internal.EnumLite {
        OUTDOOR_PARKING_LOT(0, 1),
        INDOOR_BUILDING_PARKING_GARAGE(1, 2),
        BASEMENT_PARKING_GARAGE(2, 3),
        OUTDOOR_MECHANICAL_LIFTED(3, 4),
        INDOOR_MECHANICAL_LIFTED(4, 5),
        BASEMENT_MECHANICAL_LIFTED(5, 6),
        TOWER_MECHANICAL_LIFTED(6, 7);
        
        public static final int BASEMENT_MECHANICAL_LIFTED_VALUE = 6;
        public static final int BASEMENT_PARKING_GARAGE_VALUE = 3;
        public static final int INDOOR_BUILDING_PARKING_GARAGE_VALUE = 2;
        public static final int INDOOR_MECHANICAL_LIFTED_VALUE = 5;
        public static final int OUTDOOR_MECHANICAL_LIFTED_VALUE = 4;
        public static final int OUTDOOR_PARKING_LOT_VALUE = 1;
        public static final int TOWER_MECHANICAL_LIFTED_VALUE = 7;
        /**
         * Set once in the static block below, after all constants exist; the protobuf runtime
         * reaches it through internalGetValueMap to turn wire numbers into constants.
         */
        private static Internal.EnumLiteMap<FacilityTypes> internalValueMap;
        private final int value;

        /**
         * Only the wire number is kept; the position argument is accepted but not stored, so
         * getNumber and valueOf deal purely in wire numbers.
         */
        FacilityTypes(int index, int value) {
            this.value = value;
        }

        /**
         * Maps a wire number back to its constant; for example 3 gives BASEMENT_PARKING_GARAGE.
         * Any number outside 1 to 7, including 0 and negatives, gives null, and ParkingRecord's
         * parse loop uses that null to drop a category it does not recognise.
         */
        public static FacilityTypes valueOf(int value) {
            switch (value) {
                case 1:
                    return OUTDOOR_PARKING_LOT;
                case 2:
                    return INDOOR_BUILDING_PARKING_GARAGE;
                case 3:
                    return BASEMENT_PARKING_GARAGE;
                case 4:
                    return OUTDOOR_MECHANICAL_LIFTED;
                case 5:
                    return INDOOR_MECHANICAL_LIFTED;
                case 6:
                    return BASEMENT_MECHANICAL_LIFTED;
                case 7:
                    return TOWER_MECHANICAL_LIFTED;
                default:
                    return null;
            }
        }

        /**
         * Hands the runtime the lookup object built in the static block; it delegates to valueOf
         * and so returns null for unknown numbers in the same way.
         */
        public static Internal.EnumLiteMap<FacilityTypes> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Returns the wire number, not the ordinal: TOWER_MECHANICAL_LIFTED has ordinal 6 but
         * number 7, and writeTo and getSerializedSize in ParkingRecord encode this value.
         */
        public final int getNumber() {
            return this.value;
        }

        static {
            // Created after the enum constants are initialised, so findValueByNumber can safely
            // call valueOf.
            internalValueMap = new Internal.EnumLiteMap<FacilityTypes>() {
                public FacilityTypes findValueByNumber(int number) {
                    return FacilityTypes.valueOf(number);
                }
            };
        }
    }

    /**
     * Status carried in ParkingResponse; OK has wire number 0 and is also the value a
     * ParkingResponse reports when no status was set.
     */
    public enum ParkingResponseStatus implements Internal.EnumLite {
        OK(0, 0);
        
        public static final int OK_VALUE = 0;
        private static Internal.EnumLiteMap<ParkingResponseStatus> internalValueMap;
        private final int value;

        ParkingResponseStatus(int index, int value) {
            this.value = value;
        }

        /**
         * Only 0 resolves, to OK; every other number yields null, which ParkingResponse's parse
         * loop treats as an unknown status and ignores.
         */
        public static ParkingResponseStatus valueOf(int value) {
            switch (value) {
                case 0:
                    return OK;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ParkingResponseStatus> internalGetValueMap() {
            return internalValueMap;
        }

        public final int getNumber() {
            return this.value;
        }

        static {
            // Same lookup object as FacilityTypes uses, delegating to valueOf so unknown numbers
            // come back as null.
            internalValueMap = new Internal.EnumLiteMap<ParkingResponseStatus>() {
                public ParkingResponseStatus findValueByNumber(int number) {
                    return ParkingResponseStatus.valueOf(number);
                }
            };
        }
    }

    /**
     * Read-only view shared by ParkingInfoRequest and its Builder, so code that only reads the
     * position, locale or request metadata can take either one.
     */
    public interface ParkingInfoRequestOrBuilder extends MessageLiteOrBuilder {
        Locale getLocale();

        ScPoint getPosition();

        RequestRecordData getRequestRecordData();

        boolean hasLocale();

        boolean hasPosition();

        boolean hasRequestRecordData();
    }

    /**
     * Read-only view of a response body, implemented by both the message and its Builder;
     * getRecord(i) follows java.util.List indexing and throws for an index outside 0 to
     * getRecordCount() - 1.
     */
    public interface ParkingInfoResponseOrBuilder extends MessageLiteOrBuilder {
        ParkingRecord getRecord(int i);

        int getRecordCount();

        List<ParkingRecord> getRecordList();

        ResponseRecordData getResponseRecordData();

        boolean hasResponseRecordData();
    }

    /**
     * Read-only view of one facility record; each getter returns a default value when the matching
     * has-method is false, so presence has to be checked through the has-method, not by inspecting
     * the value.
     */
    public interface ParkingRecordOrBuilder extends MessageLiteOrBuilder {
        int getAvailableSpace();

        FacilityTypes getCategory();

        String getCloseTime();

        float getHeightLimit();

        Place getLocation();

        String getOpenTime();

        String getParkingId();

        String getPrice();

        int getTotalSpace();

        boolean hasAvailableSpace();

        boolean hasCategory();

        boolean hasCloseTime();

        boolean hasHeightLimit();

        boolean hasLocation();

        boolean hasOpenTime();

        boolean hasParkingId();

        boolean hasPrice();

        boolean hasTotalSpace();
    }

    /**
     * Read-only view of the outer request, which holds at most one ParkingInfoRequest.
     */
    public interface ParkingRequestOrBuilder extends MessageLiteOrBuilder {
        ParkingInfoRequest getParkingInfoRequest();

        boolean hasParkingInfoRequest();
    }

    /**
     * Read-only view of the outer response: a status and an optional body.
     */
    public interface ParkingResponseOrBuilder extends MessageLiteOrBuilder {
        ParkingInfoResponse getParkingInfoResponse();

        ParkingResponseStatus getResponseStatus();

        boolean hasParkingInfoResponse();

        boolean hasResponseStatus();
    }

    /**
     * Request body with three optional message fields: position (field 1, presence bit 1), locale
     * (field 2, bit 2) and request record data (field 3, bit 4). Although all three are optional
     * on the wire, isInitialized demands a position, so build() and every parse method reject a
     * request without one.
     */
    public static final class ParkingInfoRequest extends GeneratedMessageLite implements ParkingInfoRequestOrBuilder {
        public static final int LOCALE_FIELD_NUMBER = 2;
        public static final int POSITION_FIELD_NUMBER = 1;
        public static final int REQUEST_RECORD_DATA_FIELD_NUMBER = 3;
        /**
         * Shared empty instance with every presence bit clear; Builder.mergeFrom and the enclosing
         * messages' merge methods compare against it by identity to skip work.
         */
        private static final ParkingInfoRequest defaultInstance;
        private static final long serialVersionUID = 0;
        /**
         * Presence mask: bit 1 position, bit 2 locale, bit 4 request record data. A field whose
         * bit is clear still holds a default object, so getters never return null.
         */
        private int bitField0_;
        private Locale locale_;
        private ScPoint position_;
        private RequestRecordData requestRecordData_;
        /**
         * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true. Caching
         * is only sound because the message cannot change after buildPartial returns it.
         */
        private byte memoizedIsInitialized;
        /**
         * Cache for getSerializedSize, -1 until first computed; writeTo depends on it being filled
         * before nested messages write their length prefixes.
         */
        private int memoizedSerializedSize;

        /**
         * Mutable accumulator for a ParkingInfoRequest; it keeps its own presence mask with the
         * same bit layout as the message and copies it across in buildPartial.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ParkingInfoRequest, Builder> implements ParkingInfoRequestOrBuilder {
            private int bitField0_;
            private Locale locale_;
            private ScPoint position_;
            private RequestRecordData requestRecordData_;

            /**
             * Starts every field at its type's default instance with no presence bits set, so the
             * getters are usable immediately while every has-method reports false.
             */
            private Builder() {
                this.position_ = ScPoint.getDefaultInstance();
                this.locale_ = Locale.getDefaultInstance();
                this.requestRecordData_ = RequestRecordData.getDefaultInstance();
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Restores every field to its default and clears its bit: -2 is ~1, -3 is ~2 and -5 is
             * ~4, so each AND removes exactly one presence bit and leaves the others.
             */
            public Builder clear() {
                super.clear();
                this.position_ = ScPoint.getDefaultInstance();
                this.bitField0_ &= -2;
                this.locale_ = Locale.getDefaultInstance();
                this.bitField0_ &= -3;
                this.requestRecordData_ = RequestRecordData.getDefaultInstance();
                this.bitField0_ &= -5;
                return this;
            }

            /**
             * Snapshots the current state with buildPartial and merges it into a fresh Builder;
             * because the new Builder starts with no bits set, each present submessage is adopted
             * by reference instead of being merged field by field.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public ParkingInfoRequest getDefaultInstanceForType() {
                return ParkingInfoRequest.getDefaultInstance();
            }

            /**
             * Throws as soon as the partial result fails isInitialized, which for this message
             * means a missing or incomplete position or an incomplete locale.
             */
            public ParkingInfoRequest build() {
                ParkingInfoRequest result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }

            /**
             * Used by the parse methods. It applies the same check as build() but converts the
             * failure to InvalidProtocolBufferException, so callers see bad input as a parse error
             * and not as a programming error.
             */
            private ParkingInfoRequest buildParsed() throws InvalidProtocolBufferException {
                ParkingInfoRequest result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }

            /**
             * Copies every field value, set or not, but carries over only the bits that were set.
             * For a mask of 5 (position and request data), the result reports hasPosition and
             * hasRequestRecordData but not hasLocale, even though its locale_ holds whatever the
             * Builder held. The Builder stays usable afterwards, and the result shares the same
             * submessage objects.
             */
            public ParkingInfoRequest buildPartial() {
                ParkingInfoRequest result = new ParkingInfoRequest(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.position_ = this.position_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.locale_ = this.locale_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.requestRecordData_ = this.requestRecordData_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Merges only the fields present in other, each through its merge method, so nested
             * messages combine instead of being replaced; the default instance is recognised by
             * identity and contributes nothing.
             */
            public Builder mergeFrom(ParkingInfoRequest other) {
                if (other == ParkingInfoRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.hasPosition()) {
                    mergePosition(other.getPosition());
                }
                if (other.hasLocale()) {
                    mergeLocale(other.getLocale());
                }
                if (other.hasRequestRecordData()) {
                    mergeRequestRecordData(other.getRequestRecordData());
                }
                return this;
            }

            /**
             * Same rule as the message's isInitialized but without caching, since the Builder can
             * still change: position must be present and complete, locale only needs to be
             * complete when present, and request record data is not checked.
             */
            public boolean isInitialized() {
                if (!hasPosition() || !getPosition().isInitialized()) {
                    return false;
                }
                if (!hasLocale() || getLocale().isInitialized()) {
                    return true;
                }
                return false;
            }

            /**
             * Reads tags until the input ends (tag 0). Each tag is field number times 8 plus wire
             * type: 10 is field 1, 18 is field 2 and 26 is field 3, all length-delimited. Other
             * tags go to parseUnknownField, which skips them; when it reports it cannot skip (an
             * end-group tag) the loop returns early.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            // If position was already read, its current value seeds the
                            // sub-builder, so a field repeated in the input merges into the
                            // earlier one instead of replacing it, as the protobuf format requires
                            // for message fields.
                            com.garmin.proto.generated.DataTypesProto.ScPoint.Builder subBuilder = ScPoint.newBuilder();
                            if (hasPosition()) {
                                subBuilder.mergeFrom(getPosition());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            // buildPartial is used so an incomplete nested point does not stop
                            // parsing; completeness is checked once at the end by buildParsed.
                            setPosition(subBuilder.buildPartial());
                            break;
                        case 18:
                            // Locale follows the same seed-then-read pattern as position, so
                            // repeated occurrences merge.
                            com.garmin.proto.generated.DataTypesProto.Locale.Builder subBuilder2 = Locale.newBuilder();
                            if (hasLocale()) {
                                subBuilder2.mergeFrom(getLocale());
                            }
                            input.readMessage(subBuilder2, extensionRegistry);
                            setLocale(subBuilder2.buildPartial());
                            break;
                        case 26:
                            // Request record data uses the same seed-then-read pattern; it is
                            // never checked for completeness by this message.
                            com.garmin.proto.generated.DataTypesProto.RequestRecordData.Builder subBuilder3 = RequestRecordData.newBuilder();
                            if (hasRequestRecordData()) {
                                subBuilder3.mergeFrom(getRequestRecordData());
                            }
                            input.readMessage(subBuilder3, extensionRegistry);
                            setRequestRecordData(subBuilder3.buildPartial());
                            break;
                        default:
                            if (parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            return this;
                    }
                }
            }

            public boolean hasPosition() {
                return (this.bitField0_ & 1) == 1;
            }

            public ScPoint getPosition() {
                return this.position_;
            }

            /**
             * Rejects null with NullPointerException before touching any state, so a failed call
             * leaves both the field and its bit unchanged.
             */
            public Builder setPosition(ScPoint value) {
                if (value != null) {
                    this.position_ = value;
                    this.bitField0_ |= 1;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Takes the value from the sub-builder's build(), so the sub-builder's own
             * completeness check applies and a failure there leaves this Builder unchanged.
             */
            public Builder setPosition(com.garmin.proto.generated.DataTypesProto.ScPoint.Builder builderForValue) {
                this.position_ = builderForValue.build();
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * When position is unset or still the shared default, the incoming value is adopted as
             * is; otherwise its set fields are layered over the current point through a temporary
             * builder. Either way the bit ends up set, even if value is the default instance.
             */
            public Builder mergePosition(ScPoint value) {
                if ((this.bitField0_ & 1) != 1 || this.position_ == ScPoint.getDefaultInstance()) {
                    this.position_ = value;
                } else {
                    this.position_ = ScPoint.newBuilder(this.position_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Puts back the shared default and clears bit 1 with -2, the inverse of 1.
             */
            public Builder clearPosition() {
                this.position_ = ScPoint.getDefaultInstance();
                this.bitField0_ &= -2;
                return this;
            }

            public boolean hasLocale() {
                return (this.bitField0_ & 2) == 2;
            }

            public Locale getLocale() {
                return this.locale_;
            }

            /**
             * Null is rejected before the field or bit 2 changes.
             */
            public Builder setLocale(Locale value) {
                if (value != null) {
                    this.locale_ = value;
                    this.bitField0_ |= 2;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setLocale(com.garmin.proto.generated.DataTypesProto.Locale.Builder builderForValue) {
                this.locale_ = builderForValue.build();
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Same merge rule as position, using bit 2: adopt the incoming locale when none is set
             * or the current one is the default instance, otherwise merge field by field.
             */
            public Builder mergeLocale(Locale value) {
                if ((this.bitField0_ & 2) != 2 || this.locale_ == Locale.getDefaultInstance()) {
                    this.locale_ = value;
                } else {
                    this.locale_ = Locale.newBuilder(this.locale_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * -3 is ~2, so only the locale bit is cleared.
             */
            public Builder clearLocale() {
                this.locale_ = Locale.getDefaultInstance();
                this.bitField0_ &= -3;
                return this;
            }

            public boolean hasRequestRecordData() {
                return (this.bitField0_ & 4) == 4;
            }

            public RequestRecordData getRequestRecordData() {
                return this.requestRecordData_;
            }

            /**
             * Null is rejected before the field or bit 4 changes.
             */
            public Builder setRequestRecordData(RequestRecordData value) {
                if (value != null) {
                    this.requestRecordData_ = value;
                    this.bitField0_ |= 4;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setRequestRecordData(com.garmin.proto.generated.DataTypesProto.RequestRecordData.Builder builderForValue) {
                this.requestRecordData_ = builderForValue.build();
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Same merge rule using bit 4: adopt the incoming data when nothing is set or the
             * current value is the default instance, else merge over it.
             */
            public Builder mergeRequestRecordData(RequestRecordData value) {
                if ((this.bitField0_ & 4) != 4 || this.requestRecordData_ == RequestRecordData.getDefaultInstance()) {
                    this.requestRecordData_ = value;
                } else {
                    this.requestRecordData_ = RequestRecordData.newBuilder(this.requestRecordData_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * -5 is ~4, clearing only the request record data bit.
             */
            public Builder clearRequestRecordData() {
                this.requestRecordData_ = RequestRecordData.getDefaultInstance();
                this.bitField0_ &= -5;
                return this;
            }
        }

        static {
            // Builds the shared default once, with defaults in every field and a zero presence
            // mask, before any caller can reach getDefaultInstance.
            defaultInstance = new ParkingInfoRequest();
            defaultInstance.initFields();
        }

        public static ParkingInfoRequest getDefaultInstance() {
            return defaultInstance;
        }

        public ParkingInfoRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Fills the default instance's fields so that its getters return default objects instead
         * of null.
         */
        private void initFields() {
            this.position_ = ScPoint.getDefaultInstance();
            this.locale_ = Locale.getDefaultInstance();
            this.requestRecordData_ = RequestRecordData.getDefaultInstance();
        }

        /**
         * Fields stay null here; Builder.buildPartial fills them immediately after construction.
         * Both caches start at -1 so the first isInitialized and getSerializedSize calls compute
         * real values.
         */
        private ParkingInfoRequest(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Used only by the static block to create the default instance.
         */
        private ParkingInfoRequest() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static final Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Creates a Builder preloaded with the prototype's present fields; toBuilder uses it, so
         * editing the returned Builder never changes this message.
         */
        public static Builder newBuilder(ParkingInfoRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Reads bit 1 of the mask buildPartial filled; getPosition returns a default point even
         * when this is false.
         */
        public boolean hasPosition() {
            return (this.bitField0_ & 1) == 1;
        }

        public ScPoint getPosition() {
            return this.position_;
        }

        public boolean hasLocale() {
            return (this.bitField0_ & 2) == 2;
        }

        public Locale getLocale() {
            return this.locale_;
        }

        public boolean hasRequestRecordData() {
            return (this.bitField0_ & 4) == 4;
        }

        public RequestRecordData getRequestRecordData() {
            return this.requestRecordData_;
        }

        /**
         * Computes the result once and caches it: position must be present and complete, and
         * locale, when present, must be complete. Request record data is ignored.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            if (!hasPosition()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!getPosition().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (hasLocale() && !getLocale().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        /**
         * getSerializedSize runs first so this message's size, and the sizes of nested messages
         * computed with it, are cached before writeMessage emits their length prefixes. Present
         * fields are written in field-number order 1, 2, 3, and absent ones are skipped entirely.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, this.position_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeMessage(2, this.locale_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeMessage(3, this.requestRecordData_);
            }
        }

        /**
         * Sums computeMessageSize for each present field (tag, length prefix and body) and caches
         * the total; a request with no fields present has size 0.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeMessageSize(1, this.position_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeMessageSize(2, this.locale_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeMessageSize(3, this.requestRecordData_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * All parseFrom variants feed a fresh Builder's parse loop and finish with buildParsed, so
         * input lacking a complete position raises InvalidProtocolBufferException.
         */
        public static ParkingInfoRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static ParkingInfoRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static ParkingInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static ParkingInfoRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static ParkingInfoRequest parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static ParkingInfoRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Reads a varint length prefix and then that many bytes. It returns null when the stream
         * is already at its end before the prefix, which lets callers read consecutive messages
         * until exhaustion.
         */
        public static ParkingInfoRequest parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static ParkingInfoRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static ParkingInfoRequest parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static ParkingInfoRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }
    }

    /**
     * Response body: optional response record data (field 1, bit 1) and a repeated list of
     * ParkingRecord (field 2). The message's mask uses only bit 1; in the Builder, bit 2 marks
     * that the record list is a private mutable copy.
     */
    public static final class ParkingInfoResponse extends GeneratedMessageLite implements ParkingInfoResponseOrBuilder {
        public static final int RECORD_FIELD_NUMBER = 2;
        public static final int RESPONSE_RECORD_DATA_FIELD_NUMBER = 1;
        private static final ParkingInfoResponse defaultInstance;
        private static final long serialVersionUID = 0;
        private int bitField0_;
        /**
         * Always an unmodifiable or immutable list in a built message, so getRecordList can hand
         * it out directly.
         */
        private List<ParkingRecord> record_;
        private ResponseRecordData responseRecordData_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ParkingInfoResponse, Builder> implements ParkingInfoResponseOrBuilder {
            private int bitField0_;
            /**
             * Either a shared immutable list or, when bit 2 is set, an ArrayList this Builder owns
             * and may mutate in place.
             */
            private List<ParkingRecord> record_;
            private ResponseRecordData responseRecordData_;

            /**
             * Starts from the shared empty list with bit 2 clear, so the first mutation goes
             * through ensureRecordIsMutable and allocates a real ArrayList.
             */
            private Builder() {
                this.responseRecordData_ = ResponseRecordData.getDefaultInstance();
                this.record_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * -2 clears the response-data bit and -3 clears the list-ownership bit, so the Builder
             * goes back to sharing the empty list.
             */
            public Builder clear() {
                super.clear();
                this.responseRecordData_ = ResponseRecordData.getDefaultInstance();
                this.bitField0_ &= -2;
                this.record_ = Collections.emptyList();
                this.bitField0_ &= -3;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public ParkingInfoResponse getDefaultInstanceForType() {
                return ParkingInfoResponse.getDefaultInstance();
            }

            public ParkingInfoResponse build() {
                ParkingInfoResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }

            private ParkingInfoResponse buildParsed() throws InvalidProtocolBufferException {
                ParkingInfoResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }

            /**
             * If the Builder owns a mutable list, it is wrapped unmodifiable and ownership bit 2
             * is cleared before being handed to the result. Later edits to the Builder then copy
             * into a fresh ArrayList and cannot change the built message. Only bit 1 is carried
             * into the result's mask.
             */
            public ParkingInfoResponse buildPartial() {
                ParkingInfoResponse result = new ParkingInfoResponse(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.responseRecordData_ = this.responseRecordData_;
                if ((this.bitField0_ & 2) == 2) {
                    this.record_ = Collections.unmodifiableList(this.record_);
                    this.bitField0_ &= -3;
                }
                result.record_ = this.record_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * An empty record list adopts other's list by reference with ownership cleared, so
             * nothing is copied until the next edit; a non-empty one is made mutable and extended.
             * For example, 2 existing records plus 3 incoming give 5, in that order.
             */
            public Builder mergeFrom(ParkingInfoResponse other) {
                if (other == ParkingInfoResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.hasResponseRecordData()) {
                    mergeResponseRecordData(other.getResponseRecordData());
                }
                if (!other.record_.isEmpty()) {
                    if (this.record_.isEmpty()) {
                        this.record_ = other.record_;
                        this.bitField0_ &= -3;
                    } else {
                        ensureRecordIsMutable();
                        this.record_.addAll(other.record_);
                    }
                }
                return this;
            }

            /**
             * True only when every record is complete, meaning each has a parking id; an empty
             * list passes, and response record data is not checked.
             */
            public boolean isInitialized() {
                for (int i = 0; i < getRecordCount(); i++) {
                    if (!getRecord(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Tag 10 (field 1, length-delimited) merges into any earlier response record data; tag
             * 18 (field 2) appends a new record for each occurrence, since repeated fields
             * accumulate and do not merge. Unknown tags are skipped as in the other loops.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            com.garmin.proto.generated.DataTypesProto.ResponseRecordData.Builder subBuilder = ResponseRecordData.newBuilder();
                            if (hasResponseRecordData()) {
                                subBuilder.mergeFrom(getResponseRecordData());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setResponseRecordData(subBuilder.buildPartial());
                            break;
                        case 18:
                            // A fresh builder per record, never seeded, so each occurrence becomes
                            // its own list entry; buildPartial defers the parking-id check to
                            // buildParsed.
                            ParkingRecord.Builder subBuilder2 = ParkingRecord.newBuilder();
                            input.readMessage(subBuilder2, extensionRegistry);
                            addRecord(subBuilder2.buildPartial());
                            break;
                        default:
                            if (parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            return this;
                    }
                }
            }

            public boolean hasResponseRecordData() {
                return (this.bitField0_ & 1) == 1;
            }

            public ResponseRecordData getResponseRecordData() {
                return this.responseRecordData_;
            }

            /**
             * Null is rejected before the field or bit 1 changes.
             */
            public Builder setResponseRecordData(ResponseRecordData value) {
                if (value != null) {
                    this.responseRecordData_ = value;
                    this.bitField0_ |= 1;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setResponseRecordData(com.garmin.proto.generated.DataTypesProto.ResponseRecordData.Builder builderForValue) {
                this.responseRecordData_ = builderForValue.build();
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Adopts the incoming value when none is set or the current one is the shared default;
             * otherwise merges field by field through a temporary builder, and always leaves bit 1
             * set.
             */
            public Builder mergeResponseRecordData(ResponseRecordData value) {
                if ((this.bitField0_ & 1) != 1 || this.responseRecordData_ == ResponseRecordData.getDefaultInstance()) {
                    this.responseRecordData_ = value;
                } else {
                    this.responseRecordData_ = ResponseRecordData.newBuilder(this.responseRecordData_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder clearResponseRecordData() {
                this.responseRecordData_ = ResponseRecordData.getDefaultInstance();
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Copy-on-write guard: the first mutation after construction, clear, buildPartial or
             * adopting another list copies the current contents into a new ArrayList and sets bit
             * 2, so lists shared with built messages are never altered.
             */
            private void ensureRecordIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.record_ = new ArrayList<>(this.record_);
                    this.bitField0_ |= 2;
                }
            }

            /**
             * Unmodifiable view over the live list, so readers cannot bypass
             * ensureRecordIsMutable; it reflects later in-place edits while the Builder still owns
             * the same list.
             */
            public List<ParkingRecord> getRecordList() {
                return Collections.unmodifiableList(this.record_);
            }

            public int getRecordCount() {
                return this.record_.size();
            }

            public ParkingRecord getRecord(int index) {
                return this.record_.get(index);
            }

            /**
             * Null is rejected before copying; the index must already exist, otherwise the list
             * throws IndexOutOfBoundsException after ensureRecordIsMutable has already run.
             */
            public Builder setRecord(int index, ParkingRecord value) {
                if (value != null) {
                    ensureRecordIsMutable();
                    this.record_.set(index, value);
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * The record comes from the sub-builder's build(), so an incomplete record throws
             * before the list changes.
             */
            public Builder setRecord(int index, com.garmin.proto.generated.Parking.ParkingRecord.Builder builderForValue) {
                ensureRecordIsMutable();
                this.record_.set(index, builderForValue.build());
                return this;
            }

            /**
             * Appends at the end after securing a private copy; null is rejected first.
             */
            public Builder addRecord(ParkingRecord value) {
                if (value != null) {
                    ensureRecordIsMutable();
                    this.record_.add(value);
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Inserts at index, shifting later records right; index may range from 0 to the
             * current count inclusive.
             */
            public Builder addRecord(int index, ParkingRecord value) {
                if (value != null) {
                    ensureRecordIsMutable();
                    this.record_.add(index, value);
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder addRecord(com.garmin.proto.generated.Parking.ParkingRecord.Builder builderForValue) {
                ensureRecordIsMutable();
                this.record_.add(builderForValue.build());
                return this;
            }

            public Builder addRecord(int index, com.garmin.proto.generated.Parking.ParkingRecord.Builder builderForValue) {
                ensureRecordIsMutable();
                this.record_.add(index, builderForValue.build());
                return this;
            }

            /**
             * Makes the list mutable, then lets the library helper append each element of values
             * in iteration order.
             */
            public Builder addAllRecord(Iterable<? extends ParkingRecord> values) {
                ensureRecordIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.record_);
                return this;
            }

            /**
             * Drops the list for the shared empty one and clears ownership bit 2 with -3, so the
             * old ArrayList, possibly referenced by a built message as a wrapped view, is left
             * untouched.
             */
            public Builder clearRecord() {
                this.record_ = Collections.emptyList();
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Removes the record at index and shifts later ones left; an out-of-range index throws
             * from the list.
             */
            public Builder removeRecord(int index) {
                ensureRecordIsMutable();
                this.record_.remove(index);
                return this;
            }
        }

        static {
            // Shared default with no response data and the immutable empty record list.
            defaultInstance = new ParkingInfoResponse();
            defaultInstance.initFields();
        }

        public static ParkingInfoResponse getDefaultInstance() {
            return defaultInstance;
        }

        public ParkingInfoResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Fills the default instance's fields with the shared empty list and the default response
         * record data so that no getter returns null.
         */
        private void initFields() {
            this.responseRecordData_ = ResponseRecordData.getDefaultInstance();
            this.record_ = Collections.emptyList();
        }

        /**
         * Fields are filled by Builder.buildPartial after this constructor returns; the caches
         * start at -1.
         */
        private ParkingInfoResponse(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        private ParkingInfoResponse() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static final Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(ParkingInfoResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public boolean hasResponseRecordData() {
            return (this.bitField0_ & 1) == 1;
        }

        public ResponseRecordData getResponseRecordData() {
            return this.responseRecordData_;
        }

        /**
         * Returns the list buildPartial supplied without copying; that list is either immutable or
         * wrapped unmodifiable, so callers cannot change the message through it.
         */
        public List<ParkingRecord> getRecordList() {
            return this.record_;
        }

        /**
         * Same list as getRecordList, typed through the read-only interface.
         */
        public List<? extends ParkingRecordOrBuilder> getRecordOrBuilderList() {
            return this.record_;
        }

        public int getRecordCount() {
            return this.record_.size();
        }

        public ParkingRecord getRecord(int index) {
            return this.record_.get(index);
        }

        public ParkingRecordOrBuilder getRecordOrBuilder(int index) {
            return this.record_.get(index);
        }

        /**
         * Checks every record once and caches the answer; the first incomplete record, one without
         * a parking id or with an incomplete location, makes the whole response incomplete.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            for (int i = 0; i < getRecordCount(); i++) {
                if (!getRecord(i).isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Sizes are computed first so nested length prefixes are cached. Each record is written as
         * its own field-2 entry in list order, which keeps the order stable through a parse round
         * trip.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, this.responseRecordData_);
            }
            for (int i = 0; i < this.record_.size(); i++) {
                output.writeMessage(2, this.record_.get(i));
            }
        }

        /**
         * Adds the response data's size when present, plus, for each record, a 1-byte tag, a
         * length prefix and the record's own size; with no data and no records the total is 0.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeMessageSize(1, this.responseRecordData_);
            }
            for (int i = 0; i < this.record_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, this.record_.get(i));
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Every parse path ends in buildParsed, so a response containing any record without a
         * parking id fails with InvalidProtocolBufferException.
         */
        public static ParkingInfoResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static ParkingInfoResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static ParkingInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static ParkingInfoResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static ParkingInfoResponse parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static ParkingInfoResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Returns null instead of a message when the stream ends before the length prefix.
         */
        public static ParkingInfoResponse parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static ParkingInfoResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static ParkingInfoResponse parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static ParkingInfoResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }
    }

    /**
     * One parking facility with nine optional fields whose presence bits follow field number:
     * parkingId field 1 bit 1, location 2/2, category 3/4, openTime 4/8, closeTime 5/16, price
     * 6/32, heightLimit 7/64, totalSpace 8/128 and availableSpace 9/256. isInitialized requires
     * parkingId, which makes it the only mandatory field.
     */
    public static final class ParkingRecord extends GeneratedMessageLite implements ParkingRecordOrBuilder {
        public static final int AVAILABLE_SPACE_FIELD_NUMBER = 9;
        public static final int CATEGORY_FIELD_NUMBER = 3;
        public static final int CLOSE_TIME_FIELD_NUMBER = 5;
        public static final int HEIGHT_LIMIT_FIELD_NUMBER = 7;
        public static final int LOCATION_FIELD_NUMBER = 2;
        public static final int OPEN_TIME_FIELD_NUMBER = 4;
        public static final int PARKING_ID_FIELD_NUMBER = 1;
        public static final int PRICE_FIELD_NUMBER = 6;
        public static final int TOTAL_SPACE_FIELD_NUMBER = 8;
        private static final ParkingRecord defaultInstance;
        private static final long serialVersionUID = 0;
        /**
         * Read from and written to the wire as int32 (field 9); bit 256 of the mask records
         * presence.
         */
        private int availableSpace_;
        private int bitField0_;
        /**
         * Never null: starts as OUTDOOR_PARKING_LOT and is only replaced by a non-null constant,
         * so hasCategory, not the value, tells whether a category was supplied.
         */
        private FacilityTypes category_;
        /**
         * Holds either a String or the raw ByteString read from the wire; the getters and byte
         * accessors convert between the two lazily and cache the latest form. The same applies to
         * openTime_, parkingId_ and price_.
         */
        private Object closeTime_;
        /**
         * Encoded as a fixed 4-byte float (field 7); any float value, including negatives or NaN,
         * is accepted by the setter.
         */
        private float heightLimit_;
        private Place location_;
        private Object openTime_;
        private Object parkingId_;
        private Object price_;
        private int totalSpace_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        /**
         * Mutable accumulator for a ParkingRecord; its string fields may hold raw bytes read by
         * the parse loop until a getter decodes them.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ParkingRecord, Builder> implements ParkingRecordOrBuilder {
            private int availableSpace_;
            private int bitField0_;
            private FacilityTypes category_;
            private Object closeTime_;
            private float heightLimit_;
            private Place location_;
            private Object openTime_;
            private Object parkingId_;
            private Object price_;
            private int totalSpace_;

            /**
             * Strings start empty, location at the shared default and category at
             * OUTDOOR_PARKING_LOT, with every presence bit clear.
             */
            private Builder() {
                this.parkingId_ = "";
                this.location_ = Place.getDefaultInstance();
                this.category_ = FacilityTypes.OUTDOOR_PARKING_LOT;
                this.openTime_ = "";
                this.closeTime_ = "";
                this.price_ = "";
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Each AND clears one bit: -2 is ~1, -3 is ~2, -5 is ~4, -9 is ~8, -17 is ~16, -33 is
             * ~32, -65 is ~64, -129 is ~128 and -257 is ~256, so the mask ends at 0.
             */
            public Builder clear() {
                super.clear();
                this.parkingId_ = "";
                this.bitField0_ &= -2;
                this.location_ = Place.getDefaultInstance();
                this.bitField0_ &= -3;
                this.category_ = FacilityTypes.OUTDOOR_PARKING_LOT;
                this.bitField0_ &= -5;
                this.openTime_ = "";
                this.bitField0_ &= -9;
                this.closeTime_ = "";
                this.bitField0_ &= -17;
                this.price_ = "";
                this.bitField0_ &= -33;
                this.heightLimit_ = 0.0f;
                this.bitField0_ &= -65;
                this.totalSpace_ = 0;
                this.bitField0_ &= -129;
                this.availableSpace_ = 0;
                this.bitField0_ &= -257;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public ParkingRecord getDefaultInstanceForType() {
                return ParkingRecord.getDefaultInstance();
            }

            public ParkingRecord build() {
                ParkingRecord result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }

            private ParkingRecord buildParsed() throws InvalidProtocolBufferException {
                ParkingRecord result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }

            /**
             * Copies all nine values regardless of presence and carries over only the set bits. A
             * parse that read only field 1 and field 8 yields mask 1 + 128 = 129, so only
             * hasParkingId and hasTotalSpace report true. String fields pass over in whichever
             * form, String or ByteString, the Builder holds at that moment.
             */
            public ParkingRecord buildPartial() {
                ParkingRecord result = new ParkingRecord(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.parkingId_ = this.parkingId_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.location_ = this.location_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.category_ = this.category_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.openTime_ = this.openTime_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result.closeTime_ = this.closeTime_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }
                result.price_ = this.price_;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }
                result.heightLimit_ = this.heightLimit_;
                if ((from_bitField0_ & 128) == 128) {
                    to_bitField0_ |= 128;
                }
                result.totalSpace_ = this.totalSpace_;
                if ((from_bitField0_ & 256) == 256) {
                    to_bitField0_ |= 256;
                }
                result.availableSpace_ = this.availableSpace_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Present string and scalar fields in other overwrite the Builder's; only location is
             * merged field by field. Reading other's strings through the getters decodes them, so
             * this Builder stores them as String values.
             */
            public Builder mergeFrom(ParkingRecord other) {
                if (other == ParkingRecord.getDefaultInstance()) {
                    return this;
                }
                if (other.hasParkingId()) {
                    setParkingId(other.getParkingId());
                }
                if (other.hasLocation()) {
                    mergeLocation(other.getLocation());
                }
                if (other.hasCategory()) {
                    setCategory(other.getCategory());
                }
                if (other.hasOpenTime()) {
                    setOpenTime(other.getOpenTime());
                }
                if (other.hasCloseTime()) {
                    setCloseTime(other.getCloseTime());
                }
                if (other.hasPrice()) {
                    setPrice(other.getPrice());
                }
                if (other.hasHeightLimit()) {
                    setHeightLimit(other.getHeightLimit());
                }
                if (other.hasTotalSpace()) {
                    setTotalSpace(other.getTotalSpace());
                }
                if (other.hasAvailableSpace()) {
                    setAvailableSpace(other.getAvailableSpace());
                }
                return this;
            }

            /**
             * parkingId must be present; location, if present, must be complete. No other field
             * affects completeness.
             */
            public boolean isInitialized() {
                if (!hasParkingId()) {
                    return false;
                }
                if (!hasLocation() || getLocation().isInitialized()) {
                    return true;
                }
                return false;
            }

            /**
             * Tags are field number times 8 plus wire type: 10, 34, 42 and 50 are fields 1, 4, 5
             * and 6 as length-delimited bytes; 18 is field 2 as a nested message; 24, 64 and 72
             * are fields 3, 8 and 9 as varints; and 61 = 7 * 8 + 5 is field 7 as a fixed 32-bit
             * float. Strings are kept as raw bytes and decoded later.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            // The bit is set before the read; if readBytes throws, the exception
                            // propagates and parsing of this record stops.
                            this.bitField0_ |= 1;
                            this.parkingId_ = input.readBytes();
                            break;
                        case 18:
                            com.garmin.proto.generated.DataTypesProto.Place.Builder subBuilder = Place.newBuilder();
                            if (hasLocation()) {
                                subBuilder.mergeFrom(getLocation());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setLocation(subBuilder.buildPartial());
                            break;
                        case 24:
                            // An unrecognised category number makes valueOf return null, so the
                            // field keeps its previous value, its bit stays as it was, and the
                            // number is not kept anywhere.
                            int rawValue = input.readEnum();
                            FacilityTypes value = FacilityTypes.valueOf(rawValue);
                            if (value != null) {
                                this.bitField0_ |= 4;
                                this.category_ = value;
                            }
                            break;
                        case 34:
                            this.bitField0_ |= 8;
                            this.openTime_ = input.readBytes();
                            break;
                        case 42:
                            this.bitField0_ |= 16;
                            this.closeTime_ = input.readBytes();
                            break;
                        case 50:
                            this.bitField0_ |= 32;
                            this.price_ = input.readBytes();
                            break;
                        // Wire type 5 means four little-endian bytes, which readFloat turns into a
                        // Java float without range checks.
                        case 61:
                            this.bitField0_ |= 64;
                            this.heightLimit_ = input.readFloat();
                            break;
                        case 64:
                            this.bitField0_ |= 128;
                            // readInt32 reads a varint and truncates it to 32 bits, so a negative
                            // count encoded as ten bytes still reads back as the same int.
                            this.totalSpace_ = input.readInt32();
                            break;
                        case 72:
                            this.bitField0_ |= 256;
                            this.availableSpace_ = input.readInt32();
                            break;
                        default:
                            if (parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            return this;
                    }
                }
            }

            public boolean hasParkingId() {
                return (this.bitField0_ & 1) == 1;
            }

            /**
             * Decodes raw bytes as UTF-8 once and replaces the field with the String, so later
             * calls return the cached value; unlike the message's getter it caches even when the
             * bytes are not valid UTF-8.
             */
            public String getParkingId() {
                Object ref = this.parkingId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.parkingId_ = s;
                return s;
            }

            /**
             * Null is rejected before the bit or value changes.
             */
            public Builder setParkingId(String value) {
                if (value != null) {
                    this.bitField0_ |= 1;
                    this.parkingId_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Restores the value the default instance holds and clears bit 1 with -2; the record
             * then fails isInitialized until a new id is set.
             */
            public Builder clearParkingId() {
                this.bitField0_ &= -2;
                this.parkingId_ = ParkingRecord.getDefaultInstance().getParkingId();
                return this;
            }

            /**
             * Package-private entry for raw bytes; they are stored without decoding or validation,
             * and getParkingId decodes them on first read.
             */
            void setParkingId(ByteString value) {
                this.bitField0_ |= 1;
                this.parkingId_ = value;
            }

            public boolean hasLocation() {
                return (this.bitField0_ & 2) == 2;
            }

            public Place getLocation() {
                return this.location_;
            }

            public Builder setLocation(Place value) {
                if (value != null) {
                    this.location_ = value;
                    this.bitField0_ |= 2;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setLocation(com.garmin.proto.generated.DataTypesProto.Place.Builder builderForValue) {
                this.location_ = builderForValue.build();
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Adopts the incoming place when none is set or the current one is the shared default;
             * otherwise merges field by field through a temporary builder. Bit 2 is set in both
             * cases.
             */
            public Builder mergeLocation(Place value) {
                if ((this.bitField0_ & 2) != 2 || this.location_ == Place.getDefaultInstance()) {
                    this.location_ = value;
                } else {
                    this.location_ = Place.newBuilder(this.location_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder clearLocation() {
                this.location_ = Place.getDefaultInstance();
                this.bitField0_ &= -3;
                return this;
            }

            public boolean hasCategory() {
                return (this.bitField0_ & 4) == 4;
            }

            public FacilityTypes getCategory() {
                return this.category_;
            }

            /**
             * Null is rejected, so category can never become null through the Builder.
             */
            public Builder setCategory(FacilityTypes value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.category_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * hasCategory turns false, but getCategory still returns OUTDOOR_PARKING_LOT, the same
             * constant used at construction and in initFields.
             */
            public Builder clearCategory() {
                this.bitField0_ &= -5;
                this.category_ = FacilityTypes.OUTDOOR_PARKING_LOT;
                return this;
            }

            public boolean hasOpenTime() {
                return (this.bitField0_ & 8) == 8;
            }

            /**
             * Same lazy UTF-8 decode-and-cache as getParkingId; the earlier comment there covers
             * the caching rule.
             */
            public String getOpenTime() {
                Object ref = this.openTime_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.openTime_ = s;
                return s;
            }

            public Builder setOpenTime(String value) {
                if (value != null) {
                    this.bitField0_ |= 8;
                    this.openTime_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Reverts to the default instance's opening time and clears bit 8 with -9.
             */
            public Builder clearOpenTime() {
                this.bitField0_ &= -9;
                this.openTime_ = ParkingRecord.getDefaultInstance().getOpenTime();
                return this;
            }

            /**
             * Stores raw bytes for the opening time undecoded and sets bit 8.
             */
            void setOpenTime(ByteString value) {
                this.bitField0_ |= 8;
                this.openTime_ = value;
            }

            public boolean hasCloseTime() {
                return (this.bitField0_ & 16) == 16;
            }

            public String getCloseTime() {
                Object ref = this.closeTime_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.closeTime_ = s;
                return s;
            }

            public Builder setCloseTime(String value) {
                if (value != null) {
                    this.bitField0_ |= 16;
                    this.closeTime_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Reverts to the default instance's closing time and clears bit 16 with -17.
             */
            public Builder clearCloseTime() {
                this.bitField0_ &= -17;
                this.closeTime_ = ParkingRecord.getDefaultInstance().getCloseTime();
                return this;
            }

            /**
             * Stores raw bytes for the closing time undecoded and sets bit 16.
             */
            void setCloseTime(ByteString value) {
                this.bitField0_ |= 16;
                this.closeTime_ = value;
            }

            public boolean hasPrice() {
                return (this.bitField0_ & 32) == 32;
            }

            public String getPrice() {
                Object ref = this.price_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.price_ = s;
                return s;
            }

            public Builder setPrice(String value) {
                if (value != null) {
                    this.bitField0_ |= 32;
                    this.price_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Reverts to the default instance's price and clears bit 32 with -33.
             */
            public Builder clearPrice() {
                this.bitField0_ &= -33;
                this.price_ = ParkingRecord.getDefaultInstance().getPrice();
                return this;
            }

            /**
             * Stores raw bytes for the price undecoded and sets bit 32.
             */
            void setPrice(ByteString value) {
                this.bitField0_ |= 32;
                this.price_ = value;
            }

            public boolean hasHeightLimit() {
                return (this.bitField0_ & 64) == 64;
            }

            public float getHeightLimit() {
                return this.heightLimit_;
            }

            /**
             * Sets bit 64 even for 0.0f, so an explicit zero is still written on the wire;
             * presence comes from the bit, not the value.
             */
            public Builder setHeightLimit(float value) {
                this.bitField0_ |= 64;
                this.heightLimit_ = value;
                return this;
            }

            /**
             * Resets to 0.0f and clears bit 64 with -65, so the field is omitted from output.
             */
            public Builder clearHeightLimit() {
                this.bitField0_ &= -65;
                this.heightLimit_ = 0.0f;
                return this;
            }

            public boolean hasTotalSpace() {
                return (this.bitField0_ & 128) == 128;
            }

            public int getTotalSpace() {
                return this.totalSpace_;
            }

            /**
             * Any int is accepted, including negatives and values above availableSpace; no
             * relationship between the two counts is enforced.
             */
            public Builder setTotalSpace(int value) {
                this.bitField0_ |= 128;
                this.totalSpace_ = value;
                return this;
            }

            /**
             * Resets to 0 and clears bit 128 with -129.
             */
            public Builder clearTotalSpace() {
                this.bitField0_ &= -129;
                this.totalSpace_ = 0;
                return this;
            }

            public boolean hasAvailableSpace() {
                return (this.bitField0_ & 256) == 256;
            }

            public int getAvailableSpace() {
                return this.availableSpace_;
            }

            /**
             * Sets bit 256 and the count; an explicit 0 is still serialized because presence is
             * tracked by the bit.
             */
            public Builder setAvailableSpace(int value) {
                this.bitField0_ |= 256;
                this.availableSpace_ = value;
                return this;
            }

            /**
             * Resets to 0 and clears bit 256 with -257.
             */
            public Builder clearAvailableSpace() {
                this.bitField0_ &= -257;
                this.availableSpace_ = 0;
                return this;
            }
        }

        static {
            // Shared default whose fields come from initFields and whose mask is 0, so it fails
            // isInitialized for lack of a parking id.
            defaultInstance = new ParkingRecord();
            defaultInstance.initFields();
        }

        public static ParkingRecord getDefaultInstance() {
            return defaultInstance;
        }

        public ParkingRecord getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Defaults that every getter falls back on: empty strings, the default place,
         * OUTDOOR_PARKING_LOT, 0.0f and zero counts.
         */
        private void initFields() {
            this.parkingId_ = "";
            this.location_ = Place.getDefaultInstance();
            this.category_ = FacilityTypes.OUTDOOR_PARKING_LOT;
            this.openTime_ = "";
            this.closeTime_ = "";
            this.price_ = "";
            this.heightLimit_ = 0.0f;
            this.totalSpace_ = 0;
            this.availableSpace_ = 0;
        }

        /**
         * Field values arrive from Builder.buildPartial right after construction; both caches
         * start at -1.
         */
        private ParkingRecord(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        private ParkingRecord() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static final Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(ParkingRecord prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public boolean hasParkingId() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Decodes raw bytes as UTF-8 but replaces the field with the String only when the bytes
         * are valid UTF-8. Invalid input is decoded again on every call, with replacement
         * characters, while the original bytes stay in place so reserializing reproduces them
         * exactly.
         */
        public String getParkingId() {
            Object ref = this.parkingId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.parkingId_ = s;
            return s;
        }

        /**
         * Used by writeTo and getSerializedSize. A String value is encoded to UTF-8 and cached as
         * a ByteString, replacing the String, so a later getParkingId decodes it again.
         */
        private ByteString getParkingIdBytes() {
            Object ref = this.parkingId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.parkingId_ = b;
            return b;
        }

        public boolean hasLocation() {
            return (this.bitField0_ & 2) == 2;
        }

        public Place getLocation() {
            return this.location_;
        }

        public boolean hasCategory() {
            return (this.bitField0_ & 4) == 4;
        }

        public FacilityTypes getCategory() {
            return this.category_;
        }

        public boolean hasOpenTime() {
            return (this.bitField0_ & 8) == 8;
        }

        /**
         * Follows the same valid-UTF-8 caching rule as getParkingId.
         */
        public String getOpenTime() {
            Object ref = this.openTime_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.openTime_ = s;
            return s;
        }

        /**
         * Encodes and caches the opening time as bytes for serialization.
         */
        private ByteString getOpenTimeBytes() {
            Object ref = this.openTime_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.openTime_ = b;
            return b;
        }

        public boolean hasCloseTime() {
            return (this.bitField0_ & 16) == 16;
        }

        /**
         * Follows the same valid-UTF-8 caching rule as getParkingId.
         */
        public String getCloseTime() {
            Object ref = this.closeTime_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.closeTime_ = s;
            return s;
        }

        /**
         * Encodes and caches the closing time as bytes for serialization.
         */
        private ByteString getCloseTimeBytes() {
            Object ref = this.closeTime_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.closeTime_ = b;
            return b;
        }

        public boolean hasPrice() {
            return (this.bitField0_ & 32) == 32;
        }

        /**
         * Follows the same valid-UTF-8 caching rule as getParkingId.
         */
        public String getPrice() {
            Object ref = this.price_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.price_ = s;
            return s;
        }

        /**
         * Encodes and caches the price as bytes for serialization.
         */
        private ByteString getPriceBytes() {
            Object ref = this.price_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.price_ = b;
            return b;
        }

        public boolean hasHeightLimit() {
            return (this.bitField0_ & 64) == 64;
        }

        public float getHeightLimit() {
            return this.heightLimit_;
        }

        public boolean hasTotalSpace() {
            return (this.bitField0_ & 128) == 128;
        }

        public int getTotalSpace() {
            return this.totalSpace_;
        }

        public boolean hasAvailableSpace() {
            return (this.bitField0_ & 256) == 256;
        }

        public int getAvailableSpace() {
            return this.availableSpace_;
        }

        /**
         * Caches the result after one evaluation: false without a parking id, false with a present
         * but incomplete location, true otherwise. Every other field is ignored.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            if (!hasParkingId()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasLocation() || getLocation().isInitialized()) {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            } else {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }

        /**
         * Writes present fields in field-number order, 1 through 9, after getSerializedSize has
         * cached sizes for the nested location; strings go out through the byte accessors, so they
         * are encoded only once.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, getParkingIdBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeMessage(2, this.location_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeEnum(3, this.category_.getNumber());
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, getOpenTimeBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeBytes(5, getCloseTimeBytes());
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeBytes(6, getPriceBytes());
            }
            if ((this.bitField0_ & 64) == 64) {
                output.writeFloat(7, this.heightLimit_);
            }
            if ((this.bitField0_ & 128) == 128) {
                output.writeInt32(8, this.totalSpace_);
            }
            if ((this.bitField0_ & 256) == 256) {
                output.writeInt32(9, this.availableSpace_);
            }
        }

        /**
         * Each present field adds its tag byte plus its payload. For example, a float adds 1 + 4 =
         * 5, a totalSpace of 300 adds 1 + 2 = 3, and category TOWER_MECHANICAL_LIFTED (number 7)
         * adds 1 + 1 = 2. A negative int32 costs 1 + 10 = 11 because it is sign-extended to a
         * 64-bit varint.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeBytesSize(1, getParkingIdBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeMessageSize(2, this.location_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeEnumSize(3, this.category_.getNumber());
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeBytesSize(4, getOpenTimeBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeBytesSize(5, getCloseTimeBytes());
            }
            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeBytesSize(6, getPriceBytes());
            }
            if ((this.bitField0_ & 64) == 64) {
                size += CodedOutputStream.computeFloatSize(7, this.heightLimit_);
            }
            if ((this.bitField0_ & 128) == 128) {
                size += CodedOutputStream.computeInt32Size(8, this.totalSpace_);
            }
            if ((this.bitField0_ & 256) == 256) {
                size += CodedOutputStream.computeInt32Size(9, this.availableSpace_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Every parse path ends in buildParsed, so a record without a parking id, or with an
         * incomplete location, raises InvalidProtocolBufferException.
         */
        public static ParkingRecord parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static ParkingRecord parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static ParkingRecord parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static ParkingRecord parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static ParkingRecord parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static ParkingRecord parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Returns null when the stream ends before the length prefix; otherwise it reads one
         * length-prefixed record.
         */
        public static ParkingRecord parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static ParkingRecord parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static ParkingRecord parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static ParkingRecord parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }
    }

    /**
     * Outer request with a single optional field, a ParkingInfoRequest at field number 11 (tag 90,
     * bit 1). An empty ParkingRequest passes isInitialized; once the inner request is present, it
     * must carry a complete position.
     */
    public static final class ParkingRequest extends GeneratedMessageLite implements ParkingRequestOrBuilder {
        public static final int PARKING_INFO_REQUEST_FIELD_NUMBER = 11;
        private static final ParkingRequest defaultInstance;
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private ParkingInfoRequest parkingInfoRequest_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ParkingRequest, Builder> implements ParkingRequestOrBuilder {
            private int bitField0_;
            private ParkingInfoRequest parkingInfoRequest_;

            /**
             * Starts with the shared empty inner request and bit 1 clear.
             */
            private Builder() {
                this.parkingInfoRequest_ = ParkingInfoRequest.getDefaultInstance();
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Returns the inner request to the shared default and clears bit 1 with -2.
             */
            public Builder clear() {
                super.clear();
                this.parkingInfoRequest_ = ParkingInfoRequest.getDefaultInstance();
                this.bitField0_ &= -2;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public ParkingRequest getDefaultInstanceForType() {
                return ParkingRequest.getDefaultInstance();
            }

            public ParkingRequest build() {
                ParkingRequest result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }

            private ParkingRequest buildParsed() throws InvalidProtocolBufferException {
                ParkingRequest result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }

            /**
             * Copies the inner request reference and, only when bit 1 is set, the presence bit
             * into the new message.
             */
            public ParkingRequest buildPartial() {
                ParkingRequest result = new ParkingRequest(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.parkingInfoRequest_ = this.parkingInfoRequest_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * The default instance is skipped by identity; a present inner request is merged, not
             * replaced, so position, locale and request data combine with any already held.
             */
            public Builder mergeFrom(ParkingRequest other) {
                if (other == ParkingRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.hasParkingInfoRequest()) {
                    mergeParkingInfoRequest(other.getParkingInfoRequest());
                }
                return this;
            }

            /**
             * Passes when the inner request is absent; when it is present, the inner request's own
             * rule applies, which requires a complete position.
             */
            public boolean isInitialized() {
                if (!hasParkingInfoRequest() || getParkingInfoRequest().isInitialized()) {
                    return true;
                }
                return false;
            }

            /**
             * Tag 90 is field 11 with wire type 2 (11 * 8 + 2). A repeated occurrence is seeded
             * with the earlier value and merged; every other tag is skipped or ends the loop as in
             * the other messages.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 90:
                            ParkingInfoRequest.Builder subBuilder = ParkingInfoRequest.newBuilder();
                            if (hasParkingInfoRequest()) {
                                subBuilder.mergeFrom(getParkingInfoRequest());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setParkingInfoRequest(subBuilder.buildPartial());
                            break;
                        default:
                            if (parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            return this;
                    }
                }
            }

            public boolean hasParkingInfoRequest() {
                return (this.bitField0_ & 1) == 1;
            }

            public ParkingInfoRequest getParkingInfoRequest() {
                return this.parkingInfoRequest_;
            }

            /**
             * Null is rejected before the field or bit 1 changes.
             */
            public Builder setParkingInfoRequest(ParkingInfoRequest value) {
                if (value != null) {
                    this.parkingInfoRequest_ = value;
                    this.bitField0_ |= 1;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Uses the sub-builder's build(), so a sub-builder lacking a position throws and this
             * Builder stays unchanged.
             */
            public Builder setParkingInfoRequest(ParkingInfoRequest.Builder builderForValue) {
                this.parkingInfoRequest_ = builderForValue.build();
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Adopts the incoming request when none is set or the current one is the shared
             * default; otherwise combines them through ParkingInfoRequest.Builder.mergeFrom. Bit 1
             * ends up set either way.
             */
            public Builder mergeParkingInfoRequest(ParkingInfoRequest value) {
                if ((this.bitField0_ & 1) != 1 || this.parkingInfoRequest_ == ParkingInfoRequest.getDefaultInstance()) {
                    this.parkingInfoRequest_ = value;
                } else {
                    this.parkingInfoRequest_ = ParkingInfoRequest.newBuilder(this.parkingInfoRequest_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder clearParkingInfoRequest() {
                this.parkingInfoRequest_ = ParkingInfoRequest.getDefaultInstance();
                this.bitField0_ &= -2;
                return this;
            }
        }

        static {
            // Shared default holding the default inner request with bit 1 clear.
            defaultInstance = new ParkingRequest();
            defaultInstance.initFields();
        }

        public static ParkingRequest getDefaultInstance() {
            return defaultInstance;
        }

        public ParkingRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        private void initFields() {
            this.parkingInfoRequest_ = ParkingInfoRequest.getDefaultInstance();
        }

        private ParkingRequest(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        private ParkingRequest() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static final Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(ParkingRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public boolean hasParkingInfoRequest() {
            return (this.bitField0_ & 1) == 1;
        }

        public ParkingInfoRequest getParkingInfoRequest() {
            return this.parkingInfoRequest_;
        }

        /**
         * Caches the result; the only way to fail is a present inner request that itself fails
         * isInitialized.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            if (!hasParkingInfoRequest() || getParkingInfoRequest().isInitialized()) {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }

        /**
         * Computes sizes first so the nested length prefix is cached, then writes the inner
         * request under field 11 only when bit 1 is set; an empty request writes no bytes.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(11, this.parkingInfoRequest_);
            }
        }

        /**
         * A present inner request costs 1 tag byte for field 11, a length prefix and its body; an
         * absent one costs nothing.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeMessageSize(11, this.parkingInfoRequest_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parsing succeeds on empty input, giving a request with no inner request, but fails when
         * an inner request is present without a complete position.
         */
        public static ParkingRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static ParkingRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static ParkingRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static ParkingRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static ParkingRequest parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static ParkingRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Returns null when the stream is already exhausted before the length prefix.
         */
        public static ParkingRequest parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static ParkingRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static ParkingRequest parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static ParkingRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }
    }

    /**
     * Outer response: a status enum at field 1 (tag 8, bit 1) and a ParkingInfoResponse body at
     * field 11 (tag 90, bit 2). Only the body influences isInitialized, and only through the
     * parking ids of its records.
     */
    public static final class ParkingResponse extends GeneratedMessageLite implements ParkingResponseOrBuilder {
        public static final int PARKING_INFO_RESPONSE_FIELD_NUMBER = 11;
        public static final int RESPONSE_STATUS_FIELD_NUMBER = 1;
        private static final ParkingResponse defaultInstance;
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private ParkingInfoResponse parkingInfoResponse_;
        /**
         * Never null: starts as OK and only receives non-null constants, so hasResponseStatus is
         * the sole way to tell an explicit OK from an absent status.
         */
        private ParkingResponseStatus responseStatus_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ParkingResponse, Builder> implements ParkingResponseOrBuilder {
            private int bitField0_;
            private ParkingInfoResponse parkingInfoResponse_;
            private ParkingResponseStatus responseStatus_;

            /**
             * Status starts as OK and the body as the shared empty response, with both bits clear.
             */
            private Builder() {
                this.responseStatus_ = ParkingResponseStatus.OK;
                this.parkingInfoResponse_ = ParkingInfoResponse.getDefaultInstance();
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * -2 clears the status bit and -3 clears the body bit, resetting both values to their
             * defaults.
             */
            public Builder clear() {
                super.clear();
                this.responseStatus_ = ParkingResponseStatus.OK;
                this.bitField0_ &= -2;
                this.parkingInfoResponse_ = ParkingInfoResponse.getDefaultInstance();
                this.bitField0_ &= -3;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public ParkingResponse getDefaultInstanceForType() {
                return ParkingResponse.getDefaultInstance();
            }

            public ParkingResponse build() {
                ParkingResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }

            private ParkingResponse buildParsed() throws InvalidProtocolBufferException {
                ParkingResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }

            /**
             * Status and body are copied unconditionally; only bits 1 and 2 that were set reach
             * the result's mask.
             */
            public ParkingResponse buildPartial() {
                ParkingResponse result = new ParkingResponse(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.responseStatus_ = this.responseStatus_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.parkingInfoResponse_ = this.parkingInfoResponse_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * A present status overwrites this Builder's; a present body is merged, so the record
             * lists of both responses are concatenated through
             * ParkingInfoResponse.Builder.mergeFrom.
             */
            public Builder mergeFrom(ParkingResponse other) {
                if (other == ParkingResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.hasResponseStatus()) {
                    setResponseStatus(other.getResponseStatus());
                }
                if (other.hasParkingInfoResponse()) {
                    mergeParkingInfoResponse(other.getParkingInfoResponse());
                }
                return this;
            }

            /**
             * The status plays no part; only a present body whose records all have parking ids
             * passes, and an absent body always passes.
             */
            public boolean isInitialized() {
                if (!hasParkingInfoResponse() || getParkingInfoResponse().isInitialized()) {
                    return true;
                }
                return false;
            }

            /**
             * Tag 8 is field 1 as a varint; tag 90 is field 11, length-delimited. A repeated body
             * merges with the earlier one, so records from both occurrences accumulate.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            int rawValue = input.readEnum();
                            // Any number other than 0 resolves to null and is dropped, leaving bit
                            // 1 and the previous status unchanged.
                            ParkingResponseStatus value = ParkingResponseStatus.valueOf(rawValue);
                            if (value != null) {
                                this.bitField0_ |= 1;
                                this.responseStatus_ = value;
                            }
                            break;
                        case 90:
                            ParkingInfoResponse.Builder subBuilder = ParkingInfoResponse.newBuilder();
                            if (hasParkingInfoResponse()) {
                                subBuilder.mergeFrom(getParkingInfoResponse());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setParkingInfoResponse(subBuilder.buildPartial());
                            break;
                        default:
                            if (parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            return this;
                    }
                }
            }

            public boolean hasResponseStatus() {
                return (this.bitField0_ & 1) == 1;
            }

            public ParkingResponseStatus getResponseStatus() {
                return this.responseStatus_;
            }

            /**
             * Null is rejected before bit 1 or the status changes.
             */
            public Builder setResponseStatus(ParkingResponseStatus value) {
                if (value != null) {
                    this.bitField0_ |= 1;
                    this.responseStatus_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Clears bit 1 with -2; getResponseStatus then still returns OK, the constant used for
             * the default.
             */
            public Builder clearResponseStatus() {
                this.bitField0_ &= -2;
                this.responseStatus_ = ParkingResponseStatus.OK;
                return this;
            }

            public boolean hasParkingInfoResponse() {
                return (this.bitField0_ & 2) == 2;
            }

            public ParkingInfoResponse getParkingInfoResponse() {
                return this.parkingInfoResponse_;
            }

            /**
             * Null is rejected before the body or bit 2 changes.
             */
            public Builder setParkingInfoResponse(ParkingInfoResponse value) {
                if (value != null) {
                    this.parkingInfoResponse_ = value;
                    this.bitField0_ |= 2;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Uses the sub-builder's build(), which throws if any of its records lacks a parking
             * id.
             */
            public Builder setParkingInfoResponse(ParkingInfoResponse.Builder builderForValue) {
                this.parkingInfoResponse_ = builderForValue.build();
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Adopts the incoming body when none is set or the current one is the shared default;
             * otherwise merges field by field, which concatenates record lists. Bit 2 ends up set
             * either way.
             */
            public Builder mergeParkingInfoResponse(ParkingInfoResponse value) {
                if ((this.bitField0_ & 2) != 2 || this.parkingInfoResponse_ == ParkingInfoResponse.getDefaultInstance()) {
                    this.parkingInfoResponse_ = value;
                } else {
                    this.parkingInfoResponse_ = ParkingInfoResponse.newBuilder(this.parkingInfoResponse_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Restores the shared empty body and clears bit 2 with -3.
             */
            public Builder clearParkingInfoResponse() {
                this.parkingInfoResponse_ = ParkingInfoResponse.getDefaultInstance();
                this.bitField0_ &= -3;
                return this;
            }
        }

        static {
            // Shared default with status OK, the empty body and a zero presence mask.
            defaultInstance = new ParkingResponse();
            defaultInstance.initFields();
        }

        public static ParkingResponse getDefaultInstance() {
            return defaultInstance;
        }

        public ParkingResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        private void initFields() {
            this.responseStatus_ = ParkingResponseStatus.OK;
            this.parkingInfoResponse_ = ParkingInfoResponse.getDefaultInstance();
        }

        private ParkingResponse(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        private ParkingResponse() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static final Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(ParkingResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public boolean hasResponseStatus() {
            return (this.bitField0_ & 1) == 1;
        }

        public ParkingResponseStatus getResponseStatus() {
            return this.responseStatus_;
        }

        public boolean hasParkingInfoResponse() {
            return (this.bitField0_ & 2) == 2;
        }

        public ParkingInfoResponse getParkingInfoResponse() {
            return this.parkingInfoResponse_;
        }

        /**
         * Caches the answer; an incomplete record anywhere inside a present body makes the whole
         * response incomplete, whatever the status.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            if (!hasParkingInfoResponse() || getParkingInfoResponse().isInitialized()) {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }

        /**
         * Writes the status before the body, in field-number order, and only fields whose bits are
         * set; sizes are computed first so the body's length prefix is cached.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.responseStatus_.getNumber());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeMessage(11, this.parkingInfoResponse_);
            }
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // An explicitly set OK still costs 2 bytes, one for the tag and one for the varint 0,
            // because presence is decided by bit 1 and not by the value.
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeEnumSize(1, this.responseStatus_.getNumber());
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeMessageSize(11, this.parkingInfoResponse_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * All parse paths end in buildParsed, so a response whose body contains a record without a
         * parking id fails with InvalidProtocolBufferException.
         */
        public static ParkingResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static ParkingResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static ParkingResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static ParkingResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static ParkingResponse parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static ParkingResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Returns null when the stream ends before the length prefix, otherwise one
         * length-prefixed response.
         */
        public static ParkingResponse parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static ParkingResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static ParkingResponse parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static ParkingResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }
    }
}
