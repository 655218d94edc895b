/*
 * A SurfaceView that decodes frames from an MjpegInputStream on a background thread and draws each
 * one onto its surface, placed by the chosen display mode, with an optional frames-per-second
 * label. setSource stores the stream and starts the render thread. surfaceCreated and
 * surfaceDestroyed toggle a flag that the loop checks, and surfaceDestroyed also stops the thread
 * and waits for it. The UI thread and the render thread share the view size under the holder's
 * lock, and the volatile running flag ends the loop. After the first frame is posted, a message
 * back to the UI handler switches the view's white background to transparent.
 */
package com.garmin.android.apps.phonelink.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.garmin.android.apps.phonelink.util.MjpegInputStream;

import java.io.IOException;

/**
 * SurfaceView Class to display MJPEG
 */
public class MJPEGView extends SurfaceView implements SurfaceHolder.Callback, Handler.Callback {
    private static final String TAG = MJPEGView.class.getSimpleName();
    /**
     * computeDestRect matches displayMode against these values; any other value makes it return
     * null, and MODE_CENTER is the default set in init.
     */
    private static final int MODE_CENTER = 1;
    public static final int MODE_FIT = 4;
    public static final int MODE_FILL = 8;

    // Overlay position bits: 1 = top (otherwise bottom), 8 = left (otherwise right)
    public static final int OVERLAY_TOP = 1;
    /**
     * For example, 12 has bit 8 but not bit 1, so it means bottom-left; 6 has neither, so it means
     * bottom-right, and its bit 4 is never tested.
     */
    public static final int OVERLAY_TOP_RIGHT = 3;
    public static final int OVERLAY_BOTTOM_RIGHT = 6;
    public static final int OVERLAY_TOP_LEFT = 9;
    public static final int OVERLAY_BOTTOM_LEFT = 12;

    /**
     * Built in init on the constructing thread, so message 1 from the render thread runs
     * handleMessage on that thread's looper rather than on the render thread.
     */
    private Handler uiHandler;

    private FrameRenderThread renderThread;
    private MjpegInputStream source = null;
    private boolean showFps = false;
    /**
     * Volatile because startRendering and stopRendering write it on the UI thread while the render
     * loop reads it on every pass.
     */
    private volatile boolean running = false;
    private boolean surfaceReady = false;
    /**
     * Set once and never reset, so the background-change message is sent only once for the life of
     * the view.
     */
    private boolean redrawRequested;
    /**
     * The most recent decoded frame, drawn again when reading the next frame throws IOException.
     */
    private Bitmap lastBitmap;

    private Paint overlayPaint;
    private int overlayTextColor;
    private int overlayBackgroundColor;
    private int overlayPosition;

    /**
     * Written by setViewSize under the holder lock. The values taken in init are usually 0,
     * because the view has not been laid out yet.
     */
    private int viewWidth;
    private int viewHeight;

    private int displayMode;

    public MJPEGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public MJPEGView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Set background color
        setBackgroundColor(Color.WHITE);

        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        // Created but not started; startRendering starts it only once a source has been set.
        renderThread = new FrameRenderThread(holder);
        setFocusable(true);

        overlayPaint = new Paint();
        overlayPaint.setTextAlign(Align.LEFT);
        overlayPaint.setTextSize(12);
        overlayPaint.setTypeface(Typeface.DEFAULT);
        overlayTextColor = Color.WHITE;
        overlayBackgroundColor = Color.WHITE;
        overlayPosition = OVERLAY_BOTTOM_RIGHT;
        displayMode = MODE_CENTER;
        viewWidth = getWidth();
        viewHeight = getHeight();

        uiHandler = new Handler(this);
    }

    @Override
    public boolean handleMessage(Message m) {
        // Message 1 is the only message the render thread sends. Turning the background
        // transparent stops the white view background from hiding the surface content.
        if (m.what == 1) {
            applyBackgroundColor(Color.TRANSPARENT);
        }
        return false;
    }

    public void setDisplayMode(int mode) {
        displayMode = mode;
    }

    public void setOverlayBackgroundColor(int color) {
        overlayBackgroundColor = color;
    }

    public void setOverlayPaint(Paint overlayPaint) {
        this.overlayPaint = overlayPaint;
    }

    public void setOverlayPosition(int position) {
        overlayPosition = position;
    }

    public void setOverlayTextColor(int color) {
        overlayTextColor = color;
    }

    /**
     * Starts the thread at once; if the surface does not exist yet, the loop keeps cycling without
     * drawing until surfaceCreated sets surfaceReady.
     */
    public void setSource(MjpegInputStream source) {
        this.source = source;

        startRendering();
    }

    /**
     * Forwards the new surface size so computeDestRect places frames within the real surface.
     */
    public void surfaceChanged(SurfaceHolder holder, int f, int w, int h) {
        renderThread.setViewSize(w, h);
    }

    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
    }

    /**
     * stopRendering joins the thread, so the loop has finished before this callback returns.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        stopRendering();
    }

    public void setShowFps(boolean showFps) {
        this.showFps = showFps;
    }

    /**
     * Does nothing without a source. If the thread is already running, its state is neither
     * TERMINATED nor NEW, so a second call starts nothing.
     */
    public void startRendering() {
        if(source != null) {
            running = true;

            // Thread.start may be called only once, so a thread that has already run is
            // replaced by a new one.
            if (renderThread.getState() == Thread.State.TERMINATED) {
                renderThread = new FrameRenderThread(getHolder());
            }
            if (renderThread.getState() == Thread.State.NEW) {
                renderThread.start();
            }
        }
    }

    /**
     * Clears the flag first so the loop can exit, then keeps retrying the join if it is
     * interrupted. If the thread was never started, join returns at once.
     */
    public void stopRendering() {
        running = false;
        boolean retry = true;
        while (retry) {
            try {
                renderThread.join();
                retry = false;
            } catch (InterruptedException e) {
                e.getStackTrace();
            }
        }
    }

    public class FrameRenderThread extends Thread {
        private SurfaceHolder holder;
        /**
         * frameCount counts frames drawn since lastFpsTime; fpsOverlay caches the rendered label,
         * which is rebuilt at most once a second.
         */
        private int frameCount = 0;
        private Bitmap fpsOverlay;
        private long lastFpsTime;

        public FrameRenderThread(SurfaceHolder holder) {
            this.holder = holder;
        }

        /**
         * Example for MODE_FIT: with a 1000x500 view and a 640x480 frame, the aspect ratio is
         * 1.333 and the height 750 exceeds 500, so the size becomes 666x500, giving Rect(167, 0,
         * 833, 500). In MODE_CENTER, a frame larger than the view gets a negative left or top and
         * is cropped.
         */
        private Rect computeDestRect(int sourceWidth, int sourceHeight) {
            if(displayMode == MODE_CENTER) {
                int left = viewWidth/2-sourceWidth/2;
                int top = viewHeight/2-sourceHeight/2;
                return new Rect(left, top, sourceWidth+left, sourceHeight+top);
            } else if(displayMode == MODE_FIT) {
                float aspectRatio = (float)sourceWidth/sourceHeight;
                int resultWidth = viewWidth;
                int resultHeight = (int)(viewWidth/aspectRatio);

                if(resultHeight > viewHeight) {
                    resultHeight = viewHeight;
                    resultWidth = (int)(viewHeight*aspectRatio);
                }

                int left = viewWidth/2-resultWidth/2;
                int top = viewHeight/2-resultHeight/2;

                return new Rect(left, top, resultWidth+left, resultHeight+top);
            } else if(displayMode == MODE_FILL) {
                return new Rect(0, 0, viewWidth, viewHeight);
            }
            return null;
        }

        /**
         * Draws the text into a new bitmap 2 px larger than its bounds, leaving a 1 px margin on
         * each side. It changes the colour of the paint passed in, which is the shared
         * overlayPaint.
         */
        private Bitmap renderFpsText(Paint paint, String text) {
            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);

            int textWidth = bounds.width() + 2;
            int textHeight = bounds.height() + 2;

            Bitmap fpsOverlay = Bitmap.createBitmap(textWidth, textHeight, Bitmap.Config.ARGB_8888);
            Canvas overlayCanvas = new Canvas(fpsOverlay);

            paint.setColor(overlayBackgroundColor);
            overlayCanvas.drawRect(0, 0, textWidth, textHeight, paint);

            paint.setColor(overlayTextColor);
            // ascent is negative, so subtracting half of ascent plus descent from the half height
            // centres the glyphs vertically; textHeight / 2 uses integer division.
            float baseline = textHeight / 2 - (paint.ascent() + paint.descent()) / 2;
            // Subtracting bounds.left shifts the text so its leftmost ink lands at x = 1.
            overlayCanvas.drawText(text, 1 - bounds.left, baseline + 1, paint);

            return fpsOverlay;
        }

        public void setViewSize(int w, int h) {
            // Uses the same lock the render loop holds while drawing, so the size cannot change in
            // the middle of a frame.
            synchronized (holder) {
                viewWidth = w;
                viewHeight = h;
            }
        }


        @Override
        public void run() {
            // Lower the priority of the render thread itself
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            lastFpsTime = System.currentTimeMillis();
            Bitmap bitmap = null;
            Rect destRect = null;
            PorterDuff.Mode modeSrc = PorterDuff.Mode.DST_OVER;
            android.graphics.PorterDuffXfermode mode = new android.graphics.PorterDuffXfermode(modeSrc);
            Paint p = new Paint();
            Canvas c = null;

            while(running) {
                if(surfaceReady) {
                    try {
                        // Each pass locks the canvas, reads and draws under the holder lock, and
                        // the finally block posts the canvas even if an exception occurred.
                        c = holder.lockCanvas();
                        synchronized (holder) {
                            try {
                                bitmap = source.readFrame();
                                // A null frame draws nothing, but the locked canvas is still
                                // posted.
                                if(bitmap != null) {
                                	lastBitmap = bitmap;
                                    destRect = computeDestRect(bitmap.getWidth(), bitmap.getHeight());

                                    // Clears to white first, because a centred or fitted rect may
                                    // not cover the whole surface.
                                    c.drawColor(Color.WHITE);
                                    c.drawBitmap(bitmap, null, destRect, p);

                                    if (showFps) {

                                        p.setXfermode(mode);

                                        if (fpsOverlay != null) {
                                            // For OVERLAY_BOTTOM_RIGHT (6), both bit tests fail,
                                            // so the label is placed at destRect.bottom minus its
                                            // height and destRect.right minus its width, inside
                                            // the frame's bottom-right corner.
                                            int topOffset = (overlayPosition & OVERLAY_TOP) == OVERLAY_TOP ? destRect.top : destRect.bottom - fpsOverlay.getHeight();
                                            int leftOffset = (overlayPosition & 8) == 8 ? destRect.left : destRect.right - fpsOverlay.getWidth();
                                            c.drawBitmap(fpsOverlay, leftOffset, topOffset, null);
                                        }
                                        p.setXfermode(null);

                                        // For example, 25 frames drawn in the first full second
                                        // produce the label "25 fps". No label appears until that
                                        // first second has passed, because fpsOverlay starts out
                                        // null.
                                        frameCount++;
                                        if (System.currentTimeMillis() - lastFpsTime >= 1000) {
                                            String fps = frameCount + " fps";
                                            frameCount = 0;
                                            lastFpsTime = System.currentTimeMillis();
                                            fpsOverlay = renderFpsText(overlayPaint, fps);
                                        }
                                    }
                                }
                            } catch (IOException e) {
                            	// Redraws the last good frame so the canvas posted in finally is
                            	// not left undrawn.
                            	if(lastBitmap != null) {
                            		c.drawColor(Color.WHITE);
                            		c.drawBitmap(lastBitmap, null, computeDestRect(lastBitmap.getWidth(), lastBitmap.getHeight()), p);
                            	}
                                new StringBuilder().append("catch IOException hit in run: error: ").append(e.getStackTrace());
                            }
                        }
                    } finally {
                        if (c != null) {
                            holder.unlockCanvasAndPost(c);
                            // The first successful post asks the UI thread to clear the white
                            // background.
                            if(!redrawRequested) {
                                uiHandler.sendEmptyMessage(1);
                                redrawRequested = true;
                            }
                       }
                    }
                }
            }
        }
    }

    public void applyBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
