/*
 * Defines the protobuf lite messages for group live tracking: a shared success/failure result
 * block, single track points and track points labelled with a user, requests and responses for
 * live-track connections and for last known locations, and an envelope that can carry any of those
 * four request and response messages. Each message is immutable once built. Its nested Builder
 * holds the field values plus a presence bit mask, and buildPartial hands that state to a new
 * message. Parsing runs through each Builder's mergeFrom(CodedInputStream, ...), which dispatches
 * on wire tags, and then buildParsed rejects a result that lacks a required field. Messages cache
 * their size and their required-field check after the first computation. The ActivityType enum
 * nested in the otherwise empty FitnessPointData is shared by track points and connection
 * requests.
 */
package com.garmin.proto.generated;

import java.util.List;

/**
 * Outer holder type: every message, builder and enum here is a static nested member, and the
 * private constructor below keeps the holder itself from being instantiated.
 */
public final class GDIGroupLiveTrack {
  private GDIGroupLiveTrack() {}
  /**
   * Leaves the registry untouched: no type in this file declares extensions, so there is nothing
   * to add, but callers can still pass a registry in the same way as for other message files.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Why a group-track request failed. UNDEFINED, number 0, is the only value the code names.
   */
  public enum ResponseFailureStatus
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * The first constructor argument is the declaration index and the second the wire number; the
     * constructor keeps only the wire number, which getNumber returns and writeEnum puts on the
     * wire.
     */
    UNDEFINED(0, 0),
    ;
    
    /**
     * Wire number of UNDEFINED as a compile-time constant, usable in switch statements where the
     * enum constant itself cannot appear as an int.
     */
    public static final int UNDEFINED_VALUE = 0;
    
    
    public final int getNumber() { return value; }
    
    /**
     * Maps a wire number back to a constant. Any number other than 0 yields null, and every parser
     * in this file treats null as "drop this value and leave the field's presence bit as it was".
     */
    public static ResponseFailureStatus valueOf(int value) {
      switch (value) {
        case 0: return UNDEFINED;
        default: return null;
      }
    }
    
    public static com.google.protobuf.Internal.EnumLiteMap<ResponseFailureStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lookup object the protobuf runtime can use to turn numbers into constants; it only forwards
     * to valueOf, so it also answers null for numbers this enum does not define.
     */
    private static com.google.protobuf.Internal.EnumLiteMap<ResponseFailureStatus>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ResponseFailureStatus>() {
            public ResponseFailureStatus findValueByNumber(int number) {
              return ResponseFailureStatus.valueOf(number);
            }
          };
    
    private final int value;
    
    /**
     * The index argument is ignored; only the wire number is stored, so equality of wire numbers,
     * not declaration order, is what survives a round trip.
     */
    private ResponseFailureStatus(int index, int value) {
      this.value = value;
    }
    
  }
  
  public interface GroupTrackResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
    
    
    boolean hasSuccess();
    
    boolean getSuccess();
    
    
    boolean hasFailureStatus();
    
    ResponseFailureStatus getFailureStatus();
  }
  /**
   * Result block embedded as field 1 of both response messages: field 1 is a required success flag
   * and field 2 an optional failure status. Getters return the stored value even when the presence
   * bit is clear, so callers must use hasSuccess or hasFailureStatus to tell an explicit false or
   * UNDEFINED from an absent field.
   */
  public static final class GroupTrackResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements GroupTrackResponseOrBuilder {
    
    /**
     * Called only from Builder.buildPartial, which then assigns every field and the translated
     * presence bits directly on the new instance.
     */
    private GroupTrackResponse(Builder builder) {
      super(builder);
    }
    /**
     * Used only for the shared default instance; its fields are filled by initFields in the static
     * block instead of by a builder.
     */
    private GroupTrackResponse(boolean noInit) {}
    private static final GroupTrackResponse defaultInstance;
    static {
      // The default instance keeps bitField0_ at zero, so every has-method on it returns false;
      // containing messages use it as the value of an absent nested field, and mergeFrom compares
      // against it by identity.
      defaultInstance = new GroupTrackResponse(true);
      defaultInstance.initFields();
    }
    
    public static GroupTrackResponse getDefaultInstance() {
      return defaultInstance;
    }
    
    public GroupTrackResponse getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Presence mask: bit 0x1 marks success as set and bit 0x2 marks failureStatus. Both the
     * has-methods and serialization read it, so a field whose bit is clear is not written even
     * when its value differs from the default.
     */
    private int bitField0_;
    
    public static final int SUCCESS_FIELD_NUMBER = 1;
    private boolean success_;
    
    public boolean hasSuccess() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    public boolean getSuccess() {
      return success_;
    }
    
    
    public static final int FAILURESTATUS_FIELD_NUMBER = 2;
    private ResponseFailureStatus failureStatus_;
    
    public boolean hasFailureStatus() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    
    public ResponseFailureStatus getFailureStatus() {
      return failureStatus_;
    }
    
    
    /**
     * Supplies the values getters return for absent fields; only the static block calls it,
     * because messages built from a builder receive every field from buildPartial.
     */
    private void initFields() {
      success_ = false;
      failureStatus_ = ResponseFailureStatus.UNDEFINED;
    }
    /**
     * Cached answer of isInitialized: -1 means not computed yet, 0 means incomplete and 1
     * complete. Caching holds because a built message's fields are not reassigned after
     * buildPartial returns.
     */
    private byte memoizedIsInitialized = -1;
    
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      // success is the only required field in this message; a missing failure status still leaves
      // the message complete.
      if (!hasSuccess()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Cached byte count of the encoded message, with -1 meaning not computed yet; filled by the
     * first getSerializedSize call.
     */
    private int memoizedSerializedSize = -1;
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the size cache before any byte is written; the returned value itself is not used
      // here.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBool(1, success_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // The enum travels as its number, so a reader that receives any number other than 0 in
        // field 2 drops it through valueOf returning null.
        output.writeEnum(2, failureStatus_.getNumber());
      }
    }
    
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // Worked size: with both fields set, field 1 costs one tag byte plus one bool byte and field
      // 2 one tag byte plus one varint byte for number 0, so the total is 4 bytes; with neither
      // set it is 0.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(1, success_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, failureStatus_.getNumber());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Every parseFrom overload feeds a fresh builder and then calls buildParsed, so a payload
     * without field 1 fails with InvalidProtocolBufferException instead of returning an incomplete
     * message.
     */
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Reads a varint length prefix and then exactly that many bytes; mergeDelimitedFrom returns
     * false when the stream is already at its end, which turns into a null result so callers can
     * read messages until null.
     */
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse parseDelimitedFrom(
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
    
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return Builder.create();
    }
    /**
     * Returns a builder pre-filled by merging this message; because mergeFrom copies only fields
     * whose presence bit is set, presence survives the round trip.
     */
    public Builder toBuilder() { return newBuilder(this); }
    
    public static Builder newBuilder(com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    
    /**
     * Mutable counterpart holding its own copy of each field and a presence mask with the same bit
     * layout as the message. build, buildPartial and buildParsed copy the values out, so later
     * setter calls do not alter messages already built.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse, Builder>
          implements com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponseOrBuilder {
      private int bitField0_;
      private boolean success_;
      /**
       * Starts at UNDEFINED rather than null so getFailureStatus on a fresh builder returns a
       * constant that writeTo can call getNumber on.
       */
      private ResponseFailureStatus failureStatus_ = ResponseFailureStatus.UNDEFINED;
      
      // Construct using com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      /**
       * Empty hook: this builder keeps no nested field builders that would need creating up front.
       */
      private void maybeForceBuilderInitialization() {
      }
      
      private static Builder create() {
        Builder builder = new Builder();
        return builder;
      }
      
      /**
       * Resets each value to its default and clears its bit after the superclass reset, leaving
       * the builder equivalent to a new one.
       */
      public Builder clear() {
        super.clear();
        success_ = false;
        bitField0_ = (bitField0_ & ~0x00000001);
        failureStatus_ = ResponseFailureStatus.UNDEFINED;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      
      /**
       * Duplicates by building a partial message from this builder and merging it into a new
       * builder; incomplete state is copied as is because buildPartial performs no check.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse.getDefaultInstance();
      }
      
      /**
       * Throws UninitializedMessageException when success was never set; buildPartial returns the
       * incomplete message instead.
       */
      public com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse build() {
        com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Same completeness check as build, but the failure is converted to
       * InvalidProtocolBufferException, the checked exception the parseFrom methods declare.
       */
      private com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Builder and message use the same bit for each field here, so each bit is copied across
       * unchanged. Values are assigned whether or not their bit is set, so an unset field carries
       * its default into the message.
       */
      public com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse buildPartial() {
        com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse result = new com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.success_ = success_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.failureStatus_ = failureStatus_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Fields set in other overwrite this builder's values, and fields absent in other leave the
       * builder as it was. The identity test returns early for the default instance, whose
       * presence mask is known to be empty.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse other) {
        if (other == com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse.getDefaultInstance()) return this;
        if (other.hasSuccess()) {
          setSuccess(other.getSuccess());
        }
        if (other.hasFailureStatus()) {
          setFailureStatus(other.getFailureStatus());
        }
        return this;
      }
      
      /**
       * Lets callers test completeness before calling build; unlike the message version it is not
       * cached, because the builder can still change.
       */
      public final boolean isInitialized() {
        if (!hasSuccess()) {
          return false;
        }
        return true;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Reads tag after tag until the input ends. A tag is the field number shifted left by
        // three bits plus the wire type, so case 8 is field 1 as a varint (1<<3|0) and case 16 is
        // field 2 as a varint (2<<3|0).
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input, which ends a top-level parse.
            case 0:
              
              return this;
            default: {
              // Tags this message does not know are skipped by parseUnknownField; it returns false
              // on an end-group tag, which ends the parse of a group-encoded message.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            case 8: {
              // A later repeat of field 1 in the same input overwrites the earlier value, so the
              // last occurrence wins.
              bitField0_ |= 0x00000001;
              success_ = input.readBool();
              break;
            }
            case 16: {
              // An unknown number, for example 3, makes valueOf return null; the value is then
              // discarded and the presence bit keeps its earlier state, so a previously read valid
              // status survives.
              int rawValue = input.readEnum();
              ResponseFailureStatus value = ResponseFailureStatus.valueOf(rawValue);
              if (value != null) {
                bitField0_ |= 0x00000002;
                failureStatus_ = value;
              }
              break;
            }
          }
        }
      }
      
      
      
      public boolean hasSuccess() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      
      public boolean getSuccess() {
        return success_;
      }
      
      /**
       * Setting the bit is what makes the builder pass isInitialized, even when the value set is
       * false.
       */
      public Builder setSuccess(boolean value) {
        bitField0_ |= 0x00000001;
        success_ = value;
        return this;
      }
      
      /**
       * Clearing bit 0x1 makes build fail again until setSuccess is called.
       */
      public Builder clearSuccess() {
        bitField0_ = (bitField0_ & ~0x00000001);
        success_ = false;
        return this;
      }
      
      
      public boolean hasFailureStatus() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      
      public ResponseFailureStatus getFailureStatus() {
        return failureStatus_;
      }
      
      /**
       * Null is rejected immediately, so writeTo can call getNumber on the stored status without a
       * null check.
       */
      public Builder setFailureStatus(ResponseFailureStatus value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        failureStatus_ = value;
        return this;
      }
      
      /**
       * Restores UNDEFINED and clears bit 0x2 so the status is left out of the encoding.
       */
      public Builder clearFailureStatus() {
        bitField0_ = (bitField0_ & ~0x00000002);
        failureStatus_ = ResponseFailureStatus.UNDEFINED;
        return this;
      }
    }
  }
  
  public interface LiveConnectionTrackPointOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
    
    
    boolean hasSessionId();
    
    String getSessionId();
    
    
    boolean hasReportedTimestamp();
    
    long getReportedTimestamp();
    
    
    boolean hasPosition();
    
    com.garmin.proto.generated.GDIDataTypes.ScPoint getPosition();
    
    
    boolean hasSpeedMps();
    
    double getSpeedMps();
    
    
    boolean hasHeadingSc();
    
    int getHeadingSc();
    
    
    boolean hasActivityType();
    
    com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.ActivityType getActivityType();
  }
  /**
   * One position report for a session: field 1 session id (required), 2 reported timestamp, 3
   * position as a nested ScPoint, 4 speed as a double, 5 heading, 6 activity type. Only the
   * session id is mandatory, and a present position must itself pass its own completeness check.
   */
  public static final class LiveConnectionTrackPoint extends
      com.google.protobuf.GeneratedMessageLite
      implements LiveConnectionTrackPointOrBuilder {
    
    private LiveConnectionTrackPoint(Builder builder) {
      super(builder);
    }
    private LiveConnectionTrackPoint(boolean noInit) {}
    private static final LiveConnectionTrackPoint defaultInstance;
    static {
      defaultInstance = new LiveConnectionTrackPoint(true);
      defaultInstance.initFields();
    }
    
    public static LiveConnectionTrackPoint getDefaultInstance() {
      return defaultInstance;
    }
    
    public LiveConnectionTrackPoint getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private int bitField0_;
    
    public static final int SESSION_ID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or the raw ByteString read from the wire; getSessionId and
     * getSessionIdBytes convert between the two on demand and store the converted form back into
     * this field.
     */
    private Object sessionId_;
    
    public boolean hasSessionId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    /**
     * Decodes the stored bytes as UTF-8 on first access. The decoded String replaces the bytes
     * only when they are valid UTF-8; otherwise the original bytes are kept, so writeTo re-emits
     * exactly what was received while the caller still gets a decoded string.
     */
    public String getSessionId() {
      Object ref = sessionId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          sessionId_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a String as UTF-8 once and caches the bytes, so getSerializedSize and writeTo do not
     * encode twice; afterwards the field holds a ByteString and getSessionId decodes it again when
     * asked.
     */
    private com.google.protobuf.ByteString getSessionIdBytes() {
      Object ref = sessionId_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        sessionId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    public static final int REPORTED_TIMESTAMP_FIELD_NUMBER = 2;
    /**
     * Written as an unsigned 64-bit varint, so a value up to 127 takes one byte after the tag and
     * a negative long takes ten.
     */
    private long reportedTimestamp_;
    
    public boolean hasReportedTimestamp() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    
    public long getReportedTimestamp() {
      return reportedTimestamp_;
    }
    
    
    public static final int POSITION_FIELD_NUMBER = 3;
    /**
     * Points to the ScPoint default instance when absent rather than null, so getPosition can be
     * called without checking hasPosition first.
     */
    private com.garmin.proto.generated.GDIDataTypes.ScPoint position_;
    
    public boolean hasPosition() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    
    public com.garmin.proto.generated.GDIDataTypes.ScPoint getPosition() {
      return position_;
    }
    
    
    public static final int SPEED_MPS_FIELD_NUMBER = 4;
    /**
     * Written as a fixed 64-bit double: field 4 always costs 9 bytes when present, one tag byte
     * plus eight value bytes, whatever the speed.
     */
    private double speedMps_;
    
    public boolean hasSpeedMps() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    
    public double getSpeedMps() {
      return speedMps_;
    }
    
    
    public static final int HEADING_SC_FIELD_NUMBER = 5;
    /**
     * Written with ZigZag sint32 encoding, so small negative numbers stay short: -1 encodes as
     * varint 1 and 1 as varint 2, one byte each, where a plain int32 -1 would take ten bytes.
     */
    private int headingSc_;
    
    public boolean hasHeadingSc() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    
    public int getHeadingSc() {
      return headingSc_;
    }
    
    
    public static final int ACTIVITY_TYPE_FIELD_NUMBER = 6;
    /**
     * Defaults to CYCLING because that constant has number 0; hasActivityType is the only way to
     * tell an explicit CYCLING from an absent field.
     */
    private com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.ActivityType activityType_;
    
    public boolean hasActivityType() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    
    public com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.ActivityType getActivityType() {
      return activityType_;
    }
    
    
    private void initFields() {
      sessionId_ = "";
      reportedTimestamp_ = 0L;
      position_ = com.garmin.proto.generated.GDIDataTypes.ScPoint.getDefaultInstance();
      speedMps_ = 0D;
      headingSc_ = 0;
      activityType_ = com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.ActivityType.CYCLING;
    }
    private byte memoizedIsInitialized = -1;
    
    /**
     * Checks the required session id first, then asks a present position whether it is complete;
     * the overall answer is cached here, and the nested check uses the position's own cache.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      if (!hasSessionId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (hasPosition()) {
        if (!getPosition().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    private int memoizedSerializedSize = -1;
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // The id is written with writeBytes rather than writeString, so a cached ByteString,
        // including invalid UTF-8 kept by getSessionId, passes through unchanged.
        output.writeBytes(1, getSessionIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt64(2, reportedTimestamp_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // writeMessage emits the nested point's length as a varint before its bytes, taking the
        // length from the point's own getSerializedSize.
        output.writeMessage(3, position_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeDouble(4, speedMps_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        // Must stay paired with computeSInt32Size in getSerializedSize; mixing a plain int32 write
        // with the sint32 size would make the cached size disagree with the bytes written.
        output.writeSInt32(5, headingSc_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeEnum(6, activityType_.getNumber());
      }
    }
    
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // Worked size for a point holding only session id "abc" and timestamp 5: field 1 costs 1 tag
      // + 1 length + 3 bytes = 5, field 2 costs 1 tag + 1 varint byte = 2, total 7.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getSessionIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(2, reportedTimestamp_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, position_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(4, speedMps_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeSInt32Size(5, headingSc_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(6, activityType_.getNumber());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Parsing through buildParsed rejects an input that lacks field 1 or carries a position that
     * fails its own completeness check.
     */
    public static com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Returns null only when the stream has no more data before the length prefix; a truncated
     * message after the prefix still raises an exception.
     */
    public static com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint parseDelimitedFrom(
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
    
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return Builder.create();
    }
    /**
     * Pre-fills a builder from this message; the position is merged rather than assigned, which
     * for a fresh builder amounts to taking the same ScPoint instance.
     */
    public Builder toBuilder() { return newBuilder(this); }
    
    public static Builder newBuilder(com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    
    /**
     * Builder bits match the message: 0x1 session id, 0x2 timestamp, 0x4 position, 0x8 speed, 0x10
     * heading, 0x20 activity type. Field declarations are grouped by type, so the masks, not the
     * declaration order, tie each value to its field.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint, Builder>
          implements com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPointOrBuilder {
      private int bitField0_;
      private int headingSc_;
      private long reportedTimestamp_;
      private double speedMps_;
      private Object sessionId_ = "";
      private com.garmin.proto.generated.GDIDataTypes.ScPoint position_ = com.garmin.proto.generated.GDIDataTypes.ScPoint.getDefaultInstance();
      private com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.ActivityType activityType_ = com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.ActivityType.CYCLING;
      
      // Construct using com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      private static Builder create() {
        Builder builder = new Builder();
        return builder;
      }
      
      /**
       * Resets all six fields and their bits; the session id goes back to the empty string and the
       * position to the shared ScPoint default.
       */
      public Builder clear() {
        super.clear();
        sessionId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        reportedTimestamp_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        position_ = com.garmin.proto.generated.GDIDataTypes.ScPoint.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        speedMps_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000008);
        headingSc_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        activityType_ = com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.ActivityType.CYCLING;
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }
      
      /**
       * The clone receives the same String or ByteString and ScPoint references, which is workable
       * because both kinds of value are immutable.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint.getDefaultInstance();
      }
      
      /**
       * Throws when the session id is missing or a present position is incomplete.
       */
      public com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint build() {
        com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      private com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Assigns references, not copies: the position object and the session id String or
       * ByteString become shared with the new message. All six bits map one to one.
       */
      public com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint buildPartial() {
        com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint result = new com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.sessionId_ = sessionId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.reportedTimestamp_ = reportedTimestamp_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.position_ = position_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.speedMps_ = speedMps_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.headingSc_ = headingSc_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.activityType_ = activityType_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Scalar fields and the session id are overwritten when set in other, but the position goes
       * through mergePosition, so an existing position is combined with the incoming one field by
       * field instead of being replaced.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint other) {
        if (other == com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint.getDefaultInstance()) return this;
        if (other.hasSessionId()) {
          setSessionId(other.getSessionId());
        }
        if (other.hasReportedTimestamp()) {
          setReportedTimestamp(other.getReportedTimestamp());
        }
        if (other.hasPosition()) {
          mergePosition(other.getPosition());
        }
        if (other.hasSpeedMps()) {
          setSpeedMps(other.getSpeedMps());
        }
        if (other.hasHeadingSc()) {
          setHeadingSc(other.getHeadingSc());
        }
        if (other.hasActivityType()) {
          setActivityType(other.getActivityType());
        }
        return this;
      }
      
      /**
       * Mirrors the message rule without caching, since the builder can still change between
       * calls.
       */
      public final boolean isInitialized() {
        if (!hasSessionId()) {
          return false;
        }
        if (hasPosition()) {
          if (!getPosition().isInitialized()) {
            return false;
          }
        }
        return true;
      }
      
      /**
       * Tags handled here: 10 is field 1 length-delimited (1<<3|2), 16 field 2 varint, 26 field 3
       * length-delimited, 33 field 4 fixed64 (4<<3|1), 40 field 5 varint, 48 field 6 varint.
       */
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
            case 10: {
              bitField0_ |= 0x00000001;
              // Stored as raw bytes; UTF-8 decoding waits until getSessionId is called on the
              // builder or on the built message.
              sessionId_ = input.readBytes();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              reportedTimestamp_ = input.readUInt64();
              break;
            }
            case 26: {
              // Seeding the sub-builder with the current position makes a second occurrence of
              // field 3 in the input merge into the first instead of replacing it.
              com.garmin.proto.generated.GDIDataTypes.ScPoint.Builder subBuilder = com.garmin.proto.generated.GDIDataTypes.ScPoint.newBuilder();
              if (hasPosition()) {
                subBuilder.mergeFrom(getPosition());
              }
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial is used so an incomplete nested point does not abort the parse here;
              // the outer buildParsed check reaches it through isInitialized.
              setPosition(subBuilder.buildPartial());
              break;
            }
            case 33: {
              bitField0_ |= 0x00000008;
              speedMps_ = input.readDouble();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              // readSInt32 undoes the ZigZag encoding used by writeSInt32, so varint 1 comes back
              // as -1.
              headingSc_ = input.readSInt32();
              break;
            }
            case 48: {
              int rawValue = input.readEnum();
              // A number outside 0 to 9, for example 12, yields null and is dropped without
              // touching bit 0x20, so an earlier valid activity type is kept.
              com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.ActivityType value = com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.ActivityType.valueOf(rawValue);
              if (value != null) {
                bitField0_ |= 0x00000020;
                activityType_ = value;
              }
              break;
            }
          }
        }
      }
      
      
      
      public boolean hasSessionId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      
      /**
       * Unlike the message getter, this stores the decoded String back even when the bytes were
       * not valid UTF-8, so a later build carries the decoded text instead of the original bytes.
       */
      public String getSessionId() {
        Object ref = sessionId_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          sessionId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      public Builder setSessionId(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        sessionId_ = value;
        return this;
      }
      /**
       * Resets to the default instance's value, the empty string, and clears bit 0x1, so build
       * fails until a new id is set.
       */
      public Builder clearSessionId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        sessionId_ = getDefaultInstance().getSessionId();
        return this;
      }
      /**
       * Package-private path that stores bytes without decoding; unlike setSessionId(String) it
       * performs no null check and returns nothing.
       */
      void setSessionId(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000001;
        sessionId_ = value;
      }
      
      
      public boolean hasReportedTimestamp() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      
      public long getReportedTimestamp() {
        return reportedTimestamp_;
      }
      
      public Builder setReportedTimestamp(long value) {
        bitField0_ |= 0x00000002;
        reportedTimestamp_ = value;
        return this;
      }
      
      public Builder clearReportedTimestamp() {
        bitField0_ = (bitField0_ & ~0x00000002);
        reportedTimestamp_ = 0L;
        return this;
      }
      
      
      public boolean hasPosition() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      
      public com.garmin.proto.generated.GDIDataTypes.ScPoint getPosition() {
        return position_;
      }
      
      /**
       * Replaces any existing position outright; use mergePosition to combine field by field
       * instead.
       */
      public Builder setPosition(com.garmin.proto.generated.GDIDataTypes.ScPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        position_ = value;
        bitField0_ |= 0x00000004;
        return this;
      }
      
      /**
       * Calls build on the given builder, so an incomplete ScPoint throws at this call instead of
       * being stored.
       */
      public Builder setPosition(
          com.garmin.proto.generated.GDIDataTypes.ScPoint.Builder builderForValue) {
        position_ = builderForValue.build();
        bitField0_ |= 0x00000004;
        return this;
      }
      
      /**
       * Takes value as is when no position is set or the current one is the shared default;
       * otherwise builds a new ScPoint from the current one merged with value, leaving both inputs
       * unchanged.
       */
      public Builder mergePosition(com.garmin.proto.generated.GDIDataTypes.ScPoint value) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
              position_ != com.garmin.proto.generated.GDIDataTypes.ScPoint.getDefaultInstance()) {
          position_ =
            com.garmin.proto.generated.GDIDataTypes.ScPoint.newBuilder(position_).mergeFrom(value).buildPartial();
        } else {
          position_ = value;
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      
      /**
       * Restores the shared default ScPoint and clears bit 0x4 so the position is omitted on the
       * wire.
       */
      public Builder clearPosition() {
        position_ = com.garmin.proto.generated.GDIDataTypes.ScPoint.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      
      
      public boolean hasSpeedMps() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      
      public double getSpeedMps() {
        return speedMps_;
      }
      
      /**
       * Any double is accepted, including NaN and negatives; the value is written as its
       * eight-byte form unchanged.
       */
      public Builder setSpeedMps(double value) {
        bitField0_ |= 0x00000008;
        speedMps_ = value;
        return this;
      }
      
      public Builder clearSpeedMps() {
        bitField0_ = (bitField0_ & ~0x00000008);
        speedMps_ = 0D;
        return this;
      }
      
      
      public boolean hasHeadingSc() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      
      public int getHeadingSc() {
        return headingSc_;
      }
      
      /**
       * Any int is accepted; negative values stay compact on the wire because of the sint32
       * encoding.
       */
      public Builder setHeadingSc(int value) {
        bitField0_ |= 0x00000010;
        headingSc_ = value;
        return this;
      }
      
      public Builder clearHeadingSc() {
        bitField0_ = (bitField0_ & ~0x00000010);
        headingSc_ = 0;
        return this;
      }
      
      
      public boolean hasActivityType() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      
      public com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.ActivityType getActivityType() {
        return activityType_;
      }
      
      /**
       * Null is refused so the getNumber call in writeTo always has a constant to work on.
       */
      public Builder setActivityType(com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.ActivityType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        activityType_ = value;
        return this;
      }
      
      public Builder clearActivityType() {
        bitField0_ = (bitField0_ & ~0x00000020);
        activityType_ = com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.ActivityType.CYCLING;
        return this;
      }
    }
  }
  
  public interface LiveConnectionUserTrackPointOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
    
    
    boolean hasUserDisplayName();
    
    String getUserDisplayName();
    
    
    boolean hasTrackPoint();
    
    com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint getTrackPoint();
    
    
    boolean hasIsLivetrackMessagingAvailable();
    
    boolean getIsLivetrackMessagingAvailable();
  }
  /**
   * Wraps a track point with a required display name (field 1), the point itself (field 2) and a
   * messaging availability flag (field 3); it is the element type of the repeated field 2 in
   * GetLiveTrackConnectionsResponse.
   */
  public static final class LiveConnectionUserTrackPoint extends
      com.google.protobuf.GeneratedMessageLite
      implements LiveConnectionUserTrackPointOrBuilder {
    
    private LiveConnectionUserTrackPoint(Builder builder) {
      super(builder);
    }
    private LiveConnectionUserTrackPoint(boolean noInit) {}
    private static final LiveConnectionUserTrackPoint defaultInstance;
    static {
      defaultInstance = new LiveConnectionUserTrackPoint(true);
      defaultInstance.initFields();
    }
    
    public static LiveConnectionUserTrackPoint getDefaultInstance() {
      return defaultInstance;
    }
    
    public LiveConnectionUserTrackPoint getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private int bitField0_;
    
    public static final int USER_DISPLAY_NAME_FIELD_NUMBER = 1;
    /**
     * Holds a String or a ByteString, converted lazily in the same way as the session id of
     * LiveConnectionTrackPoint.
     */
    private Object userDisplayName_;
    
    public boolean hasUserDisplayName() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    /**
     * Replaces the stored bytes with the decoded String only when they are valid UTF-8, so invalid
     * input is re-encoded byte for byte on output.
     */
    public String getUserDisplayName() {
      Object ref = userDisplayName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          userDisplayName_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes once and keeps the bytes for later size and write calls, so the field flips back to
     * a ByteString after serialization.
     */
    private com.google.protobuf.ByteString getUserDisplayNameBytes() {
      Object ref = userDisplayName_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        userDisplayName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    public static final int TRACK_POINT_FIELD_NUMBER = 2;
    /**
     * Defaults to the LiveConnectionTrackPoint default instance, whose session id is empty and
     * whose presence mask is zero.
     */
    private com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint trackPoint_;
    
    public boolean hasTrackPoint() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    
    public com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint getTrackPoint() {
      return trackPoint_;
    }
    
    
    public static final int IS_LIVETRACK_MESSAGING_AVAILABLE_FIELD_NUMBER = 3;
    private boolean isLivetrackMessagingAvailable_;
    
    public boolean hasIsLivetrackMessagingAvailable() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    
    public boolean getIsLivetrackMessagingAvailable() {
      return isLivetrackMessagingAvailable_;
    }
    
    
    private void initFields() {
      userDisplayName_ = "";
      trackPoint_ = com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint.getDefaultInstance();
      isLivetrackMessagingAvailable_ = false;
    }
    private byte memoizedIsInitialized = -1;
    
    /**
     * A present track point counts as complete only if its own session id is set and any position
     * it carries is complete, so this check can fail two levels down.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      if (!hasUserDisplayName()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (hasTrackPoint()) {
        if (!getTrackPoint().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    private int memoizedSerializedSize = -1;
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Written from the cached bytes, so a name that arrived as invalid UTF-8 goes out
        // unchanged.
        output.writeBytes(1, getUserDisplayNameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, trackPoint_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBool(3, isLivetrackMessagingAvailable_);
      }
    }
    
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // Worked size: a 2-byte display name costs 1 tag + 1 length + 2 = 4, the messaging flag 1 +
      // 1 = 2, and a track point whose body is 7 bytes costs 1 tag + 1 length + 7 = 9, giving 15
      // in total.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getUserDisplayNameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, trackPoint_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(3, isLivetrackMessagingAvailable_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * A parsed result must have field 1 and, if field 2 is present, a complete track point;
     * otherwise InvalidProtocolBufferException is thrown.
     */
    public static com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint parseDelimitedFrom(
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
    
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public static Builder newBuilder(com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    
    /**
     * Builder bits match the message: 0x1 display name, 0x2 track point, 0x4 messaging flag, so
     * buildPartial copies the mask unchanged.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint, Builder>
          implements com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPointOrBuilder {
      private int bitField0_;
      private boolean isLivetrackMessagingAvailable_;
      private Object userDisplayName_ = "";
      private com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint trackPoint_ = com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint.getDefaultInstance();
      
      // Construct using com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      private static Builder create() {
        Builder builder = new Builder();
        return builder;
      }
      
      /**
       * Drops the track point back to the shared default, so a builder reused after clear starts
       * with no nested point.
       */
      public Builder clear() {
        super.clear();
        userDisplayName_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        trackPoint_ = com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        isLivetrackMessagingAvailable_ = false;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint.getDefaultInstance();
      }
      
      public com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint build() {
        com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      private com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * The track point is shared by reference with the new message; it is itself an immutable
       * built message.
       */
      public com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint buildPartial() {
        com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint result = new com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.userDisplayName_ = userDisplayName_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.trackPoint_ = trackPoint_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.isLivetrackMessagingAvailable_ = isLivetrackMessagingAvailable_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * The display name and flag are overwritten when set in other; the track point is merged
       * through mergeTrackPoint, which combines the two points' fields.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint other) {
        if (other == com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint.getDefaultInstance()) return this;
        if (other.hasUserDisplayName()) {
          setUserDisplayName(other.getUserDisplayName());
        }
        if (other.hasTrackPoint()) {
          mergeTrackPoint(other.getTrackPoint());
        }
        if (other.hasIsLivetrackMessagingAvailable()) {
          setIsLivetrackMessagingAvailable(other.getIsLivetrackMessagingAvailable());
        }
        return this;
      }
      
      public final boolean isInitialized() {
        if (!hasUserDisplayName()) {
          return false;
        }
        if (hasTrackPoint()) {
          if (!getTrackPoint().isInitialized()) {
            return false;
          }
        }
        return true;
      }
      
      /**
       * Tags handled here: 10 is field 1 length-delimited, 18 field 2 length-delimited (2<<3|2)
       * and 24 field 3 varint (3<<3|0).
       */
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
            case 10: {
              bitField0_ |= 0x00000001;
              userDisplayName_ = input.readBytes();
              break;
            }
            case 18: {
              // Seeding with the current point means two field 2 entries in one input produce a
              // single merged point, not two.
              com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint.Builder subBuilder = com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint.newBuilder();
              if (hasTrackPoint()) {
                subBuilder.mergeFrom(getTrackPoint());
              }
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial keeps a point without a session id; the outer completeness check then
              // reports the whole message as incomplete.
              setTrackPoint(subBuilder.buildPartial());
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              isLivetrackMessagingAvailable_ = input.readBool();
              break;
            }
          }
        }
      }
      
      
      
      public boolean hasUserDisplayName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      
      /**
       * Caches the decoded String even for bytes that were not valid UTF-8, unlike the message
       * getter.
       */
      public String getUserDisplayName() {
        Object ref = userDisplayName_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          userDisplayName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      public Builder setUserDisplayName(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        userDisplayName_ = value;
        return this;
      }
      public Builder clearUserDisplayName() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Uses the default instance's empty string and clears bit 0x1, so build fails until a name
        // is set again.
        userDisplayName_ = getDefaultInstance().getUserDisplayName();
        return this;
      }
      void setUserDisplayName(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000001;
        userDisplayName_ = value;
      }
      
      
      public boolean hasTrackPoint() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      
      public com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint getTrackPoint() {
        return trackPoint_;
      }
      
      public Builder setTrackPoint(com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        trackPoint_ = value;
        bitField0_ |= 0x00000002;
        return this;
      }
      
      /**
       * Builds the given point immediately, so a point builder without a session id throws here.
       */
      public Builder setTrackPoint(
          com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint.Builder builderForValue) {
        trackPoint_ = builderForValue.build();
        bitField0_ |= 0x00000002;
        return this;
      }
      
      /**
       * When a real point is already set, the result is a new point whose fields come from the
       * current one overlaid by value's set fields; for example a set speed in value replaces the
       * current speed while the current session id is kept if value has none.
       */
      public Builder mergeTrackPoint(com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint value) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
              trackPoint_ != com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint.getDefaultInstance()) {
          trackPoint_ =
            com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint.newBuilder(trackPoint_).mergeFrom(value).buildPartial();
        } else {
          trackPoint_ = value;
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      
      /**
       * Restores the shared default point and clears bit 0x2 so field 2 is omitted when written.
       */
      public Builder clearTrackPoint() {
        trackPoint_ = com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      
      
      public boolean hasIsLivetrackMessagingAvailable() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      
      public boolean getIsLivetrackMessagingAvailable() {
        return isLivetrackMessagingAvailable_;
      }
      
      /**
       * Setting the bit makes field 3 appear on the wire even when the value is false.
       */
      public Builder setIsLivetrackMessagingAvailable(boolean value) {
        bitField0_ |= 0x00000004;
        isLivetrackMessagingAvailable_ = value;
        return this;
      }
      
      public Builder clearIsLivetrackMessagingAvailable() {
        bitField0_ = (bitField0_ & ~0x00000004);
        isLivetrackMessagingAvailable_ = false;
        return this;
      }
    }
  }
  
  public interface GroupLiveTrackServiceOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
    
    
    boolean hasGetLiveTrackConnectionsRequest();
    
    com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest getGetLiveTrackConnectionsRequest();
    
    
    boolean hasGetLiveTrackConnectionsResponse();
    
    com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse getGetLiveTrackConnectionsResponse();
    
    
    boolean hasGetLastKnownLocationRequest();
    
    com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest getGetLastKnownLocationRequest();
    
    
    boolean hasGetLastKnownLocationResponse();
    
    com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse getGetLastKnownLocationResponse();
  }
  /**
   * Envelope with four optional nested messages, one slot for each request and response type in
   * this file; the code does not require exactly one slot to be filled, and several may be present
   * together.
   */
  public static final class GroupLiveTrackService extends
      com.google.protobuf.GeneratedMessageLite
      implements GroupLiveTrackServiceOrBuilder {
    
    private GroupLiveTrackService(Builder builder) {
      super(builder);
    }
    private GroupLiveTrackService(boolean noInit) {}
    private static final GroupLiveTrackService defaultInstance;
    static {
      defaultInstance = new GroupLiveTrackService(true);
      defaultInstance.initFields();
    }
    
    public static GroupLiveTrackService getDefaultInstance() {
      return defaultInstance;
    }
    
    public GroupLiveTrackService getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private int bitField0_;
    
    public static final int GET_LIVE_TRACK_CONNECTIONS_REQUEST_FIELD_NUMBER = 1;
    /**
     * Defaults to the request's default instance; hasGetLiveTrackConnectionsRequest, not a null
     * test, shows whether the slot was filled.
     */
    private com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest getLiveTrackConnectionsRequest_;
    
    public boolean hasGetLiveTrackConnectionsRequest() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    public com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest getGetLiveTrackConnectionsRequest() {
      return getLiveTrackConnectionsRequest_;
    }
    
    
    public static final int GET_LIVE_TRACK_CONNECTIONS_RESPONSE_FIELD_NUMBER = 2;
    private com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse getLiveTrackConnectionsResponse_;
    
    public boolean hasGetLiveTrackConnectionsResponse() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    
    public com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse getGetLiveTrackConnectionsResponse() {
      return getLiveTrackConnectionsResponse_;
    }
    
    
    public static final int GET_LAST_KNOWN_LOCATION_REQUEST_FIELD_NUMBER = 3;
    private com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest getLastKnownLocationRequest_;
    
    public boolean hasGetLastKnownLocationRequest() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    
    public com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest getGetLastKnownLocationRequest() {
      return getLastKnownLocationRequest_;
    }
    
    
    public static final int GET_LAST_KNOWN_LOCATION_RESPONSE_FIELD_NUMBER = 4;
    private com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse getLastKnownLocationResponse_;
    
    public boolean hasGetLastKnownLocationResponse() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    
    public com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse getGetLastKnownLocationResponse() {
      return getLastKnownLocationResponse_;
    }
    
    
    private void initFields() {
      getLiveTrackConnectionsRequest_ = com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest.getDefaultInstance();
      getLiveTrackConnectionsResponse_ = com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse.getDefaultInstance();
      getLastKnownLocationRequest_ = com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest.getDefaultInstance();
      getLastKnownLocationResponse_ = com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    
    /**
     * Checks three of the four slots. The last-known-location request has no required fields and
     * its isInitialized always returns true, so its slot needs no check.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      if (hasGetLiveTrackConnectionsRequest()) {
        if (!getGetLiveTrackConnectionsRequest().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasGetLiveTrackConnectionsResponse()) {
        if (!getGetLiveTrackConnectionsResponse().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasGetLastKnownLocationResponse()) {
        if (!getGetLastKnownLocationResponse().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    private int memoizedSerializedSize = -1;
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Slots are written in field-number order, each with a length prefix taken from the nested
      // message's own cached size.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, getLiveTrackConnectionsRequest_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, getLiveTrackConnectionsResponse_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, getLastKnownLocationRequest_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(4, getLastKnownLocationResponse_);
      }
    }
    
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // Each present slot costs one tag byte, the varint length of the nested body and the body
      // itself; for instance a request body of 3 bytes adds 1 + 1 + 3 = 5.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getLiveTrackConnectionsRequest_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getLiveTrackConnectionsResponse_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getLastKnownLocationRequest_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getLastKnownLocationResponse_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * A parsed envelope fails when any filled slot among the three checked ones is incomplete, for
     * example a response whose result block lacks its success flag.
     */
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService parseDelimitedFrom(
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
    
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public static Builder newBuilder(com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    
    /**
     * Builder bits match the message: 0x1 and 0x2 for the connections request and response, 0x4
     * and 0x8 for the last-known-location request and response.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService, Builder>
          implements com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackServiceOrBuilder {
      private int bitField0_;
      private com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest getLiveTrackConnectionsRequest_ = com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest.getDefaultInstance();
      private com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse getLiveTrackConnectionsResponse_ = com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse.getDefaultInstance();
      private com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest getLastKnownLocationRequest_ = com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest.getDefaultInstance();
      private com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse getLastKnownLocationResponse_ = com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse.getDefaultInstance();
      
      // Construct using com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      private static Builder create() {
        Builder builder = new Builder();
        return builder;
      }
      
      /**
       * Every slot returns to its type's default instance with its bit cleared.
       */
      public Builder clear() {
        super.clear();
        getLiveTrackConnectionsRequest_ = com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        getLiveTrackConnectionsResponse_ = com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        getLastKnownLocationRequest_ = com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        getLastKnownLocationResponse_ = com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService.getDefaultInstance();
      }
      
      public com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService build() {
        com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      private com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * All four nested messages are shared by reference with the result; the masks map one to
       * one.
       */
      public com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService buildPartial() {
        com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService result = new com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.getLiveTrackConnectionsRequest_ = getLiveTrackConnectionsRequest_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.getLiveTrackConnectionsResponse_ = getLiveTrackConnectionsResponse_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.getLastKnownLocationRequest_ = getLastKnownLocationRequest_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.getLastKnownLocationResponse_ = getLastKnownLocationResponse_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Every filled slot in other is merged, not assigned, so nested lists such as track points
       * are appended to those already held.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService other) {
        if (other == com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService.getDefaultInstance()) return this;
        if (other.hasGetLiveTrackConnectionsRequest()) {
          mergeGetLiveTrackConnectionsRequest(other.getGetLiveTrackConnectionsRequest());
        }
        if (other.hasGetLiveTrackConnectionsResponse()) {
          mergeGetLiveTrackConnectionsResponse(other.getGetLiveTrackConnectionsResponse());
        }
        if (other.hasGetLastKnownLocationRequest()) {
          mergeGetLastKnownLocationRequest(other.getGetLastKnownLocationRequest());
        }
        if (other.hasGetLastKnownLocationResponse()) {
          mergeGetLastKnownLocationResponse(other.getGetLastKnownLocationResponse());
        }
        return this;
      }
      
      public final boolean isInitialized() {
        if (hasGetLiveTrackConnectionsRequest()) {
          if (!getGetLiveTrackConnectionsRequest().isInitialized()) {
            return false;
          }
        }
        if (hasGetLiveTrackConnectionsResponse()) {
          if (!getGetLiveTrackConnectionsResponse().isInitialized()) {
            return false;
          }
        }
        if (hasGetLastKnownLocationResponse()) {
          if (!getGetLastKnownLocationResponse().isInitialized()) {
            return false;
          }
        }
        return true;
      }
      
      /**
       * Tags handled here: 10, 18, 26 and 34 are fields 1 to 4, all length-delimited (wire type
       * 2).
       */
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
            case 10: {
              // Seeding with the current request lets a repeated field 1 in the input merge, so
              // for example two activity lists arrive concatenated.
              com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest.Builder subBuilder = com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest.newBuilder();
              if (hasGetLiveTrackConnectionsRequest()) {
                subBuilder.mergeFrom(getGetLiveTrackConnectionsRequest());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setGetLiveTrackConnectionsRequest(subBuilder.buildPartial());
              break;
            }
            case 18: {
              com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse.Builder subBuilder = com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse.newBuilder();
              if (hasGetLiveTrackConnectionsResponse()) {
                subBuilder.mergeFrom(getGetLiveTrackConnectionsResponse());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setGetLiveTrackConnectionsResponse(subBuilder.buildPartial());
              break;
            }
            case 26: {
              com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest.Builder subBuilder = com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest.newBuilder();
              if (hasGetLastKnownLocationRequest()) {
                subBuilder.mergeFrom(getGetLastKnownLocationRequest());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setGetLastKnownLocationRequest(subBuilder.buildPartial());
              break;
            }
            case 34: {
              com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse.Builder subBuilder = com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse.newBuilder();
              if (hasGetLastKnownLocationResponse()) {
                subBuilder.mergeFrom(getGetLastKnownLocationResponse());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setGetLastKnownLocationResponse(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      
      
      public boolean hasGetLiveTrackConnectionsRequest() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      
      public com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest getGetLiveTrackConnectionsRequest() {
        return getLiveTrackConnectionsRequest_;
      }
      
      /**
       * Replaces the slot outright; null is refused so writeMessage always has an object to
       * encode.
       */
      public Builder setGetLiveTrackConnectionsRequest(com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest value) {
        if (value == null) {
          throw new NullPointerException();
        }
        getLiveTrackConnectionsRequest_ = value;
        bitField0_ |= 0x00000001;
        return this;
      }
      
      public Builder setGetLiveTrackConnectionsRequest(
          com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest.Builder builderForValue) {
        getLiveTrackConnectionsRequest_ = builderForValue.build();
        bitField0_ |= 0x00000001;
        return this;
      }
      
      /**
       * Takes value as is when the slot is empty or holds the shared default; otherwise merges
       * value into a copy of the current request.
       */
      public Builder mergeGetLiveTrackConnectionsRequest(com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
              getLiveTrackConnectionsRequest_ != com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest.getDefaultInstance()) {
          getLiveTrackConnectionsRequest_ =
            com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest.newBuilder(getLiveTrackConnectionsRequest_).mergeFrom(value).buildPartial();
        } else {
          getLiveTrackConnectionsRequest_ = value;
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      
      public Builder clearGetLiveTrackConnectionsRequest() {
        getLiveTrackConnectionsRequest_ = com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      
      
      public boolean hasGetLiveTrackConnectionsResponse() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      
      public com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse getGetLiveTrackConnectionsResponse() {
        return getLiveTrackConnectionsResponse_;
      }
      
      /**
       * Replaces the connections response slot; mergeGetLiveTrackConnectionsResponse combines
       * instead.
       */
      public Builder setGetLiveTrackConnectionsResponse(com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse value) {
        if (value == null) {
          throw new NullPointerException();
        }
        getLiveTrackConnectionsResponse_ = value;
        bitField0_ |= 0x00000002;
        return this;
      }
      
      public Builder setGetLiveTrackConnectionsResponse(
          com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse.Builder builderForValue) {
        getLiveTrackConnectionsResponse_ = builderForValue.build();
        bitField0_ |= 0x00000002;
        return this;
      }
      
      /**
       * A merge here appends value's track points after the existing ones and overwrites the call
       * interval only when value sets it.
       */
      public Builder mergeGetLiveTrackConnectionsResponse(com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse value) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
              getLiveTrackConnectionsResponse_ != com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse.getDefaultInstance()) {
          getLiveTrackConnectionsResponse_ =
            com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse.newBuilder(getLiveTrackConnectionsResponse_).mergeFrom(value).buildPartial();
        } else {
          getLiveTrackConnectionsResponse_ = value;
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      
      public Builder clearGetLiveTrackConnectionsResponse() {
        getLiveTrackConnectionsResponse_ = com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      
      
      public boolean hasGetLastKnownLocationRequest() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      
      public com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest getGetLastKnownLocationRequest() {
        return getLastKnownLocationRequest_;
      }
      
      /**
       * Replaces the last-known-location request slot outright.
       */
      public Builder setGetLastKnownLocationRequest(com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest value) {
        if (value == null) {
          throw new NullPointerException();
        }
        getLastKnownLocationRequest_ = value;
        bitField0_ |= 0x00000004;
        return this;
      }
      
      public Builder setGetLastKnownLocationRequest(
          com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest.Builder builderForValue) {
        getLastKnownLocationRequest_ = builderForValue.build();
        bitField0_ |= 0x00000004;
        return this;
      }
      
      /**
       * Merging concatenates session id lists, for example ids [a] merged with [b, c] become [a,
       * b, c].
       */
      public Builder mergeGetLastKnownLocationRequest(com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest value) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
              getLastKnownLocationRequest_ != com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest.getDefaultInstance()) {
          getLastKnownLocationRequest_ =
            com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest.newBuilder(getLastKnownLocationRequest_).mergeFrom(value).buildPartial();
        } else {
          getLastKnownLocationRequest_ = value;
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      
      public Builder clearGetLastKnownLocationRequest() {
        getLastKnownLocationRequest_ = com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      
      
      public boolean hasGetLastKnownLocationResponse() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      
      public com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse getGetLastKnownLocationResponse() {
        return getLastKnownLocationResponse_;
      }
      
      /**
       * Replaces the last-known-location response slot outright.
       */
      public Builder setGetLastKnownLocationResponse(com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse value) {
        if (value == null) {
          throw new NullPointerException();
        }
        getLastKnownLocationResponse_ = value;
        bitField0_ |= 0x00000008;
        return this;
      }
      
      public Builder setGetLastKnownLocationResponse(
          com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse.Builder builderForValue) {
        getLastKnownLocationResponse_ = builderForValue.build();
        bitField0_ |= 0x00000008;
        return this;
      }
      
      /**
       * Merging appends value's track points and overwrites the dirty flag and call interval only
       * where value sets them.
       */
      public Builder mergeGetLastKnownLocationResponse(com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse value) {
        if (((bitField0_ & 0x00000008) == 0x00000008) &&
              getLastKnownLocationResponse_ != com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse.getDefaultInstance()) {
          getLastKnownLocationResponse_ =
            com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse.newBuilder(getLastKnownLocationResponse_).mergeFrom(value).buildPartial();
        } else {
          getLastKnownLocationResponse_ = value;
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      
      /**
       * Restores the shared default and clears bit 0x8, emptying the fourth slot.
       */
      public Builder clearGetLastKnownLocationResponse() {
        getLastKnownLocationResponse_ = com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
    }
  }
  
  
  public interface GetLiveTrackConnectionsRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
    
    
    boolean hasPosition();
    
    com.garmin.proto.generated.GDIDataTypes.ScPoint getPosition();
    
    
    boolean hasRadius();
    
    int getRadius();
    
    
    List<com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.ActivityType> getActivityTypeList();
    int getActivityTypeCount();
    com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.ActivityType getActivityType(int index);
  }
  /**
   * Request with an optional position (field 1), an optional unsigned radius (field 2) and a
   * repeated list of activity types (field 3). Only a present position must be complete; an empty
   * activity list is valid.
   */
  public static final class GetLiveTrackConnectionsRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements GetLiveTrackConnectionsRequestOrBuilder {
    
    private GetLiveTrackConnectionsRequest(Builder builder) {
      super(builder);
    }
    private GetLiveTrackConnectionsRequest(boolean noInit) {}
    private static final GetLiveTrackConnectionsRequest defaultInstance;
    static {
      defaultInstance = new GetLiveTrackConnectionsRequest(true);
      defaultInstance.initFields();
    }
    
    public static GetLiveTrackConnectionsRequest getDefaultInstance() {
      return defaultInstance;
    }
    
    public GetLiveTrackConnectionsRequest getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private int bitField0_;
    
    public static final int POSITION_FIELD_NUMBER = 1;
    private com.garmin.proto.generated.GDIDataTypes.ScPoint position_;
    
    public boolean hasPosition() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    public com.garmin.proto.generated.GDIDataTypes.ScPoint getPosition() {
      return position_;
    }
    
    
    public static final int RADIUS_FIELD_NUMBER = 2;
    /**
     * Written as an unsigned 32-bit varint; a negative int therefore encodes as five bytes on the
     * wire.
     */
    private int radius_;
    
    public boolean hasRadius() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    
    public int getRadius() {
      return radius_;
    }
    
    
    public static final int ACTIVITY_TYPE_FIELD_NUMBER = 3;
    /**
     * Has no presence bit in the message: an empty list means the field is absent. Once built it
     * is either the shared empty list or the list wrapped unmodifiable by buildPartial.
     */
    private List<com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.ActivityType> activityType_;
    
    public List<com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.ActivityType> getActivityTypeList() {
      return activityType_;
    }
    public int getActivityTypeCount() {
      return activityType_.size();
    }
    public com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.ActivityType getActivityType(int index) {
      return activityType_.get(index);
    }
    
    
    private void initFields() {
      position_ = com.garmin.proto.generated.GDIDataTypes.ScPoint.getDefaultInstance();
      radius_ = 0;
      activityType_ = java.util.Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    
    /**
     * Only the position can make this request incomplete; the radius and activity types have no
     * completeness rule.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      if (hasPosition()) {
        if (!getPosition().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    private int memoizedSerializedSize = -1;
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, position_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt32(2, radius_);
      }
      // Each element is written with its own tag 24, one after another, rather than as one packed
      // block; nothing is written for an empty list.
      for (int i = 0; i < activityType_.size(); i++) {
        output.writeEnum(3, activityType_.get(i).getNumber());
      }
    }
    
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, position_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, radius_);
      }
      {
        // Worked size for [RUNNING, HIKING]: numbers 1 and 7 take one varint byte each, so
        // dataSize is 2; adding one tag byte per element gives 4.
        int dataSize = 0;
        for (int i = 0; i < activityType_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeEnumSizeNoTag(activityType_.get(i).getNumber());
        }
        size += dataSize;
        // One byte per element for tag 24, since field number 3 with varint wire type fits in a
        // single tag byte.
        size += 1 * activityType_.size();
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * A parsed request fails only when field 1 is present and its ScPoint is incomplete.
     */
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest parseDelimitedFrom(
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
    
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public static Builder newBuilder(com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest, Builder>
          implements com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequestOrBuilder {
      private int bitField0_;
      private int radius_;
      private com.garmin.proto.generated.GDIDataTypes.ScPoint position_ = com.garmin.proto.generated.GDIDataTypes.ScPoint.getDefaultInstance();
      /**
       * Starts as the shared immutable empty list; bit 0x4 records whether this builder owns a
       * private mutable ArrayList it may change in place.
       */
      private List<com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.ActivityType> activityType_ = java.util.Collections.emptyList();
      
      // Construct using com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      private static Builder create() {
        Builder builder = new Builder();
        return builder;
      }
      
      public Builder clear() {
        super.clear();
        position_ = com.garmin.proto.generated.GDIDataTypes.ScPoint.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        radius_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        // Replaces the reference instead of clearing in place, so a message built earlier from
        // this list keeps its elements.
        activityType_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest.getDefaultInstance();
      }
      
      public com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest build() {
        com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      private com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      public com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest buildPartial() {
        com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest result = new com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.position_ = position_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.radius_ = radius_;
        // When the builder owns the list, it is wrapped unmodifiable and handed to the message;
        // clearing bit 0x4 forces the next edit to copy first, so the built message's list never
        // changes. Only bits 0x1 and 0x2 reach the message mask.
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          activityType_ = java.util.Collections.unmodifiableList(activityType_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.activityType_ = activityType_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Position is merged, the radius overwritten when set, and activity types appended.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest other) {
        if (other == com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsRequest.getDefaultInstance()) return this;
        if (other.hasPosition()) {
          mergePosition(other.getPosition());
        }
        if (other.hasRadius()) {
          setRadius(other.getRadius());
        }
        // An empty builder list adopts other's list and marks it not owned, which avoids a copy;
        // otherwise the list is made private and other's elements follow the existing ones, so
        // [RUNNING] merged with [HIKING, SWIMMING] gives [RUNNING, HIKING, SWIMMING]. Duplicates
        // are kept.
        if (!other.activityType_.isEmpty()) {
          if (activityType_.isEmpty()) {
            activityType_ = other.activityType_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureActivityTypeIsMutable();
            activityType_.addAll(other.activityType_);
          }
          
        }
        return this;
      }
      
      public final boolean isInitialized() {
        if (hasPosition()) {
          if (!getPosition().isInitialized()) {
            return false;
          }
        }
        return true;
      }
      
      /**
       * Tags handled here: 10 for the position, 16 for the radius, 24 for one unpacked activity
       * type and 26 for a packed block of activity types on the same field 3.
       */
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
            case 10: {
              com.garmin.proto.generated.GDIDataTypes.ScPoint.Builder subBuilder = com.garmin.proto.generated.GDIDataTypes.ScPoint.newBuilder();
              if (hasPosition()) {
                subBuilder.mergeFrom(getPosition());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setPosition(subBuilder.buildPartial());
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              radius_ = input.readUInt32();
              break;
            }
            case 24: {
              // Unpacked form: one enum number per tag; an unknown number is dropped and the rest
              // of the list is unaffected.
              int rawValue = input.readEnum();
              com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.ActivityType value = com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.ActivityType.valueOf(rawValue);
              if (value != null) {
                addActivityType(value);
              }
              break;
            }
            case 26: {
              // Packed form: a varint byte count followed by enum varints. pushLimit confines
              // reads to that count, the loop runs until it is used up, and popLimit restores the
              // outer limit. For example bytes 26, 2, 1, 7 add RUNNING and HIKING.
              int length = input.readRawVarint32();
              int oldLimit = input.pushLimit(length);
              while(input.getBytesUntilLimit() > 0) {
                int rawValue = input.readEnum();
                com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.ActivityType value = com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.ActivityType.valueOf(rawValue);
                // Unknown numbers inside a packed block are dropped one by one, so a block holding
                // 1, 12, 7 yields RUNNING and HIKING.
                if (value != null) {
                  addActivityType(value);
                }
              }
              input.popLimit(oldLimit);
              break;
            }
          }
        }
      }
      
      
      
      public boolean hasPosition() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      
      public com.garmin.proto.generated.GDIDataTypes.ScPoint getPosition() {
        return position_;
      }
      
      public Builder setPosition(com.garmin.proto.generated.GDIDataTypes.ScPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        position_ = value;
        bitField0_ |= 0x00000001;
        return this;
      }
      
      public Builder setPosition(
          com.garmin.proto.generated.GDIDataTypes.ScPoint.Builder builderForValue) {
        position_ = builderForValue.build();
        bitField0_ |= 0x00000001;
        return this;
      }
      
      /**
       * Takes value as is when no position is set or the current one is the shared default;
       * otherwise builds a fresh ScPoint from both.
       */
      public Builder mergePosition(com.garmin.proto.generated.GDIDataTypes.ScPoint value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
              position_ != com.garmin.proto.generated.GDIDataTypes.ScPoint.getDefaultInstance()) {
          position_ =
            com.garmin.proto.generated.GDIDataTypes.ScPoint.newBuilder(position_).mergeFrom(value).buildPartial();
        } else {
          position_ = value;
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      
      public Builder clearPosition() {
        position_ = com.garmin.proto.generated.GDIDataTypes.ScPoint.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      
      
      public boolean hasRadius() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      
      public int getRadius() {
        return radius_;
      }
      
      /**
       * Any int is accepted; it is written as an unsigned varint, so negatives take five bytes.
       */
      public Builder setRadius(int value) {
        bitField0_ |= 0x00000002;
        radius_ = value;
        return this;
      }
      
      public Builder clearRadius() {
        bitField0_ = (bitField0_ & ~0x00000002);
        radius_ = 0;
        return this;
      }
      
      
      public List<com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.ActivityType> getActivityTypeList() {
        // Read-only wrapper over the builder's current list; callers cannot add through it.
        return java.util.Collections.unmodifiableList(activityType_);
      }
      public int getActivityTypeCount() {
        return activityType_.size();
      }
      public com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.ActivityType getActivityType(int index) {
        return activityType_.get(index);
      }
      /**
       * The index must already exist; List.set throws IndexOutOfBoundsException otherwise, after
       * the list has been made private.
       */
      public Builder setActivityType(
          int index, com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.ActivityType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureActivityTypeIsMutable();
        activityType_.set(index, value);
        return this;
      }
      public Builder addActivityType(com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.ActivityType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureActivityTypeIsMutable();
        activityType_.add(value);
        return this;
      }
      /**
       * Makes the list private first, then lets the base builder helper append the values.
       */
      public Builder addAllActivityType(
          Iterable<? extends com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.ActivityType> values) {
        ensureActivityTypeIsMutable();
        super.addAll(values, activityType_);
        return this;
      }
      /**
       * Replaces the list with the shared empty one and clears bit 0x4, so the next add starts a
       * new private list.
       */
      public Builder clearActivityType() {
        activityType_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      
      /**
       * Copy-on-write: when bit 0x4 is clear the current list may be shared (the empty list, a
       * list adopted from another message, or one handed to a built message), so it is copied into
       * a new ArrayList before the first change.
       */
      private void ensureActivityTypeIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          activityType_ = 
            new java.util.ArrayList<com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.ActivityType>(activityType_);
          bitField0_ |= 0x00000004;
         }
      }
    }
  }
  
  public interface GetLiveTrackConnectionsResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
    
    
    boolean hasGroupTrackResponse();
    
    com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse getGroupTrackResponse();
    
    
    List<com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint> 
        getTrackPointsList();
    com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint getTrackPoints(int index);
    int getTrackPointsCount();
    
    
    boolean hasCallInterval();
    
    int getCallInterval();
  }
  /**
   * Response with a required result block (field 1), a repeated list of user track points (field
   * 2) and an optional unsigned call interval (field 3). Completeness needs field 1 with its
   * success flag set and every listed point complete.
   */
  public static final class GetLiveTrackConnectionsResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements GetLiveTrackConnectionsResponseOrBuilder {
    
    private GetLiveTrackConnectionsResponse(Builder builder) {
      super(builder);
    }
    private GetLiveTrackConnectionsResponse(boolean noInit) {}
    private static final GetLiveTrackConnectionsResponse defaultInstance;
    static {
      defaultInstance = new GetLiveTrackConnectionsResponse(true);
      defaultInstance.initFields();
    }
    
    public static GetLiveTrackConnectionsResponse getDefaultInstance() {
      return defaultInstance;
    }
    
    public GetLiveTrackConnectionsResponse getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Message mask: 0x1 result block, 0x2 call interval; the list has no bit because an empty list
     * means absent.
     */
    private int bitField0_;
    
    public static final int GROUP_TRACK_RESPONSE_FIELD_NUMBER = 1;
    private com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse groupTrackResponse_;
    
    public boolean hasGroupTrackResponse() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    public com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse getGroupTrackResponse() {
      return groupTrackResponse_;
    }
    
    
    public static final int TRACK_POINTS_FIELD_NUMBER = 2;
    private List<com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint> trackPoints_;
    
    public List<com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint> getTrackPointsList() {
      return trackPoints_;
    }
    
    
    /**
     * Returns the same list as getTrackPointsList, typed as the read-only interface.
     */
    public List<? extends com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPointOrBuilder> 
        getTrackPointsOrBuilderList() {
      return trackPoints_;
    }
    
    public int getTrackPointsCount() {
      return trackPoints_.size();
    }
    public com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint getTrackPoints(int index) {
      return trackPoints_.get(index);
    }
    public com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPointOrBuilder getTrackPointsOrBuilder(
        int index) {
      return trackPoints_.get(index);
    }
    
    
    public static final int CALL_INTERVAL_FIELD_NUMBER = 3;
    private int callInterval_;
    
    public boolean hasCallInterval() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    
    public int getCallInterval() {
      return callInterval_;
    }
    
    
    private void initFields() {
      groupTrackResponse_ = com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse.getDefaultInstance();
      trackPoints_ = java.util.Collections.emptyList();
      callInterval_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      // Field 1 is required here, so a response without a result block fails even if its track
      // points are complete.
      if (!hasGroupTrackResponse()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!getGroupTrackResponse().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // A single incomplete point, for example one with no display name, makes the whole response
      // incomplete, and the cached answer stays 0.
      for (int i = 0; i < getTrackPointsCount(); i++) {
        if (!getTrackPoints(i).isInitialized()) {
          
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    private int memoizedSerializedSize = -1;
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, groupTrackResponse_);
      }
      // Each point is written as its own field 2 entry with a length prefix, in list order;
      // parsing appends them back in the same order.
      for (int i = 0; i < trackPoints_.size(); i++) {
        output.writeMessage(2, trackPoints_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt32(3, callInterval_);
      }
    }
    
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, groupTrackResponse_);
      }
      // Each point contributes one tag byte, its length varint and its body, for example 1 + 1 +
      // 15 = 17 for a 15-byte point.
      for (int i = 0; i < trackPoints_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, trackPoints_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, callInterval_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * buildParsed rejects a response missing field 1, missing the nested success flag, or holding
     * any incomplete point.
     */
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse parseDelimitedFrom(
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
    
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public static Builder newBuilder(com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse, Builder>
          implements com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponseOrBuilder {
      /**
       * Builder bits: 0x1 result block, 0x2 ownership of trackPoints_, 0x4 call interval. The
       * message uses 0x1 and 0x2 only, so buildPartial moves the interval bit from 0x4 to 0x2.
       */
      private int bitField0_;
      private int callInterval_;
      private com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse groupTrackResponse_ = com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse.getDefaultInstance();
      private List<com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint> trackPoints_ = java.util.Collections.emptyList();
      
      // Construct using com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      private static Builder create() {
        Builder builder = new Builder();
        return builder;
      }
      
      /**
       * Bit 0x2 here means list ownership, so clearing it together with the empty list restores
       * the copy-on-write state of a fresh builder.
       */
      public Builder clear() {
        super.clear();
        groupTrackResponse_ = com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        trackPoints_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        callInterval_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse.getDefaultInstance();
      }
      
      public com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse build() {
        com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      private com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      public com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse buildPartial() {
        com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse result = new com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.groupTrackResponse_ = groupTrackResponse_;
        // Wraps an owned list unmodifiable for the message and gives up ownership, so the next
        // change through this builder copies first.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          trackPoints_ = java.util.Collections.unmodifiableList(trackPoints_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.trackPoints_ = trackPoints_;
        // For example a builder mask of 0x5 (result block and interval set) becomes a message mask
        // of 0x3.
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.callInterval_ = callInterval_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      public Builder mergeFrom(com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse other) {
        if (other == com.garmin.proto.generated.GDIGroupLiveTrack.GetLiveTrackConnectionsResponse.getDefaultInstance()) return this;
        if (other.hasGroupTrackResponse()) {
          mergeGroupTrackResponse(other.getGroupTrackResponse());
        }
        // An empty builder list adopts other's list without copying; otherwise other's points are
        // appended after the existing ones.
        if (!other.trackPoints_.isEmpty()) {
          if (trackPoints_.isEmpty()) {
            trackPoints_ = other.trackPoints_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureTrackPointsIsMutable();
            trackPoints_.addAll(other.trackPoints_);
          }
          
        }
        if (other.hasCallInterval()) {
          setCallInterval(other.getCallInterval());
        }
        return this;
      }
      
      public final boolean isInitialized() {
        if (!hasGroupTrackResponse()) {
          return false;
        }
        if (!getGroupTrackResponse().isInitialized()) {
          return false;
        }
        for (int i = 0; i < getTrackPointsCount(); i++) {
          if (!getTrackPoints(i).isInitialized()) {
            return false;
          }
        }
        return true;
      }
      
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
            case 10: {
              com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse.Builder subBuilder = com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse.newBuilder();
              if (hasGroupTrackResponse()) {
                subBuilder.mergeFrom(getGroupTrackResponse());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setGroupTrackResponse(subBuilder.buildPartial());
              break;
            }
            // Repeated field: each occurrence builds a separate point from scratch and appends it,
            // with no merging between entries.
            case 18: {
              com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint.Builder subBuilder = com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              // Uses buildPartial, so a point missing its display name is stored and later
              // reported by the outer completeness check.
              addTrackPoints(subBuilder.buildPartial());
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              callInterval_ = input.readUInt32();
              break;
            }
          }
        }
      }
      
      
      
      public boolean hasGroupTrackResponse() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      
      public com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse getGroupTrackResponse() {
        return groupTrackResponse_;
      }
      
      public Builder setGroupTrackResponse(com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse value) {
        if (value == null) {
          throw new NullPointerException();
        }
        groupTrackResponse_ = value;
        bitField0_ |= 0x00000001;
        return this;
      }
      
      public Builder setGroupTrackResponse(
          com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse.Builder builderForValue) {
        groupTrackResponse_ = builderForValue.build();
        bitField0_ |= 0x00000001;
        return this;
      }
      
      /**
       * When a real result block is already set, value's set fields overwrite it, for example
       * value's success flag replaces the current one while a status absent in value is kept.
       */
      public Builder mergeGroupTrackResponse(com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
              groupTrackResponse_ != com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse.getDefaultInstance()) {
          groupTrackResponse_ =
            com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse.newBuilder(groupTrackResponse_).mergeFrom(value).buildPartial();
        } else {
          groupTrackResponse_ = value;
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      
      public Builder clearGroupTrackResponse() {
        groupTrackResponse_ = com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      
      
      public List<com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint> getTrackPointsList() {
        return java.util.Collections.unmodifiableList(trackPoints_);
      }
      public int getTrackPointsCount() {
        return trackPoints_.size();
      }
      public com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint getTrackPoints(int index) {
        return trackPoints_.get(index);
      }
      public Builder setTrackPoints(
          int index, com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTrackPointsIsMutable();
        trackPoints_.set(index, value);
        return this;
      }
      /**
       * Builds the point first, so an incomplete point builder throws before the list is touched
       * by set.
       */
      public Builder setTrackPoints(
          int index, com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint.Builder builderForValue) {
        ensureTrackPointsIsMutable();
        trackPoints_.set(index, builderForValue.build());
        return this;
      }
      public Builder addTrackPoints(com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTrackPointsIsMutable();
        trackPoints_.add(value);
        return this;
      }
      /**
       * Inserts at index and shifts later points right; an index above the current size throws
       * IndexOutOfBoundsException.
       */
      public Builder addTrackPoints(
          int index, com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTrackPointsIsMutable();
        trackPoints_.add(index, value);
        return this;
      }
      public Builder addTrackPoints(
          com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint.Builder builderForValue) {
        ensureTrackPointsIsMutable();
        trackPoints_.add(builderForValue.build());
        return this;
      }
      public Builder addTrackPoints(
          int index, com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint.Builder builderForValue) {
        ensureTrackPointsIsMutable();
        trackPoints_.add(index, builderForValue.build());
        return this;
      }
      public Builder addAllTrackPoints(
          Iterable<? extends com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint> values) {
        ensureTrackPointsIsMutable();
        super.addAll(values, trackPoints_);
        return this;
      }
      public Builder clearTrackPoints() {
        trackPoints_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * Removes at index after making the list private, so a built message sharing the old list is
       * unaffected.
       */
      public Builder removeTrackPoints(int index) {
        ensureTrackPointsIsMutable();
        trackPoints_.remove(index);
        return this;
      }
      
      /**
       * Copy-on-write for trackPoints_: a list not owned by this builder is copied into a new
       * ArrayList before the first change, and bit 0x2 then marks it as owned.
       */
      private void ensureTrackPointsIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          trackPoints_ = 
            new java.util.ArrayList<com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionUserTrackPoint>(trackPoints_);
          bitField0_ |= 0x00000002;
         }
      }
      
      
      public boolean hasCallInterval() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      
      public int getCallInterval() {
        return callInterval_;
      }
      
      /**
       * Sets builder bit 0x4, which buildPartial turns into message bit 0x2.
       */
      public Builder setCallInterval(int value) {
        bitField0_ |= 0x00000004;
        callInterval_ = value;
        return this;
      }
      
      public Builder clearCallInterval() {
        bitField0_ = (bitField0_ & ~0x00000004);
        callInterval_ = 0;
        return this;
      }
    }
  }
  
  public interface GetLastKnownLocationRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
    
    
    List<String> getSessionIdList();
    int getSessionIdCount();
    String getSessionId(int index);
    
    
    boolean hasUserProfilePk();
    
    long getUserProfilePk();
  }
  /**
   * Request naming any number of session ids (repeated field 1) and an optional unsigned 64-bit
   * user profile key (field 2); there are no required fields, so it is always complete.
   */
  public static final class GetLastKnownLocationRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements GetLastKnownLocationRequestOrBuilder {
    
    private GetLastKnownLocationRequest(Builder builder) {
      super(builder);
    }
    private GetLastKnownLocationRequest(boolean noInit) {}
    private static final GetLastKnownLocationRequest defaultInstance;
    static {
      defaultInstance = new GetLastKnownLocationRequest(true);
      defaultInstance.initFields();
    }
    
    public static GetLastKnownLocationRequest getDefaultInstance() {
      return defaultInstance;
    }
    
    public GetLastKnownLocationRequest getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private int bitField0_;
    
    public static final int SESSION_ID_FIELD_NUMBER = 1;
    /**
     * Each element may be held as a String or as bytes; getByteString gives the bytes used for
     * writing and get gives the decoded String.
     */
    private com.google.protobuf.LazyStringList sessionId_;
    
    public List<String>
        getSessionIdList() {
      return sessionId_;
    }
    public int getSessionIdCount() {
      return sessionId_.size();
    }
    public String getSessionId(int index) {
      return sessionId_.get(index);
    }
    
    
    public static final int USER_PROFILE_PK_FIELD_NUMBER = 2;
    private long userProfilePk_;
    
    public boolean hasUserProfilePk() {
      // Message bit 0x1 belongs to the profile key, since the repeated id list has no presence
      // bit.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    public long getUserProfilePk() {
      return userProfilePk_;
    }
    
    
    private void initFields() {
      sessionId_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      userProfilePk_ = 0L;
    }
    private byte memoizedIsInitialized = -1;
    
    /**
     * Nothing can make this message incomplete, so the first call caches 1 and later calls return
     * true at once.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    private int memoizedSerializedSize = -1;
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      // Each id is written as its own field 1 entry, in list order, using its byte form so stored
      // bytes go out unchanged.
      for (int i = 0; i < sessionId_.size(); i++) {
        output.writeBytes(1, sessionId_.getByteString(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(2, userProfilePk_);
      }
    }
    
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      {
        // Worked size for ids "ab" and "xyz": their length-prefixed forms take 1 + 2 = 3 and 1 + 3
        // = 4 bytes, dataSize 7, plus one tag byte each gives 9, before the profile key is added.
        int dataSize = 0;
        for (int i = 0; i < sessionId_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(sessionId_.getByteString(i));
        }
        size += dataSize;
        size += 1 * getSessionIdList().size();
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(2, userProfilePk_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Parsing cannot fail the completeness check here; only malformed bytes raise
     * InvalidProtocolBufferException.
     */
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest parseDelimitedFrom(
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
    
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public static Builder newBuilder(com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest, Builder>
          implements com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequestOrBuilder {
      /**
       * Builder bits: 0x1 ownership of sessionId_, 0x2 profile key; the message keeps only the
       * key, at bit 0x1.
       */
      private int bitField0_;
      private long userProfilePk_;
      private com.google.protobuf.LazyStringList sessionId_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      
      // Construct using com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      private static Builder create() {
        Builder builder = new Builder();
        return builder;
      }
      
      public Builder clear() {
        super.clear();
        // Restores the shared empty lazy list and clears ownership, plus the profile key and its
        // bit.
        sessionId_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        userProfilePk_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest.getDefaultInstance();
      }
      
      public com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest build() {
        com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      private com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      public com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest buildPartial() {
        com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest result = new com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // An owned list is wrapped in UnmodifiableLazyStringList for the message and ownership is
        // dropped, so the next change through this builder copies first.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          sessionId_ = new com.google.protobuf.UnmodifiableLazyStringList(
              sessionId_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.sessionId_ = sessionId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          // Builder bit 0x2 becomes message bit 0x1; for example a builder mask of 0x3 yields a
          // message mask of 0x1.
          to_bitField0_ |= 0x00000001;
        }
        result.userProfilePk_ = userProfilePk_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      public Builder mergeFrom(com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest other) {
        if (other == com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationRequest.getDefaultInstance()) return this;
        // An empty builder list adopts other's list without copying; otherwise other's ids are
        // appended after the existing ones, duplicates included.
        if (!other.sessionId_.isEmpty()) {
          if (sessionId_.isEmpty()) {
            sessionId_ = other.sessionId_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureSessionIdIsMutable();
            sessionId_.addAll(other.sessionId_);
          }
          
        }
        if (other.hasUserProfilePk()) {
          setUserProfilePk(other.getUserProfilePk());
        }
        return this;
      }
      
      /**
       * No field of this message is required, so the builder is always ready to build.
       */
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * Tags handled here: 10 appends one session id (field 1, length-delimited) and 16 reads the
       * profile key (field 2, varint).
       */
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
            case 10: {
              // Each occurrence appends one id as raw bytes; decoding to a String waits until the
              // id is read.
              ensureSessionIdIsMutable();
              sessionId_.add(input.readBytes());
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              // Read as an unsigned 64-bit varint into a signed long, so values above
              // Long.MAX_VALUE appear negative.
              userProfilePk_ = input.readUInt64();
              break;
            }
          }
        }
      }
      
      
      
      public List<String>
          getSessionIdList() {
        return java.util.Collections.unmodifiableList(sessionId_);
      }
      public int getSessionIdCount() {
        return sessionId_.size();
      }
      public String getSessionId(int index) {
        return sessionId_.get(index);
      }
      /**
       * The index must already exist; List.set throws IndexOutOfBoundsException otherwise.
       */
      public Builder setSessionId(
          int index, String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureSessionIdIsMutable();
        sessionId_.set(index, value);
        return this;
      }
      public Builder addSessionId(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureSessionIdIsMutable();
        sessionId_.add(value);
        return this;
      }
      /**
       * Makes the list private first, then lets the base builder helper append every value.
       */
      public Builder addAllSessionId(
          Iterable<String> values) {
        ensureSessionIdIsMutable();
        super.addAll(values, sessionId_);
        return this;
      }
      public Builder clearSessionId() {
        sessionId_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * Package-private path that appends raw bytes without decoding and without a null check.
       */
      void addSessionId(com.google.protobuf.ByteString value) {
        ensureSessionIdIsMutable();
        sessionId_.add(value);
      }
      
      /**
       * Copy-on-write: a list not owned by this builder, including the shared empty list, is
       * copied into a new LazyStringArrayList before the first change, and bit 0x1 then marks it
       * as owned.
       */
      private void ensureSessionIdIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          sessionId_ = new com.google.protobuf.LazyStringArrayList(sessionId_);
          bitField0_ |= 0x00000001;
         }
      }
      
      
      public boolean hasUserProfilePk() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      
      public long getUserProfilePk() {
        return userProfilePk_;
      }
      
      /**
       * Sets builder bit 0x2, which buildPartial turns into message bit 0x1.
       */
      public Builder setUserProfilePk(long value) {
        bitField0_ |= 0x00000002;
        userProfilePk_ = value;
        return this;
      }
      
      public Builder clearUserProfilePk() {
        bitField0_ = (bitField0_ & ~0x00000002);
        userProfilePk_ = 0L;
        return this;
      }
    }
  }
  
  public interface GetLastKnownLocationResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
    
    
    boolean hasGroupTrackResponse();
    
    com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse getGroupTrackResponse();
    
    
    List<com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint> 
        getTrackPointsList();
    com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint getTrackPoints(int index);
    int getTrackPointsCount();
    
    
    boolean hasCallInterval();
    
    int getCallInterval();
    
    
    boolean hasDirty();
    
    boolean getDirty();
  }
  /**
   * Response with a required result block (field 1), a repeated list of plain track points (field
   * 2), an optional unsigned call interval (field 3) and an optional dirty flag (field 4). Unlike
   * the connections response its points carry no display name, and completeness needs field 1 with
   * its success flag and every point complete.
   */
  public static final class GetLastKnownLocationResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements GetLastKnownLocationResponseOrBuilder {
    
    private GetLastKnownLocationResponse(Builder builder) {
      super(builder);
    }
    private GetLastKnownLocationResponse(boolean noInit) {}
    private static final GetLastKnownLocationResponse defaultInstance;
    static {
      defaultInstance = new GetLastKnownLocationResponse(true);
      defaultInstance.initFields();
    }
    
    public static GetLastKnownLocationResponse getDefaultInstance() {
      return defaultInstance;
    }
    
    public GetLastKnownLocationResponse getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Message mask: 0x1 result block, 0x2 call interval, 0x4 dirty flag; the list has no bit.
     */
    private int bitField0_;
    
    public static final int GROUP_TRACK_RESPONSE_FIELD_NUMBER = 1;
    private com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse groupTrackResponse_;
    
    public boolean hasGroupTrackResponse() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    public com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse getGroupTrackResponse() {
      return groupTrackResponse_;
    }
    
    
    public static final int TRACK_POINTS_FIELD_NUMBER = 2;
    private List<com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint> trackPoints_;
    
    public List<com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint> getTrackPointsList() {
      return trackPoints_;
    }
    
    
    /**
     * Returns the same list as getTrackPointsList, typed as the read-only interface.
     */
    public List<? extends com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPointOrBuilder> 
        getTrackPointsOrBuilderList() {
      return trackPoints_;
    }
    
    public int getTrackPointsCount() {
      return trackPoints_.size();
    }
    public com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint getTrackPoints(int index) {
      return trackPoints_.get(index);
    }
    public com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPointOrBuilder getTrackPointsOrBuilder(
        int index) {
      return trackPoints_.get(index);
    }
    
    
    public static final int CALL_INTERVAL_FIELD_NUMBER = 3;
    private int callInterval_;
    
    public boolean hasCallInterval() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    
    public int getCallInterval() {
      return callInterval_;
    }
    
    
    public static final int DIRTY_FIELD_NUMBER = 4;
    private boolean dirty_;
    
    public boolean hasDirty() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    
    public boolean getDirty() {
      return dirty_;
    }
    
    
    private void initFields() {
      groupTrackResponse_ = com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse.getDefaultInstance();
      trackPoints_ = java.util.Collections.emptyList();
      callInterval_ = 0;
      dirty_ = false;
    }
    private byte memoizedIsInitialized = -1;
    
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      if (!hasGroupTrackResponse()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!getGroupTrackResponse().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // A point missing its session id, or with an incomplete position, makes the whole response
      // incomplete.
      for (int i = 0; i < getTrackPointsCount(); i++) {
        if (!getTrackPoints(i).isInitialized()) {
          
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    private int memoizedSerializedSize = -1;
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, groupTrackResponse_);
      }
      // Points are written in list order as separate field 2 entries with length prefixes; parsing
      // restores that order.
      for (int i = 0; i < trackPoints_.size(); i++) {
        output.writeMessage(2, trackPoints_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt32(3, callInterval_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Written whenever bit 0x4 is set, so an explicit false still appears on the wire as two
        // bytes.
        output.writeBool(4, dirty_);
      }
    }
    
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // Worked size with only a result block of 2 bytes and a dirty flag: field 1 costs 1 + 1 + 2
      // = 4 and field 4 costs 1 + 1 = 2, total 6.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, groupTrackResponse_);
      }
      for (int i = 0; i < trackPoints_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, trackPoints_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, callInterval_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(4, dirty_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * buildParsed rejects a response missing field 1, missing the nested success flag, or holding
     * any incomplete point.
     */
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse parseDelimitedFrom(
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
    
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public static Builder newBuilder(com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse, Builder>
          implements com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponseOrBuilder {
      /**
       * Builder bits: 0x1 result block, 0x2 ownership of trackPoints_, 0x4 call interval, 0x8
       * dirty flag; buildPartial shifts the last two down to message bits 0x2 and 0x4.
       */
      private int bitField0_;
      private int callInterval_;
      private boolean dirty_;
      private com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse groupTrackResponse_ = com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse.getDefaultInstance();
      private List<com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint> trackPoints_ = java.util.Collections.emptyList();
      
      // Construct using com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      private static Builder create() {
        Builder builder = new Builder();
        return builder;
      }
      
      public Builder clear() {
        super.clear();
        groupTrackResponse_ = com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        trackPoints_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        callInterval_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        dirty_ = false;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse.getDefaultInstance();
      }
      
      public com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse build() {
        com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      private com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      public com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse buildPartial() {
        com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse result = new com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.groupTrackResponse_ = groupTrackResponse_;
        // Wraps an owned list unmodifiable for the message and gives up ownership, so later edits
        // through this builder copy first.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          trackPoints_ = java.util.Collections.unmodifiableList(trackPoints_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.trackPoints_ = trackPoints_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.callInterval_ = callInterval_;
        // For example a builder mask of 0xD (result block, interval and dirty set) becomes a
        // message mask of 0x7.
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000004;
        }
        result.dirty_ = dirty_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      public Builder mergeFrom(com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse other) {
        if (other == com.garmin.proto.generated.GDIGroupLiveTrack.GetLastKnownLocationResponse.getDefaultInstance()) return this;
        if (other.hasGroupTrackResponse()) {
          mergeGroupTrackResponse(other.getGroupTrackResponse());
        }
        // An empty builder list adopts other's list without copying; otherwise other's points are
        // appended after the existing ones.
        if (!other.trackPoints_.isEmpty()) {
          if (trackPoints_.isEmpty()) {
            trackPoints_ = other.trackPoints_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureTrackPointsIsMutable();
            trackPoints_.addAll(other.trackPoints_);
          }
          
        }
        if (other.hasCallInterval()) {
          setCallInterval(other.getCallInterval());
        }
        if (other.hasDirty()) {
          setDirty(other.getDirty());
        }
        return this;
      }
      
      public final boolean isInitialized() {
        if (!hasGroupTrackResponse()) {
          return false;
        }
        if (!getGroupTrackResponse().isInitialized()) {
          return false;
        }
        for (int i = 0; i < getTrackPointsCount(); i++) {
          if (!getTrackPoints(i).isInitialized()) {
            return false;
          }
        }
        return true;
      }
      
      /**
       * Tags handled here: 10 result block, 18 one track point, 24 call interval and 32 dirty flag
       * (4<<3|0).
       */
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
            case 10: {
              com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse.Builder subBuilder = com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse.newBuilder();
              if (hasGroupTrackResponse()) {
                subBuilder.mergeFrom(getGroupTrackResponse());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setGroupTrackResponse(subBuilder.buildPartial());
              break;
            }
            case 18: {
              // Each occurrence of field 2 becomes a separate point appended to the list, never
              // merged with an earlier one.
              com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint.Builder subBuilder = com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addTrackPoints(subBuilder.buildPartial());
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              callInterval_ = input.readUInt32();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              dirty_ = input.readBool();
              break;
            }
          }
        }
      }
      
      
      
      public boolean hasGroupTrackResponse() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      
      public com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse getGroupTrackResponse() {
        return groupTrackResponse_;
      }
      
      public Builder setGroupTrackResponse(com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse value) {
        if (value == null) {
          throw new NullPointerException();
        }
        groupTrackResponse_ = value;
        bitField0_ |= 0x00000001;
        return this;
      }
      
      public Builder setGroupTrackResponse(
          com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse.Builder builderForValue) {
        groupTrackResponse_ = builderForValue.build();
        bitField0_ |= 0x00000001;
        return this;
      }
      
      /**
       * When a real result block is already set, value's set fields overwrite the matching fields
       * and the others are kept.
       */
      public Builder mergeGroupTrackResponse(com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
              groupTrackResponse_ != com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse.getDefaultInstance()) {
          groupTrackResponse_ =
            com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse.newBuilder(groupTrackResponse_).mergeFrom(value).buildPartial();
        } else {
          groupTrackResponse_ = value;
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      
      public Builder clearGroupTrackResponse() {
        groupTrackResponse_ = com.garmin.proto.generated.GDIGroupLiveTrack.GroupTrackResponse.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      
      
      public List<com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint> getTrackPointsList() {
        return java.util.Collections.unmodifiableList(trackPoints_);
      }
      public int getTrackPointsCount() {
        return trackPoints_.size();
      }
      public com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint getTrackPoints(int index) {
        return trackPoints_.get(index);
      }
      public Builder setTrackPoints(
          int index, com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTrackPointsIsMutable();
        trackPoints_.set(index, value);
        return this;
      }
      public Builder setTrackPoints(
          int index, com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint.Builder builderForValue) {
        ensureTrackPointsIsMutable();
        trackPoints_.set(index, builderForValue.build());
        return this;
      }
      public Builder addTrackPoints(com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTrackPointsIsMutable();
        trackPoints_.add(value);
        return this;
      }
      public Builder addTrackPoints(
          int index, com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTrackPointsIsMutable();
        trackPoints_.add(index, value);
        return this;
      }
      public Builder addTrackPoints(
          com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint.Builder builderForValue) {
        ensureTrackPointsIsMutable();
        trackPoints_.add(builderForValue.build());
        return this;
      }
      public Builder addTrackPoints(
          int index, com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint.Builder builderForValue) {
        ensureTrackPointsIsMutable();
        trackPoints_.add(index, builderForValue.build());
        return this;
      }
      /**
       * Makes the list private first, then lets the base builder helper append every point.
       */
      public Builder addAllTrackPoints(
          Iterable<? extends com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint> values) {
        ensureTrackPointsIsMutable();
        super.addAll(values, trackPoints_);
        return this;
      }
      public Builder clearTrackPoints() {
        trackPoints_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * Removes at index after making the list private, so a built message sharing the old list is
       * unaffected.
       */
      public Builder removeTrackPoints(int index) {
        ensureTrackPointsIsMutable();
        trackPoints_.remove(index);
        return this;
      }
      
      /**
       * Copy-on-write for trackPoints_: a list not owned by this builder is copied into a new
       * ArrayList before the first change, and bit 0x2 then marks it as owned.
       */
      private void ensureTrackPointsIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          trackPoints_ = 
            new java.util.ArrayList<com.garmin.proto.generated.GDIGroupLiveTrack.LiveConnectionTrackPoint>(trackPoints_);
          bitField0_ |= 0x00000002;
         }
      }
      
      
      public boolean hasCallInterval() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      
      public int getCallInterval() {
        return callInterval_;
      }
      
      public Builder setCallInterval(int value) {
        bitField0_ |= 0x00000004;
        callInterval_ = value;
        return this;
      }
      
      public Builder clearCallInterval() {
        bitField0_ = (bitField0_ & ~0x00000004);
        callInterval_ = 0;
        return this;
      }
      
      
      public boolean hasDirty() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      
      public boolean getDirty() {
        return dirty_;
      }
      
      /**
       * Sets builder bit 0x8, which buildPartial turns into message bit 0x4, so the flag is
       * written even when false.
       */
      public Builder setDirty(boolean value) {
        bitField0_ |= 0x00000008;
        dirty_ = value;
        return this;
      }
      
      public Builder clearDirty() {
        bitField0_ = (bitField0_ & ~0x00000008);
        dirty_ = false;
        return this;
      }
    }
  }
  
  
  public interface FitnessPointDataOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
  }
  /**
   * Message with no fields that serves as the namespace for ActivityType; it encodes to zero
   * bytes, and parsing skips every field it meets.
   */
  public static final class FitnessPointData extends
      com.google.protobuf.GeneratedMessageLite
      implements FitnessPointDataOrBuilder {
    
    private FitnessPointData(Builder builder) {
      super(builder);
    }
    private FitnessPointData(boolean noInit) {}
    private static final FitnessPointData defaultInstance;
    static {
      defaultInstance = new FitnessPointData(true);
      defaultInstance.initFields();
    }
    
    public static FitnessPointData getDefaultInstance() {
      return defaultInstance;
    }
    
    public FitnessPointData getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Activity kinds used by track points and connection requests, numbered 0 to 9 in declaration
     * order.
     */
    public enum ActivityType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * CYCLING carries number 0, so it is the value an unset activity type field reports.
       */
      CYCLING(0, 0),
      RUNNING(1, 1),
      WALKING(2, 2),
      OTHER(3, 3),
      TRANSITION(4, 4),
      FITNESS_EQUIPMENT(5, 5),
      SWIMMING(6, 6),
      HIKING(7, 7),
      UNCATEGORIZED(8, 8),
      MOTOR_CYCLING(9, 9),
      ;
      
      public static final int CYCLING_VALUE = 0;
      public static final int RUNNING_VALUE = 1;
      public static final int WALKING_VALUE = 2;
      public static final int OTHER_VALUE = 3;
      public static final int TRANSITION_VALUE = 4;
      public static final int FITNESS_EQUIPMENT_VALUE = 5;
      public static final int SWIMMING_VALUE = 6;
      public static final int HIKING_VALUE = 7;
      public static final int UNCATEGORIZED_VALUE = 8;
      public static final int MOTOR_CYCLING_VALUE = 9;
      
      
      public final int getNumber() { return value; }
      
      /**
       * Numbers 0 to 9 map to constants; any other number yields null, which every parser in this
       * file treats as "drop this value".
       */
      public static ActivityType valueOf(int value) {
        switch (value) {
          case 0: return CYCLING;
          case 1: return RUNNING;
          case 2: return WALKING;
          case 3: return OTHER;
          case 4: return TRANSITION;
          case 5: return FITNESS_EQUIPMENT;
          case 6: return SWIMMING;
          case 7: return HIKING;
          case 8: return UNCATEGORIZED;
          case 9: return MOTOR_CYCLING;
          default: return null;
        }
      }
      
      public static com.google.protobuf.Internal.EnumLiteMap<ActivityType>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Forwards to valueOf, so the runtime's lookup also answers null for numbers outside 0 to 9.
       */
      private static com.google.protobuf.Internal.EnumLiteMap<ActivityType>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ActivityType>() {
              public ActivityType findValueByNumber(int number) {
                return ActivityType.valueOf(number);
              }
            };
      
      
      private final int value;
      
      /**
       * The index argument is ignored; only the wire number is kept for getNumber.
       */
      private ActivityType(int index, int value) {
        this.value = value;
      }
      
      
    }
    
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    
    /**
     * No fields means nothing can be missing, so the first call caches 1.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    private int memoizedSerializedSize = -1;
    
    /**
     * Writes nothing; only the size cache is filled.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
    }
    
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Always 0, since the message has no fields to encode.
      size = 0;
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Parsing accepts any well-formed input; every field in it is skipped, so the result equals
     * the default in content.
     */
    public static com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData parseDelimitedFrom(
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
    
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public static Builder newBuilder(com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    
    /**
     * Builder with no state: build, buildPartial and clone all produce a message without fields.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData, Builder>
          implements com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointDataOrBuilder {
      // Construct using com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      private static Builder create() {
        Builder builder = new Builder();
        return builder;
      }
      
      public Builder clear() {
        super.clear();
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.getDefaultInstance();
      }
      
      public com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData build() {
        com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      private com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Returns a new instance with no fields; nothing is copied from the builder because it holds
       * none.
       */
      public com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData buildPartial() {
        com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData result = new com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData(this);
        return result;
      }
      
      /**
       * Merging adds nothing whether or not other is the default instance, since neither side has
       * fields.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData other) {
        if (other == com.garmin.proto.generated.GDIGroupLiveTrack.FitnessPointData.getDefaultInstance()) return this;
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Every tag other than 0 falls to parseUnknownField and is skipped, so unknown data is
        // read past and discarded.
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
          }
        }
      }
      
    }
  }
}
