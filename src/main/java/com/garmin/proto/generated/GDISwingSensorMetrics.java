/*
 * Carries swing measurements as two Protocol Buffers lite messages. SwingMetrics holds fifteen
 * optional readings: thirteen floats, an unsigned 64-bit club_id and a bool.
 * SwingMetricsNotification wraps one SwingMetrics as its required field 1. The messages expose no
 * setters; each nested Builder collects values and per-field presence bits, and buildPartial
 * copies both into a new message. Parsing runs parseFrom into Builder.mergeFrom's tag loop and
 * then buildParsed, which rejects a notification that lacks swing_metrics. Writing calls
 * getSerializedSize before writeTo so sizes are cached, and only fields whose presence bit is set
 * reach the output.
 */
package com.garmin.proto.generated;

/**
 * Namespace-only outer class: its private constructor means nothing creates an instance, and all
 * useful members are the nested static types.
 */
public final class GDISwingSensorMetrics {
  private GDISwingSensorMetrics() {}
  /**
   * The body is empty because neither message declares extensions, so passing any registry leaves
   * it unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by the message and its Builder, so code can inspect swing_metrics
   * without knowing whether it holds a finished message or one still being assembled.
   */
  public interface SwingMetricsNotificationOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
    
    // required .SwingMetrics swing_metrics = 1;
    boolean hasSwingMetrics();
    com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics getSwingMetrics();
  }
  /**
   * Envelope that carries one SwingMetrics as required field 1; an instance without it is rejected
   * by build with an unchecked exception, or by buildParsed with InvalidProtocolBufferException.
   */
  public static final class SwingMetricsNotification extends
      com.google.protobuf.GeneratedMessageLite
      implements com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotificationOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use SwingMetricsNotification.newBuilder() to construct.
    private SwingMetricsNotification(Builder builder) {
      super(builder);
    }
    /**
     * Used only by the static initializer to make the default instance; unlike the builder path it
     * leaves swingMetrics_ null until initFields runs.
     */
    private SwingMetricsNotification(boolean noInit) {}
    
    /**
     * Shared empty instance, assigned once in the static block at the bottom of this class;
     * Builder.mergeFrom compares against it by reference to skip merging an empty message.
     */
    private static final SwingMetricsNotification defaultInstance;
    public static SwingMetricsNotification getDefaultInstance() {
      return defaultInstance;
    }
    
    public SwingMetricsNotification getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Presence flags: bit 0x1 records whether swing_metrics was set, which is how hasSwingMetrics
     * tells an explicit value from the default.
     */
    private int bitField0_;
    // required .SwingMetrics swing_metrics = 1;
    public static final int SWING_METRICS_FIELD_NUMBER = 1;
    /**
     * Holds the nested readings; buildPartial shares the builder's reference here rather than
     * copying the object.
     */
    private com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics swingMetrics_;
    public boolean hasSwingMetrics() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * When the field was never set this returns whatever the builder held, normally
     * SwingMetrics.getDefaultInstance(), so check hasSwingMetrics first to detect absence.
     */
    public com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics getSwingMetrics() { return swingMetrics_; }
    
    /**
     * Only the default instance calls this; built instances get swingMetrics_ copied from the
     * builder in buildPartial.
     */
    private void initFields() {
      swingMetrics_ = com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics.getDefaultInstance();
    }
    /**
     * Tri-state cache: -1 means not yet computed, 0 means false and 1 means true; caching holds
     * because a built message's fields are not changed after buildPartial returns it.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      // swing_metrics is required, so a message missing it reports false, and build or buildParsed
      // turn that result into an exception.
      if (!hasSwingMetrics()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Calling getSerializedSize first fills the memoized sizes of this message and its nested
     * SwingMetrics, so the length prefix that writeMessage writes before the nested bytes comes
     * from a cached size.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      // An unset field is skipped entirely, so writing a message that fails isInitialized produces
      // bytes that a later parse will reject.
      if (hasSwingMetrics()) {
        output.writeMessage(1, getSwingMetrics());
      }
    }
    
    /**
     * -1 marks the size as not yet computed; a real size is never negative, so the sentinel cannot
     * collide with a result.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (hasSwingMetrics()) {
        // computeMessageSize counts the one-byte tag, the varint length prefix and the nested
        // message's own size; for example, a nested message of 70 bytes costs 1 + 1 + 70 = 72.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getSwingMetrics());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Java serialization hands off to the base class's replacement object rather than writing
     * these fields directly.
     */
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Every parseFrom overload follows the same path: a fresh Builder merges the input through the
     * tag loop, and buildParsed then checks the required field and throws
     * InvalidProtocolBufferException if it is missing.
     */
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads a varint length prefix and then that many bytes. Returns null instead of throwing when
     * no message is available before the stream ends, so callers reading a sequence must treat
     * null as end of input.
     */
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        // Null here means end of stream, not an empty message; an empty message is still rejected
        // because its required field is absent.
        return null;
      }
    }
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification parseDelimitedFrom(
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
     * The CodedInputStream overloads parse from the stream's current position until a zero tag or
     * end of input, so they consume everything that remains unless the stream has a limit set.
     */
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each new builder starts with no presence bits set and swing_metrics at the SwingMetrics
     * default.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the prototype's set fields into a fresh builder; passing the default instance
     * yields an empty builder because mergeFrom returns early for it.
     */
    public static Builder newBuilder(com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable accumulator for a notification with its own presence bits and field. buildPartial
     * snapshots them into a new message, so the builder can keep changing afterwards without
     * affecting results already built.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification, Builder>
        implements com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotificationOrBuilder {
      // Construct using com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      /**
       * Empty hook; the constructor calls it, but it performs no setup.
       */
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Restores swing_metrics to the SwingMetrics default and clears its presence bit, so
       * hasSwingMetrics becomes false and build fails until the field is set again.
       */
      public Builder clear() {
        super.clear();
        swingMetrics_ = com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      
      /**
       * Snapshots the current state with buildPartial, which skips the required-field check, and
       * merges that snapshot into a new builder, so cloning an incomplete builder works.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification.getDefaultInstance();
      }
      
      /**
       * Throws the unchecked UninitializedMessageException when swing_metrics is absent; this is
       * the path for messages assembled by hand.
       */
      public com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification build() {
        com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Makes the same check as build, but reports a missing required field as the checked
       * InvalidProtocolBufferException that the parse methods declare.
       */
      private com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Copies the presence bit and the SwingMetrics reference without checking the required
       * field. Sharing the reference works because SwingMetrics has no setters, and a later
       * setSwingMetrics on the builder replaces the reference rather than altering the shared
       * object.
       */
      public com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification buildPartial() {
        com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification result = new com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification(this);
        int fromBitField0 = bitField0_;
        int toBitField0 = 0;
        if (((fromBitField0 & 0x00000001) == 0x00000001)) {
          toBitField0 |= 0x00000001;
        }
        result.swingMetrics_ = swingMetrics_;
        result.bitField0_ = toBitField0;
        return result;
      }
      
      /**
       * Merges rather than overwrites: if both sides have swing_metrics, mergeSwingMetrics
       * combines their fields one by one, and an other without the field leaves this builder
       * unchanged.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification other) {
        if (other == com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification.getDefaultInstance()) return this;
        if (other.hasSwingMetrics()) {
          mergeSwingMetrics(other.getSwingMetrics());
        }
        return this;
      }
      
      /**
       * Recomputed on each call, unlike the message's memoized version, because the builder's
       * state can still change.
       */
      public final boolean isInitialized() {
        if (!hasSwingMetrics()) {
          return false;
        }
        return true;
      }
      
      /**
       * Reads tags until readTag returns zero at end of input, or until parseUnknownField returns
       * false. Each tag is the field number shifted left three bits, ORed with the wire type.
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
              // Any tag not listed below goes to parseUnknownField, including a known field number
              // sent with an unexpected wire type. A false return ends this message, as happens
              // for an end-group tag.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Tag 10 is (1 << 3) | 2: field 1 with the length-delimited wire type.
            case 10: {
              com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics.Builder subBuilder = com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics.newBuilder();
              // If swing_metrics already arrived earlier in this input, its values seed the
              // sub-builder, so a second occurrence of field 1 merges into the first instead of
              // replacing it.
              if (hasSwingMetrics()) {
                subBuilder.mergeFrom(getSwingMetrics());
              }
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial is enough here because SwingMetrics has no required fields to check.
              setSwingMetrics(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      /**
       * Builder-side presence flags, bit 0x1 for swing_metrics, copied into the message by
       * buildPartial.
       */
      private int bitField0_;
      
      // required .SwingMetrics swing_metrics = 1;
      private com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics swingMetrics_ = com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics.getDefaultInstance();
      public boolean hasSwingMetrics() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics getSwingMetrics() {
        return swingMetrics_;
      }
      /**
       * Rejects null so that a later getSwingMetrics does not hand out null from this path; the
       * presence bit is set after the value is stored.
       */
      public Builder setSwingMetrics(com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics value) {
        if (value == null) {
          throw new NullPointerException();
        }
        swingMetrics_ = value;
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Builds the given builder immediately, so later changes to builderForValue do not reach
       * this notification; that build cannot fail its check because SwingMetrics.isInitialized
       * returns true.
       */
      public Builder setSwingMetrics(com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics.Builder builderForValue) {
        swingMetrics_ = builderForValue.build();
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Combines with any current value. When the field is already set to something other than the
       * default, value's set fields overwrite the matching ones in a copy: current speed 40 and
       * clubId 7, merged with a value holding only speed 42, gives speed 42 and clubId 7.
       * Otherwise value is taken as is.
       */
      public Builder mergeSwingMetrics(com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            swingMetrics_ != com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics.getDefaultInstance()) {
          swingMetrics_ =
            com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics.newBuilder(swingMetrics_).mergeFrom(value).buildPartial();
        } else {
          swingMetrics_ = value;
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Performs the same reset as clear(), limited to this field, so a following build fails the
       * required-field check.
       */
      public Builder clearSwingMetrics() {
        swingMetrics_ = com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
    }
    
    static {
      // Builds the shared empty notification once when the class loads, through the noInit
      // constructor, and fills its field with the SwingMetrics default.
      defaultInstance = new SwingMetricsNotification(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read-only view of the fifteen optional swing readings, shared by SwingMetrics and its Builder;
   * each getter is paired with a has method because an unset field reads as zero or false.
   */
  public interface SwingMetricsOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
    
    // optional float swing_speed = 1;
    boolean hasSwingSpeed();
    float getSwingSpeed();
    
    // optional float backswing_time = 2;
    boolean hasBackswingTime();
    float getBackswingTime();
    
    // optional float downswing_time = 3;
    boolean hasDownswingTime();
    float getDownswingTime();
    
    // optional float shaft_lean_at_address = 4;
    boolean hasShaftLeanAtAddress();
    float getShaftLeanAtAddress();
    
    // optional float shaft_angle_at_address = 5;
    boolean hasShaftAngleAtAddress();
    float getShaftAngleAtAddress();
    
    // optional float club_path_at_impact = 6;
    boolean hasClubPathAtImpact();
    float getClubPathAtImpact();
    
    // optional float face_angle_at_impact = 7;
    boolean hasFaceAngleAtImpact();
    float getFaceAngleAtImpact();
    
    // optional float club_loft_at_impact = 8;
    boolean hasClubLoftAtImpact();
    float getClubLoftAtImpact();
    
    // optional float shaft_lean_at_impact = 9;
    boolean hasShaftLeanAtImpact();
    float getShaftLeanAtImpact();
    
    // optional float shaft_angle_at_impact = 10;
    boolean hasShaftAngleAtImpact();
    float getShaftAngleAtImpact();
    
    // optional uint64 club_id = 11;
    boolean hasClubId();
    long getClubId();
    
    // optional float angle_of_attack = 12;
    boolean hasAngleOfAttack();
    float getAngleOfAttack();
    
    // optional float face_to_target_at_impact = 13;
    boolean hasFaceToTargetAtImpact();
    float getFaceToTargetAtImpact();
    
    // optional float club_loft_offset_at_impact = 14;
    boolean hasClubLoftOffsetAtImpact();
    float getClubLoftOffsetAtImpact();
    
    // optional bool impact_was_made = 15;
    boolean hasImpactWasMade();
    boolean getImpactWasMade();
  }
  /**
   * One set of swing readings: thirteen float fields, one unsigned 64-bit club_id and one bool,
   * all optional, each with a presence bit in bitField0_.
   */
  public static final class SwingMetrics extends
      com.google.protobuf.GeneratedMessageLite
      implements com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use SwingMetrics.newBuilder() to construct.
    private SwingMetrics(Builder builder) {
      super(builder);
    }
    private SwingMetrics(boolean noInit) {}
    
    private static final SwingMetrics defaultInstance;
    public static SwingMetrics getDefaultInstance() {
      return defaultInstance;
    }
    
    public SwingMetrics getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Presence flags: field n uses bit 1 << (n - 1), so swing_speed (1) is 0x1, club_id (11) is
     * 0x400 and impact_was_made (15) is 0x4000.
     */
    private int bitField0_;
    // optional float swing_speed = 1;
    public static final int SWING_SPEED_FIELD_NUMBER = 1;
    private float swingSpeed_;
    public boolean hasSwingSpeed() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Returns 0 when swing_speed was never set; only hasSwingSpeed separates that case from a
     * measured zero.
     */
    public float getSwingSpeed() { return swingSpeed_; }
    
    // optional float backswing_time = 2;
    public static final int BACKSWING_TIME_FIELD_NUMBER = 2;
    private float backswingTime_;
    public boolean hasBackswingTime() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public float getBackswingTime() { return backswingTime_; }
    
    // optional float downswing_time = 3;
    public static final int DOWNSWING_TIME_FIELD_NUMBER = 3;
    private float downswingTime_;
    public boolean hasDownswingTime() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public float getDownswingTime() { return downswingTime_; }
    
    // optional float shaft_lean_at_address = 4;
    public static final int SHAFT_LEAN_AT_ADDRESS_FIELD_NUMBER = 4;
    private float shaftLeanAtAddress_;
    public boolean hasShaftLeanAtAddress() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public float getShaftLeanAtAddress() { return shaftLeanAtAddress_; }
    
    // optional float shaft_angle_at_address = 5;
    public static final int SHAFT_ANGLE_AT_ADDRESS_FIELD_NUMBER = 5;
    private float shaftAngleAtAddress_;
    public boolean hasShaftAngleAtAddress() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public float getShaftAngleAtAddress() { return shaftAngleAtAddress_; }
    
    // optional float club_path_at_impact = 6;
    public static final int CLUB_PATH_AT_IMPACT_FIELD_NUMBER = 6;
    private float clubPathAtImpact_;
    public boolean hasClubPathAtImpact() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public float getClubPathAtImpact() { return clubPathAtImpact_; }
    
    // optional float face_angle_at_impact = 7;
    public static final int FACE_ANGLE_AT_IMPACT_FIELD_NUMBER = 7;
    private float faceAngleAtImpact_;
    public boolean hasFaceAngleAtImpact() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public float getFaceAngleAtImpact() { return faceAngleAtImpact_; }
    
    // optional float club_loft_at_impact = 8;
    public static final int CLUB_LOFT_AT_IMPACT_FIELD_NUMBER = 8;
    private float clubLoftAtImpact_;
    public boolean hasClubLoftAtImpact() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public float getClubLoftAtImpact() { return clubLoftAtImpact_; }
    
    // optional float shaft_lean_at_impact = 9;
    public static final int SHAFT_LEAN_AT_IMPACT_FIELD_NUMBER = 9;
    private float shaftLeanAtImpact_;
    public boolean hasShaftLeanAtImpact() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public float getShaftLeanAtImpact() { return shaftLeanAtImpact_; }
    
    // optional float shaft_angle_at_impact = 10;
    public static final int SHAFT_ANGLE_AT_IMPACT_FIELD_NUMBER = 10;
    private float shaftAngleAtImpact_;
    public boolean hasShaftAngleAtImpact() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public float getShaftAngleAtImpact() { return shaftAngleAtImpact_; }
    
    // optional uint64 club_id = 11;
    public static final int CLUB_ID_FIELD_NUMBER = 11;
    /**
     * The uint64 is held in a signed long, so values above Long.MAX_VALUE read back negative; use
     * Long.compareUnsigned or Long.toUnsignedString when the full range matters.
     */
    private long clubId_;
    public boolean hasClubId() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public long getClubId() { return clubId_; }
    
    // optional float angle_of_attack = 12;
    public static final int ANGLE_OF_ATTACK_FIELD_NUMBER = 12;
    private float angleOfAttack_;
    public boolean hasAngleOfAttack() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public float getAngleOfAttack() { return angleOfAttack_; }
    
    // optional float face_to_target_at_impact = 13;
    public static final int FACE_TO_TARGET_AT_IMPACT_FIELD_NUMBER = 13;
    private float faceToTargetAtImpact_;
    public boolean hasFaceToTargetAtImpact() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public float getFaceToTargetAtImpact() { return faceToTargetAtImpact_; }
    
    // optional float club_loft_offset_at_impact = 14;
    public static final int CLUB_LOFT_OFFSET_AT_IMPACT_FIELD_NUMBER = 14;
    private float clubLoftOffsetAtImpact_;
    public boolean hasClubLoftOffsetAtImpact() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public float getClubLoftOffsetAtImpact() { return clubLoftOffsetAtImpact_; }
    
    // optional bool impact_was_made = 15;
    public static final int IMPACT_WAS_MADE_FIELD_NUMBER = 15;
    /**
     * false is both the default and a value that can be sent; hasImpactWasMade tells them apart.
     */
    private boolean impactWasMade_;
    public boolean hasImpactWasMade() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public boolean getImpactWasMade() { return impactWasMade_; }
    
    /**
     * Gives the default instance zero values for every field; its bitField0_ stays 0, so every has
     * method on it returns false.
     */
    private void initFields() {
      swingSpeed_ = 0F;
      backswingTime_ = 0F;
      downswingTime_ = 0F;
      shaftLeanAtAddress_ = 0F;
      shaftAngleAtAddress_ = 0F;
      clubPathAtImpact_ = 0F;
      faceAngleAtImpact_ = 0F;
      clubLoftAtImpact_ = 0F;
      shaftLeanAtImpact_ = 0F;
      shaftAngleAtImpact_ = 0F;
      clubId_ = 0L;
      angleOfAttack_ = 0F;
      faceToTargetAtImpact_ = 0F;
      clubLoftOffsetAtImpact_ = 0F;
      impactWasMade_ = false;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * With no required fields the check cannot fail; after the first call the cached 1 is
     * returned.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes fields in ascending field-number order, and only those whose presence bit is set, so
     * an explicitly set zero still goes on the wire while an unset one does not.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasSwingSpeed()) {
        // writeFloat emits a one-byte tag and the 4-byte little-endian IEEE value, wire type 5.
        output.writeFloat(1, getSwingSpeed());
      }
      if (hasBackswingTime()) {
        output.writeFloat(2, getBackswingTime());
      }
      if (hasDownswingTime()) {
        output.writeFloat(3, getDownswingTime());
      }
      if (hasShaftLeanAtAddress()) {
        output.writeFloat(4, getShaftLeanAtAddress());
      }
      if (hasShaftAngleAtAddress()) {
        output.writeFloat(5, getShaftAngleAtAddress());
      }
      if (hasClubPathAtImpact()) {
        output.writeFloat(6, getClubPathAtImpact());
      }
      if (hasFaceAngleAtImpact()) {
        output.writeFloat(7, getFaceAngleAtImpact());
      }
      if (hasClubLoftAtImpact()) {
        output.writeFloat(8, getClubLoftAtImpact());
      }
      if (hasShaftLeanAtImpact()) {
        output.writeFloat(9, getShaftLeanAtImpact());
      }
      if (hasShaftAngleAtImpact()) {
        output.writeFloat(10, getShaftAngleAtImpact());
      }
      if (hasClubId()) {
        // club_id goes out as a varint, wire type 0, taking 1 to 10 bytes depending on magnitude;
        // a negative long takes the full 10.
        output.writeUInt64(11, getClubId());
      }
      if (hasAngleOfAttack()) {
        output.writeFloat(12, getAngleOfAttack());
      }
      if (hasFaceToTargetAtImpact()) {
        output.writeFloat(13, getFaceToTargetAtImpact());
      }
      if (hasClubLoftOffsetAtImpact()) {
        output.writeFloat(14, getClubLoftOffsetAtImpact());
      }
      if (hasImpactWasMade()) {
        // A bool is written as a one-byte varint, 0 or 1, after its tag.
        output.writeBool(15, getImpactWasMade());
      }
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Sums the sizes of set fields and caches the total. For example, all thirteen floats at 5
     * bytes each, the bool at 2 bytes and club_id = 300 at a 1-byte tag plus a 2-byte varint give
     * 65 + 2 + 3 = 70.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (hasSwingSpeed()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(1, getSwingSpeed());
      }
      if (hasBackswingTime()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(2, getBackswingTime());
      }
      if (hasDownswingTime()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(3, getDownswingTime());
      }
      if (hasShaftLeanAtAddress()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(4, getShaftLeanAtAddress());
      }
      if (hasShaftAngleAtAddress()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(5, getShaftAngleAtAddress());
      }
      if (hasClubPathAtImpact()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(6, getClubPathAtImpact());
      }
      if (hasFaceAngleAtImpact()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(7, getFaceAngleAtImpact());
      }
      if (hasClubLoftAtImpact()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(8, getClubLoftAtImpact());
      }
      if (hasShaftLeanAtImpact()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(9, getShaftLeanAtImpact());
      }
      if (hasShaftAngleAtImpact()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(10, getShaftAngleAtImpact());
      }
      if (hasClubId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(11, getClubId());
      }
      if (hasAngleOfAttack()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(12, getAngleOfAttack());
      }
      if (hasFaceToTargetAtImpact()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(13, getFaceToTargetAtImpact());
      }
      if (hasClubLoftOffsetAtImpact()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(14, getClubLoftOffsetAtImpact());
      }
      if (hasImpactWasMade()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(15, getImpactWasMade());
      }
      // Caching holds because a built message's fields are not changed after buildPartial returns
      // it.
      memoizedSerializedSize = size;
      return size;
    }
    
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Every parseFrom overload here runs Builder.mergeFrom and then buildParsed; buildParsed
     * cannot reject the result because no field is required, so only malformed bytes or I/O errors
     * raise exceptions.
     */
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null when the stream has no further message before its end; otherwise reads exactly
     * one length-prefixed message and leaves the stream positioned after it.
     */
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics parseDelimitedFrom(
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
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts a builder holding only the prototype's set fields; unset fields stay unset rather
     * than being copied as zeros.
     */
    public static Builder newBuilder(com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable accumulator for SwingMetrics. Setters mark presence bits, and buildPartial copies
     * values and bits into a new message, which leaves the builder reusable.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics, Builder>
        implements com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsOrBuilder {
      // Construct using com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Zeros every field and clears all fifteen presence bits, returning the builder to the same
       * state as a fresh one.
       */
      public Builder clear() {
        super.clear();
        swingSpeed_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000001);
        backswingTime_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000002);
        downswingTime_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000004);
        shaftLeanAtAddress_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000008);
        shaftAngleAtAddress_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000010);
        clubPathAtImpact_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000020);
        faceAngleAtImpact_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000040);
        clubLoftAtImpact_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000080);
        shaftLeanAtImpact_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000100);
        shaftAngleAtImpact_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000200);
        clubId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000400);
        angleOfAttack_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000800);
        faceToTargetAtImpact_ = 0F;
        bitField0_ = (bitField0_ & ~0x00001000);
        clubLoftOffsetAtImpact_ = 0F;
        bitField0_ = (bitField0_ & ~0x00002000);
        impactWasMade_ = false;
        bitField0_ = (bitField0_ & ~0x00004000);
        return this;
      }
      
      /**
       * Snapshots with buildPartial and merges into a fresh builder; because mergeFrom copies only
       * set fields, the presence bits carry over exactly.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics.getDefaultInstance();
      }
      
      /**
       * The initialization check always passes for this type, so build behaves like buildPartial.
       */
      public com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics build() {
        com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Used by the parse methods; its check cannot fail here because no field is required.
       */
      private com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Copies every value unconditionally but each presence bit only if it is set, so an unset
       * field travels as its zero value with a cleared bit. For example, bitField0_ 0x401 yields a
       * message where only swing_speed and club_id report present.
       */
      public com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics buildPartial() {
        com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics result = new com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics(this);
        int fromBitField0 = bitField0_;
        int toBitField0 = 0;
        if (((fromBitField0 & 0x00000001) == 0x00000001)) {
          toBitField0 |= 0x00000001;
        }
        result.swingSpeed_ = swingSpeed_;
        if (((fromBitField0 & 0x00000002) == 0x00000002)) {
          toBitField0 |= 0x00000002;
        }
        result.backswingTime_ = backswingTime_;
        if (((fromBitField0 & 0x00000004) == 0x00000004)) {
          toBitField0 |= 0x00000004;
        }
        result.downswingTime_ = downswingTime_;
        if (((fromBitField0 & 0x00000008) == 0x00000008)) {
          toBitField0 |= 0x00000008;
        }
        result.shaftLeanAtAddress_ = shaftLeanAtAddress_;
        if (((fromBitField0 & 0x00000010) == 0x00000010)) {
          toBitField0 |= 0x00000010;
        }
        result.shaftAngleAtAddress_ = shaftAngleAtAddress_;
        if (((fromBitField0 & 0x00000020) == 0x00000020)) {
          toBitField0 |= 0x00000020;
        }
        result.clubPathAtImpact_ = clubPathAtImpact_;
        if (((fromBitField0 & 0x00000040) == 0x00000040)) {
          toBitField0 |= 0x00000040;
        }
        result.faceAngleAtImpact_ = faceAngleAtImpact_;
        if (((fromBitField0 & 0x00000080) == 0x00000080)) {
          toBitField0 |= 0x00000080;
        }
        result.clubLoftAtImpact_ = clubLoftAtImpact_;
        if (((fromBitField0 & 0x00000100) == 0x00000100)) {
          toBitField0 |= 0x00000100;
        }
        result.shaftLeanAtImpact_ = shaftLeanAtImpact_;
        if (((fromBitField0 & 0x00000200) == 0x00000200)) {
          toBitField0 |= 0x00000200;
        }
        result.shaftAngleAtImpact_ = shaftAngleAtImpact_;
        if (((fromBitField0 & 0x00000400) == 0x00000400)) {
          toBitField0 |= 0x00000400;
        }
        result.clubId_ = clubId_;
        if (((fromBitField0 & 0x00000800) == 0x00000800)) {
          toBitField0 |= 0x00000800;
        }
        result.angleOfAttack_ = angleOfAttack_;
        if (((fromBitField0 & 0x00001000) == 0x00001000)) {
          toBitField0 |= 0x00001000;
        }
        result.faceToTargetAtImpact_ = faceToTargetAtImpact_;
        if (((fromBitField0 & 0x00002000) == 0x00002000)) {
          toBitField0 |= 0x00002000;
        }
        result.clubLoftOffsetAtImpact_ = clubLoftOffsetAtImpact_;
        if (((fromBitField0 & 0x00004000) == 0x00004000)) {
          toBitField0 |= 0x00004000;
        }
        result.impactWasMade_ = impactWasMade_;
        result.bitField0_ = toBitField0;
        return result;
      }
      
      /**
       * Overwrites only the fields that other has set. A builder with swing_speed 40, merged with
       * a message holding only club_id 7, ends with both. The reference check skips the default
       * instance, which has no fields set anyway.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics other) {
        if (other == com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics.getDefaultInstance()) return this;
        if (other.hasSwingSpeed()) {
          setSwingSpeed(other.getSwingSpeed());
        }
        if (other.hasBackswingTime()) {
          setBackswingTime(other.getBackswingTime());
        }
        if (other.hasDownswingTime()) {
          setDownswingTime(other.getDownswingTime());
        }
        if (other.hasShaftLeanAtAddress()) {
          setShaftLeanAtAddress(other.getShaftLeanAtAddress());
        }
        if (other.hasShaftAngleAtAddress()) {
          setShaftAngleAtAddress(other.getShaftAngleAtAddress());
        }
        if (other.hasClubPathAtImpact()) {
          setClubPathAtImpact(other.getClubPathAtImpact());
        }
        if (other.hasFaceAngleAtImpact()) {
          setFaceAngleAtImpact(other.getFaceAngleAtImpact());
        }
        if (other.hasClubLoftAtImpact()) {
          setClubLoftAtImpact(other.getClubLoftAtImpact());
        }
        if (other.hasShaftLeanAtImpact()) {
          setShaftLeanAtImpact(other.getShaftLeanAtImpact());
        }
        if (other.hasShaftAngleAtImpact()) {
          setShaftAngleAtImpact(other.getShaftAngleAtImpact());
        }
        if (other.hasClubId()) {
          setClubId(other.getClubId());
        }
        if (other.hasAngleOfAttack()) {
          setAngleOfAttack(other.getAngleOfAttack());
        }
        if (other.hasFaceToTargetAtImpact()) {
          setFaceToTargetAtImpact(other.getFaceToTargetAtImpact());
        }
        if (other.hasClubLoftOffsetAtImpact()) {
          setClubLoftOffsetAtImpact(other.getClubLoftOffsetAtImpact());
        }
        if (other.hasImpactWasMade()) {
          setImpactWasMade(other.getImpactWasMade());
        }
        return this;
      }
      
      /**
       * There are no required fields, so the builder counts as complete in every state.
       */
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * Float fields use wire type 5 and the bool and uint64 use wire type 0, so each case label
       * is (field << 3) | type. A field repeated in the input keeps its last value because each
       * case simply calls the setter.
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
            // 13 = (1 << 3) | 5: swing_speed as a 4-byte float.
            case 13: {
              setSwingSpeed(input.readFloat());
              break;
            }
            case 21: {
              setBackswingTime(input.readFloat());
              break;
            }
            case 29: {
              setDownswingTime(input.readFloat());
              break;
            }
            case 37: {
              setShaftLeanAtAddress(input.readFloat());
              break;
            }
            case 45: {
              setShaftAngleAtAddress(input.readFloat());
              break;
            }
            case 53: {
              setClubPathAtImpact(input.readFloat());
              break;
            }
            case 61: {
              setFaceAngleAtImpact(input.readFloat());
              break;
            }
            case 69: {
              setClubLoftAtImpact(input.readFloat());
              break;
            }
            case 77: {
              setShaftLeanAtImpact(input.readFloat());
              break;
            }
            case 85: {
              setShaftAngleAtImpact(input.readFloat());
              break;
            }
            // 88 = (11 << 3) | 0: club_id as a varint.
            case 88: {
              setClubId(input.readUInt64());
              break;
            }
            // 101 = (12 << 3) | 5; with field numbers below 16, every tag in this switch stays
            // under 128 and fits in a single byte.
            case 101: {
              setAngleOfAttack(input.readFloat());
              break;
            }
            case 109: {
              setFaceToTargetAtImpact(input.readFloat());
              break;
            }
            case 117: {
              setClubLoftOffsetAtImpact(input.readFloat());
              break;
            }
            // 120 = (15 << 3) | 0: impact_was_made as a varint, with any nonzero value read as
            // true.
            case 120: {
              setImpactWasMade(input.readBool());
              break;
            }
          }
        }
      }
      
      /**
       * The builder's own presence flags use the same layout as the message's: bit 1 << (n - 1)
       * for field n.
       */
      private int bitField0_;
      
      // optional float swing_speed = 1;
      private float swingSpeed_;
      public boolean hasSwingSpeed() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public float getSwingSpeed() {
        return swingSpeed_;
      }
      /**
       * Marks presence even for 0F, so setSwingSpeed(0F) makes the field serialize, where an
       * untouched builder would omit it.
       */
      public Builder setSwingSpeed(float value) {
        bitField0_ |= 0x00000001;
        swingSpeed_ = value;
        return this;
      }
      /**
       * Clears the bit and zeros the value, so the field is dropped from the next built message.
       */
      public Builder clearSwingSpeed() {
        bitField0_ = (bitField0_ & ~0x00000001);
        swingSpeed_ = 0F;
        return this;
      }
      
      // optional float backswing_time = 2;
      private float backswingTime_;
      public boolean hasBackswingTime() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public float getBackswingTime() {
        return backswingTime_;
      }
      /**
       * Sets bit 0x2, which is 1 << (2 - 1) for field 2.
       */
      public Builder setBackswingTime(float value) {
        bitField0_ |= 0x00000002;
        backswingTime_ = value;
        return this;
      }
      public Builder clearBackswingTime() {
        bitField0_ = (bitField0_ & ~0x00000002);
        backswingTime_ = 0F;
        return this;
      }
      
      // optional float downswing_time = 3;
      private float downswingTime_;
      public boolean hasDownswingTime() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public float getDownswingTime() {
        return downswingTime_;
      }
      public Builder setDownswingTime(float value) {
        bitField0_ |= 0x00000004;
        downswingTime_ = value;
        return this;
      }
      public Builder clearDownswingTime() {
        bitField0_ = (bitField0_ & ~0x00000004);
        downswingTime_ = 0F;
        return this;
      }
      
      // optional float shaft_lean_at_address = 4;
      private float shaftLeanAtAddress_;
      public boolean hasShaftLeanAtAddress() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public float getShaftLeanAtAddress() {
        return shaftLeanAtAddress_;
      }
      public Builder setShaftLeanAtAddress(float value) {
        bitField0_ |= 0x00000008;
        shaftLeanAtAddress_ = value;
        return this;
      }
      public Builder clearShaftLeanAtAddress() {
        bitField0_ = (bitField0_ & ~0x00000008);
        shaftLeanAtAddress_ = 0F;
        return this;
      }
      
      // optional float shaft_angle_at_address = 5;
      private float shaftAngleAtAddress_;
      public boolean hasShaftAngleAtAddress() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public float getShaftAngleAtAddress() {
        return shaftAngleAtAddress_;
      }
      public Builder setShaftAngleAtAddress(float value) {
        bitField0_ |= 0x00000010;
        shaftAngleAtAddress_ = value;
        return this;
      }
      public Builder clearShaftAngleAtAddress() {
        bitField0_ = (bitField0_ & ~0x00000010);
        shaftAngleAtAddress_ = 0F;
        return this;
      }
      
      // optional float club_path_at_impact = 6;
      private float clubPathAtImpact_;
      public boolean hasClubPathAtImpact() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public float getClubPathAtImpact() {
        return clubPathAtImpact_;
      }
      /**
       * NaN and infinities are stored and later written as given; no range check happens here.
       */
      public Builder setClubPathAtImpact(float value) {
        bitField0_ |= 0x00000020;
        clubPathAtImpact_ = value;
        return this;
      }
      public Builder clearClubPathAtImpact() {
        bitField0_ = (bitField0_ & ~0x00000020);
        clubPathAtImpact_ = 0F;
        return this;
      }
      
      // optional float face_angle_at_impact = 7;
      private float faceAngleAtImpact_;
      public boolean hasFaceAngleAtImpact() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public float getFaceAngleAtImpact() {
        return faceAngleAtImpact_;
      }
      /**
       * Sets bit 0x40, which is 1 << (7 - 1) for field 7.
       */
      public Builder setFaceAngleAtImpact(float value) {
        bitField0_ |= 0x00000040;
        faceAngleAtImpact_ = value;
        return this;
      }
      public Builder clearFaceAngleAtImpact() {
        bitField0_ = (bitField0_ & ~0x00000040);
        faceAngleAtImpact_ = 0F;
        return this;
      }
      
      // optional float club_loft_at_impact = 8;
      private float clubLoftAtImpact_;
      public boolean hasClubLoftAtImpact() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public float getClubLoftAtImpact() {
        return clubLoftAtImpact_;
      }
      public Builder setClubLoftAtImpact(float value) {
        bitField0_ |= 0x00000080;
        clubLoftAtImpact_ = value;
        return this;
      }
      public Builder clearClubLoftAtImpact() {
        bitField0_ = (bitField0_ & ~0x00000080);
        clubLoftAtImpact_ = 0F;
        return this;
      }
      
      // optional float shaft_lean_at_impact = 9;
      private float shaftLeanAtImpact_;
      public boolean hasShaftLeanAtImpact() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public float getShaftLeanAtImpact() {
        return shaftLeanAtImpact_;
      }
      /**
       * shaft_lean_at_impact uses bit 0x100 = 1 << (9 - 1), the first flag above the low byte of
       * bitField0_.
       */
      public Builder setShaftLeanAtImpact(float value) {
        bitField0_ |= 0x00000100;
        shaftLeanAtImpact_ = value;
        return this;
      }
      public Builder clearShaftLeanAtImpact() {
        bitField0_ = (bitField0_ & ~0x00000100);
        shaftLeanAtImpact_ = 0F;
        return this;
      }
      
      // optional float shaft_angle_at_impact = 10;
      private float shaftAngleAtImpact_;
      public boolean hasShaftAngleAtImpact() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public float getShaftAngleAtImpact() {
        return shaftAngleAtImpact_;
      }
      public Builder setShaftAngleAtImpact(float value) {
        bitField0_ |= 0x00000200;
        shaftAngleAtImpact_ = value;
        return this;
      }
      public Builder clearShaftAngleAtImpact() {
        bitField0_ = (bitField0_ & ~0x00000200);
        shaftAngleAtImpact_ = 0F;
        return this;
      }
      
      // optional uint64 club_id = 11;
      private long clubId_;
      public boolean hasClubId() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public long getClubId() {
        return clubId_;
      }
      /**
       * Accepts any long, including negative ones that stand for uint64 values above
       * Long.MAX_VALUE; a negative value costs 10 bytes on the wire.
       */
      public Builder setClubId(long value) {
        bitField0_ |= 0x00000400;
        clubId_ = value;
        return this;
      }
      public Builder clearClubId() {
        bitField0_ = (bitField0_ & ~0x00000400);
        clubId_ = 0L;
        return this;
      }
      
      // optional float angle_of_attack = 12;
      private float angleOfAttack_;
      public boolean hasAngleOfAttack() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public float getAngleOfAttack() {
        return angleOfAttack_;
      }
      /**
       * Sets bit 0x800, which is 1 << (12 - 1) for field 12.
       */
      public Builder setAngleOfAttack(float value) {
        bitField0_ |= 0x00000800;
        angleOfAttack_ = value;
        return this;
      }
      public Builder clearAngleOfAttack() {
        bitField0_ = (bitField0_ & ~0x00000800);
        angleOfAttack_ = 0F;
        return this;
      }
      
      // optional float face_to_target_at_impact = 13;
      private float faceToTargetAtImpact_;
      public boolean hasFaceToTargetAtImpact() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public float getFaceToTargetAtImpact() {
        return faceToTargetAtImpact_;
      }
      /**
       * Returns this so calls chain, for example
       * newBuilder().setFaceToTargetAtImpact(1.5F).setClubId(3L).build().
       */
      public Builder setFaceToTargetAtImpact(float value) {
        bitField0_ |= 0x00001000;
        faceToTargetAtImpact_ = value;
        return this;
      }
      public Builder clearFaceToTargetAtImpact() {
        bitField0_ = (bitField0_ & ~0x00001000);
        faceToTargetAtImpact_ = 0F;
        return this;
      }
      
      // optional float club_loft_offset_at_impact = 14;
      private float clubLoftOffsetAtImpact_;
      public boolean hasClubLoftOffsetAtImpact() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      public float getClubLoftOffsetAtImpact() {
        return clubLoftOffsetAtImpact_;
      }
      /**
       * Bit 0x2000 = 1 << (14 - 1) marks club_loft_offset_at_impact as present.
       */
      public Builder setClubLoftOffsetAtImpact(float value) {
        bitField0_ |= 0x00002000;
        clubLoftOffsetAtImpact_ = value;
        return this;
      }
      public Builder clearClubLoftOffsetAtImpact() {
        bitField0_ = (bitField0_ & ~0x00002000);
        clubLoftOffsetAtImpact_ = 0F;
        return this;
      }
      
      // optional bool impact_was_made = 15;
      private boolean impactWasMade_;
      public boolean hasImpactWasMade() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      public boolean getImpactWasMade() {
        return impactWasMade_;
      }
      /**
       * Marks presence for false as well, so an explicit false is written as a 2-byte field while
       * an unset one adds nothing.
       */
      public Builder setImpactWasMade(boolean value) {
        bitField0_ |= 0x00004000;
        impactWasMade_ = value;
        return this;
      }
      /**
       * Resets the value to false and clears bit 0x4000, so the field is omitted again on the next
       * build.
       */
      public Builder clearImpactWasMade() {
        bitField0_ = (bitField0_ & ~0x00004000);
        impactWasMade_ = false;
        return this;
      }
    }
    
    static {
      // Creates the shared empty SwingMetrics when the class loads, with every field zero and no
      // presence bits; SwingMetricsNotification uses it as the value of an unset swing_metrics.
      defaultInstance = new SwingMetrics(true);
      defaultInstance.initFields();
    }
  }
}
