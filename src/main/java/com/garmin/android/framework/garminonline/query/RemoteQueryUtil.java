/*
 * Packs a query outcome into an Android Bundle and unpacks it on the other side. putOk,
 * putException or the private putFailure write an int status plus an optional payload, and
 * checkStatus reads that status back and either returns or throws. Exceptions travel as
 * Java-serialized bytes, so the reading side throws a deserialized copy whose class must be
 * loadable there. All three statuses share the single key named STATUS_OK, so the last put call on
 * a bundle decides what checkStatus sees.
 */
package com.garmin.android.framework.garminonline.query;

import android.os.Bundle;

import com.garmin.android.framework.util.io.IoUtils;
import com.garmin.android.obn.client.garminonline.query.RemoteQueryException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.ExecutionException;

public class RemoteQueryUtil {
    private static final String TAG;
    /**
     * checkStatus compares against the literal values of the three CODE_ constants, so changing
     * one here also means changing the matching literal there.
     */
    private static final int CODE_EXCEPTION = 2002;
    private static final int CODE_FAIL = 2003;
    private static final String KEY_EXCEPTION = "RemoteQueryUtil.STATUS_EXCEPTION";
    private static final String KEY_FAIL = "RemoteQueryUtil.STATUS_FAIL";
    private static final String KEY_STATUS = "RemoteQueryUtil.STATUS_OK";
    private static final int CODE_OK = 2001;

    /**
     * Returns normally only for CODE_OK. A null bundle, an unknown status, a failure status or a
     * stored exception all end in a throw. A missing status key reads as 0 through getInt, so it
     * lands on the invalid-status branch.
     */
    public static void checkStatus(Bundle bundle) throws QueryException {
        if (bundle == null) {
            throw new RemoteQueryException(5);
        } else {
            int status = bundle.getInt("RemoteQueryUtil.STATUS_OK");
            Throwable throwable;
            if (status == 2001) {
                return;
            }

            if (status == 2003) {
                String message = bundle.getString("RemoteQueryUtil.STATUS_FAIL");
                throw new RemoteQueryException("fail status: " + message, 6);
            }

            if (status != 2002) {
                throw new RemoteQueryException("invalid status: " + status, 3);
            }

            // The payload is deserialized, and an ExecutionException is unwrapped one level so
            // callers see its cause. QueryExceptions, runtime exceptions and errors are rethrown
            // as themselves, and any other checked throwable is wrapped.
            throwable = deserializeException(bundle);
            if (throwable instanceof ExecutionException) {
                throwable = ((ExecutionException)throwable).getCause();
            }

            if (throwable instanceof QueryException) {
                throw (QueryException)throwable;
            }

            if (throwable instanceof RuntimeException) {
                throw (RuntimeException)throwable;
            }

            if (throwable instanceof Error) {
                throw (Error)throwable;
            }

            throw new RemoteQueryException("unexpected throwable", (Throwable)throwable, 3);
        }
    }

    /**
     * Reads one serialized Throwable from the exception payload and closes the stream quietly in
     * every case. Each deserialization failure, including a payload that is not a Throwable,
     * becomes a RemoteQueryException. Anything thrown leaves through sneakyThrow, so the throws
     * clause does not limit what escapes.
     */
    private static Throwable deserializeException(Bundle bundle) throws RemoteQueryException {
        ObjectInputStream the_OIS = null;

        try {
            Throwable result;
            try {
                if (bundle == null) {
                    throw new IllegalArgumentException("bundle cannot be null");
                }

                // The bundle gets this class's loader before its byte array is read, for
                // unmarshalling its contents.
                bundle.setClassLoader(RemoteQueryUtil.class.getClassLoader());
                byte[] bytes = bundle.getByteArray("RemoteQueryUtil.STATUS_EXCEPTION");
                ByteArrayInputStream bai = new ByteArrayInputStream(bytes);

                Throwable throwable;
                try {
                    the_OIS = new ObjectInputStream(bai);
                    throwable = (Throwable)the_OIS.readObject();
                } catch (ClassNotFoundException e) {
                    throw new RemoteQueryException("cannot deserialize exception", e, 3);
                } catch (ClassCastException e) {
                    throw new RemoteQueryException("cannot deserialize exception", e, 3);
                } catch (IOException e) {
                    throw new RemoteQueryException("cannot deserialize exception", e, 3);
                }

                result = throwable;
                if (throwable == null) {
                    throw new RemoteQueryException("invalid exception type", 3);
                }
            } finally {
                if (the_OIS != null) {
                    IoUtils.closeQuietly(the_OIS);
                }

            }

            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Marks the bundle with CODE_EXCEPTION and stores the serialized throwable, replacing an
     * ExecutionException by its cause first, as checkStatus does. If serialization fails, for
     * example because the exception holds a non-serializable field, the status is overwritten with
     * CODE_FAIL and a message, so the reader gets a fail status instead of an exception. Returns
     * the same bundle for chaining.
     */
    public static Bundle putException(Bundle bundle, Throwable throwable) {
        ObjectOutputStream the_OOS = null;

        try {
            if (bundle == null) {
                throw new IllegalArgumentException("bundle cannot be null");
            }

            if (throwable == null) {
                throw new IllegalArgumentException("throwable cannot be null");
            }

            if (throwable instanceof ExecutionException) {
                throwable = ((ExecutionException)throwable).getCause();
            }

            bundle.putInt("RemoteQueryUtil.STATUS_OK", CODE_EXCEPTION);
            ByteArrayOutputStream bao = new ByteArrayOutputStream();

            try {
                the_OOS = new ObjectOutputStream(bao);
                the_OOS.writeObject(throwable);
                // Flushing before toByteArray makes sure buffered object data is in the array.
                the_OOS.flush();
                bundle.putByteArray("RemoteQueryUtil.STATUS_EXCEPTION", bao.toByteArray());
            } catch (IOException e) {
                putFailure(bundle, "cannot serialize exception");
            } finally {
                if (the_OOS != null) {
                    IoUtils.closeQuietly(the_OOS);
                }

            }

            return bundle;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Overwrites any earlier status with CODE_FAIL. A null message leaves the STATUS_FAIL key as
     * it was, and checkStatus then reports whatever that key holds.
     */
    private static Bundle putFailure(Bundle bundle, String message) {
        if (bundle == null) {
            throw new IllegalArgumentException("bundle cannot be null");
        } else {
            bundle.putInt("RemoteQueryUtil.STATUS_OK", 2003);
            if (message != null) {
                bundle.putString("RemoteQueryUtil.STATUS_FAIL", message);
            }

            return bundle;
        }
    }

    public static Bundle putOk(Bundle bundle) {
        if (bundle == null) {
            throw new IllegalArgumentException("bundle cannot be null");
        } else {
            bundle.putInt("RemoteQueryUtil.STATUS_OK", CODE_OK);
            return bundle;
        }
    }

    /** Rethrows any throwable without having to declare it. */
    @SuppressWarnings({"unchecked"})
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is erased, so the throwable is rethrown unchanged with no throws clause
        // required. The RuntimeException return type lets callers write throw sneakyThrow(t), so
        // flow analysis sees the method exit.
        throw (T)t;
    }

    static {
        TAG = RemoteQueryUtil.class.getSimpleName();
    }
}
