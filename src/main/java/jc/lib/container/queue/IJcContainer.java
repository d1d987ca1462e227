package jc.lib.container.queue;

/**
 * Container with two kinds of lookup: identity for removeItem and contains, and equals for the Eq
 * variants.
 */
public interface IJcContainer<T> extends Iterable<T> {

	public boolean addItem(T pItem);
	public boolean addItems(T...pItems);
	public boolean addItems(Iterable<? extends T> pItems);

	/**
	 * removes an item that is the same instance as pItem
	 **/
	boolean removeItem(T pItem);
	
	/**
	 * like removeItem, but compares via equals instead of identity
	 **/
	boolean removeItemEq(T pItem);
	/**
	 * pCompletely true removes every match; false removes only the first.
	 */
	boolean removeItem(T pItem, boolean pCompletely);
	boolean removeItemEq(T pItem, boolean pCompletely);
	
	boolean removeItems(T... pItems);
	boolean removeItemsEq(T... pItems);
	boolean removeItems(Iterable<? extends T> pItems);
	boolean removeItemsEq(Iterable<? extends T> pItems);
	
	boolean removeAllItems();
	
	int getItemCount();

	<U> U[] toArray(U[] pArray);
	<U> U[] toArray(Class<U> pClassInArray);

	/**
	 * checks if the same instance as pOther is in this container
	 **/
	boolean contains(Object pOther);
	/**
	 * checks if an item matches via item.equals(pOther)
	 **/
	boolean containsEq(Object pOther);

}
