/*
 * Checks FactoryPools with pools of capacity one, so a release fills the pool and the next acquire
 * returns that same object, which lets the tests inspect state left on a released object.
 */
package com.a.a.i.pool;

import android.support.v4.util.Pools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** acquire never returns null; list pools hand out cleared lists; a released Poolable counts as recycled until acquired again. */
@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {
    @Test
    public void poolableIsRecycledAfterReleaseAndLiveAfterAcquire() {
        Pools.Pool<Item> pool = FactoryPools.createPool(1, Item::new);
        Item item = pool.acquire(); // empty pool: the factory makes one
        assertNotNull(item);
        // A newly made item is live: this must not throw.
        item.verifier.throwIfRecycled();
        pool.release(item);
        assertThrows(IllegalStateException.class, item.verifier::throwIfRecycled);
        // Capacity one: the released item comes back rather than a new one.
        assertSame(item, pool.acquire());
        item.verifier.throwIfRecycled();
    }

    @Test
    public void listPoolHandsOutClearedLists() {
        Pools.Pool<List<String>> pool = FactoryPools.createListPool(1);
        List<String> list = pool.acquire();
        // Dirtied so the next acquire shows whether the list was cleared.
        list.add("left over");
        pool.release(list);
        List<String> again = pool.acquire();
        assertSame(list, again);
        assertTrue(again.isEmpty());
    }

    /**
     * Minimal Poolable whose only content is the verifier the pool marks on release and acquire.
     */
    private static final class Item implements FactoryPools.Poolable {
        final StateVerifier verifier = new StateVerifier();

        @Override
        public StateVerifier getStateVerifier() {
            return verifier;
        }
    }
}
