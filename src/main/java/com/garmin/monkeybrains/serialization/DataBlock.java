/*
 * Holds a list of top-level DataItems and converts it to and from bytes. For packing, items go in
 * through add, which keeps a running byte total, and toBytes writes them breadth-first. For
 * unpacking, the byte constructor parses consecutive items into inputQueue and can fill string
 * text from a StringBlock. drainInput then takes the items in order, and each container pulls its
 * children off that same queue, so only top-level items end up in the list.
 */
package com.garmin.monkeybrains.serialization;

import Z0.ContainerItem;
import Z0.DataItem;
import Z0.FavoritesTable;
import Z0.PlaceCallback;
import Z0.StringItem;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Wrapper class for the data contained within Monkey Brains execution data. This block handles
 * DataItem serialization and deserialization.
 */
public class DataBlock extends ArrayList<DataItem<?>> {
	private static final long serialVersionUID = -8058543222042601383L;

	/**
	 * Used to track the size of the packed data
	 */
	private int byteSize;
	
	/**
	 * Queue used during packing phase
	 */
	private LinkedList<DataItem<?>> serializeQueue;

	/**
	 * Queue used internally when deserializing data.
	 */
	private LinkedList<DataItem<?>> inputQueue;

	/**
	 * Queue used internally when deserializing data.
	 */
	private LinkedList<DataItem<?>> resolveQueue;
	
	/**
	 * Default constructor used for packing data
	 */
	public DataBlock() {
		// Only the packing queue is created here, so the fill and resolve methods, which use
		// inputQueue and resolveQueue, need the byte constructor.
		this.serializeQueue = new LinkedList<DataItem<?>>();
	}

	/**
	 * Recursively parses a data structure contained in the supplied DataItem and resolves string references.
	 * 
	 * @param dataItem
	 * 		The data item in which to resolve references
	 * @param sourceMap
	 * 		The map to use when resolving references
	 */
	private void resolveStrings(DataItem<?> dataItem, StringBlock sourceMap) {
		if (dataItem instanceof StringItem) {
			HashMap<Integer, String> stringMap = sourceMap.getStringMap();
			StringItem stringItem = (StringItem) dataItem;
			// The offset is looked up in the StringBlock map, which is keyed by each entry's byte
			// position; an offset with no entry sets the string to null.
			stringItem.setString(stringMap.get(stringItem.getOffset()));
		} else if (dataItem instanceof PlaceCallback) {
			for (DataItem<?> child : ((PlaceCallback) dataItem).getChildren()) {
				resolveStrings(child, sourceMap);
			}
		} else if (dataItem instanceof FavoritesTable) {
			for (Map.Entry<DataItem<?>,DataItem<?>> dataEntry : ((FavoritesTable) dataItem).getEntries().entrySet()) {
				resolveStrings(dataEntry.getKey(), sourceMap);
				resolveStrings(dataEntry.getValue(), sourceMap);
			}
		}
	}

	/**
	 * Populates a PlaceCallback DataItem by polling enough items from the input queue and placing them
	 * into the DataItem.
	 * 
	 * @param arrayItem
	 * 		The data item to populate
	 */
	private void fillArray(PlaceCallback arrayItem) {
		// Takes the next getCount items off the input queue as this array's children; if the queue
		// runs short, poll yields null entries.
		for (int i = 0; i < arrayItem.getCount(); i++) {
			arrayItem.getItems().add(this.inputQueue.poll());
		}
		// Nested containers are queued rather than filled at once, so all siblings claim their
		// items before any child container pulls its own.
		for (DataItem<?> item : arrayItem.getItems()) {
			if (item instanceof ContainerItem) {
				this.enqueueResolve(item);
			}
		}
		this.resolvePending();
	}

	/**
	 * Resolves any DataItems that need population through the use of data from the input queue.
	 */
	private void resolvePending() {
		do {
			DataItem<?> item = resolveQueue.poll();
			if (item != null) {
				// Each fill call ends by calling this again, so the recursion drains the shared
				// queue in the order the containers were queued.
				if (item instanceof PlaceCallback) {
					this.fillArray((PlaceCallback) item);
				} else if (item instanceof FavoritesTable) {
					this.fillMap((FavoritesTable) item);
				}
			} else {
				break;
			}
		} while (true);
	}

	/**
	 * Moves items from the input queue to the data block.
	 */
	private void drainInput() {
		do {
			DataItem<?> item = this.inputQueue.poll();
			if (item != null) {
				// Filling a container here removes its children from the input queue, so the next
				// poll returns the next top-level item.
				if (item instanceof PlaceCallback) {
					this.fillArray((PlaceCallback) item);
				} else if (item instanceof FavoritesTable) {
					this.fillMap((FavoritesTable) item);
				}
				this.add(item);
			} else {
				break;
			}
		} while (true);		
	}

	/**
	 * Populates a FavoritesTable DataItem by polling enough items from the input queue and placing them
	 * into the DataItem.
	 * 
	 * @param mapItem
	 * 		The data item to populate
	 */
	private void fillMap(FavoritesTable mapItem) {
		for (int i = 0; i < mapItem.getCount(); i++) {
			// Items arrive in key, value order, so each pair uses two polls.
			DataItem<?> key = this.inputQueue.poll();
			mapItem.getEntries().put(key, this.inputQueue.poll());
		}
		for (Map.Entry<DataItem<?>,DataItem<?>> entry : mapItem.getEntries().entrySet()) {
			if (entry.getKey() instanceof ContainerItem) {
				this.enqueueResolve(entry.getKey());
			}
			if (entry.getValue() instanceof ContainerItem) {
				this.enqueueResolve(entry.getValue());
			}
		}
		this.resolvePending();
	}

	/**
	 * Adds a data item to the resolve queue
	 */
	private void enqueueResolve(DataItem<?> item) {
		this.resolveQueue.add(item);		
	}

	/**
	 * Adds an item to the block and calculates the associated data size 
	 */
	@Override
	public boolean add(DataItem<?> item) {
		boolean added = super.add(item);
		if (added) {
			// A failing byteLength is ignored: the item stays in the list but adds nothing to
			// byteSize.
			try {
				this.byteSize += item.byteLength();
			} catch(Exception e) {}
		}
		return added;
	}

	/**
	 * Generates a byte stream representation of all data contained in this block and the associated 
	 * lower level DataItems. 
	 * 
	 * @return
	 * 		Byte stream of packed data
	 */
	public byte[] toBytes() throws Exception {
		this.serializeQueue.clear();
		// Starts with the top-level items and appends children behind them, so the output is
		// breadth-first; e.g. [A, B] with A holding [C] writes A, B, C.
		serializeQueue.addAll(this);
		ByteBuffer bb = ByteBuffer.allocate(byteSize);
		do {
			DataItem<?> item = this.serializeQueue.poll();
			if (item != null) {
				byte[] itemBytes = item.toBytes();
				bb.put(itemBytes);
				if (item instanceof ContainerItem) {
					serializeQueue.addAll(((ContainerItem<?>) item).getItems());
				}
			} else {
				break;
			}
		} while (true);
		return bb.array();
	}
	
	/**
	 * Constructor used for unpacking Monkey Brains data. The supplied StringBlock may be null. If the StringBlock
	 * parameter is not null, any StringItems contained in the data block will be populated with the appropriate
	 * string from the StringBlock.
	 * 
	 * @param dataBlock
	 * 		The byte array with which to populate this DataBlock
	 * @param sourceMap
	 * 		The StringBlock from which to source strings for contained StringItems
	 */
	public DataBlock(byte[] dataBlock, StringBlock sourceMap) throws UnsupportedEncodingException {
		this.inputQueue = new LinkedList<DataItem<?>>();
		this.resolveQueue = new LinkedList<DataItem<?>>();
		this.serializeQueue = new LinkedList<DataItem<?>>();
		int dataSize = 0;
		byte[] binData = dataBlock;
		// Each item is parsed from the remaining bytes, and the cursor moves by its byteLength;
		// e.g. with a 4-byte item at 0, the next parse starts at 4.
		for (int i = 0; i < binData.length; i += dataSize) {
			DataItem<?> dataItem = DataItem.parse(Arrays.copyOfRange(binData, i, binData.length));
			this.inputQueue.add(dataItem);
			// Strings are filled as they are parsed, before any container gathers them, so nested
			// StringItems are covered too.
			if (sourceMap != null && dataItem instanceof StringItem) {
				this.resolveStrings(dataItem, sourceMap);
			}
			dataSize = dataItem.byteLength();
		}	
		drainInput();
	}
}
