/*
 * Singly linked FIFO list with a fixed sentinel head node, a tail pointer for appending in
 * constant time and a count kept in step with the chain. Removal comes in two forms, by identity
 * or by equals, and each can drop only the first match or every match. Items are stored as given,
 * so a copy shares its items with the original.
 */
package jc.lib.container.queue;

import java.lang.reflect.Array;
import java.util.Iterator;

public class JcQueue<T> implements IJcContainer<T> {

	/**
	 * Sentinel with a null item; it is never removed, and the real items start at its next node.
	 */
	private final JcQueueNode<T> mFirst;
	/**
	 * Points at the sentinel while the queue is empty, so addItem never needs a special case.
	 */
	private JcQueueNode<T> mLast;
	private int mCount;

	//-------------------------------------------------------------------------------------------------JcQueue()

	/** creates an empty queue **/
	public JcQueue() {
		this.mFirst = new JcQueueNode<>(null);
		// Sets mLast to the sentinel; without this, addItem would dereference a null tail.
		this.removeAllItems();
	}

	/** creates a copy of the original */
	public JcQueue(final JcQueue<T> pOriginal) {
		this();
		this.addItems(pOriginal);
	}

	//-------------------------------------------------------------------------------------------------add

	@Override
	public boolean addItem(final T pItem) {
		final JcQueueNode<T> node = new JcQueueNode<>(pItem);
		this.mLast.next = node;
		this.mLast = node;
		++this.mCount;
		return true;
	}

	@Override
	public boolean addItems(final T... pItems) {
		// An empty array returns false even though nothing failed.
		if (pItems == null || pItems.length < 1) return false;
		for (final T t : pItems) {
			this.addItem(t);
		}
		return true;
	}

	@Override
	public boolean addItems(final Iterable<? extends T> pItems) {
		if (pItems == null) return false;
		boolean changed = false;
		for (final T t : pItems) {
			this.addItem(t);
			changed = true;
		}
		return changed;
	}

	//-------------------------------------------------------------------------------------------------remove

	@Override
	public boolean removeItem(final T pItem) {
		return this.removeItem(pItem, false);
	}

	@Override
	public boolean removeItemEq(final T pItem) {
		return this.removeItemEq(pItem, false);
	}

	@Override
	public boolean removeItem(final T pItem, final boolean pCompletely) {
		boolean changed = false;
		JcQueueNode<T> previous = this.mFirst;
		while (true) {
			final JcQueueNode<T> current = previous.next;
			if (current == null) return changed;
			// After an unlink, previous stays put, so with pCompletely a run of matches such as a,
			// a, a is removed node by node.
			if (current.item == pItem) {
				previous.next = current.next;
				// Moving the tail back keeps later appends attached to the chain.
				if (current == this.mLast) this.mLast = previous;
				--this.mCount;
				changed = true;
				if (!pCompletely) return changed;
			} else {
				previous = current;
			}
		}
	}

	@Override
	public boolean removeItemEq(final T pItem, final boolean pCompletely) {
		boolean changed = false;
		JcQueueNode<T> previous = this.mFirst;
		while (true) {
			final JcQueueNode<T> current = previous.next;
			if (current == null) return changed;
			// Calls equals on the stored item, not on pItem.
			if (current.item.equals(pItem)) {
				previous.next = current.next;
				if (current == this.mLast) this.mLast = previous;
				--this.mCount;
				changed = true;
				if (!pCompletely) return changed;
			} else {
				previous = current;
			}
		}
	}

	/** removes the first occurrence of each given item, see {@linkplain #removeItem(Object)} */
	@Override
	public boolean removeItems(final T...pItems) {
		if (pItems == null) return false;
		boolean changed = false;
		for (final T t:pItems) {
			changed |= this.removeItem(t);
		}
		return changed;
	}

	/** removes the first occurrence of each given item, see {@linkplain #removeItemEq(Object)} */
	@Override
	public boolean removeItemsEq(final T...pItems) {
		if (pItems == null) return false;
		boolean changed = false;
		for (final T t:pItems) {
			changed |= this.removeItemEq(t);
		}
		return changed;
	}

	/** removes the first occurrence of each given item, see {@linkplain #removeItem(Object)} */
	@Override
	public boolean removeItems(final Iterable<? extends T> pItems) {
		if (pItems == null) return false;
		boolean changed = false;
		for (final T t:pItems) {
			changed |= this.removeItem(t);
		}
		return changed;
	}

	/** removes the first occurrence of each given item, see {@linkplain #removeItemEq(Object)} */
	@Override
	public boolean removeItemsEq(final Iterable<? extends T> pItems) {
		if (pItems == null) return false;
		boolean changed = false;
		for (final T t:pItems) {
			changed |= this.removeItemEq(t);
		}
		return changed;
	}

	@Override
	public boolean removeAllItems() {
		final boolean changed = this.mCount != 0;
		this.mLast = this.mFirst;
		// Unlinking the sentinel drops the whole chain at once.
		this.mFirst.next = null;
		this.mCount = 0;
		return changed;
	}

	//-------------------------------------------------------------------------------------------------misc

	@Override
	public int getItemCount() {
		return this.mCount;
	}

	@Override
	public Iterator<T> iterator() {
		// Iteration starts from the sentinel node.
		return new JcQueueIterator<>(this.mFirst);
	}

	/** fills none, some or all fields of pArray, returns pArray or a new array if pArray is too small */
	@Override
	public <U> U[] toArray(final U[] pArray) {
		final U[] ret;
		if (pArray.length >= this.mCount) ret = pArray;
		else ret = (U[]) Array.newInstance(pArray.getClass().getComponentType(), this.mCount);
		int index = 0;
		for (final T t : this) {
			ret[index++] = (U)t;
		}
		// With 3 items and an array of length 5, slots 3 and 4 are set to null.
		if (ret.length > this.mCount) {
			for (int c = this.mCount; c < ret.length; ++c) {
				ret[c] = null; // fills blank space with null
			}
		}
		return ret;
	}

	@Override
	public <U> U[] toArray(final Class<U> pClassInArray) {
		// Sized exactly to mCount, so the other overload fills it without nulling any slot.
		final U[] ret = (U[]) Array.newInstance(pClassInArray, this.mCount);
		return this.toArray(ret);
	}

	@Override
	public boolean contains(final Object pOther) {
		for (final T t : this) {
			if (t == pOther) return true;
		}
		return false;
	}

	@Override
	public boolean containsEq(final Object pOther) {
		for (final T t : this) {
			// Null items are skipped, so a null pOther never matches here.
			if (t != null && t.equals(pOther)) return true;
		}
		return false;
	}


	/** all items divided by commas */
	@Override
	public String toString() {
		final String APP = ", "; //$NON-NLS-1$
		final StringBuilder sb = new StringBuilder();
		for (final T t : this) {
			sb.append(t + APP);
		}
		// Strips the trailing separator, so a, b, becomes a, b; an empty queue stays empty.
		if (sb.length() >= APP.length()) {
			sb.setLength(sb.length() - APP.length());
		}
		return sb.toString();
	}

}
