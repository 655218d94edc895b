/*
 * Runs work on background executors and hands results and progress back to the thread that owns
 * one shared static Handler, in the manner of Android's AsyncTask. A task runs at most once.
 * executeOnExecutor calls onPreExecute on the calling thread, stores the parameters in the worker
 * and submits a FutureTask. The worker runs doInBackground and posts the result, and the handler
 * then calls onPostExecute or onCancelled and marks the task FINISHED. The future's done hook
 * posts null when the worker never started, so a task cancelled before it ran still reaches
 * onCancelled. Progress follows the same handler path.
 */
package com.garmin.android.apps.phonelink.access.image;

import android.annotation.TargetApi;
import android.os.Handler;
import android.os.Message;
import android.os.Process;

import com.garmin.android.apps.phonelink.util.ApiLevelUtil;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ImagesAsyncTask<Params, Progress, Result> {
   private static final int CORE_POOL_SIZE = 5;
   private static final int MAXIMUM_POOL_SIZE = 128;
   private static final int KEEP_ALIVE_SECONDS = 1;
   private static final ThreadFactory THREAD_FACTORY;
   private static final BlockingQueue<Runnable> POOL_WORK_QUEUE;
   private static final ImagesAsyncTask.InternalHandler HANDLER;
   public static final Executor THREAD_POOL_EXECUTOR;
   public static final Executor SERIAL_EXECUTOR;
   public static final Executor FIXED_THREAD_POOL_EXECUTOR;
   /**
    * Declared volatile so that a change made through setDefaultExecutor is seen by other threads
    * that call execute or runOnDefaultExecutor.
    */
   private static volatile Executor defaultExecutor;
   private static final int MESSAGE_POST_RESULT = 1;
   private static final int MESSAGE_POST_PROGRESS = 2;
   private static final String TAG = ImagesAsyncTask.class.getSimpleName();
   private volatile ImagesAsyncTask.Status status;
   private final AtomicBoolean cancelled;
   /**
    * Set as soon as the worker starts. done() checks it so that a result the worker already posted
    * is not posted a second time.
    */
   private final AtomicBoolean taskInvoked;
   private final WorkerCallable<Params, Result> worker;
   private final FutureTask<Result> future;

   /**
    * Uses whichever executor setDefaultExecutor last installed, which is the serial one unless
    * changed.
    */
   public static void runOnDefaultExecutor(Runnable command) {
      defaultExecutor.execute(command);
   }

   public ImagesAsyncTask() {
      this.status = ImagesAsyncTask.Status.PENDING;
      this.cancelled = new AtomicBoolean();
      this.taskInvoked = new AtomicBoolean();
      this.worker = new WorkerCallable<Params, Result>() {
         @Override
         public Result call() throws Exception {
            ImagesAsyncTask.this.taskInvoked.set(true);
            // background thread priority
            Process.setThreadPriority(10);
            // postResult returns its argument, so the FutureTask also holds the result for get().
            return ImagesAsyncTask.this.postResult(ImagesAsyncTask.this.doInBackground(this.params));
         }
      };
      this.future = new FutureTask<Result>(this.worker) {
         @Override
         protected void done() {
            try {
               // get() does not block here, because done() runs only after the future has
               // completed.
               ImagesAsyncTask.this.postResultIfNotInvoked(this.get());
            } catch (InterruptedException e) {
               String tag = ImagesAsyncTask.TAG;
            } catch (ExecutionException e) {
               // When doInBackground throws, the exception is rethrown on the executor thread and
               // no result is posted, so neither onPostExecute nor onCancelled runs for that task.
               throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
            } catch (CancellationException e) {
               // A cancel that happens before the worker starts lands here. After the worker has
               // started, taskInvoked is set and nothing more is posted.
               ImagesAsyncTask.this.postResultIfNotInvoked(null);
            }

         }
      };
   }

   /**
    * Runs on the handler's thread. The cancelled flag, not the future's state, picks the callback.
    * So a cancel that arrives after doInBackground returned, but before this message is handled,
    * still leads to onCancelled with the computed result.
    */
   private void finish(Result result) {
      if(this.isCancelled()) {
         this.onCancelled(result);
      } else {
         this.onPostExecute(result);
      }

      this.status = ImagesAsyncTask.Status.FINISHED;
   }

   /**
    * Touching HANDLER makes the class's static initialiser run on the calling thread. The
    * no-argument Handler constructor binds to that thread's Looper, so this should first be called
    * from the thread meant to receive results.
    */
   public static void initHandler() {
      HANDLER.getLooper();
   }

   private Result postResult(Result result) {
      // The result is wrapped in a one-element array, so the handler reads it back as data[0].
      Message message = HANDLER.obtainMessage(1, new ImagesAsyncTask.AsyncTaskResult(this, new Object[]{result}));
      message.sendToTarget();
      return result;
   }

   private void postResultIfNotInvoked(Result result) {
      boolean wasTaskInvoked = this.taskInvoked.get();
      if(!wasTaskInvoked) {
         this.postResult(result);
      }

   }

   public static void setDefaultExecutor(Executor exec) {
      defaultExecutor = exec;
   }

   /**
    * The flag is set before the future is cancelled, so done() and finish() already see the task
    * as cancelled.
    */
   public final boolean cancel(boolean mayInterruptIfRunning) {
      this.cancelled.set(true);
      return this.future.cancel(mayInterruptIfRunning);
   }

   protected void onPreExecute() {
   }

   protected abstract Result doInBackground(Params... params);

   protected void onPostExecute(Result result) {
   }

   protected void onProgressUpdate(Progress... values) {
   }

   protected void onCancelled() {
   }

   protected void onCancelled(Result result) {
      this.onCancelled();
   }

   public final boolean isCancelled() {
      return this.cancelled.get();
   }

   public final ImagesAsyncTask<Params, Progress, Result> execute(Params... params) {
      return this.executeOnExecutor(defaultExecutor, params);
   }

   public final ImagesAsyncTask<Params, Progress, Result> executeOnExecutor(Executor exec, Params... params) {
      // Only a PENDING task may start. RUNNING and FINISHED both throw, so each instance executes
      // once.
      if(this.status != ImagesAsyncTask.Status.PENDING) {
         switch(this.status) {
         case RUNNING:
            throw new IllegalStateException("Cannot execute task: the task is already running.");
         case FINISHED:
            throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
         default:
            break;
         }
      }

      // Status becomes RUNNING before onPreExecute. The parameters are stored before submission,
      // so the worker thread sees them when call() runs.
      this.status = ImagesAsyncTask.Status.RUNNING;
      this.onPreExecute();
      this.worker.params = params;
      exec.execute(this.future);
      return this;
   }

   /**
    * Progress published after cancel is dropped. Otherwise onProgressUpdate receives the same
    * values array on the handler's thread.
    */
   protected final void publishProgress(Progress... values) {
      if(!this.isCancelled()) {
         HANDLER.obtainMessage(2, new ImagesAsyncTask.AsyncTaskResult(this, values)).sendToTarget();
      }

   }

   /**
    * Blocks until the future completes. It throws CancellationException if the task was cancelled,
    * or ExecutionException if doInBackground threw.
    */
   public final Result get() throws InterruptedException, ExecutionException {
      return this.future.get();
   }

   public final Result getWithTimeout(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      return this.future.get(timeout, unit);
   }

   public final ImagesAsyncTask.Status getStatus() {
      return this.status;
   }

   static {
      THREAD_FACTORY = new ThreadFactory() {
         private final AtomicInteger threadCounter = new AtomicInteger(1);

         @Override
         public Thread newThread(Runnable runnable) {
            // One counter is shared by every executor built from this factory, so thread names run
            // AsyncTask #1, #2 and onward across all pools.
            return new Thread(runnable, "AsyncTask #" + this.threadCounter.getAndIncrement());
         }
      };
      POOL_WORK_QUEUE = new LinkedBlockingQueue<>(10);
      HANDLER = new ImagesAsyncTask.InternalHandler();
      // The pool has 5 core threads and a queue of 10. Extra threads, up to 128, are created only
      // once the queue is full. With 128 threads busy and 10 tasks waiting, a new task evicts the
      // oldest queued one, whose FutureTask then never runs and never calls back.
      THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(5, 128, 1L, TimeUnit.SECONDS, POOL_WORK_QUEUE, THREAD_FACTORY, new ThreadPoolExecutor.DiscardOldestPolicy());
      // Both choices run one task at a time. SerialExecutor feeds THREAD_POOL_EXECUTOR one command
      // at a time on Honeycomb and later, while older versions get a single dedicated thread.
      SERIAL_EXECUTOR = (Executor)(ApiLevelUtil.hasHoneycomb()?new ImagesAsyncTask.SerialExecutor():Executors.newSingleThreadExecutor(THREAD_FACTORY));
      // Two fixed threads with an unbounded queue.
      FIXED_THREAD_POOL_EXECUTOR = Executors.newFixedThreadPool(2, THREAD_FACTORY);
      defaultExecutor = SERIAL_EXECUTOR;
   }

   public static enum Status {
      PENDING,
      RUNNING,
      FINISHED;
   }

   private static class InternalHandler extends Handler {
      InternalHandler() {
      }

      @Override
      public void handleMessage(Message msg) {
         ImagesAsyncTask.AsyncTaskResult result = (ImagesAsyncTask.AsyncTaskResult)msg.obj;
         // A message with what 1 finishes the task with its single result, and what 2 passes the
         // whole progress array. Messages are handled on the handler's Looper thread in the order
         // they were sent.
         switch(msg.what) {
         case 1:
            result.task.finish(result.data[0]);
            break;
         case 2:
            result.task.onProgressUpdate(result.data);
         }

      }
   }

   private abstract static class WorkerCallable<Params, Result> implements Callable<Result> {
      Params[] params;

      private WorkerCallable() {
      }
   }

   private static class AsyncTaskResult<Data> {
      final ImagesAsyncTask task;
      final Data[] data;

      AsyncTaskResult(ImagesAsyncTask task, Data... data) {
         this.task = task;
         this.data = data;
      }
   }

   @TargetApi(11)
   private static class SerialExecutor implements Executor {
      final ArrayDeque<Runnable> tasks;
      Runnable active;

      SerialExecutor() {
         this.tasks = new ArrayDeque<>();
      }

      /**
       * Takes the next queued wrapper, or leaves active null when the queue is empty so that the
       * next execute call restarts the chain.
       */
      protected synchronized void scheduleNext() {
         this.active = this.tasks.poll();
         if(this.active != null) {
            ImagesAsyncTask.THREAD_POOL_EXECUTOR.execute(this.active);
         }

      }

      @Override
      public synchronized void execute(final Runnable command) {
         // Each command is wrapped so that the next queued one is scheduled whether it returns or
         // throws. This keeps at most one command in flight.
         this.tasks.offer(new Runnable() {
            @Override
            public void run() {
               try {
                  command.run();
               } finally {
                  SerialExecutor.this.scheduleNext();
               }

            }
         });
         // Starts the chain only when nothing is active. Otherwise the running wrapper's finally
         // block will reach this command later.
         if(this.active == null) {
            this.scheduleNext();
         }

      }
   }
}
