package jc.lib.container.queue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Maps each key to a queue of values in insertion order. Duplicate values for a key are kept.
 */
public class JcMultiMap<K, V> implements Iterable<JcQueue<V>> {

	private final Map<K, JcQueue<V>> mMap;

	/**
	 * same as calling JcMultiMap(false)
	 */
	public JcMultiMap (){
		this(false);
	}
    /**
     * Constructs a new JcMultiMap - a convenience gateway for a map with queue values
     *
     * @param pTreeBackingMap true to use a TreeMap as backing map or false to use a HashMap as backing map
     */
	public JcMultiMap (boolean pTreeBackingMap){
		// A TreeMap needs keys that compare with each other and iterates sorted by key; a HashMap
		// has no defined order.
		this.mMap = pTreeBackingMap ? new TreeMap<>() : new HashMap<>();
	}

    /**
     * Appends a value to a key
     *
     * @param pKey the key
     * @param pValue the value
     */
	public void put(final K pKey, final V pValue) {
		// The queue is created on the first put, so put never leaves a key with an empty queue.
		JcQueue<V> list = this.mMap.get(pKey);
		if (list == null) {
			list = new JcQueue<>();
			this.mMap.put(pKey, list);
		}
		list.addItem(pValue);
	}

    /**
     * Gets all values associated with pKey
     *
     * @param pKey the key
     * @return null if no value was put for the key
     */
	public JcQueue<V> getValues(final K pKey) {
		// Returns the stored queue itself, so changes to it change this map.
		return this.mMap.get(pKey);
	}
    /**
     * All keys
     */
	public Set<K> getAllKeys() {
		// The key set is a view backed by the map.
		return this.mMap.keySet();
	}
    /**
     * All values
     */
	public JcQueue<V> getAllValues() {
		// A new flat queue, following the backing map's key order.
		final JcQueue<V> ret = new JcQueue<>();
		for (JcQueue<V> list : this.mMap.values()) {
			ret.addItems(list);
		}
		return ret;
	}

    /**
     * Removes all items
     */
	public void removeAllItems() {
		this.mMap.clear();
	}

    /**
     * Iterates over the value queues held in the backing map
     */
	@Override
	public Iterator<JcQueue<V>> iterator() {
		return this.mMap.values().iterator();
	}

    /**
     * Returns a string in the form [value1,value2,value3,...,valueN]
     */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("[");
		for (final JcQueue<V> list : this.mMap.values()) {
			for (final V v : list) {
				sb.append(v+",");
			}
		}
		// Drops the trailing comma, e.g. values a and b give "[a,b]"; with no values the result is
		// "[]".
		if (sb.length() > 1) sb.setLength(sb.length()-1);
		return sb + "]";
	}

    /**
     * True if this Map contains the specified pKey
     */
	public boolean containsKey(K pKey) {
		return this.mMap.containsKey(pKey);
	}

    /**
     * True if a value pValue is contained in any key
     */
	public boolean containsValue(V pValue) {
		for(JcQueue<V> q : this.mMap.values()) {
			for(V v:q) {
				// pValue must not be null, since equals is called on it.
				if(pValue.equals(v))return true;
			}
		}
		return false;
	}
	
}
