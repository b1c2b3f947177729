/*
 * Recycles objects last in, first out through 256 slots, with size counting the filled slots from
 * index 0.
 */
package app.util.pool;

// Fixed-capacity stack of reusable objects; extra pushes are ignored.
public final class ObjectPool<T> {
    public final Object[] items = new Object[256];
    public int size;

    public final T pop() {
        T item;
        int count = this.size;
        if (count <= 0) {
            // An empty pool yields null, so the caller has to create a fresh object.
            return null;
        }
        this.size = count - 1;
        Object[] items = this.items;
        int index = count - 1;
        item = (T) items[index];
        // Clearing the slot drops the pool's reference: e.g. size 3 returns items[2] and leaves
        // size 2.
        items[index] = null;
        return item;
    }

    public final void push(Object item) {
        int count = this.size;
        Object[] items = this.items;
        if (count < items.length) {
            items[count] = item;
            this.size = count + 1;
        }
    }
}
