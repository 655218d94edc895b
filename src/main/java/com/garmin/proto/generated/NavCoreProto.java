/*
 * Defines two message types for one exchange: NavCoreRequest holds a mapset enum and up to five
 * nested requests, and NavCoreResponse holds a status enum and up to five nested responses, under
 * field numbers 1, 11, 12, 14, 15 and 16. A built message is immutable; callers fill a Builder
 * with set, merge and clear calls, or parse bytes through parseFrom, which runs the Builder's tag
 * loop and then buildParsed. Each message and each Builder tracks field presence in a private
 * bitField0_ word, one bit per field in declaration order. writeTo, getSerializedSize,
 * buildPartial and mergeFrom all read that word. Each built message caches its serialized size and
 * its completeness check after the first call.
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
 * Holder type only: the private constructor below blocks instances, and all content lives in the
 * nested static types and interfaces.
 */
public final class NavCoreProto {

    private NavCoreProto() {
    }

    /**
     * No extensions are declared here, so this method adds nothing and leaves the registry passed
     * in unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Status enum for field 1 of NavCoreResponse. It has one constant, OK, with wire number 0, so
     * no other number read from the wire has a matching constant.
     */
    public enum NavCoreStatus implements Internal.EnumLite {
        OK(0, 0);
        
        public static final int OK_VALUE = 0;
        /**
         * Lookup object the protobuf runtime can use to turn wire numbers into constants. It
         * delegates to valueOf, so it returns null for every number except 0.
         */
        private static Internal.EnumLiteMap<NavCoreStatus> internalValueMap = new Internal.EnumLiteMap<NavCoreStatus>() {
            public NavCoreStatus findValueByNumber(int number) {
                return NavCoreStatus.valueOf(number);
            }
        };
        private final int value;

        /**
         * The index argument is accepted but not stored; only the wire number is kept, and
         * getNumber returns it.
         */
        NavCoreStatus(int index, int value2) {
            this.value = value2;
        }

        public static Internal.EnumLiteMap<NavCoreStatus> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Returns the number written to the wire for this constant, which is 0 for OK.
         */
        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * Maps a wire number to its constant: 0 gives OK, and every other value, negative ones
         * included, gives null. The response parser treats null as an unrecognised value and
         * leaves the status field unset.
         */
        public static NavCoreStatus valueOf(int value2) {
            if (value2 != 0) {
                return null;
            }
            return OK;
        }
    }

    /**
     * Immutable request message. Until a field's presence bit is set, its getter returns the
     * default chosen in initFields or in the Builder, so only the has-method tells an absent field
     * from one set to its default value.
     */
    public static final class NavCoreRequest extends GeneratedMessageLite implements NavCoreRequestOrBuilder {
        /**
         * Wire field numbers. The tags the parser switches on follow from them as number times 8
         * plus wire type: for example 1*8+0 = 8 for the varint enum and 11*8+2 = 90 for a
         * length-delimited message.
         */
        public static final int MAPSET_FIELD_NUMBER = 1;
        public static final int ROUTE_REQUEST_FIELD_NUMBER = 11;
        public static final int MAP_DATA_REQUEST_FIELD_NUMBER = 12;
        public static final int MODEL_3D_REQUEST_FIELD_NUMBER = 14;
        public static final int TEXTURE_REQUEST_FIELD_NUMBER = 15;
        public static final int VERSION_INFO_REQUEST_FIELD_NUMBER = 16;
        /**
         * Shared empty instance made without a Builder. Its fields stay null until the static
         * block below calls initFields; that block runs after this initializer because it comes
         * later in the class text.
         */
        private static final NavCoreRequest defaultInstance = new NavCoreRequest(true);
        private static final long serialVersionUID = 0;
        /**
         * Presence bits: 1 mapset, 2 route request, 4 map data request, 8 model 3D request, 16
         * texture request, 32 version info request. A set bit means the field is written on output
         * and its has-method returns true.
         */
        private int bitField0_;
        private MapData.MapDataRequest mapDataRequest_;
        private DataTypesProto.Mapsets mapset_;
        private MapData.Model3DRequest model3DRequest_;
        private RouteProto.RouteRequest routeRequest_;
        private MapData.TextureRequest textureRequest_;
        private MapVersionInfoProto.MapVersionInfoRequest versionInfoRequest_;
        /**
         * Cached results. memoizedIsInitialized uses -1 for not yet computed, 0 for false and 1
         * for true; memoizedSerializedSize uses -1 for not yet computed. The caches stay valid
         * only because a built message is never changed afterward.
         */
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        /**
         * Used only for the default instance. It bypasses the Builder so that instance can exist
         * before any Builder does, and it leaves every field null until initFields runs.
         */
        private NavCoreRequest(boolean noInit) {
        }

        static {
            // Must run once at class load so the default instance returns real defaults instead of
            // null from its getters.
            defaultInstance.initFields();
        }

        /**
         * Returns the same shared instance on every call. mergeFrom relies on identity comparison
         * with it to recognise an empty value.
         */
        public static NavCoreRequest getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public NavCoreRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Normal construction path. Builder.buildPartial calls it and then assigns every field and
         * the presence word directly.
         */
        private NavCoreRequest(Builder builder) {
            super(builder);
        }

        /**
         * Gives each field its default: the US mapset constant and each nested type's own default
         * instance. Getters therefore return these values rather than null for fields that were
         * never set.
         */
        private void initFields() {
            this.mapset_ = DataTypesProto.Mapsets.US;
            this.routeRequest_ = RouteProto.RouteRequest.getDefaultInstance();
            this.mapDataRequest_ = MapData.MapDataRequest.getDefaultInstance();
            this.model3DRequest_ = MapData.Model3DRequest.getDefaultInstance();
            this.textureRequest_ = MapData.TextureRequest.getDefaultInstance();
            this.versionInfoRequest_ = MapVersionInfoProto.MapVersionInfoRequest.getDefaultInstance();
        }

        /**
         * Tests bit 1 of the presence word. The other has-methods below test bits 2, 4, 8, 16 and
         * 32 in the same way.
         */
        @Override
        public boolean hasMapset() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public DataTypesProto.Mapsets getMapset() {
            return this.mapset_;
        }

        @Override
        public boolean hasRouteRequest() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public RouteProto.RouteRequest getRouteRequest() {
            return this.routeRequest_;
        }

        @Override
        public boolean hasMapDataRequest() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public MapData.MapDataRequest getMapDataRequest() {
            return this.mapDataRequest_;
        }

        @Override
        public boolean hasModel3DRequest() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public MapData.Model3DRequest getModel3DRequest() {
            return this.model3DRequest_;
        }

        @Override
        public boolean hasTextureRequest() {
            return (this.bitField0_ & 16) == 16;
        }

        @Override
        public MapData.TextureRequest getTextureRequest() {
            return this.textureRequest_;
        }

        @Override
        public boolean hasVersionInfoRequest() {
            return (this.bitField0_ & 32) == 32;
        }

        @Override
        public MapVersionInfoProto.MapVersionInfoRequest getVersionInfoRequest() {
            return this.versionInfoRequest_;
        }

        /**
         * Only the route request is checked. The message counts as complete when that field is
         * absent or itself complete. The answer is stored on the first call, so later calls skip
         * the nested check. For example, with bit 2 clear the result is true at once and 1 is
         * cached.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            if (!hasRouteRequest() || getRouteRequest().isInitialized()) {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }

        /**
         * Writes only fields whose presence bit is set, in ascending field order 1, 11, 12, 14,
         * 15, 16. Calling getSerializedSize first fills the size caches here and, through
         * computeMessageSize, in each nested message. The length prefix writeMessage emits for a
         * nested message then comes from a size already computed.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.mapset_.getNumber());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeMessage(11, this.routeRequest_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeMessage(12, this.mapDataRequest_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeMessage(14, this.model3DRequest_);
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeMessage(15, this.textureRequest_);
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeMessage(16, this.versionInfoRequest_);
            }
        }

        /**
         * Sums the encoded size of each present field and caches the total. The enum costs one tag
         * byte plus the varint of its number, so mapset number 0 costs 1 + 1 = 2 bytes. Each
         * nested field costs its tag, a varint length and its body. Field 16's tag value 130 is
         * above 127, so it takes two bytes, while the tags of fields 11 to 15 take one. With no
         * bits set the size is 0.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                // This is the first field that can be counted, so plain assignment from 0 is
                // enough here; later fields add with +=.
                size2 = 0 + CodedOutputStream.computeEnumSize(1, this.mapset_.getNumber());
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeMessageSize(11, this.routeRequest_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeMessageSize(12, this.mapDataRequest_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.computeMessageSize(14, this.model3DRequest_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size2 += CodedOutputStream.computeMessageSize(15, this.textureRequest_);
            }
            if ((this.bitField0_ & 32) == 32) {
                size2 += CodedOutputStream.computeMessageSize(16, this.versionInfoRequest_);
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        /**
         * Delegates to the base class, so Java serialization writes whatever replacement object
         * that class returns rather than these fields.
         */
        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Every parseFrom overload makes a fresh Builder, merges the whole input into it and
         * finishes with buildParsed. An incomplete route request therefore surfaces as the
         * declared InvalidProtocolBufferException, not as an unchecked exception.
         */
        public static NavCoreRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static NavCoreRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        /**
         * The byte array must hold exactly one encoded message. Bytes for fields this type does
         * not define are skipped by the Builder's loop rather than rejected.
         */
        public static NavCoreRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static NavCoreRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        /**
         * The InputStream forms consume the stream to its end, so the stream should carry one
         * message only. For several messages in a row, use parseDelimitedFrom.
         */
        public static NavCoreRequest parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static NavCoreRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Reads one length-prefixed message. It returns null, not an empty message, when
         * mergeDelimitedFrom reports that the stream ended before a prefix was read. Otherwise the
         * same completeness check as parseFrom applies.
         */
        public static NavCoreRequest parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static NavCoreRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        /**
         * Reads until the Builder's loop sees tag 0 at the end of input, or an end-group tag that
         * parseUnknownField refuses.
         */
        public static NavCoreRequest parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static NavCoreRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Each call returns a new, independent Builder with every field at its default and no
         * presence bits set.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the set fields of prototype into a new Builder through mergeFrom. toBuilder uses
         * this to give an editable copy, and the original message is left unchanged.
         */
        public static Builder newBuilder(NavCoreRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart of NavCoreRequest. It keeps its own presence word with the same bit
         * layout, and its field initialisers give the same defaults as initFields. Setters refuse
         * null with NullPointerException, merge methods combine nested messages, and clear methods
         * reset one field and its bit.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<NavCoreRequest, Builder> implements NavCoreRequestOrBuilder {
            private int bitField0_;
            private DataTypesProto.Mapsets mapset_ = DataTypesProto.Mapsets.US;
            private RouteProto.RouteRequest routeRequest_ = RouteProto.RouteRequest.getDefaultInstance();
            private MapData.MapDataRequest mapDataRequest_ = MapData.MapDataRequest.getDefaultInstance();
            private MapData.Model3DRequest model3DRequest_ = MapData.Model3DRequest.getDefaultInstance();
            private MapData.TextureRequest textureRequest_ = MapData.TextureRequest.getDefaultInstance();
            private MapVersionInfoProto.MapVersionInfoRequest versionInfoRequest_ = MapVersionInfoProto.MapVersionInfoRequest.getDefaultInstance();

            /**
             * maybeForceBuilderInitialization has nothing to do for these fields, so a new Builder
             * holds just the initialiser defaults.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every field to its default and clears its bit. Each mask is the complement of
             * one bit: -2 is ~1, -3 is ~2, -5 is ~4, -9 is ~8, -17 is ~16 and -33 is ~32. For
             * example, a word of 6 (route and map data set) ANDed with -3 becomes 4.
             */
            @Override
            public Builder clear() {
                super.clear();
                this.mapset_ = DataTypesProto.Mapsets.US;
                this.bitField0_ &= -2;
                this.routeRequest_ = RouteProto.RouteRequest.getDefaultInstance();
                this.bitField0_ &= -3;
                this.mapDataRequest_ = MapData.MapDataRequest.getDefaultInstance();
                this.bitField0_ &= -5;
                this.model3DRequest_ = MapData.Model3DRequest.getDefaultInstance();
                this.bitField0_ &= -9;
                this.textureRequest_ = MapData.TextureRequest.getDefaultInstance();
                this.bitField0_ &= -17;
                this.versionInfoRequest_ = MapVersionInfoProto.MapVersionInfoRequest.getDefaultInstance();
                this.bitField0_ &= -33;
                return this;
            }

            /**
             * Takes a snapshot with buildPartial, which skips the completeness check, then merges
             * it into a fresh Builder. The two Builders can then change without affecting each
             * other.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public NavCoreRequest getDefaultInstanceForType() {
                return NavCoreRequest.getDefaultInstance();
            }

            /**
             * The message is returned only when the route request is absent or complete. Otherwise
             * newUninitializedMessageException produces the unchecked exception the library uses
             * for missing required fields.
             */
            @Override
            public NavCoreRequest build() {
                NavCoreRequest result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Same check as build, but the failure is converted to the checked
             * InvalidProtocolBufferException, which is the exception the static parse methods
             * declare.
             */
            private NavCoreRequest buildParsed() throws InvalidProtocolBufferException {
                NavCoreRequest result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }

            /**
             * Copies every field value into the new message whether or not its bit is set, so
             * unset fields carry the Builder's defaults. The presence word is rebuilt bit by bit
             * from the Builder's. No completeness check is made, and nested messages are passed by
             * reference rather than copied.
             */
            @Override
            public NavCoreRequest buildPartial() {
                int to_bitField0_ = 0;
                NavCoreRequest result = new NavCoreRequest(this);
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) == 1) {
                    // to_bitField0_ is still 0 here, so the first bit can be assigned outright
                    // instead of ORed in.
                    to_bitField0_ = 0 | 1;
                }
                result.mapset_ = this.mapset_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.routeRequest_ = this.routeRequest_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.mapDataRequest_ = this.mapDataRequest_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.model3DRequest_ = this.model3DRequest_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result.textureRequest_ = this.textureRequest_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }
                result.versionInfoRequest_ = this.versionInfoRequest_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Applies only the fields set in other: the enum overwrites, and each nested message
             * goes through its merge method rather than being replaced. Fields not set in other
             * keep their current values. Passing the shared default instance does nothing, because
             * the identity test catches it before any field is read.
             */
            public Builder mergeFrom(NavCoreRequest other) {
                if (other == NavCoreRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.hasMapset()) {
                    setMapset(other.getMapset());
                }
                if (other.hasRouteRequest()) {
                    mergeRouteRequest(other.getRouteRequest());
                }
                if (other.hasMapDataRequest()) {
                    mergeMapDataRequest(other.getMapDataRequest());
                }
                if (other.hasModel3DRequest()) {
                    mergeModel3DRequest(other.getModel3DRequest());
                }
                if (other.hasTextureRequest()) {
                    mergeTextureRequest(other.getTextureRequest());
                }
                if (other.hasVersionInfoRequest()) {
                    mergeVersionInfoRequest(other.getVersionInfoRequest());
                }
                return this;
            }

            /**
             * Same rule as the message's check, recomputed on each call because the Builder can
             * still change.
             */
            @Override
            public final boolean isInitialized() {
                return !hasRouteRequest() || getRouteRequest().isInitialized();
            }

            /**
             * Reads tags until the input ends. Tag 8 is field 1 as a varint, and tags 90, 98, 114,
             * 122 and 130 are fields 11, 12, 14, 15 and 16 as length-delimited data. Tag 0 means
             * end of input. Any other tag goes to parseUnknownField; when that returns false, as
             * at an end-group tag, the loop stops and returns the Builder as it stands.
             */
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            // If Mapsets.valueOf returns null for the number read, the value is
                            // dropped, and both the mapset bit and the current value stay as they
                            // were.
                            int rawValue = input.readEnum();
                            DataTypesProto.Mapsets value = DataTypesProto.Mapsets.valueOf(rawValue);
                            if (value != null) {
                                this.bitField0_ |= 1;
                                this.mapset_ = value;
                                break;
                            } else {
                                break;
                            }
                        case 90:
                            // A repeated field 11 is merged into what was already read, not
                            // substituted. The sub-builder starts from the current value when one
                            // is present, and readMessage then fills it from the length-prefixed
                            // bytes. buildPartial keeps an incomplete nested message from aborting
                            // the outer parse, and the final buildParsed check covers it.
                            RouteProto.RouteRequest.Builder subBuilder = RouteProto.RouteRequest.newBuilder();
                            if (hasRouteRequest()) {
                                subBuilder.mergeFrom(getRouteRequest());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setRouteRequest(subBuilder.buildPartial());
                            break;
                        case 98:
                            // Field 12 uses the same read-and-merge steps as field 11, so repeated
                            // occurrences combine into one MapDataRequest.
                            MapData.MapDataRequest.Builder subBuilder2 = MapData.MapDataRequest.newBuilder();
                            if (hasMapDataRequest()) {
                                subBuilder2.mergeFrom(getMapDataRequest());
                            }
                            input.readMessage(subBuilder2, extensionRegistry);
                            setMapDataRequest(subBuilder2.buildPartial());
                            break;
                        case 114:
                            // Field 14 is merged the same way. The result is stored through
                            // setModel3DRequest, which also sets bit 8.
                            MapData.Model3DRequest.Builder subBuilder3 = MapData.Model3DRequest.newBuilder();
                            if (hasModel3DRequest()) {
                                subBuilder3.mergeFrom(getModel3DRequest());
                            }
                            input.readMessage(subBuilder3, extensionRegistry);
                            setModel3DRequest(subBuilder3.buildPartial());
                            break;
                        case 122:
                            // Field 15 is merged into any texture request already present. Storing
                            // it sets bit 16.
                            MapData.TextureRequest.Builder subBuilder4 = MapData.TextureRequest.newBuilder();
                            if (hasTextureRequest()) {
                                subBuilder4.mergeFrom(getTextureRequest());
                            }
                            input.readMessage(subBuilder4, extensionRegistry);
                            setTextureRequest(subBuilder4.buildPartial());
                            break;
                        case 130:
                            // Field 16's tag 130 spans two bytes on the wire, but readTag decodes
                            // the whole varint, so it arrives here as a single int.
                            MapVersionInfoProto.MapVersionInfoRequest.Builder subBuilder5 = MapVersionInfoProto.MapVersionInfoRequest.newBuilder();
                            if (hasVersionInfoRequest()) {
                                subBuilder5.mergeFrom(getVersionInfoRequest());
                            }
                            input.readMessage(subBuilder5, extensionRegistry);
                            setVersionInfoRequest(subBuilder5.buildPartial());
                            break;
                        default:
                            // parseUnknownField skips a field this message does not define, so
                            // input carrying extra field numbers still parses.
                            if (parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            } else {
                                return this;
                            }
                    }
                }
            }

            @Override
            public boolean hasMapset() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public DataTypesProto.Mapsets getMapset() {
                return this.mapset_;
            }

            /**
             * Null is refused before any state changes, so bit 1 is set only together with a real
             * value.
             */
            public Builder setMapset(DataTypesProto.Mapsets value) {
                if (value != null) {
                    this.bitField0_ |= 1;
                    this.mapset_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Clears bit 1 with mask -2 and restores the US default, so getMapset afterward
             * returns the same value as for a never-set field.
             */
            public Builder clearMapset() {
                this.bitField0_ &= -2;
                this.mapset_ = DataTypesProto.Mapsets.US;
                return this;
            }

            @Override
            public boolean hasRouteRequest() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public RouteProto.RouteRequest getRouteRequest() {
                return this.routeRequest_;
            }

            /**
             * Replaces any earlier route request outright, unlike mergeRouteRequest, and sets bit
             * 2.
             */
            public Builder setRouteRequest(RouteProto.RouteRequest value) {
                if (value != null) {
                    this.routeRequest_ = value;
                    this.bitField0_ |= 2;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Stores the result of the sub-builder's build(), not buildPartial(), so any check
             * build makes applies here. The sub-builder itself is not kept, and later changes to
             * it have no effect on this Builder.
             */
            public Builder setRouteRequest(RouteProto.RouteRequest.Builder builderForValue) {
                this.routeRequest_ = builderForValue.build();
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Merges only when bit 2 is set and the stored value is not the default instance. In
             * that case the existing request is copied into a new builder, value is merged on top,
             * and the partial result is stored. Otherwise value is stored as it is. Either way bit
             * 2 is then set, even when value is the default instance. For example, with bit 2
             * clear, merging R just stores R.
             */
            public Builder mergeRouteRequest(RouteProto.RouteRequest value) {
                if ((this.bitField0_ & 2) == 2 && this.routeRequest_ != RouteProto.RouteRequest.getDefaultInstance()) {
                    this.routeRequest_ = RouteProto.RouteRequest.newBuilder(this.routeRequest_).mergeFrom(value).buildPartial();
                } else {
                    this.routeRequest_ = value;
                }
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Restores the default instance and clears bit 2 with mask -3, so hasRouteRequest
             * becomes false and nothing is written for field 12 on output.
             */
            public Builder clearRouteRequest() {
                this.routeRequest_ = RouteProto.RouteRequest.getDefaultInstance();
                this.bitField0_ &= -3;
                return this;
            }

            @Override
            public boolean hasMapDataRequest() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public MapData.MapDataRequest getMapDataRequest() {
                return this.mapDataRequest_;
            }

            /**
             * Replaces the map data request and sets bit 4. Null is refused with
             * NullPointerException.
             */
            public Builder setMapDataRequest(MapData.MapDataRequest value) {
                if (value != null) {
                    this.mapDataRequest_ = value;
                    this.bitField0_ |= 4;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Stores the sub-builder's build() result, so any check build makes runs here, and
             * sets bit 4.
             */
            public Builder setMapDataRequest(MapData.MapDataRequest.Builder builderForValue) {
                this.mapDataRequest_ = builderForValue.build();
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Same merge rule as mergeRouteRequest, applied to bit 4: combine with an existing
             * non-default value, otherwise store value directly.
             */
            public Builder mergeMapDataRequest(MapData.MapDataRequest value) {
                if ((this.bitField0_ & 4) == 4 && this.mapDataRequest_ != MapData.MapDataRequest.getDefaultInstance()) {
                    this.mapDataRequest_ = MapData.MapDataRequest.newBuilder(this.mapDataRequest_).mergeFrom(value).buildPartial();
                } else {
                    this.mapDataRequest_ = value;
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Resets the map data request to its default and clears bit 4 with mask -5.
             */
            public Builder clearMapDataRequest() {
                this.mapDataRequest_ = MapData.MapDataRequest.getDefaultInstance();
                this.bitField0_ &= -5;
                return this;
            }

            @Override
            public boolean hasModel3DRequest() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override
            public MapData.Model3DRequest getModel3DRequest() {
                return this.model3DRequest_;
            }

            /**
             * Replaces the model 3D request and sets bit 8. Null is refused.
             */
            public Builder setModel3DRequest(MapData.Model3DRequest value) {
                if (value != null) {
                    this.model3DRequest_ = value;
                    this.bitField0_ |= 8;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setModel3DRequest(MapData.Model3DRequest.Builder builderForValue) {
                this.model3DRequest_ = builderForValue.build();
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Same merge rule as mergeRouteRequest, applied to bit 8.
             */
            public Builder mergeModel3DRequest(MapData.Model3DRequest value) {
                if ((this.bitField0_ & 8) == 8 && this.model3DRequest_ != MapData.Model3DRequest.getDefaultInstance()) {
                    this.model3DRequest_ = MapData.Model3DRequest.newBuilder(this.model3DRequest_).mergeFrom(value).buildPartial();
                } else {
                    this.model3DRequest_ = value;
                }
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Resets the model 3D request and clears bit 8 with mask -9.
             */
            public Builder clearModel3DRequest() {
                this.model3DRequest_ = MapData.Model3DRequest.getDefaultInstance();
                this.bitField0_ &= -9;
                return this;
            }

            @Override
            public boolean hasTextureRequest() {
                return (this.bitField0_ & 16) == 16;
            }

            @Override
            public MapData.TextureRequest getTextureRequest() {
                return this.textureRequest_;
            }

            /**
             * Replaces the texture request and sets bit 16. Null is refused.
             */
            public Builder setTextureRequest(MapData.TextureRequest value) {
                if (value != null) {
                    this.textureRequest_ = value;
                    this.bitField0_ |= 16;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setTextureRequest(MapData.TextureRequest.Builder builderForValue) {
                this.textureRequest_ = builderForValue.build();
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Same merge rule as mergeRouteRequest, applied to bit 16.
             */
            public Builder mergeTextureRequest(MapData.TextureRequest value) {
                if ((this.bitField0_ & 16) == 16 && this.textureRequest_ != MapData.TextureRequest.getDefaultInstance()) {
                    this.textureRequest_ = MapData.TextureRequest.newBuilder(this.textureRequest_).mergeFrom(value).buildPartial();
                } else {
                    this.textureRequest_ = value;
                }
                this.bitField0_ |= 16;
                return this;
            }

            public Builder clearTextureRequest() {
                // Resets the texture request and clears bit 16 with mask -17.
                this.textureRequest_ = MapData.TextureRequest.getDefaultInstance();
                this.bitField0_ &= -17;
                return this;
            }

            @Override
            public boolean hasVersionInfoRequest() {
                return (this.bitField0_ & 32) == 32;
            }

            @Override
            public MapVersionInfoProto.MapVersionInfoRequest getVersionInfoRequest() {
                return this.versionInfoRequest_;
            }

            /**
             * Replaces the version info request and sets bit 32, the highest bit used in this
             * word. Null is refused.
             */
            public Builder setVersionInfoRequest(MapVersionInfoProto.MapVersionInfoRequest value) {
                if (value != null) {
                    this.versionInfoRequest_ = value;
                    this.bitField0_ |= 32;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setVersionInfoRequest(MapVersionInfoProto.MapVersionInfoRequest.Builder builderForValue) {
                this.versionInfoRequest_ = builderForValue.build();
                this.bitField0_ |= 32;
                return this;
            }

            /**
             * Same merge rule as mergeRouteRequest, applied to bit 32.
             */
            public Builder mergeVersionInfoRequest(MapVersionInfoProto.MapVersionInfoRequest value) {
                if ((this.bitField0_ & 32) == 32 && this.versionInfoRequest_ != MapVersionInfoProto.MapVersionInfoRequest.getDefaultInstance()) {
                    this.versionInfoRequest_ = MapVersionInfoProto.MapVersionInfoRequest.newBuilder(this.versionInfoRequest_).mergeFrom(value).buildPartial();
                } else {
                    this.versionInfoRequest_ = value;
                }
                this.bitField0_ |= 32;
                return this;
            }

            /**
             * Resets the version info request and clears bit 32 with mask -33.
             */
            public Builder clearVersionInfoRequest() {
                this.versionInfoRequest_ = MapVersionInfoProto.MapVersionInfoRequest.getDefaultInstance();
                this.bitField0_ &= -33;
                return this;
            }
        }
    }

    /**
     * Read view implemented by both NavCoreRequest and its Builder, so code that only reads fields
     * can accept either. Each getter returns a default value when the matching has-method is
     * false.
     */
    public interface NavCoreRequestOrBuilder extends MessageLiteOrBuilder {
        MapData.MapDataRequest getMapDataRequest();

        DataTypesProto.Mapsets getMapset();

        MapData.Model3DRequest getModel3DRequest();

        RouteProto.RouteRequest getRouteRequest();

        MapData.TextureRequest getTextureRequest();

        MapVersionInfoProto.MapVersionInfoRequest getVersionInfoRequest();

        boolean hasMapDataRequest();

        boolean hasMapset();

        boolean hasModel3DRequest();

        boolean hasRouteRequest();

        boolean hasTextureRequest();

        boolean hasVersionInfoRequest();
    }

    /**
     * Immutable response message with the same layout as the request. Enum field 1 holds a
     * NavCoreStatus, and fields 11, 12, 14, 15 and 16 hold nested responses, three of which share
     * the MapData.MapDataResponse type. Presence bits follow the same 1, 2, 4, 8, 16, 32 order,
     * and the caches use the same -1 sentinels.
     */
    public static final class NavCoreResponse extends GeneratedMessageLite implements NavCoreResponseOrBuilder {
        public static final int RESPONSESTATUS_FIELD_NUMBER = 1;
        public static final int ROUTE_RESPONSE_FIELD_NUMBER = 11;
        public static final int MAP_DATA_RESPONSE_FIELD_NUMBER = 12;
        public static final int MODEL_3D_RESPONSE_FIELD_NUMBER = 14;
        public static final int TEXTURE_RESPONSE_FIELD_NUMBER = 15;
        public static final int VERSION_INFO_RESPONSE_FIELD_NUMBER = 16;
        /**
         * Shared empty response. The static block below fills its fields after this initializer
         * has run.
         */
        private static final NavCoreResponse defaultInstance = new NavCoreResponse(true);
        private static final long serialVersionUID = 0;
        /**
         * Presence bits: 1 status, 2 route response, 4 map data response, 8 model 3D response, 16
         * texture response, 32 version info response.
         */
        private int bitField0_;
        private MapData.MapDataResponse mapDataResponse_;
        /**
         * Fields 14 and 15 hold MapDataResponse values, the same type as field 12. They differ
         * only in field number and presence bit.
         */
        private MapData.MapDataResponse model3DResponse_;
        private NavCoreStatus responseStatus_;
        private RouteProto.RouteResponse routeResponse_;
        private MapData.MapDataResponse textureResponse_;
        private MapVersionInfoProto.MapVersionInfoResponse versionInfoResponse_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private NavCoreResponse(boolean noInit) {
        }

        static {
            defaultInstance.initFields();
        }

        public static NavCoreResponse getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public NavCoreResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        private NavCoreResponse(Builder builder) {
            super(builder);
        }

        /**
         * Status defaults to OK, the only constant, and every nested field defaults to its type's
         * default instance.
         */
        private void initFields() {
            this.responseStatus_ = NavCoreStatus.OK;
            this.routeResponse_ = RouteProto.RouteResponse.getDefaultInstance();
            this.mapDataResponse_ = MapData.MapDataResponse.getDefaultInstance();
            this.model3DResponse_ = MapData.MapDataResponse.getDefaultInstance();
            this.textureResponse_ = MapData.MapDataResponse.getDefaultInstance();
            this.versionInfoResponse_ = MapVersionInfoProto.MapVersionInfoResponse.getDefaultInstance();
        }

        @Override
        public boolean hasResponseStatus() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public NavCoreStatus getResponseStatus() {
            return this.responseStatus_;
        }

        @Override
        public boolean hasRouteResponse() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public RouteProto.RouteResponse getRouteResponse() {
            return this.routeResponse_;
        }

        @Override
        public boolean hasMapDataResponse() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public MapData.MapDataResponse getMapDataResponse() {
            return this.mapDataResponse_;
        }

        @Override
        public boolean hasModel3DResponse() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public MapData.MapDataResponse getModel3DResponse() {
            return this.model3DResponse_;
        }

        @Override
        public boolean hasTextureResponse() {
            return (this.bitField0_ & 16) == 16;
        }

        @Override
        public MapData.MapDataResponse getTextureResponse() {
            return this.textureResponse_;
        }

        @Override
        public boolean hasVersionInfoResponse() {
            return (this.bitField0_ & 32) == 32;
        }

        @Override
        public MapVersionInfoProto.MapVersionInfoResponse getVersionInfoResponse() {
            return this.versionInfoResponse_;
        }

        /**
         * Checks four nested fields in order: route, map data, model 3D, texture. The first one
         * that is present but incomplete makes the answer false, and the version info field is not
         * examined. The result is cached as 1 or 0, so later calls return at once.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else if (hasRouteResponse() && !getRouteResponse().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (hasMapDataResponse() && !getMapDataResponse().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (hasModel3DResponse() && !getModel3DResponse().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (hasTextureResponse() && !getTextureResponse().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        /**
         * Same scheme as the request's writeTo: size caches are filled first, then the present
         * fields are written in ascending field order, with the status enum under field 1.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.responseStatus_.getNumber());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeMessage(11, this.routeResponse_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeMessage(12, this.mapDataResponse_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeMessage(14, this.model3DResponse_);
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeMessage(15, this.textureResponse_);
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeMessage(16, this.versionInfoResponse_);
            }
        }

        /**
         * Status OK has number 0, so a response with only the status set costs 2 bytes: tag byte 8
         * and varint 0. Each nested field adds its tag, a length varint and its body.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeEnumSize(1, this.responseStatus_.getNumber());
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeMessageSize(11, this.routeResponse_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeMessageSize(12, this.mapDataResponse_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.computeMessageSize(14, this.model3DResponse_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size2 += CodedOutputStream.computeMessageSize(15, this.textureResponse_);
            }
            if ((this.bitField0_ & 32) == 32) {
                size2 += CodedOutputStream.computeMessageSize(16, this.versionInfoResponse_);
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a complete response. An incomplete route, map data, model 3D or texture response
         * fails through buildParsed with InvalidProtocolBufferException.
         */
        public static NavCoreResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static NavCoreResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static NavCoreResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static NavCoreResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        /**
         * Consumes the whole stream as one response. Use parseDelimitedFrom when responses follow
         * each other on one stream.
         */
        public static NavCoreResponse parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static NavCoreResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Returns null when the stream ends before a length prefix. Otherwise it reads exactly the
         * prefixed number of bytes as one response.
         */
        public static NavCoreResponse parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static NavCoreResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static NavCoreResponse parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static NavCoreResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Returns a fresh Builder with status OK, default nested responses and no presence bits
         * set.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the set fields of prototype into a new Builder, merging nested responses into the
         * defaults.
         */
        public static Builder newBuilder(NavCoreResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart of NavCoreResponse, with the same bit layout and defaults. Setters
         * refuse null, merge methods combine nested responses, and clear methods restore a default
         * and drop its bit.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<NavCoreResponse, Builder> implements NavCoreResponseOrBuilder {
            private int bitField0_;
            private NavCoreStatus responseStatus_ = NavCoreStatus.OK;
            private RouteProto.RouteResponse routeResponse_ = RouteProto.RouteResponse.getDefaultInstance();
            private MapData.MapDataResponse mapDataResponse_ = MapData.MapDataResponse.getDefaultInstance();
            private MapData.MapDataResponse model3DResponse_ = MapData.MapDataResponse.getDefaultInstance();
            private MapData.MapDataResponse textureResponse_ = MapData.MapDataResponse.getDefaultInstance();
            private MapVersionInfoProto.MapVersionInfoResponse versionInfoResponse_ = MapVersionInfoProto.MapVersionInfoResponse.getDefaultInstance();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets all six fields and clears their bits with the masks -2, -3, -5, -9, -17 and
             * -33, leaving the presence word at 0.
             */
            @Override
            public Builder clear() {
                super.clear();
                this.responseStatus_ = NavCoreStatus.OK;
                this.bitField0_ &= -2;
                this.routeResponse_ = RouteProto.RouteResponse.getDefaultInstance();
                this.bitField0_ &= -3;
                this.mapDataResponse_ = MapData.MapDataResponse.getDefaultInstance();
                this.bitField0_ &= -5;
                this.model3DResponse_ = MapData.MapDataResponse.getDefaultInstance();
                this.bitField0_ &= -9;
                this.textureResponse_ = MapData.MapDataResponse.getDefaultInstance();
                this.bitField0_ &= -17;
                this.versionInfoResponse_ = MapVersionInfoProto.MapVersionInfoResponse.getDefaultInstance();
                this.bitField0_ &= -33;
                return this;
            }

            /**
             * Copies the current state through buildPartial into a new Builder. The nested
             * response objects are shared by reference between the two.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public NavCoreResponse getDefaultInstanceForType() {
                return NavCoreResponse.getDefaultInstance();
            }

            /**
             * Throws the library's unchecked exception when any of the four checked nested
             * responses is present but incomplete.
             */
            @Override
            public NavCoreResponse build() {
                NavCoreResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Parse-side version of build: the same failure is reported as
             * InvalidProtocolBufferException.
             */
            private NavCoreResponse buildParsed() throws InvalidProtocolBufferException {
                NavCoreResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }

            /**
             * Copies every field value whether set or not, and carries over only the bits that are
             * set. No completeness check is made.
             */
            @Override
            public NavCoreResponse buildPartial() {
                int to_bitField0_ = 0;
                NavCoreResponse result = new NavCoreResponse(this);
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) == 1) {
                    // to_bitField0_ is still 0 here, so the status bit can be assigned directly.
                    to_bitField0_ = 0 | 1;
                }
                result.responseStatus_ = this.responseStatus_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.routeResponse_ = this.routeResponse_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.mapDataResponse_ = this.mapDataResponse_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.model3DResponse_ = this.model3DResponse_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result.textureResponse_ = this.textureResponse_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }
                result.versionInfoResponse_ = this.versionInfoResponse_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Overwrites the status when it is set in other and merges each nested response that
             * is set there. The shared default instance is detected by identity and changes
             * nothing.
             */
            public Builder mergeFrom(NavCoreResponse other) {
                if (other == NavCoreResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.hasResponseStatus()) {
                    setResponseStatus(other.getResponseStatus());
                }
                if (other.hasRouteResponse()) {
                    mergeRouteResponse(other.getRouteResponse());
                }
                if (other.hasMapDataResponse()) {
                    mergeMapDataResponse(other.getMapDataResponse());
                }
                if (other.hasModel3DResponse()) {
                    mergeModel3DResponse(other.getModel3DResponse());
                }
                if (other.hasTextureResponse()) {
                    mergeTextureResponse(other.getTextureResponse());
                }
                if (other.hasVersionInfoResponse()) {
                    mergeVersionInfoResponse(other.getVersionInfoResponse());
                }
                return this;
            }

            /**
             * Equivalent to the message's check written as early returns. Reaching the inner
             * return means route, map data and model 3D have passed, so the texture test decides.
             * For example, a model 3D response present but incomplete skips the inner return and
             * yields false. The result is not cached, since the Builder can still change.
             */
            @Override
            public final boolean isInitialized() {
                if (hasRouteResponse() && !getRouteResponse().isInitialized()) {
                    return false;
                }
                if (hasMapDataResponse() && !getMapDataResponse().isInitialized()) {
                    return false;
                }
                if (!hasModel3DResponse() || getModel3DResponse().isInitialized()) {
                    return !hasTextureResponse() || getTextureResponse().isInitialized();
                }
                return false;
            }

            /**
             * Same tag layout as the request parser: tag 8 for the status, 90, 98, 114, 122 and
             * 130 for the nested fields, 0 for end of input.
             */
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            // NavCoreStatus.valueOf maps only 0 to OK. A raw value such as 3 is
                            // read and then dropped, and the status bit stays as it was.
                            int rawValue = input.readEnum();
                            NavCoreStatus value = NavCoreStatus.valueOf(rawValue);
                            if (value != null) {
                                this.bitField0_ |= 1;
                                this.responseStatus_ = value;
                                break;
                            } else {
                                break;
                            }
                        case 90:
                            // A repeated field 11 merges into the route response already held.
                            // buildPartial defers the completeness check to the final build step.
                            RouteProto.RouteResponse.Builder subBuilder = RouteProto.RouteResponse.newBuilder();
                            if (hasRouteResponse()) {
                                subBuilder.mergeFrom(getRouteResponse());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setRouteResponse(subBuilder.buildPartial());
                            break;
                        case 98:
                            // Field 12 is merged the same way, so repeated occurrences combine
                            // into one MapDataResponse.
                            MapData.MapDataResponse.Builder subBuilder2 = MapData.MapDataResponse.newBuilder();
                            if (hasMapDataResponse()) {
                                subBuilder2.mergeFrom(getMapDataResponse());
                            }
                            input.readMessage(subBuilder2, extensionRegistry);
                            setMapDataResponse(subBuilder2.buildPartial());
                            break;
                        case 114:
                            // Tags 114 and 122 also build MapDataResponse values, yet each result
                            // goes to its own field and bit, 8 and 16.
                            MapData.MapDataResponse.Builder subBuilder3 = MapData.MapDataResponse.newBuilder();
                            if (hasModel3DResponse()) {
                                subBuilder3.mergeFrom(getModel3DResponse());
                            }
                            input.readMessage(subBuilder3, extensionRegistry);
                            setModel3DResponse(subBuilder3.buildPartial());
                            break;
                        case 122:
                            MapData.MapDataResponse.Builder subBuilder4 = MapData.MapDataResponse.newBuilder();
                            if (hasTextureResponse()) {
                                subBuilder4.mergeFrom(getTextureResponse());
                            }
                            input.readMessage(subBuilder4, extensionRegistry);
                            setTextureResponse(subBuilder4.buildPartial());
                            break;
                        case 130:
                            // Field 16 merges into any version info response already read, through
                            // the two-byte tag 130.
                            MapVersionInfoProto.MapVersionInfoResponse.Builder subBuilder5 = MapVersionInfoProto.MapVersionInfoResponse.newBuilder();
                            if (hasVersionInfoResponse()) {
                                subBuilder5.mergeFrom(getVersionInfoResponse());
                            }
                            input.readMessage(subBuilder5, extensionRegistry);
                            setVersionInfoResponse(subBuilder5.buildPartial());
                            break;
                        default:
                            // Skips fields this response does not define. A false return, as at an
                            // end-group tag, stops the loop.
                            if (parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            } else {
                                return this;
                            }
                    }
                }
            }

            @Override
            public boolean hasResponseStatus() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public NavCoreStatus getResponseStatus() {
                return this.responseStatus_;
            }

            /**
             * Refuses null before changing state, so bit 1 and the stored status always change
             * together in this setter.
             */
            public Builder setResponseStatus(NavCoreStatus value) {
                if (value != null) {
                    this.bitField0_ |= 1;
                    this.responseStatus_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Clears bit 1 and restores OK, so getResponseStatus returns the same value set or
             * not, and only hasResponseStatus tells the two apart.
             */
            public Builder clearResponseStatus() {
                this.bitField0_ &= -2;
                this.responseStatus_ = NavCoreStatus.OK;
                return this;
            }

            @Override
            public boolean hasRouteResponse() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public RouteProto.RouteResponse getRouteResponse() {
                return this.routeResponse_;
            }

            /**
             * Replaces the route response outright and sets bit 2. Null is refused.
             */
            public Builder setRouteResponse(RouteProto.RouteResponse value) {
                if (value != null) {
                    this.routeResponse_ = value;
                    this.bitField0_ |= 2;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Stores the sub-builder's build() result, so any check build makes runs here, and
             * sets bit 2.
             */
            public Builder setRouteResponse(RouteProto.RouteResponse.Builder builderForValue) {
                this.routeResponse_ = builderForValue.build();
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Merges into the stored route response only when bit 2 is set and that value is not
             * the default instance. Otherwise value is stored directly. Bit 2 is set in both
             * cases.
             */
            public Builder mergeRouteResponse(RouteProto.RouteResponse value) {
                if ((this.bitField0_ & 2) == 2 && this.routeResponse_ != RouteProto.RouteResponse.getDefaultInstance()) {
                    this.routeResponse_ = RouteProto.RouteResponse.newBuilder(this.routeResponse_).mergeFrom(value).buildPartial();
                } else {
                    this.routeResponse_ = value;
                }
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Restores the default route response and clears bit 2 with mask -3.
             */
            public Builder clearRouteResponse() {
                this.routeResponse_ = RouteProto.RouteResponse.getDefaultInstance();
                this.bitField0_ &= -3;
                return this;
            }

            @Override
            public boolean hasMapDataResponse() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public MapData.MapDataResponse getMapDataResponse() {
                return this.mapDataResponse_;
            }

            /**
             * Replaces the map data response and sets bit 4. Null is refused.
             */
            public Builder setMapDataResponse(MapData.MapDataResponse value) {
                if (value != null) {
                    this.mapDataResponse_ = value;
                    this.bitField0_ |= 4;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setMapDataResponse(MapData.MapDataResponse.Builder builderForValue) {
                this.mapDataResponse_ = builderForValue.build();
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Same merge rule as mergeRouteResponse, applied to bit 4.
             */
            public Builder mergeMapDataResponse(MapData.MapDataResponse value) {
                if ((this.bitField0_ & 4) == 4 && this.mapDataResponse_ != MapData.MapDataResponse.getDefaultInstance()) {
                    this.mapDataResponse_ = MapData.MapDataResponse.newBuilder(this.mapDataResponse_).mergeFrom(value).buildPartial();
                } else {
                    this.mapDataResponse_ = value;
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Restores the default map data response and clears bit 4 with mask -5.
             */
            public Builder clearMapDataResponse() {
                this.mapDataResponse_ = MapData.MapDataResponse.getDefaultInstance();
                this.bitField0_ &= -5;
                return this;
            }

            @Override
            public boolean hasModel3DResponse() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override
            public MapData.MapDataResponse getModel3DResponse() {
                return this.model3DResponse_;
            }

            /**
             * Replaces the model 3D response, a MapDataResponse value, and sets bit 8. Null is
             * refused.
             */
            public Builder setModel3DResponse(MapData.MapDataResponse value) {
                if (value != null) {
                    this.model3DResponse_ = value;
                    this.bitField0_ |= 8;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setModel3DResponse(MapData.MapDataResponse.Builder builderForValue) {
                this.model3DResponse_ = builderForValue.build();
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Same merge rule as mergeRouteResponse, applied to bit 8.
             */
            public Builder mergeModel3DResponse(MapData.MapDataResponse value) {
                if ((this.bitField0_ & 8) == 8 && this.model3DResponse_ != MapData.MapDataResponse.getDefaultInstance()) {
                    this.model3DResponse_ = MapData.MapDataResponse.newBuilder(this.model3DResponse_).mergeFrom(value).buildPartial();
                } else {
                    this.model3DResponse_ = value;
                }
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Restores the default and clears bit 8 with mask -9.
             */
            public Builder clearModel3DResponse() {
                this.model3DResponse_ = MapData.MapDataResponse.getDefaultInstance();
                this.bitField0_ &= -9;
                return this;
            }

            @Override
            public boolean hasTextureResponse() {
                return (this.bitField0_ & 16) == 16;
            }

            @Override
            public MapData.MapDataResponse getTextureResponse() {
                return this.textureResponse_;
            }

            /**
             * Replaces the texture response, also a MapDataResponse value, and sets bit 16. Null
             * is refused.
             */
            public Builder setTextureResponse(MapData.MapDataResponse value) {
                if (value != null) {
                    this.textureResponse_ = value;
                    this.bitField0_ |= 16;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setTextureResponse(MapData.MapDataResponse.Builder builderForValue) {
                this.textureResponse_ = builderForValue.build();
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Same merge rule as mergeRouteResponse, applied to bit 16.
             */
            public Builder mergeTextureResponse(MapData.MapDataResponse value) {
                if ((this.bitField0_ & 16) == 16 && this.textureResponse_ != MapData.MapDataResponse.getDefaultInstance()) {
                    this.textureResponse_ = MapData.MapDataResponse.newBuilder(this.textureResponse_).mergeFrom(value).buildPartial();
                } else {
                    this.textureResponse_ = value;
                }
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Restores the default and clears bit 16 with mask -17.
             */
            public Builder clearTextureResponse() {
                this.textureResponse_ = MapData.MapDataResponse.getDefaultInstance();
                this.bitField0_ &= -17;
                return this;
            }

            @Override
            public boolean hasVersionInfoResponse() {
                return (this.bitField0_ & 32) == 32;
            }

            @Override
            public MapVersionInfoProto.MapVersionInfoResponse getVersionInfoResponse() {
                return this.versionInfoResponse_;
            }

            /**
             * Replaces the version info response and sets bit 32. Null is refused.
             */
            public Builder setVersionInfoResponse(MapVersionInfoProto.MapVersionInfoResponse value) {
                if (value != null) {
                    this.versionInfoResponse_ = value;
                    this.bitField0_ |= 32;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setVersionInfoResponse(MapVersionInfoProto.MapVersionInfoResponse.Builder builderForValue) {
                this.versionInfoResponse_ = builderForValue.build();
                this.bitField0_ |= 32;
                return this;
            }

            /**
             * Same merge rule as mergeRouteResponse, applied to bit 32.
             */
            public Builder mergeVersionInfoResponse(MapVersionInfoProto.MapVersionInfoResponse value) {
                if ((this.bitField0_ & 32) == 32 && this.versionInfoResponse_ != MapVersionInfoProto.MapVersionInfoResponse.getDefaultInstance()) {
                    this.versionInfoResponse_ = MapVersionInfoProto.MapVersionInfoResponse.newBuilder(this.versionInfoResponse_).mergeFrom(value).buildPartial();
                } else {
                    this.versionInfoResponse_ = value;
                }
                this.bitField0_ |= 32;
                return this;
            }

            /**
             * Restores the default version info response and clears bit 32 with mask -33.
             */
            public Builder clearVersionInfoResponse() {
                this.versionInfoResponse_ = MapVersionInfoProto.MapVersionInfoResponse.getDefaultInstance();
                this.bitField0_ &= -33;
                return this;
            }
        }
    }

    /**
     * Read view shared by NavCoreResponse and its Builder. Three of its getters return
     * MapDataResponse, so only the method name tells the map data, model 3D and texture fields
     * apart.
     */
    public interface NavCoreResponseOrBuilder extends MessageLiteOrBuilder {
        MapData.MapDataResponse getMapDataResponse();

        MapData.MapDataResponse getModel3DResponse();

        NavCoreStatus getResponseStatus();

        RouteProto.RouteResponse getRouteResponse();

        MapData.MapDataResponse getTextureResponse();

        MapVersionInfoProto.MapVersionInfoResponse getVersionInfoResponse();

        boolean hasMapDataResponse();

        boolean hasModel3DResponse();

        boolean hasResponseStatus();

        boolean hasRouteResponse();

        boolean hasTextureResponse();

        boolean hasVersionInfoResponse();
    }
}
