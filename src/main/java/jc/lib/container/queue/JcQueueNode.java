/*
 * Chain link for JcQueue; item is fixed, next is relinked.
 */
package jc.lib.container.queue;

class JcQueueNode<T> {

	final T item;
	JcQueueNode<T> next;

	public JcQueueNode(final T pItem) {
		this.next = null;
		this.item = pItem;
	}

}
