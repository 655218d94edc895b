package com.garmin.android.obn.client.app;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.garmin.android.obn.client.AppResources;
import com.garmin.android.obn.client.GarminActivity;
import com.garmin.android.obn.client.util.CallbackFuture;
import com.garmin.android.obn.client.util.CompletionListener;
import com.garmin.android.obn.client.widget.FloatingProgressBar;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An Activity that performs its work in an asynchronous task. The task survives re-creation of
 * the Activity through the non-configuration instance. Provides automatic management of a
 * progress display that is dismissed upon task completion. If an exception is thrown by the task
 * it is shown in an alert dialog with an error message.
 *
 * @see AsyncTask
 *
 */
public abstract class AbstractAsyncTaskActivity<T> extends GarminActivity implements DialogInterface.OnCancelListener,
    CompletionListener<T> {

    /**
     * A mode indicating to show a floating progress bar.
     */
    protected static final int FLOATING_PROGRESS = 0;

    /**
     * Id of the default progress dialog.
     */
    protected static final int DIALOG_PROGRESS = 1;

    /**
     * A mode indicating to show the dialog identified by dialogId.
     */
    protected static final int DIALOG_DEFAULT = 1;

    /**
     * A mode indicating to show a progress spinner in the title bar
     */
    protected static final int WINDOW_PROGRESS = 2;

    /**
     * Describes the state of the task to onRestoreTaskState.
     */
    public enum TaskState {

        /**
         * The task has not been started when the Activity was destroyed.
         */
        NOT_STARTED,

        /**
         * The task was in a running state when the Activity was destroyed.
         */
        RUNNING,

        /**
         * The task was in a completed state when the Activity was destroyed.
         */
        COMPLETE,
    }

    /**
     * The underlying asynchronous execution.
     */
    @SuppressWarnings("synthetic-access")
    CallbackFuture<? extends T> task;

    byte[] unusedLock = new byte[0];

    /**
     * Last visibility passed to setProgressVisible. Calls that match it are skipped, so it must
     * follow the indicator that is actually on screen.
     */
    private boolean progressShowing;

    private boolean detached;

    private FloatingProgressBar floatingProgressBar;

    private boolean destroyed;

    /**
     * Value of getRetainedState from the previous instance, restored in onCreate and returned by
     * getRetainedData.
     */
    private Object retainedData;

    private boolean progressSuppressed;

    private ErrorHandler errorHandler;

    private boolean cancellable;

    private Dialog errorDialog;

    private final byte[] resumeLock = new byte[0];

    /**
     * True from the end of onCreate until the next onResume. Completions in that window wait on
     * resumeLock until onResume clears it.
     */
    private boolean pendingResume;

    private int dialogId = DIALOG_PROGRESS;

    /**
     * One of FLOATING_PROGRESS, DIALOG_DEFAULT, WINDOW_PROGRESS or NO_PROGRESS, so 0 to MODE_COUNT
     * - 1.
     */
    private int displayMode = FLOATING_PROGRESS;

    private boolean finishOnCancel;

    /**
     * True when the task was still running as the Activity paused, so onResume delivers a
     * completion that happened while paused.
     */
    private boolean pausedRunning;

    /**
     * Set on a fresh start and cleared when the user dismisses the error dialog. deliverResult
     * reports errors only while it is set. Carried over re-creation.
     */
    private final AtomicBoolean running = new AtomicBoolean();

    /**
     * A mode showing no progress indicator.
     */
    protected static final int NO_PROGRESS = 3;

    /**
     * Number of display modes.
     */
    private static final int MODE_COUNT = 4;

    /**
     * Constructor.
     *
     * @param finishOnCancel
     *            true to automatically finish the Activity if the task is cancelled by the user
     *            in the progress display. If the task is detached then this property has no effect
     *            and the Activity will not finish upon cancellation of the progress display.
     */
    protected AbstractAsyncTaskActivity(boolean finishOnCancel) {
        this.finishOnCancel = finishOnCancel;
    }

    /**
     * Switches the indicator for the current displayMode. It must run on the UI thread.
     */
    private void setProgressVisible(boolean visible) {
        if (progressShowing == visible) {
            return;
        }

        progressShowing = visible;
        // NO_PROGRESS has no case here, so in that mode only progressShowing changes.
        switch (displayMode) {
        case DIALOG_DEFAULT:
            if (visible) {
                if (!isFinishing()) {
                    showDialog(dialogId);
                }
            }
            else {
                // Uses the current dialogId, which is why setDialogId hides the dialog before
                // changing the id.
                dismissDialog(dialogId);
            }
            break;

        case WINDOW_PROGRESS:
            setProgressBarIndeterminateVisibility(visible);
            break;

        case FLOATING_PROGRESS:
            if (floatingProgressBar != null) {
                floatingProgressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
            else if (visible) {
                // The first show creates the bar. Later hides keep it and only make it INVISIBLE.
                floatingProgressBar = new FloatingProgressBar(this);
                floatingProgressBar.setIndeterminate(true);
            }

            // Give the focus back to the decor view of this window.
            getWindow().getDecorView().requestFocus();

            break;
        }
    }

    /**
     * Posts the change, so it takes effect after this returns and may be called from any thread.
     */
    private void setProgressVisibleOnUiThread(final boolean visible) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                setProgressVisible(visible);
            }
        });
    }

    /**
     * Starts a new task from createTask. A running task is left alone unless replaceCurrent is
     * set. A detached start feeds the previous result into createTask.
     */
    private void startTask(boolean replaceCurrent, boolean detached) {
        if ((task != null) && !task.isDone()) {
            if (!replaceCurrent) {
                return;
            }
        }

        // A replacement keeps the current indicator and running flag for the new task. Only a
        // fresh start turns progress on and sets running.
        if ((task != null) && !task.isDone() && replaceCurrent) {
            cancelTask(false);
        }
        else {
            setProgressVisibleOnUiThread(true);
            running.set(true);
        }

        this.detached = detached;
        // Detached chain: the previous task is done or was just cancelled, and its result becomes
        // the input of the next task.
        if ((task != null) && detached) {
            try {
                T obj = null;
                // A cancelled previous task passes null instead of reading its result.
                if (!task.isCancelled()) {
                    obj = task.get();
                }

                task = createTask(obj);
            }
            catch (InterruptedException | ExecutionException e) {
                task = createTask(null);
            }
        }
        else {
            task = createTask(null);
        }

        // The listener is registered before start, so a completion during start still reaches
        // onComplete.
        task.addListener(this);
        task.start();
        // A result already available right after start goes to onTaskResult at once.
        T obj = task.getResult();
        if (obj != null) {
            onTaskResult(obj);
        }
    }

    /**
     * The listener is removed first, so the cancelled task never reaches onComplete. With
     * hideProgress false the indicator stays up for a follow-on task.
     */
    private void cancelTask(boolean hideProgress) {
        if ((task != null) && !task.isDone()) {
            task.removeListener(this);
            task.cancel(true);
            if (hideProgress) {
                setProgressVisibleOnUiThread(false);
            }
        }
    }

    /**
     * Set whether the Activity finishes when the task is cancelled.
     *
     * @param finishOnCancel
     *            true to automatically finish the Activity if the task is cancelled by the user
     *            in the progress display. If the task is detached then this property has no effect
     *            and the Activity will not finish upon cancellation of the progress display.
     */
    protected void setFinishOnCancel(boolean finishOnCancel) {
        this.finishOnCancel = finishOnCancel;
    }

    /**
     * Start a detached task created from the result of the previous task, if any. Does nothing
     * while a task is still running. A detached task does not finish the Activity when its
     * progress display is cancelled.
     */
    protected final void startTaskDetached() {
        startTask(false, true);
    }

    /**
     * Restart the asynchronous task if it has been completed. If the task is still running this
     * call will do nothing if the replaceCurrent argument is false, or the call will cancel the
     * current task if the replaceCurrent argument is true, and then restart the task.
     *
     * @param replaceCurrent
     *            true to replace the existing running task, false to ignore the call if a task
     *            with previous arguments is still running. If true then any previous task will
     *            have its result ignored.
     */
    protected final void restartTask(boolean replaceCurrent) {
        startTask(replaceCurrent, false);
    }

    /**
     * Perform an immediate cancellation of the task and hide any
     * associated progress UI or dialog.
     */
    protected final void cancelAndHideProgress() {
        cancelTask(true);
    }

    /**
     * Cancel the task if it is still running and clear it.
     */
    protected final void clearTask() {
        if ((task != null) && !task.isDone()) {
            cancelAndHideProgress();
        }

        // After this, any late result of the old task is dropped by the identity check in
        // deliverResult.
        task = null;
    }

    /**
     * Override onRetainCustomNonConfiguration instance to hook activity non-configuration instance.
     */
    @Override
    public final Object onRetainCustomNonConfigurationInstance() {
        // Indices 0 to 9 must match the casts in onCreate and the index read by
        // getRetainedStateRestored.
        Object extra[] = {null, null, errorHandler, running.get(), displayMode, dialogId, finishOnCancel,
            detached, getRetainedState(), getRetainedExtra()};

        if (task != null) {
            // Detached so the old instance gets no callback. The new instance re-attaches in
            // onCreate or onResume.
            task.removeListener(this);
            extra[0] = task.isDone() ? TaskState.COMPLETE : TaskState.RUNNING;
            extra[1] = task;
        }
        else {
            extra[0] = TaskState.NOT_STARTED;
        }

        return extra;
    }

    /**
     * Override onCreate method to hook activity creation including lifecycle new instance and
     * restoration of non-configuration instance obtained via
     * {@link #onRetainCustomNonConfigurationInstance()}.
     */
    @Override
    protected final void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Null on a first launch, so all fields keep their defaults.
        Object[] extra = (Object[]) getLastCustomNonConfigurationInstance();
        TaskState taskState = TaskState.NOT_STARTED;
        TaskState oldState = TaskState.NOT_STARTED;

        if (extra != null) {
            oldState = (TaskState) extra[0];
            task = (CallbackFuture<? extends T>) extra[1];
            errorHandler = (ErrorHandler) extra[2];
            running.set((boolean) extra[3]);
            displayMode = (int) extra[4];
            dialogId = (int) extra[5];
            finishOnCancel = (boolean) extra[6];
            detached = (boolean) extra[7];
            retainedData = extra[8];
        }

        // Recomputed here because the task may have finished between retain and now.
        if (task == null) {
            taskState = TaskState.NOT_STARTED;
        }
        else if (task.isDone()) {
            taskState = TaskState.COMPLETE;
        }
        else {
            taskState = TaskState.RUNNING;
        }

        // Allow subclasses to prepare the activity before the task is restored.
        onPrepareRestore(icicle, taskState);

        // Allow subclasses to restore their state according to the task state.
        onRestoreTaskState(icicle, taskState);
        onRestoreExtras(icicle, taskState);

        // Set before any delivery below, so onComplete defers the result until onResume has run.
        synchronized (resumeLock) {
            pendingResume = true;
        }

        if (taskState == TaskState.NOT_STARTED) {
            // A new Activity starts its task itself only when finishOnCancel is set. Otherwise the
            // subclass has to call restartTask or startTaskDetached.
            if (finishOnCancel)
            {// start the task automatically
                restartTask(false);
            }
        }
        else if (task.isDone()) {
            // It finished while no listener was attached, so its completion is delivered now as if
            // the callback had fired.
            if (oldState == TaskState.RUNNING) {
                onComplete(task);
            }
            else {
                // Complete before the old instance went away. It is delivered again with complete
                // false, so the progress state set by onResume is kept.
                deliverResult(task, false);
            }
        }
        else {
            task.addListener(this);
            T obj = task.getResult();
            if (obj != null) {
                onTaskResult(obj);
            }
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only DIALOG_PROGRESS is built here. Other ids set through setDialogId must be created by
        // a subclass.
        if (id == DIALOG_PROGRESS) {
            ProgressDialog indeterminateProgressDialog = new ProgressDialog(this);
            indeterminateProgressDialog.setCancelable(true);
            indeterminateProgressDialog.setMessage(getString(AppResources.StringIds.progressMessage));
            indeterminateProgressDialog.setIndeterminate(true);
            // Cancelling the dialog, for example with Back, goes to onCancel, which cancels the
            // task.
            indeterminateProgressDialog.setOnCancelListener(this);
            return indeterminateProgressDialog;
        }

        return super.onCreateDialog(id);
    }

    /**
     * Override of {@link Activity#onDestroy}.
     * <p>
     * Dismisses the error dialog and the floating progress bar, and cancels the task if it is
     * still executing while the Activity is finishing.
     * </p>
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;

        if (errorDialog != null) {
            errorDialog.dismiss();
        }

        if (floatingProgressBar != null) {
            floatingProgressBar.removeFromWindow();
        }

        // Cancelled only when finishing. On a configuration change the task keeps running and is
        // handed over through the retained instance.
        if (isFinishing() && (task != null) && !task.isDone()) {
            task.removeListener(this);
            task.cancel(true);
        }
    }

    /**
     * Override onPause to remove the listener from the currently started task.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // No callbacks while paused. A task that completes meanwhile is seen through isDone in
        // onResume.
        pausedRunning = (task != null) && !task.isDone();
        if (task != null) {
            task.removeListener(this);
        }
    }

    /**
     * Override onResume to provide re-registration of current task
     * completion listeners logic.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();

            if ((task != null) && !task.isDone()) {
                // Register for notifications
                task.addListener(this);

                // Activate progress dialog
                if (displayMode != DIALOG_DEFAULT) {
                    // In dialog mode only the flag is synced, so showDialog and dismissDialog are
                    // not called from onResume.
                    setProgressVisible(true);
                }
                else {
                    progressShowing = true;
                }
            }
            else if ((task != null) && task.isDone()) {
                // Did the task complete when paused?
                if (displayMode != DIALOG_DEFAULT) {
                    setProgressVisible(false);
                }
                else {
                    progressShowing = false;
                }

                if (pausedRunning) {
                    pausedRunning = false;
                    deliverResult(task, true);
                }
            }
        }
        finally {
            // In a finally block so waiting deliveries are released even if super.onResume throws.
            synchronized (resumeLock) {
                if (pendingResume) {
                    pendingResume = false;
                    resumeLock.notifyAll();
                }
            }
        }
    }

    /**
     * Event callback for task completion. Delivers the task result directly, or from a
     * background thread that waits until a pending resume has been performed.
     * 安排任务结果
     */
    @Override
    public void onComplete(final CallbackFuture<? extends T> task) {
        // While pendingResume is set, onResume has not run yet. The background task blocks on
        // resumeLock, and onPostExecute then delivers on the UI thread.
        task.removeListener(this);

        boolean needsResumeDelivery;
        synchronized (resumeLock) {
            needsResumeDelivery = pendingResume;
        }

        if (needsResumeDelivery) {
            new AsyncTask<CallbackFuture<? extends T>, Void, CallbackFuture<? extends T>>()
            {
                @Override
                protected CallbackFuture<? extends T> doInBackground(CallbackFuture<? extends T>... params) {
                    synchronized (resumeLock) {
                        // Loops so that a spurious wakeup or an interrupt just waits again.
                        while (pendingResume) {
                            try {
                                resumeLock.wait();
                            }
                            catch (InterruptedException e) {
                            }
                        }

                        return params[0];
                    }
                }

                @Override
                protected void onPostExecute(CallbackFuture<? extends T> task) {
                    deliverResult(task, true);
                }
            }.execute(task);
        }
        else {
            deliverResult(task, true);
        }
    }

    /**
     * Deliver result of async task. If we are no longer the current task, or the task was
     * cancelled, the result is discarded. If the task throws on get, the error is passed to
     * {@link #handleTaskError(Throwable)} or shown by {@link #showError(Throwable)}.
     * 
     * @param task
     *            the completed task
     * @param complete
     *            true to hide the progress display once no task is running
     */
    void deliverResult(CallbackFuture<? extends T> task, boolean complete) {
        // Identity check. A task replaced by restartTask or removed by clearTask never delivers.
        if (task != AbstractAsyncTaskActivity.this.task) {
            // A result from a task that has been replaced is ignored.
            return;
        }

        if (task.isCancelled()) {
            // The task was cancelled before its result could be delivered.
            return;
        }

        try {
            // No success callback while finishing, but an error thrown by get is still handled
            // below.
            if (!isFinishing()) {
                onTaskSuccess(task.get());
            }
        }
        catch (Exception e) {
            Throwable throwable = e;
            // Reports the task's own exception rather than the ExecutionException wrapper.
            if (throwable instanceof ExecutionException) {
                throwable = throwable.getCause();
            }

            // Errors are shown only while running is set.
            if (running.get()) {
                // Re-delivery from onCreate passes false. Showing first makes progressShowing
                // true, so the hide at the end takes effect.
                if (!complete) {
                    complete = true;
                    setProgressVisible(true);
                }

                if (!handleTaskError(throwable)) {
                    showError(throwable);
                }
            }
        }

        // Hidden only when no task is running, so a task started from onTaskSuccess keeps its
        // indicator.
        if (complete && ((this.task == null) || this.task.isDone())) {
            // Only dismiss the dialog if task is complete
            setProgressVisible(false);
        }
    }

    /**
     * Default error handling uses the provided errorHandler if non-null. Otherwise, an error
     * dialog with the message is shown; once it is dismissed the task is marked as not running.
     * The progress display is hidden afterwards.
     *
     * @param e
     *            the error
     */
    protected void showError(Throwable e) {
        // The error handler gets the first chance. The dialog is used only when there is no
        // handler or it returns false.
        boolean handled = errorHandler != null && errorHandler.handleError(this, e, cancellable);
        if (!handled) {
            AlertDialog.Builder errorBuilder = new AlertDialog.Builder(this);

            errorBuilder.setCancelable(true);
            errorBuilder.setTitle(getString(AppResources.StringIds.errorPrefix) + e);

            errorDialog = errorBuilder.create();

            if (cancellable) {
                // With cancellable set, cancelling the error dialog finishes the Activity.
                errorDialog.setOnCancelListener(new FinishOnCancelListener(this));
            }

            errorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Only a dismissal while the Activity is alive clears running. The dismiss
                    // from onDestroy leaves it as it was.
                    if (!destroyed) {
                        running.set(false);
                    }
                }
            });

            // Built even while finishing so onDestroy can still dismiss it, but shown only if not
            // finishing.
            if (!isFinishing()) {
                errorDialog.show();
            }

            setProgressVisible(false);
        }
    }

    /**
     * Override point enabling the subclass to complete necessary state
     * transitions after a non-configuration change restored the state of the
     * task.
     * 
     * @param icicle
     *            The state bundle if one was associated with the state that has
     *            now changed (or null).
     * @param taskState
     *            The state of the underlying task upon re-creation of the host
     *            activity.
     */
    protected void onRestoreTaskState(Bundle icicle, TaskState taskState) {
    }

    /**
     * Create the task that will process the logic and return the result. This
     * method is meant to be overridden such that it will return a new task each
     * time it is called.
     * 
     * @param result
     *            an optional result used during a detached task. May return a
     *            derived type if it is necessary to provide input to the next
     *            task iteration.
     * @return the task.
     */
    protected abstract CallbackFuture<? extends T> createTask(T result);

    /**
     * Acknowledge positive task completion.
     * 
     * @param t
     *            the result returned as part of the task completion callback.
     */
    protected abstract void onTaskSuccess(T t);

    /**
     * Set an error handler delegate facilitating customization of how to handle exceptions.
     *
     * @param errorHandler
     *            ErrorHandler to control logic within {@link #showError(Throwable)}
     */
    protected void setErrorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    /**
     * Set whether cancelling the error dialog finishes the Activity.
     *
     * @param cancellable
     *            true to finish the Activity when the error dialog is cancelled
     */
    protected void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    /**
     * Posted to the UI thread. In dialog mode the dialog under the old id is hidden first, then
     * the new one is shown if a task runs.
     */
    protected void setDialogId(int dialogId) {
        final int finalDialogId = dialogId;
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Set the visibility of the current dialog to hidden.
                if (displayMode == DIALOG_DEFAULT) {
                    setProgressVisible(false);
                }

                AbstractAsyncTaskActivity.this.dialogId = finalDialogId;

                // Show the new dialog.
                if (isTaskRunning() && (displayMode == DIALOG_DEFAULT)) {
                    setProgressVisible(true);
                }
            }
        });
    }

    /**
     * Posted to the UI thread. The indicator of the old mode is hidden before the mode changes.
     */
    protected void setDisplayMode(int displayMode) {
        final int finalDisplayMode = displayMode;
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (finalDisplayMode == AbstractAsyncTaskActivity.this.displayMode) {
                    return;
                }

                // Values outside 0 to MODE_COUNT - 1 are ignored.
                if (finalDisplayMode < 0 || finalDisplayMode >= MODE_COUNT) {
                    return;
                }

                // Reset the visibility of the current progress - setting to hidden.
                setProgressVisible(false);

                AbstractAsyncTaskActivity.this.displayMode = finalDisplayMode;

                // Show the type of progress indicator we are to display.
                if (isTaskRunning()) {
                    setProgressVisible(true);
                }
            }
        });
    }

    /**
     * Restore extra state of activity during restoration of state if required.
     *
     * @param icicle
     *            the associated bundle icicle
     * @param taskState
     *            the task state
     */
    void onRestoreExtras(Bundle icicle, TaskState taskState) {
    }

    /**
     * Prepare Activity for restore.
     *
     * @param icicle
     *            the bundle icicle
     * @param taskState
     *            the task state
     */
    protected void onPrepareRestore(Bundle icicle, TaskState taskState) {
    }

    /**
     * Override point to handle an error thrown by the task.
     *
     * @param error
     *            the error
     * @return true if the error was handled, false to show the default error dialog.
     */
    protected boolean handleTaskError(Throwable error) {
        return false;
    }

    /**
     * False when no task exists.
     */
    public boolean isTaskRunning() {
        return task != null && !task.isDone();
    }

    /**
     * Retrieve an extra state if necessary during capture state for non-configuration instance.
     *
     * @return any extra state
     */
    Object getRetainedExtra() {
        // Stored at index 9 of the retained array and read back by getRetainedStateRestored.
        return null;
    }

    /**
     * Method {@link DialogInterface.OnCancelListener#onCancel} override implementation
     * cancels the task and finishes the Activity if requested and the task is not detached.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        cancelTask(true);

        // finishOnCancel has no effect on a detached task.
        if (finishOnCancel && !detached) {
            finish();
        }
    }

    /**
     * Called with a result that is already available from the task when it is started or
     * re-attached.
     *
     * @param task
     *            the available result
     */
    protected void onTaskResult(T task) {
    }

    /**
     * Stored at index 8 of the retained array. After re-creation it is available from
     * getRetainedData.
     */
    protected Object getRetainedState() {
        return null;
    }

    /**
     * Reads index 9 of the previous retained array. Null on a first launch.
     */
    Object getRetainedStateRestored() {
        Object[] extra = (Object[]) getLastCustomNonConfigurationInstance();
        return extra != null ? extra[9] : null;
    }

    protected Object getRetainedData() {
        return retainedData;
    }

    protected void setProgressSuppressed(boolean progressSuppressed) {
        this.progressSuppressed = progressSuppressed;
    }

    /**
     * Finishes the given Activity when the error dialog is cancelled.
     */
    private static class FinishOnCancelListener implements DialogInterface.OnCancelListener {

        private final Activity activity;

        public FinishOnCancelListener(Activity parent) {
            activity = parent;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // Skips finish when the Activity is already finishing.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
