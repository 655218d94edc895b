package com.garmin.android.apps.phonelink.access.bt.client;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.access.bt.client.requests.BaseRequest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;
import java.util.concurrent.Semaphore;

/**
 * Client end of an RFCOMM link to one device. ConnectThread opens the socket, then ReadThread and
 * WriteThread share it. Listener callbacks run on these worker threads.
 */
public class SppClient {
	private static final String tag = "a";

	public static final UUID SPP_UUID     = UUID.fromString("59845525-f612-4fde-83d9-1c6c914c4272");

	/**
	 * These thread fields are static, so all SppClient instances share one connection. connect or
	 * disconnect on any instance affects the others.
	 */
	private static ConnectThread connectThread;
	private static ReadThread readThread;
	private static WriteThread writeThread;

	private final BluetoothDevice device;
	private final Context context;

	private ConnectionListener listener;

	/**
	 * All three arguments are required. Null throws IllegalArgumentException.
	 */
	public SppClient(Context context, BluetoothDevice device, SppClient.ConnectionListener listener) {
		if (context == null) {
			throw new IllegalArgumentException("Specified Context cannot be null.");
		}

		if (device == null) {
			throw new IllegalArgumentException("Specified BluetoothDevice cannot be null.");
		}

		if (listener == null) {
			throw new IllegalArgumentException("Specified ConnectionListener cannot be null.");
		}

		this.context  = context;
		this.device   = device;
		this.listener = listener;
	}

	/**
	 * Enqueues data to be written to the output stream.
	 * @param data
	 * @return true if data was queued, false if device is not connected
	 */
	private boolean enqueueWrite(byte[] data, int retries, long delayMs) throws IOException {
		// When not connected, the data is dropped and false is returned without throwing.
		if (isConnected()) {
			writeThread.enqueue(data, retries, delayMs);
			return true;
		}

		return false;
	}
	
	/**
	 * Initiates a bluetooth connection to the specified target device.
	 * If the provided bluetooth device address cannot be resolved the
	 * connection attempt will fail.
	 */
	public void connect() {
		// After disconnect() connectThread is always null, so each call creates a new thread. A
		// Thread can be started only once.
		disconnect();

		if (connectThread == null) {
			connectThread = new ConnectThread(device);
		}

		connectThread.start();
	}
	
	/**
	 * The reader and writer share one socket, so closing it through readThread ends both. Clearing
	 * the fields makes isConnected() false at once.
	 */
	public void disconnect() {
		if (writeThread != null) {
			// quit() stops the looper and discards WriteTasks still pending.
			writeThread.quit();
			writeThread.interrupt();
		}
		
		if (readThread != null) {
			readThread.close(); 
		}
		
		if (connectThread != null) {
			// Closing the socket makes a blocking socket.connect() throw, which is then reported
			// through onConnectFailed.
			connectThread.cancel();
		}
		
		
		connectThread = null;
		readThread = null;
		writeThread = null;
	}

	/**
	 * Get the device to connect to.
	 */
	public BluetoothDevice getDevice() {
		return device;
	}

	/**
	 * Get the connection status.
	 * @return true if client is connected, false if not
	 */
	public boolean isConnected() {
		// The read loop ends only after an IOException, so this turns false once the socket fails
		// or is closed.
		return (readThread != null && writeThread != null &&  readThread.isAlive() && writeThread.isAlive());
	}

	/**
	 * Send request to connected device. 
	 *
	 * @param request to send
	 * @throws java.io.IOException
	 */
	public boolean send(BaseRequest request) throws IOException {
		return send(request, 0);
	}
	
	/**
	 * Send request to connected device. 
	 *
	 * @param request to send
	 * @throws java.io.IOException
	 */
	public boolean send(BaseRequest request, int delayMs) throws IOException {
		// Delay only, no retries.
		return send(request, 0, delayMs);
	}
	
	/**
	 * Send request to connected device. 
	 *
	 * @param request to send
	 * @throws java.io.IOException
	 */
	public boolean send(BaseRequest request, int retries, long delayMs) throws IOException {
		// Logged before the connection check, so it is logged even when nothing is sent.
		PhoneLinkApp.logEvent("spp_client", request.getRequestName(), "", 0);

		final byte[] data = request.toBytes();

		return enqueueWrite(data, retries, delayMs);
	}

	/**
	 * Set the connection listener.
	 * @param listener to attach
	 * @return this
	 */
	public SppClient setListener(SppClient.ConnectionListener listener) {
		this.listener = listener;
		return this;
	}
	
	/**
	 * Listener used for tracking connection state change.
	 */
	public interface ConnectionListener {
		public void onConnectFailed(SppClient sppClient, Throwable throwable);
		public void onConnected2(SppClient sppClient, BluetoothSocket bluetoothSocket, BluetoothDevice bluetoothDevice);
		public void onDisconnected(SppClient sppClient);
		public void onError(SppClient sppClient, Throwable throwable, BluetoothDevice bluetoothDevice);
	}

	/**
	 * A thread to create a connection with the remote device.
	 */
	private class ConnectThread extends Thread {
		private final BluetoothDevice device;
		private BluetoothSocket socket;
		private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

		/**
		 * Create a connection thread instance.
		 * @param device
		 */
		ConnectThread(BluetoothDevice device) {
			super("ConnectThread");
			this.device = device;
		}

		/**
		 * Stop connection attempt.
		 */
		public void cancel() {
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException e) {
					// ignore
				}
			}
		}

		@Override
		public void run() {
			try {
				socket = device.createRfcommSocketToServiceRecord(SPP_UUID);

			} catch (IOException e) {
				socket = null;
			}

			// Discovery is cancelled before connect() because an ongoing discovery slows the
			// connection.
			if (adapter.isDiscovering()){
				adapter.cancelDiscovery();
			}

			if (socket == null) {
				listener.onConnectFailed(SppClient.this, new Throwable("Could not create socket"));
				return;
			}
			
			try {
				socket.connect();

			} catch (IOException e) {
				listener.onConnectFailed(SppClient.this, e);
				try {
					socket.close();
				} catch (IOException err) {
					// ignore
				}

				return;
			}
			

			// Clear connect thread
			synchronized(SppClient.this) {
				// Cleared so that a later disconnect() does not also cancel through this thread.
				connectThread = null;
			}
			
			readThread = new ReadThread(socket, device);
			readThread.start();
			writeThread = new WriteThread(socket);
			writeThread.start();
			
			// Both workers are started first, so isConnected() is already true inside
			// onConnected2.
			listener.onConnected2(SppClient.this, socket, device);
		}
	}

	/**
	 * A thread for enqueueing write operations to perform off
	 * of the main thread.
	 */
	private class WriteThread extends HandlerThread {
		private OutputStream outputStream;
		private Handler handler;

		/**
		 * Starts with no permits and is released once in onLooperPrepared. An early enqueue blocks
		 * until the handler exists.
		 */
		private Semaphore ready = new Semaphore(0);

		/**
		 * Create a WriteThread from the provided bluetooth socket.
		 * @param socket
		 */
		public WriteThread(BluetoothSocket socket) {
			super(WriteThread.class.getSimpleName());

			try {
				outputStream = socket.getOutputStream();

			} catch (IOException e) {
				// ignore
			}
		}

		/**
		 * Enqueues write data on the worker thread.
		 * This method should only be called after calling start()
		 * on this thread.
		 *
		 * @param data to write
		 */
		public void enqueue(byte[] data, int retries, long delayMs) {
			if (handler == null) {
				try {
					ready.acquire();
				} catch (InterruptedException e) {
					// ignore
				}
			}

			// Only the first attempt is delayed; retries are sent immediately.
			if (delayMs > 0 && retries == 0) {
				// Example with retries 2 and delay 500: the first and second attempts post at
				// once. After two failures, retries reach 0 and the last attempt posts after 500
				// ms with no further retry.
				handler.postDelayed(new WriteTask(outputStream, data), delayMs);
				
			} else {
				handler.post(new WriteTask(outputStream, data, retries, delayMs));
			}
		}

		/**
		 * Initializes the worker thread handler.
		 */
		@Override
		protected void onLooperPrepared() {
			super.onLooperPrepared();

			handler = new Handler(getLooper());

			ready.release();
		}

		private class WriteTask implements Runnable {
			private final OutputStream  stream;
			private final byte[]        data;
			private final int 			retries;
			private final long 			delayMs;

			public WriteTask(OutputStream outputStream, byte[] data) {
				this(outputStream, data, 0, 0);
			}

			public WriteTask(OutputStream outputStream, byte[] data, int retries, long delayMs) {
				this.stream   = outputStream;
				this.data     = data;
				this.retries  = retries;
				this.delayMs  = delayMs;
			}

			@Override
			public void run() {
				try {
					stream.write(data);
					stream.flush();
					
				} catch (IOException e) {
					// A failed write is queued again on the same handler with one retry fewer. A
					// failure at 0 retries is dropped.
					if (retries > 0) {
						enqueue(data, retries - 1, delayMs);
					}
				}
			}
		}
	}

	/**
	 * A thread for reading data from the input stream on the proper
	 * thread.
	 */
	private class ReadThread extends Thread {
		private final BluetoothDevice device;
		private final BluetoothSocket socket;
		private final InputStream inputStream;
		/**
		 * Set false after the first IOException, so onError fires once and the next pass breaks
		 * the loop.
		 */
		private boolean running = false;

		/**
		 * Create a ReadThread from the provided bluetooth socket.
		 * @param socket
		 */
		ReadThread(BluetoothSocket socket, BluetoothDevice device) {
			super("ConnectionReadThread");

			this.socket   = socket;
			this.device   = device;
			
			InputStream inStream = null;

			try {
				inStream = socket.getInputStream();

			} catch (IOException e) {
				inStream = null;
			}

			this.inputStream = inStream; //could be null (e.g. when Exception encountered)
		}

		public void close(){
			try {
				socket.close();
			} catch (IOException e) {
				// ignore
			}
		}

		@Override
		public void run() {
			int bytesRead = 0;
			// A status longer than 256 bytes, or split across reads, is parsed piece by piece.
			byte[] buffer = new byte[256];
			String status;

			running = true;

			do {
				try {
					if (!running) {
						break;
					}

					bytesRead = inputStream.read(buffer);

					if (bytesRead < 0) {
						throw new IOException("End of stream");
					}

					// Each read is treated as one space-separated line. The second token is the
					// code, e.g. "A 12 B" broadcasts code 12 with the full text.
					status = new String(buffer, 0, bytesRead);

					String [] parts = status.split(" ");

					if (parts.length >= 2) {
						try {
							int code = Integer.valueOf(parts[1]);
							Intent intent = new Intent("com.garmin.android.private.action.EVENT_SPP_RESPONSE");
							intent.putExtra("extra.status.code", code);
							intent.putExtra("extra.status.line", status);
							
							context.sendBroadcast(intent);
						} catch (Exception e) {
							// ignore unparsable status lines
						}
					}

				} catch (IOException e) {
					// Closing the socket in disconnect() also lands here, so onError is reported
					// for a local disconnect too.
					if (running) {
						listener.onError(SppClient.this, e, device);
						running = false;
					}
				}
			} while (true);
		}
	}
}
