/*
 * Runs SettingsBackupAgent through a backup and restore of the notification package settings, with
 * ShadowFileBackupHelperBase doing the file copy. The first test saves a disabled application and
 * a last-notified time, then backs up into a Robolectric output. It deletes the preferences,
 * rebuilds the Injector for a new PackageSettings, and feeds the captured entities back through
 * onRestore and onRestoreFinished. It then checks that the time and the disabled flag came back.
 * The second test stores an application entry with an unknown type and expects loading to keep its
 * enabled flag.
 */
package com.garmin.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.backup.BackupDataOutput;
import android.os.ParcelFileDescriptor;

import com.garmin.android.framework.util.inject.Injector;
import com.garmin.android.gncs.ActionUtils;
import com.garmin.android.gncs.GNCSNotificationInfo.NotificationType;
import com.garmin.android.gncs.NotificationAppInfo;
import com.garmin.android.gncs.settings.PackageSettings;
import com.garmin.android.gncs.settings.PackageSettingsImpl;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.BackupDataEntity;
import org.robolectric.shadows.BackupDataInputBuilder;
import org.robolectric.shadows.BackupDataOutputFactory;
import org.robolectric.shadows.ShadowBackupDataOutput;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFileBackupHelperBase.class)
public class SettingsBackupAgentTest {

    /**
     * Injector.reset drops the existing bindings, and installing the two modules again makes
     * getInstance return a new PackageSettings with nothing loaded, as after a process restart.
     */
    private static PackageSettings freshPackageSettings() {
        Injector.reset();
        Injector.install(new ActionUtils.ActionUtilsModule(), new PackageSettingsImpl.PackageSettingsImplModule());
        return PackageSettings.getInstance();
    }

    /**
     * The state files live in the agent's files directory and are opened for create and
     * read-write, since backup and restore write their new state into them.
     */
    private static ParcelFileDescriptor state(SettingsBackupAgent agent, String name) throws Exception {
        return ParcelFileDescriptor.open(new File(agent.getFilesDir(), name),
                ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE);
    }

    @Test
    public void theGncsSettingsAreBackedUpAndRestoredOnAFreshInstall() throws Exception {
        SettingsBackupAgent agent = Robolectric.buildBackupAgent(SettingsBackupAgent.class).create().get();
        PackageSettings settings = freshPackageSettings();
        settings.loadDefaults(agent);
        settings.saveApplication(new NotificationAppInfo("com.whatsapp", "WhatsApp", NotificationType.SOCIAL, false));
        settings.saveSettings(agent);
        settings.setLastNotified(agent, 42L);

        BackupDataOutput data = BackupDataOutputFactory.newInstance();
        // A null old state makes this a first backup.
        agent.onBackup(null, data, state(agent, "backup.state"));

        // A fresh install: no "gncs" preferences, settings not loaded yet.
        agent.deleteSharedPreferences(PackageSettings.settingsPrefix);
        settings = freshPackageSettings();
        BackupDataInputBuilder restored = BackupDataInputBuilder.newBuilder();
        // Every entity the backup wrote is copied in order into the restore input.
        for (BackupDataEntity entity : ((ShadowBackupDataOutput) Shadow.extract(data)).getEntities()) {
            restored.addEntity(entity);
        }
        agent.onRestore(restored.build(), 1, state(agent, "restore.state"));
        agent.onRestoreFinished();

        // The PackageSettings created before the restore reads the restored time.
        assertEquals(42L, settings.getLastNotified(agent));
        // A third instance loading from the restored preferences must see the application
        // disabled, which shows the saved application list survived.
        settings = freshPackageSettings();
        settings.loadDefaults(agent);
        assertFalse(settings.isEnabled("com.whatsapp"));
    }

    @Test
    public void storedSettingsWithAnUnknownTypeStillLoad() throws Exception {
        SettingsBackupAgent agent = Robolectric.buildBackupAgent(SettingsBackupAgent.class).create().get();
        // e.g. restored from a version that knows more notification types
        agent.getSharedPreferences(PackageSettings.settingsPrefix, 0).edit()
                .putString("applications", "[{\"packageName\":\"com.whatsapp\",\"type\":99,\"enabled\":false}]").commit();
        PackageSettings settings = freshPackageSettings();
        settings.loadDefaults(agent);
        assertFalse(settings.isEnabled("com.whatsapp"));
    }
}
