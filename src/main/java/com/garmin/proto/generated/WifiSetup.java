/*
 * Defines the protocol buffer wire messages for a Wi-Fi setup exchange: access point records,
 * OAuth credentials, limits, and two top-level envelopes. There are also three enums, and each
 * message is an immutable class paired with a mutable Builder. Data enters a Builder through
 * setters or the tag-switch loop in mergeFrom(CodedInputStream, …). buildPartial copies the fields
 * out and turns the builder's bits into the message's own presence bits; build and buildParsed
 * then reject results whose isInitialized fails. WifiSetupAgent and WifiSetupDevice nest the other
 * messages, so their validity and size checks recurse into them. Each message class holds one
 * shared default instance, created in its static block, that stands in for unset nested fields.
 */
package com.garmin.proto.generated;

public final class WifiSetup {
/**
 * The private constructor keeps the outer class from being instantiated; it serves only as a
 * namespace for the nested enums, messages and interfaces.
 */
private WifiSetup() {}
  /**
   * Nothing in this file declares extensions, so this leaves the registry unchanged; it exists so
   * callers can register every file the same way.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * SecurityType values travel on the wire as their numbers 0 to 3. OPEN, number 0, is what an
   * unset securityType field reports in both access point messages.
   */
  public enum SecurityType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * Each constant passes (index, value); the constructor keeps only the second argument, which
     * getNumber returns and writeEnum puts on the wire.
     */
    OPEN(0, 0),
    WEP(1, 1),
    WPA(2, 2),
    WPA2(3, 3),
    ;

    
    public static final int OPEN_VALUE = 0;
    public static final int WEP_VALUE = 1;
    public static final int WPA_VALUE = 2;
    public static final int WPA2_VALUE = 3;


    /**
     * writeTo and getSerializedSize in StoredAccessPoint and ScannedAccessPoint encode this
     * number, not the ordinal. Changing a constant's second argument changes the bytes sent.
     */
    public final int getNumber() { return value; }

    /**
     * Maps a wire number back to a constant. Any number outside 0 to 3 gives null, and the parse
     * loops treat null as "ignore this value". For example, a received 7 leaves securityType unset
     * and its presence bit clear.
     */
    public static SecurityType valueOf(int value) {
      switch (value) {
        case 0: return OPEN;
        case 1: return WEP;
        case 2: return WPA;
        case 3: return WPA2;
        // Returning null instead of throwing lets a reader accept input from a peer that knows
        // more security types; the unknown number is dropped silently, not kept.
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<SecurityType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * The map delegates to valueOf, so lookups through the library's enum map follow the same
     * null-for-unknown rule as direct calls.
     */
    private static com.google.protobuf.Internal.EnumLiteMap<SecurityType>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<SecurityType>() {
            public SecurityType findValueByNumber(int number) {
              return SecurityType.valueOf(number);
            }
          };

    private final int value;
    /**
     * The index argument is accepted but ignored; only the wire value is stored.
     */
    private SecurityType(int index, int value) {
      this.value = value;
    }
    
  }
  
  /**
   * StatusType is carried only by StoredAccessPoint field 9. Unknown, number 0, is the value
   * reported when that field was never set.
   */
  public enum StatusType
      implements com.google.protobuf.Internal.EnumLite {
    Unknown(0, 0),
    ConnectionSuccess(1, 1),
    InvalidCredentials(2, 2),
    NotFound(3, 3),
    ;

    
    /**
     * The _VALUE constants keep the mixed-case constant names, so the switch labels and these ints
     * must be kept in step by hand if values are added.
     */
    public static final int Unknown_VALUE = 0;
    public static final int ConnectionSuccess_VALUE = 1;
    public static final int InvalidCredentials_VALUE = 2;
    public static final int NotFound_VALUE = 3;


    public final int getNumber() { return value; }

    /**
     * As with SecurityType, numbers other than 0 to 3 return null, and the StoredAccessPoint
     * parser then leaves statusType untouched.
     */
    public static StatusType valueOf(int value) {
      switch (value) {
        case 0: return Unknown;
        case 1: return ConnectionSuccess;
        case 2: return InvalidCredentials;
        case 3: return NotFound;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<StatusType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<StatusType>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<StatusType>() {
            public StatusType findValueByNumber(int number) {
              return StatusType.valueOf(number);
            }
          };

    private final int value;
    private StatusType(int index, int value) {
      this.value = value;
    }
    
  }
  
  /**
   * GcsLocationType has two values, and only WifiSetupAgent field 4 uses it. OLATHE, number 0,
   * doubles as the reported value when the field is absent.
   */
  public enum GcsLocationType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * Because OLATHE is number 0 and the default, a caller must use hasGcsLocation to tell an
     * explicit OLATHE from no value at all.
     */
    OLATHE(0, 0),
    CHINA(1, 1),
    ;

    
    public static final int OLATHE_VALUE = 0;
    public static final int CHINA_VALUE = 1;


    public final int getNumber() { return value; }

    /**
     * Numbers other than 0 and 1 return null; the WifiSetupAgent parser then ignores the field
     * instead of failing the whole message.
     */
    public static GcsLocationType valueOf(int value) {
      switch (value) {
        case 0: return OLATHE;
        case 1: return CHINA;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<GcsLocationType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<GcsLocationType>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<GcsLocationType>() {
            public GcsLocationType findValueByNumber(int number) {
              return GcsLocationType.valueOf(number);
            }
          };

    private final int value;
    private GcsLocationType(int index, int value) {
      this.value = value;
    }
    
  }
  
  /**
   * WifiSetupAgent carries optional OAuth credentials, a repeated list of stored access points,
   * optional limits and an optional location enum. Instances are produced only by its Builder or
   * by the static default, and their fields are not reassigned after buildPartial fills them.
   */
  public static final class WifiSetupAgent extends
      com.google.protobuf.GeneratedMessageLite implements
      WifiSetupAgentOrBuilder {
    /**
     * Java serialization does not use the fields directly; writeReplace hands serialization to the
     * superclass, so this ID stays fixed.
     */
    private static final long serialVersionUID = 0L;
    /**
     * The builder-taking constructor only initialises the superclass; buildPartial assigns every
     * field and bitField0_ straight after construction.
     */
    private WifiSetupAgent(Builder builder) {
      super(builder);
    }
    /**
     * Used by the static block alone to make the default instance. Fields stay null until
     * initFields runs, so nothing may read this object before then.
     */
    private WifiSetupAgent(boolean noInit) {}
    
    /**
     * Set once during class initialization and returned by getDefaultInstance. mergeFrom compares
     * against it by identity to skip no-op merges.
     */
    private static final WifiSetupAgent defaultInstance;
    public static WifiSetupAgent getDefaultInstance() {
      return defaultInstance;
    }
    
    /**
     * Returns the same shared default as the static accessor, letting generic library code reach
     * it through an instance.
     */
    public WifiSetupAgent getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Presence bits of the built message: 0x1 credentials, 0x2 limits, 0x4 gcsLocation. The
     * repeated list has no bit, so the builder's bit positions differ and buildPartial translates
     * them.
     */
    private int bitField0_;
    
    public static final int CREDENTIALS_FIELD_NUMBER = 1;
    /**
     * Not null in any built instance: the builder starts this at OAuthCredentials' default
     * instance, and buildPartial copies it across.
     */
    private com.garmin.proto.generated.WifiSetup.OAuthCredentials credentials_;
    /**
     * True only when the credentials field was set or parsed. Reading getCredentials alone cannot
     * tell, because an unset field returns the default instance, not null.
     */
    public boolean hasCredentials() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Returns the default OAuthCredentials when unset, whose four strings are empty and whose
     * has-methods are all false.
     */
    public com.garmin.proto.generated.WifiSetup.OAuthCredentials getCredentials() {
      return credentials_;
    }
    
    public static final int STORED_APS_FIELD_NUMBER = 2;
    /**
     * Holds the emptyList singleton, an unmodifiable wrapper made in buildPartial, or a list
     * adopted unchanged from another message by the builder's mergeFrom. It is not edited in any
     * of these cases.
     */
    private java.util.List<com.garmin.proto.generated.WifiSetup.StoredAccessPoint> storedAps_;
    /**
     * Returns the field itself without a further wrapper; callers get the same list object each
     * time.
     */
    public java.util.List<com.garmin.proto.generated.WifiSetup.StoredAccessPoint> getStoredApsList() {
      return storedAps_;
    }
    /**
     * Returns the same list typed as the OrBuilder interface, which StoredAccessPoint implements,
     * so no conversion is needed.
     */
    public java.util.List<? extends com.garmin.proto.generated.WifiSetup.StoredAccessPointOrBuilder> 
        getStoredApsOrBuilderList() {
      return storedAps_;
    }
    public int getStoredApsCount() { return storedAps_.size(); }
    /**
     * Delegates to List.get, so an index outside 0 to getStoredApsCount()-1 throws
     * IndexOutOfBoundsException.
     */
    public com.garmin.proto.generated.WifiSetup.StoredAccessPoint getStoredAps(int index) {
      return storedAps_.get(index);
    }
    public com.garmin.proto.generated.WifiSetup.StoredAccessPointOrBuilder getStoredApsOrBuilder(
        int index) {
      return storedAps_.get(index);
    }
    
    public static final int LIMITS_FIELD_NUMBER = 3;
    /**
     * limits_ is never null once built, defaulting to Limits' shared default instance; presence is
     * read from bit 0x2.
     */
    private com.garmin.proto.generated.WifiSetup.Limits limits_;
    public boolean hasLimits() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public com.garmin.proto.generated.WifiSetup.Limits getLimits() {
      return limits_;
    }
    
    public static final int GCS_LOCATION_FIELD_NUMBER = 4;
    /**
     * Defaults to OLATHE; message bit 0x4 records whether it was actually set.
     */
    private com.garmin.proto.generated.WifiSetup.GcsLocationType gcsLocation_;
    public boolean hasGcsLocation() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Returns OLATHE for an unset field, the same as for an explicit OLATHE; check hasGcsLocation
     * first when the difference matters.
     */
    public com.garmin.proto.generated.WifiSetup.GcsLocationType getGcsLocation() {
      return gcsLocation_;
    }
    
    /**
     * Runs only for the default instance from the static block. Built instances get their values
     * from buildPartial instead.
     */
    private void initFields() {
      credentials_ = com.garmin.proto.generated.WifiSetup.OAuthCredentials.getDefaultInstance();
      storedAps_ = java.util.Collections.emptyList();
      limits_ = com.garmin.proto.generated.WifiSetup.Limits.getDefaultInstance();
      gcsLocation_ = com.garmin.proto.generated.WifiSetup.GcsLocationType.OLATHE;
    }
    /**
     * Cached validity: -1 not yet computed, 0 invalid, 1 valid. Caching holds because a built
     * message's fields are not reassigned.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * The agent has no required fields of its own. It is valid when its present credentials and
     * each stored access point are valid. Limits is not checked, because Limits has no required
     * fields.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      // Absent credentials are acceptable. Present credentials must carry all four strings, so an
      // agent holding credentials with only a consumer key fails here.
      if (hasCredentials()) {
        if (!getCredentials().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // Each stored access point must have ssid, securityType, passwordLen and passwordIsHex set.
      // The first one lacking any of these makes the whole agent invalid, and the result is cached
      // as 0.
      for (int i = 0; i < getStoredApsCount(); i++) {
        if (!getStoredAps(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes fields in field-number order: 1 credentials, 2 each stored access point, 3 limits, 4
     * gcsLocation. Absent optional fields produce no bytes at all.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // The result is discarded; the call fills the memoized sizes of this and the nested
      // messages, which writeMessage needs for each length prefix.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, credentials_);
      }
      // Each list element becomes its own field-2 record, so a list of three access points writes
      // three tagged, length-prefixed entries in list order.
      for (int i = 0; i < storedAps_.size(); i++) {
        output.writeMessage(2, storedAps_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(3, limits_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Writes the enum's wire number, e.g. CHINA as tag byte 0x20 followed by varint 1.
        output.writeEnum(4, gcsLocation_.getNumber());
      }
    }
    
    /**
     * -1 means not yet computed; a real size is never negative, so -1 is free to mean "unknown".
     */
    private int memoizedSerializedSize = -1;
    /**
     * Sums the encoded size of each present field and caches it. Example: one stored access point
     * with ssid "ab", securityType WPA2, passwordLen 8 and passwordIsHex false is 4+2+2+2 = 10
     * bytes. As field 2 it adds 1 tag byte + 1 length byte + 10 = 12.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // From zero, an agent with nothing set and an empty list has size 0, and writeTo emits no
      // bytes for it.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, credentials_);
      }
      for (int i = 0; i < storedAps_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, storedAps_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, limits_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(4, gcsLocation_.getNumber());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Delegates to the superclass so Java serialization stores the library's replacement object
     * instead of these fields.
     */
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Parses a complete encoded agent. mergeFrom runs the tag loop below; buildParsed then throws
     * InvalidProtocolBufferException if a present nested message lacks required fields.
     */
    public static com.garmin.proto.generated.WifiSetup.WifiSetupAgent parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    /**
     * The extension registry is passed through to parseUnknownField and nested readMessage calls;
     * no field here consults it directly.
     */
    public static com.garmin.proto.generated.WifiSetup.WifiSetupAgent parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.WifiSetupAgent parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.WifiSetupAgent parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads until the stream ends, so it suits a stream that holds exactly one message. For
     * several messages in one stream, use parseDelimitedFrom.
     */
    public static com.garmin.proto.generated.WifiSetup.WifiSetupAgent parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.WifiSetupAgent parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads one length-prefixed agent. Returns null, not an exception, when mergeDelimitedFrom
     * reports false, which the library does when the stream is already at its end.
     */
    public static com.garmin.proto.generated.WifiSetup.WifiSetupAgent parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        // Callers reading a sequence of delimited messages can loop until this null appears.
        return null;
      }
    }
    public static com.garmin.proto.generated.WifiSetup.WifiSetupAgent parseDelimitedFrom(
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
     * Reads from the current position of the coded stream until tag 0 or a group end; see the
     * Builder's merge loop.
     */
    public static com.garmin.proto.generated.WifiSetup.WifiSetupAgent parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.WifiSetupAgent parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call returns a fresh, empty Builder whose fields start at their defaults with all bits
     * clear.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies every present field of the prototype into a new builder. Nested messages are merged,
     * and the list is adopted without copying until the builder first edits it.
     */
    public static Builder newBuilder(com.garmin.proto.generated.WifiSetup.WifiSetupAgent prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * toBuilder leaves this message unchanged; later builder edits copy the shared list before
     * changing it.
     */
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Builder bit layout: 0x1 credentials present, 0x2 storedAps_ is a private ArrayList this
     * builder may edit in place, 0x4 limits present, 0x8 gcsLocation present. Bit 0x2 is
     * ownership, not presence.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.WifiSetup.WifiSetupAgent, Builder>
        implements com.garmin.proto.generated.WifiSetup.WifiSetupAgentOrBuilder {
      // Construct using com.garmin.proto.generated.WifiSetup.WifiSetupAgent.newBuilder()
      private Builder() {
        // The hook is empty for this message, so construction does no work beyond field
        // initialisers.
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets every field and bit. Clearing 0x2 with emptyList means a list already handed to a
       * built message is dropped, not cleared in place, so that message keeps its elements.
       */
      public Builder clear() {
        super.clear();
        credentials_ = com.garmin.proto.generated.WifiSetup.OAuthCredentials.getDefaultInstance();
        // Bits are cleared one at a time next to their fields, so removing a field means deleting
        // its pair of lines together.
        bitField0_ = (bitField0_ & ~0x00000001);
        storedAps_ = java.util.Collections.emptyList();;
        bitField0_ = (bitField0_ & ~0x00000002);
        limits_ = com.garmin.proto.generated.WifiSetup.Limits.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        gcsLocation_ = com.garmin.proto.generated.WifiSetup.GcsLocationType.OLATHE;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      
      /**
       * buildPartial wraps the list and clears bit 0x2 on this builder. The clone then adopts that
       * wrapped list through mergeFrom, so both builders copy before any later list edit.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.garmin.proto.generated.WifiSetup.WifiSetupAgent getDefaultInstanceForType() {
        return com.garmin.proto.generated.WifiSetup.WifiSetupAgent.getDefaultInstance();
      }
      
      /**
       * Throws the library's unchecked UninitializedMessageException when a present credentials or
       * any stored access point lacks required fields. buildPartial skips the check.
       */
      public com.garmin.proto.generated.WifiSetup.WifiSetupAgent build() {
        com.garmin.proto.generated.WifiSetup.WifiSetupAgent result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Parse paths use this instead of build so missing required fields surface as the checked
       * InvalidProtocolBufferException that parseFrom declares.
       */
      private com.garmin.proto.generated.WifiSetup.WifiSetupAgent buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.WifiSetup.WifiSetupAgent result = buildPartial();
        if (!result.isInitialized()) {
          // The conversion keeps the result's missing-field report inside the
          // InvalidProtocolBufferException.
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Builds without checking required fields. Nested messages and the list are handed over by
       * reference, so the result shares them with this builder until the builder next changes
       * them.
       */
      public com.garmin.proto.generated.WifiSetup.WifiSetupAgent buildPartial() {
        com.garmin.proto.generated.WifiSetup.WifiSetupAgent result = new com.garmin.proto.generated.WifiSetup.WifiSetupAgent(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // The list has no presence bit in the message, so builder bits 0x4/0x8 become message bits 0x2/0x4.
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // The credentials object is immutable, so sharing it with the builder is harmless; a later
        // setCredentials replaces the builder's reference only.
        result.credentials_ = credentials_;
        // Once the owned list is wrapped unmodifiable and bit 0x2 cleared, the next builder edit
        // copies into a new ArrayList. Without this, adding to the builder after build would
        // change the built message's list.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          storedAps_ = java.util.Collections.unmodifiableList(storedAps_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        // An unowned list, whether emptyList or adopted from another message, is passed on as is,
        // since no one edits it in place.
        result.storedAps_ = storedAps_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.limits_ = limits_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000004;
        }
        result.gcsLocation_ = gcsLocation_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Merges another agent into this builder: present singular fields override or merge, and
       * list elements are appended after the existing ones.
       */
      public Builder mergeFrom(com.garmin.proto.generated.WifiSetup.WifiSetupAgent other) {
        // Identity comparison with the default instance skips the work, because the default has
        // nothing set.
        if (other == com.garmin.proto.generated.WifiSetup.WifiSetupAgent.getDefaultInstance()) return this;
        if (other.hasCredentials()) {
          mergeCredentials(other.getCredentials());
        }
        // An empty incoming list changes nothing. Otherwise an empty local list is replaced by the
        // other's list object, and a non-empty one receives the other's elements after a
        // copy-on-write.
        if (!other.storedAps_.isEmpty()) {
          // Adopting the other list avoids a copy; clearing 0x2 marks it as not owned, so a later
          // add copies it first instead of editing the other message's list.
          if (storedAps_.isEmpty()) {
            storedAps_ = other.storedAps_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            // Appending needs a private ArrayList, since the current list may be emptyList, an
            // unmodifiable wrapper or another message's list.
            ensureStoredApsIsMutable();
            storedAps_.addAll(other.storedAps_);
          }
          
        }
        // Limits merge field by field: present maxAccessPoints or maxFavorites in the other value
        // override, and absent ones keep the builder's values.
        if (other.hasLimits()) {
          mergeLimits(other.getLimits());
        }
        // Enums are scalars, so the other value replaces the builder's outright.
        if (other.hasGcsLocation()) {
          setGcsLocation(other.getGcsLocation());
        }
        return this;
      }
      
      /**
       * Same rule as the message's isInitialized but not cached, since the builder's fields can
       * change between calls.
       */
      public final boolean isInitialized() {
        
        if (hasCredentials()) {
          if (!getCredentials().isInitialized()) {
            
            return false;
          }
        }
        for (int i = 0; i < getStoredApsCount(); i++) {
          if (!getStoredAps(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }
      
      /**
       * Reads tags until tag 0, meaning end of input or the current length limit, or until
       * parseUnknownField returns false on an end-group tag. Known tags fill fields; all others
       * are skipped.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // A protobuf tag is (fieldNumber << 3) | wireType. The case labels below are those
          // combined values for this message's fields.
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of input, which ends the merge normally.
            case 0:
              
              return this;
            default: {
              // Unknown fields are skipped, not kept, so re-serializing a message parsed from a
              // newer peer loses those fields.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            // 10 = (1 << 3) | 2: field 1, length-delimited, holding the nested credentials.
            case 10: {
              // Starting from the existing credentials makes repeated occurrences of field 1 merge
              // instead of replace. For example, a key in the first record and a token in the
              // second yield credentials holding both.
              com.garmin.proto.generated.WifiSetup.OAuthCredentials.Builder subBuilder = com.garmin.proto.generated.WifiSetup.OAuthCredentials.newBuilder();
              if (hasCredentials()) {
                subBuilder.mergeFrom(getCredentials());
              }
              // readMessage reads the length prefix and merges only that many bytes into the
              // sub-builder.
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial allows incomplete credentials here; the outer buildParsed rejects
              // them afterwards through isInitialized.
              setCredentials(subBuilder.buildPartial());
              break;
            }
            // 18 = (2 << 3) | 2: each field-2 record is a fresh access point appended to the list,
            // so repeated records accumulate.
            case 18: {
              com.garmin.proto.generated.WifiSetup.StoredAccessPoint.Builder subBuilder = com.garmin.proto.generated.WifiSetup.StoredAccessPoint.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              // addStoredAps performs the copy-on-write, so parsing into a builder made from an
              // existing message leaves that message's list unchanged.
              addStoredAps(subBuilder.buildPartial());
              break;
            }
            // 26 = (3 << 3) | 2: limits, merged with any earlier limits in the same way as the
            // credentials.
            case 26: {
              com.garmin.proto.generated.WifiSetup.Limits.Builder subBuilder = com.garmin.proto.generated.WifiSetup.Limits.newBuilder();
              if (hasLimits()) {
                subBuilder.mergeFrom(getLimits());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setLimits(subBuilder.buildPartial());
              break;
            }
            // 32 = (4 << 3) | 0: a varint enum number for gcsLocation.
            case 32: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.WifiSetup.GcsLocationType value = com.garmin.proto.generated.WifiSetup.GcsLocationType.valueOf(rawValue);
              // An unrecognised number such as 5 gives null, so both the value and bit 0x8 keep
              // their earlier state, and the number is discarded.
              if (value != null) {
                bitField0_ |= 0x00000008;
                gcsLocation_ = value;
              }
              break;
            }
          }
        }
      }
      
      /**
       * Builder presence and ownership bits in the layout described on the Builder class;
       * buildPartial maps them to the message layout.
       */
      private int bitField0_;
      
      /**
       * Starts at the shared default so getCredentials never returns null, even before anything is
       * set.
       */
      private com.garmin.proto.generated.WifiSetup.OAuthCredentials credentials_ = com.garmin.proto.generated.WifiSetup.OAuthCredentials.getDefaultInstance();
      public boolean hasCredentials() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public com.garmin.proto.generated.WifiSetup.OAuthCredentials getCredentials() {
        return credentials_;
      }
      /**
       * Rejects null so the field can never hold it, because writeTo and isInitialized dereference
       * it unconditionally.
       */
      public Builder setCredentials(com.garmin.proto.generated.WifiSetup.OAuthCredentials value) {
        if (value == null) {
          throw new NullPointerException();
        }
        credentials_ = value;
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Calls build on the given builder, so incomplete credentials throw here instead of being
       * stored.
       */
      public Builder setCredentials(
          com.garmin.proto.generated.WifiSetup.OAuthCredentials.Builder builderForValue) {
        credentials_ = builderForValue.build();
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Merges value into credentials already set. Otherwise it simply takes value, which avoids
       * building a copy of the empty default.
       */
      public Builder mergeCredentials(com.garmin.proto.generated.WifiSetup.OAuthCredentials value) {
        // The identity check also covers a field set explicitly to the default instance; merging
        // into an empty message would equal value anyway.
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            credentials_ != com.garmin.proto.generated.WifiSetup.OAuthCredentials.getDefaultInstance()) {
          credentials_ =
            com.garmin.proto.generated.WifiSetup.OAuthCredentials.newBuilder(credentials_).mergeFrom(value).buildPartial();
        } else {
          // Stores the given object itself; because messages are immutable, sharing it with the
          // caller has no side effect.
          credentials_ = value;
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Restores the default instance and clears bit 0x1, so buildPartial will produce a message
       * without credentials.
       */
      public Builder clearCredentials() {
        credentials_ = com.garmin.proto.generated.WifiSetup.OAuthCredentials.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      
      /**
       * Starts as the shared immutable emptyList with bit 0x2 clear; the first edit replaces it
       * with a private ArrayList.
       */
      private java.util.List<com.garmin.proto.generated.WifiSetup.StoredAccessPoint> storedAps_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write guard: if this builder does not own the list, it copies the current contents
       * into a new ArrayList and sets 0x2. Every in-place edit below calls it first.
       */
      private void ensureStoredApsIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          // Copying keeps built messages and other builders that share the old list from seeing
          // this builder's later edits.
          storedAps_ = new java.util.ArrayList<com.garmin.proto.generated.WifiSetup.StoredAccessPoint>(storedAps_);
          bitField0_ |= 0x00000002;
         }
      }
      
      /**
       * The returned view wraps the list object current at this moment. After a later
       * copy-on-write replaces storedAps_, the view no longer reflects the builder's edits.
       */
      public java.util.List<com.garmin.proto.generated.WifiSetup.StoredAccessPoint> getStoredApsList() {
        return java.util.Collections.unmodifiableList(storedAps_);
      }
      public int getStoredApsCount() {
        return storedAps_.size();
      }
      public com.garmin.proto.generated.WifiSetup.StoredAccessPoint getStoredAps(int index) {
        return storedAps_.get(index);
      }
      /**
       * Replaces the element at index; List.set throws IndexOutOfBoundsException for an index
       * outside the current size.
       */
      public Builder setStoredAps(
          int index, com.garmin.proto.generated.WifiSetup.StoredAccessPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStoredApsIsMutable();
        storedAps_.set(index, value);
        
        return this;
      }
      public Builder setStoredAps(
          int index, com.garmin.proto.generated.WifiSetup.StoredAccessPoint.Builder builderForValue) {
        ensureStoredApsIsMutable();
        storedAps_.set(index, builderForValue.build());
        
        return this;
      }
      /**
       * Appends one access point; null is rejected before the list is touched, so a failed call
       * leaves the list unchanged.
       */
      public Builder addStoredAps(com.garmin.proto.generated.WifiSetup.StoredAccessPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStoredApsIsMutable();
        storedAps_.add(value);
        
        return this;
      }
      /**
       * Inserts at index, shifting later elements up. Index equal to the size appends; beyond it,
       * List.add throws.
       */
      public Builder addStoredAps(
          int index, com.garmin.proto.generated.WifiSetup.StoredAccessPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStoredApsIsMutable();
        storedAps_.add(index, value);
        
        return this;
      }
      /**
       * Builds the given builder with build, so an access point missing ssid, securityType,
       * passwordLen or passwordIsHex throws instead of being added.
       */
      public Builder addStoredAps(
          com.garmin.proto.generated.WifiSetup.StoredAccessPoint.Builder builderForValue) {
        ensureStoredApsIsMutable();
        storedAps_.add(builderForValue.build());
        
        return this;
      }
      public Builder addStoredAps(
          int index, com.garmin.proto.generated.WifiSetup.StoredAccessPoint.Builder builderForValue) {
        ensureStoredApsIsMutable();
        storedAps_.add(index, builderForValue.build());
        
        return this;
      }
      /**
       * Takes ownership of the list first, then lets the library's addAll helper append every
       * element of values in order.
       */
      public Builder addAllStoredAps(
          java.lang.Iterable<? extends com.garmin.proto.generated.WifiSetup.StoredAccessPoint> values) {
        ensureStoredApsIsMutable();
        super.addAll(values, storedAps_);
        
        return this;
      }
      /**
       * Replaces the list rather than clearing it, because the old list may belong to a built
       * message that must keep its elements.
       */
      public Builder clearStoredAps() {
        storedAps_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        
        return this;
      }
      /**
       * Removes one element, shifting later ones down; List.remove throws for an index outside the
       * list.
       */
      public Builder removeStoredAps(int index) {
        ensureStoredApsIsMutable();
        storedAps_.remove(index);
        
        return this;
      }
      
      /**
       * Starts at Limits' shared default and is never null; bit 0x4 records presence.
       */
      private com.garmin.proto.generated.WifiSetup.Limits limits_ = com.garmin.proto.generated.WifiSetup.Limits.getDefaultInstance();
      public boolean hasLimits() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public com.garmin.proto.generated.WifiSetup.Limits getLimits() {
        return limits_;
      }
      /**
       * Null is rejected because writeTo and getSerializedSize use limits_ without a null check.
       */
      public Builder setLimits(com.garmin.proto.generated.WifiSetup.Limits value) {
        if (value == null) {
          throw new NullPointerException();
        }
        limits_ = value;
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder setLimits(
          com.garmin.proto.generated.WifiSetup.Limits.Builder builderForValue) {
        limits_ = builderForValue.build();
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * With limits already set, the result keeps the builder's values except where value has
       * fields set. Example: builder maxAccessPoints 10 merged with value maxFavorites 3 gives
       * both 10 and 3.
       */
      public Builder mergeLimits(com.garmin.proto.generated.WifiSetup.Limits value) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            limits_ != com.garmin.proto.generated.WifiSetup.Limits.getDefaultInstance()) {
          limits_ =
            com.garmin.proto.generated.WifiSetup.Limits.newBuilder(limits_).mergeFrom(value).buildPartial();
        } else {
          limits_ = value;
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Resets to the shared default and clears bit 0x4, leaving the message's hasLimits false.
       */
      public Builder clearLimits() {
        limits_ = com.garmin.proto.generated.WifiSetup.Limits.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      
      /**
       * Starts at OLATHE, matching what an unset field reports, with bit 0x8 clear.
       */
      private com.garmin.proto.generated.WifiSetup.GcsLocationType gcsLocation_ = com.garmin.proto.generated.WifiSetup.GcsLocationType.OLATHE;
      public boolean hasGcsLocation() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public com.garmin.proto.generated.WifiSetup.GcsLocationType getGcsLocation() {
        return gcsLocation_;
      }
      /**
       * Rejects null, since writeTo calls getNumber on the stored constant.
       */
      public Builder setGcsLocation(com.garmin.proto.generated.WifiSetup.GcsLocationType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Here the bit is set before the field, unlike setLimits; for a single thread the order
        // makes no difference.
        bitField0_ |= 0x00000008;
        gcsLocation_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x8 and restores OLATHE, so buildPartial yields hasGcsLocation false.
       */
      public Builder clearGcsLocation() {
        bitField0_ = (bitField0_ & ~0x00000008);
        gcsLocation_ = com.garmin.proto.generated.WifiSetup.GcsLocationType.OLATHE;
        
        return this;
      }
    }
    
    static {
      // Builds the shared default with the no-init constructor, then fills defaults. Its
      // bitField0_ stays 0, so every has-method reports false.
      defaultInstance = new WifiSetupAgent(true);
      // initFields calls OAuthCredentials.getDefaultInstance and Limits.getDefaultInstance, which
      // triggers those classes' own static blocks first if they have not yet run.
      defaultInstance.initFields();
    }
  }
  
  /**
   * Limits carries two optional int32 counts. It has no required fields, so it is valid whatever
   * is set, and it is shared by WifiSetupAgent and WifiSetupDevice as field 3.
   */
  public static final class Limits extends
      com.google.protobuf.GeneratedMessageLite implements
      LimitsOrBuilder {
    private static final long serialVersionUID = 0L;
    private Limits(Builder builder) {
      super(builder);
    }
    private Limits(boolean noInit) {}
    
    private static final Limits defaultInstance;
    public static Limits getDefaultInstance() {
      return defaultInstance;
    }
    
    public Limits getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Presence bits: 0x1 maxAccessPoints, 0x2 maxFavorites. The builder uses the same layout.
     */
    private int bitField0_;
    
    public static final int MAX_ACCESS_POINTS_FIELD_NUMBER = 1;
    /**
     * Reads 0 when unset; only hasMaxAccessPoints distinguishes that from an explicit 0.
     */
    private int maxAccessPoints_;
    public boolean hasMaxAccessPoints() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getMaxAccessPoints() {
      return maxAccessPoints_;
    }
    
    public static final int MAX_FAVORITES_FIELD_NUMBER = 2;
    /**
     * Likewise 0 when unset; nothing here limits its range, so negative values are stored and sent
     * as given.
     */
    private int maxFavorites_;
    public boolean hasMaxFavorites() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getMaxFavorites() {
      return maxFavorites_;
    }
    
    private void initFields() {
      maxAccessPoints_ = 0;
      maxFavorites_ = 0;
    }
    /**
     * Computed once. Limits has no required fields and no nested messages, so the answer is 1 on
     * every first call.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes each present count as an int32 varint. A value of 5 takes 2 bytes with its tag, but
     * -1 takes 11, because negative int32 values are sign-extended to 10 bytes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Sizes are memoized here first, keeping the same write protocol as every other message,
      // though Limits has no nested lengths to prepare.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, maxAccessPoints_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, maxFavorites_);
      }
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Example: maxAccessPoints 20 and maxFavorites 5 give 2 + 2 = 4 bytes; inside an agent as
     * field 3 that adds 1 tag + 1 length + 4 = 6.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, maxAccessPoints_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, maxFavorites_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Parses standalone Limits bytes. buildParsed cannot fail its initialization check here, so
     * errors come only from malformed input.
     */
    public static com.garmin.proto.generated.WifiSetup.Limits parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.Limits parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.Limits parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.Limits parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.Limits parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.Limits parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null when mergeDelimitedFrom reports false, as it does when the stream is already at
     * its end.
     */
    public static com.garmin.proto.generated.WifiSetup.Limits parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.WifiSetup.Limits parseDelimitedFrom(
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
    public static com.garmin.proto.generated.WifiSetup.Limits parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.Limits parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.WifiSetup.Limits prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Builder with the same bit layout as the message, so buildPartial copies bits one to one.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.WifiSetup.Limits, Builder>
        implements com.garmin.proto.generated.WifiSetup.LimitsOrBuilder {
      // Construct using com.garmin.proto.generated.WifiSetup.Limits.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Zeroes both counts and clears both bits; a following build produces a Limits equal in
       * content to the default.
       */
      public Builder clear() {
        super.clear();
        maxAccessPoints_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        maxFavorites_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.garmin.proto.generated.WifiSetup.Limits getDefaultInstanceForType() {
        return com.garmin.proto.generated.WifiSetup.Limits.getDefaultInstance();
      }
      
      public com.garmin.proto.generated.WifiSetup.Limits build() {
        com.garmin.proto.generated.WifiSetup.Limits result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      private com.garmin.proto.generated.WifiSetup.Limits buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.WifiSetup.Limits result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * With no lists, each builder bit maps to the same message bit, and ints are copied by
       * value.
       */
      public com.garmin.proto.generated.WifiSetup.Limits buildPartial() {
        com.garmin.proto.generated.WifiSetup.Limits result = new com.garmin.proto.generated.WifiSetup.Limits(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.maxAccessPoints_ = maxAccessPoints_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.maxFavorites_ = maxFavorites_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Only present fields override. Merging a value with just maxFavorites 2 into a builder with
       * maxAccessPoints 8 yields both 8 and 2.
       */
      public Builder mergeFrom(com.garmin.proto.generated.WifiSetup.Limits other) {
        if (other == com.garmin.proto.generated.WifiSetup.Limits.getDefaultInstance()) return this;
        if (other.hasMaxAccessPoints()) {
          setMaxAccessPoints(other.getMaxAccessPoints());
        }
        if (other.hasMaxFavorites()) {
          setMaxFavorites(other.getMaxFavorites());
        }
        return this;
      }
      
      /**
       * Always true, because Limits has no required fields to check.
       */
      public final boolean isInitialized() {
        return true;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Same loop contract as the other parsers: tag 0 ends the merge, and unrecognised tags are
        // skipped through parseUnknownField.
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
            // 8 = (1 << 3) | 0: maxAccessPoints as a varint.
            case 8: {
              bitField0_ |= 0x00000001;
              // readInt32 takes the low 32 bits of the varint, so a 10-byte negative encoding
              // comes back as the original negative int.
              maxAccessPoints_ = input.readInt32();
              break;
            }
            // 16 = (2 << 3) | 0: maxFavorites as a varint; a later occurrence overwrites an
            // earlier one.
            case 16: {
              bitField0_ |= 0x00000002;
              maxFavorites_ = input.readInt32();
              break;
            }
          }
        }
      }
      
      private int bitField0_;
      
      private int maxAccessPoints_ ;
      public boolean hasMaxAccessPoints() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getMaxAccessPoints() {
        return maxAccessPoints_;
      }
      /**
       * Accepts any int, including 0 and negatives; setting 0 still marks the field present, so it
       * is written on the wire.
       */
      public Builder setMaxAccessPoints(int value) {
        bitField0_ |= 0x00000001;
        maxAccessPoints_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x1 and resets the value to 0, so the field is omitted from the next built
       * message.
       */
      public Builder clearMaxAccessPoints() {
        bitField0_ = (bitField0_ & ~0x00000001);
        maxAccessPoints_ = 0;
        
        return this;
      }
      
      private int maxFavorites_ ;
      public boolean hasMaxFavorites() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getMaxFavorites() {
        return maxFavorites_;
      }
      public Builder setMaxFavorites(int value) {
        bitField0_ |= 0x00000002;
        maxFavorites_ = value;
        
        return this;
      }
      public Builder clearMaxFavorites() {
        bitField0_ = (bitField0_ & ~0x00000002);
        maxFavorites_ = 0;
        
        return this;
      }
    }
    
    static {
      // The default Limits has both counts 0 and no bits set; the agent and device builders start
      // their limits_ from this object.
      defaultInstance = new Limits(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * OAuthCredentials holds four strings, and all four must be present for the message to be valid.
   * Strings are stored as either String or raw ByteString and converted lazily in both directions.
   */
  public static final class OAuthCredentials extends
      com.google.protobuf.GeneratedMessageLite implements
      OAuthCredentialsOrBuilder {
    private static final long serialVersionUID = 0L;
    private OAuthCredentials(Builder builder) {
      super(builder);
    }
    private OAuthCredentials(boolean noInit) {}
    
    private static final OAuthCredentials defaultInstance;
    public static OAuthCredentials getDefaultInstance() {
      return defaultInstance;
    }
    
    public OAuthCredentials getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Presence bits: 0x1 consumerKey, 0x2 consumerSecret, 0x4 oauthToken, 0x8 oauthSecret.
     */
    private int bitField0_;
    
    public static final int CONSUMER_KEY_FIELD_NUMBER = 1;
    /**
     * Typed Object because it holds a String after a set or a decode, or the raw ByteString read
     * by the parser. Getters convert and cache as needed.
     */
    private java.lang.Object consumerKey_;
    public boolean hasConsumerKey() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Returns the String directly. Otherwise it decodes the bytes as UTF-8 and caches the String
     * only when the bytes are valid UTF-8, so invalid input keeps its raw bytes for
     * re-serialization and is decoded again on each call.
     */
    public String getConsumerKey() {
      java.lang.Object ref = consumerKey_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(
              (com.google.protobuf.ByteString) ref)) {
          consumerKey_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a cached String to UTF-8 and caches the ByteString in its place, so repeated writeTo
     * and size calls reuse the same bytes. A later getConsumerKey decodes again.
     */
    private com.google.protobuf.ByteString getConsumerKeyBytes() {
      java.lang.Object ref = consumerKey_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        consumerKey_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    public static final int CONSUMER_SECRET_FIELD_NUMBER = 2;
    private java.lang.Object consumerSecret_;
    public boolean hasConsumerSecret() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Same lazy decode as getConsumerKey: invalid UTF-8 is returned decoded but not cached,
     * leaving the original bytes in place.
     */
    public String getConsumerSecret() {
      java.lang.Object ref = consumerSecret_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(
              (com.google.protobuf.ByteString) ref)) {
          consumerSecret_ = s;
        }
        return s;
      }
    }
    /**
     * Private helper for writeTo and getSerializedSize, which need byte lengths; the String form
     * is swapped for its encoded bytes.
     */
    private com.google.protobuf.ByteString getConsumerSecretBytes() {
      java.lang.Object ref = consumerSecret_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        consumerSecret_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    public static final int OAUTH_TOKEN_FIELD_NUMBER = 3;
    private java.lang.Object oauthToken_;
    public boolean hasOauthToken() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Returns "" when unset, the same as an explicit empty token; hasOauthToken tells them apart.
     */
    public String getOauthToken() {
      java.lang.Object ref = oauthToken_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(
              (com.google.protobuf.ByteString) ref)) {
          oauthToken_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the encoded bytes, so the size computed in getSerializedSize and the bytes written by
     * writeTo are the same object.
     */
    private com.google.protobuf.ByteString getOauthTokenBytes() {
      java.lang.Object ref = oauthToken_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        oauthToken_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    public static final int OAUTH_SECRET_FIELD_NUMBER = 4;
    private java.lang.Object oauthSecret_;
    public boolean hasOauthSecret() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * Decodes lazily like the other three getters; valid UTF-8 replaces the stored bytes with the
     * decoded String.
     */
    public String getOauthSecret() {
      java.lang.Object ref = oauthSecret_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(
              (com.google.protobuf.ByteString) ref)) {
          oauthSecret_ = s;
        }
        return s;
      }
    }
    /**
     * Same String-to-bytes caching as the other three byte helpers.
     */
    private com.google.protobuf.ByteString getOauthSecretBytes() {
      java.lang.Object ref = oauthSecret_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        oauthSecret_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    /**
     * The default instance holds empty Strings with no bits set, so it fails isInitialized.
     */
    private void initFields() {
      consumerKey_ = "";
      consumerSecret_ = "";
      oauthToken_ = "";
      oauthSecret_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Requires all four strings to be present. An explicitly set empty string counts as present,
     * so four empty values pass while a missing one fails.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      // Checks stop at the first missing field and cache 0, so an agent containing these
      // credentials also reports invalid.
      if (!hasConsumerKey()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasConsumerSecret()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasOauthToken()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasOauthSecret()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes each present string as length-delimited UTF-8 bytes. The byte helpers return the
     * stored bytes for parsed values without re-encoding them.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getConsumerKeyBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getConsumerSecretBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getOauthTokenBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getOauthSecretBytes());
      }
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Example: consumerKey "abc" alone costs 1 tag + 1 length + 3 bytes = 5. Multi-byte UTF-8
     * characters count by encoded bytes, not characters.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getConsumerKeyBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getConsumerSecretBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getOauthTokenBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getOauthSecretBytes());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    public static com.garmin.proto.generated.WifiSetup.OAuthCredentials parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.OAuthCredentials parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.OAuthCredentials parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.OAuthCredentials parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.OAuthCredentials parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.OAuthCredentials parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null when the builder's mergeDelimitedFrom reports false at the stream's end;
     * otherwise missing strings make buildParsed throw.
     */
    public static com.garmin.proto.generated.WifiSetup.OAuthCredentials parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.WifiSetup.OAuthCredentials parseDelimitedFrom(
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
    public static com.garmin.proto.generated.WifiSetup.OAuthCredentials parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.OAuthCredentials parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.WifiSetup.OAuthCredentials prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Builder with the same four presence bits as the message. Its getters decode and cache
     * differently from the message's.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.WifiSetup.OAuthCredentials, Builder>
        implements com.garmin.proto.generated.WifiSetup.OAuthCredentialsOrBuilder {
      // Construct using com.garmin.proto.generated.WifiSetup.OAuthCredentials.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets the four strings to "" and clears their bits, so build would then fail until all
       * four are set again.
       */
      public Builder clear() {
        super.clear();
        consumerKey_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        consumerSecret_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        oauthToken_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        oauthSecret_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.garmin.proto.generated.WifiSetup.OAuthCredentials getDefaultInstanceForType() {
        return com.garmin.proto.generated.WifiSetup.OAuthCredentials.getDefaultInstance();
      }
      
      /**
       * Throws unless all four strings are set, which is the usual way to catch an incomplete
       * credential set at construction.
       */
      public com.garmin.proto.generated.WifiSetup.OAuthCredentials build() {
        com.garmin.proto.generated.WifiSetup.OAuthCredentials result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      private com.garmin.proto.generated.WifiSetup.OAuthCredentials buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.WifiSetup.OAuthCredentials result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Copies each field's current object, String or ByteString, without conversion; the
       * message's getters decode later if needed.
       */
      public com.garmin.proto.generated.WifiSetup.OAuthCredentials buildPartial() {
        com.garmin.proto.generated.WifiSetup.OAuthCredentials result = new com.garmin.proto.generated.WifiSetup.OAuthCredentials(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.consumerKey_ = consumerKey_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.consumerSecret_ = consumerSecret_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.oauthToken_ = oauthToken_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.oauthSecret_ = oauthSecret_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Present strings in other replace this builder's values. Reading them through the getters
       * may decode bytes and cache the String inside other.
       */
      public Builder mergeFrom(com.garmin.proto.generated.WifiSetup.OAuthCredentials other) {
        if (other == com.garmin.proto.generated.WifiSetup.OAuthCredentials.getDefaultInstance()) return this;
        if (other.hasConsumerKey()) {
          setConsumerKey(other.getConsumerKey());
        }
        if (other.hasConsumerSecret()) {
          setConsumerSecret(other.getConsumerSecret());
        }
        if (other.hasOauthToken()) {
          setOauthToken(other.getOauthToken());
        }
        if (other.hasOauthSecret()) {
          setOauthSecret(other.getOauthSecret());
        }
        return this;
      }
      
      /**
       * Mirrors the message check without caching, since the builder may still gain or lose
       * fields.
       */
      public final boolean isInitialized() {
        
        if (!hasConsumerKey()) {
          
          return false;
        }
        if (!hasConsumerSecret()) {
          
          return false;
        }
        if (!hasOauthToken()) {
          
          return false;
        }
        if (!hasOauthSecret()) {
          
          return false;
        }
        return true;
      }
      
      /**
       * Reads the four string fields as raw ByteString without checking UTF-8; validity is judged
       * only when a getter decodes them.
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
            // 10 = (1 << 3) | 2: consumerKey bytes; a repeated field 1 keeps the last value read.
            case 10: {
              bitField0_ |= 0x00000001;
              consumerKey_ = input.readBytes();
              break;
            }
            // 18 = (2 << 3) | 2: consumerSecret bytes.
            case 18: {
              bitField0_ |= 0x00000002;
              consumerSecret_ = input.readBytes();
              break;
            }
            // 26 = (3 << 3) | 2: oauthToken bytes.
            case 26: {
              bitField0_ |= 0x00000004;
              oauthToken_ = input.readBytes();
              break;
            }
            // 34 = (4 << 3) | 2: oauthSecret bytes.
            case 34: {
              bitField0_ |= 0x00000008;
              oauthSecret_ = input.readBytes();
              break;
            }
          }
        }
      }
      
      private int bitField0_;
      
      private java.lang.Object consumerKey_ = "";
      public boolean hasConsumerKey() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Unlike the message getter, this caches the decoded String even for invalid UTF-8. Such
       * input is then rebuilt with replacement characters instead of its original bytes.
       */
      public String getConsumerKey() {
        java.lang.Object ref = consumerKey_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          consumerKey_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Rejects null before touching the bit, so a failed call leaves presence unchanged.
       */
      public Builder setConsumerKey(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        consumerKey_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x1 and restores the default instance's value, which is "", so no stale key
       * survives the clear.
       */
      public Builder clearConsumerKey() {
        bitField0_ = (bitField0_ & ~0x00000001);
        consumerKey_ = getDefaultInstance().getConsumerKey();
        
        return this;
      }
      /**
       * Package-private byte setter with no null check; it stores the bytes unchanged for the
       * message getter to decode later.
       */
      void setConsumerKey(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000001;
        consumerKey_ = value;
        
      }
      
      private java.lang.Object consumerSecret_ = "";
      public boolean hasConsumerSecret() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * Decodes and caches unconditionally, like getConsumerKey on this builder.
       */
      public String getConsumerSecret() {
        java.lang.Object ref = consumerSecret_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          consumerSecret_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public Builder setConsumerSecret(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        consumerSecret_ = value;
        
        return this;
      }
      /**
       * Clears the bit and restores the default's "".
       */
      public Builder clearConsumerSecret() {
        bitField0_ = (bitField0_ & ~0x00000002);
        consumerSecret_ = getDefaultInstance().getConsumerSecret();
        
        return this;
      }
      void setConsumerSecret(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000002;
        consumerSecret_ = value;
        
      }
      
      private java.lang.Object oauthToken_ = "";
      public boolean hasOauthToken() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * Same unconditional decode-and-cache as the other builder string getters.
       */
      public String getOauthToken() {
        java.lang.Object ref = oauthToken_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          oauthToken_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public Builder setOauthToken(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        oauthToken_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x4 and restores "", leaving the credentials invalid until a token is set
       * again.
       */
      public Builder clearOauthToken() {
        bitField0_ = (bitField0_ & ~0x00000004);
        oauthToken_ = getDefaultInstance().getOauthToken();
        
        return this;
      }
      void setOauthToken(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000004;
        oauthToken_ = value;
        
      }
      
      private java.lang.Object oauthSecret_ = "";
      public boolean hasOauthSecret() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * Decodes and caches the secret in the builder; the message side caches only valid UTF-8.
       */
      public String getOauthSecret() {
        java.lang.Object ref = oauthSecret_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          oauthSecret_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public Builder setOauthSecret(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        oauthSecret_ = value;
        
        return this;
      }
      public Builder clearOauthSecret() {
        bitField0_ = (bitField0_ & ~0x00000008);
        oauthSecret_ = getDefaultInstance().getOauthSecret();
        
        return this;
      }
      /**
       * Stores raw bytes and sets bit 0x8, with no null check.
       */
      void setOauthSecret(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000008;
        oauthSecret_ = value;
        
      }
    }
    
    static {
      // The default credentials have four empty strings and no bits, and serve as the unset value
      // of WifiSetupAgent.credentials.
      defaultInstance = new OAuthCredentials(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * StoredAccessPoint describes a saved network across nine optional fields. Four are required for
   * validity: ssid, securityType, passwordLen and passwordIsHex. Password and MAC address stay raw
   * bytes, not strings.
   */
  public static final class StoredAccessPoint extends
      com.google.protobuf.GeneratedMessageLite implements
      StoredAccessPointOrBuilder {
    private static final long serialVersionUID = 0L;
    private StoredAccessPoint(Builder builder) {
      super(builder);
    }
    private StoredAccessPoint(boolean noInit) {}
    
    private static final StoredAccessPoint defaultInstance;
    public static StoredAccessPoint getDefaultInstance() {
      return defaultInstance;
    }
    
    public StoredAccessPoint getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Presence bits run from 0x1 for field 1 to 0x100 for field 9, one per field in number order;
     * the builder uses the same layout.
     */
    private int bitField0_;
    
    public static final int SSID_FIELD_NUMBER = 1;
    /**
     * Holds a String or raw bytes like the credential strings; the ssid must be present but may be
     * empty.
     */
    private java.lang.Object ssid_;
    public boolean hasSsid() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Returns the String or decodes the bytes, caching the result only when they are valid UTF-8,
     * so non-UTF-8 SSID bytes survive a parse-and-write round trip.
     */
    public String getSsid() {
      java.lang.Object ref = ssid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(
              (com.google.protobuf.ByteString) ref)) {
          ssid_ = s;
        }
        return s;
      }
    }
    /**
     * Turns a String into UTF-8 bytes once and keeps them for writeTo and size calculation.
     */
    private com.google.protobuf.ByteString getSsidBytes() {
      java.lang.Object ref = ssid_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        ssid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    public static final int SECURITY_TYPE_FIELD_NUMBER = 2;
    /**
     * Defaults to OPEN; bit 0x2 must be set for validity, so an unset security type makes the
     * record invalid even though the getter returns OPEN.
     */
    private com.garmin.proto.generated.WifiSetup.SecurityType securityType_;
    public boolean hasSecurityType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public com.garmin.proto.generated.WifiSetup.SecurityType getSecurityType() {
      return securityType_;
    }
    
    public static final int FAVORITE_FIELD_NUMBER = 3;
    private boolean favorite_;
    public boolean hasFavorite() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public boolean getFavorite() {
      return favorite_;
    }
    
    public static final int TIMESTAMP_FIELD_NUMBER = 4;
    /**
     * Held as a Java int but sent as uint32. Values above 2147483647 read back negative, e.g.
     * 3000000000 arrives as -1294967296.
     */
    private int timestamp_;
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getTimestamp() {
      return timestamp_;
    }
    
    public static final int PASSWORD_FIELD_NUMBER = 5;
    /**
     * Raw bytes with no charset conversion; passwordIsHex and passwordLen describe them
     * separately.
     */
    private com.google.protobuf.ByteString password_;
    public boolean hasPassword() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public com.google.protobuf.ByteString getPassword() {
      return password_;
    }
    
    public static final int MAC_ADDRESS_FIELD_NUMBER = 6;
    private com.google.protobuf.ByteString macAddress_;
    public boolean hasMacAddress() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public com.google.protobuf.ByteString getMacAddress() {
      return macAddress_;
    }
    
    public static final int PASSWORD_LEN_FIELD_NUMBER = 7;
    /**
     * A stored count separate from password_. Nothing here compares it with password_'s size, and
     * it is required even when no password is present.
     */
    private int passwordLen_;
    public boolean hasPasswordLen() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getPasswordLen() {
      return passwordLen_;
    }
    
    public static final int PASSWORD_IS_HEX_FIELD_NUMBER = 8;
    /**
     * Required like passwordLen; a record fails isInitialized without it, even if password_ is
     * absent.
     */
    private boolean passwordIsHex_;
    public boolean hasPasswordIsHex() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public boolean getPasswordIsHex() {
      return passwordIsHex_;
    }
    
    public static final int STATUS_TYPE_FIELD_NUMBER = 9;
    /**
     * Defaults to StatusType.Unknown and is optional.
     */
    private com.garmin.proto.generated.WifiSetup.StatusType statusType_;
    public boolean hasStatusType() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public com.garmin.proto.generated.WifiSetup.StatusType getStatusType() {
      return statusType_;
    }
    
    /**
     * The default record has an empty SSID, OPEN security, EMPTY bytes and zeros, with no bits
     * set.
     */
    private void initFields() {
      ssid_ = "";
      securityType_ = com.garmin.proto.generated.WifiSetup.SecurityType.OPEN;
      favorite_ = false;
      timestamp_ = 0;
      password_ = com.google.protobuf.ByteString.EMPTY;
      macAddress_ = com.google.protobuf.ByteString.EMPTY;
      passwordLen_ = 0;
      passwordIsHex_ = false;
      statusType_ = com.garmin.proto.generated.WifiSetup.StatusType.Unknown;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Checks only the four required bits. Password, MAC address, favorite, timestamp and status
     * may all be absent.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      if (!hasSsid()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSecurityType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasPasswordLen()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasPasswordIsHex()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes present fields in number order 1 to 9; their encodings are bytes, enum varints,
     * bools, uint32 and int32.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getSsidBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, securityType_.getNumber());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBool(3, favorite_);
      }
      // writeUInt32 writes the int's unsigned value, so a negative timestamp takes five varint
      // bytes rather than ten.
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeUInt32(4, timestamp_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, password_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, macAddress_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        // passwordLen is int32: negative values take ten varint bytes plus the tag.
        output.writeInt32(7, passwordLen_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBool(8, passwordIsHex_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeEnum(9, statusType_.getNumber());
      }
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Example: ssid "ab" (4), securityType WPA2 (2), passwordLen 8 (2), passwordIsHex false (2)
     * sum to 10 bytes; adding a 6-byte macAddress adds 1 + 1 + 6 = 8.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getSsidBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, securityType_.getNumber());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(3, favorite_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(4, timestamp_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, password_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, macAddress_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(7, passwordLen_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(8, passwordIsHex_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(9, statusType_.getNumber());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    public static com.garmin.proto.generated.WifiSetup.StoredAccessPoint parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.StoredAccessPoint parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.StoredAccessPoint parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.StoredAccessPoint parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.StoredAccessPoint parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.StoredAccessPoint parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null at end of stream; a record missing any required field makes buildParsed throw
     * instead.
     */
    public static com.garmin.proto.generated.WifiSetup.StoredAccessPoint parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.WifiSetup.StoredAccessPoint parseDelimitedFrom(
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
    public static com.garmin.proto.generated.WifiSetup.StoredAccessPoint parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.StoredAccessPoint parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.WifiSetup.StoredAccessPoint prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Builder with nine presence bits matching the message and no lists.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.WifiSetup.StoredAccessPoint, Builder>
        implements com.garmin.proto.generated.WifiSetup.StoredAccessPointOrBuilder {
      // Construct using com.garmin.proto.generated.WifiSetup.StoredAccessPoint.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets all nine fields and bits; clearing a required field means build fails until it is
       * set again.
       */
      public Builder clear() {
        super.clear();
        ssid_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        securityType_ = com.garmin.proto.generated.WifiSetup.SecurityType.OPEN;
        bitField0_ = (bitField0_ & ~0x00000002);
        favorite_ = false;
        bitField0_ = (bitField0_ & ~0x00000004);
        timestamp_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        password_ = com.google.protobuf.ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000010);
        macAddress_ = com.google.protobuf.ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000020);
        passwordLen_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        passwordIsHex_ = false;
        bitField0_ = (bitField0_ & ~0x00000080);
        statusType_ = com.garmin.proto.generated.WifiSetup.StatusType.Unknown;
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.garmin.proto.generated.WifiSetup.StoredAccessPoint getDefaultInstanceForType() {
        return com.garmin.proto.generated.WifiSetup.StoredAccessPoint.getDefaultInstance();
      }
      
      /**
       * Throws when ssid, securityType, passwordLen or passwordIsHex is unset; addStoredAps with a
       * builder relies on this.
       */
      public com.garmin.proto.generated.WifiSetup.StoredAccessPoint build() {
        com.garmin.proto.generated.WifiSetup.StoredAccessPoint result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      private com.garmin.proto.generated.WifiSetup.StoredAccessPoint buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.WifiSetup.StoredAccessPoint result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Each builder bit copies to the same message bit; ByteStrings are immutable, so passing
       * them by reference is enough.
       */
      public com.garmin.proto.generated.WifiSetup.StoredAccessPoint buildPartial() {
        com.garmin.proto.generated.WifiSetup.StoredAccessPoint result = new com.garmin.proto.generated.WifiSetup.StoredAccessPoint(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.ssid_ = ssid_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.securityType_ = securityType_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.favorite_ = favorite_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.timestamp_ = timestamp_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.password_ = password_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.macAddress_ = macAddress_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.passwordLen_ = passwordLen_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.passwordIsHex_ = passwordIsHex_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.statusType_ = statusType_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Copies only present fields, overwriting this builder's values. The other's ssid is decoded
       * by getSsid before being stored here as a String.
       */
      public Builder mergeFrom(com.garmin.proto.generated.WifiSetup.StoredAccessPoint other) {
        if (other == com.garmin.proto.generated.WifiSetup.StoredAccessPoint.getDefaultInstance()) return this;
        if (other.hasSsid()) {
          setSsid(other.getSsid());
        }
        if (other.hasSecurityType()) {
          setSecurityType(other.getSecurityType());
        }
        if (other.hasFavorite()) {
          setFavorite(other.getFavorite());
        }
        if (other.hasTimestamp()) {
          setTimestamp(other.getTimestamp());
        }
        if (other.hasPassword()) {
          setPassword(other.getPassword());
        }
        if (other.hasMacAddress()) {
          setMacAddress(other.getMacAddress());
        }
        if (other.hasPasswordLen()) {
          setPasswordLen(other.getPasswordLen());
        }
        if (other.hasPasswordIsHex()) {
          setPasswordIsHex(other.getPasswordIsHex());
        }
        if (other.hasStatusType()) {
          setStatusType(other.getStatusType());
        }
        return this;
      }
      
      /**
       * Same four required checks as the message, computed fresh each call.
       */
      public final boolean isInitialized() {
        
        if (!hasSsid()) {
          
          return false;
        }
        if (!hasSecurityType()) {
          
          return false;
        }
        if (!hasPasswordLen()) {
          
          return false;
        }
        if (!hasPasswordIsHex()) {
          
          return false;
        }
        return true;
      }
      
      /**
       * Parses the nine fields by tag; field order in the input does not matter, and a repeated
       * scalar field keeps its last value.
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
            // 10 = (1 << 3) | 2: SSID bytes stored raw.
            case 10: {
              bitField0_ |= 0x00000001;
              ssid_ = input.readBytes();
              break;
            }
            // 16 = (2 << 3) | 0. An unknown security number leaves bit 0x2 clear, so the record
            // then fails the required-field check unless a valid value also appears.
            case 16: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.WifiSetup.SecurityType value = com.garmin.proto.generated.WifiSetup.SecurityType.valueOf(rawValue);
              if (value != null) {
                bitField0_ |= 0x00000002;
                securityType_ = value;
              }
              break;
            }
            // 24 = (3 << 3) | 0: favorite as a bool varint.
            case 24: {
              bitField0_ |= 0x00000004;
              favorite_ = input.readBool();
              break;
            }
            // 32 = (4 << 3) | 0: readUInt32 returns the 32-bit pattern as an int, so large
            // timestamps become negative Java ints.
            case 32: {
              bitField0_ |= 0x00000008;
              timestamp_ = input.readUInt32();
              break;
            }
            // 42 = (5 << 3) | 2: password bytes, stored without decoding.
            case 42: {
              bitField0_ |= 0x00000010;
              password_ = input.readBytes();
              break;
            }
            // 50 = (6 << 3) | 2: MAC address bytes; no length is checked here.
            case 50: {
              bitField0_ |= 0x00000020;
              macAddress_ = input.readBytes();
              break;
            }
            // 56 = (7 << 3) | 0: passwordLen as int32.
            case 56: {
              bitField0_ |= 0x00000040;
              passwordLen_ = input.readInt32();
              break;
            }
            // 64 = (8 << 3) | 0: passwordIsHex as bool.
            case 64: {
              bitField0_ |= 0x00000080;
              passwordIsHex_ = input.readBool();
              break;
            }
            // 72 = (9 << 3) | 0. Unknown status numbers are dropped and statusType keeps its
            // previous value.
            case 72: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.WifiSetup.StatusType value = com.garmin.proto.generated.WifiSetup.StatusType.valueOf(rawValue);
              if (value != null) {
                bitField0_ |= 0x00000100;
                statusType_ = value;
              }
              break;
            }
          }
        }
      }
      
      private int bitField0_;
      
      private java.lang.Object ssid_ = "";
      public boolean hasSsid() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Decodes and caches whatever bytes are stored, so invalid UTF-8 becomes replacement
       * characters in this builder from then on.
       */
      public String getSsid() {
        java.lang.Object ref = ssid_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          ssid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Null is rejected; an empty string is accepted and still satisfies the required-ssid check.
       */
      public Builder setSsid(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        ssid_ = value;
        
        return this;
      }
      public Builder clearSsid() {
        bitField0_ = (bitField0_ & ~0x00000001);
        ssid_ = getDefaultInstance().getSsid();
        
        return this;
      }
      /**
       * Stores bytes as given for the message to decode later; there is no null check.
       */
      void setSsid(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000001;
        ssid_ = value;
        
      }
      
      private com.garmin.proto.generated.WifiSetup.SecurityType securityType_ = com.garmin.proto.generated.WifiSetup.SecurityType.OPEN;
      public boolean hasSecurityType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public com.garmin.proto.generated.WifiSetup.SecurityType getSecurityType() {
        return securityType_;
      }
      /**
       * Rejects null because writeTo calls getNumber on the stored constant.
       */
      public Builder setSecurityType(com.garmin.proto.generated.WifiSetup.SecurityType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        securityType_ = value;
        
        return this;
      }
      public Builder clearSecurityType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        securityType_ = com.garmin.proto.generated.WifiSetup.SecurityType.OPEN;
        
        return this;
      }
      
      private boolean favorite_ ;
      public boolean hasFavorite() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public boolean getFavorite() {
        return favorite_;
      }
      /**
       * Any boolean marks the field present; false set explicitly is written, unlike an unset
       * field.
       */
      public Builder setFavorite(boolean value) {
        bitField0_ |= 0x00000004;
        favorite_ = value;
        
        return this;
      }
      public Builder clearFavorite() {
        bitField0_ = (bitField0_ & ~0x00000004);
        favorite_ = false;
        
        return this;
      }
      
      private int timestamp_ ;
      public boolean hasTimestamp() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getTimestamp() {
        return timestamp_;
      }
      /**
       * Accepts negative ints; on the wire they become unsigned values above 2147483647.
       */
      public Builder setTimestamp(int value) {
        bitField0_ |= 0x00000008;
        timestamp_ = value;
        
        return this;
      }
      public Builder clearTimestamp() {
        bitField0_ = (bitField0_ & ~0x00000008);
        timestamp_ = 0;
        
        return this;
      }
      
      private com.google.protobuf.ByteString password_ = com.google.protobuf.ByteString.EMPTY;
      public boolean hasPassword() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public com.google.protobuf.ByteString getPassword() {
        return password_;
      }
      /**
       * Stores the given ByteString without copying its bytes; ByteString is immutable, so later
       * changes by the caller cannot reach it.
       */
      public Builder setPassword(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        password_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x10 and restores the default's EMPTY bytes.
       */
      public Builder clearPassword() {
        bitField0_ = (bitField0_ & ~0x00000010);
        password_ = getDefaultInstance().getPassword();
        
        return this;
      }
      
      private com.google.protobuf.ByteString macAddress_ = com.google.protobuf.ByteString.EMPTY;
      public boolean hasMacAddress() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public com.google.protobuf.ByteString getMacAddress() {
        return macAddress_;
      }
      public Builder setMacAddress(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        macAddress_ = value;
        
        return this;
      }
      public Builder clearMacAddress() {
        bitField0_ = (bitField0_ & ~0x00000020);
        macAddress_ = getDefaultInstance().getMacAddress();
        
        return this;
      }
      
      private int passwordLen_ ;
      public boolean hasPasswordLen() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public int getPasswordLen() {
        return passwordLen_;
      }
      /**
       * No check against the password's actual length; the value is stored as given.
       */
      public Builder setPasswordLen(int value) {
        bitField0_ |= 0x00000040;
        passwordLen_ = value;
        
        return this;
      }
      public Builder clearPasswordLen() {
        bitField0_ = (bitField0_ & ~0x00000040);
        passwordLen_ = 0;
        
        return this;
      }
      
      private boolean passwordIsHex_ ;
      public boolean hasPasswordIsHex() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public boolean getPasswordIsHex() {
        return passwordIsHex_;
      }
      /**
       * Setting either value satisfies the required check; only clearing the bit undoes it.
       */
      public Builder setPasswordIsHex(boolean value) {
        bitField0_ |= 0x00000080;
        passwordIsHex_ = value;
        
        return this;
      }
      public Builder clearPasswordIsHex() {
        bitField0_ = (bitField0_ & ~0x00000080);
        passwordIsHex_ = false;
        
        return this;
      }
      
      private com.garmin.proto.generated.WifiSetup.StatusType statusType_ = com.garmin.proto.generated.WifiSetup.StatusType.Unknown;
      public boolean hasStatusType() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public com.garmin.proto.generated.WifiSetup.StatusType getStatusType() {
        return statusType_;
      }
      /**
       * Null is rejected; setting Unknown explicitly still marks the field present.
       */
      public Builder setStatusType(com.garmin.proto.generated.WifiSetup.StatusType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000100;
        statusType_ = value;
        
        return this;
      }
      public Builder clearStatusType() {
        bitField0_ = (bitField0_ & ~0x00000100);
        statusType_ = com.garmin.proto.generated.WifiSetup.StatusType.Unknown;
        
        return this;
      }
    }
    
    static {
      // The default record has no required fields set and fails isInitialized; it is what
      // getDefaultInstance returns.
      defaultInstance = new StoredAccessPoint(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * ScannedAccessPoint is a seen network: ssid, securityType and macAddress are required and
   * signalStrength is optional. It has no password fields.
   */
  public static final class ScannedAccessPoint extends
      com.google.protobuf.GeneratedMessageLite implements
      ScannedAccessPointOrBuilder {
    private static final long serialVersionUID = 0L;
    private ScannedAccessPoint(Builder builder) {
      super(builder);
    }
    private ScannedAccessPoint(boolean noInit) {}
    
    private static final ScannedAccessPoint defaultInstance;
    public static ScannedAccessPoint getDefaultInstance() {
      return defaultInstance;
    }
    
    public ScannedAccessPoint getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Presence bits: 0x1 ssid, 0x2 securityType, 0x4 macAddress, 0x8 signalStrength.
     */
    private int bitField0_;
    
    public static final int SSID_FIELD_NUMBER = 1;
    private java.lang.Object ssid_;
    public boolean hasSsid() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Same lazy UTF-8 decode as StoredAccessPoint.getSsid, caching only valid input.
     */
    public String getSsid() {
      java.lang.Object ref = ssid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(
              (com.google.protobuf.ByteString) ref)) {
          ssid_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getSsidBytes() {
      java.lang.Object ref = ssid_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        ssid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    public static final int SECURITY_TYPE_FIELD_NUMBER = 2;
    private com.garmin.proto.generated.WifiSetup.SecurityType securityType_;
    public boolean hasSecurityType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public com.garmin.proto.generated.WifiSetup.SecurityType getSecurityType() {
      return securityType_;
    }
    
    public static final int MAC_ADDRESS_FIELD_NUMBER = 3;
    /**
     * Required here, unlike in StoredAccessPoint where the MAC address is optional.
     */
    private com.google.protobuf.ByteString macAddress_;
    public boolean hasMacAddress() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public com.google.protobuf.ByteString getMacAddress() {
      return macAddress_;
    }
    
    public static final int SIGNAL_STRENGTH_FIELD_NUMBER = 4;
    /**
     * int32 with no range limit; negative readings are stored and written as given.
     */
    private int signalStrength_;
    public boolean hasSignalStrength() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getSignalStrength() {
      return signalStrength_;
    }
    
    private void initFields() {
      ssid_ = "";
      securityType_ = com.garmin.proto.generated.WifiSetup.SecurityType.OPEN;
      macAddress_ = com.google.protobuf.ByteString.EMPTY;
      signalStrength_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Required: ssid, securityType and macAddress; signalStrength may be absent.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      if (!hasSsid()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSecurityType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasMacAddress()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes up to four fields in order. Field 3 here is the MAC address, while in
     * StoredAccessPoint field 3 is favorite.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getSsidBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, securityType_.getNumber());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, macAddress_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, signalStrength_);
      }
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Example: signalStrength -60 costs 1 tag + 10 varint bytes = 11, because negative int32
     * values are sign-extended on the wire.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getSsidBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, securityType_.getNumber());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, macAddress_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, signalStrength_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    public static com.garmin.proto.generated.WifiSetup.ScannedAccessPoint parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.ScannedAccessPoint parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.ScannedAccessPoint parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.ScannedAccessPoint parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.ScannedAccessPoint parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.ScannedAccessPoint parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.ScannedAccessPoint parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.WifiSetup.ScannedAccessPoint parseDelimitedFrom(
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
    public static com.garmin.proto.generated.WifiSetup.ScannedAccessPoint parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.ScannedAccessPoint parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.WifiSetup.ScannedAccessPoint prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Builder with the same four bits as the message.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.WifiSetup.ScannedAccessPoint, Builder>
        implements com.garmin.proto.generated.WifiSetup.ScannedAccessPointOrBuilder {
      // Construct using com.garmin.proto.generated.WifiSetup.ScannedAccessPoint.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }
      
      public Builder clear() {
        super.clear();
        ssid_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        securityType_ = com.garmin.proto.generated.WifiSetup.SecurityType.OPEN;
        bitField0_ = (bitField0_ & ~0x00000002);
        macAddress_ = com.google.protobuf.ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000004);
        signalStrength_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.garmin.proto.generated.WifiSetup.ScannedAccessPoint getDefaultInstanceForType() {
        return com.garmin.proto.generated.WifiSetup.ScannedAccessPoint.getDefaultInstance();
      }
      
      public com.garmin.proto.generated.WifiSetup.ScannedAccessPoint build() {
        com.garmin.proto.generated.WifiSetup.ScannedAccessPoint result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      private com.garmin.proto.generated.WifiSetup.ScannedAccessPoint buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.WifiSetup.ScannedAccessPoint result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Copies the four fields and bits one to one; the ssid may still be raw bytes at this point.
       */
      public com.garmin.proto.generated.WifiSetup.ScannedAccessPoint buildPartial() {
        com.garmin.proto.generated.WifiSetup.ScannedAccessPoint result = new com.garmin.proto.generated.WifiSetup.ScannedAccessPoint(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.ssid_ = ssid_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.securityType_ = securityType_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.macAddress_ = macAddress_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.signalStrength_ = signalStrength_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Overwrites with each present field of other; absent ones leave this builder as is.
       */
      public Builder mergeFrom(com.garmin.proto.generated.WifiSetup.ScannedAccessPoint other) {
        if (other == com.garmin.proto.generated.WifiSetup.ScannedAccessPoint.getDefaultInstance()) return this;
        if (other.hasSsid()) {
          setSsid(other.getSsid());
        }
        if (other.hasSecurityType()) {
          setSecurityType(other.getSecurityType());
        }
        if (other.hasMacAddress()) {
          setMacAddress(other.getMacAddress());
        }
        if (other.hasSignalStrength()) {
          setSignalStrength(other.getSignalStrength());
        }
        return this;
      }
      
      public final boolean isInitialized() {
        
        if (!hasSsid()) {
          
          return false;
        }
        if (!hasSecurityType()) {
          
          return false;
        }
        if (!hasMacAddress()) {
          
          return false;
        }
        return true;
      }
      
      /**
       * Parses the four fields; tags are interpreted per message, so 26 here means macAddress, not
       * limits.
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
              ssid_ = input.readBytes();
              break;
            }
            // 16 = (2 << 3) | 0: numbers unknown to SecurityType leave bit 0x2 clear, which then
            // fails the required check.
            case 16: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.WifiSetup.SecurityType value = com.garmin.proto.generated.WifiSetup.SecurityType.valueOf(rawValue);
              if (value != null) {
                bitField0_ |= 0x00000002;
                securityType_ = value;
              }
              break;
            }
            // 26 = (3 << 3) | 2: MAC address bytes stored raw.
            case 26: {
              bitField0_ |= 0x00000004;
              macAddress_ = input.readBytes();
              break;
            }
            // 32 = (4 << 3) | 0: signalStrength read as int32, restoring negatives from their
            // 10-byte form.
            case 32: {
              bitField0_ |= 0x00000008;
              signalStrength_ = input.readInt32();
              break;
            }
          }
        }
      }
      
      private int bitField0_;
      
      private java.lang.Object ssid_ = "";
      public boolean hasSsid() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Decodes and caches unconditionally, like the StoredAccessPoint builder.
       */
      public String getSsid() {
        java.lang.Object ref = ssid_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          ssid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public Builder setSsid(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        ssid_ = value;
        
        return this;
      }
      public Builder clearSsid() {
        bitField0_ = (bitField0_ & ~0x00000001);
        ssid_ = getDefaultInstance().getSsid();
        
        return this;
      }
      void setSsid(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000001;
        ssid_ = value;
        
      }
      
      private com.garmin.proto.generated.WifiSetup.SecurityType securityType_ = com.garmin.proto.generated.WifiSetup.SecurityType.OPEN;
      public boolean hasSecurityType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public com.garmin.proto.generated.WifiSetup.SecurityType getSecurityType() {
        return securityType_;
      }
      public Builder setSecurityType(com.garmin.proto.generated.WifiSetup.SecurityType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        securityType_ = value;
        
        return this;
      }
      public Builder clearSecurityType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        securityType_ = com.garmin.proto.generated.WifiSetup.SecurityType.OPEN;
        
        return this;
      }
      
      private com.google.protobuf.ByteString macAddress_ = com.google.protobuf.ByteString.EMPTY;
      public boolean hasMacAddress() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public com.google.protobuf.ByteString getMacAddress() {
        return macAddress_;
      }
      /**
       * Null is rejected; an empty ByteString is accepted and satisfies the required check.
       */
      public Builder setMacAddress(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        macAddress_ = value;
        
        return this;
      }
      public Builder clearMacAddress() {
        bitField0_ = (bitField0_ & ~0x00000004);
        macAddress_ = getDefaultInstance().getMacAddress();
        
        return this;
      }
      
      private int signalStrength_ ;
      public boolean hasSignalStrength() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getSignalStrength() {
        return signalStrength_;
      }
      /**
       * Any int, including 0, marks the field present.
       */
      public Builder setSignalStrength(int value) {
        bitField0_ |= 0x00000008;
        signalStrength_ = value;
        
        return this;
      }
      public Builder clearSignalStrength() {
        bitField0_ = (bitField0_ & ~0x00000008);
        signalStrength_ = 0;
        
        return this;
      }
    }
    
    static {
      // The default scanned record has nothing set and fails isInitialized.
      defaultInstance = new ScannedAccessPoint(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * WifiSetupDevice carries two repeated lists, scanned and stored access points, plus optional
   * limits and a needsCredentials flag. Its validity depends only on the list elements.
   */
  public static final class WifiSetupDevice extends
      com.google.protobuf.GeneratedMessageLite implements
      WifiSetupDeviceOrBuilder {
    private static final long serialVersionUID = 0L;
    private WifiSetupDevice(Builder builder) {
      super(builder);
    }
    private WifiSetupDevice(boolean noInit) {}
    
    private static final WifiSetupDevice defaultInstance;
    public static WifiSetupDevice getDefaultInstance() {
      return defaultInstance;
    }
    
    public WifiSetupDevice getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Message presence bits: 0x1 limits, 0x2 needsCredentials. The lists have no bits, so the
     * builder's 0x4 and 0x8 shift down here.
     */
    private int bitField0_;
    
    public static final int SCANNED_APS_FIELD_NUMBER = 1;
    /**
     * Holds emptyList, an unmodifiable wrapper from buildPartial, or a list adopted from another
     * device by mergeFrom.
     */
    private java.util.List<com.garmin.proto.generated.WifiSetup.ScannedAccessPoint> scannedAps_;
    public java.util.List<com.garmin.proto.generated.WifiSetup.ScannedAccessPoint> getScannedApsList() {
      return scannedAps_;
    }
    public java.util.List<? extends com.garmin.proto.generated.WifiSetup.ScannedAccessPointOrBuilder> 
        getScannedApsOrBuilderList() {
      return scannedAps_;
    }
    public int getScannedApsCount() { return scannedAps_.size(); }
    public com.garmin.proto.generated.WifiSetup.ScannedAccessPoint getScannedAps(int index) {
      return scannedAps_.get(index);
    }
    public com.garmin.proto.generated.WifiSetup.ScannedAccessPointOrBuilder getScannedApsOrBuilder(
        int index) {
      return scannedAps_.get(index);
    }
    
    public static final int STORED_APS_FIELD_NUMBER = 2;
    /**
     * Same sharing rules as scannedAps_; the element type matches WifiSetupAgent's stored list, so
     * elements can move between the two messages.
     */
    private java.util.List<com.garmin.proto.generated.WifiSetup.StoredAccessPoint> storedAps_;
    public java.util.List<com.garmin.proto.generated.WifiSetup.StoredAccessPoint> getStoredApsList() {
      return storedAps_;
    }
    public java.util.List<? extends com.garmin.proto.generated.WifiSetup.StoredAccessPointOrBuilder> 
        getStoredApsOrBuilderList() {
      return storedAps_;
    }
    public int getStoredApsCount() { return storedAps_.size(); }
    public com.garmin.proto.generated.WifiSetup.StoredAccessPoint getStoredAps(int index) {
      return storedAps_.get(index);
    }
    public com.garmin.proto.generated.WifiSetup.StoredAccessPointOrBuilder getStoredApsOrBuilder(
        int index) {
      return storedAps_.get(index);
    }
    
    public static final int LIMITS_FIELD_NUMBER = 3;
    /**
     * Never null once built; reads the shared Limits default when unset.
     */
    private com.garmin.proto.generated.WifiSetup.Limits limits_;
    public boolean hasLimits() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.garmin.proto.generated.WifiSetup.Limits getLimits() {
      return limits_;
    }
    
    public static final int NEEDS_CREDENTIALS_FIELD_NUMBER = 4;
    /**
     * Reads false when unset; hasNeedsCredentials separates that from an explicit false.
     */
    private boolean needsCredentials_;
    public boolean hasNeedsCredentials() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public boolean getNeedsCredentials() {
      return needsCredentials_;
    }
    
    private void initFields() {
      scannedAps_ = java.util.Collections.emptyList();
      storedAps_ = java.util.Collections.emptyList();
      limits_ = com.garmin.proto.generated.WifiSetup.Limits.getDefaultInstance();
      needsCredentials_ = false;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Valid when each scanned and each stored element passes its own check. Limits and
     * needsCredentials impose no requirement.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      for (int i = 0; i < getScannedApsCount(); i++) {
        if (!getScannedAps(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < getStoredApsCount(); i++) {
        if (!getStoredAps(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes all scanned entries before any stored entry, then limits, then the flag, in
     * field-number order.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      for (int i = 0; i < scannedAps_.size(); i++) {
        output.writeMessage(1, scannedAps_.get(i));
      }
      for (int i = 0; i < storedAps_.size(); i++) {
        output.writeMessage(2, storedAps_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(3, limits_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(4, needsCredentials_);
      }
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Sums each element's tagged, length-prefixed size. Example: one 10-byte stored record and
     * nothing else gives 12; adding needsCredentials true adds 2 more.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      for (int i = 0; i < scannedAps_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, scannedAps_.get(i));
      }
      for (int i = 0; i < storedAps_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, storedAps_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, limits_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(4, needsCredentials_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    public static com.garmin.proto.generated.WifiSetup.WifiSetupDevice parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.WifiSetupDevice parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.WifiSetupDevice parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.WifiSetupDevice parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.WifiSetupDevice parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.WifiSetupDevice parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null when the stream is at its end; a stream holding several devices needs one call
     * per message.
     */
    public static com.garmin.proto.generated.WifiSetup.WifiSetupDevice parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.WifiSetup.WifiSetupDevice parseDelimitedFrom(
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
    public static com.garmin.proto.generated.WifiSetup.WifiSetupDevice parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.WifiSetup.WifiSetupDevice parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.WifiSetup.WifiSetupDevice prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Builder bits: 0x1 scannedAps_ owned, 0x2 storedAps_ owned, 0x4 limits present, 0x8
     * needsCredentials present.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.WifiSetup.WifiSetupDevice, Builder>
        implements com.garmin.proto.generated.WifiSetup.WifiSetupDeviceOrBuilder {
      // Construct using com.garmin.proto.generated.WifiSetup.WifiSetupDevice.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Replaces both lists with emptyList without clearing them in place, since a built device
       * may share them.
       */
      public Builder clear() {
        super.clear();
        scannedAps_ = java.util.Collections.emptyList();;
        bitField0_ = (bitField0_ & ~0x00000001);
        storedAps_ = java.util.Collections.emptyList();;
        bitField0_ = (bitField0_ & ~0x00000002);
        limits_ = com.garmin.proto.generated.WifiSetup.Limits.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        needsCredentials_ = false;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      
      /**
       * Like the agent's clone: after buildPartial both lists are shared and unowned, so each
       * builder copies before its next edit.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.garmin.proto.generated.WifiSetup.WifiSetupDevice getDefaultInstanceForType() {
        return com.garmin.proto.generated.WifiSetup.WifiSetupDevice.getDefaultInstance();
      }
      
      /**
       * Throws if any scanned or stored element lacks required fields.
       */
      public com.garmin.proto.generated.WifiSetup.WifiSetupDevice build() {
        com.garmin.proto.generated.WifiSetup.WifiSetupDevice result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      private com.garmin.proto.generated.WifiSetup.WifiSetupDevice buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.WifiSetup.WifiSetupDevice result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Freezes each owned list before handing it over, and translates the scalar bits.
       */
      public com.garmin.proto.generated.WifiSetup.WifiSetupDevice buildPartial() {
        com.garmin.proto.generated.WifiSetup.WifiSetupDevice result = new com.garmin.proto.generated.WifiSetup.WifiSetupDevice(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Lists have no presence bits in the message, so builder bits 0x4/0x8 become message bits 0x1/0x2.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          // Wrapping and releasing ownership makes the next builder edit copy first, so this built
          // device's scanned list stays as it is now.
          scannedAps_ = java.util.Collections.unmodifiableList(scannedAps_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        // Unowned lists are passed on unchanged, since no one edits them in place.
        result.scannedAps_ = scannedAps_;
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          storedAps_ = java.util.Collections.unmodifiableList(storedAps_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.storedAps_ = storedAps_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000001;
        }
        result.limits_ = limits_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000002;
        }
        result.needsCredentials_ = needsCredentials_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Appends both lists and merges limits; the incoming flag, when present, replaces this
       * builder's flag.
       */
      public Builder mergeFrom(com.garmin.proto.generated.WifiSetup.WifiSetupDevice other) {
        if (other == com.garmin.proto.generated.WifiSetup.WifiSetupDevice.getDefaultInstance()) return this;
        if (!other.scannedAps_.isEmpty()) {
          // An empty local list adopts the other's list object; bit 0x1 is cleared so a later edit
          // copies instead of changing the other device.
          if (scannedAps_.isEmpty()) {
            scannedAps_ = other.scannedAps_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureScannedApsIsMutable();
            scannedAps_.addAll(other.scannedAps_);
          }
          
        }
        if (!other.storedAps_.isEmpty()) {
          // Same adopt-or-append rule for stored access points, using ownership bit 0x2.
          if (storedAps_.isEmpty()) {
            storedAps_ = other.storedAps_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureStoredApsIsMutable();
            storedAps_.addAll(other.storedAps_);
          }
          
        }
        if (other.hasLimits()) {
          mergeLimits(other.getLimits());
        }
        if (other.hasNeedsCredentials()) {
          setNeedsCredentials(other.getNeedsCredentials());
        }
        return this;
      }
      
      /**
       * Recomputed each time over both lists; an empty builder is valid.
       */
      public final boolean isInitialized() {
        for (int i = 0; i < getScannedApsCount(); i++) {
          if (!getScannedAps(i).isInitialized()) {
            
            return false;
          }
        }
        for (int i = 0; i < getStoredApsCount(); i++) {
          if (!getStoredAps(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }
      
      /**
       * Parses both repeated fields by appending one element per record, so element order follows
       * the input.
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
            // 10 = (1 << 3) | 2: one scanned access point per record, appended after any existing
            // entries.
            case 10: {
              com.garmin.proto.generated.WifiSetup.ScannedAccessPoint.Builder subBuilder = com.garmin.proto.generated.WifiSetup.ScannedAccessPoint.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial lets an incomplete element in; the device's buildParsed then reports
              // it through isInitialized.
              addScannedAps(subBuilder.buildPartial());
              break;
            }
            // 18 = (2 << 3) | 2: one stored access point per record.
            case 18: {
              com.garmin.proto.generated.WifiSetup.StoredAccessPoint.Builder subBuilder = com.garmin.proto.generated.WifiSetup.StoredAccessPoint.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addStoredAps(subBuilder.buildPartial());
              break;
            }
            // 26 = (3 << 3) | 2: limits merge with limits read earlier in the same input.
            case 26: {
              com.garmin.proto.generated.WifiSetup.Limits.Builder subBuilder = com.garmin.proto.generated.WifiSetup.Limits.newBuilder();
              if (hasLimits()) {
                subBuilder.mergeFrom(getLimits());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setLimits(subBuilder.buildPartial());
              break;
            }
            // 32 = (4 << 3) | 0: needsCredentials; builder bit 0x8 becomes message bit 0x2 in
            // buildPartial.
            case 32: {
              bitField0_ |= 0x00000008;
              needsCredentials_ = input.readBool();
              break;
            }
          }
        }
      }
      
      private int bitField0_;
      
      private java.util.List<com.garmin.proto.generated.WifiSetup.ScannedAccessPoint> scannedAps_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write for the scanned list, using bit 0x1: it copies into a private ArrayList
       * before the first in-place edit.
       */
      private void ensureScannedApsIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          scannedAps_ = new java.util.ArrayList<com.garmin.proto.generated.WifiSetup.ScannedAccessPoint>(scannedAps_);
          bitField0_ |= 0x00000001;
         }
      }
      
      /**
       * A view over the list object current now; after a copy-on-write, later edits no longer show
       * through it.
       */
      public java.util.List<com.garmin.proto.generated.WifiSetup.ScannedAccessPoint> getScannedApsList() {
        return java.util.Collections.unmodifiableList(scannedAps_);
      }
      public int getScannedApsCount() {
        return scannedAps_.size();
      }
      public com.garmin.proto.generated.WifiSetup.ScannedAccessPoint getScannedAps(int index) {
        return scannedAps_.get(index);
      }
      /**
       * Replaces the element at index after taking ownership; an out-of-range index throws from
       * List.set.
       */
      public Builder setScannedAps(
          int index, com.garmin.proto.generated.WifiSetup.ScannedAccessPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureScannedApsIsMutable();
        scannedAps_.set(index, value);
        
        return this;
      }
      public Builder setScannedAps(
          int index, com.garmin.proto.generated.WifiSetup.ScannedAccessPoint.Builder builderForValue) {
        ensureScannedApsIsMutable();
        scannedAps_.set(index, builderForValue.build());
        
        return this;
      }
      public Builder addScannedAps(com.garmin.proto.generated.WifiSetup.ScannedAccessPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureScannedApsIsMutable();
        scannedAps_.add(value);
        
        return this;
      }
      public Builder addScannedAps(
          int index, com.garmin.proto.generated.WifiSetup.ScannedAccessPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureScannedApsIsMutable();
        scannedAps_.add(index, value);
        
        return this;
      }
      /**
       * Builds the given builder with build, so a scanned entry without ssid, securityType or
       * macAddress throws here.
       */
      public Builder addScannedAps(
          com.garmin.proto.generated.WifiSetup.ScannedAccessPoint.Builder builderForValue) {
        ensureScannedApsIsMutable();
        scannedAps_.add(builderForValue.build());
        
        return this;
      }
      public Builder addScannedAps(
          int index, com.garmin.proto.generated.WifiSetup.ScannedAccessPoint.Builder builderForValue) {
        ensureScannedApsIsMutable();
        scannedAps_.add(index, builderForValue.build());
        
        return this;
      }
      /**
       * Takes ownership, then appends all values through the library helper in iteration order.
       */
      public Builder addAllScannedAps(
          java.lang.Iterable<? extends com.garmin.proto.generated.WifiSetup.ScannedAccessPoint> values) {
        ensureScannedApsIsMutable();
        super.addAll(values, scannedAps_);
        
        return this;
      }
      /**
       * Drops the reference instead of clearing, so a built device sharing the old list keeps its
       * entries.
       */
      public Builder clearScannedAps() {
        scannedAps_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        
        return this;
      }
      /**
       * Removes one element after taking ownership; other holders of the old list are unaffected.
       */
      public Builder removeScannedAps(int index) {
        ensureScannedApsIsMutable();
        scannedAps_.remove(index);
        
        return this;
      }
      
      private java.util.List<com.garmin.proto.generated.WifiSetup.StoredAccessPoint> storedAps_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write for the stored list, tracked by bit 0x2.
       */
      private void ensureStoredApsIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          storedAps_ = new java.util.ArrayList<com.garmin.proto.generated.WifiSetup.StoredAccessPoint>(storedAps_);
          bitField0_ |= 0x00000002;
         }
      }
      
      /**
       * Unmodifiable view of the current stored list object.
       */
      public java.util.List<com.garmin.proto.generated.WifiSetup.StoredAccessPoint> getStoredApsList() {
        return java.util.Collections.unmodifiableList(storedAps_);
      }
      public int getStoredApsCount() {
        return storedAps_.size();
      }
      public com.garmin.proto.generated.WifiSetup.StoredAccessPoint getStoredAps(int index) {
        return storedAps_.get(index);
      }
      public Builder setStoredAps(
          int index, com.garmin.proto.generated.WifiSetup.StoredAccessPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStoredApsIsMutable();
        storedAps_.set(index, value);
        
        return this;
      }
      public Builder setStoredAps(
          int index, com.garmin.proto.generated.WifiSetup.StoredAccessPoint.Builder builderForValue) {
        ensureStoredApsIsMutable();
        storedAps_.set(index, builderForValue.build());
        
        return this;
      }
      public Builder addStoredAps(com.garmin.proto.generated.WifiSetup.StoredAccessPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStoredApsIsMutable();
        storedAps_.add(value);
        
        return this;
      }
      public Builder addStoredAps(
          int index, com.garmin.proto.generated.WifiSetup.StoredAccessPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStoredApsIsMutable();
        storedAps_.add(index, value);
        
        return this;
      }
      public Builder addStoredAps(
          com.garmin.proto.generated.WifiSetup.StoredAccessPoint.Builder builderForValue) {
        ensureStoredApsIsMutable();
        storedAps_.add(builderForValue.build());
        
        return this;
      }
      public Builder addStoredAps(
          int index, com.garmin.proto.generated.WifiSetup.StoredAccessPoint.Builder builderForValue) {
        ensureStoredApsIsMutable();
        storedAps_.add(index, builderForValue.build());
        
        return this;
      }
      public Builder addAllStoredAps(
          java.lang.Iterable<? extends com.garmin.proto.generated.WifiSetup.StoredAccessPoint> values) {
        ensureStoredApsIsMutable();
        super.addAll(values, storedAps_);
        
        return this;
      }
      /**
       * Replaces the list with emptyList and releases ownership; earlier built devices keep their
       * elements.
       */
      public Builder clearStoredAps() {
        storedAps_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        
        return this;
      }
      public Builder removeStoredAps(int index) {
        ensureStoredApsIsMutable();
        storedAps_.remove(index);
        
        return this;
      }
      
      private com.garmin.proto.generated.WifiSetup.Limits limits_ = com.garmin.proto.generated.WifiSetup.Limits.getDefaultInstance();
      public boolean hasLimits() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public com.garmin.proto.generated.WifiSetup.Limits getLimits() {
        return limits_;
      }
      public Builder setLimits(com.garmin.proto.generated.WifiSetup.Limits value) {
        if (value == null) {
          throw new NullPointerException();
        }
        limits_ = value;
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder setLimits(
          com.garmin.proto.generated.WifiSetup.Limits.Builder builderForValue) {
        limits_ = builderForValue.build();
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Merges into existing non-default limits field by field; otherwise takes value as is.
       */
      public Builder mergeLimits(com.garmin.proto.generated.WifiSetup.Limits value) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            limits_ != com.garmin.proto.generated.WifiSetup.Limits.getDefaultInstance()) {
          limits_ =
            com.garmin.proto.generated.WifiSetup.Limits.newBuilder(limits_).mergeFrom(value).buildPartial();
        } else {
          limits_ = value;
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder clearLimits() {
        limits_ = com.garmin.proto.generated.WifiSetup.Limits.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      
      private boolean needsCredentials_ ;
      public boolean hasNeedsCredentials() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public boolean getNeedsCredentials() {
        return needsCredentials_;
      }
      /**
       * Sets bit 0x8; an explicit false is still present and is written on the wire.
       */
      public Builder setNeedsCredentials(boolean value) {
        bitField0_ |= 0x00000008;
        needsCredentials_ = value;
        
        return this;
      }
      /**
       * Clears the bit and resets to false, so the built device omits field 4.
       */
      public Builder clearNeedsCredentials() {
        bitField0_ = (bitField0_ & ~0x00000008);
        needsCredentials_ = false;
        
        return this;
      }
    }
    
    static {
      // The default device has empty lists, default limits and no bits set, and it passes
      // isInitialized.
      defaultInstance = new WifiSetupDevice(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read accessors shared by WifiSetupAgent and its Builder, so code can inspect either one
   * through the same type.
   */
  public interface WifiSetupAgentOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
    
    
    boolean hasCredentials();
    com.garmin.proto.generated.WifiSetup.OAuthCredentials getCredentials();
    
    
    java.util.List<com.garmin.proto.generated.WifiSetup.StoredAccessPoint> 
        getStoredApsList();
    com.garmin.proto.generated.WifiSetup.StoredAccessPoint getStoredAps(int index);
    int getStoredApsCount();
    
    
    boolean hasLimits();
    com.garmin.proto.generated.WifiSetup.Limits getLimits();
    
    
    boolean hasGcsLocation();
    com.garmin.proto.generated.WifiSetup.GcsLocationType getGcsLocation();
  }
  
  /**
   * Read accessors shared by Limits and its Builder; both report presence through the same bit
   * layout.
   */
  public interface LimitsOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
    
    
    boolean hasMaxAccessPoints();
    int getMaxAccessPoints();
    
    
    boolean hasMaxFavorites();
    int getMaxFavorites();
  }
  
  /**
   * Read accessors for the four credential strings, implemented by both the message and its
   * Builder; their caching of decoded bytes differs.
   */
  public interface OAuthCredentialsOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
    
    
    boolean hasConsumerKey();
    String getConsumerKey();
    
    
    boolean hasConsumerSecret();
    String getConsumerSecret();
    
    
    boolean hasOauthToken();
    String getOauthToken();
    
    
    boolean hasOauthSecret();
    String getOauthSecret();
  }
  
  /**
   * Read accessors for all nine stored access point fields, implemented by the message and its
   * Builder; the agent and device OrBuilder lists are typed with this interface.
   */
  public interface StoredAccessPointOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
    
    
    boolean hasSsid();
    String getSsid();
    
    
    boolean hasSecurityType();
    com.garmin.proto.generated.WifiSetup.SecurityType getSecurityType();
    
    
    boolean hasFavorite();
    boolean getFavorite();
    
    
    boolean hasTimestamp();
    int getTimestamp();
    
    
    boolean hasPassword();
    com.google.protobuf.ByteString getPassword();
    
    
    boolean hasMacAddress();
    com.google.protobuf.ByteString getMacAddress();
    
    
    boolean hasPasswordLen();
    int getPasswordLen();
    
    
    boolean hasPasswordIsHex();
    boolean getPasswordIsHex();
    
    
    boolean hasStatusType();
    com.garmin.proto.generated.WifiSetup.StatusType getStatusType();
  }
  
  /**
   * Read accessors for the four scanned access point fields, shared by the message and its
   * Builder.
   */
  public interface ScannedAccessPointOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
    
    
    boolean hasSsid();
    String getSsid();
    
    
    boolean hasSecurityType();
    com.garmin.proto.generated.WifiSetup.SecurityType getSecurityType();
    
    
    boolean hasMacAddress();
    com.google.protobuf.ByteString getMacAddress();
    
    
    boolean hasSignalStrength();
    int getSignalStrength();
  }
  
  /**
   * Read accessors for the device's two lists, limits and flag, implemented by WifiSetupDevice and
   * its Builder.
   */
  public interface WifiSetupDeviceOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
    
    
    java.util.List<com.garmin.proto.generated.WifiSetup.ScannedAccessPoint> 
        getScannedApsList();
    com.garmin.proto.generated.WifiSetup.ScannedAccessPoint getScannedAps(int index);
    int getScannedApsCount();
    
    
    java.util.List<com.garmin.proto.generated.WifiSetup.StoredAccessPoint> 
        getStoredApsList();
    com.garmin.proto.generated.WifiSetup.StoredAccessPoint getStoredAps(int index);
    int getStoredApsCount();
    
    
    boolean hasLimits();
    com.garmin.proto.generated.WifiSetup.Limits getLimits();
    
    
    boolean hasNeedsCredentials();
    boolean getNeedsCredentials();
  }
}
