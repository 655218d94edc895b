package com.garmin.android.framework.util.io;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersistentBundleSerializableTest {

    private static Bundle roundTrip(Bundle bundle) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new PersistentBundleSerializable(bundle));
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return ((PersistentBundleSerializable) in.readObject()).getBundle();
        }
    }

    @Test
    public void aBundleComesBackWithItsEntries() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("name", "Home");
        bundle.putInt("count", 3);

        Bundle back = roundTrip(bundle);
        assertEquals("Home", back.getString("name"));
        assertEquals(3, back.getInt("count"));

        // A bundle read from a parcel, as a received intent's extras are, holds its entries unread.
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("Home", roundTrip(Bundle.CREATOR.createFromParcel(parcel)).getString("name"));
        parcel.recycle();
    }
}
