/*
 * Opens a sprite file in the app's internal vehicles directory, checks a text signature chunk and
 * indexes two or four image levels. Each level records where its two-byte pixel rows and one-byte
 * alpha rows start in the file, with all rotations of a level side by side in those rows.
 * renderFrame decodes one square frame on demand and reuses it while level and rotation are
 * unchanged. draw decodes level 1 once, then spins that bitmap with a matrix on each call and
 * overlays the blinking label.
 */
package com.garmin.android.obn.client.mpm.vehicle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.garmin.android.obn.client.GarminMobileApplication;

import java.io.File;
import java.io.IOException;

/**
 * A vehicle loaded from an SRF file.  Frames are decoded from the file's alpha and pixel chunks into a cached
 * {@link Bitmap}, which is then rotated into an internal render bitmap when drawn.
 */
public class SrfVehicle extends VehicleRenderer {
	private static final int SIGNATURE = 0x242;
	private static final int TYPE_CAR = 0;
	private static final int TYPE_PEDESTRIAN = 1;

	/**
	 * Together with lastLevel, identifies the frame held in cachedBitmap; -1 means nothing has
	 * been decoded yet.
	 */
	private short lastRotation;
	private short lastLevel;
	private short lastFrame;
	private Bitmap cachedBitmap;

	private long lastFrameTime;
	private long lastBlinkTime;
	private boolean blinkOn;

	private static final int LEVEL_COUNT = 4;

	private Bitmap baseBitmap;
	private Bitmap renderBitmap;
	private Canvas renderCanvas;
	private Path textPath;
	private Path transformedPath;
	private int textHeight;
	private Matrix matrix;
	private Paint paint;

	private FrameInfo[] frames = new FrameInfo[LEVEL_COUNT];
	private ImageHeader header = new ImageHeader();

	private File file;
	private SrfFileReader reader;

	private static class ImageHeader {
		short width;
		short height;
		byte bitDepth;
		short stride;

		private void parse(final byte[] pBuffer) {
			// Fields start 4 bytes in: width at 4, height at 6, bit depth at 8 and stride at 10,
			// with byte 9 skipped.
			int pFrameData = 4;

			width = SrfFileReader.readShort(pBuffer, pFrameData);
			pFrameData += 2;

			height = SrfFileReader.readShort(pBuffer, pFrameData);
			pFrameData += 2;

			bitDepth = pBuffer[pFrameData];
			pFrameData += 2;

			stride = SrfFileReader.readShort(pBuffer, pFrameData);
		}
	}

	private static class FrameInfo {

		/**
		 * Frames in this level: the parsed height divided by the width, rounded down.
		 */
		short rotations;
		short size;

		int rowStride;
		int dataStep;

		int pixelOffset;
		int alphaOffset;
	}

	public SrfVehicle(final Context pContext, final int pType, final float pScale) throws IOException {
		final File storageDir = GarminMobileApplication.getStorageManager()
				.getInternalVehiclesDir(pContext);

		if (pType == TYPE_PEDESTRIAN) {
			file = new File(storageDir, "pedestrian_2pc_blue.srf");
		} else {
			file = new File(storageDir, "car_blue.srf");
		}

		reader = new SrfFileReader(file);

		// -1 never matches a real rotation or level, so the first renderFrame call always decodes.
		lastRotation = -1;
		lastLevel = -1;
		lastFrame = 0;

		// Failure here surfaces as an IOException, which VehicleRenderer.create catches before
		// building a VectorVehicle.
		if (!checkHeader()) {
			throw new IOException("Invalid vehicle file: " + file.getName());
		}

		paint = new Paint();
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setTextSize(15);
		paint.setAntiAlias(true);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setStrokeWidth(2);
		paint.setFilterBitmap(true);

		final Rect rText = new Rect();
		paint.getTextBounds("?", 0, 1, rText);
		textHeight = rText.height();
		textPath = new Path();
		paint.getTextPath("?", 0, 1, 0, 0, textPath);

		transformedPath = new Path();

		matrix = new Matrix();

	}

	@Override
	public void draw(final Canvas pCanvas, final int pX, final int pY, final int pAngle, final int pOffset, final int pFrame, final boolean pDraw) {
		if (pCanvas == null) {
			return;
		}

		// The base bitmap is decoded only on the first draw, and a same-sized ARGB bitmap and
		// canvas are kept for the rotated copy.
		if (baseBitmap == null) {
			baseBitmap = renderFrame(0, 0, 0);

			renderBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);

			renderCanvas = new Canvas(renderBitmap);
		}

		final Bitmap pBitmap = baseBitmap;

		final Bitmap pOnePixBitmap = renderBitmap;
		final Canvas pOnePixCanvas = renderCanvas;

		final Paint pPaint = paint;
		final Matrix pMatrix = matrix;

		final int nWidth = pBitmap.getWidth();
		final int nHeight = pBitmap.getHeight();

		// The product is divided as ints before the float conversion, so angles truncate to whole
		// degrees: 16384 gives 90, and 100 gives 0.
		final float nRotation = pAngle * 180 / 32768;
		final float nOffset = pOffset * 180 / 32768;

		// The render bitmap is redrawn on every call with the current angle and offset.
		pMatrix.reset();

		// Rotating about the centre inside a bitmap of the same size clips any corners that swing
		// outside it.
		pMatrix.postRotate(nRotation - nOffset, nWidth / 2, nHeight / 2);

		// Clearing first stops the previous rotation from showing through transparent pixels.
		pOnePixCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
		pOnePixCanvas.drawBitmap(pBitmap, pMatrix, pPaint);

		pCanvas.drawBitmap(pOnePixBitmap, pX - nWidth / 2, pY - nHeight / 2, pPaint);

		drawBlink(pCanvas, pDraw, pX, pY);

		pCanvas.restore();
	}

	public Bitmap renderFrame(final int pAngle, final int pType, final int nFrameCount) {
		int pAngleTemp = pAngle;
		while (pAngleTemp < 0) {
			pAngleTemp += 360;
		}

		pAngleTemp %= 360;

		int nLevel;
		// TYPE_CAR maps to level 1 and every other type to level 0; only level 0 picks a rotation
		// from the angle.
		if (pType == TYPE_CAR) {
			nLevel = 1;
		} else {
			nLevel = 0;
		}
		final int nRotations = frames[nLevel].rotations;

		if (nRotations <= 0) {
			return null;
		}

		int nRotation;
		if (nLevel == 1) {
			nRotation = 0;
		} else {
			// Rounds to the nearest of nRotations steps: with 16 steps, 100 degrees gives 1780 /
			// 360 = 4, and 350 degrees gives 5780 / 360 = 16, which wraps to 0.
			nRotation = (short) (((pAngleTemp * nRotations) + 180) / 360 % nRotations);
		}

		// With a positive nFrameCount, rotation 0 and frames in the level two above, that animated
		// level is used instead; nFrameCount is the minimum number of milliseconds between frame
		// advances.
		if ((nFrameCount > 0) && (nRotation == 0) && (frames[nLevel + 2].rotations > 0)) {
			nRotation = lastFrame;

			final long nTimeNow = System.currentTimeMillis();
			if (nTimeNow - lastFrameTime > nFrameCount) {
				nRotation++;
				nRotation %= frames[nLevel + 2].rotations;
				lastFrame = (short) nRotation;
				lastFrameTime = nTimeNow;
			}
			nLevel += 2;
		}

		if (lastRotation != nRotation || lastLevel != nLevel) {
			final ImageHeader pHeader = header;

			// The shared header takes the level's square size, but its bit depth still comes from
			// the last level parsed.
			pHeader.width = pHeader.height = frames[nLevel].size;

			final int nImageSize = pHeader.width * (pHeader.bitDepth / 8);

			final Bitmap pImage = Bitmap.createBitmap(pHeader.width, pHeader.height, Bitmap.Config.ARGB_8888);

			// Each rotation's alpha starts size bytes further along a row, and rows are dataStep
			// bytes apart: with size 32 and dataStep 256, rotation 3 starts 96 bytes in and the
			// next row starts 256 bytes later.
			int nAlphaStart = frames[nLevel].alphaOffset + frames[nLevel].size * nRotation;

			final int[][] aCurrentAlpha = new int[pHeader.width][pHeader.height];

			for (int Y = 0; Y < frames[nLevel].size; ++Y) {
				final byte[] buffer = reader.readBytes(nAlphaStart, frames[nLevel].size);

				for (int smallX = 0; smallX < frames[nLevel].size; ++smallX) {
					final int nValue = (buffer[smallX] & 0xff);

					// Alpha is inverted and scaled from the range 0 to 128: 0 becomes 255, 64
					// becomes 128 and 128 becomes 0.
					aCurrentAlpha[Y][smallX] = 0xff - (int) ((nValue / 128.0) * 0xff);
				}

				nAlphaStart += frames[nLevel].dataStep;
			}

			int nFrameStart = frames[nLevel].pixelOffset + nImageSize * nRotation;
			for (int Y = 0; Y < frames[nLevel].size; ++Y) {
				final byte[] buffer = reader.readBytes(nFrameStart, nImageSize);

				for (int smallX = 0; smallX < frames[nLevel].size; ++smallX) {
					// Each pixel is two bytes, low byte first: red is bits 11 to 15, green bits 6
					// to 10 and blue bits 0 to 4, and each is scaled from 0..31 to 0..255.
					final byte bLow = buffer[2 * smallX + 0];
					final byte bHigh = buffer[2 * smallX + 1];

					final int nRed = (bHigh & 0xf8) >>> 3;
					final int nGreen = ((bHigh & 0x07) << 2) + ((bLow & 0xc0) >>> 6);
					final int nBlue = (bLow & 0x1f);

					pImage.setPixel(smallX, Y, Color.argb(aCurrentAlpha[Y][smallX], (int) (255.0 * (nRed / 31.0)), (int) (255.0 * (nGreen / 31.0)),
							(int) (255.0 * (nBlue / 31.0))));
				}

				nFrameStart += frames[nLevel].rowStride;
			}

			// Recording the key lets later calls with the same level and rotation return
			// cachedBitmap without reading the file.
			lastRotation = (short) nRotation;
			lastLevel = (short) nLevel;

			cachedBitmap = pImage;
		}
		return cachedBitmap;
	}

	private boolean initFrames() {

		lastRotation = -1;
		lastLevel = -1;
		lastFrame = 0;

		int nLevels = 0;
		for (nLevels = 0; nLevels < LEVEL_COUNT; ++nLevels) {
			frames[nLevels] = new FrameInfo();

			// Level n uses the n-th header chunk (type 0 or 13), the n-th pixel chunk (type 1) and
			// the n-th alpha chunk (type 11), each found by rescanning from the start and then
			// skipping n matches.
			if (reader.findChunk(SrfFileReader.CHUNK_TYPE_0) != 0) {
				break;
			}

			int nIterations = 0;
			while (nIterations != nLevels && reader.nextChunk(SrfFileReader.CHUNK_TYPE_0) == 0) {
				++nIterations;
			}

			if (nIterations != nLevels || reader.readChunkData() != 0) {
				break;
			}

			final byte[] buffer = reader.getBuffer();
			// parse the image header
			header.parse(buffer);

			if (reader.findChunk(SrfFileReader.CHUNK_TYPE_1) != 0) {
				break;
			}

			nIterations = 0;
			while (nIterations != nLevels && reader.nextChunk(SrfFileReader.CHUNK_TYPE_1) == 0) {
				++nIterations;
			}

			if (nIterations != nLevels) {
				break;
			}

			frames[nLevels].pixelOffset = reader.offset + SrfFileReader.CHUNK_HEADER_SIZE;

			if (reader.findChunk(SrfFileReader.CHUNK_TYPE_11) != 0) {
				break;
			}

			nIterations = 0;
			while (nIterations != nLevels && reader.nextChunk(SrfFileReader.CHUNK_TYPE_11) == 0) {
				++nIterations;
			}

			if (nIterations != nLevels) {
				break;
			}

			frames[nLevels].alphaOffset = reader.offset + SrfFileReader.CHUNK_HEADER_SIZE;
			frames[nLevels].size = header.width;
			frames[nLevels].rotations = (short) (header.height / frames[nLevels].size);
			frames[nLevels].dataStep = header.height;
			frames[nLevels].rowStride = header.stride;
		}

		// Only files with exactly two or four complete levels are accepted; one or three levels
		// fail.
		return nLevels == 2 || nLevels == 4;
	}

	private boolean checkHeader() {
		if (reader.findChunk(SrfFileReader.CHUNK_TYPE_5) != 0) {
			return false;
		}

		if (reader.readChunkData() != 0) {
			return false;
		}

		final byte[] buffer = reader.getBuffer();
		final String pSignature = new String(buffer);
		if (Integer.parseInt(pSignature) != SIGNATURE) {
			return false;
		}

		return initFrames();
	}

	private void drawBlink(final Canvas pCanvas, final boolean pBlink, final int pX, final int pY) {
		final long nTime = System.currentTimeMillis();
		// The toggle runs only when draw is called and flips at most once per call after 500 ms,
		// so the blink rate depends on how often the vehicle is drawn.
		if (nTime - lastBlinkTime > 500) {
			blinkOn = !blinkOn;
			lastBlinkTime = nTime;
		}

		if (pBlink && blinkOn) {
			final Paint aPaint = paint;

			final Path txtPath = transformedPath;

			// Shifts the glyph so its baseline sits half the text height below pY, centring "?"
			// vertically on the vehicle.
			textPath.offset(pX, pY + textHeight / 2, txtPath);

			aPaint.setColor(0xFF3FD43C);
			aPaint.setStyle(Paint.Style.FILL);
			pCanvas.drawPath(txtPath, paint);

			aPaint.setColor(0xFFFFFFFF);
			aPaint.setStyle(Paint.Style.STROKE);
			aPaint.setStrokeWidth(0);
			pCanvas.drawPath(txtPath, paint);
		}
	}

}
