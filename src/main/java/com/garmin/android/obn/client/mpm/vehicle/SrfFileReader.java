/*
 * Reads a chunked binary file through a RandomAccessFile. After a 16-byte file header, each chunk
 * is an 8-byte header of little-endian id and length, followed by that many data bytes. findChunk
 * rescans from the first chunk and nextChunk walks on from the current one. Both leave offset,
 * chunkId and chunkLength on the chunk where they stop, which readChunkData then copies into the
 * buffer returned by getBuffer. Status codes are 0 for success, 2 for no matching chunk and 3 for
 * a failed read.
 */
package com.garmin.android.obn.client.mpm.vehicle;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class SrfFileReader {

	public static final int CHUNK_KIND_A = 0;
	public static final int CHUNK_KIND_B = 1;
	public static final int CHUNK_KIND_C = 2;
	public static final int CHUNK_KIND_D = 3;
	public static final int CHUNK_KIND_E = 4;

	public static final long ANY_TYPE = -2;
	public static final long END_OF_CHUNKS = -1;

	public static final int HEADER_SIZE = 16;
	public static final int CHUNK_HEADER_SIZE = 8;

	public static final int CHUNK_TYPE_0 = 0;
	public static final int CHUNK_TYPE_1 = 1;
	public static final int CHUNK_TYPE_2 = 2;
	public static final int CHUNK_TYPE_3 = 3;
	public static final int CHUNK_TYPE_4 = 4;
	public static final int CHUNK_TYPE_5 = 5;
	public static final int CHUNK_TYPE_6 = 6;
	public static final int CHUNK_TYPE_7 = 7;
	public static final int CHUNK_TYPE_8 = 8;
	public static final int CHUNK_TYPE_9 = 9;
	public static final int CHUNK_TYPE_10 = 10;
	public static final int CHUNK_TYPE_11 = 11;
	public static final int CHUNK_TYPE_12 = 12;
	public static final int CHUNK_TYPE_13 = 13;
	public static final int CHUNK_TYPE_14 = 14;
	public static final int CHUNK_TYPE_15 = 15;
	public static final int CHUNK_TYPE_16 = 16;

	private RandomAccessFile file;
	private byte[] buffer;

	/**
	 * Package-visible so callers can turn the current chunk's position into the absolute offset of
	 * its data.
	 */
	int offset;
	private int chunkId;
	private int chunkLength;

	public SrfFileReader(final File pFile) throws IOException {
		file = new RandomAccessFile(pFile, "r");
	}

	public static int readInt(final byte[] pBuf, final int pPos) {
		// Little-endian 32-bit read in which only the top byte keeps its sign; bytes 0x10 0x00
		// 0x00 0x00 give 16.
		return ((pBuf[pPos + 3] << 24) + ((pBuf[pPos + 2] & 0xff) << 16) + ((pBuf[pPos + 1] & 0xff) << 8) + (pBuf[pPos + 0] & 0xff));
	}

	public static short readShort(final byte[] pBuf, final int pPos) {
		return (short) ((pBuf[pPos + 1] << 8) + (pBuf[pPos + 0] & 0xff));
	}

	private boolean matchesType(final int desiredType) {

		// A request for type 0 also accepts a chunk whose id is 13.
		if (desiredType == CHUNK_TYPE_0 && chunkId == CHUNK_TYPE_13) {
			return true;
		}

		// A chunk whose id equals ANY_TYPE matches every request, as does asking for ANY_TYPE.
		return desiredType == ANY_TYPE || chunkId == ANY_TYPE || desiredType == chunkId;
	}

	private int readChunkHeader() {
		final byte[] pHeader = new byte[CHUNK_HEADER_SIZE];

		try {
			file.seek(offset);
			if (file.read(pHeader) < 0) {
				return 3;
			}
		} catch (final IOException e) {
			return 3;
		}

		chunkId = readInt(pHeader, 0);
		chunkLength = readInt(pHeader, 4);
		return 0;
	}

	public int findChunk(final int pChunkType) {
		offset = HEADER_SIZE;

		int pError = readChunkHeader();

		while (pError == 0 && !matchesType(pChunkType) && chunkId != END_OF_CHUNKS) {
			// Steps over the 8-byte header and the data, so a chunk at 16 with length 100 puts the
			// next header at 124.
			offset += chunkLength + CHUNK_HEADER_SIZE;
			pError = readChunkHeader();
		}
		if (!matchesType(pChunkType)) {
			// Not finding the type yields at least 2, while a read failure keeps its 3.
			return Math.max(pError, 2);
		}

		return pError;
	}

	public int nextChunk(final int pChunkType) {
		int pError = 0;
		// At the end marker the offset does not move, so repeated calls keep returning the same
		// status.
		if (chunkId != END_OF_CHUNKS) {
			do {
				offset += chunkLength + CHUNK_HEADER_SIZE;
				pError = readChunkHeader();
			} while (pError == 0 && !matchesType(pChunkType) && chunkId != END_OF_CHUNKS);
		}

		if (!matchesType(pChunkType)) {
			return Math.max(pError, 2);
		}
		return pError;
	}

	public byte[] getBuffer() {
		return buffer;
	}

	public byte[] readBytes(final int pOffset, final int pLength) {

		final byte[] pImageData = new byte[pLength];

		try {
			file.seek(pOffset);
			file.read(pImageData);
			return pImageData;
		} catch (final IOException e) {
			return null;
		}

	}

	public int readChunkData() {
		byte[] pData = null;

		// On the end marker the buffer keeps its previous contents and the call still returns 0.
		if (chunkId != END_OF_CHUNKS) {
			final int nDataStart = offset + CHUNK_HEADER_SIZE;
			pData = new byte[chunkLength];
			try {
				file.seek(nDataStart);
				file.read(pData);
			} catch (final IOException e) {
				return 3;
			}

			buffer = pData;
		}
		return 0;

	}

}
