package jc.lib.container.queue;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the nodes after the sentinel node of a JcQueue in order.
 */
class JcQueueIterator<T> implements Iterator<T> {

	private JcQueueNode<T> mCurrent;

	public JcQueueIterator(final JcQueueNode<T> pSentinel) {
		this.mCurrent = pSentinel;
	}

	@Override
	public boolean hasNext() {
		return this.mCurrent.next != null;
	}

	@Override
	public T next() {
		if (!this.hasNext()) throw new NoSuchElementException();
		this.mCurrent = this.mCurrent.next;
		return this.mCurrent.item;
	}

}
