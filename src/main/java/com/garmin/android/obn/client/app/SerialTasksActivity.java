/*
 * Activity base that runs callables one at a time on a single background future and hands each
 * result to the activity on the UI thread. TaskQueue is that future. Its compute loop takes
 * pending tasks in FIFO or LIFO order, runs each one, and posts the result to a main-looper
 * Handler. The Handler calls acceptResult and keeps the accepted results. When the queue runs dry,
 * the worker posts a finish message, waits for the UI thread to build the result list, and returns
 * it. The activity adds tasks under unusedLock and the queue lock. When a queue is done, or its
 * running task is replaced, a successor queue shares the old pending list, lock and result lists,
 * so queued work carries over. After a restore, the surviving queue is attached to the new
 * activity, which replays results delivered while none was attached.
 */
package com.garmin.android.obn.client.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garmin.android.obn.client.util.CallbackFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantLock;

public abstract class SerialTasksActivity<T>
extends AbstractAsyncTaskActivity<List<T>> {
    
    public enum TaskOrder {
        
        /**
         * FIFO runs tasks in the order added; LIFO runs the most recently added first.
         */
        FIFO, LIFO
    }
    
    /**
     * The worker fills result and then nulls callable; the UI thread reads result later.
     */
    private static class QueuedTask<E> {
        
        public final int id;
        public Callable<? extends E> callable;
        public E result;
        
        public QueuedTask(Callable<? extends E> callable, int taskId) {
            if (callable == null) {
                throw new NullPointerException();
            }
            this.callable = callable;
            this.id = taskId;
        }
    }
    
    /**
     * Carries the id of the task that threw, so handleTaskError can report the failure to
     * onTaskError along with that id.
     */
    private static final class QueryException extends Exception {
        
        private static final long serialVersionUID = 6430806914140340989L;
        
        final int taskId;
        
        QueryException(Throwable cause, int taskId) {
            super(cause);
            this.taskId = taskId;
        }
    }
    
    private static class TaskQueue<E> extends CallbackFuture<List<E>> {
        
        /**
         * Codes handled by handleMessage on the UI thread; any other code goes to the superclass.
         */
        private static final int MSG_SET_ACTIVITY = 354;
        private static final int MSG_DELIVER_RESULT = 355;
        private static final int MSG_REMOVE_RESULT = 356;
        private static final int MSG_FINISH = 357;
        
        /**
         * Guards results and awaitingResults for the hand-off between the worker thread and the UI
         * thread.
         */
        private final byte[] monitor = new byte[0];
        /**
         * These lists and the lock are shared by every successor queue built from this one.
         */
        private final LinkedList<QueuedTask<E>> pendingTasks;
        private final ReentrantLock queueLock;
        private final ArrayList<QueuedTask<E>> completedTasks;
        private final ArrayList<QueuedTask<E>> resultsWithoutActivity;
        private final TaskOrder order;
        /**
         * Bound to the UI looper, with this queue as its callback, so delivery, attach, removal
         * and finish all run on the UI thread.
         */
        private final Handler handler2;
        
        private QueuedTask<E> currentTask;
        /**
         * Null while no activity is attached. In that state results are parked in
         * resultsWithoutActivity.
         */
        private SerialTasksActivity<E> activity;
        private List<E> results;
        private boolean finished;
        /**
         * True from the moment the worker posts the finish message until publishResults has stored
         * results.
         */
        private boolean awaitingResults;
        
        public TaskQueue(
                SerialTasksActivity<E> activity,
                Callable<? extends E> callable, int taskId,
                TaskOrder order, Looper uiThreadLooper) {
            this.activity = activity;
            this.pendingTasks = new LinkedList<QueuedTask<E>>();
            this.queueLock = new ReentrantLock();
            this.order = order;
            this.completedTasks = new ArrayList<QueuedTask<E>>();
            this.resultsWithoutActivity = new ArrayList<QueuedTask<E>>();
            handler2 = new Handler(uiThreadLooper, this);
            addTask(callable, taskId);
        }
        
        /**
         * Builds a successor that shares the source's pending list, lock and result lists, with a
         * new handler on the same looper. The lock is reentrant, so callers that already hold it,
         * as enqueueTask does, can construct this.
         */
        public TaskQueue(
                SerialTasksActivity<E> activity,
                TaskQueue<E> sourceQueue,
                Callable<? extends E> callable, int taskId) {
            this.activity = activity;
            this.pendingTasks = sourceQueue.pendingTasks;
            this.queueLock = sourceQueue.queueLock;
            this.order = sourceQueue.order;
            sourceQueue.lockQueue();
            try {
                this.completedTasks = sourceQueue.completedTasks;
                this.resultsWithoutActivity = sourceQueue.resultsWithoutActivity;
                handler2 = new Handler(sourceQueue.handler2.getLooper(), this);
            } finally {
                sourceQueue.unlockQueue();
            }
            addTask(callable, taskId);
        }
        
        /**
         * Called after a task finishes but before its result is posted, so isCurrent is already
         * false while the result is in flight.
         */
        private void clearCurrentTask() {
            queueLock.lock();
            try {
                currentTask = null;
            } finally {
                queueLock.unlock();
            }
        }
        
        /**
         * Makes the polled task current and reports it to the attached activity. That callback
         * runs on the worker thread. An empty queue sets finished, so isDone turns true and later
         * startTask calls build a successor.
         */
        private QueuedTask<E> pollNextTask() {
            QueuedTask<E> task;
            queueLock.lock();
            try {
                task = pendingTasks.poll();
                currentTask = task;
                if (task != null) {
                    if (activity != null) {
                        activity.onTaskStarted(task.id);
                    }
                } else {
                    finished = true;
                }
            } finally {
                queueLock.unlock();
            }
            return task;
        }
        
        /**
         * Drops every accepted result with this id, not just the first.
         */
        private void removeResultsFor(int taskId) {
            for (Iterator<QueuedTask<E>> iter = completedTasks.iterator(); iter.hasNext();) {
                QueuedTask<E> task = iter.next();
                if (task != null && task.id == taskId) {
                    iter.remove();
                }
            }
        }
        
        /**
         * A result the activity rejects is discarded. One that arrives while no activity is
         * attached is parked for attachActivity.
         */
        private void deliverResult(QueuedTask<E> task) {
            if (activity != null) {
                if (activity.acceptResult(task.result, task.id)) {
                    completedTasks.add(task);
                }
            } else {
                resultsWithoutActivity.add(task);
            }
        }
        
        /**
         * Runs on the UI thread. Results already kept are offered again to the new activity, and
         * rejected ones are dropped. Parked results that are accepted move into completedTasks,
         * and the parked list is cleared. The loop body runs once because of the break. Finally, a
         * task still running is reported through onTaskStarted.
         */
        private void attachActivity(SerialTasksActivity<E> newActivity) {
            this.activity = newActivity;
            if (newActivity == null) {
                return;
            }
            for (Iterator<QueuedTask<E>> iter = completedTasks.iterator(); iter.hasNext();) {
                QueuedTask<E> task = iter.next();
                if (!newActivity.acceptResult(task.result, task.id)) {
                    iter.remove();
                }
            }
            for (ArrayList<QueuedTask<E>> resultList = resultsWithoutActivity,
                    listToRemove = resultsWithoutActivity,
                    listToAdd = completedTasks;
                    ;) {
                int size = resultList.size();
                for (int i = 0; i < size; i++) {
                    QueuedTask<E> task = resultList.get(i);
                    if (newActivity.acceptResult(task.result, task.id)) {
                        listToAdd.add(task);
                    }
                }
                listToRemove.clear();
                break;
            }
            int taskId = getCurrentTaskId();
            if (taskId != -1) {
                newActivity.onTaskStarted(taskId);
            }
        }

        /**
         * The list is built in completion order, wrapped read-only, and published under the
         * monitor; notifyAll wakes compute, which is waiting.
         */
        private void publishResults() {
            ArrayList<QueuedTask<E>> completed = completedTasks;
            int size = completed.size();
            ArrayList<E> listToPass = new ArrayList<E>(size);
            for (int i = 0; i < size; i++) {
                listToPass.add(completed.get(i).result);
            }
            synchronized (monitor) {
                results = Collections.unmodifiableList(listToPass);
                awaitingResults = false;
                monitor.notifyAll();
            }
        }
        
        /**
         * Setting finished makes isDone true at once, even before the superclass sees the cancel.
         */
        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            finished = true;
            return super.cancel(mayInterruptIfRunning);
        }
        
        /**
         * With pending [A, B], adding C gives [A, B, C] under FIFO and [C, A, B] under LIFO.
         */
        void addTask(Callable<? extends E> callable, int taskId) {
            queueLock.lock();
            try {
                if (order == TaskOrder.LIFO) {
                    pendingTasks.addFirst(new QueuedTask<E>(callable, taskId));
                } else {
                    pendingTasks.addLast(new QueuedTask<E>(callable, taskId));
                }
            } finally {
                queueLock.unlock();
            }
        }
        
        /**
         * The removal is placed ahead of any messages already waiting on the handler.
         */
        void requestRemoval(int taskId) {
            queueLock.lock();
            try {
                Message finishMessage = Message.obtain();
                finishMessage.what = MSG_REMOVE_RESULT;
                finishMessage.arg1 = taskId;
                handler2.sendMessageAtFrontOfQueue(finishMessage);
            } finally {
                queueLock.unlock();
            }
        }
        
        @SuppressWarnings("unchecked")
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
            case MSG_DELIVER_RESULT:
                QueuedTask<E> task = (QueuedTask<E>) msg.obj;
                deliverResult(task);
                return true;
            case MSG_FINISH:
                publishResults();
                return true;
            case MSG_SET_ACTIVITY:
                attachActivity((SerialTasksActivity<E>) msg.obj);
                return true;
            case MSG_REMOVE_RESULT:
                removeResultsFor(msg.arg1);
                return true;
            default:
                return super.handleMessage(msg);
            }
        }

        @Override
        public boolean isDone() {
            return finished || super.isDone();
        }

        /**
         * Only waiting tasks are cleared; the running task continues and its result is still
         * posted.
         */
        void clearPending() {
            queueLock.lock();
            try {
                pendingTasks.clear();
            } finally {
                queueLock.unlock();
            }
        }
        
        /**
         * Tasks run until the queue is empty or the thread is interrupted. A null callable is
         * skipped. The first exception sets finished and is rethrown with the task id, while tasks
         * still pending stay in the shared list.
         */
        @Override
        protected List<E> compute()
        throws QueryException {
            while (!Thread.interrupted()) {
                QueuedTask<E> task = pollNextTask();
                if (task == null) {
                    break;
                }
                
                try {
                    Callable<? extends E> runMe = task.callable;
                    if (runMe == null) {
                        continue;
                    }
                    task.result = runMe.call();
                    task.callable = null;
                    clearCurrentTask();
                    postResult(task);
                } catch (Exception e) {
                    finished = true;
                    throw new QueryException(e, task.id);
                }
            }
            queueLock.lock();
            try {
                // awaitingResults is set before the finish message is sent. So if publishResults
                // runs before this thread reaches wait, the flag is already false and the wait is
                // skipped.
                synchronized (monitor) {
                    awaitingResults = true;
                }
                handler2.sendEmptyMessage(MSG_FINISH);
            } finally {
                queueLock.unlock();
            }
            synchronized (monitor) {
                try {
                    while (awaitingResults) {
                        monitor.wait();
                    }
                    // If interrupted while waiting, the catch falls through and an empty list is
                    // returned.
                    return results;
                } catch (InterruptedException e) {
                }
            }
            return Collections.emptyList();
        }

        /**
         * -1 means no task is running.
         */
        int getCurrentTaskId() {
            queueLock.lock();
            try {
                QueuedTask<E> task = currentTask;
                return task == null ? -1 : task.id;
            } finally {
                queueLock.unlock();
            }
        }
        
        boolean isCurrent(int taskId) {
            queueLock.lock();
            try {
                QueuedTask<E> task = currentTask;
                return task != null && taskId == task.id;
            } finally {
                queueLock.unlock();
            }
        }
        
        boolean isPending(int taskId) {
            queueLock.lock();
            try {
                for (Iterator<QueuedTask<E>> iter = pendingTasks.iterator(); iter.hasNext();) {
                    QueuedTask<E> task = iter.next();
                    if (task.id == taskId) {
                        return true;
                    }
                }
                return false;
            } finally {
                queueLock.unlock();
            }
        }
        
        /**
         * Exposed so the activity can hold the queue lock across several checks. The lock is
         * reentrant, so the nested locking inside the checked methods is fine.
         */
        void lockQueue() {
            queueLock.lock();
        }
        
        public void postResult(QueuedTask<E> task) {
            queueLock.lock();
            try {
                Message msg = Message.obtain();
                msg.what = MSG_DELIVER_RESULT;
                msg.obj = task;
                handler2.sendMessage(msg);
            } finally {
                queueLock.unlock();
            }
        }
        
        /**
         * Removes every waiting entry with this id, never the running one. It returns true if
         * anything was removed.
         */
        boolean cancelPending(int taskId) {
            queueLock.lock();
            try {
                boolean cancelled = false;
                for (Iterator<QueuedTask<E>> iterator = pendingTasks.iterator(); iterator.hasNext();) {
                    QueuedTask<E> task = iterator.next();
                    if (task.id == taskId) {
                        iterator.remove();
                        cancelled = true;
                    }
                }
                return cancelled;
            } finally {
                queueLock.unlock();
            }
        }
        
        /**
         * Any attach not yet handled is dropped, and the new one is posted at the front, so the
         * most recent setActivity wins.
         */
        void setActivity(SerialTasksActivity<E> newActivity) {
            queueLock.lock();
            try {
                handler2.removeMessages(MSG_SET_ACTIVITY);
                Message msg = Message.obtain();
                msg.what = MSG_SET_ACTIVITY;
                msg.obj = newActivity;
                handler2.sendMessageAtFrontOfQueue(msg);
            } finally {
                queueLock.unlock();
            }
        }
        
        void unlockQueue() {
            queueLock.unlock();
        }
    }
    
    /**
     * The live queue; it is replaced when a successor is built.
     */
    private TaskQueue<T> queue;
    private final TaskOrder order;
    /**
     * Set by onPrepareRestore when a running queue survived the restart.
     */
    private boolean hasRestoredQueue;
    
    protected SerialTasksActivity(TaskOrder order) {
        super(false);
        if (order == null) {
            throw new NullPointerException();
        }
        this.order = order;
    }
    
    /**
     * taskId names the work to replace; requestId is the id of the new task. With no queue, or a
     * finished one, a new queue starts and the result is false. Otherwise waiting entries for
     * taskId are removed. If taskId is running, the old queue is cancelled and a successor starts
     * with the new task, and the result is true. Otherwise the new task is added and the result
     * tells whether anything was removed. Example: FIFO, pending [3, 5], running 7. enqueueTask(5,
     * c, 9) leaves [3, 9] and returns true. enqueueTask(7, c, 9) starts a successor with [3, 5,
     * 9].
     */
    protected final boolean enqueueTask(int taskId, Callable<? extends T> callable, int requestId) {
        synchronized (unusedLock) {
            if (queue == null) {
                // Start a new queue with the first task
                startTask(callable, requestId);
            } else {
                queue.lockQueue();
                try {
                    if (queue.isDone()) {
                        // Start the next cascading queue
                        startTask(callable, requestId);
                    } else {
                        boolean cancelled = queue.cancelPending(taskId);
                        if (queue.isCurrent(taskId)) {
                            queue.removeListener(this);
                            queue.cancel(true);
                            queue = new TaskQueue<T>(this, queue, callable, requestId);
                            restartTask(true);
                            return true;
                        }
                        queue.addTask(callable, requestId);
                        return cancelled;
                    }
                } finally {
                    queue.unlockQueue();
                }
            }
        }
        return false;
    }
    
    /**
     * The first call builds the queue on the main looper. A finished queue gets a successor that
     * shares its lists. A live queue just takes the task, so no second worker starts.
     */
    protected final void startTask(Callable<? extends T> callable, int requestId) {
        if (callable == null) {
            throw new NullPointerException();
        }
        synchronized (unusedLock) {
            if (queue == null) {
                queue = new TaskQueue<T>(this, callable, requestId, order, getMainLooper());
                restartTask(true);
            } else {
                queue.lockQueue();
                try {
                    if (queue.isDone()) {
                        queue = new TaskQueue<T>(this, queue, callable, requestId);
                        restartTask(true);
                    } else {
                        queue.addTask(callable, requestId);
                    }
                } finally {
                    queue.unlockQueue();
                }
            }
        }
    }
    
    /**
     * Removal is posted to the handler, so it runs later on the UI thread.
     */
    protected void removeResult(int taskId) {
        synchronized (unusedLock) {
            if (queue != null) {
                queue.requestRemoval(taskId);
            }
        }
    }
    
    /**
     * Only waiting tasks are dropped; a running task still finishes and its result is delivered.
     */
    protected final void cancelAll() {
        synchronized (unusedLock) {
            if (queue != null) {
                queue.lockQueue();
                try {
                    if (!queue.isDone()) {
                        queue.clearPending();
                    }
                } finally {
                    queue.unlockQueue();
                }
            }
        }
    }
    
    protected void onTaskStarted(int taskId) {
    }

    /**
     * The queue itself is the future. A missing or finished queue throws, so restartTask may only
     * follow a live queue being set.
     */
    @Override
    protected final CallbackFuture<? extends List<T>> createTask(List<T> ignore) {
        synchronized (unusedLock) {
            TaskQueue<T> localQueue = queue;
            if (localQueue == null || localQueue.isDone()) {
                throw new IllegalStateException(
                        "Task is trying to be started when there are"
                        + "n'tany tasks to start.");
            }
            return queue;
        }
    }
    
    @Override
    protected void onTaskSuccess(List<T> result) {
    }
    
    protected final boolean isCurrentTask(int requestId) {
        synchronized (unusedLock) {
            if (queue != null) {
                queue.lockQueue();
                try {
                    return queue.isCurrent(requestId);
                } finally {
                    queue.unlockQueue();
                }
            }
        }
        return false;
    }
    
    /**
     * A task counts as queued when it is running or still waiting.
     */
    protected final boolean isTaskQueued(int requestId) {
        synchronized (unusedLock) {
            if (queue != null) {
                queue.lockQueue();
                try {
                    return queue.isCurrent(requestId) || queue.isPending(requestId);
                } finally {
                    queue.unlockQueue();
                }
            }
        }
        return false;
    }
    
    protected final boolean isTaskPending(int requestId) {
        synchronized (unusedLock) {
            if (queue != null) {
                queue.lockQueue();
                try {
                    return queue.isPending(requestId);
                } finally {
                    queue.unlockQueue();
                }
            }
        }
        return false;
    }
    
    protected final boolean cancelTask(int requestId) {
        synchronized (unusedLock) {
            if (queue != null) {
                queue.lockQueue();
                try {
                    return queue.cancelPending(requestId);
                } finally {
                    queue.unlockQueue();
                }
            }
        }
        return false;
    }
    
    /**
     * The task id wrapper is removed, so the superclass sees the original exception.
     */
    @Override
    protected void showError(Throwable reason) {
        if (reason instanceof QueryException) {
            reason = reason.getCause();
        }
        super.showError(reason);
    }

    /**
     * Returning false lets the base class handle the error.
     */
    protected boolean onTaskError(Throwable reason, int requestId) {
        return false;
    }

    /**
     * Called on the UI thread for each result; returning false discards it. It can be called again
     * for a kept result when a new activity attaches.
     */
    protected abstract boolean acceptResult(T result, int requestId);
    
    /**
     * Detaching makes later results park until a restored activity attaches again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        synchronized (unusedLock) {
            TaskQueue<T> localTask = queue;
            if (localTask != null) {
                localTask.setActivity(null);
            }
        }
    }

    /**
     * onTaskError gets the first chance, with the failing task's id. If it declines, the unwrapped
     * cause goes to the base handler.
     */
    @Override
    protected final boolean handleTaskError(Throwable error) {
        if (error instanceof QueryException) {
            QueryException qe = (QueryException) error;
            if (onTaskError(qe.getCause(), qe.taskId)) {
                return true;
            }
            error = qe.getCause();
        }
        return super.handleTaskError(error);
    }
    
    /**
     * Only a queue taken over in onPrepareRestore is attached to this instance.
     */
    @Override
    void onRestoreExtras(Bundle state, TaskState taskState) {
        synchronized (unusedLock) {
            if (hasRestoredQueue) {
                queue.setActivity(this);
            }
        }
    }
    
    /**
     * A running future carried over by the superclass becomes this activity's queue.
     */
    @Override
    protected void onPrepareRestore(Bundle outState, TaskState taskState) {
        synchronized (unusedLock) {
            // The cast relies on the task having come from createTask, which returns the queue.
            CallbackFuture<? extends List<T>> localTask = task;
            if (localTask != null) {
                queue = (TaskQueue<T>) localTask;
                hasRestoredQueue = true;
            }
        }
    }
}
