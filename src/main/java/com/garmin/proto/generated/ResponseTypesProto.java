/*
 * Defines a lite protocol-buffer message that wraps one service reply. It holds a sequence number,
 * a status code from the ServiceStatus enum, an error text, an identifier string, and up to
 * fourteen optional sub-responses of other message types. A Builder collects values and records
 * presence in a bit mask, then buildPartial copies them into an immutable ServiceResponse whose
 * mask drives its has-methods, size computation and writeTo. Parsing runs the other way: a parse
 * method creates a Builder, mergeFrom reads tags from a CodedInputStream, and buildParsed checks
 * nested initialization before returning the message. String fields are kept as either String or
 * ByteString and converted lazily when read.
 */
package com.garmin.proto.generated;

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

/**
 * Groups the message class, its read-only interface and the status enum; the private constructor
 * below blocks instantiation, so only the static members are used.
 */
public final class ResponseTypesProto {

    private ResponseTypesProto() {
    }

    /**
     * Adds nothing to the registry: the body is empty because no extensions are declared in this
     * holder.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Immutable message instance whose fields are written only by initFields, for the default
     * instance, and by Builder.buildPartial. After construction the size and initialization
     * results are cached in the memoized fields. Message-typed fields hold the sub-message's
     * default instance when absent, so presence has to be read through the has-methods rather than
     * by a null check.
     */
    public static final class ServiceResponse extends GeneratedMessageLite implements ServiceResponseOrBuilder {
        /**
         * Presence mask with one bit per field in field-number order: 1 sequence number, 2 status,
         * 4 error text, 8 identifier, 16 weather, 32 parking, 64 safety camera, 128 auth, 256
         * traffic camera, 512 image, 1024 local search, 2048 messages sub-response, 4096 tracker,
         * 8192 forwarding, 16384 nav core, 32768 app auth, 65536 app store, 131072 fitness. On a
         * message it is set only by buildPartial.
         */
        private int bitField0_;
        /**
         * Wire field numbers. The tag that mergeFrom switches on is number * 8 + wire type, so 47
         * with length-delimited type 2 becomes 378. getSerializedSize and writeTo use literal
         * numbers rather than these constants, so a renumbering has to touch the case labels and
         * both methods as well.
         */
        public static final int AUTH_RESPONSE_FIELD_NUMBER = 47;
        public static final int DYNAMIC_PARKING_RESPONSE_FIELD_NUMBER = 35;
        public static final int FITNESS_TRACKING_RESPONSE_FIELD_NUMBER = 82;
        public static final int GCS_UUID_FIELD_NUMBER = 4;
        public static final int GET_IMAGE_RESPONSE_FIELD_NUMBER = 51;
        public static final int LOCAL_SEARCH_RESPONSE_FIELD_NUMBER = 62;
        public static final int MOBILE_APP_AUTH_RESPONSE_FIELD_NUMBER = 80;
        public static final int MOBILE_APP_STORE_RESPONSE_FIELD_NUMBER = 81;
        public static final int MYGARMIN_MESSAGES_RESPONSE_FIELD_NUMBER = 69;
        public static final int NAV_CORE_RESPONSE_FIELD_NUMBER = 76;
        public static final int REAL_TIME_SAFETY_CAM_RESPONSE_FIELD_NUMBER = 36;
        /**
         * Fields 1 to 4 form the scalar header: 1 is a varint (tag 8), 2 an enum varint (tag 16),
         * and 3 and 4 are length-delimited strings (tags 26 and 34).
         */
        public static final int SEQUENCE_NUM_FIELD_NUMBER = 1;
        public static final int SERVICE_ERR_MSG_FIELD_NUMBER = 3;
        public static final int SERVICE_STATUS_FIELD_NUMBER = 2;
        public static final int TRACKER_RESPONSE_FIELD_NUMBER = 72;
        public static final int TRAFFIC_CAMERA_RESPONSE_FIELD_NUMBER = 48;
        public static final int TW_FORWARDING_RESPONSE_FIELD_NUMBER = 74;
        public static final int WEATHER_RESPONSE_FIELD_NUMBER = 30;
        /**
         * Shared default instance built with the noInit constructor. Its presence mask stays zero,
         * so every has-method on it returns false. mergeFrom(ServiceResponse) compares against it
         * with == to skip merging.
         */
        private static final ServiceResponse defaultInstance = new ServiceResponse(true);
        /**
         * Java serialization version, fixed at zero; serialization itself goes through
         * writeReplace.
         */
        private static final long serialVersionUID = 0;
        private Auth.AuthResponse authResponse_;
        private DynamicParkingProto.DynamicParkingResponse dynamicParkingResponse_;
        private FitnessTrackingProto.FitnessTrackingResponse fitnessTrackingResponse_;
        /**
         * Holds either a String, set through a builder or cached after decoding, or a ByteString,
         * straight from the wire or cached by getGcsUuidBytes. The getters and the bytes helper
         * swap between the two forms.
         */
        private Object gcsUuid_;
        private GetImageProto.GetImageResponse getImageResponse_;
        private LocalSearchProto.LocalSearchResponse localSearchResponse_;
        private Auth.MobileAppAuthResponse mobileAppAuthResponse_;
        private Auth.MobileAppStoreResponse mobileAppStoreResponse_;
        private MyGarminMessagesProto.MyGarminMessagesResponse mygarminMessagesResponse_;
        private NavCoreProto.NavCoreResponse navCoreResponse_;
        private RealTimeSafetyCameraProto.RealTimeSafetyCamResponse realTimeSafetyCamResponse_;
        private int sequenceNum_;
        /**
         * Same String-or-ByteString scheme as gcsUuid_, converted by getServiceErrMsg and
         * getServiceErrMsgBytes.
         */
        private Object serviceErrMsg_;
        /**
         * Holds OK when the status was not set; hasServiceStatus tells an explicit OK apart from
         * absence.
         */
        private ServiceStatus serviceStatus_;
        /**
         * Cached encoded length, where -1 means not yet computed; getSerializedSize fills it on
         * first call.
         */
        private int memoizedSerializedSize = -1;
        private TrackerProto.TrackerResponse trackerResponse_;
        private TrafficCameraProto.TrafficCameraResponse trafficCameraResponse_;
        private TwForwarding.TwForwardingResponse twForwardingResponse_;
        /**
         * Tri-state cache for isInitialized: -1 means not yet checked, 0 means false and 1 means
         * true.
         */
        private byte memoizedIsInitialized;
        private WeatherProto.WeatherResponse weatherResponse_;

        static {
            // The noInit constructor leaves the fields at Java defaults, with null references and
            // zero ints, so this block fills in the real defaults. The defaultInstance initializer
            // runs before this block, so the instance already exists here.
            defaultInstance.initFields();
        }

        /**
         * Called by buildPartial, which assigns the fields and the presence mask right after
         * construction. initFields is not called, so the reference fields stay null until
         * buildPartial copies values in.
         */
        private ServiceResponse(ServiceResponse.Builder builder) {
            super(builder);
            // Starts the initialization cache as unknown so the first isInitialized call computes
            // it.
            this.memoizedIsInitialized = -1;
        }

        /**
         * Used once, for defaultInstance. The boolean is ignored and only separates this overload
         * from the builder constructor.
         */
        private ServiceResponse(boolean noInit) {
            this.memoizedIsInitialized = -1;
        }

        public static ServiceResponse getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Returns the UTF-8 bytes used for sizing and writing. A String is encoded once and the
         * resulting ByteString replaces it in the field, so later size and write calls reuse it;
         * for example "ab" becomes a two-byte ByteString. Bytes already in the field are returned
         * as they are.
         */
        private ByteString getGcsUuidBytes() {
            Object ref = this.gcsUuid_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.gcsUuid_ = b;
            return b;
        }

        /**
         * Same caching conversion for the error text. getSerializedSize and writeTo both call it,
         * and the second call finds the ByteString left by the first.
         */
        private ByteString getServiceErrMsgBytes() {
            Object ref = this.serviceErrMsg_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.serviceErrMsg_ = b;
            return b;
        }

        /**
         * Default values for the shared instance: sequence 0, status OK (number 0), empty strings,
         * and each sub-message's own default instance. No presence bits are set, so these are
         * values without presence.
         */
        private void initFields() {
            this.sequenceNum_ = 0;
            this.serviceStatus_ = ServiceStatus.OK;
            this.serviceErrMsg_ = "";
            this.gcsUuid_ = "";
            this.weatherResponse_ = WeatherProto.WeatherResponse.getDefaultInstance();
            this.dynamicParkingResponse_ = DynamicParkingProto.DynamicParkingResponse.getDefaultInstance();
            this.realTimeSafetyCamResponse_ = RealTimeSafetyCameraProto.RealTimeSafetyCamResponse.getDefaultInstance();
            this.authResponse_ = Auth.AuthResponse.getDefaultInstance();
            this.trafficCameraResponse_ = TrafficCameraProto.TrafficCameraResponse.getDefaultInstance();
            this.getImageResponse_ = GetImageProto.GetImageResponse.getDefaultInstance();
            this.localSearchResponse_ = LocalSearchProto.LocalSearchResponse.getDefaultInstance();
            this.mygarminMessagesResponse_ = MyGarminMessagesProto.MyGarminMessagesResponse.getDefaultInstance();
            this.trackerResponse_ = TrackerProto.TrackerResponse.getDefaultInstance();
            this.twForwardingResponse_ = TwForwarding.TwForwardingResponse.getDefaultInstance();
            this.navCoreResponse_ = NavCoreProto.NavCoreResponse.getDefaultInstance();
            this.mobileAppAuthResponse_ = Auth.MobileAppAuthResponse.getDefaultInstance();
            this.mobileAppStoreResponse_ = Auth.MobileAppStoreResponse.getDefaultInstance();
            this.fitnessTrackingResponse_ = FitnessTrackingProto.FitnessTrackingResponse.getDefaultInstance();
        }

        /**
         * Returns a fresh, empty Builder; each static parse method below starts from one.
         */
        public static ServiceResponse.Builder newBuilder() {
            return ServiceResponse.Builder.create();
        }

        /**
         * Reads a varint length prefix and then that many bytes as one message, which lets several
         * messages share a stream. It returns null when mergeDelimitedFrom reports false, which
         * the library does when the stream is already at its end before the prefix. Read errors
         * surface as IOException, and a checked sub-message that fails isInitialized makes
         * buildParsed throw InvalidProtocolBufferException.
         */
        public static ServiceResponse parseDelimitedFrom(InputStream input) throws IOException {
            ServiceResponse.Builder builder = newBuilder();
            boolean mergeDelimitedFrom = builder.mergeDelimitedFrom(input);
            if (mergeDelimitedFrom) {
                return builder.buildParsed();
            }
            return null;
        }

        /**
         * Same as the overload above, but passes the extension registry on to the builder's merge.
         */
        public static ServiceResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ServiceResponse.Builder builder = newBuilder();
            boolean mergeDelimitedFrom = builder.mergeDelimitedFrom(input, extensionRegistry);
            if (mergeDelimitedFrom) {
                return builder.buildParsed();
            }
            return null;
        }

        /**
         * Parses the whole ByteString as one message. Malformed bytes, or a checked nested message
         * that is not initialized, raise InvalidProtocolBufferException.
         */
        public static ServiceResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            ServiceResponse.Builder mergeFrom = newBuilder().mergeFrom(data);
            return mergeFrom.buildParsed();
        }

        /**
         * Registry variant of the ByteString parse, with the same failure rules.
         */
        public static ServiceResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            ServiceResponse.Builder mergeFrom = newBuilder().mergeFrom(data, extensionRegistry);
            return mergeFrom.buildParsed();
        }

        /**
         * Parses a whole byte array with the same failure rules as the ByteString overload.
         */
        public static ServiceResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            ServiceResponse.Builder mergeFrom = newBuilder().mergeFrom(data);
            return mergeFrom.buildParsed();
        }

        /**
         * Registry variant of the byte-array parse.
         */
        public static ServiceResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            ServiceResponse.Builder mergeFrom = newBuilder().mergeFrom(data, extensionRegistry);
            return mergeFrom.buildParsed();
        }

        /**
         * Reads the stream to its end as a single message with no length prefix, so the stream
         * must carry nothing after this message.
         */
        public static ServiceResponse parseFrom(InputStream input) throws IOException {
            ServiceResponse.Builder mergeFrom = newBuilder().mergeFrom(input);
            return mergeFrom.buildParsed();
        }

        /**
         * Registry variant of the undelimited stream parse.
         */
        public static ServiceResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ServiceResponse.Builder mergeFrom = newBuilder().mergeFrom(input, extensionRegistry);
            return mergeFrom.buildParsed();
        }

        /**
         * Reads from an already positioned CodedInputStream until readTag returns 0 or the
         * unknown-field handler reports false.
         */
        public static ServiceResponse parseFrom(CodedInputStream input) throws IOException {
            ServiceResponse.Builder mergeFrom = newBuilder().mergeFrom(input);
            return mergeFrom.buildParsed();
        }

        /**
         * Registry variant of the CodedInputStream parse.
         */
        public static ServiceResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Check hasAuthResponse first: when the field is absent it holds the auth type's default
         * instance rather than null, so a null test does not detect absence.
         */
        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public Auth.AuthResponse getAuthResponse() {
            return this.authResponse_;
        }

        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public DynamicParkingProto.DynamicParkingResponse getDynamicParkingResponse() {
            return this.dynamicParkingResponse_;
        }

        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public FitnessTrackingProto.FitnessTrackingResponse getFitnessTrackingResponse() {
            return this.fitnessTrackingResponse_;
        }

        /**
         * Returns the identifier as text, decoding UTF-8 on the first read after a parse. The
         * decoded String replaces the ByteString only when the bytes are valid UTF-8. Otherwise
         * the bytes stay in the field, so getGcsUuidBytes and writeTo still emit the original
         * bytes, and each later call decodes them again.
         */
        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public String getGcsUuid() {
            Object ref = this.gcsUuid_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.gcsUuid_ = s;
            }
            return s;
        }

        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public GetImageProto.GetImageResponse getGetImageResponse() {
            return this.getImageResponse_;
        }

        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public LocalSearchProto.LocalSearchResponse getLocalSearchResponse() {
            return this.localSearchResponse_;
        }

        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public Auth.MobileAppAuthResponse getMobileAppAuthResponse() {
            return this.mobileAppAuthResponse_;
        }

        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public Auth.MobileAppStoreResponse getMobileAppStoreResponse() {
            return this.mobileAppStoreResponse_;
        }

        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public MyGarminMessagesProto.MyGarminMessagesResponse getMygarminMessagesResponse() {
            return this.mygarminMessagesResponse_;
        }

        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public NavCoreProto.NavCoreResponse getNavCoreResponse() {
            return this.navCoreResponse_;
        }

        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public RealTimeSafetyCameraProto.RealTimeSafetyCamResponse getRealTimeSafetyCamResponse() {
            return this.realTimeSafetyCamResponse_;
        }

        /**
         * Stored as a Java int but encoded as uint32. A negative value such as -1 is written as
         * the unsigned 4294967295 and takes five varint bytes; parsing reads the same bit pattern
         * back as -1.
         */
        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public int getSequenceNum() {
            return this.sequenceNum_;
        }

        /**
         * Computes the encoded length once and caches it, adding one term per present field in
         * field-number order. Example: with only sequence number 5 and status OK set, field 1
         * costs one tag byte plus one varint byte and field 2 the same, for a total of 4. These
         * bit tests must match writeTo's, or the length prefix an enclosing message writes would
         * not match the bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // Field 1 is the first term, so the "0 +" below simply assigns.
            int size2 = 0;
            // Presence, not the value, decides inclusion: a set sequence number of 0 still costs 2
            // bytes.
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeUInt32Size(1, this.sequenceNum_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeEnumSize(2, this.serviceStatus_.getNumber());
            }
            // A string costs a tag byte, a length varint and its bytes, so an error text "abc"
            // adds 1 + 1 + 3 = 5. Calling the bytes helper here also converts a String field to
            // ByteString ahead of writeTo.
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeBytesSize(3, getServiceErrMsgBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.computeBytesSize(4, getGcsUuidBytes());
            }
            // Field numbers from 16 upward need a two-byte tag, so an empty weather sub-response
            // still adds 2 + 1 + 0 = 3 bytes. The nested size comes from the sub-message's own
            // getSerializedSize.
            if ((this.bitField0_ & 16) == 16) {
                size2 += CodedOutputStream.computeMessageSize(30, this.weatherResponse_);
            }
            if ((this.bitField0_ & 32) == 32) {
                size2 += CodedOutputStream.computeMessageSize(35, this.dynamicParkingResponse_);
            }
            if ((this.bitField0_ & 64) == 64) {
                size2 += CodedOutputStream.computeMessageSize(36, this.realTimeSafetyCamResponse_);
            }
            if ((this.bitField0_ & 128) == 128) {
                size2 += CodedOutputStream.computeMessageSize(47, this.authResponse_);
            }
            if ((this.bitField0_ & 256) == 256) {
                size2 += CodedOutputStream.computeMessageSize(48, this.trafficCameraResponse_);
            }
            if ((this.bitField0_ & 512) == 512) {
                size2 += CodedOutputStream.computeMessageSize(51, this.getImageResponse_);
            }
            if ((this.bitField0_ & 1024) == 1024) {
                size2 += CodedOutputStream.computeMessageSize(62, this.localSearchResponse_);
            }
            if ((this.bitField0_ & 2048) == 2048) {
                size2 += CodedOutputStream.computeMessageSize(69, this.mygarminMessagesResponse_);
            }
            if ((this.bitField0_ & 4096) == 4096) {
                size2 += CodedOutputStream.computeMessageSize(72, this.trackerResponse_);
            }
            if ((this.bitField0_ & 8192) == 8192) {
                size2 += CodedOutputStream.computeMessageSize(74, this.twForwardingResponse_);
            }
            if ((this.bitField0_ & 16384) == 16384) {
                size2 += CodedOutputStream.computeMessageSize(76, this.navCoreResponse_);
            }
            if ((this.bitField0_ & 32768) == 32768) {
                size2 += CodedOutputStream.computeMessageSize(80, this.mobileAppAuthResponse_);
            }
            if ((this.bitField0_ & 65536) == 65536) {
                size2 += CodedOutputStream.computeMessageSize(81, this.mobileAppStoreResponse_);
            }
            if ((this.bitField0_ & 131072) == 131072) {
                size2 += CodedOutputStream.computeMessageSize(82, this.fitnessTrackingResponse_);
            }
            // Caching works because no method reassigns the message's values after buildPartial;
            // the only changes are String/ByteString swaps, which leave the encoded bytes as they
            // were.
            this.memoizedSerializedSize = size2;
            return size2;
        }

        /**
         * Decodes the error text and caches the String only for valid UTF-8, the same rule as
         * getGcsUuid.
         */
        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public String getServiceErrMsg() {
            Object ref = this.serviceErrMsg_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.serviceErrMsg_ = s;
            }
            return s;
        }

        /**
         * Returns OK when no status was set, and also when the parsed number was unknown and
         * dropped in mergeFrom.
         */
        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public ServiceStatus getServiceStatus() {
            return this.serviceStatus_;
        }

        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public TrackerProto.TrackerResponse getTrackerResponse() {
            return this.trackerResponse_;
        }

        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public TrafficCameraProto.TrafficCameraResponse getTrafficCameraResponse() {
            return this.trafficCameraResponse_;
        }

        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public TwForwarding.TwForwardingResponse getTwForwardingResponse() {
            return this.twForwardingResponse_;
        }

        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public WeatherProto.WeatherResponse getWeatherResponse() {
            return this.weatherResponse_;
        }

        /**
         * Each has-method tests one bit of the presence mask. Auth is bit 7 (128), the same bit
         * that guards field 47 in getSerializedSize and writeTo.
         */
        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public boolean hasAuthResponse() {
            return (this.bitField0_ & 128) == 128;
        }

        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public boolean hasDynamicParkingResponse() {
            return (this.bitField0_ & 32) == 32;
        }

        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public boolean hasFitnessTrackingResponse() {
            return (this.bitField0_ & 131072) == 131072;
        }

        /**
         * Identifier presence is bit 3 (8). The value may be "" while present, and an explicitly
         * set empty string is still written.
         */
        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public boolean hasGcsUuid() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public boolean hasGetImageResponse() {
            return (this.bitField0_ & 512) == 512;
        }

        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public boolean hasLocalSearchResponse() {
            return (this.bitField0_ & 1024) == 1024;
        }

        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public boolean hasMobileAppAuthResponse() {
            return (this.bitField0_ & 32768) == 32768;
        }

        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public boolean hasMobileAppStoreResponse() {
            return (this.bitField0_ & 65536) == 65536;
        }

        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public boolean hasMygarminMessagesResponse() {
            return (this.bitField0_ & 2048) == 2048;
        }

        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public boolean hasNavCoreResponse() {
            return (this.bitField0_ & 16384) == 16384;
        }

        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public boolean hasRealTimeSafetyCamResponse() {
            return (this.bitField0_ & 64) == 64;
        }

        /**
         * The sequence number is bit 0 (1); a present value of 0 is serialized, while an absent
         * one is not.
         */
        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public boolean hasSequenceNum() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public boolean hasServiceErrMsg() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public boolean hasServiceStatus() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public boolean hasTrackerResponse() {
            return (this.bitField0_ & 4096) == 4096;
        }

        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public boolean hasTrafficCameraResponse() {
            return (this.bitField0_ & 256) == 256;
        }

        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public boolean hasTwForwardingResponse() {
            return (this.bitField0_ & 8192) == 8192;
        }

        @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
        public boolean hasWeatherResponse() {
            return (this.bitField0_ & 16) == 16;
        }

        /**
         * Checks that the nested messages pass their own isInitialized; this message's scalar
         * fields impose no requirement in this code. Twelve of the fourteen sub-responses are
         * consulted, and the image and messages sub-responses are not. The result is cached in
         * memoizedIsInitialized, so later calls return at once.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                // Branches run in field-number order. The first present sub-message that reports
                // false caches 0 and returns, so later sub-messages are not asked.
                if (hasWeatherResponse() && !getWeatherResponse().isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                } else if (hasDynamicParkingResponse() && !getDynamicParkingResponse().isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                } else if (hasRealTimeSafetyCamResponse() && !getRealTimeSafetyCamResponse().isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                } else if (hasAuthResponse() && !getAuthResponse().isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                } else if (hasTrafficCameraResponse() && !getTrafficCameraResponse().isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                } else if (hasLocalSearchResponse() && !getLocalSearchResponse().isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                } else if (hasTrackerResponse() && !getTrackerResponse().isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                } else if (hasTwForwardingResponse() && !getTwForwardingResponse().isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                } else if (hasNavCoreResponse() && !getNavCoreResponse().isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                } else if (hasMobileAppAuthResponse() && !getMobileAppAuthResponse().isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                } else if (hasMobileAppStoreResponse() && !getMobileAppStoreResponse().isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                } else if (!hasFitnessTrackingResponse() || getFitnessTrackingResponse().isInitialized()) {
                    this.memoizedIsInitialized = 1;
                    return true;
                } else {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            } else if (isInitialized == 1) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Hands Java serialization to the superclass's replacement object rather than writing
         * these fields directly.
         */
        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes present fields in ascending field-number order, using the same bit tests and
         * numbers as getSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Computes and caches the sizes of this message and, through computeMessageSize, of
            // the nested messages before anything is written. The length prefixes that
            // writeMessage emits are then already available.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeUInt32(1, this.sequenceNum_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeEnum(2, this.serviceStatus_.getNumber());
            }
            if ((this.bitField0_ & 4) == 4) {
                // Writes the ByteString form, converting a String field on first use.
                output.writeBytes(3, getServiceErrMsgBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, getGcsUuidBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                // writeMessage emits tag 242, then the nested size as a varint, then the nested
                // message's bytes.
                output.writeMessage(30, this.weatherResponse_);
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeMessage(35, this.dynamicParkingResponse_);
            }
            if ((this.bitField0_ & 64) == 64) {
                output.writeMessage(36, this.realTimeSafetyCamResponse_);
            }
            if ((this.bitField0_ & 128) == 128) {
                output.writeMessage(47, this.authResponse_);
            }
            if ((this.bitField0_ & 256) == 256) {
                output.writeMessage(48, this.trafficCameraResponse_);
            }
            if ((this.bitField0_ & 512) == 512) {
                output.writeMessage(51, this.getImageResponse_);
            }
            if ((this.bitField0_ & 1024) == 1024) {
                output.writeMessage(62, this.localSearchResponse_);
            }
            if ((this.bitField0_ & 2048) == 2048) {
                output.writeMessage(69, this.mygarminMessagesResponse_);
            }
            if ((this.bitField0_ & 4096) == 4096) {
                output.writeMessage(72, this.trackerResponse_);
            }
            if ((this.bitField0_ & 8192) == 8192) {
                output.writeMessage(74, this.twForwardingResponse_);
            }
            if ((this.bitField0_ & 16384) == 16384) {
                output.writeMessage(76, this.navCoreResponse_);
            }
            if ((this.bitField0_ & 32768) == 32768) {
                output.writeMessage(80, this.mobileAppAuthResponse_);
            }
            if ((this.bitField0_ & 65536) == 65536) {
                output.writeMessage(81, this.mobileAppStoreResponse_);
            }
            if ((this.bitField0_ & 131072) == 131072) {
                output.writeMessage(82, this.fitnessTrackingResponse_);
            }
        }

        /**
         * Mutable counterpart used to assemble a ServiceResponse. Setters store a value and set
         * its presence bit, merge methods combine sub-messages, and mergeFrom(CodedInputStream)
         * fills the builder from wire data. build and buildPartial copy the current state into a
         * new message, and the builder stays usable afterwards. Sub-message and string references
         * are shared with the built message, not copied.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ServiceResponse, ServiceResponse.Builder> implements ServiceResponseOrBuilder {
            /**
             * Same bit layout as the message's bitField0_; buildPartial copies it bit by bit.
             */
            private int bitField0_;
            /**
             * Message fields start as the sub-message default instances, as in initFields, so an
             * untouched builder builds a message whose values equal the default instance's.
             */
            private Auth.AuthResponse authResponse_ = Auth.AuthResponse.getDefaultInstance();
            private DynamicParkingProto.DynamicParkingResponse dynamicParkingResponse_ = DynamicParkingProto.DynamicParkingResponse.getDefaultInstance();
            private FitnessTrackingProto.FitnessTrackingResponse fitnessTrackingResponse_ = FitnessTrackingProto.FitnessTrackingResponse.getDefaultInstance();
            /**
             * Holds a String from setGcsUuid(String), or a ByteString from parsing or
             * setGcsUuid(ByteString).
             */
            private Object gcsUuid_ = "";
            private GetImageProto.GetImageResponse getImageResponse_ = GetImageProto.GetImageResponse.getDefaultInstance();
            private LocalSearchProto.LocalSearchResponse localSearchResponse_ = LocalSearchProto.LocalSearchResponse.getDefaultInstance();
            private Auth.MobileAppAuthResponse mobileAppAuthResponse_ = Auth.MobileAppAuthResponse.getDefaultInstance();
            private Auth.MobileAppStoreResponse mobileAppStoreResponse_ = Auth.MobileAppStoreResponse.getDefaultInstance();
            private MyGarminMessagesProto.MyGarminMessagesResponse mygarminMessagesResponse_ = MyGarminMessagesProto.MyGarminMessagesResponse.getDefaultInstance();
            private NavCoreProto.NavCoreResponse navCoreResponse_ = NavCoreProto.NavCoreResponse.getDefaultInstance();
            private RealTimeSafetyCameraProto.RealTimeSafetyCamResponse realTimeSafetyCamResponse_ = RealTimeSafetyCameraProto.RealTimeSafetyCamResponse.getDefaultInstance();
            /**
             * Starts at 0 with its bit clear, matching the default instance.
             */
            private int sequenceNum_;
            private Object serviceErrMsg_ = "";
            private ServiceStatus serviceStatus_ = ServiceStatus.OK;
            private TrackerProto.TrackerResponse trackerResponse_ = TrackerProto.TrackerResponse.getDefaultInstance();
            private TrafficCameraProto.TrafficCameraResponse trafficCameraResponse_ = TrafficCameraProto.TrafficCameraResponse.getDefaultInstance();
            private TwForwarding.TwForwardingResponse twForwardingResponse_ = TwForwarding.TwForwardingResponse.getDefaultInstance();
            private WeatherProto.WeatherResponse weatherResponse_ = WeatherProto.WeatherResponse.getDefaultInstance();

            /**
             * The constructor only calls an empty hook; the field initializers above already hold
             * the defaults.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Empty hook: none of the fields needs eager sub-builder creation.
             */
            private void maybeForceBuilderInitialization() {
            }

            /**
             * Builds after a parse and turns an initialization failure into
             * InvalidProtocolBufferException, the checked exception the parse methods declare,
             * instead of the unchecked exception build throws.
             */
            private ServiceResponse buildParsed() throws InvalidProtocolBufferException {
                ServiceResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }

            /**
             * Single point where builders are created; newBuilder and clone both go through it.
             */
            private static ServiceResponse.Builder create() {
                return new ServiceResponse.Builder();
            }

            /**
             * Restores the default sub-message and clears bit 128. -129 is the two's-complement of
             * ~128, so ANDing with it removes only that bit.
             */
            public ServiceResponse.Builder clearAuthResponse() {
                this.authResponse_ = Auth.AuthResponse.getDefaultInstance();
                this.bitField0_ &= -129;
                return this;
            }

            /**
             * -33 is ~32, the parking bit.
             */
            public ServiceResponse.Builder clearDynamicParkingResponse() {
                this.dynamicParkingResponse_ = DynamicParkingProto.DynamicParkingResponse.getDefaultInstance();
                this.bitField0_ &= -33;
                return this;
            }

            /**
             * -131073 is ~131072, the highest presence bit.
             */
            public ServiceResponse.Builder clearFitnessTrackingResponse() {
                this.fitnessTrackingResponse_ = FitnessTrackingProto.FitnessTrackingResponse.getDefaultInstance();
                this.bitField0_ &= -131073;
                return this;
            }

            /**
             * Clears bit 8 (-9 = ~8) and takes the default instance's identifier, which initFields
             * set to "".
             */
            public ServiceResponse.Builder clearGcsUuid() {
                this.bitField0_ &= -9;
                this.gcsUuid_ = ServiceResponse.getDefaultInstance().getGcsUuid();
                return this;
            }

            public ServiceResponse.Builder clearGetImageResponse() {
                this.getImageResponse_ = GetImageProto.GetImageResponse.getDefaultInstance();
                this.bitField0_ &= -513;
                return this;
            }

            public ServiceResponse.Builder clearLocalSearchResponse() {
                this.localSearchResponse_ = LocalSearchProto.LocalSearchResponse.getDefaultInstance();
                this.bitField0_ &= -1025;
                return this;
            }

            public ServiceResponse.Builder clearMobileAppAuthResponse() {
                this.mobileAppAuthResponse_ = Auth.MobileAppAuthResponse.getDefaultInstance();
                this.bitField0_ &= -32769;
                return this;
            }

            public ServiceResponse.Builder clearMobileAppStoreResponse() {
                this.mobileAppStoreResponse_ = Auth.MobileAppStoreResponse.getDefaultInstance();
                this.bitField0_ &= -65537;
                return this;
            }

            public ServiceResponse.Builder clearMygarminMessagesResponse() {
                this.mygarminMessagesResponse_ = MyGarminMessagesProto.MyGarminMessagesResponse.getDefaultInstance();
                this.bitField0_ &= -2049;
                return this;
            }

            public ServiceResponse.Builder clearNavCoreResponse() {
                this.navCoreResponse_ = NavCoreProto.NavCoreResponse.getDefaultInstance();
                this.bitField0_ &= -16385;
                return this;
            }

            public ServiceResponse.Builder clearRealTimeSafetyCamResponse() {
                this.realTimeSafetyCamResponse_ = RealTimeSafetyCameraProto.RealTimeSafetyCamResponse.getDefaultInstance();
                this.bitField0_ &= -65;
                return this;
            }

            /**
             * -2 is ~1; the value goes back to 0 as in initFields.
             */
            public ServiceResponse.Builder clearSequenceNum() {
                this.bitField0_ &= -2;
                this.sequenceNum_ = 0;
                return this;
            }

            /**
             * Clears bit 4 (-5 = ~4) and reloads "" from the default instance.
             */
            public ServiceResponse.Builder clearServiceErrMsg() {
                this.bitField0_ &= -5;
                this.serviceErrMsg_ = ServiceResponse.getDefaultInstance().getServiceErrMsg();
                return this;
            }

            /**
             * Clears bit 2 (-3 = ~2) and puts back OK.
             */
            public ServiceResponse.Builder clearServiceStatus() {
                this.bitField0_ &= -3;
                this.serviceStatus_ = ServiceStatus.OK;
                return this;
            }

            public ServiceResponse.Builder clearTrackerResponse() {
                this.trackerResponse_ = TrackerProto.TrackerResponse.getDefaultInstance();
                this.bitField0_ &= -4097;
                return this;
            }

            public ServiceResponse.Builder clearTrafficCameraResponse() {
                this.trafficCameraResponse_ = TrafficCameraProto.TrafficCameraResponse.getDefaultInstance();
                this.bitField0_ &= -257;
                return this;
            }

            public ServiceResponse.Builder clearTwForwardingResponse() {
                this.twForwardingResponse_ = TwForwarding.TwForwardingResponse.getDefaultInstance();
                this.bitField0_ &= -8193;
                return this;
            }

            public ServiceResponse.Builder clearWeatherResponse() {
                this.weatherResponse_ = WeatherProto.WeatherResponse.getDefaultInstance();
                this.bitField0_ &= -17;
                return this;
            }

            /**
             * Returns whatever the builder holds, which is the auth default instance when the
             * field was not set.
             */
            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public Auth.AuthResponse getAuthResponse() {
                return this.authResponse_;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public DynamicParkingProto.DynamicParkingResponse getDynamicParkingResponse() {
                return this.dynamicParkingResponse_;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public FitnessTrackingProto.FitnessTrackingResponse getFitnessTrackingResponse() {
                return this.fitnessTrackingResponse_;
            }

            /**
             * Unlike the message getter, this one stores the decoded String whether or not the
             * bytes were valid UTF-8. Java's decoder substitutes replacement characters for
             * malformed sequences, so after this call the builder holds the decoded text, and
             * later builds encode that text rather than the parsed bytes.
             */
            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public String getGcsUuid() {
                Object ref = this.gcsUuid_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.gcsUuid_ = s;
                return s;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public GetImageProto.GetImageResponse getGetImageResponse() {
                return this.getImageResponse_;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public LocalSearchProto.LocalSearchResponse getLocalSearchResponse() {
                return this.localSearchResponse_;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public Auth.MobileAppAuthResponse getMobileAppAuthResponse() {
                return this.mobileAppAuthResponse_;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public Auth.MobileAppStoreResponse getMobileAppStoreResponse() {
                return this.mobileAppStoreResponse_;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public MyGarminMessagesProto.MyGarminMessagesResponse getMygarminMessagesResponse() {
                return this.mygarminMessagesResponse_;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public NavCoreProto.NavCoreResponse getNavCoreResponse() {
                return this.navCoreResponse_;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public RealTimeSafetyCameraProto.RealTimeSafetyCamResponse getRealTimeSafetyCamResponse() {
                return this.realTimeSafetyCamResponse_;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public int getSequenceNum() {
                return this.sequenceNum_;
            }

            /**
             * Same unconditional String caching for the error text as the builder's getGcsUuid.
             */
            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public String getServiceErrMsg() {
                Object ref = this.serviceErrMsg_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.serviceErrMsg_ = s;
                return s;
            }

            /**
             * Returns OK while the status is unset or after clearServiceStatus.
             */
            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public ServiceStatus getServiceStatus() {
                return this.serviceStatus_;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public TrackerProto.TrackerResponse getTrackerResponse() {
                return this.trackerResponse_;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public TrafficCameraProto.TrafficCameraResponse getTrafficCameraResponse() {
                return this.trafficCameraResponse_;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public TwForwarding.TwForwardingResponse getTwForwardingResponse() {
                return this.twForwardingResponse_;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public WeatherProto.WeatherResponse getWeatherResponse() {
                return this.weatherResponse_;
            }

            /**
             * Uses the same bit layout as the message: auth is 128.
             */
            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public boolean hasAuthResponse() {
                return (this.bitField0_ & 128) == 128;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public boolean hasDynamicParkingResponse() {
                return (this.bitField0_ & 32) == 32;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public boolean hasFitnessTrackingResponse() {
                return (this.bitField0_ & 131072) == 131072;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public boolean hasGcsUuid() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public boolean hasGetImageResponse() {
                return (this.bitField0_ & 512) == 512;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public boolean hasLocalSearchResponse() {
                return (this.bitField0_ & 1024) == 1024;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public boolean hasMobileAppAuthResponse() {
                return (this.bitField0_ & 32768) == 32768;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public boolean hasMobileAppStoreResponse() {
                return (this.bitField0_ & 65536) == 65536;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public boolean hasMygarminMessagesResponse() {
                return (this.bitField0_ & 2048) == 2048;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public boolean hasNavCoreResponse() {
                return (this.bitField0_ & 16384) == 16384;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public boolean hasRealTimeSafetyCamResponse() {
                return (this.bitField0_ & 64) == 64;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public boolean hasSequenceNum() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public boolean hasServiceErrMsg() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public boolean hasServiceStatus() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public boolean hasTrackerResponse() {
                return (this.bitField0_ & 4096) == 4096;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public boolean hasTrafficCameraResponse() {
                return (this.bitField0_ & 256) == 256;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public boolean hasTwForwardingResponse() {
                return (this.bitField0_ & 8192) == 8192;
            }

            @Override // com.garmin.proto.generated.ResponseTypesProto.ServiceResponseOrBuilder
            public boolean hasWeatherResponse() {
                return (this.bitField0_ & 16) == 16;
            }

            /**
             * Same sub-message checks as the message's isInitialized, but with no cache, because
             * the builder's state can change between calls.
             */
            @Override
            public final boolean isInitialized() {
                if (hasWeatherResponse() && !getWeatherResponse().isInitialized()) {
                    return false;
                }
                if (hasDynamicParkingResponse() && !getDynamicParkingResponse().isInitialized()) {
                    return false;
                }
                if (hasRealTimeSafetyCamResponse() && !getRealTimeSafetyCamResponse().isInitialized()) {
                    return false;
                }
                if (hasAuthResponse() && !getAuthResponse().isInitialized()) {
                    return false;
                }
                if (hasTrafficCameraResponse() && !getTrafficCameraResponse().isInitialized()) {
                    return false;
                }
                if (hasLocalSearchResponse() && !getLocalSearchResponse().isInitialized()) {
                    return false;
                }
                if (hasTrackerResponse() && !getTrackerResponse().isInitialized()) {
                    return false;
                }
                if (hasTwForwardingResponse() && !getTwForwardingResponse().isInitialized()) {
                    return false;
                }
                if (hasNavCoreResponse() && !getNavCoreResponse().isInitialized()) {
                    return false;
                }
                if (hasMobileAppAuthResponse() && !getMobileAppAuthResponse().isInitialized()) {
                    return false;
                }
                if (hasMobileAppStoreResponse() && !getMobileAppStoreResponse().isInitialized()) {
                    return false;
                }
                // The inverted final test passes when the fitness response is absent or
                // initialized.
                if (!hasFitnessTrackingResponse() || getFitnessTrackingResponse().isInitialized()) {
                    return true;
                }
                return false;
            }

            /**
             * If auth is absent, or still the default instance by identity, value simply replaces
             * it. Otherwise the held and the incoming values are combined through the auth type's
             * own builder.
             */
            public ServiceResponse.Builder mergeAuthResponse(Auth.AuthResponse value) {
                // The == test against the default instance skips building a merged copy when there
                // is nothing to merge into.
                if ((this.bitField0_ & 128) != 128 || this.authResponse_ == Auth.AuthResponse.getDefaultInstance()) {
                    this.authResponse_ = value;
                } else {
                    // buildPartial lets a partly filled result through here; initialization is
                    // checked later by build or buildParsed.
                    this.authResponse_ = Auth.AuthResponse.newBuilder(this.authResponse_).mergeFrom(value).buildPartial();
                }
                // The bit is set in both branches, so merging even a default instance into an
                // absent field marks it present.
                this.bitField0_ |= 128;
                return this;
            }

            /**
             * Same replace-or-merge rule for the parking sub-response, under bit 32.
             */
            public ServiceResponse.Builder mergeDynamicParkingResponse(DynamicParkingProto.DynamicParkingResponse value) {
                if ((this.bitField0_ & 32) != 32 || this.dynamicParkingResponse_ == DynamicParkingProto.DynamicParkingResponse.getDefaultInstance()) {
                    this.dynamicParkingResponse_ = value;
                } else {
                    this.dynamicParkingResponse_ = DynamicParkingProto.DynamicParkingResponse.newBuilder(this.dynamicParkingResponse_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 32;
                return this;
            }

            /**
             * Same replace-or-merge rule for the fitness sub-response, under bit 131072.
             */
            public ServiceResponse.Builder mergeFitnessTrackingResponse(FitnessTrackingProto.FitnessTrackingResponse value) {
                if ((this.bitField0_ & 131072) != 131072 || this.fitnessTrackingResponse_ == FitnessTrackingProto.FitnessTrackingResponse.getDefaultInstance()) {
                    this.fitnessTrackingResponse_ = value;
                } else {
                    this.fitnessTrackingResponse_ = FitnessTrackingProto.FitnessTrackingResponse.newBuilder(this.fitnessTrackingResponse_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 131072;
                return this;
            }

            /**
             * Same replace-or-merge rule for the image sub-response, under bit 512.
             */
            public ServiceResponse.Builder mergeGetImageResponse(GetImageProto.GetImageResponse value) {
                if ((this.bitField0_ & 512) != 512 || this.getImageResponse_ == GetImageProto.GetImageResponse.getDefaultInstance()) {
                    this.getImageResponse_ = value;
                } else {
                    this.getImageResponse_ = GetImageProto.GetImageResponse.newBuilder(this.getImageResponse_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 512;
                return this;
            }

            /**
             * Same replace-or-merge rule for the local search sub-response, under bit 1024.
             */
            public ServiceResponse.Builder mergeLocalSearchResponse(LocalSearchProto.LocalSearchResponse value) {
                if ((this.bitField0_ & 1024) != 1024 || this.localSearchResponse_ == LocalSearchProto.LocalSearchResponse.getDefaultInstance()) {
                    this.localSearchResponse_ = value;
                } else {
                    this.localSearchResponse_ = LocalSearchProto.LocalSearchResponse.newBuilder(this.localSearchResponse_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 1024;
                return this;
            }

            /**
             * Same replace-or-merge rule for the app auth sub-response, under bit 32768.
             */
            public ServiceResponse.Builder mergeMobileAppAuthResponse(Auth.MobileAppAuthResponse value) {
                if ((this.bitField0_ & 32768) != 32768 || this.mobileAppAuthResponse_ == Auth.MobileAppAuthResponse.getDefaultInstance()) {
                    this.mobileAppAuthResponse_ = value;
                } else {
                    this.mobileAppAuthResponse_ = Auth.MobileAppAuthResponse.newBuilder(this.mobileAppAuthResponse_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 32768;
                return this;
            }

            /**
             * Same replace-or-merge rule for the app store sub-response, under bit 65536.
             */
            public ServiceResponse.Builder mergeMobileAppStoreResponse(Auth.MobileAppStoreResponse value) {
                if ((this.bitField0_ & 65536) != 65536 || this.mobileAppStoreResponse_ == Auth.MobileAppStoreResponse.getDefaultInstance()) {
                    this.mobileAppStoreResponse_ = value;
                } else {
                    this.mobileAppStoreResponse_ = Auth.MobileAppStoreResponse.newBuilder(this.mobileAppStoreResponse_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 65536;
                return this;
            }

            /**
             * Same replace-or-merge rule for the messages sub-response, under bit 2048.
             */
            public ServiceResponse.Builder mergeMygarminMessagesResponse(MyGarminMessagesProto.MyGarminMessagesResponse value) {
                if ((this.bitField0_ & 2048) != 2048 || this.mygarminMessagesResponse_ == MyGarminMessagesProto.MyGarminMessagesResponse.getDefaultInstance()) {
                    this.mygarminMessagesResponse_ = value;
                } else {
                    this.mygarminMessagesResponse_ = MyGarminMessagesProto.MyGarminMessagesResponse.newBuilder(this.mygarminMessagesResponse_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 2048;
                return this;
            }

            /**
             * Same replace-or-merge rule for the nav core sub-response, under bit 16384.
             */
            public ServiceResponse.Builder mergeNavCoreResponse(NavCoreProto.NavCoreResponse value) {
                if ((this.bitField0_ & 16384) != 16384 || this.navCoreResponse_ == NavCoreProto.NavCoreResponse.getDefaultInstance()) {
                    this.navCoreResponse_ = value;
                } else {
                    this.navCoreResponse_ = NavCoreProto.NavCoreResponse.newBuilder(this.navCoreResponse_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 16384;
                return this;
            }

            /**
             * Same replace-or-merge rule for the safety camera sub-response, under bit 64.
             */
            public ServiceResponse.Builder mergeRealTimeSafetyCamResponse(RealTimeSafetyCameraProto.RealTimeSafetyCamResponse value) {
                if ((this.bitField0_ & 64) != 64 || this.realTimeSafetyCamResponse_ == RealTimeSafetyCameraProto.RealTimeSafetyCamResponse.getDefaultInstance()) {
                    this.realTimeSafetyCamResponse_ = value;
                } else {
                    this.realTimeSafetyCamResponse_ = RealTimeSafetyCameraProto.RealTimeSafetyCamResponse.newBuilder(this.realTimeSafetyCamResponse_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 64;
                return this;
            }

            /**
             * Same replace-or-merge rule for the tracker sub-response, under bit 4096.
             */
            public ServiceResponse.Builder mergeTrackerResponse(TrackerProto.TrackerResponse value) {
                if ((this.bitField0_ & 4096) != 4096 || this.trackerResponse_ == TrackerProto.TrackerResponse.getDefaultInstance()) {
                    this.trackerResponse_ = value;
                } else {
                    this.trackerResponse_ = TrackerProto.TrackerResponse.newBuilder(this.trackerResponse_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 4096;
                return this;
            }

            /**
             * Same replace-or-merge rule for the traffic camera sub-response, under bit 256.
             */
            public ServiceResponse.Builder mergeTrafficCameraResponse(TrafficCameraProto.TrafficCameraResponse value) {
                if ((this.bitField0_ & 256) != 256 || this.trafficCameraResponse_ == TrafficCameraProto.TrafficCameraResponse.getDefaultInstance()) {
                    this.trafficCameraResponse_ = value;
                } else {
                    this.trafficCameraResponse_ = TrafficCameraProto.TrafficCameraResponse.newBuilder(this.trafficCameraResponse_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 256;
                return this;
            }

            /**
             * Same replace-or-merge rule for the forwarding sub-response, under bit 8192.
             */
            public ServiceResponse.Builder mergeTwForwardingResponse(TwForwarding.TwForwardingResponse value) {
                if ((this.bitField0_ & 8192) != 8192 || this.twForwardingResponse_ == TwForwarding.TwForwardingResponse.getDefaultInstance()) {
                    this.twForwardingResponse_ = value;
                } else {
                    this.twForwardingResponse_ = TwForwarding.TwForwardingResponse.newBuilder(this.twForwardingResponse_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 8192;
                return this;
            }

            /**
             * Same replace-or-merge rule for the weather sub-response, under bit 16.
             * mergeFrom(ServiceResponse) reaches it when the other message has weather.
             */
            public ServiceResponse.Builder mergeWeatherResponse(WeatherProto.WeatherResponse value) {
                if ((this.bitField0_ & 16) != 16 || this.weatherResponse_ == WeatherProto.WeatherResponse.getDefaultInstance()) {
                    this.weatherResponse_ = value;
                } else {
                    this.weatherResponse_ = WeatherProto.WeatherResponse.newBuilder(this.weatherResponse_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Stores value and sets bit 128, replacing any earlier value without merging. null
             * throws NullPointerException and leaves the builder unchanged.
             */
            public ServiceResponse.Builder setAuthResponse(Auth.AuthResponse value) {
                if (value != null) {
                    this.authResponse_ = value;
                    this.bitField0_ |= 128;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Calls build() on the given builder, so an uninitialized auth value throws there,
             * before this builder's field or bit changes.
             */
            public ServiceResponse.Builder setAuthResponse(Auth.AuthResponse.Builder builderForValue) {
                this.authResponse_ = builderForValue.build();
                this.bitField0_ |= 128;
                return this;
            }

            /**
             * Replaces the parking value under bit 32; null is rejected.
             */
            public ServiceResponse.Builder setDynamicParkingResponse(DynamicParkingProto.DynamicParkingResponse value) {
                if (value != null) {
                    this.dynamicParkingResponse_ = value;
                    this.bitField0_ |= 32;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * build() on the argument throws before any assignment if that value is not
             * initialized.
             */
            public ServiceResponse.Builder setDynamicParkingResponse(DynamicParkingProto.DynamicParkingResponse.Builder builderForValue) {
                this.dynamicParkingResponse_ = builderForValue.build();
                this.bitField0_ |= 32;
                return this;
            }

            public ServiceResponse.Builder setFitnessTrackingResponse(FitnessTrackingProto.FitnessTrackingResponse value) {
                if (value != null) {
                    this.fitnessTrackingResponse_ = value;
                    this.bitField0_ |= 131072;
                    return this;
                }
                throw new NullPointerException();
            }

            public ServiceResponse.Builder setFitnessTrackingResponse(FitnessTrackingProto.FitnessTrackingResponse.Builder builderForValue) {
                this.fitnessTrackingResponse_ = builderForValue.build();
                this.bitField0_ |= 131072;
                return this;
            }

            /**
             * Stores the String as given; conversion to bytes waits until the built message is
             * sized or written.
             */
            public ServiceResponse.Builder setGcsUuid(String value) {
                if (value != null) {
                    this.bitField0_ |= 8;
                    this.gcsUuid_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Package-private variant for raw bytes. It has no null check and returns nothing, so
             * it cannot be chained.
             */
            void setGcsUuid(ByteString value) {
                this.bitField0_ |= 8;
                this.gcsUuid_ = value;
            }

            public ServiceResponse.Builder setGetImageResponse(GetImageProto.GetImageResponse value) {
                if (value != null) {
                    this.getImageResponse_ = value;
                    this.bitField0_ |= 512;
                    return this;
                }
                throw new NullPointerException();
            }

            public ServiceResponse.Builder setGetImageResponse(GetImageProto.GetImageResponse.Builder builderForValue) {
                this.getImageResponse_ = builderForValue.build();
                this.bitField0_ |= 512;
                return this;
            }

            public ServiceResponse.Builder setLocalSearchResponse(LocalSearchProto.LocalSearchResponse value) {
                if (value != null) {
                    this.localSearchResponse_ = value;
                    this.bitField0_ |= 1024;
                    return this;
                }
                throw new NullPointerException();
            }

            public ServiceResponse.Builder setLocalSearchResponse(LocalSearchProto.LocalSearchResponse.Builder builderForValue) {
                this.localSearchResponse_ = builderForValue.build();
                this.bitField0_ |= 1024;
                return this;
            }

            public ServiceResponse.Builder setMobileAppAuthResponse(Auth.MobileAppAuthResponse value) {
                if (value != null) {
                    this.mobileAppAuthResponse_ = value;
                    this.bitField0_ |= 32768;
                    return this;
                }
                throw new NullPointerException();
            }

            public ServiceResponse.Builder setMobileAppAuthResponse(Auth.MobileAppAuthResponse.Builder builderForValue) {
                this.mobileAppAuthResponse_ = builderForValue.build();
                this.bitField0_ |= 32768;
                return this;
            }

            public ServiceResponse.Builder setMobileAppStoreResponse(Auth.MobileAppStoreResponse value) {
                if (value != null) {
                    this.mobileAppStoreResponse_ = value;
                    this.bitField0_ |= 65536;
                    return this;
                }
                throw new NullPointerException();
            }

            public ServiceResponse.Builder setMobileAppStoreResponse(Auth.MobileAppStoreResponse.Builder builderForValue) {
                this.mobileAppStoreResponse_ = builderForValue.build();
                this.bitField0_ |= 65536;
                return this;
            }

            public ServiceResponse.Builder setMygarminMessagesResponse(MyGarminMessagesProto.MyGarminMessagesResponse value) {
                if (value != null) {
                    this.mygarminMessagesResponse_ = value;
                    this.bitField0_ |= 2048;
                    return this;
                }
                throw new NullPointerException();
            }

            public ServiceResponse.Builder setMygarminMessagesResponse(MyGarminMessagesProto.MyGarminMessagesResponse.Builder builderForValue) {
                this.mygarminMessagesResponse_ = builderForValue.build();
                this.bitField0_ |= 2048;
                return this;
            }

            public ServiceResponse.Builder setNavCoreResponse(NavCoreProto.NavCoreResponse value) {
                if (value != null) {
                    this.navCoreResponse_ = value;
                    this.bitField0_ |= 16384;
                    return this;
                }
                throw new NullPointerException();
            }

            public ServiceResponse.Builder setNavCoreResponse(NavCoreProto.NavCoreResponse.Builder builderForValue) {
                this.navCoreResponse_ = builderForValue.build();
                this.bitField0_ |= 16384;
                return this;
            }

            public ServiceResponse.Builder setRealTimeSafetyCamResponse(RealTimeSafetyCameraProto.RealTimeSafetyCamResponse value) {
                if (value != null) {
                    this.realTimeSafetyCamResponse_ = value;
                    this.bitField0_ |= 64;
                    return this;
                }
                throw new NullPointerException();
            }

            public ServiceResponse.Builder setRealTimeSafetyCamResponse(RealTimeSafetyCameraProto.RealTimeSafetyCamResponse.Builder builderForValue) {
                this.realTimeSafetyCamResponse_ = builderForValue.build();
                this.bitField0_ |= 64;
                return this;
            }

            /**
             * Accepts any int, including negatives, which encode as large unsigned values taking
             * five bytes.
             */
            public ServiceResponse.Builder setSequenceNum(int value) {
                this.bitField0_ |= 1;
                this.sequenceNum_ = value;
                return this;
            }

            /**
             * Stores the text and sets bit 4; null throws before the bit changes.
             */
            public ServiceResponse.Builder setServiceErrMsg(String value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.serviceErrMsg_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Raw-bytes variant with no null check and no return value, like
             * setGcsUuid(ByteString).
             */
            void setServiceErrMsg(ByteString value) {
                this.bitField0_ |= 4;
                this.serviceErrMsg_ = value;
            }

            /**
             * Sets bit 2 even for OK, so an explicit OK is written on the wire, unlike the unset
             * default.
             */
            public ServiceResponse.Builder setServiceStatus(ServiceStatus value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.serviceStatus_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public ServiceResponse.Builder setTrackerResponse(TrackerProto.TrackerResponse value) {
                if (value != null) {
                    this.trackerResponse_ = value;
                    this.bitField0_ |= 4096;
                    return this;
                }
                throw new NullPointerException();
            }

            public ServiceResponse.Builder setTrackerResponse(TrackerProto.TrackerResponse.Builder builderForValue) {
                this.trackerResponse_ = builderForValue.build();
                this.bitField0_ |= 4096;
                return this;
            }

            public ServiceResponse.Builder setTrafficCameraResponse(TrafficCameraProto.TrafficCameraResponse value) {
                if (value != null) {
                    this.trafficCameraResponse_ = value;
                    this.bitField0_ |= 256;
                    return this;
                }
                throw new NullPointerException();
            }

            public ServiceResponse.Builder setTrafficCameraResponse(TrafficCameraProto.TrafficCameraResponse.Builder builderForValue) {
                this.trafficCameraResponse_ = builderForValue.build();
                this.bitField0_ |= 256;
                return this;
            }

            public ServiceResponse.Builder setTwForwardingResponse(TwForwarding.TwForwardingResponse value) {
                if (value != null) {
                    this.twForwardingResponse_ = value;
                    this.bitField0_ |= 8192;
                    return this;
                }
                throw new NullPointerException();
            }

            public ServiceResponse.Builder setTwForwardingResponse(TwForwarding.TwForwardingResponse.Builder builderForValue) {
                this.twForwardingResponse_ = builderForValue.build();
                this.bitField0_ |= 8192;
                return this;
            }

            public ServiceResponse.Builder setWeatherResponse(WeatherProto.WeatherResponse value) {
                if (value != null) {
                    this.weatherResponse_ = value;
                    this.bitField0_ |= 16;
                    return this;
                }
                throw new NullPointerException();
            }

            public ServiceResponse.Builder setWeatherResponse(WeatherProto.WeatherResponse.Builder builderForValue) {
                this.weatherResponse_ = builderForValue.build();
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Copies the state with buildPartial, then throws the library's unchecked
             * uninitialized-message exception when a checked sub-message fails isInitialized.
             */
            @Override
            public ServiceResponse build() {
                ServiceResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }

            /**
             * Creates the message and copies every field value, present or not, so absent fields
             * carry the builder's defaults. Presence is copied separately, bit by bit, into
             * to_bitField0_. Builder setters later reassign fields rather than mutating the shared
             * objects, so the built message keeps its values.
             */
            @Override
            public ServiceResponse buildPartial() {
                // The new message's fields are null until they are copied below.
                ServiceResponse result = new ServiceResponse(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                // Example: a builder mask of 1 | 16 = 17 yields a message mask of 17, so only the
                // sequence number and weather are reported present and written.
                if ((from_bitField0_ & 1) == 1) {
                    // 0 | 1 is just 1, since the mask starts empty.
                    to_bitField0_ = 0 | 1;
                }
                result.sequenceNum_ = this.sequenceNum_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.serviceStatus_ = this.serviceStatus_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.serviceErrMsg_ = this.serviceErrMsg_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.gcsUuid_ = this.gcsUuid_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result.weatherResponse_ = this.weatherResponse_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }
                result.dynamicParkingResponse_ = this.dynamicParkingResponse_;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }
                result.realTimeSafetyCamResponse_ = this.realTimeSafetyCamResponse_;
                if ((from_bitField0_ & 128) == 128) {
                    to_bitField0_ |= 128;
                }
                result.authResponse_ = this.authResponse_;
                if ((from_bitField0_ & 256) == 256) {
                    to_bitField0_ |= 256;
                }
                result.trafficCameraResponse_ = this.trafficCameraResponse_;
                if ((from_bitField0_ & 512) == 512) {
                    to_bitField0_ |= 512;
                }
                result.getImageResponse_ = this.getImageResponse_;
                if ((from_bitField0_ & 1024) == 1024) {
                    to_bitField0_ |= 1024;
                }
                result.localSearchResponse_ = this.localSearchResponse_;
                if ((from_bitField0_ & 2048) == 2048) {
                    to_bitField0_ |= 2048;
                }
                result.mygarminMessagesResponse_ = this.mygarminMessagesResponse_;
                if ((from_bitField0_ & 4096) == 4096) {
                    to_bitField0_ |= 4096;
                }
                result.trackerResponse_ = this.trackerResponse_;
                if ((from_bitField0_ & 8192) == 8192) {
                    to_bitField0_ |= 8192;
                }
                result.twForwardingResponse_ = this.twForwardingResponse_;
                if ((from_bitField0_ & 16384) == 16384) {
                    to_bitField0_ |= 16384;
                }
                result.navCoreResponse_ = this.navCoreResponse_;
                if ((from_bitField0_ & 32768) == 32768) {
                    to_bitField0_ |= 32768;
                }
                result.mobileAppAuthResponse_ = this.mobileAppAuthResponse_;
                if ((from_bitField0_ & 65536) == 65536) {
                    to_bitField0_ |= 65536;
                }
                result.mobileAppStoreResponse_ = this.mobileAppStoreResponse_;
                if ((from_bitField0_ & 131072) == 131072) {
                    to_bitField0_ |= 131072;
                }
                result.fitnessTrackingResponse_ = this.fitnessTrackingResponse_;
                // The mask is stored after all values are in place.
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Resets each field to its initFields default and clears its bit, pairing the steps of
             * the individual clear methods.
             */
            @Override
            public ServiceResponse.Builder clear() {
                // Lets the library base class reset its own state first.
                super.clear();
                this.sequenceNum_ = 0;
                this.bitField0_ &= -2;
                this.serviceStatus_ = ServiceStatus.OK;
                this.bitField0_ &= -3;
                this.serviceErrMsg_ = "";
                this.bitField0_ &= -5;
                this.gcsUuid_ = "";
                this.bitField0_ &= -9;
                this.weatherResponse_ = WeatherProto.WeatherResponse.getDefaultInstance();
                this.bitField0_ &= -17;
                this.dynamicParkingResponse_ = DynamicParkingProto.DynamicParkingResponse.getDefaultInstance();
                this.bitField0_ &= -33;
                this.realTimeSafetyCamResponse_ = RealTimeSafetyCameraProto.RealTimeSafetyCamResponse.getDefaultInstance();
                this.bitField0_ &= -65;
                this.authResponse_ = Auth.AuthResponse.getDefaultInstance();
                this.bitField0_ &= -129;
                this.trafficCameraResponse_ = TrafficCameraProto.TrafficCameraResponse.getDefaultInstance();
                this.bitField0_ &= -257;
                this.getImageResponse_ = GetImageProto.GetImageResponse.getDefaultInstance();
                this.bitField0_ &= -513;
                this.localSearchResponse_ = LocalSearchProto.LocalSearchResponse.getDefaultInstance();
                this.bitField0_ &= -1025;
                this.mygarminMessagesResponse_ = MyGarminMessagesProto.MyGarminMessagesResponse.getDefaultInstance();
                this.bitField0_ &= -2049;
                this.trackerResponse_ = TrackerProto.TrackerResponse.getDefaultInstance();
                this.bitField0_ &= -4097;
                this.twForwardingResponse_ = TwForwarding.TwForwardingResponse.getDefaultInstance();
                this.bitField0_ &= -8193;
                this.navCoreResponse_ = NavCoreProto.NavCoreResponse.getDefaultInstance();
                this.bitField0_ &= -16385;
                this.mobileAppAuthResponse_ = Auth.MobileAppAuthResponse.getDefaultInstance();
                this.bitField0_ &= -32769;
                this.mobileAppStoreResponse_ = Auth.MobileAppStoreResponse.getDefaultInstance();
                this.bitField0_ &= -65537;
                this.fitnessTrackingResponse_ = FitnessTrackingProto.FitnessTrackingResponse.getDefaultInstance();
                this.bitField0_ &= -131073;
                return this;
            }

            /**
             * Returns the shared default, whose has-methods all return false.
             */
            @Override
            public ServiceResponse getDefaultInstanceForType() {
                return ServiceResponse.getDefaultInstance();
            }

            /**
             * Builds a partial message from the current state and merges it into a new builder.
             * Only present fields transfer, because mergeFrom tests the has-methods, and
             * sub-messages are shared rather than deep-copied.
             */
            @Override
            public ServiceResponse.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * Reads tags until the input ends and dispatches on the full tag (field number * 8 +
             * wire type), so a known field number arriving with an unexpected wire type falls to
             * the default branch. A repeated scalar field overwrites its earlier value, while a
             * repeated sub-message field merges with what was read before.
             */
            @Override
            public ServiceResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of input, which ends the merge normally.
                        case 0:
                            return this;
                        // Tag 8 is field 1 with varint type 0.
                        case 8:
                            this.bitField0_ |= 1;
                            this.sequenceNum_ = input.readUInt32();
                            break;
                        // Tag 16 is field 2 as a varint. A number that ServiceStatus.valueOf does
                        // not know yields null and is dropped: the bit and the current status stay
                        // unchanged.
                        case 16:
                            int rawValue = input.readEnum();
                            ServiceStatus value = ServiceStatus.valueOf(rawValue);
                            if (value != null) {
                                this.bitField0_ |= 2;
                                this.serviceStatus_ = value;
                                break;
                            } else {
                                break;
                            }
                        // Tag 26 is field 3, length-delimited. The bytes are kept raw and decoded
                        // to text only when a getter asks.
                        case 26:
                            this.bitField0_ |= 4;
                            this.serviceErrMsg_ = input.readBytes();
                            break;
                        // Tag 34 is field 4, kept as raw bytes the same way.
                        case 34:
                            this.bitField0_ |= 8;
                            this.gcsUuid_ = input.readBytes();
                            break;
                        // Tag 242 is 30 * 8 + 2. An existing weather value is first copied into
                        // the sub-builder, so a second occurrence on the wire merges with the
                        // first instead of replacing it.
                        case 242:
                            WeatherProto.WeatherResponse.Builder subBuilder = WeatherProto.WeatherResponse.newBuilder();
                            if (hasWeatherResponse()) {
                                subBuilder.mergeFrom(getWeatherResponse());
                            }
                            // readMessage reads the length prefix and merges exactly that many
                            // bytes into the sub-builder.
                            input.readMessage(subBuilder, extensionRegistry);
                            // buildPartial defers the initialization check to buildParsed; the
                            // setter sets bit 16.
                            setWeatherResponse(subBuilder.buildPartial());
                            break;
                        // Tag 282 is 35 * 8 + 2, the parking sub-response, read with the same
                        // merge-then-set steps.
                        case 282:
                            DynamicParkingProto.DynamicParkingResponse.Builder subBuilder2 = DynamicParkingProto.DynamicParkingResponse.newBuilder();
                            if (hasDynamicParkingResponse()) {
                                subBuilder2.mergeFrom(getDynamicParkingResponse());
                            }
                            input.readMessage(subBuilder2, extensionRegistry);
                            setDynamicParkingResponse(subBuilder2.buildPartial());
                            break;
                        // Tag 290 is 36 * 8 + 2, the safety camera sub-response.
                        case 290:
                            RealTimeSafetyCameraProto.RealTimeSafetyCamResponse.Builder subBuilder3 = RealTimeSafetyCameraProto.RealTimeSafetyCamResponse.newBuilder();
                            if (hasRealTimeSafetyCamResponse()) {
                                subBuilder3.mergeFrom(getRealTimeSafetyCamResponse());
                            }
                            input.readMessage(subBuilder3, extensionRegistry);
                            setRealTimeSafetyCamResponse(subBuilder3.buildPartial());
                            break;
                        // Tag 378 is 47 * 8 + 2, the auth sub-response.
                        case 378:
                            Auth.AuthResponse.Builder subBuilder4 = Auth.AuthResponse.newBuilder();
                            if (hasAuthResponse()) {
                                subBuilder4.mergeFrom(getAuthResponse());
                            }
                            input.readMessage(subBuilder4, extensionRegistry);
                            setAuthResponse(subBuilder4.buildPartial());
                            break;
                        // Tag 386 is 48 * 8 + 2, the traffic camera sub-response.
                        case 386:
                            TrafficCameraProto.TrafficCameraResponse.Builder subBuilder5 = TrafficCameraProto.TrafficCameraResponse.newBuilder();
                            if (hasTrafficCameraResponse()) {
                                subBuilder5.mergeFrom(getTrafficCameraResponse());
                            }
                            input.readMessage(subBuilder5, extensionRegistry);
                            setTrafficCameraResponse(subBuilder5.buildPartial());
                            break;
                        // Tag 410 is 51 * 8 + 2, the image sub-response.
                        case 410:
                            GetImageProto.GetImageResponse.Builder subBuilder6 = GetImageProto.GetImageResponse.newBuilder();
                            if (hasGetImageResponse()) {
                                subBuilder6.mergeFrom(getGetImageResponse());
                            }
                            input.readMessage(subBuilder6, extensionRegistry);
                            setGetImageResponse(subBuilder6.buildPartial());
                            break;
                        // Tag 498 is 62 * 8 + 2, the local search sub-response.
                        case 498:
                            LocalSearchProto.LocalSearchResponse.Builder subBuilder7 = LocalSearchProto.LocalSearchResponse.newBuilder();
                            if (hasLocalSearchResponse()) {
                                subBuilder7.mergeFrom(getLocalSearchResponse());
                            }
                            input.readMessage(subBuilder7, extensionRegistry);
                            setLocalSearchResponse(subBuilder7.buildPartial());
                            break;
                        // Tag 554 is 69 * 8 + 2, the messages sub-response.
                        case 554:
                            MyGarminMessagesProto.MyGarminMessagesResponse.Builder subBuilder8 = MyGarminMessagesProto.MyGarminMessagesResponse.newBuilder();
                            if (hasMygarminMessagesResponse()) {
                                subBuilder8.mergeFrom(getMygarminMessagesResponse());
                            }
                            input.readMessage(subBuilder8, extensionRegistry);
                            setMygarminMessagesResponse(subBuilder8.buildPartial());
                            break;
                        // Tag 578 is 72 * 8 + 2, the tracker sub-response.
                        case 578:
                            TrackerProto.TrackerResponse.Builder subBuilder9 = TrackerProto.TrackerResponse.newBuilder();
                            if (hasTrackerResponse()) {
                                subBuilder9.mergeFrom(getTrackerResponse());
                            }
                            input.readMessage(subBuilder9, extensionRegistry);
                            setTrackerResponse(subBuilder9.buildPartial());
                            break;
                        // Tag 594 is 74 * 8 + 2, the forwarding sub-response.
                        case 594:
                            TwForwarding.TwForwardingResponse.Builder subBuilder10 = TwForwarding.TwForwardingResponse.newBuilder();
                            if (hasTwForwardingResponse()) {
                                subBuilder10.mergeFrom(getTwForwardingResponse());
                            }
                            input.readMessage(subBuilder10, extensionRegistry);
                            setTwForwardingResponse(subBuilder10.buildPartial());
                            break;
                        // Tag 610 is 76 * 8 + 2, the nav core sub-response.
                        case 610:
                            NavCoreProto.NavCoreResponse.Builder subBuilder11 = NavCoreProto.NavCoreResponse.newBuilder();
                            if (hasNavCoreResponse()) {
                                subBuilder11.mergeFrom(getNavCoreResponse());
                            }
                            input.readMessage(subBuilder11, extensionRegistry);
                            setNavCoreResponse(subBuilder11.buildPartial());
                            break;
                        // Tag 642 is 80 * 8 + 2, the app auth sub-response.
                        case 642:
                            Auth.MobileAppAuthResponse.Builder subBuilder12 = Auth.MobileAppAuthResponse.newBuilder();
                            if (hasMobileAppAuthResponse()) {
                                subBuilder12.mergeFrom(getMobileAppAuthResponse());
                            }
                            input.readMessage(subBuilder12, extensionRegistry);
                            setMobileAppAuthResponse(subBuilder12.buildPartial());
                            break;
                        // Tag 650 is 81 * 8 + 2, the app store sub-response.
                        case 650:
                            Auth.MobileAppStoreResponse.Builder subBuilder13 = Auth.MobileAppStoreResponse.newBuilder();
                            if (hasMobileAppStoreResponse()) {
                                subBuilder13.mergeFrom(getMobileAppStoreResponse());
                            }
                            input.readMessage(subBuilder13, extensionRegistry);
                            setMobileAppStoreResponse(subBuilder13.buildPartial());
                            break;
                        // Tag 658 is 82 * 8 + 2, the fitness sub-response.
                        case 658:
                            FitnessTrackingProto.FitnessTrackingResponse.Builder subBuilder14 = FitnessTrackingProto.FitnessTrackingResponse.newBuilder();
                            if (hasFitnessTrackingResponse()) {
                                subBuilder14.mergeFrom(getFitnessTrackingResponse());
                            }
                            input.readMessage(subBuilder14, extensionRegistry);
                            setFitnessTrackingResponse(subBuilder14.buildPartial());
                            break;
                        // Unrecognized tags go to the library's parseUnknownField, which consumes
                        // the field. A false result, given for an end-group tag, ends this merge.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Copies from another message. Scalars and strings present in other overwrite this
             * builder's values, sub-messages present in other are merged through the mergeX
             * methods, and fields absent in other are left alone.
             */
            @Override
            public ServiceResponse.Builder mergeFrom(ServiceResponse other) {
                // The default instance has no presence bits, so merging it would change nothing;
                // the identity test skips all the checks.
                if (other == ServiceResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.hasSequenceNum()) {
                    setSequenceNum(other.getSequenceNum());
                }
                if (other.hasServiceStatus()) {
                    setServiceStatus(other.getServiceStatus());
                }
                if (other.hasServiceErrMsg()) {
                    // getServiceErrMsg decodes other's bytes, so invalid UTF-8 reaches this
                    // builder as decoded text with replacement characters.
                    setServiceErrMsg(other.getServiceErrMsg());
                }
                if (other.hasGcsUuid()) {
                    setGcsUuid(other.getGcsUuid());
                }
                if (other.hasWeatherResponse()) {
                    mergeWeatherResponse(other.getWeatherResponse());
                }
                if (other.hasDynamicParkingResponse()) {
                    mergeDynamicParkingResponse(other.getDynamicParkingResponse());
                }
                if (other.hasRealTimeSafetyCamResponse()) {
                    mergeRealTimeSafetyCamResponse(other.getRealTimeSafetyCamResponse());
                }
                if (other.hasAuthResponse()) {
                    mergeAuthResponse(other.getAuthResponse());
                }
                if (other.hasTrafficCameraResponse()) {
                    mergeTrafficCameraResponse(other.getTrafficCameraResponse());
                }
                if (other.hasGetImageResponse()) {
                    mergeGetImageResponse(other.getGetImageResponse());
                }
                if (other.hasLocalSearchResponse()) {
                    mergeLocalSearchResponse(other.getLocalSearchResponse());
                }
                if (other.hasMygarminMessagesResponse()) {
                    mergeMygarminMessagesResponse(other.getMygarminMessagesResponse());
                }
                if (other.hasTrackerResponse()) {
                    mergeTrackerResponse(other.getTrackerResponse());
                }
                if (other.hasTwForwardingResponse()) {
                    mergeTwForwardingResponse(other.getTwForwardingResponse());
                }
                if (other.hasNavCoreResponse()) {
                    mergeNavCoreResponse(other.getNavCoreResponse());
                }
                if (other.hasMobileAppAuthResponse()) {
                    mergeMobileAppAuthResponse(other.getMobileAppAuthResponse());
                }
                if (other.hasMobileAppStoreResponse()) {
                    mergeMobileAppStoreResponse(other.getMobileAppStoreResponse());
                }
                if (other.hasFitnessTrackingResponse()) {
                    mergeFitnessTrackingResponse(other.getFitnessTrackingResponse());
                }
                return this;
            }
        }

        /**
         * New builder preloaded with the prototype's present fields, using the same rules as
         * mergeFrom(ServiceResponse).
         */
        public static ServiceResponse.Builder newBuilder(ServiceResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Instance-level access to the shared default.
         */
        @Override
        public ServiceResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Fresh, empty builder that does not start from this instance's values.
         */
        @Override
        public ServiceResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder seeded from this message, for making a modified copy; the message itself stays
         * unchanged.
         */
        @Override
        public ServiceResponse.Builder toBuilder() {
            return newBuilder(this);
        }
    }

    /**
     * Status codes carried in field 2. Each constant's wire number equals its position here, from
     * OK = 0 to SERVICE_TIME_OUT = 11.
     */
    public enum ServiceStatus implements Internal.EnumLite {
        /**
         * The constructor discards its first argument, an index, and stores only the second, the
         * wire number.
         */
        OK(0, 0),
        PROVIDER_UNAVAILABLE(1, 1),
        MISSING_PARAMETERS(2, 2),
        OUT_OF_RANGE_VALUES(3, 3),
        UNKNOWN_SERVICE(4, 4),
        NOT_AUTHORIZED_AT_LOCATION(5, 5),
        DATA_UNAVAILABLE(6, 6),
        UNHANDLED_EXCEPTION(7, 7),
        INVALID_INPUT(8, 8),
        INTERNAL_ERROR(9, 9),
        BAD_PROVIDER(10, 10),
        SERVICE_TIME_OUT(11, 11);

        /**
         * The wire numbers as int constants for use in switch statements; they repeat each
         * constant's second constructor argument.
         */
        public static final int BAD_PROVIDER_VALUE = 10;
        public static final int DATA_UNAVAILABLE_VALUE = 6;
        public static final int INTERNAL_ERROR_VALUE = 9;
        public static final int INVALID_INPUT_VALUE = 8;
        public static final int MISSING_PARAMETERS_VALUE = 2;
        public static final int NOT_AUTHORIZED_AT_LOCATION_VALUE = 5;
        public static final int OK_VALUE = 0;
        public static final int OUT_OF_RANGE_VALUES_VALUE = 3;
        public static final int PROVIDER_UNAVAILABLE_VALUE = 1;
        public static final int SERVICE_TIME_OUT_VALUE = 11;
        public static final int UNHANDLED_EXCEPTION_VALUE = 7;
        public static final int UNKNOWN_SERVICE_VALUE = 4;
        /**
         * Lookup object for library code that maps wire numbers to constants. It delegates to
         * valueOf, so unknown numbers give null.
         */
        private static Internal.EnumLiteMap<ServiceStatus> internalValueMap = new Internal.EnumLiteMap<ServiceStatus>() {
            @Override
            public ServiceStatus findValueByNumber(int number) {
                return ServiceStatus.valueOf(number);
            }
        };
        private final int value;

        /**
         * Exposes the number-to-constant lookup defined above.
         */
        public static Internal.EnumLiteMap<ServiceStatus> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * The number written by writeEnum, for example 10 for BAD_PROVIDER.
         */
        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * Maps a wire number to its constant, or returns null for anything outside 0 to 11, such
         * as 12 or -1. mergeFrom relies on that null to drop unknown statuses.
         */
        public static ServiceStatus valueOf(int value2) {
            switch (value2) {
                case 0:
                    return OK;
                case 1:
                    return PROVIDER_UNAVAILABLE;
                case 2:
                    return MISSING_PARAMETERS;
                case 3:
                    return OUT_OF_RANGE_VALUES;
                case 4:
                    return UNKNOWN_SERVICE;
                case 5:
                    return NOT_AUTHORIZED_AT_LOCATION;
                case 6:
                    return DATA_UNAVAILABLE;
                case 7:
                    return UNHANDLED_EXCEPTION;
                case 8:
                    return INVALID_INPUT;
                case 9:
                    return INTERNAL_ERROR;
                case 10:
                    return BAD_PROVIDER;
                case 11:
                    return SERVICE_TIME_OUT;
                default:
                    return null;
            }
        }

        /**
         * index is unused; value2 becomes the number getNumber returns.
         */
        private ServiceStatus(int index, int value2) {
            this.value = value2;
        }
    }

    /**
     * Read-only view shared by the message and its builder, so code that only reads fields can
     * accept either. Sub-message getters return default instances when the field is absent, so the
     * has-methods are the way to test presence.
     */
    public interface ServiceResponseOrBuilder extends MessageLiteOrBuilder {
        /**
         * For a builder this returns the current, possibly partly merged, value.
         */
        Auth.AuthResponse getAuthResponse();

        DynamicParkingProto.DynamicParkingResponse getDynamicParkingResponse();

        FitnessTrackingProto.FitnessTrackingResponse getFitnessTrackingResponse();

        String getGcsUuid();

        GetImageProto.GetImageResponse getGetImageResponse();

        LocalSearchProto.LocalSearchResponse getLocalSearchResponse();

        Auth.MobileAppAuthResponse getMobileAppAuthResponse();

        Auth.MobileAppStoreResponse getMobileAppStoreResponse();

        MyGarminMessagesProto.MyGarminMessagesResponse getMygarminMessagesResponse();

        NavCoreProto.NavCoreResponse getNavCoreResponse();

        RealTimeSafetyCameraProto.RealTimeSafetyCamResponse getRealTimeSafetyCamResponse();

        int getSequenceNum();

        String getServiceErrMsg();

        ServiceStatus getServiceStatus();

        TrackerProto.TrackerResponse getTrackerResponse();

        TrafficCameraProto.TrafficCameraResponse getTrafficCameraResponse();

        TwForwarding.TwForwardingResponse getTwForwardingResponse();

        WeatherProto.WeatherResponse getWeatherResponse();

        /**
         * Each has-method reads the matching presence bit in bitField0_ of whichever
         * implementation is used.
         */
        boolean hasAuthResponse();

        boolean hasDynamicParkingResponse();

        boolean hasFitnessTrackingResponse();

        boolean hasGcsUuid();

        boolean hasGetImageResponse();

        boolean hasLocalSearchResponse();

        boolean hasMobileAppAuthResponse();

        boolean hasMobileAppStoreResponse();

        boolean hasMygarminMessagesResponse();

        boolean hasNavCoreResponse();

        boolean hasRealTimeSafetyCamResponse();

        boolean hasSequenceNum();

        boolean hasServiceErrMsg();

        boolean hasServiceStatus();

        boolean hasTrackerResponse();

        boolean hasTrafficCameraResponse();

        boolean hasTwForwardingResponse();

        boolean hasWeatherResponse();
    }
}
