package com.garmin.android.apps.phonelink.access.file;

import android.content.Context;
import android.os.Parcelable;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This class saves and loads a serialized sequence of bytes.
 * 
 */
public class SerializableFileStore {

    /**
     * Created eagerly when the class loads. getInstance always returns this same object.
     */
    private static SerializableFileStore INSTANCE = new SerializableFileStore();

    private SerializableFileStore() {

    }

    public static SerializableFileStore getInstance() {
        return INSTANCE;
    }

    /**
     * Read the file
     * 
     * @param context
     *            the app context
     * @param filename
     *            the file name
     * @return the read Serializable
     * @throws IOException
     *             error access exception
     * @throws ClassNotFoundException
     *             the deserialize class not found exception
     */
    public Serializable readFile(Context context, String filename)
            throws IOException, ClassNotFoundException {
        // Opens the file from the app's private storage. A missing file throws
        // FileNotFoundException, which callers see as an IOException.
        FileInputStream fis = context.openFileInput(filename);
        ObjectInputStream ois = new ObjectInputStream(fis);
        Serializable object = (Serializable) ois.readObject();
        // Closing the object stream also closes the underlying file stream.
        ois.close();
        return object;
    }

    public interface LoadCallback {
        public void onFileLoaded(Serializable result, String filename);

        public void onLoadFailed(Exception error);
    }

    public interface StringCallback {
        public void onLoaded(String result);

        public void onError(Exception error);
    }

    public interface ParcelableCallback {
        public void onLoaded(Parcelable result, String filename);

        public void onError(Exception error);
    }

    /**
     * Load file
     * 
     * @param context
     *            the app context
     * @param filename
     *            the file name
     * @param async
     *            whether to load on a background thread
     * @param callback
     *            receives the loaded object or the error
     */
    public void loadFile(final Context context, final String filename,
            boolean async, final LoadCallback callback) {
        // When async is true, the callback runs on a new thread. Otherwise it runs on the caller's
        // thread before loadFile returns.
        if (async) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        callback.onFileLoaded(readFile(context, filename), filename);
                    } catch (IOException e) {
                        callback.onLoadFailed(e);
                    } catch (ClassNotFoundException e) {
                        callback.onLoadFailed(e);
                    }
                }

            }).start();
        } else {
            try {
                callback.onFileLoaded(readFile(context, filename), filename);
            } catch (IOException e) {
                callback.onLoadFailed(e);
            } catch (ClassNotFoundException e) {
                callback.onLoadFailed(e);
            }
        }

    }

    /**
     * Write the file
     * 
     * @param context
     *            the app context
     * @param data
     *            the Serializable data
     * @param filename
     *            the file name
     * @throws IOException
     */
    public void writeFile(Context context, Serializable data, String filename)
            throws IOException {
        // MODE_PRIVATE replaces any existing file of the same name and makes it accessible only to
        // this app.
        FileOutputStream fos = context.openFileOutput(filename,
                Context.MODE_PRIVATE);
        ObjectOutputStream oos = new ObjectOutputStream(fos);
        oos.writeObject(data);
        // Closing flushes the serialized bytes and closes the file.
        oos.close();
    }
}
