/*
 * Keeps Android support-library object pools from ever handing out null: when the wrapped pool is
 * empty, a Factory builds a new instance. FactoryPoolImpl wraps any Pools.Pool. On acquire it
 * clears the Poolable recycled flag. On release it sets that flag, runs a Resetter and only then
 * offers the object back to the wrapped pool. The static builders pick the pool and the resetter:
 * list pools are synchronized and clear each list on release, while Poolable pools use a simple or
 * a synchronized pool with a resetter that does nothing.
 */
package com.a.a.i.pool;

import android.support.v4.util.Pools;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {
  /**
   * Called only when the wrapped pool has nothing to give. It must not return null, because
   * acquire calls getClass on the result when verbose logging is on.
   */
  public interface Factory<T> {
    T create();
  }

  /**
   * Pools from createPool and createSynchronizedPool require this type, so their objects always
   * carry a verifier whose recycled flag tracks whether the object sits in the pool.
   */
  public interface Poolable {
    StateVerifier getStateVerifier();
  }

  private static final class FactoryPoolImpl<T> implements Pools.Pool<T> {
    private final Pools.Pool<T> pool;
    private final Factory<T> factory;
    private final Resetter<T> resetter;

    FactoryPoolImpl(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      // The support-library pools return null when empty, and that null is the only signal to
      // build a fresh instance.
      T instance = pool.acquire();
      if (instance == null) {
        instance = factory.create();
        // The check comes before the string is built, so the concatenation costs nothing when
        // verbose logging is off.
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + instance.getClass());
        }
      }
      // This runs for reused and newly built instances alike, so every object handed out reads as
      // not recycled.
      if (instance instanceof Poolable) {
        ((Poolable) instance).getStateVerifier().setRecycled(false);
      }
      return instance;
    }

    @Override
    public boolean release(T t) {
      if (t instanceof Poolable) {
        ((Poolable) t).getStateVerifier().setRecycled(true);
      }
      // The reset happens even when the wrapped pool is full and release returns false; the object
      // is then marked and cleared but not kept.
      resetter.reset(t);
      return pool.release(t);
    }
  }

  public interface Resetter<T> {
    void reset(T t);
  }

  /**
   * One shared instance serves every element type, because reset ignores its argument.
   */
  private static final Resetter<Object> NOOP_RESETTER = new Resetter<Object>() {
    @Override
    public void reset(Object obj) {
    }
  };

  public static <T> Pools.Pool<List<T>> createDefaultListPool() {
    return createListPool(20);
  }

  /**
   * At most i lists stay idle in the pool. Each returned list is cleared before it is stored, so
   * an acquired list starts empty.
   */
  public static <T> Pools.Pool<List<T>> createListPool(int i) {
    return newPool(new Pools.SynchronizedPool<List<T>>(i), new Factory<List<T>>() {
      @Override
      public List<T> create() {
        return new ArrayList<>();
      }
    }, new Resetter<List<T>>() {
      public void reset(List<T> list) {
        list.clear();
      }
    });
  }

  public static <T extends Poolable> Pools.Pool<T> createPool(int i, Factory<T> factory) {
    // Pools.SimplePool does no locking, so a pool made here should stay on one thread;
    // createSynchronizedPool is the variant for shared use.
    return withNoopResetter(new Pools.SimplePool<T>(i), factory);
  }

  private static <T extends Poolable> Pools.Pool<T> withNoopResetter(Pools.Pool<T> pool, Factory<T> factory) {
    return newPool(pool, factory, noopResetter());
  }

  private static <T> Pools.Pool<T> newPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
    return new FactoryPoolImpl<>(pool, factory, resetter);
  }

  public static <T extends Poolable> Pools.Pool<T> createSynchronizedPool(int i, Factory<T> factory) {
    return withNoopResetter(new Pools.SynchronizedPool<T>(i), factory);
  }

  private static <T> Resetter<T> noopResetter() {
    // The unchecked cast holds at run time because generics are erased and NOOP_RESETTER never
    // touches its argument.
    return (Resetter<T>) NOOP_RESETTER;
  }
}
