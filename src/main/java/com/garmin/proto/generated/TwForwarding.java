/*
 * Holds the Protocol Buffers lite types for a forwarding exchange: a request with a location, four
 * text fields and up to three nested sub-requests, and a response with a status enum and up to
 * three nested sub-responses. A message does not change its field values once built; its Builder
 * collects values and records which fields are set in the bit mask bitField0_, and buildPartial
 * copies values and mask into a new message. Every parseFrom variant feeds bytes through a fresh
 * Builder's mergeFrom and then buildParsed, which rejects any result whose present nested messages
 * fail isInitialized. Writing caches the encoded size first, then emits present fields in
 * ascending field number.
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
 * The private constructor stops instances from being made; callers use the nested enum, the two
 * message classes, their builders and their read-only interfaces directly.
 */
public final class TwForwarding {
   private TwForwarding() {}

   /**
    * The body is empty, so the registry passed in is left untouched.
    */
   public static void registerAllExtensions(ExtensionRegistryLite registry) {}

   /**
    * Status codes carried by field 1 of the response; each constant's second constructor argument
    * is its wire number, so getNumber gives 0, 1 or 2.
    */
   public static enum TwForwardingStatus implements Internal.EnumLite {
      OK(0, 0),
      INVALID_REQUEST(1, 1),
      TAIWAN_ERROR(2, 2);

      /**
       * Lookup that the protobuf runtime can use to turn a decoded wire number into a constant; it
       * delegates to valueOf(int), so any number outside 0 to 2 maps to null.
       */
      private static Internal.EnumLiteMap<TwForwarding.TwForwardingStatus> internalValueMap = new Internal.EnumLiteMap<TwForwarding.TwForwardingStatus>() {
         public TwForwarding.TwForwardingStatus findValueByNumber(int number) {
            return TwForwarding.TwForwardingStatus.valueOf(number);
         }
      };
      public static final int OK_VALUE = 0;
      public static final int INVALID_REQUEST_VALUE = 1;
      public static final int TAIWAN_ERROR_VALUE = 2;
      /**
       * Wire number passed to writeEnum; the first constructor argument, the declaration index, is
       * not stored.
       */
      private final int value;

      public static Internal.EnumLiteMap<TwForwarding.TwForwardingStatus> internalGetValueMap() {
         return internalValueMap;
      }

      public final int getNumber() {
         return this.value;
      }

      /**
       * Maps a wire number to its constant through a switch; any other number, for example 5 or
       * -1, yields null rather than throwing, and the stream parser relies on that null to leave
       * the status unset.
       */
      public static TwForwarding.TwForwardingStatus valueOf(int value) {
         switch(value) {
         case 0:
            return OK;
         case 1:
            return INVALID_REQUEST;
         case 2:
            return TAIWAN_ERROR;
         default:
            return null;
         }
      }

      private TwForwardingStatus(int index, int value) {
         this.value = value;
      }
   }

   /**
    * Response message. Field values are assigned only by Builder.buildPartial and, for the default
    * instance, by initFields; the two memoized fields are the only state that changes afterwards.
    * Field numbers are 1 for the status and 12, 13 and 17 for the three nested responses, matching
    * the tags decoded in Builder.mergeFrom.
    */
   public static final class TwForwardingResponse extends GeneratedMessageLite implements TwForwarding.TwForwardingResponseOrBuilder {
      private static final long serialVersionUID = 0L;
      /**
       * Presence mask: bit 1 status, 2 traffic camera, 4 local search, 8 parking. A has-method
       * tests one bit, so a field can hold a value while reported absent; a mask of 9 means only
       * the status and the parking response get written.
       */
      private int bitField0_;
      public static final int TW_FORWARDING_STATUS_FIELD_NUMBER = 1;
      private TwForwarding.TwForwardingStatus twForwardingStatus_;
      public static final int TRAFFIC_CAMERA_RESPONSE_FIELD_NUMBER = 12;
      private TrafficCameraProto.TrafficCameraResponse trafficCameraResponse_;
      public static final int LOCAL_SEARCH_RESPONSE_FIELD_NUMBER = 13;
      private LocalSearchProto.LocalSearchResponse localSearchResponse_;
      public static final int PARKING_RESPONSE_FIELD_NUMBER = 17;
      private Parking.ParkingResponse parkingResponse_;
      /**
       * Cache for isInitialized: -1 not yet computed, 0 false, 1 true. Field values do not change
       * after buildPartial, so the stored answer stays valid.
       */
      private byte memoizedIsInitialized = -1;
      /**
       * Encoded byte count, -1 until getSerializedSize first runs; later calls return the stored
       * number.
       */
      private int memoizedSerializedSize = -1;
      /**
       * Shared empty instance; it is assigned before the static block below calls initFields on
       * it, because static initializers run in textual order.
       */
      private static final TwForwarding.TwForwardingResponse defaultInstance = new TwForwarding.TwForwardingResponse(true);

      /**
       * Called only from Builder.buildPartial, which then assigns every field and the mask
       * directly.
       */
      private TwForwardingResponse(TwForwarding.TwForwardingResponse.Builder builder) {
         super(builder);
      }

      /**
       * Creates the default instance with every field still null; the static block fills them
       * through initFields.
       */
      private TwForwardingResponse(boolean noInit) {
      }

      public static TwForwarding.TwForwardingResponse getDefaultInstance() {
         return defaultInstance;
      }

      public TwForwarding.TwForwardingResponse getDefaultInstanceForType() {
         return defaultInstance;
      }

      /**
       * getTwForwardingStatus still returns OK when bit 1 is clear, because both initFields and
       * the Builder constructor start the status at OK.
       */
      public boolean hasTwForwardingStatus() {
         return (this.bitField0_ & 1) == 1;
      }

      public TwForwarding.TwForwardingStatus getTwForwardingStatus() {
         return this.twForwardingStatus_;
      }

      public boolean hasTrafficCameraResponse() {
         return (this.bitField0_ & 2) == 2;
      }

      public TrafficCameraProto.TrafficCameraResponse getTrafficCameraResponse() {
         return this.trafficCameraResponse_;
      }

      public boolean hasLocalSearchResponse() {
         return (this.bitField0_ & 4) == 4;
      }

      public LocalSearchProto.LocalSearchResponse getLocalSearchResponse() {
         return this.localSearchResponse_;
      }

      public boolean hasParkingResponse() {
         return (this.bitField0_ & 8) == 8;
      }

      public Parking.ParkingResponse getParkingResponse() {
         return this.parkingResponse_;
      }

      /**
       * Gives the default instance status OK and the empty default instance of each nested type;
       * the mask stays 0, so none of them is reported present or written.
       */
      private void initFields() {
         this.twForwardingStatus_ = TwForwarding.TwForwardingStatus.OK;
         this.trafficCameraResponse_ = TrafficCameraProto.TrafficCameraResponse.getDefaultInstance();
         this.localSearchResponse_ = LocalSearchProto.LocalSearchResponse.getDefaultInstance();
         this.parkingResponse_ = Parking.ParkingResponse.getDefaultInstance();
      }

      /**
       * Only nested messages that are present are checked, so an absent field never makes the
       * answer false. The first failure stores 0 and returns; otherwise 1 is stored, and later
       * calls return from the first branch without checking again.
       */
      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized != -1) {
            return isInitialized == 1;
         } else if (this.hasTrafficCameraResponse() && !this.getTrafficCameraResponse().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if (this.hasLocalSearchResponse() && !this.getLocalSearchResponse().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if (this.hasParkingResponse() && !this.getParkingResponse().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      /**
       * Emits only fields whose mask bit is set, in ascending field number; absent fields add no
       * bytes.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         // Fills the size cache of this message and, through computeMessageSize, of each present
         // nested message, so writeMessage finds the nested lengths it writes as prefixes already
         // computed.
         this.getSerializedSize();
         if ((this.bitField0_ & 1) == 1) {
            // The enum goes out as its number: TAIWAN_ERROR becomes tag byte 8 followed by varint
            // 2.
            output.writeEnum(1, this.twForwardingStatus_.getNumber());
         }

         if ((this.bitField0_ & 2) == 2) {
            output.writeMessage(12, this.trafficCameraResponse_);
         }

         if ((this.bitField0_ & 4) == 4) {
            output.writeMessage(13, this.localSearchResponse_);
         }

         if ((this.bitField0_ & 8) == 8) {
            output.writeMessage(17, this.parkingResponse_);
         }

      }

      /**
       * Sums tag, length and payload bytes of each present field. Example: status TAIWAN_ERROR
       * alone costs 2 bytes (tag 8, value 2); a parking response of own size 5 adds 2 tag bytes,
       * since tag 138 exceeds 127 and needs a second varint byte, plus 1 length byte and 5 payload
       * bytes, for 10 in total.
       */
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
               size += CodedOutputStream.computeEnumSize(1, this.twForwardingStatus_.getNumber());
            }

            if ((this.bitField0_ & 2) == 2) {
               size += CodedOutputStream.computeMessageSize(12, this.trafficCameraResponse_);
            }

            if ((this.bitField0_ & 4) == 4) {
               size += CodedOutputStream.computeMessageSize(13, this.localSearchResponse_);
            }

            if ((this.bitField0_ & 8) == 8) {
               size += CodedOutputStream.computeMessageSize(17, this.parkingResponse_);
            }

            this.memoizedSerializedSize = size;
            return size;
         }
      }

      /**
       * Each parseFrom overload decodes into a new Builder and finishes with buildParsed, so a
       * present nested message that fails isInitialized surfaces as InvalidProtocolBufferException
       * rather than as an unchecked exception.
       */
      public static TwForwarding.TwForwardingResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return ((TwForwarding.TwForwardingResponse.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static TwForwarding.TwForwardingResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((TwForwarding.TwForwardingResponse.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static TwForwarding.TwForwardingResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return ((TwForwarding.TwForwardingResponse.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static TwForwarding.TwForwardingResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((TwForwarding.TwForwardingResponse.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      /**
       * Consumes the stream up to its end; parseDelimitedFrom suits streams holding several
       * messages one after another.
       */
      public static TwForwarding.TwForwardingResponse parseFrom(InputStream input) throws IOException {
         return ((TwForwarding.TwForwardingResponse.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static TwForwarding.TwForwardingResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return ((TwForwarding.TwForwardingResponse.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
      }

      /**
       * Reads a varint length prefix and then that many bytes; null comes back when
       * mergeDelimitedFrom returns false because the stream was already at its end, so a read loop
       * can stop on null.
       */
      public static TwForwarding.TwForwardingResponse parseDelimitedFrom(InputStream input) throws IOException {
         TwForwarding.TwForwardingResponse.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
      }

      public static TwForwarding.TwForwardingResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         TwForwarding.TwForwardingResponse.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
      }

      public static TwForwarding.TwForwardingResponse parseFrom(CodedInputStream input) throws IOException {
         return ((TwForwarding.TwForwardingResponse.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static TwForwarding.TwForwardingResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return ((TwForwarding.TwForwardingResponse.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
      }

      /**
       * Each new builder starts with the constructor's defaults and an empty mask.
       */
      public static TwForwarding.TwForwardingResponse.Builder newBuilder() {
         return TwForwarding.TwForwardingResponse.Builder.create();
      }

      public TwForwarding.TwForwardingResponse.Builder newBuilderForType() {
         return newBuilder();
      }

      /**
       * Copies the prototype's present fields into a new builder through mergeFrom; passing the
       * default instance returns an untouched builder because mergeFrom compares against it by
       * identity.
       */
      public static TwForwarding.TwForwardingResponse.Builder newBuilder(TwForwarding.TwForwardingResponse prototype) {
         return newBuilder().mergeFrom(prototype);
      }

      public TwForwarding.TwForwardingResponse.Builder toBuilder() {
         return newBuilder(this);
      }

      /**
       * Java serialization writes the object returned by the superclass method in place of this
       * message.
       */
      protected Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      static {
         // Runs once defaultInstance has been assigned above, so getDefaultInstance hands out an
         // instance whose fields are already filled.
         defaultInstance.initFields();
      }

      /**
       * Mutable counterpart with the same fields and a mask using the same bit layout: setters set
       * the bit, clear methods restore the value and clear the bit, and merge methods combine
       * nested messages. buildPartial hands the current values to a new message and leaves this
       * builder usable.
       */
      public static final class Builder extends GeneratedMessageLite.Builder<TwForwarding.TwForwardingResponse, TwForwarding.TwForwardingResponse.Builder> implements TwForwarding.TwForwardingResponseOrBuilder {
         private int bitField0_;
         private TwForwarding.TwForwardingStatus twForwardingStatus_;
         private TrafficCameraProto.TrafficCameraResponse trafficCameraResponse_;
         private LocalSearchProto.LocalSearchResponse localSearchResponse_;
         private Parking.ParkingResponse parkingResponse_;

         /**
          * Starts from the same defaults as initFields with an empty mask, so getters never return
          * null before a setter runs.
          */
         private Builder() {
            this.twForwardingStatus_ = TwForwarding.TwForwardingStatus.OK;
            this.trafficCameraResponse_ = TrafficCameraProto.TrafficCameraResponse.getDefaultInstance();
            this.localSearchResponse_ = LocalSearchProto.LocalSearchResponse.getDefaultInstance();
            this.parkingResponse_ = Parking.ParkingResponse.getDefaultInstance();
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
         }

         private static TwForwarding.TwForwardingResponse.Builder create() {
            return new TwForwarding.TwForwardingResponse.Builder();
         }

         /**
          * Resets each field and clears its bit: -2, -3, -5 and -9 are the complements of 1, 2, 4
          * and 8, so a mask of 13 becomes 9 after &= -5 and ends at 0 after all four.
          */
         public TwForwarding.TwForwardingResponse.Builder clear() {
            super.clear();
            this.twForwardingStatus_ = TwForwarding.TwForwardingStatus.OK;
            this.bitField0_ &= -2;
            this.trafficCameraResponse_ = TrafficCameraProto.TrafficCameraResponse.getDefaultInstance();
            this.bitField0_ &= -3;
            this.localSearchResponse_ = LocalSearchProto.LocalSearchResponse.getDefaultInstance();
            this.bitField0_ &= -5;
            this.parkingResponse_ = Parking.ParkingResponse.getDefaultInstance();
            this.bitField0_ &= -9;
            return this;
         }

         /**
          * Copies by building a partial message and merging it into a fresh builder; since that
          * builder's mask is empty, each merge method just stores the same nested message
          * references.
          */
         public TwForwarding.TwForwardingResponse.Builder clone() {
            return create().mergeFrom(this.buildPartial());
         }

         public TwForwarding.TwForwardingResponse getDefaultInstanceForType() {
            return TwForwarding.TwForwardingResponse.getDefaultInstance();
         }

         /**
          * Throws the unchecked UninitializedMessageException when a present nested message is not
          * initialized; buildPartial skips that check.
          */
         public TwForwarding.TwForwardingResponse build() {
            TwForwarding.TwForwardingResponse result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * Parser-side form of build: the same check, rethrown as the checked
          * InvalidProtocolBufferException that the parse methods declare.
          */
         private TwForwarding.TwForwardingResponse buildParsed() throws InvalidProtocolBufferException {
            TwForwarding.TwForwardingResponse result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            } else {
               return result;
            }
         }

         /**
          * Every value moves to the result whether or not its bit is set; only the mask is rebuilt
          * bit by bit. Example: a builder mask of 6 gives a message whose traffic camera and local
          * search responses are present while its status, still carrying the builder's value,
          * reads as absent.
          */
         public TwForwarding.TwForwardingResponse buildPartial() {
            TwForwarding.TwForwardingResponse result = new TwForwarding.TwForwardingResponse(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
               to_bitField0_ |= 1;
            }

            result.twForwardingStatus_ = this.twForwardingStatus_;
            if ((from_bitField0_ & 2) == 2) {
               to_bitField0_ |= 2;
            }

            result.trafficCameraResponse_ = this.trafficCameraResponse_;
            if ((from_bitField0_ & 4) == 4) {
               to_bitField0_ |= 4;
            }

            result.localSearchResponse_ = this.localSearchResponse_;
            if ((from_bitField0_ & 8) == 8) {
               to_bitField0_ |= 8;
            }

            result.parkingResponse_ = this.parkingResponse_;
            result.bitField0_ = to_bitField0_;
            return result;
         }

         /**
          * Returns at once for the default instance, compared by identity. Otherwise a present
          * status overwrites this one, and each present nested response is combined with the one
          * held here through its merge method.
          */
         public TwForwarding.TwForwardingResponse.Builder mergeFrom(TwForwarding.TwForwardingResponse other) {
            if (other == TwForwarding.TwForwardingResponse.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasTwForwardingStatus()) {
                  this.setTwForwardingStatus(other.getTwForwardingStatus());
               }

               if (other.hasTrafficCameraResponse()) {
                  this.mergeTrafficCameraResponse(other.getTrafficCameraResponse());
               }

               if (other.hasLocalSearchResponse()) {
                  this.mergeLocalSearchResponse(other.getLocalSearchResponse());
               }

               if (other.hasParkingResponse()) {
                  this.mergeParkingResponse(other.getParkingResponse());
               }

               return this;
            }
         }

         /**
          * Same rule as the message's check, but computed afresh on each call because the builder
          * can still change.
          */
         public final boolean isInitialized() {
            if (this.hasTrafficCameraResponse() && !this.getTrafficCameraResponse().isInitialized()) {
               return false;
            } else if (this.hasLocalSearchResponse() && !this.getLocalSearchResponse().isInitialized()) {
               return false;
            } else {
               return !this.hasParkingResponse() || this.getParkingResponse().isInitialized();
            }
         }

         /**
          * Reads tags until readTag returns 0 at the end of input. A tag is the field number times
          * 8 plus the wire type: 8 is field 1 as a varint, and 98, 106 and 138 are fields 12, 13
          * and 17 as length-delimited data (12*8+2 = 98). A repeated status keeps the last known
          * value, while repeated nested messages are merged.
          */
         public TwForwarding.TwForwardingResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            while(true) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  return this;
               case 8: {
                  // An unknown number such as 7 makes valueOf return null; the value is then
                  // dropped and both the bit and the earlier status stay as they were.
                  int rawValue = input.readEnum();
                  TwForwarding.TwForwardingStatus value = TwForwarding.TwForwardingStatus.valueOf(rawValue);
                  if (value != null) {
                     this.bitField0_ |= 1;
                     this.twForwardingStatus_ = value;
                  }
                  break;
               }
               case 98: {
                  // Seeds the sub-builder with the current value when present, so a second
                  // occurrence of field 12 combines with the first; readMessage reads the length
                  // prefix and decodes only that many bytes.
                  TrafficCameraProto.TrafficCameraResponse.Builder subBuilder = TrafficCameraProto.TrafficCameraResponse.newBuilder();
                  if (this.hasTrafficCameraResponse()) {
                     subBuilder.mergeFrom(this.getTrafficCameraResponse());
                  }

                  input.readMessage(subBuilder, extensionRegistry);
                  // buildPartial is used, so an incomplete nested message is accepted here and
                  // only rejected later by buildParsed.
                  this.setTrafficCameraResponse(subBuilder.buildPartial());
                  break;
               }
               case 106: {
                  LocalSearchProto.LocalSearchResponse.Builder subBuilder = LocalSearchProto.LocalSearchResponse.newBuilder();
                  if (this.hasLocalSearchResponse()) {
                     subBuilder.mergeFrom(this.getLocalSearchResponse());
                  }

                  input.readMessage(subBuilder, extensionRegistry);
                  this.setLocalSearchResponse(subBuilder.buildPartial());
                  break;
               }
               case 138: {
                  Parking.ParkingResponse.Builder subBuilder = Parking.ParkingResponse.newBuilder();
                  if (this.hasParkingResponse()) {
                     subBuilder.mergeFrom(this.getParkingResponse());
                  }

                  input.readMessage(subBuilder, extensionRegistry);
                  this.setParkingResponse(subBuilder.buildPartial());
                  break;
               }
               default:
                  // Any other tag goes to parseUnknownField; a false return ends the parse of this
                  // message and keeps what was read so far.
                  if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                     return this;
                  }
               }
            }
         }

         public boolean hasTwForwardingStatus() {
            return (this.bitField0_ & 1) == 1;
         }

         public TwForwarding.TwForwardingStatus getTwForwardingStatus() {
            return this.twForwardingStatus_;
         }

         /**
          * Null is rejected with NullPointerException before the mask is touched, so a failed call
          * leaves the builder as it was.
          */
         public TwForwarding.TwForwardingResponse.Builder setTwForwardingStatus(TwForwarding.TwForwardingStatus value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.twForwardingStatus_ = value;
               return this;
            }
         }

         /**
          * Clearing bit 1 with &= -2 and restoring OK returns the field to its starting state.
          */
         public TwForwarding.TwForwardingResponse.Builder clearTwForwardingStatus() {
            this.bitField0_ &= -2;
            this.twForwardingStatus_ = TwForwarding.TwForwardingStatus.OK;
            return this;
         }

         public boolean hasTrafficCameraResponse() {
            return (this.bitField0_ & 2) == 2;
         }

         public TrafficCameraProto.TrafficCameraResponse getTrafficCameraResponse() {
            return this.trafficCameraResponse_;
         }

         /**
          * Stores value as the whole field, replacing anything held before;
          * mergeTrafficCameraResponse combines instead.
          */
         public TwForwarding.TwForwardingResponse.Builder setTrafficCameraResponse(TrafficCameraProto.TrafficCameraResponse value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.trafficCameraResponse_ = value;
               this.bitField0_ |= 2;
               return this;
            }
         }

         /**
          * Calls build on the passed builder, so an uninitialized traffic camera response throws
          * here; a null builder fails on the dereference.
          */
         public TwForwarding.TwForwardingResponse.Builder setTrafficCameraResponse(TrafficCameraProto.TrafficCameraResponse.Builder builderForValue) {
            this.trafficCameraResponse_ = builderForValue.build();
            this.bitField0_ |= 2;
            return this;
         }

         /**
          * Merges into the current value only when bit 2 is set and the value held is not the
          * shared default instance; otherwise value is stored as given. Example: holding response
          * A with bit 2 set, merging B yields a new message with A's fields overlaid by B's
          * present ones, built through a fresh builder's mergeFrom.
          */
         public TwForwarding.TwForwardingResponse.Builder mergeTrafficCameraResponse(TrafficCameraProto.TrafficCameraResponse value) {
            if ((this.bitField0_ & 2) == 2 && this.trafficCameraResponse_ != TrafficCameraProto.TrafficCameraResponse.getDefaultInstance()) {
               this.trafficCameraResponse_ = TrafficCameraProto.TrafficCameraResponse.newBuilder(this.trafficCameraResponse_).mergeFrom(value).buildPartial();
            } else {
               this.trafficCameraResponse_ = value;
            }

            this.bitField0_ |= 2;
            return this;
         }

         /**
          * Restores the shared default and clears bit 2 through its complement -3.
          */
         public TwForwarding.TwForwardingResponse.Builder clearTrafficCameraResponse() {
            this.trafficCameraResponse_ = TrafficCameraProto.TrafficCameraResponse.getDefaultInstance();
            this.bitField0_ &= -3;
            return this;
         }

         public boolean hasLocalSearchResponse() {
            return (this.bitField0_ & 4) == 4;
         }

         public LocalSearchProto.LocalSearchResponse getLocalSearchResponse() {
            return this.localSearchResponse_;
         }

         /**
          * Replaces rather than merges, and rejects null before the mask changes.
          */
         public TwForwarding.TwForwardingResponse.Builder setLocalSearchResponse(LocalSearchProto.LocalSearchResponse value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.localSearchResponse_ = value;
               this.bitField0_ |= 4;
               return this;
            }
         }

         /**
          * Calls build on the sub-builder, so an uninitialized local search response throws here
          * rather than at this builder's own build.
          */
         public TwForwarding.TwForwardingResponse.Builder setLocalSearchResponse(LocalSearchProto.LocalSearchResponse.Builder builderForValue) {
            this.localSearchResponse_ = builderForValue.build();
            this.bitField0_ |= 4;
            return this;
         }

         /**
          * Same merge rule as for the traffic camera response, keyed on bit 4; because the default
          * check is by identity, a present value equal to the shared default instance is simply
          * replaced.
          */
         public TwForwarding.TwForwardingResponse.Builder mergeLocalSearchResponse(LocalSearchProto.LocalSearchResponse value) {
            if ((this.bitField0_ & 4) == 4 && this.localSearchResponse_ != LocalSearchProto.LocalSearchResponse.getDefaultInstance()) {
               this.localSearchResponse_ = LocalSearchProto.LocalSearchResponse.newBuilder(this.localSearchResponse_).mergeFrom(value).buildPartial();
            } else {
               this.localSearchResponse_ = value;
            }

            this.bitField0_ |= 4;
            return this;
         }

         /**
          * -5 is the complement of 4, the local search bit.
          */
         public TwForwarding.TwForwardingResponse.Builder clearLocalSearchResponse() {
            this.localSearchResponse_ = LocalSearchProto.LocalSearchResponse.getDefaultInstance();
            this.bitField0_ &= -5;
            return this;
         }

         public boolean hasParkingResponse() {
            return (this.bitField0_ & 8) == 8;
         }

         public Parking.ParkingResponse getParkingResponse() {
            return this.parkingResponse_;
         }

         /**
          * The value is stored and bit 8 set only for non-null input.
          */
         public TwForwarding.TwForwardingResponse.Builder setParkingResponse(Parking.ParkingResponse value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.parkingResponse_ = value;
               this.bitField0_ |= 8;
               return this;
            }
         }

         public TwForwarding.TwForwardingResponse.Builder setParkingResponse(Parking.ParkingResponse.Builder builderForValue) {
            this.parkingResponse_ = builderForValue.build();
            this.bitField0_ |= 8;
            return this;
         }

         /**
          * Keyed on bit 8; a merged result comes from buildPartial, so it is not checked for
          * initialization at this point.
          */
         public TwForwarding.TwForwardingResponse.Builder mergeParkingResponse(Parking.ParkingResponse value) {
            if ((this.bitField0_ & 8) == 8 && this.parkingResponse_ != Parking.ParkingResponse.getDefaultInstance()) {
               this.parkingResponse_ = Parking.ParkingResponse.newBuilder(this.parkingResponse_).mergeFrom(value).buildPartial();
            } else {
               this.parkingResponse_ = value;
            }

            this.bitField0_ |= 8;
            return this;
         }

         /**
          * -9 is the complement of 8, the parking bit.
          */
         public TwForwarding.TwForwardingResponse.Builder clearParkingResponse() {
            this.parkingResponse_ = Parking.ParkingResponse.getDefaultInstance();
            this.bitField0_ &= -9;
            return this;
         }
      }
   }

   /**
    * Read-only view implemented by both the response and its Builder, so code that only inspects
    * fields can accept either; a getter returns the field's default whenever its has-method is
    * false.
    */
   public interface TwForwardingResponseOrBuilder extends MessageLiteOrBuilder {
      boolean hasTwForwardingStatus();

      TwForwarding.TwForwardingStatus getTwForwardingStatus();

      boolean hasTrafficCameraResponse();

      TrafficCameraProto.TrafficCameraResponse getTrafficCameraResponse();

      boolean hasLocalSearchResponse();

      LocalSearchProto.LocalSearchResponse getLocalSearchResponse();

      boolean hasParkingResponse();

      Parking.ParkingResponse getParkingResponse();
   }

   /**
    * Request message with a location as field 1, four text fields as 2 to 5 and three nested
    * requests as 12, 13 and 17. Each text field is held as Object, either a String or the
    * ByteString read from the wire, and a getter converts to the form it needs and caches the
    * result back into the field.
    */
   public static final class TwForwardingRequest extends GeneratedMessageLite implements TwForwarding.TwForwardingRequestOrBuilder {
      private static final long serialVersionUID = 0L;
      /**
       * Bits 1 location, 2 gcsUuid, 4 region, 8 txnKey, 16 clientTypeId, 32 traffic camera, 64
       * local search, 128 parking. Example: 131 (128+2+1) means only the location, gcsUuid and the
       * parking request are present.
       */
      private int bitField0_;
      public static final int REQUESTED_LOCATION_FIELD_NUMBER = 1;
      private DataTypesProto.ScPoint requestedLocation_;
      public static final int GCS_UUID_FIELD_NUMBER = 2;
      private Object gcsUuid_;
      public static final int REGION_FIELD_NUMBER = 3;
      private Object region_;
      public static final int TXNKEY_FIELD_NUMBER = 4;
      private Object txnKey_;
      public static final int CLIENT_TYPE_ID_FIELD_NUMBER = 5;
      private Object clientTypeId_;
      public static final int TRAFFIC_CAMERA_REQUEST_FIELD_NUMBER = 12;
      private TrafficCameraProto.TrafficCameraRequest trafficCameraRequest_;
      public static final int LOCAL_SEARCH_REQUEST_FIELD_NUMBER = 13;
      private LocalSearchProto.LocalSearchRequest localSearchRequest_;
      public static final int PARKING_REQUEST_FIELD_NUMBER = 17;
      private Parking.ParkingRequest parkingRequest_;
      private byte memoizedIsInitialized = -1;
      private int memoizedSerializedSize = -1;
      private static final TwForwarding.TwForwardingRequest defaultInstance = new TwForwarding.TwForwardingRequest(true);

      private TwForwardingRequest(TwForwarding.TwForwardingRequest.Builder builder) {
         super(builder);
      }

      private TwForwardingRequest(boolean noInit) {
      }

      public static TwForwarding.TwForwardingRequest getDefaultInstance() {
         return defaultInstance;
      }

      public TwForwarding.TwForwardingRequest getDefaultInstanceForType() {
         return defaultInstance;
      }

      public boolean hasRequestedLocation() {
         return (this.bitField0_ & 1) == 1;
      }

      public DataTypesProto.ScPoint getRequestedLocation() {
         return this.requestedLocation_;
      }

      public boolean hasGcsUuid() {
         return (this.bitField0_ & 2) == 2;
      }

      /**
       * Decodes stored bytes as UTF-8 on demand. The String replaces the bytes only when they are
       * valid UTF-8; otherwise the bytes stay, so writing the message again emits them unchanged,
       * and each call decodes anew with replacement characters for the bad sequences.
       */
      public String getGcsUuid() {
         Object ref = this.gcsUuid_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
               this.gcsUuid_ = s;
            }

            return s;
         }
      }

      /**
       * Encodes a stored String as UTF-8 and caches the ByteString in the field, so the size pass
       * and the write pass encode it once; the next getGcsUuid call decodes again.
       */
      private ByteString getGcsUuidBytes() {
         Object ref = this.gcsUuid_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.gcsUuid_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasRegion() {
         return (this.bitField0_ & 4) == 4;
      }

      /**
       * Same lazy conversion as getGcsUuid, applied to region_.
       */
      public String getRegion() {
         Object ref = this.region_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
               this.region_ = s;
            }

            return s;
         }
      }

      /**
       * Called from getSerializedSize and writeTo; after either, region_ holds bytes rather than a
       * String.
       */
      private ByteString getRegionBytes() {
         Object ref = this.region_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.region_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasTxnKey() {
         return (this.bitField0_ & 8) == 8;
      }

      /**
       * Invalid UTF-8 leaves the raw bytes cached in txnKey_, as with the other text getters.
       */
      public String getTxnKey() {
         Object ref = this.txnKey_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
               this.txnKey_ = s;
            }

            return s;
         }
      }

      private ByteString getTxnKeyBytes() {
         Object ref = this.txnKey_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.txnKey_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasClientTypeId() {
         return (this.bitField0_ & 16) == 16;
      }

      /**
       * Valid bytes are decoded once and the String kept in clientTypeId_.
       */
      public String getClientTypeId() {
         Object ref = this.clientTypeId_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
               this.clientTypeId_ = s;
            }

            return s;
         }
      }

      private ByteString getClientTypeIdBytes() {
         Object ref = this.clientTypeId_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.clientTypeId_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Bit 32 stands for field 12, so bit positions follow declaration order rather than field
       * numbers.
       */
      public boolean hasTrafficCameraRequest() {
         return (this.bitField0_ & 32) == 32;
      }

      public TrafficCameraProto.TrafficCameraRequest getTrafficCameraRequest() {
         return this.trafficCameraRequest_;
      }

      public boolean hasLocalSearchRequest() {
         return (this.bitField0_ & 64) == 64;
      }

      public LocalSearchProto.LocalSearchRequest getLocalSearchRequest() {
         return this.localSearchRequest_;
      }

      public boolean hasParkingRequest() {
         return (this.bitField0_ & 128) == 128;
      }

      public Parking.ParkingRequest getParkingRequest() {
         return this.parkingRequest_;
      }

      /**
       * Default instance values: empty strings for the text fields and the shared default instance
       * of each nested type, with the mask left at 0.
       */
      private void initFields() {
         this.requestedLocation_ = DataTypesProto.ScPoint.getDefaultInstance();
         this.gcsUuid_ = "";
         this.region_ = "";
         this.txnKey_ = "";
         this.clientTypeId_ = "";
         this.trafficCameraRequest_ = TrafficCameraProto.TrafficCameraRequest.getDefaultInstance();
         this.localSearchRequest_ = LocalSearchProto.LocalSearchRequest.getDefaultInstance();
         this.parkingRequest_ = Parking.ParkingRequest.getDefaultInstance();
      }

      /**
       * Checks the location and the three nested requests only when present; the four text fields
       * never affect the answer, which is cached in memoizedIsInitialized.
       */
      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized != -1) {
            return isInitialized == 1;
         } else if (this.hasRequestedLocation() && !this.getRequestedLocation().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if (this.hasTrafficCameraRequest() && !this.getTrafficCameraRequest().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if (this.hasLocalSearchRequest() && !this.getLocalSearchRequest().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if (this.hasParkingRequest() && !this.getParkingRequest().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      /**
       * Text fields go out as raw bytes through the get...Bytes helpers, which is why writing
       * turns any String-held text field into a cached ByteString.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         // Caches the sizes of this request and its present nested messages before any
         // writeMessage call needs them.
         this.getSerializedSize();
         if ((this.bitField0_ & 1) == 1) {
            output.writeMessage(1, this.requestedLocation_);
         }

         if ((this.bitField0_ & 2) == 2) {
            output.writeBytes(2, this.getGcsUuidBytes());
         }

         if ((this.bitField0_ & 4) == 4) {
            output.writeBytes(3, this.getRegionBytes());
         }

         if ((this.bitField0_ & 8) == 8) {
            output.writeBytes(4, this.getTxnKeyBytes());
         }

         if ((this.bitField0_ & 16) == 16) {
            output.writeBytes(5, this.getClientTypeIdBytes());
         }

         if ((this.bitField0_ & 32) == 32) {
            output.writeMessage(12, this.trafficCameraRequest_);
         }

         if ((this.bitField0_ & 64) == 64) {
            output.writeMessage(13, this.localSearchRequest_);
         }

         if ((this.bitField0_ & 128) == 128) {
            output.writeMessage(17, this.parkingRequest_);
         }

      }

      /**
       * Text sizes use UTF-8 byte length, so a non-ASCII character can add more than one byte.
       * Example: a 10-character ASCII gcsUuid adds 12 bytes (tag 18, length 10, payload); a
       * parking request of size 200 adds 2 tag bytes, 2 length bytes because 200 exceeds 127, and
       * 200, giving 204.
       */
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
               size += CodedOutputStream.computeMessageSize(1, this.requestedLocation_);
            }

            if ((this.bitField0_ & 2) == 2) {
               size += CodedOutputStream.computeBytesSize(2, this.getGcsUuidBytes());
            }

            if ((this.bitField0_ & 4) == 4) {
               size += CodedOutputStream.computeBytesSize(3, this.getRegionBytes());
            }

            if ((this.bitField0_ & 8) == 8) {
               size += CodedOutputStream.computeBytesSize(4, this.getTxnKeyBytes());
            }

            if ((this.bitField0_ & 16) == 16) {
               size += CodedOutputStream.computeBytesSize(5, this.getClientTypeIdBytes());
            }

            if ((this.bitField0_ & 32) == 32) {
               size += CodedOutputStream.computeMessageSize(12, this.trafficCameraRequest_);
            }

            if ((this.bitField0_ & 64) == 64) {
               size += CodedOutputStream.computeMessageSize(13, this.localSearchRequest_);
            }

            if ((this.bitField0_ & 128) == 128) {
               size += CodedOutputStream.computeMessageSize(17, this.parkingRequest_);
            }

            this.memoizedSerializedSize = size;
            return size;
         }
      }

      /**
       * Parse overloads follow the same path as the response's: a fresh Builder, mergeFrom, then
       * buildParsed, so failures of nested initialization come back as
       * InvalidProtocolBufferException.
       */
      public static TwForwarding.TwForwardingRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return ((TwForwarding.TwForwardingRequest.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static TwForwarding.TwForwardingRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((TwForwarding.TwForwardingRequest.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static TwForwarding.TwForwardingRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return ((TwForwarding.TwForwardingRequest.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static TwForwarding.TwForwardingRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((TwForwarding.TwForwardingRequest.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static TwForwarding.TwForwardingRequest parseFrom(InputStream input) throws IOException {
         return ((TwForwarding.TwForwardingRequest.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static TwForwarding.TwForwardingRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return ((TwForwarding.TwForwardingRequest.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
      }

      /**
       * Returns null only when mergeDelimitedFrom returns false at the end of the stream.
       */
      public static TwForwarding.TwForwardingRequest parseDelimitedFrom(InputStream input) throws IOException {
         TwForwarding.TwForwardingRequest.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
      }

      public static TwForwarding.TwForwardingRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         TwForwarding.TwForwardingRequest.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
      }

      public static TwForwarding.TwForwardingRequest parseFrom(CodedInputStream input) throws IOException {
         return ((TwForwarding.TwForwardingRequest.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static TwForwarding.TwForwardingRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return ((TwForwarding.TwForwardingRequest.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
      }

      public static TwForwarding.TwForwardingRequest.Builder newBuilder() {
         return TwForwarding.TwForwardingRequest.Builder.create();
      }

      public TwForwarding.TwForwardingRequest.Builder newBuilderForType() {
         return newBuilder();
      }

      /**
       * The prototype's present fields are merged into an empty builder; its text fields pass
       * through getGcsUuid and the like, so they arrive as Strings.
       */
      public static TwForwarding.TwForwardingRequest.Builder newBuilder(TwForwarding.TwForwardingRequest prototype) {
         return newBuilder().mergeFrom(prototype);
      }

      public TwForwarding.TwForwardingRequest.Builder toBuilder() {
         return newBuilder(this);
      }

      protected Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      static {
         // Fills the default instance, declared earlier, during class initialization and before
         // getDefaultInstance can return it.
         defaultInstance.initFields();
      }

      /**
       * Holds mutable copies of the request fields with the same bit layout; text fields take a
       * String through the public setters or a ByteString through the package-private ones, and
       * buildPartial passes whichever form is held to the new message.
       */
      public static final class Builder extends GeneratedMessageLite.Builder<TwForwarding.TwForwardingRequest, TwForwarding.TwForwardingRequest.Builder> implements TwForwarding.TwForwardingRequestOrBuilder {
         private int bitField0_;
         private DataTypesProto.ScPoint requestedLocation_;
         private Object gcsUuid_;
         private Object region_;
         private Object txnKey_;
         private Object clientTypeId_;
         private TrafficCameraProto.TrafficCameraRequest trafficCameraRequest_;
         private LocalSearchProto.LocalSearchRequest localSearchRequest_;
         private Parking.ParkingRequest parkingRequest_;

         /**
          * Mirrors initFields, so a fresh builder matches the default instance in every field and
          * has an empty mask.
          */
         private Builder() {
            this.requestedLocation_ = DataTypesProto.ScPoint.getDefaultInstance();
            this.gcsUuid_ = "";
            this.region_ = "";
            this.txnKey_ = "";
            this.clientTypeId_ = "";
            this.trafficCameraRequest_ = TrafficCameraProto.TrafficCameraRequest.getDefaultInstance();
            this.localSearchRequest_ = LocalSearchProto.LocalSearchRequest.getDefaultInstance();
            this.parkingRequest_ = Parking.ParkingRequest.getDefaultInstance();
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
         }

         private static TwForwarding.TwForwardingRequest.Builder create() {
            return new TwForwarding.TwForwardingRequest.Builder();
         }

         /**
          * Each &= clears one bit: -2, -3, -5, -9, -17, -33, -65 and -129 are the complements of 1
          * through 128, so a mask of 131 ends at 0.
          */
         public TwForwarding.TwForwardingRequest.Builder clear() {
            super.clear();
            this.requestedLocation_ = DataTypesProto.ScPoint.getDefaultInstance();
            this.bitField0_ &= -2;
            this.gcsUuid_ = "";
            this.bitField0_ &= -3;
            this.region_ = "";
            this.bitField0_ &= -5;
            this.txnKey_ = "";
            this.bitField0_ &= -9;
            this.clientTypeId_ = "";
            this.bitField0_ &= -17;
            this.trafficCameraRequest_ = TrafficCameraProto.TrafficCameraRequest.getDefaultInstance();
            this.bitField0_ &= -33;
            this.localSearchRequest_ = LocalSearchProto.LocalSearchRequest.getDefaultInstance();
            this.bitField0_ &= -65;
            this.parkingRequest_ = Parking.ParkingRequest.getDefaultInstance();
            this.bitField0_ &= -129;
            return this;
         }

         /**
          * A buildPartial then mergeFrom round trip; nested requests are stored by reference
          * because the fresh builder has no bits set, and text fields arrive as Strings from the
          * message getters.
          */
         public TwForwarding.TwForwardingRequest.Builder clone() {
            return create().mergeFrom(this.buildPartial());
         }

         public TwForwarding.TwForwardingRequest getDefaultInstanceForType() {
            return TwForwarding.TwForwardingRequest.getDefaultInstance();
         }

         /**
          * Unchecked failure path; the parse methods use buildParsed instead.
          */
         public TwForwarding.TwForwardingRequest build() {
            TwForwarding.TwForwardingRequest result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         private TwForwarding.TwForwardingRequest buildParsed() throws InvalidProtocolBufferException {
            TwForwarding.TwForwardingRequest result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            } else {
               return result;
            }
         }

         /**
          * All eight values move to the result whether or not their bits are set; only the mask is
          * filtered. Text fields pass as held, so a ByteString read from the wire reaches the
          * message still undecoded.
          */
         public TwForwarding.TwForwardingRequest buildPartial() {
            TwForwarding.TwForwardingRequest result = new TwForwarding.TwForwardingRequest(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
               to_bitField0_ |= 1;
            }

            result.requestedLocation_ = this.requestedLocation_;
            if ((from_bitField0_ & 2) == 2) {
               to_bitField0_ |= 2;
            }

            result.gcsUuid_ = this.gcsUuid_;
            if ((from_bitField0_ & 4) == 4) {
               to_bitField0_ |= 4;
            }

            result.region_ = this.region_;
            if ((from_bitField0_ & 8) == 8) {
               to_bitField0_ |= 8;
            }

            result.txnKey_ = this.txnKey_;
            if ((from_bitField0_ & 16) == 16) {
               to_bitField0_ |= 16;
            }

            result.clientTypeId_ = this.clientTypeId_;
            if ((from_bitField0_ & 32) == 32) {
               to_bitField0_ |= 32;
            }

            result.trafficCameraRequest_ = this.trafficCameraRequest_;
            if ((from_bitField0_ & 64) == 64) {
               to_bitField0_ |= 64;
            }

            result.localSearchRequest_ = this.localSearchRequest_;
            if ((from_bitField0_ & 128) == 128) {
               to_bitField0_ |= 128;
            }

            result.parkingRequest_ = this.parkingRequest_;
            result.bitField0_ = to_bitField0_;
            return result;
         }

         /**
          * Skips the default instance by identity. Present text fields overwrite the builder's,
          * while the location and the nested requests go through their merge methods and are
          * overlaid field by field.
          */
         public TwForwarding.TwForwardingRequest.Builder mergeFrom(TwForwarding.TwForwardingRequest other) {
            if (other == TwForwarding.TwForwardingRequest.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasRequestedLocation()) {
                  this.mergeRequestedLocation(other.getRequestedLocation());
               }

               if (other.hasGcsUuid()) {
                  this.setGcsUuid(other.getGcsUuid());
               }

               if (other.hasRegion()) {
                  this.setRegion(other.getRegion());
               }

               if (other.hasTxnKey()) {
                  this.setTxnKey(other.getTxnKey());
               }

               if (other.hasClientTypeId()) {
                  this.setClientTypeId(other.getClientTypeId());
               }

               if (other.hasTrafficCameraRequest()) {
                  this.mergeTrafficCameraRequest(other.getTrafficCameraRequest());
               }

               if (other.hasLocalSearchRequest()) {
                  this.mergeLocalSearchRequest(other.getLocalSearchRequest());
               }

               if (other.hasParkingRequest()) {
                  this.mergeParkingRequest(other.getParkingRequest());
               }

               return this;
            }
         }

         /**
          * Computed afresh on each call; the text fields play no part.
          */
         public final boolean isInitialized() {
            if (this.hasRequestedLocation() && !this.getRequestedLocation().isInitialized()) {
               return false;
            } else if (this.hasTrafficCameraRequest() && !this.getTrafficCameraRequest().isInitialized()) {
               return false;
            } else if (this.hasLocalSearchRequest() && !this.getLocalSearchRequest().isInitialized()) {
               return false;
            } else {
               return !this.hasParkingRequest() || this.getParkingRequest().isInitialized();
            }
         }

         /**
          * Tags 10 to 42 are fields 1 to 5 as length-delimited data (field*8+2, for example 3*8+2
          * = 26), and 98, 106 and 138 are fields 12, 13 and 17; readTag returns 0 at the end of
          * input, ending the loop.
          */
         public TwForwarding.TwForwardingRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            while(true) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  return this;
               case 10: {
                  // An existing location, when present, seeds the sub-builder, so a repeated field
                  // 1 merges rather than replaces.
                  DataTypesProto.ScPoint.Builder subBuilder = DataTypesProto.ScPoint.newBuilder();
                  if (this.hasRequestedLocation()) {
                     subBuilder.mergeFrom(this.getRequestedLocation());
                  }

                  input.readMessage(subBuilder, extensionRegistry);
                  this.setRequestedLocation(subBuilder.buildPartial());
                  break;
               }
               case 18:
                  // Text fields keep the raw ByteString without checking UTF-8; decoding waits
                  // until a getter asks, and a repeated tag overwrites the earlier value.
                  this.bitField0_ |= 2;
                  this.gcsUuid_ = input.readBytes();
                  break;
               case 26:
                  this.bitField0_ |= 4;
                  this.region_ = input.readBytes();
                  break;
               case 34:
                  this.bitField0_ |= 8;
                  this.txnKey_ = input.readBytes();
                  break;
               case 42:
                  this.bitField0_ |= 16;
                  this.clientTypeId_ = input.readBytes();
                  break;
               case 98: {
                  TrafficCameraProto.TrafficCameraRequest.Builder subBuilder = TrafficCameraProto.TrafficCameraRequest.newBuilder();
                  if (this.hasTrafficCameraRequest()) {
                     subBuilder.mergeFrom(this.getTrafficCameraRequest());
                  }

                  input.readMessage(subBuilder, extensionRegistry);
                  this.setTrafficCameraRequest(subBuilder.buildPartial());
                  break;
               }
               case 106: {
                  LocalSearchProto.LocalSearchRequest.Builder subBuilder = LocalSearchProto.LocalSearchRequest.newBuilder();
                  if (this.hasLocalSearchRequest()) {
                     subBuilder.mergeFrom(this.getLocalSearchRequest());
                  }

                  input.readMessage(subBuilder, extensionRegistry);
                  this.setLocalSearchRequest(subBuilder.buildPartial());
                  break;
               }
               case 138: {
                  Parking.ParkingRequest.Builder subBuilder = Parking.ParkingRequest.newBuilder();
                  if (this.hasParkingRequest()) {
                     subBuilder.mergeFrom(this.getParkingRequest());
                  }

                  input.readMessage(subBuilder, extensionRegistry);
                  this.setParkingRequest(subBuilder.buildPartial());
                  break;
               }
               default:
                  // Unrecognized tags go to parseUnknownField; when it returns false, the parse of
                  // this request stops with what was read so far.
                  if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                     return this;
                  }
               }
            }
         }

         public boolean hasRequestedLocation() {
            return (this.bitField0_ & 1) == 1;
         }

         public DataTypesProto.ScPoint getRequestedLocation() {
            return this.requestedLocation_;
         }

         public TwForwarding.TwForwardingRequest.Builder setRequestedLocation(DataTypesProto.ScPoint value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.requestedLocation_ = value;
               this.bitField0_ |= 1;
               return this;
            }
         }

         public TwForwarding.TwForwardingRequest.Builder setRequestedLocation(DataTypesProto.ScPoint.Builder builderForValue) {
            this.requestedLocation_ = builderForValue.build();
            this.bitField0_ |= 1;
            return this;
         }

         /**
          * Overlays value onto the current location only when bit 1 is set and the held location
          * is not the shared default; otherwise value is stored as given. Either way bit 1 ends up
          * set.
          */
         public TwForwarding.TwForwardingRequest.Builder mergeRequestedLocation(DataTypesProto.ScPoint value) {
            if ((this.bitField0_ & 1) == 1 && this.requestedLocation_ != DataTypesProto.ScPoint.getDefaultInstance()) {
               this.requestedLocation_ = DataTypesProto.ScPoint.newBuilder(this.requestedLocation_).mergeFrom(value).buildPartial();
            } else {
               this.requestedLocation_ = value;
            }

            this.bitField0_ |= 1;
            return this;
         }

         public TwForwarding.TwForwardingRequest.Builder clearRequestedLocation() {
            this.requestedLocation_ = DataTypesProto.ScPoint.getDefaultInstance();
            this.bitField0_ &= -2;
            return this;
         }

         public boolean hasGcsUuid() {
            return (this.bitField0_ & 2) == 2;
         }

         /**
          * Unlike the message getter, this caches the decoded String even when the bytes are not
          * valid UTF-8, so a later build carries the decoded text, with any replacement
          * characters, instead of the original bytes.
          */
         public String getGcsUuid() {
            Object ref = this.gcsUuid_;
            if (!(ref instanceof String)) {
               this.gcsUuid_ = ((ByteString)ref).toStringUtf8();
               return (String)this.gcsUuid_;
            } else {
               return (String)ref;
            }
         }

         /**
          * The String is stored as given and only encoded when the built request is sized or
          * written.
          */
         public TwForwarding.TwForwardingRequest.Builder setGcsUuid(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 2;
               this.gcsUuid_ = value;
               return this;
            }
         }

         /**
          * Restores the value initFields gave the default instance and clears bit 2.
          */
         public TwForwarding.TwForwardingRequest.Builder clearGcsUuid() {
            this.bitField0_ &= -3;
            this.gcsUuid_ = TwForwarding.TwForwardingRequest.getDefaultInstance().getGcsUuid();
            return this;
         }

         /**
          * Package-private setter that stores raw bytes and sets bit 2; getGcsUuid decodes them
          * later.
          */
         void setGcsUuid(ByteString value) {
            this.bitField0_ |= 2;
            this.gcsUuid_ = value;
         }

         public boolean hasRegion() {
            return (this.bitField0_ & 4) == 4;
         }

         /**
          * Decodes region_ once and keeps the String, whatever the byte content.
          */
         public String getRegion() {
            Object ref = this.region_;
            if (!(ref instanceof String)) {
               this.region_ = ((ByteString)ref).toStringUtf8();
               return (String)this.region_;
            } else {
               return (String)ref;
            }
         }

         public TwForwarding.TwForwardingRequest.Builder setRegion(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 4;
               this.region_ = value;
               return this;
            }
         }

         public TwForwarding.TwForwardingRequest.Builder clearRegion() {
            this.bitField0_ &= -5;
            this.region_ = TwForwarding.TwForwardingRequest.getDefaultInstance().getRegion();
            return this;
         }

         /**
          * The bytes stay as stored until getRegion runs on this builder, or on the built request
          * when they are valid UTF-8.
          */
         void setRegion(ByteString value) {
            this.bitField0_ |= 4;
            this.region_ = value;
         }

         public boolean hasTxnKey() {
            return (this.bitField0_ & 8) == 8;
         }

         /**
          * Same one-time decode for txnKey_.
          */
         public String getTxnKey() {
            Object ref = this.txnKey_;
            if (!(ref instanceof String)) {
               this.txnKey_ = ((ByteString)ref).toStringUtf8();
               return (String)this.txnKey_;
            } else {
               return (String)ref;
            }
         }

         public TwForwarding.TwForwardingRequest.Builder setTxnKey(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 8;
               this.txnKey_ = value;
               return this;
            }
         }

         /**
          * Clears bit 8 with &= -9 and restores the default instance's value.
          */
         public TwForwarding.TwForwardingRequest.Builder clearTxnKey() {
            this.bitField0_ &= -9;
            this.txnKey_ = TwForwarding.TwForwardingRequest.getDefaultInstance().getTxnKey();
            return this;
         }

         void setTxnKey(ByteString value) {
            this.bitField0_ |= 8;
            this.txnKey_ = value;
         }

         public boolean hasClientTypeId() {
            return (this.bitField0_ & 16) == 16;
         }

         public String getClientTypeId() {
            Object ref = this.clientTypeId_;
            if (!(ref instanceof String)) {
               this.clientTypeId_ = ((ByteString)ref).toStringUtf8();
               return (String)this.clientTypeId_;
            } else {
               return (String)ref;
            }
         }

         public TwForwarding.TwForwardingRequest.Builder setClientTypeId(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 16;
               this.clientTypeId_ = value;
               return this;
            }
         }

         /**
          * -17 is the complement of 16, the clientTypeId bit.
          */
         public TwForwarding.TwForwardingRequest.Builder clearClientTypeId() {
            this.bitField0_ &= -17;
            this.clientTypeId_ = TwForwarding.TwForwardingRequest.getDefaultInstance().getClientTypeId();
            return this;
         }

         void setClientTypeId(ByteString value) {
            this.bitField0_ |= 16;
            this.clientTypeId_ = value;
         }

         public boolean hasTrafficCameraRequest() {
            return (this.bitField0_ & 32) == 32;
         }

         public TrafficCameraProto.TrafficCameraRequest getTrafficCameraRequest() {
            return this.trafficCameraRequest_;
         }

         public TwForwarding.TwForwardingRequest.Builder setTrafficCameraRequest(TrafficCameraProto.TrafficCameraRequest value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.trafficCameraRequest_ = value;
               this.bitField0_ |= 32;
               return this;
            }
         }

         /**
          * Calls build on the sub-builder, so an uninitialized traffic camera request throws at
          * this point.
          */
         public TwForwarding.TwForwardingRequest.Builder setTrafficCameraRequest(TrafficCameraProto.TrafficCameraRequest.Builder builderForValue) {
            this.trafficCameraRequest_ = builderForValue.build();
            this.bitField0_ |= 32;
            return this;
         }

         /**
          * Bit 32 gates the merge; with no traffic camera request set, merging R just stores R and
          * sets bit 32.
          */
         public TwForwarding.TwForwardingRequest.Builder mergeTrafficCameraRequest(TrafficCameraProto.TrafficCameraRequest value) {
            if ((this.bitField0_ & 32) == 32 && this.trafficCameraRequest_ != TrafficCameraProto.TrafficCameraRequest.getDefaultInstance()) {
               this.trafficCameraRequest_ = TrafficCameraProto.TrafficCameraRequest.newBuilder(this.trafficCameraRequest_).mergeFrom(value).buildPartial();
            } else {
               this.trafficCameraRequest_ = value;
            }

            this.bitField0_ |= 32;
            return this;
         }

         public TwForwarding.TwForwardingRequest.Builder clearTrafficCameraRequest() {
            this.trafficCameraRequest_ = TrafficCameraProto.TrafficCameraRequest.getDefaultInstance();
            this.bitField0_ &= -33;
            return this;
         }

         public boolean hasLocalSearchRequest() {
            return (this.bitField0_ & 64) == 64;
         }

         public LocalSearchProto.LocalSearchRequest getLocalSearchRequest() {
            return this.localSearchRequest_;
         }

         public TwForwarding.TwForwardingRequest.Builder setLocalSearchRequest(LocalSearchProto.LocalSearchRequest value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.localSearchRequest_ = value;
               this.bitField0_ |= 64;
               return this;
            }
         }

         public TwForwarding.TwForwardingRequest.Builder setLocalSearchRequest(LocalSearchProto.LocalSearchRequest.Builder builderForValue) {
            this.localSearchRequest_ = builderForValue.build();
            this.bitField0_ |= 64;
            return this;
         }

         /**
          * Bit 64 gates the merge; the combined request comes from buildPartial and so is not
          * checked here.
          */
         public TwForwarding.TwForwardingRequest.Builder mergeLocalSearchRequest(LocalSearchProto.LocalSearchRequest value) {
            if ((this.bitField0_ & 64) == 64 && this.localSearchRequest_ != LocalSearchProto.LocalSearchRequest.getDefaultInstance()) {
               this.localSearchRequest_ = LocalSearchProto.LocalSearchRequest.newBuilder(this.localSearchRequest_).mergeFrom(value).buildPartial();
            } else {
               this.localSearchRequest_ = value;
            }

            this.bitField0_ |= 64;
            return this;
         }

         public TwForwarding.TwForwardingRequest.Builder clearLocalSearchRequest() {
            this.localSearchRequest_ = LocalSearchProto.LocalSearchRequest.getDefaultInstance();
            this.bitField0_ &= -65;
            return this;
         }

         public boolean hasParkingRequest() {
            return (this.bitField0_ & 128) == 128;
         }

         public Parking.ParkingRequest getParkingRequest() {
            return this.parkingRequest_;
         }

         public TwForwarding.TwForwardingRequest.Builder setParkingRequest(Parking.ParkingRequest value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.parkingRequest_ = value;
               this.bitField0_ |= 128;
               return this;
            }
         }

         public TwForwarding.TwForwardingRequest.Builder setParkingRequest(Parking.ParkingRequest.Builder builderForValue) {
            this.parkingRequest_ = builderForValue.build();
            this.bitField0_ |= 128;
            return this;
         }

         /**
          * Bit 128 gates the merge; a held value identical to the shared default instance is
          * replaced rather than merged.
          */
         public TwForwarding.TwForwardingRequest.Builder mergeParkingRequest(Parking.ParkingRequest value) {
            if ((this.bitField0_ & 128) == 128 && this.parkingRequest_ != Parking.ParkingRequest.getDefaultInstance()) {
               this.parkingRequest_ = Parking.ParkingRequest.newBuilder(this.parkingRequest_).mergeFrom(value).buildPartial();
            } else {
               this.parkingRequest_ = value;
            }

            this.bitField0_ |= 128;
            return this;
         }

         /**
          * Clears bit 128 through its complement -129 and restores the shared default.
          */
         public TwForwarding.TwForwardingRequest.Builder clearParkingRequest() {
            this.parkingRequest_ = Parking.ParkingRequest.getDefaultInstance();
            this.bitField0_ &= -129;
            return this;
         }
      }
   }

   /**
    * Read-only view shared by the request and its Builder; the text getters return String in both,
    * whether bytes or a String is stored.
    */
   public interface TwForwardingRequestOrBuilder extends MessageLiteOrBuilder {
      boolean hasRequestedLocation();

      DataTypesProto.ScPoint getRequestedLocation();

      boolean hasGcsUuid();

      String getGcsUuid();

      boolean hasRegion();

      String getRegion();

      boolean hasTxnKey();

      String getTxnKey();

      boolean hasClientTypeId();

      String getClientTypeId();

      boolean hasTrafficCameraRequest();

      TrafficCameraProto.TrafficCameraRequest getTrafficCameraRequest();

      boolean hasLocalSearchRequest();

      LocalSearchProto.LocalSearchRequest getLocalSearchRequest();

      boolean hasParkingRequest();

      Parking.ParkingRequest getParkingRequest();
   }
}
