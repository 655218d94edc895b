/*
 * Represents the fixed 9-byte notification source message and converts it to and from bytes. The
 * layout is event ID at 0, flags at 1, category at 2, count at 3, a 4-byte notification UID at 4
 * and an extras byte at 8. Enum fields are written as their ordinals and read back by indexing
 * values(), so enum order defines the wire values.
 */
package com.garmin.android.ancs;

import com.garmin.android.ancs.exception.ANCSInvalidCommandException;
import com.garmin.android.ancs.exception.ANCSInvalidFormatException;
import com.garmin.android.ancs.exception.ANCSInvalidParameterException;

import java.io.Serializable;

public class ANCSNotificationSource extends ANCSMessageBase implements Serializable {
    private static final long serialVersionUID = 1l;
    private EventID eventId;
    /**
     * The *_INDEX constants and FLAGS_LENGTH are step sizes added to the running position, not
     * absolute offsets; FLAGS_LENGTH is the width of the UID.
     */
    private static final int EVENT_ID_INDEX = 1;
    private int flags;
    private static final int FLAGS_INDEX = 1;
    private static final int FLAGS_LENGTH = 4;
    private CategoryID categoryId;
    private static final int CATEGORY_INDEX = 1;
    private int count;
    private static final int COUNT_INDEX = 1;
    private long notificationUid;
    private int extras;
    private static final int EXTRAS_INDEX = 1;
    private static final int SOURCE_LENGTH = 9;

    public ANCSNotificationSource( EventID eventID,
                                   int flags,
                                   CategoryID categoryID,
                                   int count,
                                   long notificationUid,
                                   int extras) {
        this.eventId = eventID;
        this.flags = flags;
        this.categoryId = categoryID;
        this.count = count;
        this.notificationUid = notificationUid;
        this.extras = extras;
    }

    public long getNotificationId(){ return notificationUid; }

    /**
     * True when bit 0x1 of extras is set.
     */
    public boolean isPreExisting() {
        int preExisting = 1;
        return (getExtras() & preExisting) != 0;
    }

    /**
     * Parse errors are swallowed, leaving the fields decoded before the failure and defaults for
     * the rest.
     */
    public ANCSNotificationSource( byte[] payload ) {
        try {
            parse( payload );
        } catch ( ANCSInvalidFormatException e ) {
            // do nothing
        } catch ( ANCSInvalidParameterException e ) {
            // do nothing
        } catch ( ANCSInvalidCommandException e ) {
            // do nothing
        }
    }

    @Override
    public void parse( byte[] array) throws ANCSInvalidFormatException,
            ANCSInvalidParameterException, ANCSInvalidCommandException {
        setPayload(array);
        try {
            int position = 0;
            // A byte that is negative or past the enum's last ordinal throws here; every exception
            // in this block becomes a format error.
            eventId = EventID.values()[(int)readByte(position)];
            position += EVENT_ID_INDEX;
            flags = readByte(position);
            position += FLAGS_INDEX;
            categoryId = CategoryID.values()[readByte(position)];
            position += CATEGORY_INDEX;
            count = readByte(position);
            position += COUNT_INDEX;
            notificationUid = readInt(position);
            position += FLAGS_LENGTH;
            extras = readByte(position);
            position += EXTRAS_INDEX;
        } catch (Exception e) {
            throw new ANCSInvalidFormatException("");
        }
    }

    @Override
    public byte[] build() {
        // Sizes the payload from getSize, which is always 9 bytes, before writing each field in
        // order.
        setPayload(new byte[getSize()]);
        int position = 0;
        writeByte(position, (byte) eventId.ordinal());
        position += EVENT_ID_INDEX;
        writeByte(position, (byte) flags);
        position += FLAGS_INDEX;
        writeByte(position, (byte) categoryId.ordinal());
        position += CATEGORY_INDEX;
        // Counts of 128 or more are sent as 127, the largest positive signed byte; for example,
        // 300 becomes 127.
        if (count < 128) {
            writeByte(position, (byte) count);
        } else {
            writeByte(position, (byte) 127);
        }
        position += COUNT_INDEX;
        writeInt(position, notificationUid);
        position += FLAGS_LENGTH;
        writeByte(position, (byte) extras);
        position += EXTRAS_INDEX;
        return getPayload();
    }

    @Override
    public int getSize() {
        return SOURCE_LENGTH;
    }

    public int getCount() { return this.count; }

    public CategoryID getCategoryId() { return this.categoryId; }

    public int getFlags() { return this.flags; }

    public EventID getEventId() { return this.eventId; }

    public int getExtras() { return this.extras; }
}
