/*
 * Tests JcQueue's order, removal by identity or by equals, iteration, toString and toArray, and
 * JcMultiMap's queue of values kept per key.
 */
package jc.lib.container.queue;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class JcQueueTest {

	@Test
	void queueKeepsOrderAndRemovesByIdentityOrByEquals() {
		// Two distinct String objects that are equal by content tell identity removal (removeItem)
		// apart from equals removal (removeItemEq).
		final String first = new String("x");
		final String second = new String("x");
		final JcQueue<String> q = new JcQueue<>();
		q.addItems(first, second, "y");

		// An equal but distinct object is not removed by identity.
		assertFalse(q.removeItem(new String("x")));
		assertTrue(q.removeItem(second));
		assertSame(first, q.toArray(String.class)[0]);
		assertEquals("x, y", q.toString());

		// removing the last item lets later items still be appended
		assertTrue(q.removeItemEq(new String("y")));
		q.addItem("z");
		final List<String> seen = new ArrayList<>();
		for (final String s : q) {
			seen.add(s);
		}
		assertEquals(List.of("x", "z"), seen);
		// The given array is longer than the queue, so its slot after the last item is set to
		// null.
		assertArrayEquals(new String[] { "x", "z", null }, q.toArray(new String[] { "a", "b", "c" }));
	}

	@Test
	void removeCompletelyTakesEveryMatchInARow() {
		final JcQueue<String> q = new JcQueue<>();
		q.addItems("a", "a", "b", "a");
		// With the flag set, every "a" is removed, including the one after "b", leaving one item.
		assertTrue(q.removeItemEq("a", true));
		assertEquals(1, q.getItemCount());
		assertEquals("b", q.toString());
		assertFalse(q.removeItemEq("a", true));
		assertEquals("", new JcQueue<String>().toString());
	}

	@Test
	void multiMapKeepsAQueueOfValuesPerKey() {
		final JcMultiMap<String, Integer> m = new JcMultiMap<>(true);
		m.put("b", 3);
		m.put("a", 1);
		// An equal value put again under the same key is kept as a second entry.
		m.put("a", 1);
		assertEquals(2, m.getValues("a").getItemCount());
		assertNull(m.getValues("c"));
		// The values of "a" come before those of "b", although "b" was put first.
		assertEquals("[1,1,3]", m.toString());
		assertEquals("1, 1, 3", m.getAllValues().toString());
		assertTrue(m.containsValue(3));
		assertFalse(m.containsValue(2));
		assertEquals("[]", new JcMultiMap<String, Integer>().toString());
	}

}
