/*
 * Carries the outcome of a remote call in a Bundle. The callee marks it with setSuccess or
 * setException, which store a status int and, for exceptions, the Java-serialized throwable as a
 * byte array. The caller then passes the Bundle to checkResult, which returns on success and
 * otherwise throws, rebuilding the original throwable through deserializeException. setFailure is
 * used only by setException, when the throwable cannot be serialized. Both sides share the status
 * codes and Bundle keys declared below, so they must agree on them.
 */
package com.garmin.android.obn.client.garminonline.query;

import android.os.Bundle;

import com.garmin.android.framework.garminonline.query.QueryException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.ExecutionException;

/**
 * Utility methods for passing query results and exceptions through a {@code Bundle}.
 */
public class RemoteQueryUtil {

    private static final long serialVersionUID = 1L;

    /**
     * Status values stored under KEY_STATUS; checkResult treats any other value as invalid,
     * including 0 when the key is missing.
     */
    private static final int STATUS_OK = 2001;
    private static final int STATUS_EXCEPTION = 2002;
    private static final int STATUS_FAIL = 2003;

    /**
     * These strings are opaque Bundle keys and must match between the writing side and the reading
     * side.
     */
    private static final String KEY_STATUS = "RemoteQueryUtil.STATUS_OK";
    private static final String KEY_EXCEPTION = "RemoteQueryUtil.STATUS_EXCEPTION";
    private static final String KEY_FAIL_MESSAGE = "RemoteQueryUtil.STATUS_FAIL";

    /**
     * Sets failure status and an optional message on the Bundle.  The
     * Bundle from {@link #setFailure(Bundle, String)} should be validated on
     * the caller side with {@link #checkResult(Bundle)}.
     *
     * @param result The {@code Bundle} generated from the callee.
     * @param message The message describing the error, may be {@code null}.
     * @return The updated {@code result}.
     *
     * @throws IllegalArgumentException If {@code result} is {@code null}.
     */
    private static Bundle setFailure(Bundle result, String message) {
        if (result == null) {
            throw new IllegalArgumentException("bundle cannot be null");
        }

        // Overwrites any status already set, which is how setException changes its status to a
        // failure.
        result.putInt(KEY_STATUS, STATUS_FAIL);
        if (message != null) {
        	result.putString(KEY_FAIL_MESSAGE, message);
        }
        return result;
    }

    /**
     * Sets the success of the request.  The Bundle from {@link #setSuccess(Bundle)}
     * should be validated on the caller side with {@link #checkResult(Bundle)}.
     *
     * @param result The {@code Bundle} generated from the callee.
     * @return The updated {@code result}.
     *
     * @throws IllegalArgumentException If {@code result} is {@code null}.
     */
    public static Bundle setSuccess(Bundle result) {
        if (result == null) {
            throw new IllegalArgumentException("bundle cannot be null");
        }

        result.putInt(KEY_STATUS, STATUS_OK);
        return result;
    }

    /**
     * Sets the {@code Throwable} that caused the failure of the request.  Any
     * unchecked {@code Throwable} thrown from calling code should be set here.
     * The Bundle from {@link #setException(Bundle,Throwable)} should be
     * validated on the caller side with {@link #checkResult(Bundle)}.
     *
     * @param result The {@code Bundle} generated from the callee.
     * @param throwable The cause of the failure.
     * @return The updated {@code result}.
     *
     * @throws IllegalArgumentException If {@code result} or {@code throwable}
     * is {@code null}.
     */
    public static Bundle setException(Bundle result, Throwable throwable) {
        if (result == null) {
            throw new IllegalArgumentException("bundle cannot be null");
        }
        if (throwable == null) {
        	throw new IllegalArgumentException("throwable cannot be null");
        }

        // Only one level is unwrapped; if the cause is null, null is serialized, and checkResult
        // later reports an invalid exception type.
        if (throwable instanceof ExecutionException) {
        	throwable = ((ExecutionException) throwable).getCause();
        }

        // The status is set before serializing so that setFailure, on an IOException, can
        // overwrite it with STATUS_FAIL.
        result.putInt(KEY_STATUS, STATUS_EXCEPTION);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream stream = null;

        try {
            try {
                stream = new ObjectOutputStream(bytes);
                // A non-serializable object anywhere in the throwable's graph makes writeObject
                // throw NotSerializableException, which is an IOException, so the Bundle then
                // carries a failure message in place of the exception.
                stream.writeObject(throwable);
                stream.flush();
                result.putByteArray(KEY_EXCEPTION, bytes.toByteArray());
            } catch (IOException e) {
                setFailure(result, "cannot serialize exception");
            }
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }

        return result;
    }

    /**
     * Checks the contents of the {@code Bundle} returned by the called method.:<br>
     * - If success, {@code checkResult()} returns quietly<br>
     * - If anything is wrong, a {@link QueryException} MUST be thrown by this method
     * @param result
     * @throws QueryException
     * @see {@link #setException(Bundle, Throwable)}
     * @see {@link #setFailure(Bundle, String)}
     * @see {@link #setSuccess(Bundle)}
     */
    public static void checkResult(Bundle result) throws QueryException {
    	if (result == null) {
    		// A missing Bundle is reported with code 5; status problems and exceptions that cannot
    		// be decoded use code 3, and explicit failures use code 6.
    		throw new RemoteQueryException(5);
    	}

    	// getInt returns 0 when the key is absent, which lands in the invalid-status branch and
    	// gives "invalid status: 0".
    	int status = result.getInt(KEY_STATUS);
    	if (status == STATUS_OK) {
    		return;
    	} else if (status == STATUS_FAIL) {
    		String message = result.getString(KEY_FAIL_MESSAGE);
			// The message is null if setFailure received none, which gives "fail status: null".
			throw new RemoteQueryException("fail status: " + message, 6);
        } else if (status != STATUS_EXCEPTION) {
        	throw new RemoteQueryException("invalid status: " + status, 3);
        }

        Throwable exception = deserializeException(result);

        // Unwrap ExecutionException
        if (exception instanceof ExecutionException) {
        	// Catches an ExecutionException that the callee's single unwrap left in place, such as
        	// one nested inside another.
        	exception = ((ExecutionException) exception).getCause();
        }

        /*
         * QueryException, RuntimeException and Error are re-thrown as they are;
         * anything else is wrapped in a RemoteQueryException.
         */
        if (exception instanceof QueryException) {
            throw (QueryException) exception;
        } else if (exception instanceof RuntimeException) {
            throw (RuntimeException) exception;
        } else if (exception instanceof Error) {
            throw (Error) exception;
        } else {
            // Checked exceptions other than QueryException cannot be rethrown from this signature,
            // so they become the cause of a RemoteQueryException.
            throw new RemoteQueryException("unexpected throwable", exception, 3);
        }
    }

    private static Throwable deserializeException(Bundle result) throws RemoteQueryException {
        if (result == null) {
        	throw new IllegalArgumentException("bundle cannot be null");
        }

        // sets classLoader in result before unpacking the byte array
        result.setClassLoader(RemoteQueryUtil.class.getClassLoader());
        //noinspection ConstantConditions
        byte[] bytes = result.getByteArray(KEY_EXCEPTION);
        ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
        Throwable exception = null;
        ObjectInputStream inputStream = null;

        try {
        	inputStream = new ObjectInputStream(byteStream);
        	// readObject returns null for a serialized null, which is reported below as an invalid
        	// exception type; an object that is not a Throwable is caught as a ClassCastException.
        	exception = (Throwable) inputStream.readObject();
        } catch (ClassNotFoundException e) {
        	throw new RemoteQueryException("cannot deserialize exception", e, 3);
        } catch (ClassCastException e) {
        	throw new RemoteQueryException("cannot deserialize exception", e, 3);
        } catch (IOException e) {
        	throw new RemoteQueryException("cannot deserialize exception", e, 3);
        } finally {
        	if (inputStream != null) {
        		//noinspection EmptyCatchBlock
        		try {
        			inputStream.close();
        		} catch (IOException e) {
        		}
        	}
        }

        if (exception == null) {
        	throw new RemoteQueryException("invalid exception type", 3);
        }

        return exception;
    }

}
