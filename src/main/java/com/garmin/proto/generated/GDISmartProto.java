/*
 * Holds one protocol buffer lite message, Smart, whose 21 fields are each a nested service
 * message, together with its Builder and the read-only SmartOrBuilder view that both share.
 * Parsing enters through the static parseFrom and parseDelimitedFrom methods, which fill a fresh
 * Builder through its tag loop in mergeFrom(CodedInputStream, ExtensionRegistryLite) and then call
 * buildParsed to check the nested messages. The Builder holds the field values plus a presence
 * mask, bitField0_, in which field number n uses bit 1 << (n - 1), and buildPartial copies both
 * into a new Smart. A built Smart answers has and get calls from those copies, caches its encoded
 * size and its initialization result, and writes present fields in ascending field-number order
 * through writeTo.
 */
package com.garmin.proto.generated;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Serves only as a container for the Smart message, its Builder and the SmartOrBuilder interface;
 * it keeps no state of its own.
 */
public final class GDISmartProto {
    /**
     * Private so the holder cannot be instantiated; everything useful in it is a static nested
     * type or a static method.
     */
    private GDISmartProto() {

    }

    /**
     * Has no effect: no extensions are declared here, so the registry passed in is left as it is.
     * A registry handed to the parse methods still travels down to readMessage and
     * parseUnknownField in the Builder's tag loop.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    /**
     * One message of 21 message-typed fields whose presence is tracked in bitField0_ separately
     * from the values, because an absent field still holds its type's default instance rather than
     * null. Instances come from Builder.buildPartial, from the parse methods, or, for the shared
     * empty value, from defaultInstance; no public method changes a field once buildPartial has
     * returned the object.
     */
    public static final class Smart extends GeneratedMessageLite implements SmartOrBuilder {
        /**
         * Field numbers used on the wire. Every field is a length-delimited nested message, so its
         * tag is (number << 3) | 2 and its presence bit is 1 << (number - 1); for field 10 that is
         * tag 82 and bit 512. The constants are listed by name, not by number, while size, write
         * and parse code all walk the fields by number.
         */
        public static final int AUDIO_PROMPTS_SERVICE_FIELD_NUMBER = 10;
        /**
         * Field 1, the lowest number, so calendarEventsService_ is the first field counted,
         * written and matched: tag 10, bit 1.
         */
        public static final int CALENDAR_EVENTS_SERVICE_FIELD_NUMBER = 1;
        public static final int CONNECT_IQ_APP_SETTINGS_SERVICE_FIELD_NUMBER = 4;
        /**
         * Field 2: tag 18, bit 2; it is the first field isInitialized checks.
         */
        public static final int CONNECT_IQ_HTTP_SERVICE_FIELD_NUMBER = 2;
        public static final int CONNECT_IQ_INSTALLED_APPS_SERVICE_FIELD_NUMBER = 3;
        /**
         * Field 13: tag 106, presence bit 4096 (1 << 12).
         */
        public static final int CORE_SERVICE_FIELD_NUMBER = 13;
        public static final int DATA_TRANSFER_SERVICE_FIELD_NUMBER = 7;
        public static final int DEVICE_STATUS_SERVICE_FIELD_NUMBER = 8;
        /**
         * Field 15 is the highest number whose tag, 122, still fits in a single varint byte, so
         * fields 1 to 15 each cost one tag byte.
         */
        public static final int EXPRESSPAY_COMMAND_SERVICE_FIELD_NUMBER = 15;
        public static final int FIND_MY_WATCH_SERVICE_FIELD_NUMBER = 12;
        public static final int GROUP_LIVE_TRACK_SERVICE_FIELD_NUMBER = 14;
        public static final int HSA_DATA_SERVICE_FIELD_NUMBER = 20;
        public static final int INCIDENT_DETECTION_SERVICE_FIELD_NUMBER = 9;
        public static final int INSTANT_INPUT_SERVICE_FIELD_NUMBER = 18;
        public static final int INTERNATIONAL_GOLF_SERVICE_FIELD_NUMBER = 5;
        /**
         * Field 17: tag 138, which takes two varint bytes like every tag of fields 16 to 21.
         */
        public static final int LIVE_TRACK_MESSAGING_SERVICE_FIELD_NUMBER = 17;
        /**
         * Field 21 is the highest number in the message: tag 170 and bit 1048576 (1 << 20), the
         * top bit bitField0_ ever uses.
         */
        public static final int LIVE_TRACK_SERVICE_FIELD_NUMBER = 21;
        /**
         * Field 16: tag 130, the first tag that needs two varint bytes (0x82 0x01) and so adds one
         * byte to the encoded size compared with fields 1 to 15.
         */
        public static final int SMS_NOTIFICATION_SERVICE_FIELD_NUMBER = 16;
        public static final int SPORT_PROFILE_SETUP_SERVICE_FIELD_NUMBER = 19;
        public static final int SWING_SENSOR_SERVICE_FIELD_NUMBER = 6;
        public static final int WIFI_SETUP_SERVICE_FIELD_NUMBER = 11;
        /**
         * Version number that Java serialization records for this class.
         */
        private static final long serialVersionUID = 0;
        /**
         * The shared empty message: created by the noInit constructor without field setup and
         * filled with default instances by the static block below. Its bitField0_ stays 0, so
         * every has method on it returns false; Builder.mergeFrom(Smart) compares against it by
         * reference to skip work.
         */
        private static final Smart defaultInstance = new Smart(true);
        /**
         * Presence mask: bit 1 << (n - 1) is set exactly when field number n is present. A message
         * holding only calendarEventsService_ (field 1) and coreService_ (field 13) has the value
         * 1 + 4096 = 4097. Only bits 0 to 20 are ever used, so an int has room.
         */
        private int bitField0_;
        /**
         * Field 10; its value counts only while bit 512 is set, and otherwise it is the
         * AudioPromptsService default instance.
         */
        private GDIAudioPromptsProto.AudioPromptsService audioPromptsService_;
        /**
         * Field 1; counts only while bit 1 is set.
         */
        private GDICalendarProto.CalendarService calendarEventsService_;
        private GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService connectIqAppSettingsService_;
        private GDIConnectIQHTTPProto.ConnectIQHTTPService connectIqHttpService_;
        private GDIConnectIQInstalledApps.ConnectIQInstalledAppsService connectIqInstalledAppsService_;
        /**
         * Field 13; counts only while bit 4096 is set.
         */
        private GDICore.CoreService coreService_;
        private GDIDataTransferProto.DataTransferService dataTransferService_;
        private GDIDeviceStatus.DeviceStatusService deviceStatusService_;
        private GDIExpresspayCommand.ExpresspayCommandService expresspayCommandService_;
        private GDIFindMyWatch.FindMyWatchService findMyWatchService_;
        private GDIGroupLiveTrack.GroupLiveTrackService groupLiveTrackService_;
        private GDIHSAData.HSADataService hsaDataService_;
        private GDIIncidentDetectionProto.IncidentDetectionService incidentDetectionService_;
        private GDIInstantInput.InstantInputService instantInputService_;
        private GDIInternationalGolf.InternationalGolfService internationalGolfService_;
        private GDILiveTrackMessagingProto.LiveTrackMessagingService liveTrackMessagingService_;
        /**
         * Field 21; counts only while bit 1048576 is set.
         */
        private GDILiveTrackProto.LiveTrackService liveTrackService_;
        private GDISmsNotificationProto.SmsNotificationService smsNotificationService_;
        private GDISportProfileSetup.SportProfileSetupService sportProfileSetupService_;
        private GDISwingSensor.SwingSensorService swingSensorService_;
        private GDIWifiSetup.WifiSetupService wifiSetupService_;
        /**
         * Cache for isInitialized: -1 means not yet computed, 0 false, 1 true. The cache stays
         * valid because no field changes after buildPartial hands the message out.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cache for getSerializedSize, -1 until first computed; writeTo fills it before writing
         * any bytes.
         */
        private int memoizedSerializedSize = -1;

        static {
            // Runs once at class initialization, right after defaultInstance is created, so the
            // empty message's getters return default instances instead of null. It relies on each
            // nested type's getDefaultInstance being usable at this point.
            defaultInstance.initFields();
        }

        /**
         * Used only to create defaultInstance: the boolean is ignored, and the fields stay null
         * until initFields runs in the static block.
         */
        private Smart(boolean noInit) {
        }

        /**
         * Used by Builder.buildPartial; the fields are still null here and are assigned by
         * buildPartial right after this returns, so the object must not be read before then.
         */
        private Smart(Smart.Builder builder) {
            super(builder);
        }

        /**
         * Starts an empty builder: no presence bits set, every field at its type's default
         * instance.
         */
        public static Smart.Builder newBuilder() {
            return Smart.Builder.create();
        }

        /**
         * Copies the presence bits and field references of prototype into a new builder through
         * mergeFrom; passing the shared default instance gives an empty builder, because that
         * merge returns at once.
         */
        public static Smart.Builder newBuilder(Smart prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes as one message, so several
         * messages can follow one another on a single stream. Returns null instead of throwing
         * when mergeDelimitedFrom reports, by returning false, that the stream was already at its
         * end before any byte.
         */
        public static Smart parseDelimitedFrom(InputStream input) throws IOException {
            Smart.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        /**
         * Same as the delimited overload above, with the registry passed on to the tag loop for
         * nested messages and unknown fields.
         */
        public static Smart parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Smart.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        /**
         * Parses the whole ByteString as one message. buildParsed turns a nested message that
         * fails its isInitialized check into an InvalidProtocolBufferException, a checked
         * exception, rather than the unchecked one build would throw.
         */
        public static Smart parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Smart.Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static Smart parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Smart.Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        /**
         * Reads tags until the stream ends or the tag loop stops at an end-group tag; a field that
         * occurs more than once is merged into the earlier value, not replaced.
         */
        public static Smart parseFrom(CodedInputStream input) throws IOException {
            return ((Smart.Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        /**
         * Calls the Builder's tag loop directly, then checks the nested messages with buildParsed.
         */
        public static Smart parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Reads the InputStream to its end as one message, unlike parseDelimitedFrom, which reads
         * only one length-prefixed message.
         */
        public static Smart parseFrom(InputStream input) throws IOException {
            return ((Smart.Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static Smart parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Smart.Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Parses the full array as one message; an empty array yields a message with no field
         * present, because the first readTag returns 0 and the loop ends at once.
         */
        public static Smart parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Smart.Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        /**
         * Array form with a registry; fails the same way as the other parse methods when a nested
         * message is not initialized.
         */
        public static Smart parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Smart.Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        /**
         * Returns the shared empty instance itself, not a copy; reference equality with it is what
         * the early exit in Builder.mergeFrom(Smart) tests.
         */
        public static Smart getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Returns the stored value whether or not the field is present. When
         * hasAudioPromptsService is false this is the AudioPromptsService default instance, never
         * null, so use the has method to tell an absent field from an empty one.
         */
        public GDIAudioPromptsProto.AudioPromptsService getAudioPromptsService() {
            return this.audioPromptsService_;
        }

        /**
         * Gives the CalendarService default instance when field 1 is absent; check
         * hasCalendarEventsService first.
         */
        public GDICalendarProto.CalendarService getCalendarEventsService() {
            return this.calendarEventsService_;
        }

        public GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService getConnectIqAppSettingsService() {
            return this.connectIqAppSettingsService_;
        }

        /**
         * Value of field 2; the default instance when absent.
         */
        public GDIConnectIQHTTPProto.ConnectIQHTTPService getConnectIqHttpService() {
            return this.connectIqHttpService_;
        }

        public GDIConnectIQInstalledApps.ConnectIQInstalledAppsService getConnectIqInstalledAppsService() {
            return this.connectIqInstalledAppsService_;
        }

        /**
         * Value of field 13; the CoreService default instance when bit 4096 is clear.
         */
        public GDICore.CoreService getCoreService() {
            return this.coreService_;
        }

        public GDIDataTransferProto.DataTransferService getDataTransferService() {
            return this.dataTransferService_;
        }

        public GDIDeviceStatus.DeviceStatusService getDeviceStatusService() {
            return this.deviceStatusService_;
        }

        /**
         * Instance-level access to the same defaultInstance that the static getDefaultInstance
         * returns.
         */
        public Smart getDefaultInstanceForType() {
            return defaultInstance;
        }

        public GDIExpresspayCommand.ExpresspayCommandService getExpresspayCommandService() {
            return this.expresspayCommandService_;
        }

        public GDIFindMyWatch.FindMyWatchService getFindMyWatchService() {
            return this.findMyWatchService_;
        }

        public GDIGroupLiveTrack.GroupLiveTrackService getGroupLiveTrackService() {
            return this.groupLiveTrackService_;
        }

        /**
         * Value of field 20; the default instance when bit 524288 is clear.
         */
        public GDIHSAData.HSADataService getHsaDataService() {
            return this.hsaDataService_;
        }

        public GDIIncidentDetectionProto.IncidentDetectionService getIncidentDetectionService() {
            return this.incidentDetectionService_;
        }

        public GDIInstantInput.InstantInputService getInstantInputService() {
            return this.instantInputService_;
        }

        public GDIInternationalGolf.InternationalGolfService getInternationalGolfService() {
            return this.internationalGolfService_;
        }

        public GDILiveTrackMessagingProto.LiveTrackMessagingService getLiveTrackMessagingService() {
            return this.liveTrackMessagingService_;
        }

        /**
         * Value of field 21; the default instance when bit 1048576 is clear.
         */
        public GDILiveTrackProto.LiveTrackService getLiveTrackService() {
            return this.liveTrackService_;
        }

        /**
         * Sums, for each present field in number order, the tag bytes, the varint length and the
         * nested message's own size. Example: only coreService_ present with a 3-byte body gives 1
         * tag byte (106 < 128) + 1 length byte + 3 = 5. An empty message gives 0. The result is
         * cached in memoizedSerializedSize.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            // A cached value is returned at once; fields cannot change after the message is built,
            // so the cache cannot go stale.
            if (size != -1) {
                return size;
            } else {
                boolean present;
                // Field 1 is handled first and assigns size outright instead of adding, which is
                // what starts the running total at 0.
                if ((this.bitField0_ & 1) == 1) {
                    present = true;
                } else {
                    present = false;
                }

                if (present) {
                    // computeMessageSize counts the tag, the varint length and the nested body: a
                    // 3-byte CalendarService adds 1 + 1 + 3 = 5.
                    size = 0 + CodedOutputStream.computeMessageSize(1, this.calendarEventsService_);
                } else {
                    size = 0;
                }

                if ((this.bitField0_ & 2) == 2) {
                    present = true;
                } else {
                    present = false;
                }

                // Absent fields add nothing, so a message whose mask is 0 encodes to zero bytes.
                if (present) {
                    size += CodedOutputStream.computeMessageSize(2, this.connectIqHttpService_);
                }

                if ((this.bitField0_ & 4) == 4) {
                    present = true;
                } else {
                    present = false;
                }

                if (present) {
                    size += CodedOutputStream.computeMessageSize(3, this.connectIqInstalledAppsService_);
                }

                if ((this.bitField0_ & 8) == 8) {
                    present = true;
                } else {
                    present = false;
                }

                if (present) {
                    size += CodedOutputStream.computeMessageSize(4, this.connectIqAppSettingsService_);
                }

                if ((this.bitField0_ & 16) == 16) {
                    present = true;
                } else {
                    present = false;
                }

                if (present) {
                    size += CodedOutputStream.computeMessageSize(5, this.internationalGolfService_);
                }

                if ((this.bitField0_ & 32) == 32) {
                    present = true;
                } else {
                    present = false;
                }

                if (present) {
                    size += CodedOutputStream.computeMessageSize(6, this.swingSensorService_);
                }

                if ((this.bitField0_ & 64) == 64) {
                    present = true;
                } else {
                    present = false;
                }

                if (present) {
                    size += CodedOutputStream.computeMessageSize(7, this.dataTransferService_);
                }

                if ((this.bitField0_ & 128) == 128) {
                    present = true;
                } else {
                    present = false;
                }

                if (present) {
                    size += CodedOutputStream.computeMessageSize(8, this.deviceStatusService_);
                }

                if ((this.bitField0_ & 256) == 256) {
                    present = true;
                } else {
                    present = false;
                }

                if (present) {
                    size += CodedOutputStream.computeMessageSize(9, this.incidentDetectionService_);
                }

                if ((this.bitField0_ & 512) == 512) {
                    present = true;
                } else {
                    present = false;
                }

                if (present) {
                    size += CodedOutputStream.computeMessageSize(10, this.audioPromptsService_);
                }

                if ((this.bitField0_ & 1024) == 1024) {
                    present = true;
                } else {
                    present = false;
                }

                if (present) {
                    size += CodedOutputStream.computeMessageSize(11, this.wifiSetupService_);
                }

                if ((this.bitField0_ & 2048) == 2048) {
                    present = true;
                } else {
                    present = false;
                }

                if (present) {
                    size += CodedOutputStream.computeMessageSize(12, this.findMyWatchService_);
                }

                if ((this.bitField0_ & 4096) == 4096) {
                    present = true;
                } else {
                    present = false;
                }

                if (present) {
                    // Field 13, tag 106: one tag byte.
                    size += CodedOutputStream.computeMessageSize(13, this.coreService_);
                }

                if ((this.bitField0_ & 8192) == 8192) {
                    present = true;
                } else {
                    present = false;
                }

                if (present) {
                    size += CodedOutputStream.computeMessageSize(14, this.groupLiveTrackService_);
                }

                if ((this.bitField0_ & 16384) == 16384) {
                    present = true;
                } else {
                    present = false;
                }

                // Field 15, tag 122, is the last field whose tag fits in one byte.
                if (present) {
                    size += CodedOutputStream.computeMessageSize(15, this.expresspayCommandService_);
                }

                if ((this.bitField0_ & 32768) == 32768) {
                    present = true;
                } else {
                    present = false;
                }

                // From field 16 on, tags are 130 or more and cost two bytes each, so a 3-byte
                // smsNotificationService_ adds 2 + 1 + 3 = 6.
                if (present) {
                    size += CodedOutputStream.computeMessageSize(16, this.smsNotificationService_);
                }

                if ((this.bitField0_ & 65536) == 65536) {
                    present = true;
                } else {
                    present = false;
                }

                if (present) {
                    size += CodedOutputStream.computeMessageSize(17, this.liveTrackMessagingService_);
                }

                if ((this.bitField0_ & 131072) == 131072) {
                    present = true;
                } else {
                    present = false;
                }

                if (present) {
                    size += CodedOutputStream.computeMessageSize(18, this.instantInputService_);
                }

                if ((this.bitField0_ & 262144) == 262144) {
                    present = true;
                } else {
                    present = false;
                }

                if (present) {
                    size += CodedOutputStream.computeMessageSize(19, this.sportProfileSetupService_);
                }

                if ((this.bitField0_ & 524288) == 524288) {
                    present = true;
                } else {
                    present = false;
                }

                if (present) {
                    size += CodedOutputStream.computeMessageSize(20, this.hsaDataService_);
                }

                if ((this.bitField0_ & 1048576) == 1048576) {
                    present = true;
                } else {
                    present = false;
                }

                // Field 21, the last one counted, tag 170 in two bytes.
                if (present) {
                    size += CodedOutputStream.computeMessageSize(21, this.liveTrackService_);
                }

                // Stored so writeTo and later calls skip the walk over the fields.
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        /**
         * Value of field 16; the default instance when bit 32768 is clear.
         */
        public GDISmsNotificationProto.SmsNotificationService getSmsNotificationService() {
            return this.smsNotificationService_;
        }

        public GDISportProfileSetup.SportProfileSetupService getSportProfileSetupService() {
            return this.sportProfileSetupService_;
        }

        /**
         * Value of field 6; the default instance when bit 32 is clear.
         */
        public GDISwingSensor.SwingSensorService getSwingSensorService() {
            return this.swingSensorService_;
        }

        /**
         * Value of field 11; the default instance when bit 1024 is clear.
         */
        public GDIWifiSetup.WifiSetupService getWifiSetupService() {
            return this.wifiSetupService_;
        }

        /**
         * True only while bit 512 (1 << 9, field 10) is set; bitField0_ 513 gives true, 1 gives
         * false.
         */
        public boolean hasAudioPromptsService() {
            boolean result;
            if ((this.bitField0_ & 512) == 512) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        /**
         * Tests bit 1, field 1: a mask of 4097 gives true, 4096 gives false.
         */
        public boolean hasCalendarEventsService() {
            boolean result;
            if ((this.bitField0_ & 1) == 1) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        /**
         * Tests bit 8 (1 << 3), field 4; isInitialized calls it before looking at the nested
         * message.
         */
        public boolean hasConnectIqAppSettingsService() {
            boolean result;
            if ((this.bitField0_ & 8) == 8) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        /**
         * Tests bit 2, field 2; the first presence test that isInitialized makes.
         */
        public boolean hasConnectIqHttpService() {
            boolean result;
            if ((this.bitField0_ & 2) == 2) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        /**
         * Tests bit 4 (1 << 2), field 3.
         */
        public boolean hasConnectIqInstalledAppsService() {
            boolean result;
            if ((this.bitField0_ & 4) == 4) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        /**
         * Tests bit 4096 (1 << 12), field 13: 4097 & 4096 is 4096, so a mask of 4097 gives true.
         */
        public boolean hasCoreService() {
            boolean result;
            if ((this.bitField0_ & 4096) == 4096) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        /**
         * Tests bit 64 (1 << 6), field 7.
         */
        public boolean hasDataTransferService() {
            boolean result;
            if ((this.bitField0_ & 64) == 64) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        /**
         * Tests bit 128 (1 << 7), field 8.
         */
        public boolean hasDeviceStatusService() {
            boolean result;
            if ((this.bitField0_ & 128) == 128) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        /**
         * Tests bit 16384 (1 << 14), field 15.
         */
        public boolean hasExpresspayCommandService() {
            boolean result;
            if ((this.bitField0_ & 16384) == 16384) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        /**
         * Tests bit 2048 (1 << 11), field 12; this field's presence plays no part in
         * isInitialized.
         */
        public boolean hasFindMyWatchService() {
            boolean result;
            if ((this.bitField0_ & 2048) == 2048) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        /**
         * Tests bit 8192 (1 << 13), field 14.
         */
        public boolean hasGroupLiveTrackService() {
            boolean result;
            if ((this.bitField0_ & 8192) == 8192) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        /**
         * Tests bit 524288 (1 << 19), field 20.
         */
        public boolean hasHsaDataService() {
            boolean result;
            if ((this.bitField0_ & 524288) == 524288) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        /**
         * Tests bit 256 (1 << 8), field 9.
         */
        public boolean hasIncidentDetectionService() {
            boolean result;
            if ((this.bitField0_ & 256) == 256) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        /**
         * Tests bit 131072 (1 << 17), field 18; this field's presence plays no part in
         * isInitialized.
         */
        public boolean hasInstantInputService() {
            boolean result;
            if ((this.bitField0_ & 131072) == 131072) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        /**
         * Tests bit 16 (1 << 4), field 5.
         */
        public boolean hasInternationalGolfService() {
            boolean result;
            if ((this.bitField0_ & 16) == 16) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        /**
         * Tests bit 65536 (1 << 16), field 17.
         */
        public boolean hasLiveTrackMessagingService() {
            boolean result;
            if ((this.bitField0_ & 65536) == 65536) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        /**
         * Tests bit 1048576 (1 << 20), field 21, the highest bit in use.
         */
        public boolean hasLiveTrackService() {
            boolean result;
            if ((this.bitField0_ & 1048576) == 1048576) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        /**
         * Tests bit 32768 (1 << 15), field 16; this field's presence plays no part in
         * isInitialized.
         */
        public boolean hasSmsNotificationService() {
            boolean result;
            if ((this.bitField0_ & 32768) == 32768) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        /**
         * Tests bit 262144 (1 << 18), field 19.
         */
        public boolean hasSportProfileSetupService() {
            boolean result;
            if ((this.bitField0_ & 262144) == 262144) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        /**
         * Tests bit 32 (1 << 5), field 6.
         */
        public boolean hasSwingSensorService() {
            boolean result;
            if ((this.bitField0_ & 32) == 32) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        /**
         * Tests bit 1024 (1 << 10), field 11.
         */
        public boolean hasWifiSetupService() {
            boolean result;
            if ((this.bitField0_ & 1024) == 1024) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        /**
         * Points every field at its type's default instance; it is called only from the static
         * block for defaultInstance, since built messages get their values from buildPartial
         * instead.
         */
        private void initFields() {
            this.calendarEventsService_ = GDICalendarProto.CalendarService.getDefaultInstance();
            this.connectIqHttpService_ = GDIConnectIQHTTPProto.ConnectIQHTTPService.getDefaultInstance();
            this.connectIqInstalledAppsService_ = GDIConnectIQInstalledApps.ConnectIQInstalledAppsService.getDefaultInstance();
            this.connectIqAppSettingsService_ = GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService.getDefaultInstance();
            this.internationalGolfService_ = GDIInternationalGolf.InternationalGolfService.getDefaultInstance();
            this.swingSensorService_ = GDISwingSensor.SwingSensorService.getDefaultInstance();
            this.dataTransferService_ = GDIDataTransferProto.DataTransferService.getDefaultInstance();
            this.deviceStatusService_ = GDIDeviceStatus.DeviceStatusService.getDefaultInstance();
            this.incidentDetectionService_ = GDIIncidentDetectionProto.IncidentDetectionService.getDefaultInstance();
            this.audioPromptsService_ = GDIAudioPromptsProto.AudioPromptsService.getDefaultInstance();
            this.wifiSetupService_ = GDIWifiSetup.WifiSetupService.getDefaultInstance();
            this.findMyWatchService_ = GDIFindMyWatch.FindMyWatchService.getDefaultInstance();
            this.coreService_ = GDICore.CoreService.getDefaultInstance();
            this.groupLiveTrackService_ = GDIGroupLiveTrack.GroupLiveTrackService.getDefaultInstance();
            this.expresspayCommandService_ = GDIExpresspayCommand.ExpresspayCommandService.getDefaultInstance();
            this.smsNotificationService_ = GDISmsNotificationProto.SmsNotificationService.getDefaultInstance();
            this.liveTrackMessagingService_ = GDILiveTrackMessagingProto.LiveTrackMessagingService.getDefaultInstance();
            this.instantInputService_ = GDIInstantInput.InstantInputService.getDefaultInstance();
            this.sportProfileSetupService_ = GDISportProfileSetup.SportProfileSetupService.getDefaultInstance();
            this.hsaDataService_ = GDIHSAData.HSADataService.getDefaultInstance();
            this.liveTrackService_ = GDILiveTrackProto.LiveTrackService.getDefaultInstance();
        }

        /**
         * Checks 17 of the 21 fields: each present one must report itself initialized, and absent
         * ones are skipped whatever they hold. calendarEventsService, findMyWatchService,
         * smsNotificationService and instantInputService are never consulted, so their contents
         * never change the result. The first failing field stores 0 and returns false; passing
         * them all stores 1 and returns true.
         */
        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            // A cached 1 or 0 answers directly without asking the nested messages again.
            if (memoized != -1) {
                boolean result;
                if (memoized == 1) {
                    result = true;
                } else {
                    result = false;
                }

                return result;
            } else if (this.hasConnectIqHttpService() && !this.getConnectIqHttpService().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (this.hasConnectIqInstalledAppsService() && !this.getConnectIqInstalledAppsService().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (this.hasConnectIqAppSettingsService() && !this.getConnectIqAppSettingsService().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (this.hasInternationalGolfService() && !this.getInternationalGolfService().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (this.hasSwingSensorService() && !this.getSwingSensorService().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (this.hasDataTransferService() && !this.getDataTransferService().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (this.hasDeviceStatusService() && !this.getDeviceStatusService().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (this.hasIncidentDetectionService() && !this.getIncidentDetectionService().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (this.hasAudioPromptsService() && !this.getAudioPromptsService().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (this.hasWifiSetupService() && !this.getWifiSetupService().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (this.hasCoreService() && !this.getCoreService().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (this.hasGroupLiveTrackService() && !this.getGroupLiveTrackService().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (this.hasExpresspayCommandService() && !this.getExpresspayCommandService().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (this.hasLiveTrackMessagingService() && !this.getLiveTrackMessagingService().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (this.hasSportProfileSetupService() && !this.getSportProfileSetupService().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (this.hasHsaDataService() && !this.getHsaDataService().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (this.hasLiveTrackService() && !this.getLiveTrackService().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                // Reached only when every consulted present field passed, including the case where
                // no field is present at all.
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Java serialization calls this to pick the object actually written; this class adds
         * nothing and returns whatever the base class supplies.
         */
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Returns a new empty builder, not one seeded from this message; toBuilder is the seeded
         * form.
         */
        public Smart.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder seeded with this message's fields through mergeFrom; later calls on the builder
         * reassign its own slots and leave this message unchanged.
         */
        public Smart.Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Writes each present field as tag, varint length and nested bytes, in ascending
         * field-number order, which is the order getSerializedSize counted them; absent fields
         * write nothing. Only these 21 fields are written, so fields skipped while parsing do not
         * reappear in the output.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            // The returned size is discarded; the call fills memoizedSerializedSize, and through
            // computeMessageSize asks each present nested message for its size, before
            // writeMessage needs those lengths for its prefixes.
            this.getSerializedSize();
            boolean present;
            if ((this.bitField0_ & 1) == 1) {
                present = true;
            } else {
                present = false;
            }

            if (present) {
                // Writes tag 10, the length of calendarEventsService_ in bytes, then its bytes.
                output.writeMessage(1, this.calendarEventsService_);
            }

            if ((this.bitField0_ & 2) == 2) {
                present = true;
            } else {
                present = false;
            }

            if (present) {
                // Tag 18, field 2.
                output.writeMessage(2, this.connectIqHttpService_);
            }

            if ((this.bitField0_ & 4) == 4) {
                present = true;
            } else {
                present = false;
            }

            if (present) {
                output.writeMessage(3, this.connectIqInstalledAppsService_);
            }

            if ((this.bitField0_ & 8) == 8) {
                present = true;
            } else {
                present = false;
            }

            if (present) {
                output.writeMessage(4, this.connectIqAppSettingsService_);
            }

            if ((this.bitField0_ & 16) == 16) {
                present = true;
            } else {
                present = false;
            }

            if (present) {
                // Tag 42, field 5.
                output.writeMessage(5, this.internationalGolfService_);
            }

            if ((this.bitField0_ & 32) == 32) {
                present = true;
            } else {
                present = false;
            }

            if (present) {
                output.writeMessage(6, this.swingSensorService_);
            }

            if ((this.bitField0_ & 64) == 64) {
                present = true;
            } else {
                present = false;
            }

            if (present) {
                output.writeMessage(7, this.dataTransferService_);
            }

            if ((this.bitField0_ & 128) == 128) {
                present = true;
            } else {
                present = false;
            }

            if (present) {
                output.writeMessage(8, this.deviceStatusService_);
            }

            if ((this.bitField0_ & 256) == 256) {
                present = true;
            } else {
                present = false;
            }

            if (present) {
                output.writeMessage(9, this.incidentDetectionService_);
            }

            if ((this.bitField0_ & 512) == 512) {
                present = true;
            } else {
                present = false;
            }

            if (present) {
                // Tag 82, field 10.
                output.writeMessage(10, this.audioPromptsService_);
            }

            if ((this.bitField0_ & 1024) == 1024) {
                present = true;
            } else {
                present = false;
            }

            if (present) {
                output.writeMessage(11, this.wifiSetupService_);
            }

            if ((this.bitField0_ & 2048) == 2048) {
                present = true;
            } else {
                present = false;
            }

            if (present) {
                output.writeMessage(12, this.findMyWatchService_);
            }

            if ((this.bitField0_ & 4096) == 4096) {
                present = true;
            } else {
                present = false;
            }

            if (present) {
                // Tag 106, field 13.
                output.writeMessage(13, this.coreService_);
            }

            if ((this.bitField0_ & 8192) == 8192) {
                present = true;
            } else {
                present = false;
            }

            if (present) {
                output.writeMessage(14, this.groupLiveTrackService_);
            }

            if ((this.bitField0_ & 16384) == 16384) {
                present = true;
            } else {
                present = false;
            }

            if (present) {
                output.writeMessage(15, this.expresspayCommandService_);
            }

            if ((this.bitField0_ & 32768) == 32768) {
                present = true;
            } else {
                present = false;
            }

            if (present) {
                // Tag 130, written as two bytes (0x82 0x01), field 16.
                output.writeMessage(16, this.smsNotificationService_);
            }

            if ((this.bitField0_ & 65536) == 65536) {
                present = true;
            } else {
                present = false;
            }

            if (present) {
                output.writeMessage(17, this.liveTrackMessagingService_);
            }

            if ((this.bitField0_ & 131072) == 131072) {
                present = true;
            } else {
                present = false;
            }

            if (present) {
                output.writeMessage(18, this.instantInputService_);
            }

            if ((this.bitField0_ & 262144) == 262144) {
                present = true;
            } else {
                present = false;
            }

            if (present) {
                output.writeMessage(19, this.sportProfileSetupService_);
            }

            if ((this.bitField0_ & 524288) == 524288) {
                present = true;
            } else {
                present = false;
            }

            if (present) {
                output.writeMessage(20, this.hsaDataService_);
            }

            if ((this.bitField0_ & 1048576) == 1048576) {
                present = true;
            } else {
                present = false;
            }

            if (present) {
                // Tag 170, field 21, always the last field written when present.
                output.writeMessage(21, this.liveTrackService_);
            }
        }

        /**
         * Mutable companion of Smart that holds the field values and presence bits between set,
         * merge, clear and parse calls; build and buildPartial copy them into a new Smart, and the
         * builder keeps its own state afterwards, so it can keep building.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Smart, Smart.Builder> implements SmartOrBuilder {
            /**
             * Same layout as Smart.bitField0_: set by the set and merge methods, cleared by the
             * clear methods, copied bit for bit by buildPartial.
             */
            private int bitField0_;
            private GDIAudioPromptsProto.AudioPromptsService audioPromptsService_;
            private GDICalendarProto.CalendarService calendarEventsService_;
            private GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService connectIqAppSettingsService_;
            private GDIConnectIQHTTPProto.ConnectIQHTTPService connectIqHttpService_;
            private GDIConnectIQInstalledApps.ConnectIQInstalledAppsService connectIqInstalledAppsService_;
            private GDICore.CoreService coreService_;
            private GDIDataTransferProto.DataTransferService dataTransferService_;
            private GDIDeviceStatus.DeviceStatusService deviceStatusService_;
            private GDIExpresspayCommand.ExpresspayCommandService expresspayCommandService_;
            private GDIFindMyWatch.FindMyWatchService findMyWatchService_;
            private GDIGroupLiveTrack.GroupLiveTrackService groupLiveTrackService_;
            private GDIHSAData.HSADataService hsaDataService_;
            private GDIIncidentDetectionProto.IncidentDetectionService incidentDetectionService_;
            private GDIInstantInput.InstantInputService instantInputService_;
            private GDIInternationalGolf.InternationalGolfService internationalGolfService_;
            private GDILiveTrackMessagingProto.LiveTrackMessagingService liveTrackMessagingService_;
            private GDILiveTrackProto.LiveTrackService liveTrackService_;
            private GDISmsNotificationProto.SmsNotificationService smsNotificationService_;
            private GDISportProfileSetup.SportProfileSetupService sportProfileSetupService_;
            private GDISwingSensor.SwingSensorService swingSensorService_;
            private GDIWifiSetup.WifiSetupService wifiSetupService_;

            /**
             * Puts every slot at its type's default instance, so getters never return null and
             * each merge method's reference check against the default instance works from the
             * first call; bitField0_ starts at 0.
             */
            private Builder() {
                this.calendarEventsService_ = GDICalendarProto.CalendarService.getDefaultInstance();
                this.connectIqHttpService_ = GDIConnectIQHTTPProto.ConnectIQHTTPService.getDefaultInstance();
                this.connectIqInstalledAppsService_ = GDIConnectIQInstalledApps.ConnectIQInstalledAppsService.getDefaultInstance();
                this.connectIqAppSettingsService_ = GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService.getDefaultInstance();
                this.internationalGolfService_ = GDIInternationalGolf.InternationalGolfService.getDefaultInstance();
                this.swingSensorService_ = GDISwingSensor.SwingSensorService.getDefaultInstance();
                this.dataTransferService_ = GDIDataTransferProto.DataTransferService.getDefaultInstance();
                this.deviceStatusService_ = GDIDeviceStatus.DeviceStatusService.getDefaultInstance();
                this.incidentDetectionService_ = GDIIncidentDetectionProto.IncidentDetectionService.getDefaultInstance();
                this.audioPromptsService_ = GDIAudioPromptsProto.AudioPromptsService.getDefaultInstance();
                this.wifiSetupService_ = GDIWifiSetup.WifiSetupService.getDefaultInstance();
                this.findMyWatchService_ = GDIFindMyWatch.FindMyWatchService.getDefaultInstance();
                this.coreService_ = GDICore.CoreService.getDefaultInstance();
                this.groupLiveTrackService_ = GDIGroupLiveTrack.GroupLiveTrackService.getDefaultInstance();
                this.expresspayCommandService_ = GDIExpresspayCommand.ExpresspayCommandService.getDefaultInstance();
                this.smsNotificationService_ = GDISmsNotificationProto.SmsNotificationService.getDefaultInstance();
                this.liveTrackMessagingService_ = GDILiveTrackMessagingProto.LiveTrackMessagingService.getDefaultInstance();
                this.instantInputService_ = GDIInstantInput.InstantInputService.getDefaultInstance();
                this.sportProfileSetupService_ = GDISportProfileSetup.SportProfileSetupService.getDefaultInstance();
                this.hsaDataService_ = GDIHSAData.HSADataService.getDefaultInstance();
                this.liveTrackService_ = GDILiveTrackProto.LiveTrackService.getDefaultInstance();
                this.maybeForceBuilderInitialization();
            }

            /**
             * Used by the parse methods: builds without the check, then checks, and rewraps a
             * failure as InvalidProtocolBufferException so callers see the checked exception those
             * methods declare.
             */
            private com.garmin.proto.generated.GDISmartProto.Smart buildParsed() throws InvalidProtocolBufferException {
                com.garmin.proto.generated.GDISmartProto.Smart result = this.buildPartial();
                if (result.isInitialized()) {
                    return result;
                } else {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
            }

            /**
             * Single place where builders are made; newBuilder and clone both go through it.
             */
            private static com.garmin.proto.generated.GDISmartProto.Smart.Builder create() {
                com.garmin.proto.generated.GDISmartProto.Smart.Builder builder = new Smart.Builder();
                return builder;
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Resets field 10 and clears its bit: -513 is ~512, every bit but bit 9, so a mask of
             * 513 becomes 1.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder clearAudioPromptsService() {
                this.audioPromptsService_ = GDIAudioPromptsProto.AudioPromptsService.getDefaultInstance();
                this.bitField0_ &= -513;
                return this;
            }

            /**
             * -2 is ~1 and clears only bit 0; a mask of 4097 becomes 4096.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder clearCalendarEventsService() {
                this.calendarEventsService_ = GDICalendarProto.CalendarService.getDefaultInstance();
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * -9 is ~8 and clears only bit 3, field 4.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder clearConnectIqAppSettingsService() {
                this.connectIqAppSettingsService_ = GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService.getDefaultInstance();
                this.bitField0_ &= -9;
                return this;
            }

            /**
             * -3 is ~2 and clears only bit 1, field 2.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder clearConnectIqHttpService() {
                this.connectIqHttpService_ = GDIConnectIQHTTPProto.ConnectIQHTTPService.getDefaultInstance();
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * -5 is ~4 and clears only bit 2, field 3.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder clearConnectIqInstalledAppsService() {
                this.connectIqInstalledAppsService_ = GDIConnectIQInstalledApps.ConnectIQInstalledAppsService.getDefaultInstance();
                this.bitField0_ &= -5;
                return this;
            }

            /**
             * -4097 is ~4096 and clears only bit 12; a mask of 4097 becomes 1.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder clearCoreService() {
                this.coreService_ = GDICore.CoreService.getDefaultInstance();
                this.bitField0_ &= -4097;
                return this;
            }

            /**
             * -65 is ~64 and clears only bit 6, field 7.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder clearDataTransferService() {
                this.dataTransferService_ = GDIDataTransferProto.DataTransferService.getDefaultInstance();
                this.bitField0_ &= -65;
                return this;
            }

            /**
             * -129 is ~128 and clears only bit 7, field 8.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder clearDeviceStatusService() {
                this.deviceStatusService_ = GDIDeviceStatus.DeviceStatusService.getDefaultInstance();
                this.bitField0_ &= -129;
                return this;
            }

            /**
             * -16385 is ~16384 and clears only bit 14, field 15.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder clearExpresspayCommandService() {
                this.expresspayCommandService_ = GDIExpresspayCommand.ExpresspayCommandService.getDefaultInstance();
                this.bitField0_ &= -16385;
                return this;
            }

            /**
             * -2049 is ~2048 and clears only bit 11, field 12.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder clearFindMyWatchService() {
                this.findMyWatchService_ = GDIFindMyWatch.FindMyWatchService.getDefaultInstance();
                this.bitField0_ &= -2049;
                return this;
            }

            /**
             * -8193 is ~8192 and clears only bit 13, field 14.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder clearGroupLiveTrackService() {
                this.groupLiveTrackService_ = GDIGroupLiveTrack.GroupLiveTrackService.getDefaultInstance();
                this.bitField0_ &= -8193;
                return this;
            }

            /**
             * -524289 is ~524288 and clears only bit 19, field 20.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder clearHsaDataService() {
                this.hsaDataService_ = GDIHSAData.HSADataService.getDefaultInstance();
                this.bitField0_ &= -524289;
                return this;
            }

            /**
             * -257 is ~256 and clears only bit 8, field 9.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder clearIncidentDetectionService() {
                this.incidentDetectionService_ = GDIIncidentDetectionProto.IncidentDetectionService.getDefaultInstance();
                this.bitField0_ &= -257;
                return this;
            }

            /**
             * -131073 is ~131072 and clears only bit 17, field 18.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder clearInstantInputService() {
                this.instantInputService_ = GDIInstantInput.InstantInputService.getDefaultInstance();
                this.bitField0_ &= -131073;
                return this;
            }

            /**
             * -17 is ~16 and clears only bit 4, field 5.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder clearInternationalGolfService() {
                this.internationalGolfService_ = GDIInternationalGolf.InternationalGolfService.getDefaultInstance();
                this.bitField0_ &= -17;
                return this;
            }

            /**
             * -65537 is ~65536 and clears only bit 16, field 17.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder clearLiveTrackMessagingService() {
                this.liveTrackMessagingService_ = GDILiveTrackMessagingProto.LiveTrackMessagingService.getDefaultInstance();
                this.bitField0_ &= -65537;
                return this;
            }

            /**
             * -1048577 is ~1048576 and clears only bit 20, field 21.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder clearLiveTrackService() {
                this.liveTrackService_ = GDILiveTrackProto.LiveTrackService.getDefaultInstance();
                this.bitField0_ &= -1048577;
                return this;
            }

            /**
             * -32769 is ~32768 and clears only bit 15, field 16.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder clearSmsNotificationService() {
                this.smsNotificationService_ = GDISmsNotificationProto.SmsNotificationService.getDefaultInstance();
                this.bitField0_ &= -32769;
                return this;
            }

            /**
             * -262145 is ~262144 and clears only bit 18, field 19.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder clearSportProfileSetupService() {
                this.sportProfileSetupService_ = GDISportProfileSetup.SportProfileSetupService.getDefaultInstance();
                this.bitField0_ &= -262145;
                return this;
            }

            /**
             * -33 is ~32 and clears only bit 5, field 6.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder clearSwingSensorService() {
                this.swingSensorService_ = GDISwingSensor.SwingSensorService.getDefaultInstance();
                this.bitField0_ &= -33;
                return this;
            }

            /**
             * -1025 is ~1024 and clears only bit 10, field 11.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder clearWifiSetupService() {
                this.wifiSetupService_ = GDIWifiSetup.WifiSetupService.getDefaultInstance();
                this.bitField0_ &= -1025;
                return this;
            }

            /**
             * Returns the builder's current value; an absent field holds the default instance that
             * the constructor or a clear call put there.
             */
            public GDIAudioPromptsProto.AudioPromptsService getAudioPromptsService() {
                return this.audioPromptsService_;
            }

            /**
             * Current value of field 1, used by the parse loop to seed a repeated occurrence.
             */
            public GDICalendarProto.CalendarService getCalendarEventsService() {
                return this.calendarEventsService_;
            }

            public GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService getConnectIqAppSettingsService() {
                return this.connectIqAppSettingsService_;
            }

            public GDIConnectIQHTTPProto.ConnectIQHTTPService getConnectIqHttpService() {
                return this.connectIqHttpService_;
            }

            public GDIConnectIQInstalledApps.ConnectIQInstalledAppsService getConnectIqInstalledAppsService() {
                return this.connectIqInstalledAppsService_;
            }

            /**
             * Current value of field 13; the default instance while bit 4096 is clear.
             */
            public GDICore.CoreService getCoreService() {
                return this.coreService_;
            }

            public GDIDataTransferProto.DataTransferService getDataTransferService() {
                return this.dataTransferService_;
            }

            public GDIDeviceStatus.DeviceStatusService getDeviceStatusService() {
                return this.deviceStatusService_;
            }

            /**
             * Delegates to the static Smart.getDefaultInstance, so builder and message report the
             * same empty instance.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart getDefaultInstanceForType() {
                return com.garmin.proto.generated.GDISmartProto.Smart.getDefaultInstance();
            }

            public GDIExpresspayCommand.ExpresspayCommandService getExpresspayCommandService() {
                return this.expresspayCommandService_;
            }

            public GDIFindMyWatch.FindMyWatchService getFindMyWatchService() {
                return this.findMyWatchService_;
            }

            public GDIGroupLiveTrack.GroupLiveTrackService getGroupLiveTrackService() {
                return this.groupLiveTrackService_;
            }

            public GDIHSAData.HSADataService getHsaDataService() {
                return this.hsaDataService_;
            }

            public GDIIncidentDetectionProto.IncidentDetectionService getIncidentDetectionService() {
                return this.incidentDetectionService_;
            }

            public GDIInstantInput.InstantInputService getInstantInputService() {
                return this.instantInputService_;
            }

            public GDIInternationalGolf.InternationalGolfService getInternationalGolfService() {
                return this.internationalGolfService_;
            }

            public GDILiveTrackMessagingProto.LiveTrackMessagingService getLiveTrackMessagingService() {
                return this.liveTrackMessagingService_;
            }

            /**
             * Current value of field 21; the default instance while bit 1048576 is clear.
             */
            public GDILiveTrackProto.LiveTrackService getLiveTrackService() {
                return this.liveTrackService_;
            }

            public GDISmsNotificationProto.SmsNotificationService getSmsNotificationService() {
                return this.smsNotificationService_;
            }

            public GDISportProfileSetup.SportProfileSetupService getSportProfileSetupService() {
                return this.sportProfileSetupService_;
            }

            public GDISwingSensor.SwingSensorService getSwingSensorService() {
                return this.swingSensorService_;
            }

            /**
             * Current value of field 11; the default instance while bit 1024 is clear.
             */
            public GDIWifiSetup.WifiSetupService getWifiSetupService() {
                return this.wifiSetupService_;
            }

            /**
             * Reads the builder's own mask, which set, merge and clear calls change, so the answer
             * can differ between calls.
             */
            public boolean hasAudioPromptsService() {
                boolean result;
                if ((this.bitField0_ & 512) == 512) {
                    result = true;
                } else {
                    result = false;
                }

                return result;
            }

            /**
             * Bit 1, field 1; the parse loop asks this before seeding a nested builder with an
             * earlier value.
             */
            public boolean hasCalendarEventsService() {
                boolean result;
                if ((this.bitField0_ & 1) == 1) {
                    result = true;
                } else {
                    result = false;
                }

                return result;
            }

            public boolean hasConnectIqAppSettingsService() {
                boolean result;
                if ((this.bitField0_ & 8) == 8) {
                    result = true;
                } else {
                    result = false;
                }

                return result;
            }

            public boolean hasConnectIqHttpService() {
                boolean result;
                if ((this.bitField0_ & 2) == 2) {
                    result = true;
                } else {
                    result = false;
                }

                return result;
            }

            public boolean hasConnectIqInstalledAppsService() {
                boolean result;
                if ((this.bitField0_ & 4) == 4) {
                    result = true;
                } else {
                    result = false;
                }

                return result;
            }

            /**
             * Bit 4096, field 13; true right after setCoreService or mergeCoreService, false after
             * clearCoreService.
             */
            public boolean hasCoreService() {
                boolean result;
                if ((this.bitField0_ & 4096) == 4096) {
                    result = true;
                } else {
                    result = false;
                }

                return result;
            }

            public boolean hasDataTransferService() {
                boolean result;
                if ((this.bitField0_ & 64) == 64) {
                    result = true;
                } else {
                    result = false;
                }

                return result;
            }

            public boolean hasDeviceStatusService() {
                boolean result;
                if ((this.bitField0_ & 128) == 128) {
                    result = true;
                } else {
                    result = false;
                }

                return result;
            }

            public boolean hasExpresspayCommandService() {
                boolean result;
                if ((this.bitField0_ & 16384) == 16384) {
                    result = true;
                } else {
                    result = false;
                }

                return result;
            }

            public boolean hasFindMyWatchService() {
                boolean result;
                if ((this.bitField0_ & 2048) == 2048) {
                    result = true;
                } else {
                    result = false;
                }

                return result;
            }

            public boolean hasGroupLiveTrackService() {
                boolean result;
                if ((this.bitField0_ & 8192) == 8192) {
                    result = true;
                } else {
                    result = false;
                }

                return result;
            }

            public boolean hasHsaDataService() {
                boolean result;
                if ((this.bitField0_ & 524288) == 524288) {
                    result = true;
                } else {
                    result = false;
                }

                return result;
            }

            public boolean hasIncidentDetectionService() {
                boolean result;
                if ((this.bitField0_ & 256) == 256) {
                    result = true;
                } else {
                    result = false;
                }

                return result;
            }

            public boolean hasInstantInputService() {
                boolean result;
                if ((this.bitField0_ & 131072) == 131072) {
                    result = true;
                } else {
                    result = false;
                }

                return result;
            }

            public boolean hasInternationalGolfService() {
                boolean result;
                if ((this.bitField0_ & 16) == 16) {
                    result = true;
                } else {
                    result = false;
                }

                return result;
            }

            public boolean hasLiveTrackMessagingService() {
                boolean result;
                if ((this.bitField0_ & 65536) == 65536) {
                    result = true;
                } else {
                    result = false;
                }

                return result;
            }

            /**
             * Bit 1048576, field 21.
             */
            public boolean hasLiveTrackService() {
                boolean result;
                if ((this.bitField0_ & 1048576) == 1048576) {
                    result = true;
                } else {
                    result = false;
                }

                return result;
            }

            public boolean hasSmsNotificationService() {
                boolean result;
                if ((this.bitField0_ & 32768) == 32768) {
                    result = true;
                } else {
                    result = false;
                }

                return result;
            }

            public boolean hasSportProfileSetupService() {
                boolean result;
                if ((this.bitField0_ & 262144) == 262144) {
                    result = true;
                } else {
                    result = false;
                }

                return result;
            }

            public boolean hasSwingSensorService() {
                boolean result;
                if ((this.bitField0_ & 32) == 32) {
                    result = true;
                } else {
                    result = false;
                }

                return result;
            }

            public boolean hasWifiSetupService() {
                boolean result;
                if ((this.bitField0_ & 1024) == 1024) {
                    result = true;
                } else {
                    result = false;
                }

                return result;
            }

            /**
             * Runs the same 17 checks as Smart.isInitialized but recomputes them on every call
             * with no cache, since the builder's fields can change between calls.
             */
            public final boolean isInitialized() {
                if (this.hasConnectIqHttpService() && !this.getConnectIqHttpService().isInitialized()) {
                    return false;
                } else if (this.hasConnectIqInstalledAppsService() && !this.getConnectIqInstalledAppsService().isInitialized()) {
                    return false;
                } else if (this.hasConnectIqAppSettingsService() && !this.getConnectIqAppSettingsService().isInitialized()) {
                    return false;
                } else if (this.hasInternationalGolfService() && !this.getInternationalGolfService().isInitialized()) {
                    return false;
                } else if (this.hasSwingSensorService() && !this.getSwingSensorService().isInitialized()) {
                    return false;
                } else if (this.hasDataTransferService() && !this.getDataTransferService().isInitialized()) {
                    return false;
                } else if (this.hasDeviceStatusService() && !this.getDeviceStatusService().isInitialized()) {
                    return false;
                } else if (this.hasIncidentDetectionService() && !this.getIncidentDetectionService().isInitialized()) {
                    return false;
                } else if (this.hasAudioPromptsService() && !this.getAudioPromptsService().isInitialized()) {
                    return false;
                } else if (this.hasWifiSetupService() && !this.getWifiSetupService().isInitialized()) {
                    return false;
                } else if (this.hasCoreService() && !this.getCoreService().isInitialized()) {
                    return false;
                } else if (this.hasGroupLiveTrackService() && !this.getGroupLiveTrackService().isInitialized()) {
                    return false;
                } else if (this.hasExpresspayCommandService() && !this.getExpresspayCommandService().isInitialized()) {
                    return false;
                } else if (this.hasLiveTrackMessagingService() && !this.getLiveTrackMessagingService().isInitialized()) {
                    return false;
                } else if (this.hasSportProfileSetupService() && !this.getSportProfileSetupService().isInitialized()) {
                    return false;
                } else if (this.hasHsaDataService() && !this.getHsaDataService().isInitialized()) {
                    return false;
                } else {
                    // The last check folded into the return: true when liveTrackService is absent
                    // or reports itself initialized.
                    return !this.hasLiveTrackService() || this.getLiveTrackService().isInitialized();
                }
            }

            /**
             * Combines a value into field 10. If the field is present and holds something other
             * than the default instance, the argument is merged over a copy of the current value;
             * otherwise the argument itself is stored by reference. Either way bit 512 ends up
             * set, so merging marks the field present.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder mergeAudioPromptsService(GDIAudioPromptsProto.AudioPromptsService audioPromptsService) {
                // The reference check against the default instance takes the shortcut: merging
                // into an empty message would just reproduce the argument, so it is stored
                // directly.
                if ((this.bitField0_ & 512) == 512 && this.audioPromptsService_ != GDIAudioPromptsProto.AudioPromptsService.getDefaultInstance()) {
                    // Copies the current value into a nested builder and merges the argument over
                    // it; buildPartial skips the nested initialization check, which happens later
                    // in build or buildParsed.
                    this.audioPromptsService_ = GDIAudioPromptsProto.AudioPromptsService.newBuilder(this.audioPromptsService_).mergeFrom(audioPromptsService).buildPartial();
                } else {
                    this.audioPromptsService_ = audioPromptsService;
                }

                // Set after both branches, so the field counts as present even when it was absent
                // before.
                this.bitField0_ |= 512;
                return this;
            }

            /**
             * Combines into field 1 the same way: nested merge when present and not the default
             * instance, plain store otherwise, then bit 1 is set.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder mergeCalendarEventsService(GDICalendarProto.CalendarService calendarService) {
                if ((this.bitField0_ & 1) == 1 && this.calendarEventsService_ != GDICalendarProto.CalendarService.getDefaultInstance()) {
                    this.calendarEventsService_ = GDICalendarProto.CalendarService.newBuilder(this.calendarEventsService_).mergeFrom(calendarService).buildPartial();
                } else {
                    this.calendarEventsService_ = calendarService;
                }

                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Combines into field 4; bit 8 is set afterwards in either branch.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder mergeConnectIqAppSettingsService(
                    GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService connectIQAppSettingsService) {
                if ((this.bitField0_ & 8) == 8
                        && this.connectIqAppSettingsService_ != GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService.getDefaultInstance()) {
                    this.connectIqAppSettingsService_ = GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService.newBuilder(this.connectIqAppSettingsService_).mergeFrom(connectIQAppSettingsService).buildPartial();
                } else {
                    this.connectIqAppSettingsService_ = connectIQAppSettingsService;
                }

                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Combines into field 2; bit 2 is set afterwards in either branch.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder mergeConnectIqHttpService(
                    GDIConnectIQHTTPProto.ConnectIQHTTPService connectIQHTTPService) {
                if ((this.bitField0_ & 2) == 2
                        && this.connectIqHttpService_ != GDIConnectIQHTTPProto.ConnectIQHTTPService.getDefaultInstance()) {
                    this.connectIqHttpService_ = GDIConnectIQHTTPProto.ConnectIQHTTPService.newBuilder(this.connectIqHttpService_).mergeFrom(connectIQHTTPService).buildPartial();
                } else {
                    this.connectIqHttpService_ = connectIQHTTPService;
                }

                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Combines into field 3; bit 4 is set afterwards in either branch.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder mergeConnectIqInstalledAppsService(
                    GDIConnectIQInstalledApps.ConnectIQInstalledAppsService connectIQInstalledAppsService) {
                if ((this.bitField0_ & 4) == 4
                        && this.connectIqInstalledAppsService_ != GDIConnectIQInstalledApps.ConnectIQInstalledAppsService.getDefaultInstance()) {
                    this.connectIqInstalledAppsService_ = GDIConnectIQInstalledApps.ConnectIQInstalledAppsService.newBuilder(this.connectIqInstalledAppsService_).mergeFrom(connectIQInstalledAppsService).buildPartial();
                } else {
                    this.connectIqInstalledAppsService_ = connectIQInstalledAppsService;
                }

                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Combines into field 13. Example: with coreService_ absent the argument is stored as
             * is; called again, the second value is merged over the first, and bit 4096 stays set.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder mergeCoreService(GDICore.CoreService coreService) {
                if ((this.bitField0_ & 4096) == 4096 && this.coreService_ != GDICore.CoreService.getDefaultInstance()) {
                    this.coreService_ = GDICore.CoreService.newBuilder(this.coreService_).mergeFrom(coreService).buildPartial();
                } else {
                    this.coreService_ = coreService;
                }

                this.bitField0_ |= 4096;
                return this;
            }

            /**
             * Combines into field 7; bit 64 is set afterwards in either branch.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder mergeDataTransferService(GDIDataTransferProto.DataTransferService dataTransferService) {
                if ((this.bitField0_ & 64) == 64
                        && this.dataTransferService_ != GDIDataTransferProto.DataTransferService.getDefaultInstance()) {
                    this.dataTransferService_ = GDIDataTransferProto.DataTransferService.newBuilder(this.dataTransferService_).mergeFrom(dataTransferService).buildPartial();
                } else {
                    this.dataTransferService_ = dataTransferService;
                }

                this.bitField0_ |= 64;
                return this;
            }

            /**
             * Combines into field 8; bit 128 is set afterwards in either branch.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder mergeDeviceStatusService(GDIDeviceStatus.DeviceStatusService deviceStatusService) {
                if ((this.bitField0_ & 128) == 128
                        && this.deviceStatusService_ != GDIDeviceStatus.DeviceStatusService.getDefaultInstance()) {
                    this.deviceStatusService_ = GDIDeviceStatus.DeviceStatusService.newBuilder(this.deviceStatusService_).mergeFrom(deviceStatusService).buildPartial();
                } else {
                    this.deviceStatusService_ = deviceStatusService;
                }

                this.bitField0_ |= 128;
                return this;
            }

            /**
             * Combines into field 15; bit 16384 is set afterwards in either branch.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder mergeExpresspayCommandService(
                    GDIExpresspayCommand.ExpresspayCommandService expresspayCommandService) {
                if ((this.bitField0_ & 16384) == 16384
                        && this.expresspayCommandService_ != GDIExpresspayCommand.ExpresspayCommandService.getDefaultInstance()) {
                    this.expresspayCommandService_ = GDIExpresspayCommand.ExpresspayCommandService.newBuilder(this.expresspayCommandService_).mergeFrom(expresspayCommandService).buildPartial();
                } else {
                    this.expresspayCommandService_ = expresspayCommandService;
                }

                this.bitField0_ |= 16384;
                return this;
            }

            /**
             * Combines into field 12; bit 2048 is set afterwards in either branch.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder mergeFindMyWatchService(GDIFindMyWatch.FindMyWatchService findMyWatchService) {
                if ((this.bitField0_ & 2048) == 2048
                        && this.findMyWatchService_ != GDIFindMyWatch.FindMyWatchService.getDefaultInstance()) {
                    this.findMyWatchService_ = GDIFindMyWatch.FindMyWatchService.newBuilder(this.findMyWatchService_).mergeFrom(findMyWatchService).buildPartial();
                } else {
                    this.findMyWatchService_ = findMyWatchService;
                }

                this.bitField0_ |= 2048;
                return this;
            }

            /**
             * Combines into field 14; bit 8192 is set afterwards in either branch.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder mergeGroupLiveTrackService(
                    GDIGroupLiveTrack.GroupLiveTrackService groupLiveTrackService) {
                if ((this.bitField0_ & 8192) == 8192
                        && this.groupLiveTrackService_ != GDIGroupLiveTrack.GroupLiveTrackService.getDefaultInstance()) {
                    this.groupLiveTrackService_ = GDIGroupLiveTrack.GroupLiveTrackService.newBuilder(this.groupLiveTrackService_).mergeFrom(groupLiveTrackService).buildPartial();
                } else {
                    this.groupLiveTrackService_ = groupLiveTrackService;
                }

                this.bitField0_ |= 8192;
                return this;
            }

            /**
             * Combines into field 20; bit 524288 is set afterwards in either branch.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder mergeHsaDataService(GDIHSAData.HSADataService hSADataService) {
                if ((this.bitField0_ & 524288) == 524288
                        && this.hsaDataService_ != GDIHSAData.HSADataService.getDefaultInstance()) {
                    this.hsaDataService_ = GDIHSAData.HSADataService.newBuilder(this.hsaDataService_).mergeFrom(hSADataService).buildPartial();
                } else {
                    this.hsaDataService_ = hSADataService;
                }

                this.bitField0_ |= 524288;
                return this;
            }

            /**
             * Combines into field 9; bit 256 is set afterwards in either branch.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder mergeIncidentDetectionService(
                    GDIIncidentDetectionProto.IncidentDetectionService incidentDetectionService) {
                if ((this.bitField0_ & 256) == 256
                        && this.incidentDetectionService_ != GDIIncidentDetectionProto.IncidentDetectionService.getDefaultInstance()) {
                    this.incidentDetectionService_ = GDIIncidentDetectionProto.IncidentDetectionService.newBuilder(this.incidentDetectionService_).mergeFrom(incidentDetectionService).buildPartial();
                } else {
                    this.incidentDetectionService_ = incidentDetectionService;
                }

                this.bitField0_ |= 256;
                return this;
            }

            /**
             * Combines into field 18; bit 131072 is set afterwards in either branch.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder mergeInstantInputService(
                    GDIInstantInput.InstantInputService instantInputService) {
                if ((this.bitField0_ & 131072) == 131072
                        && this.instantInputService_ != GDIInstantInput.InstantInputService.getDefaultInstance()) {
                    this.instantInputService_ = GDIInstantInput.InstantInputService.newBuilder(this.instantInputService_).mergeFrom(instantInputService).buildPartial();
                } else {
                    this.instantInputService_ = instantInputService;
                }

                this.bitField0_ |= 131072;
                return this;
            }

            /**
             * Combines into field 5; bit 16 is set afterwards in either branch.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder mergeInternationalGolfService(
                    GDIInternationalGolf.InternationalGolfService internationalGolfService) {
                if ((this.bitField0_ & 16) == 16
                        && this.internationalGolfService_ != GDIInternationalGolf.InternationalGolfService.getDefaultInstance()) {
                    this.internationalGolfService_ = GDIInternationalGolf.InternationalGolfService.newBuilder(this.internationalGolfService_).mergeFrom(internationalGolfService).buildPartial();
                } else {
                    this.internationalGolfService_ = internationalGolfService;
                }

                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Combines into field 17; bit 65536 is set afterwards in either branch.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder mergeLiveTrackMessagingService(
                    GDILiveTrackMessagingProto.LiveTrackMessagingService liveTrackMessagingService) {
                if ((this.bitField0_ & 65536) == 65536
                        && this.liveTrackMessagingService_ != GDILiveTrackMessagingProto.LiveTrackMessagingService.getDefaultInstance()) {
                    this.liveTrackMessagingService_ = GDILiveTrackMessagingProto.LiveTrackMessagingService.newBuilder(this.liveTrackMessagingService_).mergeFrom(liveTrackMessagingService).buildPartial();
                } else {
                    this.liveTrackMessagingService_ = liveTrackMessagingService;
                }

                this.bitField0_ |= 65536;
                return this;
            }

            /**
             * Combines into field 21; bit 1048576 is set afterwards in either branch.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder mergeLiveTrackService(GDILiveTrackProto.LiveTrackService liveTrackService) {
                if ((this.bitField0_ & 1048576) == 1048576
                        && this.liveTrackService_ != GDILiveTrackProto.LiveTrackService.getDefaultInstance()) {
                    this.liveTrackService_ = GDILiveTrackProto.LiveTrackService.newBuilder(this.liveTrackService_).mergeFrom(liveTrackService).buildPartial();
                } else {
                    this.liveTrackService_ = liveTrackService;
                }

                this.bitField0_ |= 1048576;
                return this;
            }

            /**
             * Combines into field 16; bit 32768 is set afterwards in either branch.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder mergeSmsNotificationService(
                    GDISmsNotificationProto.SmsNotificationService smsNotificationService) {
                if ((this.bitField0_ & 32768) == 32768
                        && this.smsNotificationService_ != GDISmsNotificationProto.SmsNotificationService.getDefaultInstance()) {
                    this.smsNotificationService_ = GDISmsNotificationProto.SmsNotificationService.newBuilder(this.smsNotificationService_).mergeFrom(smsNotificationService).buildPartial();
                } else {
                    this.smsNotificationService_ = smsNotificationService;
                }

                this.bitField0_ |= 32768;
                return this;
            }

            /**
             * Combines into field 19; bit 262144 is set afterwards in either branch.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder mergeSportProfileSetupService(
                    GDISportProfileSetup.SportProfileSetupService sportProfileSetupService) {
                if ((this.bitField0_ & 262144) == 262144
                        && this.sportProfileSetupService_ != GDISportProfileSetup.SportProfileSetupService.getDefaultInstance()) {
                    this.sportProfileSetupService_ = GDISportProfileSetup.SportProfileSetupService.newBuilder(this.sportProfileSetupService_).mergeFrom(sportProfileSetupService).buildPartial();
                } else {
                    this.sportProfileSetupService_ = sportProfileSetupService;
                }

                this.bitField0_ |= 262144;
                return this;
            }

            /**
             * Combines into field 6; bit 32 is set afterwards in either branch.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder mergeSwingSensorService(GDISwingSensor.SwingSensorService swingSensorService) {
                if ((this.bitField0_ & 32) == 32
                        && this.swingSensorService_ != GDISwingSensor.SwingSensorService.getDefaultInstance()) {
                    this.swingSensorService_ = GDISwingSensor.SwingSensorService.newBuilder(this.swingSensorService_).mergeFrom(swingSensorService).buildPartial();
                } else {
                    this.swingSensorService_ = swingSensorService;
                }

                this.bitField0_ |= 32;
                return this;
            }

            /**
             * Combines into field 11; bit 1024 is set afterwards in either branch.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder mergeWifiSetupService(GDIWifiSetup.WifiSetupService wifiSetupService) {
                if ((this.bitField0_ & 1024) == 1024
                        && this.wifiSetupService_ != GDIWifiSetup.WifiSetupService.getDefaultInstance()) {
                    this.wifiSetupService_ = GDIWifiSetup.WifiSetupService.newBuilder(this.wifiSetupService_).mergeFrom(wifiSetupService).buildPartial();
                } else {
                    this.wifiSetupService_ = wifiSetupService;
                }

                this.bitField0_ |= 1024;
                return this;
            }

            /**
             * Replaces field 10 with the nested builder's result; build on that builder throws
             * when its own message is not initialized, and in that case neither the field nor bit
             * 512 changes.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setAudioPromptsService(GDIAudioPromptsProto.AudioPromptsService.Builder builder) {
                this.audioPromptsService_ = builder.build();
                this.bitField0_ |= 512;
                return this;
            }

            /**
             * Replaces field 10 outright, with no merging, and marks it present.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setAudioPromptsService(GDIAudioPromptsProto.AudioPromptsService audioPromptsService) {
                // A null argument throws NullPointerException before anything is assigned, leaving
                // the field and its bit as they were.
                if (audioPromptsService != null) {
                    this.audioPromptsService_ = audioPromptsService;
                    this.bitField0_ |= 512;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            /**
             * Replaces field 1 with the nested builder's built result and sets bit 1.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setCalendarEventsService(GDICalendarProto.CalendarService.Builder builder) {
                this.calendarEventsService_ = builder.build();
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Replaces field 1; null throws before any change. The parse loop uses this overload
             * with values that buildPartial produced.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setCalendarEventsService(GDICalendarProto.CalendarService calendarService) {
                if (calendarService != null) {
                    this.calendarEventsService_ = calendarService;
                    this.bitField0_ |= 1;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            /**
             * Replaces field 4 with the built result and sets bit 8.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setConnectIqAppSettingsService(
                    GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService.Builder builder) {
                this.connectIqAppSettingsService_ = builder.build();
                this.bitField0_ |= 8;
                return this;
            }

            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setConnectIqAppSettingsService(
                    GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService connectIQAppSettingsService) {
                if (connectIQAppSettingsService != null) {
                    this.connectIqAppSettingsService_ = connectIQAppSettingsService;
                    this.bitField0_ |= 8;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            /**
             * Replaces field 2 with the built result and sets bit 2.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setConnectIqHttpService(GDIConnectIQHTTPProto.ConnectIQHTTPService.Builder builder) {
                this.connectIqHttpService_ = builder.build();
                this.bitField0_ |= 2;
                return this;
            }

            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setConnectIqHttpService(GDIConnectIQHTTPProto.ConnectIQHTTPService connectIQHTTPService) {
                if (connectIQHTTPService != null) {
                    this.connectIqHttpService_ = connectIQHTTPService;
                    this.bitField0_ |= 2;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setConnectIqInstalledAppsService(
                    GDIConnectIQInstalledApps.ConnectIQInstalledAppsService.Builder builder) {
                this.connectIqInstalledAppsService_ = builder.build();
                this.bitField0_ |= 4;
                return this;
            }

            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setConnectIqInstalledAppsService(
                    GDIConnectIQInstalledApps.ConnectIQInstalledAppsService connectIQInstalledAppsService) {
                if (connectIQInstalledAppsService != null) {
                    this.connectIqInstalledAppsService_ = connectIQInstalledAppsService;
                    this.bitField0_ |= 4;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            /**
             * Replaces field 13 with the built result and sets bit 4096.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setCoreService(GDICore.CoreService.Builder builder) {
                this.coreService_ = builder.build();
                this.bitField0_ |= 4096;
                return this;
            }

            /**
             * Replaces field 13; null throws before any change, otherwise bit 4096 is set.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setCoreService(GDICore.CoreService coreService) {
                if (coreService != null) {
                    this.coreService_ = coreService;
                    this.bitField0_ |= 4096;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            /**
             * Replaces field 7 with the built result and sets bit 64.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setDataTransferService(GDIDataTransferProto.DataTransferService.Builder builder) {
                this.dataTransferService_ = builder.build();
                this.bitField0_ |= 64;
                return this;
            }

            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setDataTransferService(GDIDataTransferProto.DataTransferService dataTransferService) {
                if (dataTransferService != null) {
                    this.dataTransferService_ = dataTransferService;
                    this.bitField0_ |= 64;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setDeviceStatusService(GDIDeviceStatus.DeviceStatusService.Builder builder) {
                this.deviceStatusService_ = builder.build();
                this.bitField0_ |= 128;
                return this;
            }

            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setDeviceStatusService(GDIDeviceStatus.DeviceStatusService deviceStatusService) {
                if (deviceStatusService != null) {
                    this.deviceStatusService_ = deviceStatusService;
                    this.bitField0_ |= 128;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setExpresspayCommandService(GDIExpresspayCommand.ExpresspayCommandService.Builder builder) {
                this.expresspayCommandService_ = builder.build();
                this.bitField0_ |= 16384;
                return this;
            }

            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setExpresspayCommandService(
                    GDIExpresspayCommand.ExpresspayCommandService expresspayCommandService) {
                if (expresspayCommandService != null) {
                    this.expresspayCommandService_ = expresspayCommandService;
                    this.bitField0_ |= 16384;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            /**
             * Replaces field 12 with the built result and sets bit 2048.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setFindMyWatchService(GDIFindMyWatch.FindMyWatchService.Builder builder) {
                this.findMyWatchService_ = builder.build();
                this.bitField0_ |= 2048;
                return this;
            }

            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setFindMyWatchService(GDIFindMyWatch.FindMyWatchService findMyWatchService) {
                if (findMyWatchService != null) {
                    this.findMyWatchService_ = findMyWatchService;
                    this.bitField0_ |= 2048;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setGroupLiveTrackService(GDIGroupLiveTrack.GroupLiveTrackService.Builder builder) {
                this.groupLiveTrackService_ = builder.build();
                this.bitField0_ |= 8192;
                return this;
            }

            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setGroupLiveTrackService(
                    GDIGroupLiveTrack.GroupLiveTrackService groupLiveTrackService) {
                if (groupLiveTrackService != null) {
                    this.groupLiveTrackService_ = groupLiveTrackService;
                    this.bitField0_ |= 8192;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            /**
             * Replaces field 20 with the built result and sets bit 524288.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setHsaDataService(GDIHSAData.HSADataService.Builder builder) {
                this.hsaDataService_ = builder.build();
                this.bitField0_ |= 524288;
                return this;
            }

            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setHsaDataService(GDIHSAData.HSADataService hSADataService) {
                if (hSADataService != null) {
                    this.hsaDataService_ = hSADataService;
                    this.bitField0_ |= 524288;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setIncidentDetectionService(
                    GDIIncidentDetectionProto.IncidentDetectionService.Builder builder) {
                this.incidentDetectionService_ = builder.build();
                this.bitField0_ |= 256;
                return this;
            }

            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setIncidentDetectionService(
                    GDIIncidentDetectionProto.IncidentDetectionService incidentDetectionService) {
                if (incidentDetectionService != null) {
                    this.incidentDetectionService_ = incidentDetectionService;
                    this.bitField0_ |= 256;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setInstantInputService(GDIInstantInput.InstantInputService.Builder builder) {
                this.instantInputService_ = builder.build();
                this.bitField0_ |= 131072;
                return this;
            }

            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setInstantInputService(GDIInstantInput.InstantInputService instantInputService) {
                if (instantInputService != null) {
                    this.instantInputService_ = instantInputService;
                    this.bitField0_ |= 131072;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setInternationalGolfService(GDIInternationalGolf.InternationalGolfService.Builder builder) {
                this.internationalGolfService_ = builder.build();
                this.bitField0_ |= 16;
                return this;
            }

            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setInternationalGolfService(
                    GDIInternationalGolf.InternationalGolfService internationalGolfService) {
                if (internationalGolfService != null) {
                    this.internationalGolfService_ = internationalGolfService;
                    this.bitField0_ |= 16;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setLiveTrackMessagingService(
                    GDILiveTrackMessagingProto.LiveTrackMessagingService.Builder builder) {
                this.liveTrackMessagingService_ = builder.build();
                this.bitField0_ |= 65536;
                return this;
            }

            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setLiveTrackMessagingService(
                    GDILiveTrackMessagingProto.LiveTrackMessagingService liveTrackMessagingService) {
                if (liveTrackMessagingService != null) {
                    this.liveTrackMessagingService_ = liveTrackMessagingService;
                    this.bitField0_ |= 65536;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            /**
             * Replaces field 21 with the built result and sets bit 1048576.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setLiveTrackService(GDILiveTrackProto.LiveTrackService.Builder builder) {
                this.liveTrackService_ = builder.build();
                this.bitField0_ |= 1048576;
                return this;
            }

            /**
             * Replaces field 21; null throws before any change, otherwise bit 1048576 is set.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setLiveTrackService(GDILiveTrackProto.LiveTrackService liveTrackService) {
                if (liveTrackService != null) {
                    this.liveTrackService_ = liveTrackService;
                    this.bitField0_ |= 1048576;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setSmsNotificationService(
                    GDISmsNotificationProto.SmsNotificationService.Builder builder) {
                this.smsNotificationService_ = builder.build();
                this.bitField0_ |= 32768;
                return this;
            }

            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setSmsNotificationService(
                    GDISmsNotificationProto.SmsNotificationService smsNotificationService) {
                if (smsNotificationService != null) {
                    this.smsNotificationService_ = smsNotificationService;
                    this.bitField0_ |= 32768;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setSportProfileSetupService(
                    GDISportProfileSetup.SportProfileSetupService.Builder builder) {
                this.sportProfileSetupService_ = builder.build();
                this.bitField0_ |= 262144;
                return this;
            }

            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setSportProfileSetupService(
                    GDISportProfileSetup.SportProfileSetupService sportProfileSetupService) {
                if (sportProfileSetupService != null) {
                    this.sportProfileSetupService_ = sportProfileSetupService;
                    this.bitField0_ |= 262144;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setSwingSensorService(GDISwingSensor.SwingSensorService.Builder builder) {
                this.swingSensorService_ = builder.build();
                this.bitField0_ |= 32;
                return this;
            }

            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setSwingSensorService(GDISwingSensor.SwingSensorService swingSensorService) {
                if (swingSensorService != null) {
                    this.swingSensorService_ = swingSensorService;
                    this.bitField0_ |= 32;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            /**
             * Replaces field 11 with the built result and sets bit 1024.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setWifiSetupService(GDIWifiSetup.WifiSetupService.Builder builder) {
                this.wifiSetupService_ = builder.build();
                this.bitField0_ |= 1024;
                return this;
            }

            /**
             * Replaces field 11; null throws before any change, otherwise bit 1024 is set.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder setWifiSetupService(GDIWifiSetup.WifiSetupService wifiSetupService) {
                if (wifiSetupService != null) {
                    this.wifiSetupService_ = wifiSetupService;
                    this.bitField0_ |= 1024;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            /**
             * Builds, then runs the message's isInitialized; a failure throws the unchecked
             * UninitializedMessageException, while buildParsed throws a checked exception for the
             * same case.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart build() {
                com.garmin.proto.generated.GDISmartProto.Smart result = this.buildPartial();
                if (result.isInitialized()) {
                    return result;
                } else {
                    throw newUninitializedMessageException(result);
                }
            }

            /**
             * Creates a new Smart and copies every field reference, present or not, plus the mask
             * bit for bit, with no initialization check. The nested messages are shared by
             * reference, not copied; later set or clear calls on this builder reassign its own
             * slots and leave the result alone.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart buildPartial() {
                // The constructor leaves all fields null; every one of them is assigned below
                // before the result is returned.
                com.garmin.proto.generated.GDISmartProto.Smart result = new Smart(this);
                int fromBitField = this.bitField0_;
                int toBitField;
                // Bit 0 seeds toBitField; each later bit is ORed in at the same position, so the
                // mask comes out equal to the builder's.
                if ((fromBitField & 1) == 1) {
                    toBitField = 1;
                } else {
                    toBitField = 0;
                }

                // Copied even when bit 0 is clear, so an absent field still carries the default
                // instance into the message.
                result.calendarEventsService_ = this.calendarEventsService_;
                if ((fromBitField & 2) == 2) {
                    toBitField |= 2;
                }

                result.connectIqHttpService_ = this.connectIqHttpService_;
                if ((fromBitField & 4) == 4) {
                    toBitField |= 4;
                }

                result.connectIqInstalledAppsService_ = this.connectIqInstalledAppsService_;
                if ((fromBitField & 8) == 8) {
                    toBitField |= 8;
                }

                result.connectIqAppSettingsService_ = this.connectIqAppSettingsService_;
                if ((fromBitField & 16) == 16) {
                    toBitField |= 16;
                }

                result.internationalGolfService_ = this.internationalGolfService_;
                if ((fromBitField & 32) == 32) {
                    toBitField |= 32;
                }

                result.swingSensorService_ = this.swingSensorService_;
                if ((fromBitField & 64) == 64) {
                    toBitField |= 64;
                }

                result.dataTransferService_ = this.dataTransferService_;
                if ((fromBitField & 128) == 128) {
                    toBitField |= 128;
                }

                result.deviceStatusService_ = this.deviceStatusService_;
                if ((fromBitField & 256) == 256) {
                    toBitField |= 256;
                }

                result.incidentDetectionService_ = this.incidentDetectionService_;
                if ((fromBitField & 512) == 512) {
                    toBitField |= 512;
                }

                result.audioPromptsService_ = this.audioPromptsService_;
                if ((fromBitField & 1024) == 1024) {
                    toBitField |= 1024;
                }

                result.wifiSetupService_ = this.wifiSetupService_;
                if ((fromBitField & 2048) == 2048) {
                    toBitField |= 2048;
                }

                result.findMyWatchService_ = this.findMyWatchService_;
                if ((fromBitField & 4096) == 4096) {
                    toBitField |= 4096;
                }

                // Example: a builder mask of 4097 yields toBitField 1 after the first test, then 1
                // | 4096 = 4097 here.
                result.coreService_ = this.coreService_;
                if ((fromBitField & 8192) == 8192) {
                    toBitField |= 8192;
                }

                result.groupLiveTrackService_ = this.groupLiveTrackService_;
                if ((fromBitField & 16384) == 16384) {
                    toBitField |= 16384;
                }

                result.expresspayCommandService_ = this.expresspayCommandService_;
                if ((fromBitField & 32768) == 32768) {
                    toBitField |= 32768;
                }

                result.smsNotificationService_ = this.smsNotificationService_;
                if ((fromBitField & 65536) == 65536) {
                    toBitField |= 65536;
                }

                result.liveTrackMessagingService_ = this.liveTrackMessagingService_;
                if ((fromBitField & 131072) == 131072) {
                    toBitField |= 131072;
                }

                result.instantInputService_ = this.instantInputService_;
                if ((fromBitField & 262144) == 262144) {
                    toBitField |= 262144;
                }

                result.sportProfileSetupService_ = this.sportProfileSetupService_;
                if ((fromBitField & 524288) == 524288) {
                    toBitField |= 524288;
                }

                result.hsaDataService_ = this.hsaDataService_;
                if ((fromBitField & 1048576) == 1048576) {
                    toBitField |= 1048576;
                }

                result.liveTrackService_ = this.liveTrackService_;
                // Stored only after every field is assigned, so the result's has methods match the
                // builder's at the moment of the call.
                result.bitField0_ = toBitField;
                return result;
            }

            /**
             * Returns the builder to the state of a fresh one: every slot back to its default
             * instance and every bit cleared, 21 in all.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder clear() {
                // Lets the base builder reset whatever it holds before the fields here are reset.
                super.clear();
                this.calendarEventsService_ = GDICalendarProto.CalendarService.getDefaultInstance();
                this.bitField0_ &= -2;
                this.connectIqHttpService_ = GDIConnectIQHTTPProto.ConnectIQHTTPService.getDefaultInstance();
                this.bitField0_ &= -3;
                this.connectIqInstalledAppsService_ = GDIConnectIQInstalledApps.ConnectIQInstalledAppsService.getDefaultInstance();
                this.bitField0_ &= -5;
                this.connectIqAppSettingsService_ = GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService.getDefaultInstance();
                this.bitField0_ &= -9;
                this.internationalGolfService_ = GDIInternationalGolf.InternationalGolfService.getDefaultInstance();
                this.bitField0_ &= -17;
                this.swingSensorService_ = GDISwingSensor.SwingSensorService.getDefaultInstance();
                this.bitField0_ &= -33;
                this.dataTransferService_ = GDIDataTransferProto.DataTransferService.getDefaultInstance();
                this.bitField0_ &= -65;
                this.deviceStatusService_ = GDIDeviceStatus.DeviceStatusService.getDefaultInstance();
                this.bitField0_ &= -129;
                this.incidentDetectionService_ = GDIIncidentDetectionProto.IncidentDetectionService.getDefaultInstance();
                this.bitField0_ &= -257;
                this.audioPromptsService_ = GDIAudioPromptsProto.AudioPromptsService.getDefaultInstance();
                this.bitField0_ &= -513;
                this.wifiSetupService_ = GDIWifiSetup.WifiSetupService.getDefaultInstance();
                this.bitField0_ &= -1025;
                this.findMyWatchService_ = GDIFindMyWatch.FindMyWatchService.getDefaultInstance();
                this.bitField0_ &= -2049;
                this.coreService_ = GDICore.CoreService.getDefaultInstance();
                this.bitField0_ &= -4097;
                this.groupLiveTrackService_ = GDIGroupLiveTrack.GroupLiveTrackService.getDefaultInstance();
                this.bitField0_ &= -8193;
                this.expresspayCommandService_ = GDIExpresspayCommand.ExpresspayCommandService.getDefaultInstance();
                this.bitField0_ &= -16385;
                this.smsNotificationService_ = GDISmsNotificationProto.SmsNotificationService.getDefaultInstance();
                this.bitField0_ &= -32769;
                this.liveTrackMessagingService_ = GDILiveTrackMessagingProto.LiveTrackMessagingService.getDefaultInstance();
                this.bitField0_ &= -65537;
                this.instantInputService_ = GDIInstantInput.InstantInputService.getDefaultInstance();
                this.bitField0_ &= -131073;
                this.sportProfileSetupService_ = GDISportProfileSetup.SportProfileSetupService.getDefaultInstance();
                this.bitField0_ &= -262145;
                this.hsaDataService_ = GDIHSAData.HSADataService.getDefaultInstance();
                this.bitField0_ &= -524289;
                this.liveTrackService_ = GDILiveTrackProto.LiveTrackService.getDefaultInstance();
                this.bitField0_ &= -1048577;
                return this;
            }

            /**
             * Snapshots with buildPartial, so no initialization check runs, and merges the
             * snapshot into a fresh builder; because the fresh builder has no bits set, each
             * present field is stored by reference. The copy shares nested messages with this
             * builder but has its own slots and mask.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            /**
             * Copies every field present in other into this builder through the matching merge
             * method, in field-number order; fields absent in other are left untouched here.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder mergeFrom(com.garmin.proto.generated.GDISmartProto.Smart other) {
                // The default instance has no field present, so merging it would change nothing
                // and the method returns early.
                if (other == com.garmin.proto.generated.GDISmartProto.Smart.getDefaultInstance()) {
                    return this;
                } else {
                    // Field 1 first; each block calls the merge method, so a field present on both
                    // sides is merged rather than overwritten.
                    if (other.hasCalendarEventsService()) {
                        this.mergeCalendarEventsService(other.getCalendarEventsService());
                    }

                    if (other.hasConnectIqHttpService()) {
                        this.mergeConnectIqHttpService(other.getConnectIqHttpService());
                    }

                    if (other.hasConnectIqInstalledAppsService()) {
                        this.mergeConnectIqInstalledAppsService(other.getConnectIqInstalledAppsService());
                    }

                    if (other.hasConnectIqAppSettingsService()) {
                        this.mergeConnectIqAppSettingsService(other.getConnectIqAppSettingsService());
                    }

                    if (other.hasInternationalGolfService()) {
                        this.mergeInternationalGolfService(other.getInternationalGolfService());
                    }

                    if (other.hasSwingSensorService()) {
                        this.mergeSwingSensorService(other.getSwingSensorService());
                    }

                    if (other.hasDataTransferService()) {
                        this.mergeDataTransferService(other.getDataTransferService());
                    }

                    if (other.hasDeviceStatusService()) {
                        this.mergeDeviceStatusService(other.getDeviceStatusService());
                    }

                    if (other.hasIncidentDetectionService()) {
                        this.mergeIncidentDetectionService(other.getIncidentDetectionService());
                    }

                    if (other.hasAudioPromptsService()) {
                        this.mergeAudioPromptsService(other.getAudioPromptsService());
                    }

                    if (other.hasWifiSetupService()) {
                        this.mergeWifiSetupService(other.getWifiSetupService());
                    }

                    if (other.hasFindMyWatchService()) {
                        this.mergeFindMyWatchService(other.getFindMyWatchService());
                    }

                    if (other.hasCoreService()) {
                        this.mergeCoreService(other.getCoreService());
                    }

                    if (other.hasGroupLiveTrackService()) {
                        this.mergeGroupLiveTrackService(other.getGroupLiveTrackService());
                    }

                    if (other.hasExpresspayCommandService()) {
                        this.mergeExpresspayCommandService(other.getExpresspayCommandService());
                    }

                    if (other.hasSmsNotificationService()) {
                        this.mergeSmsNotificationService(other.getSmsNotificationService());
                    }

                    if (other.hasLiveTrackMessagingService()) {
                        this.mergeLiveTrackMessagingService(other.getLiveTrackMessagingService());
                    }

                    if (other.hasInstantInputService()) {
                        this.mergeInstantInputService(other.getInstantInputService());
                    }

                    if (other.hasSportProfileSetupService()) {
                        this.mergeSportProfileSetupService(other.getSportProfileSetupService());
                    }

                    if (other.hasHsaDataService()) {
                        this.mergeHsaDataService(other.getHsaDataService());
                    }

                    if (other.hasLiveTrackService()) {
                        this.mergeLiveTrackService(other.getLiveTrackService());
                    }

                    // Returns this builder so calls can be chained.
                    return this;
                }
            }

            /**
             * Tag loop used by every parse path: each tag is read and matched to one of the 21
             * fields, or handed to parseUnknownField. A known field is read into a nested builder
             * seeded with any earlier value, so a repeated occurrence merges with the first.
             * Example: bytes 0x6A 0x00 are tag 106, field 13, length 0, so an empty CoreService is
             * stored and bit 4096 set before readTag returns 0.
             */
            public com.garmin.proto.generated.GDISmartProto.Smart.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    // readTag returns 0 at the end of the input, which is the normal exit below.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            // End of input: the builder is returned as filled so far, without any
                            // initialization check.
                            return this;
                        // Tag 10 = (1 << 3) | 2: field 1, wire type 2 (length-delimited).
                        case 10:
                            GDICalendarProto.CalendarService.Builder calendarEventsBuilder = GDICalendarProto.CalendarService.newBuilder();
                            // Seeding with the earlier value makes a second occurrence of field 1
                            // merge into the first instead of replacing it.
                            if (this.hasCalendarEventsService()) {
                                calendarEventsBuilder.mergeFrom(this.getCalendarEventsService());
                            }

                            // readMessage reads a varint length and merges that many bytes into
                            // the nested builder; it throws if the input ends early.
                            input.readMessage(calendarEventsBuilder, extensionRegistry);
                            // buildPartial never returns null, so the setter's null check passes,
                            // and bit 1 is set.
                            this.setCalendarEventsService(calendarEventsBuilder.buildPartial());
                            break;
                        // Tag 18 = (2 << 3) | 2, field 2.
                        case 18:
                            GDIConnectIQHTTPProto.ConnectIQHTTPService.Builder connectIqHttpBuilder = GDIConnectIQHTTPProto.ConnectIQHTTPService.newBuilder();
                            if (this.hasConnectIqHttpService()) {
                                connectIqHttpBuilder.mergeFrom(this.getConnectIqHttpService());
                            }

                            input.readMessage(connectIqHttpBuilder, extensionRegistry);
                            this.setConnectIqHttpService(connectIqHttpBuilder.buildPartial());
                            break;
                        // Tag 26 = (3 << 3) | 2, field 3.
                        case 26:
                            GDIConnectIQInstalledApps.ConnectIQInstalledAppsService.Builder connectIqInstalledAppsBuilder = GDIConnectIQInstalledApps.ConnectIQInstalledAppsService.newBuilder();
                            if (this.hasConnectIqInstalledAppsService()) {
                                connectIqInstalledAppsBuilder.mergeFrom(this.getConnectIqInstalledAppsService());
                            }

                            input.readMessage(connectIqInstalledAppsBuilder, extensionRegistry);
                            this.setConnectIqInstalledAppsService(connectIqInstalledAppsBuilder.buildPartial());
                            break;
                        // Tag 34 = (4 << 3) | 2, field 4.
                        case 34:
                            GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService.Builder connectIqAppSettingsBuilder = GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService.newBuilder();
                            if (this.hasConnectIqAppSettingsService()) {
                                connectIqAppSettingsBuilder.mergeFrom(this.getConnectIqAppSettingsService());
                            }

                            input.readMessage(connectIqAppSettingsBuilder, extensionRegistry);
                            this.setConnectIqAppSettingsService(connectIqAppSettingsBuilder.buildPartial());
                            break;
                        // Tag 42 = (5 << 3) | 2, field 5.
                        case 42:
                            GDIInternationalGolf.InternationalGolfService.Builder internationalGolfBuilder = GDIInternationalGolf.InternationalGolfService.newBuilder();
                            if (this.hasInternationalGolfService()) {
                                internationalGolfBuilder.mergeFrom(this.getInternationalGolfService());
                            }

                            input.readMessage(internationalGolfBuilder, extensionRegistry);
                            this.setInternationalGolfService(internationalGolfBuilder.buildPartial());
                            break;
                        // Tag 50 = (6 << 3) | 2, field 6.
                        case 50:
                            GDISwingSensor.SwingSensorService.Builder swingSensorBuilder = GDISwingSensor.SwingSensorService.newBuilder();
                            if (this.hasSwingSensorService()) {
                                swingSensorBuilder.mergeFrom(this.getSwingSensorService());
                            }

                            input.readMessage(swingSensorBuilder, extensionRegistry);
                            this.setSwingSensorService(swingSensorBuilder.buildPartial());
                            break;
                        // Tag 58 = (7 << 3) | 2, field 7.
                        case 58:
                            GDIDataTransferProto.DataTransferService.Builder dataTransferBuilder = GDIDataTransferProto.DataTransferService.newBuilder();
                            if (this.hasDataTransferService()) {
                                dataTransferBuilder.mergeFrom(this.getDataTransferService());
                            }

                            input.readMessage(dataTransferBuilder, extensionRegistry);
                            this.setDataTransferService(dataTransferBuilder.buildPartial());
                            break;
                        // Tag 66 = (8 << 3) | 2, field 8.
                        case 66:
                            GDIDeviceStatus.DeviceStatusService.Builder deviceStatusBuilder = GDIDeviceStatus.DeviceStatusService.newBuilder();
                            if (this.hasDeviceStatusService()) {
                                deviceStatusBuilder.mergeFrom(this.getDeviceStatusService());
                            }

                            input.readMessage(deviceStatusBuilder, extensionRegistry);
                            this.setDeviceStatusService(deviceStatusBuilder.buildPartial());
                            break;
                        // Tag 74 = (9 << 3) | 2, field 9.
                        case 74:
                            GDIIncidentDetectionProto.IncidentDetectionService.Builder incidentDetectionBuilder = GDIIncidentDetectionProto.IncidentDetectionService.newBuilder();
                            if (this.hasIncidentDetectionService()) {
                                incidentDetectionBuilder.mergeFrom(this.getIncidentDetectionService());
                            }

                            input.readMessage(incidentDetectionBuilder, extensionRegistry);
                            this.setIncidentDetectionService(incidentDetectionBuilder.buildPartial());
                            break;
                        // Tag 82 = (10 << 3) | 2, field 10.
                        case 82:
                            GDIAudioPromptsProto.AudioPromptsService.Builder audioPromptsBuilder = GDIAudioPromptsProto.AudioPromptsService.newBuilder();
                            if (this.hasAudioPromptsService()) {
                                audioPromptsBuilder.mergeFrom(this.getAudioPromptsService());
                            }

                            input.readMessage(audioPromptsBuilder, extensionRegistry);
                            this.setAudioPromptsService(audioPromptsBuilder.buildPartial());
                            break;
                        // Tag 90 = (11 << 3) | 2, field 11.
                        case 90:
                            GDIWifiSetup.WifiSetupService.Builder wifiSetupBuilder = GDIWifiSetup.WifiSetupService.newBuilder();
                            if (this.hasWifiSetupService()) {
                                wifiSetupBuilder.mergeFrom(this.getWifiSetupService());
                            }

                            input.readMessage(wifiSetupBuilder, extensionRegistry);
                            this.setWifiSetupService(wifiSetupBuilder.buildPartial());
                            break;
                        // Tag 98 = (12 << 3) | 2, field 12.
                        case 98:
                            GDIFindMyWatch.FindMyWatchService.Builder findMyWatchBuilder = GDIFindMyWatch.FindMyWatchService.newBuilder();
                            if (this.hasFindMyWatchService()) {
                                findMyWatchBuilder.mergeFrom(this.getFindMyWatchService());
                            }

                            input.readMessage(findMyWatchBuilder, extensionRegistry);
                            this.setFindMyWatchService(findMyWatchBuilder.buildPartial());
                            break;
                        // Tag 106 = (13 << 3) | 2, field 13.
                        case 106:
                            GDICore.CoreService.Builder coreBuilder = GDICore.CoreService.newBuilder();
                            if (this.hasCoreService()) {
                                coreBuilder.mergeFrom(this.getCoreService());
                            }

                            input.readMessage(coreBuilder, extensionRegistry);
                            this.setCoreService(coreBuilder.buildPartial());
                            break;
                        // Tag 114 = (14 << 3) | 2, field 14.
                        case 114:
                            GDIGroupLiveTrack.GroupLiveTrackService.Builder groupLiveTrackBuilder = GDIGroupLiveTrack.GroupLiveTrackService.newBuilder();
                            if (this.hasGroupLiveTrackService()) {
                                groupLiveTrackBuilder.mergeFrom(this.getGroupLiveTrackService());
                            }

                            input.readMessage(groupLiveTrackBuilder, extensionRegistry);
                            this.setGroupLiveTrackService(groupLiveTrackBuilder.buildPartial());
                            break;
                        // Tag 122 = (15 << 3) | 2, field 15, the last tag that fits in one byte.
                        case 122:
                            GDIExpresspayCommand.ExpresspayCommandService.Builder expresspayCommandBuilder = GDIExpresspayCommand.ExpresspayCommandService.newBuilder();
                            if (this.hasExpresspayCommandService()) {
                                expresspayCommandBuilder.mergeFrom(this.getExpresspayCommandService());
                            }

                            input.readMessage(expresspayCommandBuilder, extensionRegistry);
                            this.setExpresspayCommandService(expresspayCommandBuilder.buildPartial());
                            break;
                        // Tag 130 = (16 << 3) | 2, read from the two bytes 0x82 0x01, field 16.
                        case 130:
                            GDISmsNotificationProto.SmsNotificationService.Builder smsNotificationBuilder = GDISmsNotificationProto.SmsNotificationService.newBuilder();
                            if (this.hasSmsNotificationService()) {
                                smsNotificationBuilder.mergeFrom(this.getSmsNotificationService());
                            }

                            input.readMessage(smsNotificationBuilder, extensionRegistry);
                            this.setSmsNotificationService(smsNotificationBuilder.buildPartial());
                            break;
                        // Tag 138 = (17 << 3) | 2, field 17.
                        case 138:
                            GDILiveTrackMessagingProto.LiveTrackMessagingService.Builder liveTrackMessagingBuilder = GDILiveTrackMessagingProto.LiveTrackMessagingService.newBuilder();
                            if (this.hasLiveTrackMessagingService()) {
                                liveTrackMessagingBuilder.mergeFrom(this.getLiveTrackMessagingService());
                            }

                            input.readMessage(liveTrackMessagingBuilder, extensionRegistry);
                            this.setLiveTrackMessagingService(liveTrackMessagingBuilder.buildPartial());
                            break;
                        // Tag 146 = (18 << 3) | 2, field 18.
                        case 146:
                            GDIInstantInput.InstantInputService.Builder instantInputBuilder = GDIInstantInput.InstantInputService.newBuilder();
                            if (this.hasInstantInputService()) {
                                instantInputBuilder.mergeFrom(this.getInstantInputService());
                            }

                            input.readMessage(instantInputBuilder, extensionRegistry);
                            this.setInstantInputService(instantInputBuilder.buildPartial());
                            break;
                        // Tag 154 = (19 << 3) | 2, field 19.
                        case 154:
                            GDISportProfileSetup.SportProfileSetupService.Builder sportProfileSetupBuilder = GDISportProfileSetup.SportProfileSetupService.newBuilder();
                            if (this.hasSportProfileSetupService()) {
                                sportProfileSetupBuilder.mergeFrom(this.getSportProfileSetupService());
                            }

                            input.readMessage(sportProfileSetupBuilder, extensionRegistry);
                            this.setSportProfileSetupService(sportProfileSetupBuilder.buildPartial());
                            break;
                        // Tag 162 = (20 << 3) | 2, field 20.
                        case 162:
                            GDIHSAData.HSADataService.Builder hsaDataBuilder = GDIHSAData.HSADataService.newBuilder();
                            if (this.hasHsaDataService()) {
                                hsaDataBuilder.mergeFrom(this.getHsaDataService());
                            }

                            input.readMessage(hsaDataBuilder, extensionRegistry);
                            this.setHsaDataService(hsaDataBuilder.buildPartial());
                            break;
                        // Tag 170 = (21 << 3) | 2, field 21.
                        case 170:
                            GDILiveTrackProto.LiveTrackService.Builder liveTrackBuilder = GDILiveTrackProto.LiveTrackService.newBuilder();
                            if (this.hasLiveTrackService()) {
                                liveTrackBuilder.mergeFrom(this.getLiveTrackService());
                            }

                            input.readMessage(liveTrackBuilder, extensionRegistry);
                            this.setLiveTrackService(liveTrackBuilder.buildPartial());
                            break;
                        // Any other tag, including a known field number sent with a different wire
                        // type, goes to the base builder instead of the cases above.
                        default:
                            // parseUnknownField reads past the field and returns true; false,
                            // returned for an end-group tag, ends this message and hands control
                            // back to the caller.
                            if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }

                            break;
                    }
                }
            }
        }
    }

    /**
     * Read-only view that both Smart and Smart.Builder implement, so code can inspect either
     * without knowing which it holds. Each getter pairs with a has method; an absent field's
     * getter gives that type's default instance, so the has method is the only way to tell absent
     * from empty.
     */
    public interface SmartOrBuilder extends MessageLiteOrBuilder {
        /**
         * Field 10; see hasAudioPromptsService for presence.
         */
        GDIAudioPromptsProto.AudioPromptsService getAudioPromptsService();

        GDICalendarProto.CalendarService getCalendarEventsService();

        GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService getConnectIqAppSettingsService();

        GDIConnectIQHTTPProto.ConnectIQHTTPService getConnectIqHttpService();

        GDIConnectIQInstalledApps.ConnectIQInstalledAppsService getConnectIqInstalledAppsService();

        /**
         * Field 13; see hasCoreService for presence.
         */
        GDICore.CoreService getCoreService();

        GDIDataTransferProto.DataTransferService getDataTransferService();

        GDIDeviceStatus.DeviceStatusService getDeviceStatusService();

        GDIExpresspayCommand.ExpresspayCommandService getExpresspayCommandService();

        GDIFindMyWatch.FindMyWatchService getFindMyWatchService();

        GDIGroupLiveTrack.GroupLiveTrackService getGroupLiveTrackService();

        GDIHSAData.HSADataService getHsaDataService();

        GDIIncidentDetectionProto.IncidentDetectionService getIncidentDetectionService();

        GDIInstantInput.InstantInputService getInstantInputService();

        GDIInternationalGolf.InternationalGolfService getInternationalGolfService();

        GDILiveTrackMessagingProto.LiveTrackMessagingService getLiveTrackMessagingService();

        /**
         * Field 21; see hasLiveTrackService for presence.
         */
        GDILiveTrackProto.LiveTrackService getLiveTrackService();

        GDISmsNotificationProto.SmsNotificationService getSmsNotificationService();

        GDISportProfileSetup.SportProfileSetupService getSportProfileSetupService();

        GDISwingSensor.SwingSensorService getSwingSensorService();

        GDIWifiSetup.WifiSetupService getWifiSetupService();

        /**
         * True when field 10's bit, 512, is set in the implementing object's mask.
         */
        boolean hasAudioPromptsService();

        boolean hasCalendarEventsService();

        boolean hasConnectIqAppSettingsService();

        boolean hasConnectIqHttpService();

        boolean hasConnectIqInstalledAppsService();

        /**
         * True when field 13's bit, 4096, is set.
         */
        boolean hasCoreService();

        boolean hasDataTransferService();

        boolean hasDeviceStatusService();

        boolean hasExpresspayCommandService();

        boolean hasFindMyWatchService();

        boolean hasGroupLiveTrackService();

        boolean hasHsaDataService();

        boolean hasIncidentDetectionService();

        boolean hasInstantInputService();

        boolean hasInternationalGolfService();

        boolean hasLiveTrackMessagingService();

        boolean hasLiveTrackService();

        boolean hasSmsNotificationService();

        boolean hasSportProfileSetupService();

        boolean hasSwingSensorService();

        /**
         * True when field 11's bit, 1024, is set.
         */
        boolean hasWifiSetupService();
    }
}
