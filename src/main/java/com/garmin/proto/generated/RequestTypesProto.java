/*
 * Defines two immutable protobuf lite message types, each with a builder. The first is a small
 * context that holds an optional track-log delta and an optional location. The second is a service
 * request that holds a sequence number, a country code, a markup flag, a position and up to
 * fourteen optional nested requests. Each message keeps its values in private fields plus one int
 * whose bits record which fields were set, and its builder keeps its own copy of both until
 * buildPartial copies them into a new message. Parsing always goes through a new builder:
 * mergeFrom reads tags until the input ends, then buildParsed checks nested initialization and
 * turns a failure into InvalidProtocolBufferException. Serialization writes only set fields, in
 * ascending field-number order, and caches the computed size because a built message does not
 * change afterward.
 */
package com.garmin.proto.generated;

/**
 * Holder class with no instances; the private constructor blocks creation, and the nested types
 * carry all the behavior.
 */
public final class RequestTypesProto {
  private RequestTypesProto() {
  }
  
  /**
   * The body is empty, so passing any registry here changes nothing; no extension is declared
   * anywhere in this holder for it to add.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
  }
  
  /**
   * Read-only view shared by the built message and its builder, so code can inspect either one
   * through the same has/get pairs. On an unset field the getter returns the nested type's default
   * instance, not null, so only the has method tells "never set" apart from "set to an empty
   * message".
   */
  public interface TransactionContextOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
    
    boolean hasDeltaTrackLog();
    DataTypesProto.DeltaTrackLog getDeltaTrackLog();
    
    boolean hasLocation();
    DataTypesProto.Location getLocation();
  }
  /**
   * Immutable two-field message: field 1 is the track-log delta and field 2 the location, both
   * nested messages, tracked by bits 0x1 and 0x2 of bitField0_. Instances come from
   * Builder.buildPartial or the parse methods. The one defaultInstance made in the static block is
   * what unset lookups and merge shortcuts compare against by identity.
   */
  public static final class TransactionContext extends
      com.google.protobuf.GeneratedMessageLite
      implements TransactionContextOrBuilder {
    // Use TransactionContext.newBuilder() to construct.
    private TransactionContext(Builder builder) {
      // Only buildPartial calls this; the field values and presence bits are assigned by the
      // builder right after construction, not by this constructor.
      super(builder);
    }
    /**
     * Used once, by the static block, to make the default instance before initFields fills it; the
     * boolean only selects this overload and is never read.
     */
    private TransactionContext(boolean noInit) {}
    
    /**
     * Shared empty message. Merge and mergeFrom compare against it with ==, so it must stay the
     * single object the static block creates.
     */
    private static final TransactionContext defaultInstance;
    public static TransactionContext getDefaultInstance() {
      return defaultInstance;
    }
    
    /**
     * Instance form of the default lookup, so code holding any TransactionContext can reach the
     * empty one without naming the class.
     */
    public TransactionContext getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Presence bits: 0x1 marks the track-log delta and 0x2 the location, and the other 30 bits
     * stay zero. Example: a message with only a location set has bitField0_ == 2, so
     * hasDeltaTrackLog tests 2 & 1 == 0 and returns false.
     */
    private int bitField0_;
    /**
     * A nested message is wire type 2, so field 1 travels under tag (1 << 3) | 2 = 10, the value
     * the builder's parse loop matches.
     */
    public static final int DELTA_TRACK_LOG_FIELD_NUMBER = 1;
    /**
     * Never null on a built message, because the builder starts this field at the nested type's
     * default instance and buildPartial always copies it.
     */
    private DataTypesProto.DeltaTrackLog deltaTrackLog_;
    public boolean hasDeltaTrackLog() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Returns the stored reference directly; when bit 0x1 is clear this is the nested default
     * instance or whatever value the builder held, so check hasDeltaTrackLog first.
     */
    public DataTypesProto.DeltaTrackLog getDeltaTrackLog() {
      return deltaTrackLog_;
    }
    
    /**
     * Field 2 is also a nested message, so its tag is (2 << 3) | 2 = 18.
     */
    public static final int LOCATION_FIELD_NUMBER = 2;
    private DataTypesProto.Location location_;
    public boolean hasLocation() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Returns the stored reference without copying; built nested messages do not change, so
     * sharing the reference is harmless.
     */
    public DataTypesProto.Location getLocation() {
      return location_;
    }
    
    /**
     * Only the default instance runs this. Messages made through the builder skip it, because
     * buildPartial assigns every field itself.
     */
    private void initFields() {
      deltaTrackLog_ = DataTypesProto.DeltaTrackLog.getDefaultInstance();
      location_ = DataTypesProto.Location.getDefaultInstance();
    }
    /**
     * Tri-state cache: -1 means not yet computed, 0 means a present nested message failed its own
     * check, and 1 means every present one passed. The cache can be kept because a built message
     * never changes.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      // Only a field whose presence bit is set is checked, since an unset field holds a default
      // instance. The first failing field stores 0 and returns at once, so the location is not
      // examined when the track-log delta has already failed.
      if (hasDeltaTrackLog()) {
        if (!getDeltaTrackLog().isInitialized()) {
          
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasLocation()) {
        if (!getLocation().isInitialized()) {
          
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // Reached only when no present nested message failed, so later calls return true from the
      // cache at the first comparison.
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes set fields in ascending field number, each as tag, length and body. Unset fields
     * produce no bytes, so the default instance writes nothing at all.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // The result is discarded. The call fills the size cache before any bytes go out, so the
      // size that writeMessage needs for each length prefix is already computed.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, deltaTrackLog_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, location_);
      }
    }
    
    /**
     * -1 marks "not yet computed"; a real size is zero or more, so the marker can never collide
     * with a stored size.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Sums each set field's tag, length prefix and body. Example: a context holding only an
      // empty location adds computeMessageSize(2, empty) = 1 tag byte + 1 length byte + 0 body =
      // 2, and 2 is cached.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, deltaTrackLog_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, location_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Fixed serialization id for this class; it stays 0 whatever fields the message has.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Hands Java serialization to the base class's replacement object, so the private fields of
     * this class are not written by default field serialization.
     */
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Each parseFrom overload follows one path: a new builder merges the whole input, then
     * buildParsed rejects a result whose present nested messages are not initialized. Malformed or
     * truncated bytes throw from the merge step before buildParsed runs.
     */
    public static com.garmin.proto.generated.RequestTypesProto.TransactionContext parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    /**
     * The registry is passed down to every nested readMessage; the parse loop in this class reads
     * no extensions of its own, so unknown tags are still skipped.
     */
    public static com.garmin.proto.generated.RequestTypesProto.TransactionContext parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Treats the whole array as one message, reading tags until the array ends.
     */
    public static com.garmin.proto.generated.RequestTypesProto.TransactionContext parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.RequestTypesProto.TransactionContext parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads until the stream ends, so it cannot take one message out of a longer stream;
     * parseDelimitedFrom handles framed messages.
     */
    public static com.garmin.proto.generated.RequestTypesProto.TransactionContext parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.RequestTypesProto.TransactionContext parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes. It returns null instead of
     * throwing when the stream is already at its end before the prefix, which lets a caller loop
     * over framed messages until null.
     */
    public static com.garmin.proto.generated.RequestTypesProto.TransactionContext parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    /**
     * Same framing with a registry. A null result means end of stream, not an empty message: an
     * empty message is read as a zero length prefix and returned as a built object.
     */
    public static com.garmin.proto.generated.RequestTypesProto.TransactionContext parseDelimitedFrom(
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
     * Reads from the caller's stream at its current position; the caller keeps the stream, and its
     * position after the call is wherever the loop stopped.
     */
    public static com.garmin.proto.generated.RequestTypesProto.TransactionContext parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.RequestTypesProto.TransactionContext parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Every new builder starts empty, with no presence bits and default nested values.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's set fields into a new builder. Because the builder has nothing set
     * yet, each nested value is stored as the same reference, not merged.
     */
    public static Builder newBuilder(com.garmin.proto.generated.RequestTypesProto.TransactionContext prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Changes made through the returned builder leave this message untouched; only a later build
     * produces a changed message.
     */
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable counterpart that holds its own presence bits and field values. Set, merge and clear
     * change them in place and return this for chaining. A builder can be built more than once,
     * because buildPartial reads its fields without resetting them.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.RequestTypesProto.TransactionContext, Builder>
        implements com.garmin.proto.generated.RequestTypesProto.TransactionContextOrBuilder {
      // Construct using com.garmin.proto.generated.RequestTypesProto.TransactionContext.newBuilder()
      private Builder() {
        // The called method has an empty body, so construction only runs the field initializers
        // below.
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Calls the base clear first, then resets each field to its default and drops its presence
       * bit, leaving bitField0_ at 0 like a new builder.
       */
      public Builder clear() {
        super.clear();
        deltaTrackLog_ = DataTypesProto.DeltaTrackLog.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        location_ = DataTypesProto.Location.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      
      /**
       * Snapshots the current fields through buildPartial, so an uninitialized nested value is
       * copied without a check, then merges them into a new builder; later changes to either
       * builder do not reach the other.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.garmin.proto.generated.RequestTypesProto.TransactionContext getDefaultInstanceForType() {
        return com.garmin.proto.generated.RequestTypesProto.TransactionContext.getDefaultInstance();
      }
      
      /**
       * Throws the unchecked uninitialized-message exception when a present nested message fails
       * its own check; buildPartial skips this check.
       */
      public com.garmin.proto.generated.RequestTypesProto.TransactionContext build() {
        com.garmin.proto.generated.RequestTypesProto.TransactionContext result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Same check as build, but the failure becomes InvalidProtocolBufferException, so parse
       * callers see one checked exception type for bad input.
       */
      private com.garmin.proto.generated.RequestTypesProto.TransactionContext buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.RequestTypesProto.TransactionContext result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Copies the presence bits one by one into a new int and assigns every field, set or not, so
       * the message's getters never return null.
       */
      public com.garmin.proto.generated.RequestTypesProto.TransactionContext buildPartial() {
        com.garmin.proto.generated.RequestTypesProto.TransactionContext result = new com.garmin.proto.generated.RequestTypesProto.TransactionContext(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // Assigned even when bit 0x1 is clear. The value is then the default instance or what
        // clearDeltaTrackLog left, and hasDeltaTrackLog on the result still reports false.
        result.deltaTrackLog_ = deltaTrackLog_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.location_ = location_;
        // The bits are stored only after both fields are copied, and only the two known bits can
        // be set in to_bitField0_.
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Returns at once when given the shared default instance, compared by identity. For each
       * field the other message has set, its nested value is merged into this builder's value, so
       * a field present on both sides is combined rather than replaced.
       */
      public Builder mergeFrom(com.garmin.proto.generated.RequestTypesProto.TransactionContext other) {
        if (other == com.garmin.proto.generated.RequestTypesProto.TransactionContext.getDefaultInstance()) return this;
        if (other.hasDeltaTrackLog()) {
          mergeDeltaTrackLog(other.getDeltaTrackLog());
        }
        if (other.hasLocation()) {
          mergeLocation(other.getLocation());
        }
        return this;
      }
      
      /**
       * Unlike the message's version, this is recomputed on every call, since the builder's fields
       * can change between calls.
       */
      public final boolean isInitialized() {
        if (hasDeltaTrackLog()) {
          if (!getDeltaTrackLog().isInitialized()) {
            
            return false;
          }
        }
        if (hasLocation()) {
          if (!getLocation().isInitialized()) {
            
            return false;
          }
        }
        return true;
      }
      
      /**
       * Reads tag after tag until the input ends or an end-group tag ends this message. Only tags
       * 10 and 18 are matched, so a known field number that arrives with an unexpected wire type
       * goes to parseUnknownField like any other unknown tag.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of input, which is the normal exit from the loop.
            case 0:
              
              return this;
            // Unknown tags go to the base class, which skips their bytes, so their values are not
            // kept; its false result marks an end-group tag and ends this message's data.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            // When field 1 was already seen, its current value seeds the sub-builder, so a
            // repeated occurrence on the wire merges into the earlier one. buildPartial avoids
            // failing mid-parse and leaves the check to buildParsed.
            case 10: {
              DataTypesProto.DeltaTrackLog.Builder subBuilder = DataTypesProto.DeltaTrackLog.newBuilder();
              if (hasDeltaTrackLog()) {
                subBuilder.mergeFrom(getDeltaTrackLog());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setDeltaTrackLog(subBuilder.buildPartial());
              break;
            }
            // Same merge-on-repeat rule for field 2 under tag (2 << 3) | 2 = 18; a location sent
            // twice ends up as the first with the second's set fields merged on top.
            case 18: {
              DataTypesProto.Location.Builder subBuilder = DataTypesProto.Location.newBuilder();
              if (hasLocation()) {
                subBuilder.mergeFrom(getLocation());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setLocation(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      /**
       * The builder's own presence bits, using the same masks as the message: 0x1 for the
       * track-log delta and 0x2 for the location.
       */
      private int bitField0_;
      
      /**
       * Starts at the default instance, so the getter on a new builder returns an empty message,
       * not null.
       */
      private DataTypesProto.DeltaTrackLog deltaTrackLog_ = DataTypesProto.DeltaTrackLog.getDefaultInstance();
      public boolean hasDeltaTrackLog() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public DataTypesProto.DeltaTrackLog getDeltaTrackLog() {
        return deltaTrackLog_;
      }
      /**
       * Replaces any earlier value outright, unlike mergeDeltaTrackLog, and sets bit 0x1 even when
       * the value is the empty default instance, so an empty field 1 is then written as tag 10
       * with length 0.
       */
      public Builder setDeltaTrackLog(DataTypesProto.DeltaTrackLog value) {
        if (value == null) {
          throw new NullPointerException();
        }
        deltaTrackLog_ = value;
        
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Calls build on the given builder, so an uninitialized nested value throws here instead of
       * being stored. The builder itself is not kept, so later edits to it are not seen.
       */
      public Builder setDeltaTrackLog(
          DataTypesProto.DeltaTrackLog.Builder builderForValue) {
        deltaTrackLog_ = builderForValue.build();
        
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Combines only when a non-default value is already set; otherwise the argument is stored as
       * it is. Example: with bit 0x1 clear, merging v stores v itself; with a non-default value a
       * set, the result is a new message built from a with v's set fields merged on top. The bit
       * is set either way.
       */
      public Builder mergeDeltaTrackLog(DataTypesProto.DeltaTrackLog value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            deltaTrackLog_ != DataTypesProto.DeltaTrackLog.getDefaultInstance()) {
          deltaTrackLog_ =
            DataTypesProto.DeltaTrackLog.newBuilder(deltaTrackLog_).mergeFrom(value).buildPartial();
        } else {
          deltaTrackLog_ = value;
        }
        
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Restores the default instance and drops bit 0x1, so hasDeltaTrackLog turns false and a
       * later merge stores its argument directly.
       */
      public Builder clearDeltaTrackLog() {
        deltaTrackLog_ = DataTypesProto.DeltaTrackLog.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      
      /**
       * Same lifecycle as the track-log delta, under bit 0x2: starts at the default instance with
       * the bit clear.
       */
      private DataTypesProto.Location location_ = DataTypesProto.Location.getDefaultInstance();
      public boolean hasLocation() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public DataTypesProto.Location getLocation() {
        return location_;
      }
      /**
       * Overwrites without merging and sets bit 0x2; a null value throws NullPointerException
       * before any state changes.
       */
      public Builder setLocation(DataTypesProto.Location value) {
        if (value == null) {
          throw new NullPointerException();
        }
        location_ = value;
        
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * The given builder is built at call time, so this throws if the location inside it is not
       * initialized; the stored value is a snapshot.
       */
      public Builder setLocation(
          DataTypesProto.Location.Builder builderForValue) {
        location_ = builderForValue.build();
        
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * The identity test against the default instance avoids building a merged copy when there is
       * nothing to combine with; in that case the argument is stored and bit 0x2 is set.
       */
      public Builder mergeLocation(DataTypesProto.Location value) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            location_ != DataTypesProto.Location.getDefaultInstance()) {
          location_ =
            DataTypesProto.Location.newBuilder(location_).mergeFrom(value).buildPartial();
        } else {
          location_ = value;
        }
        
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Drops bit 0x2 and restores the empty default, so a later build writes no field 2.
       */
      public Builder clearLocation() {
        location_ = DataTypesProto.Location.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
    }
    
    static {
      // Runs once at class load. The no-init constructor skips builder copying, then initFields
      // gives both fields their empty defaults while bitField0_ stays 0, so each has method on the
      // default instance returns false.
      defaultInstance = new TransactionContext(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Same read-only view for the service request and its builder. The three scalar getters return
   * plain values, so an unset field reads as 0, an empty string or false, and only the matching
   * has method tells that apart from an explicitly set zero or false.
   */
  public interface ServiceRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
    
    boolean hasSequenceNum();
    int getSequenceNum();
    
    boolean hasCountryCode();
    String getCountryCode();
    
    boolean hasRemoveMarkup();
    boolean getRemoveMarkup();
    
    boolean hasPosition();
    DataTypesProto.ScPoint getPosition();
    
    boolean hasWeatherRequest();
    WeatherProto.WeatherRequest getWeatherRequest();
    
    boolean hasDynamicParkingRequest();
    DynamicParkingProto.DynamicParkingRequest getDynamicParkingRequest();
    
    boolean hasRealTimeSafetyCamRequest();
    RealTimeSafetyCameraProto.RealTimeSafetyCamRequest getRealTimeSafetyCamRequest();
    
    boolean hasAuthRequest();
    Auth.AuthRequest getAuthRequest();
    
    boolean hasTrafficCameraRequest();
    TrafficCameraProto.TrafficCameraRequest getTrafficCameraRequest();
    
    boolean hasGetImageRequest();
    GetImageProto.GetImageRequest getGetImageRequest();
    
    boolean hasLocalSearchRequest();
    LocalSearchProto.LocalSearchRequest getLocalSearchRequest();
    
    boolean hasMygarminMessagesRequest();
    MyGarminMessagesProto.MyGarminMessagesRequest getMygarminMessagesRequest();
    
    boolean hasTrackerRequest();
    TrackerProto.TrackerRequest getTrackerRequest();
    
    boolean hasTwForwardingRequest();
    TwForwarding.TwForwardingRequest getTwForwardingRequest();
    
    boolean hasNavCoreRequest();
    NavCoreProto.NavCoreRequest getNavCoreRequest();
    
    boolean hasMobileAppAuthRequest();
    Auth.MobileAppAuthRequest getMobileAppAuthRequest();
    
    boolean hasMobileAppStoreRequest();
    Auth.MobileAppStoreRequest getMobileAppStoreRequest();
    
    boolean hasFitnessTrackingRequest();
    FitnessTrackingProto.FitnessTrackingRequest getFitnessTrackingRequest();
  }
  /**
   * Immutable request message with eighteen optional fields. Numbers 1 to 4 hold the sequence
   * number, country code, markup flag and position, and numbers 30 to 82 each hold a different
   * nested request. Bits 0x1 through 0x20000 of bitField0_ mark presence in that same order, one
   * bit per field.
   */
  public static final class ServiceRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements ServiceRequestOrBuilder {
    // Use ServiceRequest.newBuilder() to construct.
    private ServiceRequest(Builder builder) {
      // Only buildPartial calls this, and it assigns all eighteen fields and the presence bits
      // right after.
      super(builder);
    }
    /**
     * Used only by the static block to make the default instance; the boolean is never read.
     */
    private ServiceRequest(boolean noInit) {}
    
    /**
     * Shared empty request; merge shortcuts compare against it with ==, so it must remain the
     * single instance the static block creates.
     */
    private static final ServiceRequest defaultInstance;
    public static ServiceRequest getDefaultInstance() {
      return defaultInstance;
    }
    
    public ServiceRequest getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Eighteen presence bits: bit i marks the i-th field in declaration order, and bits 18 to 31
     * stay zero. Example: a sequence number plus a weather request gives 0x1 | 0x10 = 0x11.
     */
    private int bitField0_;
    /**
     * Field 1 is a varint, wire type 0, so its tag is (1 << 3) | 0 = 8.
     */
    public static final int SEQUENCE_NUM_FIELD_NUMBER = 1;
    /**
     * Stored as a Java int but written as an unsigned varint, so a negative value takes five bytes
     * and still reads back as the same 32 bits.
     */
    private int sequenceNum_;
    public boolean hasSequenceNum() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getSequenceNum() {
      return sequenceNum_;
    }
    
    /**
     * Field 2 is written as raw bytes under tag (2 << 3) | 2 = 18.
     */
    public static final int COUNTRY_CODE_FIELD_NUMBER = 2;
    // Holds either a String or its UTF-8 ByteString, converted lazily.
    private Object countryCode_;
    public boolean hasCountryCode() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * When the stored form is bytes, this decodes them as UTF-8 on each call but caches the String
     * only if the bytes are valid UTF-8. Invalid bytes keep the original ByteString, so
     * serializing the message again writes the received bytes unchanged, not the replacement
     * characters.
     */
    public String getCountryCode() {
      Object ref = countryCode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          countryCode_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a String value once and keeps the ByteString in its place, so size computation and
     * writeTo, which both call this, encode at most once. Example: "US" becomes two bytes, and the
     * field costs 1 tag + 1 length + 2 = 4 bytes on the wire.
     */
    private com.google.protobuf.ByteString
        getCountryCodeBytes() {
      Object ref = countryCode_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        countryCode_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    /**
     * Field 3 is a varint with tag (3 << 3) | 0 = 24. A set flag costs 2 bytes, one for the tag
     * and one for the value, whether it is true or false.
     */
    public static final int REMOVE_MARKUP_FIELD_NUMBER = 3;
    private boolean removeMarkup_;
    public boolean hasRemoveMarkup() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public boolean getRemoveMarkup() {
      return removeMarkup_;
    }
    
    /**
     * Field 4 is a nested message with tag (4 << 3) | 2 = 34, which fits in one varint byte; its
     * presence bit is 0x8 (bit 3).
     */
    public static final int POSITION_FIELD_NUMBER = 4;
    private DataTypesProto.ScPoint position_;
    public boolean hasPosition() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public DataTypesProto.ScPoint getPosition() {
      return position_;
    }
    
    /**
     * From field 30 on, tags exceed 127 and take two varint bytes: (30 << 3) | 2 = 242. Presence
     * is bit 0x10 (bit 4).
     */
    public static final int WEATHER_REQUEST_FIELD_NUMBER = 30;
    private WeatherProto.WeatherRequest weatherRequest_;
    public boolean hasWeatherRequest() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public WeatherProto.WeatherRequest getWeatherRequest() {
      return weatherRequest_;
    }
    
    /**
     * Tag (35 << 3) | 2 = 282 and presence bit 0x20 (bit 5); unset, the getter returns the nested
     * type's default instance.
     */
    public static final int DYNAMIC_PARKING_REQUEST_FIELD_NUMBER = 35;
    private DynamicParkingProto.DynamicParkingRequest dynamicParkingRequest_;
    public boolean hasDynamicParkingRequest() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public DynamicParkingProto.DynamicParkingRequest getDynamicParkingRequest() {
      return dynamicParkingRequest_;
    }
    
    /**
     * Tag (36 << 3) | 2 = 290 and presence bit 0x40 (bit 6).
     */
    public static final int REAL_TIME_SAFETY_CAM_REQUEST_FIELD_NUMBER = 36;
    private RealTimeSafetyCameraProto.RealTimeSafetyCamRequest realTimeSafetyCamRequest_;
    public boolean hasRealTimeSafetyCamRequest() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public RealTimeSafetyCameraProto.RealTimeSafetyCamRequest getRealTimeSafetyCamRequest() {
      return realTimeSafetyCamRequest_;
    }
    
    /**
     * Tag (47 << 3) | 2 = 378 and presence bit 0x80 (bit 7).
     */
    public static final int AUTH_REQUEST_FIELD_NUMBER = 47;
    private Auth.AuthRequest authRequest_;
    public boolean hasAuthRequest() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public Auth.AuthRequest getAuthRequest() {
      return authRequest_;
    }
    
    /**
     * Tag (48 << 3) | 2 = 386 and presence bit 0x100 (bit 8).
     */
    public static final int TRAFFIC_CAMERA_REQUEST_FIELD_NUMBER = 48;
    private TrafficCameraProto.TrafficCameraRequest trafficCameraRequest_;
    public boolean hasTrafficCameraRequest() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public TrafficCameraProto.TrafficCameraRequest getTrafficCameraRequest() {
      return trafficCameraRequest_;
    }
    
    /**
     * Tag (51 << 3) | 2 = 410 and presence bit 0x200 (bit 9).
     */
    public static final int GET_IMAGE_REQUEST_FIELD_NUMBER = 51;
    private GetImageProto.GetImageRequest getImageRequest_;
    public boolean hasGetImageRequest() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public GetImageProto.GetImageRequest getGetImageRequest() {
      return getImageRequest_;
    }
    
    /**
     * Tag (62 << 3) | 2 = 498 and presence bit 0x400 (bit 10).
     */
    public static final int LOCAL_SEARCH_REQUEST_FIELD_NUMBER = 62;
    private LocalSearchProto.LocalSearchRequest localSearchRequest_;
    public boolean hasLocalSearchRequest() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public LocalSearchProto.LocalSearchRequest getLocalSearchRequest() {
      return localSearchRequest_;
    }
    
    /**
     * Tag (69 << 3) | 2 = 554 and presence bit 0x800 (bit 11).
     */
    public static final int MYGARMIN_MESSAGES_REQUEST_FIELD_NUMBER = 69;
    private MyGarminMessagesProto.MyGarminMessagesRequest mygarminMessagesRequest_;
    public boolean hasMygarminMessagesRequest() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public MyGarminMessagesProto.MyGarminMessagesRequest getMygarminMessagesRequest() {
      return mygarminMessagesRequest_;
    }
    
    /**
     * Tag (72 << 3) | 2 = 578 and presence bit 0x1000 (bit 12).
     */
    public static final int TRACKER_REQUEST_FIELD_NUMBER = 72;
    private TrackerProto.TrackerRequest trackerRequest_;
    public boolean hasTrackerRequest() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public TrackerProto.TrackerRequest getTrackerRequest() {
      return trackerRequest_;
    }
    
    /**
     * Tag (74 << 3) | 2 = 594 and presence bit 0x2000 (bit 13).
     */
    public static final int TW_FORWARDING_REQUEST_FIELD_NUMBER = 74;
    private TwForwarding.TwForwardingRequest twForwardingRequest_;
    public boolean hasTwForwardingRequest() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public TwForwarding.TwForwardingRequest getTwForwardingRequest() {
      return twForwardingRequest_;
    }
    
    /**
     * Tag (76 << 3) | 2 = 610 and presence bit 0x4000 (bit 14).
     */
    public static final int NAV_CORE_REQUEST_FIELD_NUMBER = 76;
    private NavCoreProto.NavCoreRequest navCoreRequest_;
    public boolean hasNavCoreRequest() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public NavCoreProto.NavCoreRequest getNavCoreRequest() {
      return navCoreRequest_;
    }
    
    /**
     * Tag (80 << 3) | 2 = 642 and presence bit 0x8000 (bit 15).
     */
    public static final int MOBILE_APP_AUTH_REQUEST_FIELD_NUMBER = 80;
    private Auth.MobileAppAuthRequest mobileAppAuthRequest_;
    public boolean hasMobileAppAuthRequest() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    public Auth.MobileAppAuthRequest getMobileAppAuthRequest() {
      return mobileAppAuthRequest_;
    }
    
    /**
     * Tag (81 << 3) | 2 = 650 and presence bit 0x10000 (bit 16).
     */
    public static final int MOBILE_APP_STORE_REQUEST_FIELD_NUMBER = 81;
    private Auth.MobileAppStoreRequest mobileAppStoreRequest_;
    public boolean hasMobileAppStoreRequest() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    public Auth.MobileAppStoreRequest getMobileAppStoreRequest() {
      return mobileAppStoreRequest_;
    }
    
    /**
     * Tag (82 << 3) | 2 = 658 and presence bit 0x20000 (bit 17), the highest bit in use.
     */
    public static final int FITNESS_TRACKING_REQUEST_FIELD_NUMBER = 82;
    private FitnessTrackingProto.FitnessTrackingRequest fitnessTrackingRequest_;
    public boolean hasFitnessTrackingRequest() {
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    public FitnessTrackingProto.FitnessTrackingRequest getFitnessTrackingRequest() {
      return fitnessTrackingRequest_;
    }
    
    /**
     * Only the default instance runs this. It sets 0, an empty string, false and the empty nested
     * defaults, so every getter on the default instance returns a usable value.
     */
    private void initFields() {
      sequenceNum_ = 0;
      countryCode_ = "";
      removeMarkup_ = false;
      position_ = DataTypesProto.ScPoint.getDefaultInstance();
      weatherRequest_ = WeatherProto.WeatherRequest.getDefaultInstance();
      dynamicParkingRequest_ = DynamicParkingProto.DynamicParkingRequest.getDefaultInstance();
      realTimeSafetyCamRequest_ = RealTimeSafetyCameraProto.RealTimeSafetyCamRequest.getDefaultInstance();
      authRequest_ = Auth.AuthRequest.getDefaultInstance();
      trafficCameraRequest_ = TrafficCameraProto.TrafficCameraRequest.getDefaultInstance();
      getImageRequest_ = GetImageProto.GetImageRequest.getDefaultInstance();
      localSearchRequest_ = LocalSearchProto.LocalSearchRequest.getDefaultInstance();
      mygarminMessagesRequest_ = MyGarminMessagesProto.MyGarminMessagesRequest.getDefaultInstance();
      trackerRequest_ = TrackerProto.TrackerRequest.getDefaultInstance();
      twForwardingRequest_ = TwForwarding.TwForwardingRequest.getDefaultInstance();
      navCoreRequest_ = NavCoreProto.NavCoreRequest.getDefaultInstance();
      mobileAppAuthRequest_ = Auth.MobileAppAuthRequest.getDefaultInstance();
      mobileAppStoreRequest_ = Auth.MobileAppStoreRequest.getDefaultInstance();
      fitnessTrackingRequest_ = FitnessTrackingProto.FitnessTrackingRequest.getDefaultInstance();
    }
    /**
     * Same tri-state cache as the context message: -1 not computed, 0 failed, 1 passed.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      // Walks the nested-message fields listed below in order. One that is present but not
      // initialized stores 0 and returns false at once; the three scalar fields need no check.
      if (hasPosition()) {
        if (!getPosition().isInitialized()) {
          
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasWeatherRequest()) {
        if (!getWeatherRequest().isInitialized()) {
          
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasDynamicParkingRequest()) {
        if (!getDynamicParkingRequest().isInitialized()) {
          
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasRealTimeSafetyCamRequest()) {
        if (!getRealTimeSafetyCamRequest().isInitialized()) {
          
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasAuthRequest()) {
        if (!getAuthRequest().isInitialized()) {
          
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasTrafficCameraRequest()) {
        if (!getTrafficCameraRequest().isInitialized()) {
          
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasLocalSearchRequest()) {
        if (!getLocalSearchRequest().isInitialized()) {
          
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasMygarminMessagesRequest()) {
        if (!getMygarminMessagesRequest().isInitialized()) {
          
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasTrackerRequest()) {
        if (!getTrackerRequest().isInitialized()) {
          
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasTwForwardingRequest()) {
        if (!getTwForwardingRequest().isInitialized()) {
          
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasNavCoreRequest()) {
        if (!getNavCoreRequest().isInitialized()) {
          
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasMobileAppAuthRequest()) {
        if (!getMobileAppAuthRequest().isInitialized()) {
          
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasMobileAppStoreRequest()) {
        if (!getMobileAppStoreRequest().isInitialized()) {
          
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasFitnessTrackingRequest()) {
        if (!getFitnessTrackingRequest().isInitialized()) {
          
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // Reached only when no checked field failed, so later calls return true straight from the
      // cache.
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Emits set fields in ascending field number, 1 through 82, so the output order does not
     * depend on the order in which setters were called.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // The result is discarded. The call fills the size cache and turns a String country code
      // into its cached bytes before any field is written.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Encodes the int as an unsigned varint after the one-byte tag 8. Example: 300 becomes the
        // two bytes 0xAC 0x02.
        output.writeUInt32(1, sequenceNum_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Uses the byte form, so a value parsed from the wire is written back exactly as it was
        // received.
        output.writeBytes(2, getCountryCodeBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBool(3, removeMarkup_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(4, position_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeMessage(30, weatherRequest_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeMessage(35, dynamicParkingRequest_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeMessage(36, realTimeSafetyCamRequest_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeMessage(47, authRequest_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeMessage(48, trafficCameraRequest_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeMessage(51, getImageRequest_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeMessage(62, localSearchRequest_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeMessage(69, mygarminMessagesRequest_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeMessage(72, trackerRequest_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeMessage(74, twForwardingRequest_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeMessage(76, navCoreRequest_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeMessage(80, mobileAppAuthRequest_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeMessage(81, mobileAppStoreRequest_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.writeMessage(82, fitnessTrackingRequest_);
      }
    }
    
    /**
     * -1 marks "not yet computed", as in the context message.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // Example: a sequence number of 300 alone gives computeUInt32Size(1, 300) = 1 tag byte + 2
      // varint bytes = 3.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, sequenceNum_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getCountryCodeBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(3, removeMarkup_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, position_);
      }
      // Fields 30 and above pay two tag bytes: an empty weather request adds 2 + 1 length byte + 0
      // body = 3, against 2 for an empty position at field 4.
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(30, weatherRequest_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(35, dynamicParkingRequest_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(36, realTimeSafetyCamRequest_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(47, authRequest_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(48, trafficCameraRequest_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(51, getImageRequest_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(62, localSearchRequest_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(69, mygarminMessagesRequest_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(72, trackerRequest_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(74, twForwardingRequest_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(76, navCoreRequest_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(80, mobileAppAuthRequest_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(81, mobileAppStoreRequest_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(82, fitnessTrackingRequest_);
      }
      // Stored only after every field is summed, so a partial total is never cached.
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Fixed serialization id, kept at 0 like the context message's.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Hands Java serialization to the base class's replacement object rather than to default field
     * serialization.
     */
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Parses a ByteString through a new builder; buildParsed then rejects an uninitialized nested
     * request with InvalidProtocolBufferException.
     */
    public static com.garmin.proto.generated.RequestTypesProto.ServiceRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.RequestTypesProto.ServiceRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * A byte array goes through the same merge-then-check path; truncated input throws before the
     * initialization check runs.
     */
    public static com.garmin.proto.generated.RequestTypesProto.ServiceRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.RequestTypesProto.ServiceRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads until the stream ends; a second message in the same stream would be merged into the
     * first rather than returned separately.
     */
    public static com.garmin.proto.generated.RequestTypesProto.ServiceRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.RequestTypesProto.ServiceRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Length-prefixed read; null means the stream ended before any prefix byte, while a zero
     * prefix yields an empty request.
     */
    public static com.garmin.proto.generated.RequestTypesProto.ServiceRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.RequestTypesProto.ServiceRequest parseDelimitedFrom(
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
     * Reads from the caller's CodedInputStream at its current position and stops at its end or at
     * an end-group tag.
     */
    public static com.garmin.proto.generated.RequestTypesProto.ServiceRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.RequestTypesProto.ServiceRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * New builders start with bitField0_ at 0 and every field at its default.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's set fields; its scalar values are copied and its nested messages are
     * stored by reference, since the new builder has nothing to merge them with.
     */
    public static Builder newBuilder(com.garmin.proto.generated.RequestTypesProto.ServiceRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable counterpart of ServiceRequest. It holds its own eighteen presence bits and values,
     * and its setters, merges and clears return this for chaining. Building does not reset it, so
     * one builder can produce several messages.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.RequestTypesProto.ServiceRequest, Builder>
        implements com.garmin.proto.generated.RequestTypesProto.ServiceRequestOrBuilder {
      // Construct using com.garmin.proto.generated.RequestTypesProto.ServiceRequest.newBuilder()
      private Builder() {
        // The called hook has an empty body; construction leaves only the field initializers in
        // effect.
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets all eighteen fields and clears bits 0x1 through 0x20000 one at a time; afterward
       * bitField0_ is 0 and the builder matches a new one.
       */
      public Builder clear() {
        super.clear();
        sequenceNum_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        countryCode_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        removeMarkup_ = false;
        bitField0_ = (bitField0_ & ~0x00000004);
        position_ = DataTypesProto.ScPoint.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000008);
        weatherRequest_ = WeatherProto.WeatherRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000010);
        dynamicParkingRequest_ = DynamicParkingProto.DynamicParkingRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000020);
        realTimeSafetyCamRequest_ = RealTimeSafetyCameraProto.RealTimeSafetyCamRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000040);
        authRequest_ = Auth.AuthRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000080);
        trafficCameraRequest_ = TrafficCameraProto.TrafficCameraRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000100);
        getImageRequest_ = GetImageProto.GetImageRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000200);
        localSearchRequest_ = LocalSearchProto.LocalSearchRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000400);
        mygarminMessagesRequest_ = MyGarminMessagesProto.MyGarminMessagesRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000800);
        trackerRequest_ = TrackerProto.TrackerRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00001000);
        twForwardingRequest_ = TwForwarding.TwForwardingRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00002000);
        navCoreRequest_ = NavCoreProto.NavCoreRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00004000);
        mobileAppAuthRequest_ = Auth.MobileAppAuthRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00008000);
        mobileAppStoreRequest_ = Auth.MobileAppStoreRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00010000);
        fitnessTrackingRequest_ = FitnessTrackingProto.FitnessTrackingRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00020000);
        return this;
      }
      
      /**
       * Copies through buildPartial without an initialization check, then merges into a new
       * builder, so the two builders share only immutable nested messages.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.garmin.proto.generated.RequestTypesProto.ServiceRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.RequestTypesProto.ServiceRequest.getDefaultInstance();
      }
      
      /**
       * Checks the built result and throws the unchecked uninitialized-message exception on
       * failure; use buildPartial to get a result without the check.
       */
      public com.garmin.proto.generated.RequestTypesProto.ServiceRequest build() {
        com.garmin.proto.generated.RequestTypesProto.ServiceRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Same check as build, rethrown as InvalidProtocolBufferException so that callers of
       * parseFrom see bad input as a parse error.
       */
      private com.garmin.proto.generated.RequestTypesProto.ServiceRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.RequestTypesProto.ServiceRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Copies presence bits only for fields set in this builder but assigns all eighteen values.
       * The country code is copied in whichever form it is held, String or ByteString, so the
       * message's lazy conversion starts from that form.
       */
      public com.garmin.proto.generated.RequestTypesProto.ServiceRequest buildPartial() {
        com.garmin.proto.generated.RequestTypesProto.ServiceRequest result = new com.garmin.proto.generated.RequestTypesProto.ServiceRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.sequenceNum_ = sequenceNum_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.countryCode_ = countryCode_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.removeMarkup_ = removeMarkup_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.position_ = position_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.weatherRequest_ = weatherRequest_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.dynamicParkingRequest_ = dynamicParkingRequest_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.realTimeSafetyCamRequest_ = realTimeSafetyCamRequest_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.authRequest_ = authRequest_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.trafficCameraRequest_ = trafficCameraRequest_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.getImageRequest_ = getImageRequest_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.localSearchRequest_ = localSearchRequest_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.mygarminMessagesRequest_ = mygarminMessagesRequest_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.trackerRequest_ = trackerRequest_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.twForwardingRequest_ = twForwardingRequest_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.navCoreRequest_ = navCoreRequest_;
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00008000;
        }
        result.mobileAppAuthRequest_ = mobileAppAuthRequest_;
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00010000;
        }
        result.mobileAppStoreRequest_ = mobileAppStoreRequest_;
        if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
          to_bitField0_ |= 0x00020000;
        }
        result.fitnessTrackingRequest_ = fitnessTrackingRequest_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Scalar fields present in the other message overwrite this builder's values, while nested
       * messages merge. Example: this builder holds sequence 5 and the other holds sequence 9 and
       * a position; afterward the sequence is 9, and the position is the other's if none was set,
       * or a merge of both when a non-default position was already set.
       */
      public Builder mergeFrom(com.garmin.proto.generated.RequestTypesProto.ServiceRequest other) {
        if (other == com.garmin.proto.generated.RequestTypesProto.ServiceRequest.getDefaultInstance()) return this;
        if (other.hasSequenceNum()) {
          setSequenceNum(other.getSequenceNum());
        }
        if (other.hasCountryCode()) {
          // Passes the decoded String, so the copy holds text rather than the other message's byte
          // form.
          setCountryCode(other.getCountryCode());
        }
        if (other.hasRemoveMarkup()) {
          setRemoveMarkup(other.getRemoveMarkup());
        }
        if (other.hasPosition()) {
          mergePosition(other.getPosition());
        }
        if (other.hasWeatherRequest()) {
          mergeWeatherRequest(other.getWeatherRequest());
        }
        if (other.hasDynamicParkingRequest()) {
          mergeDynamicParkingRequest(other.getDynamicParkingRequest());
        }
        if (other.hasRealTimeSafetyCamRequest()) {
          mergeRealTimeSafetyCamRequest(other.getRealTimeSafetyCamRequest());
        }
        if (other.hasAuthRequest()) {
          mergeAuthRequest(other.getAuthRequest());
        }
        if (other.hasTrafficCameraRequest()) {
          mergeTrafficCameraRequest(other.getTrafficCameraRequest());
        }
        if (other.hasGetImageRequest()) {
          mergeGetImageRequest(other.getGetImageRequest());
        }
        if (other.hasLocalSearchRequest()) {
          mergeLocalSearchRequest(other.getLocalSearchRequest());
        }
        if (other.hasMygarminMessagesRequest()) {
          mergeMygarminMessagesRequest(other.getMygarminMessagesRequest());
        }
        if (other.hasTrackerRequest()) {
          mergeTrackerRequest(other.getTrackerRequest());
        }
        if (other.hasTwForwardingRequest()) {
          mergeTwForwardingRequest(other.getTwForwardingRequest());
        }
        if (other.hasNavCoreRequest()) {
          mergeNavCoreRequest(other.getNavCoreRequest());
        }
        if (other.hasMobileAppAuthRequest()) {
          mergeMobileAppAuthRequest(other.getMobileAppAuthRequest());
        }
        if (other.hasMobileAppStoreRequest()) {
          mergeMobileAppStoreRequest(other.getMobileAppStoreRequest());
        }
        if (other.hasFitnessTrackingRequest()) {
          mergeFitnessTrackingRequest(other.getFitnessTrackingRequest());
        }
        return this;
      }
      
      /**
       * Not cached: the builder can change between calls, so each call walks the listed fields
       * again.
       */
      public final boolean isInitialized() {
        if (hasPosition()) {
          if (!getPosition().isInitialized()) {
            
            return false;
          }
        }
        if (hasWeatherRequest()) {
          if (!getWeatherRequest().isInitialized()) {
            
            return false;
          }
        }
        if (hasDynamicParkingRequest()) {
          if (!getDynamicParkingRequest().isInitialized()) {
            
            return false;
          }
        }
        if (hasRealTimeSafetyCamRequest()) {
          if (!getRealTimeSafetyCamRequest().isInitialized()) {
            
            return false;
          }
        }
        if (hasAuthRequest()) {
          if (!getAuthRequest().isInitialized()) {
            
            return false;
          }
        }
        if (hasTrafficCameraRequest()) {
          if (!getTrafficCameraRequest().isInitialized()) {
            
            return false;
          }
        }
        if (hasLocalSearchRequest()) {
          if (!getLocalSearchRequest().isInitialized()) {
            
            return false;
          }
        }
        if (hasMygarminMessagesRequest()) {
          if (!getMygarminMessagesRequest().isInitialized()) {
            
            return false;
          }
        }
        if (hasTrackerRequest()) {
          if (!getTrackerRequest().isInitialized()) {
            
            return false;
          }
        }
        if (hasTwForwardingRequest()) {
          if (!getTwForwardingRequest().isInitialized()) {
            
            return false;
          }
        }
        if (hasNavCoreRequest()) {
          if (!getNavCoreRequest().isInitialized()) {
            
            return false;
          }
        }
        if (hasMobileAppAuthRequest()) {
          if (!getMobileAppAuthRequest().isInitialized()) {
            
            return false;
          }
        }
        if (hasMobileAppStoreRequest()) {
          if (!getMobileAppStoreRequest().isInitialized()) {
            
            return false;
          }
        }
        if (hasFitnessTrackingRequest()) {
          if (!getFitnessTrackingRequest().isInitialized()) {
            
            return false;
          }
        }
        return true;
      }
      
      /**
       * Scalar cases set the presence bit and store the value as read: 8 is field 1 as a varint,
       * 18 is field 2 as bytes and 24 is field 3 as a varint. Every other case is a nested message
       * whose tag is (number << 3) | 2.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // A zero tag means the input is exhausted, the normal way to leave the loop.
            case 0:
              
              return this;
            // Skips the unknown field's bytes; a false result signals an end-group tag, which ends
            // this message's data.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            // A later occurrence of field 1 overwrites the earlier one, unlike the nested cases,
            // which merge.
            case 8: {
              bitField0_ |= 0x00000001;
              sequenceNum_ = input.readUInt32();
              break;
            }
            // Keeps the raw ByteString without decoding; UTF-8 decoding waits until getCountryCode
            // is called, so invalid text does not fail the parse.
            case 18: {
              bitField0_ |= 0x00000002;
              countryCode_ = input.readBytes();
              break;
            }
            // Any nonzero varint reads as true; the bit is set even when the value is false.
            case 24: {
              bitField0_ |= 0x00000004;
              removeMarkup_ = input.readBool();
              break;
            }
            // Seeds the sub-builder from the current position when one was parsed already, so a
            // second field-4 entry merges into the first.
            case 34: {
              DataTypesProto.ScPoint.Builder subBuilder = DataTypesProto.ScPoint.newBuilder();
              if (hasPosition()) {
                subBuilder.mergeFrom(getPosition());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setPosition(subBuilder.buildPartial());
              break;
            }
            // Field 30: 30 << 3 = 240, plus wire type 2 gives 242; a repeat merges into the value
            // already held.
            case 242: {
              WeatherProto.WeatherRequest.Builder subBuilder = WeatherProto.WeatherRequest.newBuilder();
              if (hasWeatherRequest()) {
                subBuilder.mergeFrom(getWeatherRequest());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setWeatherRequest(subBuilder.buildPartial());
              break;
            }
            // Field 35: 280 + 2 = 282, seeded from any earlier field-35 value before reading.
            case 282: {
              DynamicParkingProto.DynamicParkingRequest.Builder subBuilder = DynamicParkingProto.DynamicParkingRequest.newBuilder();
              if (hasDynamicParkingRequest()) {
                subBuilder.mergeFrom(getDynamicParkingRequest());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setDynamicParkingRequest(subBuilder.buildPartial());
              break;
            }
            // Field 36: 288 + 2 = 290; the value is stored with buildPartial so a nested check
            // failure surfaces only in buildParsed.
            case 290: {
              RealTimeSafetyCameraProto.RealTimeSafetyCamRequest.Builder subBuilder = RealTimeSafetyCameraProto.RealTimeSafetyCamRequest.newBuilder();
              if (hasRealTimeSafetyCamRequest()) {
                subBuilder.mergeFrom(getRealTimeSafetyCamRequest());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setRealTimeSafetyCamRequest(subBuilder.buildPartial());
              break;
            }
            // Field 47: 376 + 2 = 378, merged onto any earlier occurrence.
            case 378: {
              Auth.AuthRequest.Builder subBuilder = Auth.AuthRequest.newBuilder();
              if (hasAuthRequest()) {
                subBuilder.mergeFrom(getAuthRequest());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setAuthRequest(subBuilder.buildPartial());
              break;
            }
            // Field 48: 384 + 2 = 386, merged onto any earlier occurrence.
            case 386: {
              TrafficCameraProto.TrafficCameraRequest.Builder subBuilder = TrafficCameraProto.TrafficCameraRequest.newBuilder();
              if (hasTrafficCameraRequest()) {
                subBuilder.mergeFrom(getTrafficCameraRequest());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setTrafficCameraRequest(subBuilder.buildPartial());
              break;
            }
            // Field 51: 408 + 2 = 410, merged onto any earlier occurrence.
            case 410: {
              GetImageProto.GetImageRequest.Builder subBuilder = GetImageProto.GetImageRequest.newBuilder();
              if (hasGetImageRequest()) {
                subBuilder.mergeFrom(getGetImageRequest());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setGetImageRequest(subBuilder.buildPartial());
              break;
            }
            // Field 62: 496 + 2 = 498, merged onto any earlier occurrence.
            case 498: {
              LocalSearchProto.LocalSearchRequest.Builder subBuilder = LocalSearchProto.LocalSearchRequest.newBuilder();
              if (hasLocalSearchRequest()) {
                subBuilder.mergeFrom(getLocalSearchRequest());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setLocalSearchRequest(subBuilder.buildPartial());
              break;
            }
            // Field 69: 552 + 2 = 554, merged onto any earlier occurrence.
            case 554: {
              MyGarminMessagesProto.MyGarminMessagesRequest.Builder subBuilder = MyGarminMessagesProto.MyGarminMessagesRequest.newBuilder();
              if (hasMygarminMessagesRequest()) {
                subBuilder.mergeFrom(getMygarminMessagesRequest());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setMygarminMessagesRequest(subBuilder.buildPartial());
              break;
            }
            // Field 72: 576 + 2 = 578, merged onto any earlier occurrence.
            case 578: {
              TrackerProto.TrackerRequest.Builder subBuilder = TrackerProto.TrackerRequest.newBuilder();
              if (hasTrackerRequest()) {
                subBuilder.mergeFrom(getTrackerRequest());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setTrackerRequest(subBuilder.buildPartial());
              break;
            }
            // Field 74: 592 + 2 = 594, merged onto any earlier occurrence.
            case 594: {
              TwForwarding.TwForwardingRequest.Builder subBuilder = TwForwarding.TwForwardingRequest.newBuilder();
              if (hasTwForwardingRequest()) {
                subBuilder.mergeFrom(getTwForwardingRequest());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setTwForwardingRequest(subBuilder.buildPartial());
              break;
            }
            // Field 76: 608 + 2 = 610, merged onto any earlier occurrence.
            case 610: {
              NavCoreProto.NavCoreRequest.Builder subBuilder = NavCoreProto.NavCoreRequest.newBuilder();
              if (hasNavCoreRequest()) {
                subBuilder.mergeFrom(getNavCoreRequest());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setNavCoreRequest(subBuilder.buildPartial());
              break;
            }
            // Field 80: 640 + 2 = 642, merged onto any earlier occurrence.
            case 642: {
              Auth.MobileAppAuthRequest.Builder subBuilder = Auth.MobileAppAuthRequest.newBuilder();
              if (hasMobileAppAuthRequest()) {
                subBuilder.mergeFrom(getMobileAppAuthRequest());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setMobileAppAuthRequest(subBuilder.buildPartial());
              break;
            }
            // Field 81: 648 + 2 = 650, merged onto any earlier occurrence.
            case 650: {
              Auth.MobileAppStoreRequest.Builder subBuilder = Auth.MobileAppStoreRequest.newBuilder();
              if (hasMobileAppStoreRequest()) {
                subBuilder.mergeFrom(getMobileAppStoreRequest());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setMobileAppStoreRequest(subBuilder.buildPartial());
              break;
            }
            // Field 82: 656 + 2 = 658, the highest tag this loop matches.
            case 658: {
              FitnessTrackingProto.FitnessTrackingRequest.Builder subBuilder = FitnessTrackingProto.FitnessTrackingRequest.newBuilder();
              if (hasFitnessTrackingRequest()) {
                subBuilder.mergeFrom(getFitnessTrackingRequest());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setFitnessTrackingRequest(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      /**
       * The builder's own presence bits, with the same eighteen masks as the message.
       */
      private int bitField0_;
      
      /**
       * Starts at 0 with bit 0x1 clear. Setting 0 explicitly still sets the bit, so the zero is
       * then written as tag 8 plus one byte.
       */
      private int sequenceNum_ ;
      public boolean hasSequenceNum() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getSequenceNum() {
        return sequenceNum_;
      }
      /**
       * Sets the bit and stores the value; any int is accepted, and a negative one is written in
       * five varint bytes.
       */
      public Builder setSequenceNum(int value) {
        bitField0_ |= 0x00000001;
        sequenceNum_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x1 and returns the value to 0, so the field is left out of the next build's
       * output.
       */
      public Builder clearSequenceNum() {
        bitField0_ = (bitField0_ & ~0x00000001);
        sequenceNum_ = 0;
        
        return this;
      }
      
      /**
       * Holds a String from the public setter or a ByteString from parsing and the byte setter; it
       * starts as the empty string.
       */
      private Object countryCode_ = "";
      public boolean hasCountryCode() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * Unlike the message getter, this caches the decoded String even when the bytes are not
       * valid UTF-8. From then on the builder holds the decoded text and re-encodes it, not the
       * original bytes.
       */
      public String getCountryCode() {
        Object ref = countryCode_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          countryCode_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Sets bit 0x2 before storing; an empty string still counts as set and is written with
       * length 0.
       */
      public Builder setCountryCode(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        countryCode_ = value;
        
        return this;
      }
      /**
       * Package-level byte form with no null check and no return value; it stores the bytes
       * undecoded, the same form the parse loop produces.
       */
      void setCountryCode(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000002;
        countryCode_ = value;
        
      }
      /**
       * Takes the empty default from the shared default instance and drops bit 0x2.
       */
      public Builder clearCountryCode() {
        bitField0_ = (bitField0_ & ~0x00000002);
        countryCode_ = getDefaultInstance().getCountryCode();
        
        return this;
      }
      
      /**
       * Starts false with bit 0x4 clear; setting false explicitly still sets the bit and puts
       * field 3 on the wire.
       */
      private boolean removeMarkup_ ;
      public boolean hasRemoveMarkup() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public boolean getRemoveMarkup() {
        return removeMarkup_;
      }
      /**
       * Sets bit 0x4 and stores the flag; the wire cost is 2 bytes for either value.
       */
      public Builder setRemoveMarkup(boolean value) {
        bitField0_ |= 0x00000004;
        removeMarkup_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x4 and the flag together, so the next build omits field 3.
       */
      public Builder clearRemoveMarkup() {
        bitField0_ = (bitField0_ & ~0x00000004);
        removeMarkup_ = false;
        
        return this;
      }
      
      /**
       * Position state under bit 0x8, starting at the empty default instance.
       */
      private DataTypesProto.ScPoint position_ = DataTypesProto.ScPoint.getDefaultInstance();
      public boolean hasPosition() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public DataTypesProto.ScPoint getPosition() {
        return position_;
      }
      /**
       * Replaces any earlier position outright and sets bit 0x8; null throws before anything
       * changes.
       */
      public Builder setPosition(DataTypesProto.ScPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        position_ = value;
        
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * Builds the given builder now, so an uninitialized position throws here; later edits to
       * that builder are not seen.
       */
      public Builder setPosition(
          DataTypesProto.ScPoint.Builder builderForValue) {
        position_ = builderForValue.build();
        
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * Merges only onto a non-default position that is already set. Example: with bit 0x8 clear,
       * p is stored as given; with position a set, the result is a built copy of a with p's set
       * fields applied over it.
       */
      public Builder mergePosition(DataTypesProto.ScPoint value) {
        if (((bitField0_ & 0x00000008) == 0x00000008) &&
            position_ != DataTypesProto.ScPoint.getDefaultInstance()) {
          position_ =
            DataTypesProto.ScPoint.newBuilder(position_).mergeFrom(value).buildPartial();
        } else {
          position_ = value;
        }
        
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * Restores the empty default and clears bit 0x8, so a later merge stores its argument
       * directly.
       */
      public Builder clearPosition() {
        position_ = DataTypesProto.ScPoint.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      
      /**
       * Field 30 state under bit 0x10: set replaces, merge combines with a non-default earlier
       * value, and clear restores the default instance.
       */
      private WeatherProto.WeatherRequest weatherRequest_ = WeatherProto.WeatherRequest.getDefaultInstance();
      public boolean hasWeatherRequest() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public WeatherProto.WeatherRequest getWeatherRequest() {
        return weatherRequest_;
      }
      public Builder setWeatherRequest(WeatherProto.WeatherRequest value) {
        if (value == null) {
          throw new NullPointerException();
        }
        weatherRequest_ = value;
        
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * Builds the supplied builder at once, so a nested request that is not initialized throws
       * here instead of at the outer build.
       */
      public Builder setWeatherRequest(
          WeatherProto.WeatherRequest.Builder builderForValue) {
        weatherRequest_ = builderForValue.build();
        
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * The identity check against the default instance means an unset field or one holding the
       * empty default takes the argument as it is, with no merged copy built.
       */
      public Builder mergeWeatherRequest(WeatherProto.WeatherRequest value) {
        if (((bitField0_ & 0x00000010) == 0x00000010) &&
            weatherRequest_ != WeatherProto.WeatherRequest.getDefaultInstance()) {
          weatherRequest_ =
            WeatherProto.WeatherRequest.newBuilder(weatherRequest_).mergeFrom(value).buildPartial();
        } else {
          weatherRequest_ = value;
        }
        
        bitField0_ |= 0x00000010;
        return this;
      }
      public Builder clearWeatherRequest() {
        weatherRequest_ = WeatherProto.WeatherRequest.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }
      
      /**
       * Field 35 state under bit 0x20, starting at the default instance.
       */
      private DynamicParkingProto.DynamicParkingRequest dynamicParkingRequest_ = DynamicParkingProto.DynamicParkingRequest.getDefaultInstance();
      public boolean hasDynamicParkingRequest() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public DynamicParkingProto.DynamicParkingRequest getDynamicParkingRequest() {
        return dynamicParkingRequest_;
      }
      public Builder setDynamicParkingRequest(DynamicParkingProto.DynamicParkingRequest value) {
        if (value == null) {
          throw new NullPointerException();
        }
        dynamicParkingRequest_ = value;
        
        bitField0_ |= 0x00000020;
        return this;
      }
      public Builder setDynamicParkingRequest(
          DynamicParkingProto.DynamicParkingRequest.Builder builderForValue) {
        dynamicParkingRequest_ = builderForValue.build();
        
        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * Merging onto a set, non-default value builds a new combined message; the previous value
       * object is left unchanged.
       */
      public Builder mergeDynamicParkingRequest(DynamicParkingProto.DynamicParkingRequest value) {
        if (((bitField0_ & 0x00000020) == 0x00000020) &&
            dynamicParkingRequest_ != DynamicParkingProto.DynamicParkingRequest.getDefaultInstance()) {
          dynamicParkingRequest_ =
            DynamicParkingProto.DynamicParkingRequest.newBuilder(dynamicParkingRequest_).mergeFrom(value).buildPartial();
        } else {
          dynamicParkingRequest_ = value;
        }
        
        bitField0_ |= 0x00000020;
        return this;
      }
      public Builder clearDynamicParkingRequest() {
        dynamicParkingRequest_ = DynamicParkingProto.DynamicParkingRequest.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }
      
      /**
       * Field 36 state under bit 0x40, starting at the default instance.
       */
      private RealTimeSafetyCameraProto.RealTimeSafetyCamRequest realTimeSafetyCamRequest_ = RealTimeSafetyCameraProto.RealTimeSafetyCamRequest.getDefaultInstance();
      public boolean hasRealTimeSafetyCamRequest() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public RealTimeSafetyCameraProto.RealTimeSafetyCamRequest getRealTimeSafetyCamRequest() {
        return realTimeSafetyCamRequest_;
      }
      public Builder setRealTimeSafetyCamRequest(RealTimeSafetyCameraProto.RealTimeSafetyCamRequest value) {
        if (value == null) {
          throw new NullPointerException();
        }
        realTimeSafetyCamRequest_ = value;
        
        bitField0_ |= 0x00000040;
        return this;
      }
      public Builder setRealTimeSafetyCamRequest(
          RealTimeSafetyCameraProto.RealTimeSafetyCamRequest.Builder builderForValue) {
        realTimeSafetyCamRequest_ = builderForValue.build();
        
        bitField0_ |= 0x00000040;
        return this;
      }
      /**
       * With bit 0x40 set and a non-default value present, the argument's set fields are laid over
       * the current value; otherwise the argument replaces it.
       */
      public Builder mergeRealTimeSafetyCamRequest(RealTimeSafetyCameraProto.RealTimeSafetyCamRequest value) {
        if (((bitField0_ & 0x00000040) == 0x00000040) &&
            realTimeSafetyCamRequest_ != RealTimeSafetyCameraProto.RealTimeSafetyCamRequest.getDefaultInstance()) {
          realTimeSafetyCamRequest_ =
            RealTimeSafetyCameraProto.RealTimeSafetyCamRequest.newBuilder(realTimeSafetyCamRequest_).mergeFrom(value).buildPartial();
        } else {
          realTimeSafetyCamRequest_ = value;
        }
        
        bitField0_ |= 0x00000040;
        return this;
      }
      public Builder clearRealTimeSafetyCamRequest() {
        realTimeSafetyCamRequest_ = RealTimeSafetyCameraProto.RealTimeSafetyCamRequest.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }
      
      /**
       * Field 47 state under bit 0x80, starting at the default instance.
       */
      private Auth.AuthRequest authRequest_ = Auth.AuthRequest.getDefaultInstance();
      public boolean hasAuthRequest() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public Auth.AuthRequest getAuthRequest() {
        return authRequest_;
      }
      public Builder setAuthRequest(Auth.AuthRequest value) {
        if (value == null) {
          throw new NullPointerException();
        }
        authRequest_ = value;
        
        bitField0_ |= 0x00000080;
        return this;
      }
      public Builder setAuthRequest(
          Auth.AuthRequest.Builder builderForValue) {
        authRequest_ = builderForValue.build();
        
        bitField0_ |= 0x00000080;
        return this;
      }
      /**
       * Combines with an earlier non-default value; merging into an empty field just stores the
       * argument and sets bit 0x80.
       */
      public Builder mergeAuthRequest(Auth.AuthRequest value) {
        if (((bitField0_ & 0x00000080) == 0x00000080) &&
            authRequest_ != Auth.AuthRequest.getDefaultInstance()) {
          authRequest_ =
            Auth.AuthRequest.newBuilder(authRequest_).mergeFrom(value).buildPartial();
        } else {
          authRequest_ = value;
        }
        
        bitField0_ |= 0x00000080;
        return this;
      }
      public Builder clearAuthRequest() {
        authRequest_ = Auth.AuthRequest.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }
      
      /**
       * Field 48 state under bit 0x100, starting at the default instance.
       */
      private TrafficCameraProto.TrafficCameraRequest trafficCameraRequest_ = TrafficCameraProto.TrafficCameraRequest.getDefaultInstance();
      public boolean hasTrafficCameraRequest() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public TrafficCameraProto.TrafficCameraRequest getTrafficCameraRequest() {
        return trafficCameraRequest_;
      }
      public Builder setTrafficCameraRequest(TrafficCameraProto.TrafficCameraRequest value) {
        if (value == null) {
          throw new NullPointerException();
        }
        trafficCameraRequest_ = value;
        
        bitField0_ |= 0x00000100;
        return this;
      }
      public Builder setTrafficCameraRequest(
          TrafficCameraProto.TrafficCameraRequest.Builder builderForValue) {
        trafficCameraRequest_ = builderForValue.build();
        
        bitField0_ |= 0x00000100;
        return this;
      }
      /**
       * Combines with an earlier non-default value, else stores the argument; bit 0x100 is set
       * afterward in both cases.
       */
      public Builder mergeTrafficCameraRequest(TrafficCameraProto.TrafficCameraRequest value) {
        if (((bitField0_ & 0x00000100) == 0x00000100) &&
            trafficCameraRequest_ != TrafficCameraProto.TrafficCameraRequest.getDefaultInstance()) {
          trafficCameraRequest_ =
            TrafficCameraProto.TrafficCameraRequest.newBuilder(trafficCameraRequest_).mergeFrom(value).buildPartial();
        } else {
          trafficCameraRequest_ = value;
        }
        
        bitField0_ |= 0x00000100;
        return this;
      }
      public Builder clearTrafficCameraRequest() {
        trafficCameraRequest_ = TrafficCameraProto.TrafficCameraRequest.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }
      
      /**
       * Field 51 state under bit 0x200, starting at the default instance.
       */
      private GetImageProto.GetImageRequest getImageRequest_ = GetImageProto.GetImageRequest.getDefaultInstance();
      public boolean hasGetImageRequest() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public GetImageProto.GetImageRequest getGetImageRequest() {
        return getImageRequest_;
      }
      public Builder setGetImageRequest(GetImageProto.GetImageRequest value) {
        if (value == null) {
          throw new NullPointerException();
        }
        getImageRequest_ = value;
        
        bitField0_ |= 0x00000200;
        return this;
      }
      public Builder setGetImageRequest(
          GetImageProto.GetImageRequest.Builder builderForValue) {
        getImageRequest_ = builderForValue.build();
        
        bitField0_ |= 0x00000200;
        return this;
      }
      /**
       * Same merge rule under bit 0x200; the merged copy is built with buildPartial, so no
       * initialization check runs here.
       */
      public Builder mergeGetImageRequest(GetImageProto.GetImageRequest value) {
        if (((bitField0_ & 0x00000200) == 0x00000200) &&
            getImageRequest_ != GetImageProto.GetImageRequest.getDefaultInstance()) {
          getImageRequest_ =
            GetImageProto.GetImageRequest.newBuilder(getImageRequest_).mergeFrom(value).buildPartial();
        } else {
          getImageRequest_ = value;
        }
        
        bitField0_ |= 0x00000200;
        return this;
      }
      public Builder clearGetImageRequest() {
        getImageRequest_ = GetImageProto.GetImageRequest.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
      }
      
      /**
       * Field 62 state under bit 0x400, starting at the default instance.
       */
      private LocalSearchProto.LocalSearchRequest localSearchRequest_ = LocalSearchProto.LocalSearchRequest.getDefaultInstance();
      public boolean hasLocalSearchRequest() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public LocalSearchProto.LocalSearchRequest getLocalSearchRequest() {
        return localSearchRequest_;
      }
      public Builder setLocalSearchRequest(LocalSearchProto.LocalSearchRequest value) {
        if (value == null) {
          throw new NullPointerException();
        }
        localSearchRequest_ = value;
        
        bitField0_ |= 0x00000400;
        return this;
      }
      public Builder setLocalSearchRequest(
          LocalSearchProto.LocalSearchRequest.Builder builderForValue) {
        localSearchRequest_ = builderForValue.build();
        
        bitField0_ |= 0x00000400;
        return this;
      }
      /**
       * Same merge rule under bit 0x400: a set, non-default value is combined; otherwise the
       * argument is stored.
       */
      public Builder mergeLocalSearchRequest(LocalSearchProto.LocalSearchRequest value) {
        if (((bitField0_ & 0x00000400) == 0x00000400) &&
            localSearchRequest_ != LocalSearchProto.LocalSearchRequest.getDefaultInstance()) {
          localSearchRequest_ =
            LocalSearchProto.LocalSearchRequest.newBuilder(localSearchRequest_).mergeFrom(value).buildPartial();
        } else {
          localSearchRequest_ = value;
        }
        
        bitField0_ |= 0x00000400;
        return this;
      }
      public Builder clearLocalSearchRequest() {
        localSearchRequest_ = LocalSearchProto.LocalSearchRequest.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
      }
      
      /**
       * Field 69 state under bit 0x800, starting at the default instance.
       */
      private MyGarminMessagesProto.MyGarminMessagesRequest mygarminMessagesRequest_ = MyGarminMessagesProto.MyGarminMessagesRequest.getDefaultInstance();
      public boolean hasMygarminMessagesRequest() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public MyGarminMessagesProto.MyGarminMessagesRequest getMygarminMessagesRequest() {
        return mygarminMessagesRequest_;
      }
      public Builder setMygarminMessagesRequest(MyGarminMessagesProto.MyGarminMessagesRequest value) {
        if (value == null) {
          throw new NullPointerException();
        }
        mygarminMessagesRequest_ = value;
        
        bitField0_ |= 0x00000800;
        return this;
      }
      public Builder setMygarminMessagesRequest(
          MyGarminMessagesProto.MyGarminMessagesRequest.Builder builderForValue) {
        mygarminMessagesRequest_ = builderForValue.build();
        
        bitField0_ |= 0x00000800;
        return this;
      }
      /**
       * Same merge rule under bit 0x800; a null argument is stored without a check only when
       * nothing is set yet, so passing null is not supported.
       */
      public Builder mergeMygarminMessagesRequest(MyGarminMessagesProto.MyGarminMessagesRequest value) {
        if (((bitField0_ & 0x00000800) == 0x00000800) &&
            mygarminMessagesRequest_ != MyGarminMessagesProto.MyGarminMessagesRequest.getDefaultInstance()) {
          mygarminMessagesRequest_ =
            MyGarminMessagesProto.MyGarminMessagesRequest.newBuilder(mygarminMessagesRequest_).mergeFrom(value).buildPartial();
        } else {
          mygarminMessagesRequest_ = value;
        }
        
        bitField0_ |= 0x00000800;
        return this;
      }
      public Builder clearMygarminMessagesRequest() {
        mygarminMessagesRequest_ = MyGarminMessagesProto.MyGarminMessagesRequest.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
      }
      
      /**
       * Field 72 state under bit 0x1000, starting at the default instance.
       */
      private TrackerProto.TrackerRequest trackerRequest_ = TrackerProto.TrackerRequest.getDefaultInstance();
      public boolean hasTrackerRequest() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public TrackerProto.TrackerRequest getTrackerRequest() {
        return trackerRequest_;
      }
      public Builder setTrackerRequest(TrackerProto.TrackerRequest value) {
        if (value == null) {
          throw new NullPointerException();
        }
        trackerRequest_ = value;
        
        bitField0_ |= 0x00001000;
        return this;
      }
      public Builder setTrackerRequest(
          TrackerProto.TrackerRequest.Builder builderForValue) {
        trackerRequest_ = builderForValue.build();
        
        bitField0_ |= 0x00001000;
        return this;
      }
      /**
       * Same merge rule under bit 0x1000; the result replaces the stored reference, and the
       * earlier object is left unchanged.
       */
      public Builder mergeTrackerRequest(TrackerProto.TrackerRequest value) {
        if (((bitField0_ & 0x00001000) == 0x00001000) &&
            trackerRequest_ != TrackerProto.TrackerRequest.getDefaultInstance()) {
          trackerRequest_ =
            TrackerProto.TrackerRequest.newBuilder(trackerRequest_).mergeFrom(value).buildPartial();
        } else {
          trackerRequest_ = value;
        }
        
        bitField0_ |= 0x00001000;
        return this;
      }
      public Builder clearTrackerRequest() {
        trackerRequest_ = TrackerProto.TrackerRequest.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00001000);
        return this;
      }
      
      /**
       * Field 74 state under bit 0x2000, starting at the default instance.
       */
      private TwForwarding.TwForwardingRequest twForwardingRequest_ = TwForwarding.TwForwardingRequest.getDefaultInstance();
      public boolean hasTwForwardingRequest() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      public TwForwarding.TwForwardingRequest getTwForwardingRequest() {
        return twForwardingRequest_;
      }
      public Builder setTwForwardingRequest(TwForwarding.TwForwardingRequest value) {
        if (value == null) {
          throw new NullPointerException();
        }
        twForwardingRequest_ = value;
        
        bitField0_ |= 0x00002000;
        return this;
      }
      public Builder setTwForwardingRequest(
          TwForwarding.TwForwardingRequest.Builder builderForValue) {
        twForwardingRequest_ = builderForValue.build();
        
        bitField0_ |= 0x00002000;
        return this;
      }
      /**
       * Same merge rule under bit 0x2000, used both by mergeFrom(other) and for repeat occurrences
       * during parsing.
       */
      public Builder mergeTwForwardingRequest(TwForwarding.TwForwardingRequest value) {
        if (((bitField0_ & 0x00002000) == 0x00002000) &&
            twForwardingRequest_ != TwForwarding.TwForwardingRequest.getDefaultInstance()) {
          twForwardingRequest_ =
            TwForwarding.TwForwardingRequest.newBuilder(twForwardingRequest_).mergeFrom(value).buildPartial();
        } else {
          twForwardingRequest_ = value;
        }
        
        bitField0_ |= 0x00002000;
        return this;
      }
      public Builder clearTwForwardingRequest() {
        twForwardingRequest_ = TwForwarding.TwForwardingRequest.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00002000);
        return this;
      }
      
      /**
       * Field 76 state under bit 0x4000, starting at the default instance.
       */
      private NavCoreProto.NavCoreRequest navCoreRequest_ = NavCoreProto.NavCoreRequest.getDefaultInstance();
      public boolean hasNavCoreRequest() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      public NavCoreProto.NavCoreRequest getNavCoreRequest() {
        return navCoreRequest_;
      }
      public Builder setNavCoreRequest(NavCoreProto.NavCoreRequest value) {
        if (value == null) {
          throw new NullPointerException();
        }
        navCoreRequest_ = value;
        
        bitField0_ |= 0x00004000;
        return this;
      }
      public Builder setNavCoreRequest(
          NavCoreProto.NavCoreRequest.Builder builderForValue) {
        navCoreRequest_ = builderForValue.build();
        
        bitField0_ |= 0x00004000;
        return this;
      }
      /**
       * Same merge rule under bit 0x4000: combine with a set, non-default value, else store the
       * argument.
       */
      public Builder mergeNavCoreRequest(NavCoreProto.NavCoreRequest value) {
        if (((bitField0_ & 0x00004000) == 0x00004000) &&
            navCoreRequest_ != NavCoreProto.NavCoreRequest.getDefaultInstance()) {
          navCoreRequest_ =
            NavCoreProto.NavCoreRequest.newBuilder(navCoreRequest_).mergeFrom(value).buildPartial();
        } else {
          navCoreRequest_ = value;
        }
        
        bitField0_ |= 0x00004000;
        return this;
      }
      public Builder clearNavCoreRequest() {
        navCoreRequest_ = NavCoreProto.NavCoreRequest.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00004000);
        return this;
      }
      
      /**
       * Field 80 state under bit 0x8000, starting at the default instance.
       */
      private Auth.MobileAppAuthRequest mobileAppAuthRequest_ = Auth.MobileAppAuthRequest.getDefaultInstance();
      public boolean hasMobileAppAuthRequest() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      public Auth.MobileAppAuthRequest getMobileAppAuthRequest() {
        return mobileAppAuthRequest_;
      }
      public Builder setMobileAppAuthRequest(Auth.MobileAppAuthRequest value) {
        if (value == null) {
          throw new NullPointerException();
        }
        mobileAppAuthRequest_ = value;
        
        bitField0_ |= 0x00008000;
        return this;
      }
      public Builder setMobileAppAuthRequest(
          Auth.MobileAppAuthRequest.Builder builderForValue) {
        mobileAppAuthRequest_ = builderForValue.build();
        
        bitField0_ |= 0x00008000;
        return this;
      }
      /**
       * Same merge rule under bit 0x8000; afterward hasMobileAppAuthRequest is true whichever
       * branch ran.
       */
      public Builder mergeMobileAppAuthRequest(Auth.MobileAppAuthRequest value) {
        if (((bitField0_ & 0x00008000) == 0x00008000) &&
            mobileAppAuthRequest_ != Auth.MobileAppAuthRequest.getDefaultInstance()) {
          mobileAppAuthRequest_ =
            Auth.MobileAppAuthRequest.newBuilder(mobileAppAuthRequest_).mergeFrom(value).buildPartial();
        } else {
          mobileAppAuthRequest_ = value;
        }
        
        bitField0_ |= 0x00008000;
        return this;
      }
      public Builder clearMobileAppAuthRequest() {
        mobileAppAuthRequest_ = Auth.MobileAppAuthRequest.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00008000);
        return this;
      }
      
      /**
       * Field 81 state under bit 0x10000, starting at the default instance.
       */
      private Auth.MobileAppStoreRequest mobileAppStoreRequest_ = Auth.MobileAppStoreRequest.getDefaultInstance();
      public boolean hasMobileAppStoreRequest() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      public Auth.MobileAppStoreRequest getMobileAppStoreRequest() {
        return mobileAppStoreRequest_;
      }
      public Builder setMobileAppStoreRequest(Auth.MobileAppStoreRequest value) {
        if (value == null) {
          throw new NullPointerException();
        }
        mobileAppStoreRequest_ = value;
        
        bitField0_ |= 0x00010000;
        return this;
      }
      public Builder setMobileAppStoreRequest(
          Auth.MobileAppStoreRequest.Builder builderForValue) {
        mobileAppStoreRequest_ = builderForValue.build();
        
        bitField0_ |= 0x00010000;
        return this;
      }
      /**
       * Same merge rule under bit 0x10000; a merged result is a new message, not an edit of the
       * old one.
       */
      public Builder mergeMobileAppStoreRequest(Auth.MobileAppStoreRequest value) {
        if (((bitField0_ & 0x00010000) == 0x00010000) &&
            mobileAppStoreRequest_ != Auth.MobileAppStoreRequest.getDefaultInstance()) {
          mobileAppStoreRequest_ =
            Auth.MobileAppStoreRequest.newBuilder(mobileAppStoreRequest_).mergeFrom(value).buildPartial();
        } else {
          mobileAppStoreRequest_ = value;
        }
        
        bitField0_ |= 0x00010000;
        return this;
      }
      public Builder clearMobileAppStoreRequest() {
        mobileAppStoreRequest_ = Auth.MobileAppStoreRequest.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00010000);
        return this;
      }
      
      /**
       * Field 82 state under bit 0x20000, the last presence bit in use.
       */
      private FitnessTrackingProto.FitnessTrackingRequest fitnessTrackingRequest_ = FitnessTrackingProto.FitnessTrackingRequest.getDefaultInstance();
      public boolean hasFitnessTrackingRequest() {
        return ((bitField0_ & 0x00020000) == 0x00020000);
      }
      public FitnessTrackingProto.FitnessTrackingRequest getFitnessTrackingRequest() {
        return fitnessTrackingRequest_;
      }
      public Builder setFitnessTrackingRequest(FitnessTrackingProto.FitnessTrackingRequest value) {
        if (value == null) {
          throw new NullPointerException();
        }
        fitnessTrackingRequest_ = value;
        
        bitField0_ |= 0x00020000;
        return this;
      }
      public Builder setFitnessTrackingRequest(
          FitnessTrackingProto.FitnessTrackingRequest.Builder builderForValue) {
        fitnessTrackingRequest_ = builderForValue.build();
        
        bitField0_ |= 0x00020000;
        return this;
      }
      /**
       * Same merge rule under bit 0x20000, the final field mergeFrom(other) visits.
       */
      public Builder mergeFitnessTrackingRequest(FitnessTrackingProto.FitnessTrackingRequest value) {
        if (((bitField0_ & 0x00020000) == 0x00020000) &&
            fitnessTrackingRequest_ != FitnessTrackingProto.FitnessTrackingRequest.getDefaultInstance()) {
          fitnessTrackingRequest_ =
            FitnessTrackingProto.FitnessTrackingRequest.newBuilder(fitnessTrackingRequest_).mergeFrom(value).buildPartial();
        } else {
          fitnessTrackingRequest_ = value;
        }
        
        bitField0_ |= 0x00020000;
        return this;
      }
      /**
       * Clears bit 0x20000 and restores the default, so field 82 is left out of the next build.
       */
      public Builder clearFitnessTrackingRequest() {
        fitnessTrackingRequest_ = FitnessTrackingProto.FitnessTrackingRequest.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00020000);
        return this;
      }
    }
    
    static {
      // Runs once at class load. The no-init constructor skips builder copying, and initFields
      // then gives all eighteen fields their defaults while bitField0_ stays 0, so each has method
      // on the default instance returns false.
      defaultInstance = new ServiceRequest(true);
      defaultInstance.initFields();
    }
  }
  
}
