/*
 * Defines a protocol buffers lite message with two required fields: a vendor enum (field 1) and an
 * opaque byte token (field 2). A Builder collects field values and presence bits, and buildPartial
 * copies them into a message that nothing outside this class changes afterwards. The static parse
 * methods each create a fresh Builder, merge wire data into it and call buildParsed, so a missing
 * field is reported as an InvalidProtocolBufferException. Serialization writes only the fields
 * whose presence bits are set and caches the computed size.
 */
package com.garmin.proto.generated;

public final class MobileAppStore {
  private MobileAppStore() {}
  /**
   * The body is empty, so the registry passed in is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static final class PurchaseReceipt extends
      com.google.protobuf.GeneratedMessageLite implements
      PurchaseReceiptOrBuilder {
    // Use PurchaseReceipt.newBuilder() to construct.
    private PurchaseReceipt(Builder builder) {
      super(builder);

    }
    /**
     * Skips field setup; its one use is the static initializer, which calls initFields right
     * after.
     */
    private PurchaseReceipt(boolean noInit) {}

    /**
     * Set once in the static initializer; Builder.mergeFrom compares against it by identity to
     * skip a merge that would change nothing.
     */
    private static final PurchaseReceipt defaultInstance;
    public static PurchaseReceipt getDefaultInstance() {
      return defaultInstance;
    }

    public PurchaseReceipt getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Each constant keeps only its wire number, not its index, so GARMIN has index 2 but number 3,
     * and wire number 2 has no constant.
     */
    public enum Vendor
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>APPLE = 0;</code>
       */
      APPLE(0, 0),
      /**
       * <code>RESEARCH_IN_MOTION = 1;</code>
       */
      RESEARCH_IN_MOTION(1, 1),
      /**
       * <code>GARMIN = 3;</code>
       */
      GARMIN(2, 3),
      /**
       * <code>GOOGLE = 4;</code>
       */
      GOOGLE(3, 4),
      ;

      /**
       * <code>APPLE = 0;</code>
       */
      public static final int APPLE_VALUE = 0;
      /**
       * <code>RESEARCH_IN_MOTION = 1;</code>
       */
      public static final int RESEARCH_IN_MOTION_VALUE = 1;
      /**
       * <code>GARMIN = 3;</code>
       */
      public static final int GARMIN_VALUE = 3;
      /**
       * <code>GOOGLE = 4;</code>
       */
      public static final int GOOGLE_VALUE = 4;


      public final int getNumber() { return value; }

      /**
       * Numbers with no constant, such as 2 or 5, give null, which the parser uses to drop the
       * field.
       */
      public static Vendor valueOf(int value) {
        switch (value) {
          case 0: return APPLE;
          case 1: return RESEARCH_IN_MOTION;
          case 3: return GARMIN;
          case 4: return GOOGLE;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<Vendor>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Lookup object returned by internalGetValueMap; it simply delegates to valueOf.
       */
      private static com.google.protobuf.Internal.EnumLiteMap<Vendor>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Vendor>() {
              public Vendor findValueByNumber(int number) {
                return Vendor.valueOf(number);
              }
            };

      private final int value;

      private Vendor(int index, int value) {
        this.value = value;
      }
    }

    /**
     * Presence bits: 0x1 marks vendor and 0x2 marks vendorToken. A field counts as present only
     * when its bit is set, even if its value equals the default.
     */
    private int bitField0_;
    public static final int VENDOR_FIELD_NUMBER = 1;
    private com.garmin.proto.generated.MobileAppStore.PurchaseReceipt.Vendor vendor_;
    public boolean hasVendor() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.garmin.proto.generated.MobileAppStore.PurchaseReceipt.Vendor getVendor() {
      return vendor_;
    }

    public static final int VENDOR_TOKEN_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString vendorToken_;
    public boolean hasVendorToken() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public com.google.protobuf.ByteString getVendorToken() {
      return vendorToken_;
    }

    /**
     * Gives the default instance its values, APPLE and empty bytes, which the getters return when
     * a field is absent.
     */
    private void initFields() {
      vendor_ = com.garmin.proto.generated.MobileAppStore.PurchaseReceipt.Vendor.APPLE;
      vendorToken_ = com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * Cached result of isInitialized: -1 means not yet computed, 0 means invalid and 1 means
     * valid.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Both fields are required, so either one being absent makes the message invalid.
      if (!hasVendor()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasVendorToken()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // The return value is discarded; the call only fills the size cache before writing.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Fields are written in field-number order, each only when its presence bit is set.
        output.writeEnum(1, vendor_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, vendorToken_);
      }
    }

    /**
     * -1 means not yet computed; an empty message computes to 0, which is cached like any other
     * size.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Example: vendor GOOGLE (4) costs one tag byte plus one varint byte, 2 bytes; a 3-byte
        // token adds one tag byte, one length byte and 3 data bytes, 5 more, for a total of 7.
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, vendor_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, vendorToken_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.MobileAppStore.PurchaseReceipt parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // buildParsed throws InvalidProtocolBufferException if either required field never appeared
      // in the data.
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static com.garmin.proto.generated.MobileAppStore.PurchaseReceipt parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static com.garmin.proto.generated.MobileAppStore.PurchaseReceipt parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static com.garmin.proto.generated.MobileAppStore.PurchaseReceipt parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static com.garmin.proto.generated.MobileAppStore.PurchaseReceipt parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static com.garmin.proto.generated.MobileAppStore.PurchaseReceipt parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    /**
     * Returns null when mergeDelimitedFrom reports false, which happens when the stream ends
     * before a length prefix is read.
     */
    public static com.garmin.proto.generated.MobileAppStore.PurchaseReceipt parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.MobileAppStore.PurchaseReceipt parseDelimitedFrom(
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
    public static com.garmin.proto.generated.MobileAppStore.PurchaseReceipt parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static com.garmin.proto.generated.MobileAppStore.PurchaseReceipt parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // Needs no cast, because this mergeFrom overload already returns Builder.
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the fields that are present in the prototype.
     */
    public static Builder newBuilder(com.garmin.proto.generated.MobileAppStore.PurchaseReceipt prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.MobileAppStore.PurchaseReceipt, Builder>
        implements
        com.garmin.proto.generated.MobileAppStore.PurchaseReceiptOrBuilder {
      /**
       * Same bit layout as the message's bitField0_: 0x1 for vendor and 0x2 for vendorToken.
       */
      private int bitField0_;
      private com.garmin.proto.generated.MobileAppStore.PurchaseReceipt.Vendor vendor_ = com.garmin.proto.generated.MobileAppStore.PurchaseReceipt.Vendor.APPLE;
      private com.google.protobuf.ByteString vendorToken_ = com.google.protobuf.ByteString.EMPTY;

      // Construct using com.garmin.proto.generated.MobileAppStore.PurchaseReceipt.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets each field to its default and clears its presence bit, so both has-methods report
       * false afterwards.
       */
      public Builder clear() {
        super.clear();
        vendor_ = com.garmin.proto.generated.MobileAppStore.PurchaseReceipt.Vendor.APPLE;
        bitField0_ = (bitField0_ & ~0x00000001);
        vendorToken_ = com.google.protobuf.ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        // Takes a snapshot with buildPartial and merges it into a new builder, so only present
        // fields carry over to the copy.
        return create().mergeFrom(buildPartial());
      }

      public com.garmin.proto.generated.MobileAppStore.PurchaseReceipt getDefaultInstanceForType() {
        return com.garmin.proto.generated.MobileAppStore.PurchaseReceipt.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException when vendor or vendorToken was never set.
       */
      public com.garmin.proto.generated.MobileAppStore.PurchaseReceipt build() {
        com.garmin.proto.generated.MobileAppStore.PurchaseReceipt result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Applies the same check as build but converts the failure into
       * InvalidProtocolBufferException, so the parse methods report missing fields as bad input.
       */
      private com.garmin.proto.generated.MobileAppStore.PurchaseReceipt buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.MobileAppStore.PurchaseReceipt result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }

      public com.garmin.proto.generated.MobileAppStore.PurchaseReceipt buildPartial() {
        // Values are copied whether or not they are set, and presence travels separately through
        // to_bitField0_; an unset vendor therefore arrives as APPLE with hasVendor false. The
        // token ByteString is shared with the result, since ByteString is immutable.
        com.garmin.proto.generated.MobileAppStore.PurchaseReceipt result = new com.garmin.proto.generated.MobileAppStore.PurchaseReceipt(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.vendor_ = vendor_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.vendorToken_ = vendorToken_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(com.garmin.proto.generated.MobileAppStore.PurchaseReceipt other) {
        // The default instance has no fields present, so merging it would change nothing.
        if (other == com.garmin.proto.generated.MobileAppStore.PurchaseReceipt.getDefaultInstance()) return this;
        // Only present fields overwrite; fields absent in other leave this builder's values as
        // they are.
        if (other.hasVendor()) {
          setVendor(other.getVendor());
        }
        if (other.hasVendorToken()) {
          setVendorToken(other.getVendorToken());
        }
        return this;
      }

      public boolean hasVendor() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public com.garmin.proto.generated.MobileAppStore.PurchaseReceipt.Vendor getVendor() {
        return vendor_;
      }
      public Builder setVendor(com.garmin.proto.generated.MobileAppStore.PurchaseReceipt.Vendor value) {
        // Null is rejected, so clearVendor is the only way to unset the field.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        vendor_ = value;

        return this;
      }
      public Builder clearVendor() {
        bitField0_ = (bitField0_ & ~0x00000001);
        vendor_ = com.garmin.proto.generated.MobileAppStore.PurchaseReceipt.Vendor.APPLE;

        return this;
      }

      public boolean hasVendorToken() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public com.google.protobuf.ByteString getVendorToken() {
        return vendorToken_;
      }
      public Builder setVendorToken(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        vendorToken_ = value;

        return this;
      }
      public Builder clearVendorToken() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // Restores the empty ByteString taken from the default instance, the same value clear
        // uses.
        vendorToken_ = getDefaultInstance().getVendorToken();

        return this;
      }

      /**
       * Checks the builder's presence bits directly on each call, without caching.
       */
      public final boolean isInitialized() {
        if (!hasVendor()) {
          return false;
        }
        if (!hasVendorToken()) {
          return false;
        }
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Each tag is the field number shifted left by 3 plus the wire type, so 8 is field 1 as a
        // varint and 18 is field 2 as length-delimited bytes. The loop stops on tag 0, the end of
        // input, or when parseUnknownField returns false.
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // parseUnknownField consumes any unrecognised field; a false result marks an
              // end-group tag, so the merge stops there.
              if (!parseUnknownField(input, extensionRegistry, tag)) {

                return this;
              }
              break;
            }
            case 8: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.MobileAppStore.PurchaseReceipt.Vendor value = com.garmin.proto.generated.MobileAppStore.PurchaseReceipt.Vendor.valueOf(rawValue);
              // Unknown vendor numbers are skipped
              if (value != null) {
                // Example: a raw value of 2 gives null from valueOf, so both the bit and vendor_
                // keep their earlier values.
                bitField0_ |= 0x00000001;
                vendor_ = value;
              }
              break;
            }
            case 18: {
              // If field 2 occurs more than once, each read replaces the last, so the final token
              // wins.
              bitField0_ |= 0x00000002;
              vendorToken_ = input.readBytes();
              break;
            }
          }
        }
      }
    }

    static {
      // bitField0_ stays 0 here, so the default instance has no fields present and its
      // isInitialized returns false.
      defaultInstance = new PurchaseReceipt(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view implemented by both PurchaseReceipt and its Builder.
   */
  public interface PurchaseReceiptOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasVendor();
    com.garmin.proto.generated.MobileAppStore.PurchaseReceipt.Vendor getVendor();

    boolean hasVendorToken();
    com.google.protobuf.ByteString getVendorToken();
  }
}
